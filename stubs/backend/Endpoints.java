// The endpoints of the server stand-in (see BackendServer): the app's GPHAPI, VisitorAPI and
// EmployeeAPI under /api/, the settings service (/api/settings), the prayer calendar (/v1/calendar)
// and the Places search (/maps/api/place/nearbysearch/json), each answering in the JSON shape
// the app's model classes read.
package backend;

import static backend.BackendServer.on;
import static backend.BackendServer.store;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.TreeMap;
import java.util.UUID;

final class Endpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] VISITOR = {"visitor"}, EMPLOYEE = {"employee"}, ANYONE = {"visitor", "employee"};

    private Endpoints() {}

    static void register() {
        // ---- public content (GPHAPI) ----
        on("GET", "api/settings", false, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("code", 200);
            out.add("data", store.data.get("settings"));
            return out;
        });
        on("GET", "api/misc/streaming_urls", true, r -> store.data.get("streaming_urls"));
        on("GET", "api/article/findOne", false, r -> first(store.query("article", r.filter(), r.lang(), 1), "Article not found"));
        on("GET", "api/news", false, r -> store.query("news", orderBy(r.filter(), "date_added DESC"), r.lang(), 0));
        on("GET", "api/news/{id}", false, r -> {
            // a shared link names one language's copy: answer in the caller's language
            JsonObject where = new JsonObject();
            where.add("source_id", found(store.find("news", "id", r.path.get("id")), "News not found").get("source_id"));
            return store.query("news", filter(where), r.lang(), 1).get(0);
        });
        on("GET", "api/nationality", false, r -> store.query("nationality", orderBy(r.filter(), "name ASC"), r.lang(), 0));
        on("GET", "api/landmarkCategories", false, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : store.query("landmarkCategories", r.filter(), r.lang(), 0)) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                JsonObject where = new JsonObject();
                where.add("categorySlug", category.get("slug"));
                where.add("haram", category.get("haram"));
                category.add("landmarks", store.query("landmarks", filter(where), r.lang(), 0));
                out.add(category);
            }
            return out;
        });
        on("GET", "api/landmarks", false, r -> store.query("landmarks", r.filter(), r.lang(), 0));
        on("GET", "api/misc/getHaramCrowdStatus", false, r -> {
            JsonObject where = new JsonObject();
            where.addProperty("haram", r.query.getOrDefault("haram", "makkah"));
            JsonArray out = new JsonArray();
            for (JsonElement e : store.query("crowd", filter(where), r.lang(), 0)) {
                JsonObject group = e.getAsJsonObject().deepCopy();
                boolean ar = "ar".equals(Store.text(group.get("lang")));
                for (JsonElement l : group.getAsJsonArray("locations")) {
                    int percent = l.getAsJsonObject().get("percent").getAsInt();
                    l.getAsJsonObject().addProperty("status", percent <= 25 ? (ar ? "خفيف" : "Light")
                            : percent <= 50 ? (ar ? "متوسط" : "Moderate") : (ar ? "مزدحم" : "Crowded"));
                }
                out.add(group);
            }
            return out;
        });
        on("GET", "api/khotba", false, r -> store.query("khotba", orderBy(r.filter(), "date DESC"), r.lang(), 8));
        on("GET", "api/book", true, r -> store.query("book", r.filter(), r.lang(), 0));
        on("GET", "api/makhtota", true, r -> store.query("makhtota", r.filter(), r.lang(), 0));
        on("GET", "api/lecture_schedule/find_dates", true, r -> {
            TreeMap<String, JsonObject> dates = new TreeMap<>();
            for (JsonElement e : store.query("lecture_schedule", r.filter(), r.lang(), 0)) {
                JsonObject range = new JsonObject();
                range.add("date_from", e.getAsJsonObject().get("date_from"));
                range.add("date_to", e.getAsJsonObject().get("date_to"));
                dates.put(range.toString(), range);
            }
            JsonArray out = new JsonArray();
            dates.values().forEach(out::add);
            return out;
        });
        on("GET", "api/lecture_schedule", true, r -> store.query("lecture_schedule", r.filter(), r.lang(), 0));
        on("GET", "api/pray/findOne", false, r -> {
            JsonObject where = r.filter().has("where") ? r.filter().getAsJsonObject("where") : new JsonObject();
            String haram = where.has("haram") ? where.get("haram").getAsString() : "makkah";
            JsonObject place = store.data.getAsJsonObject("harams").getAsJsonObject(haram);
            if (place == null) throw new ApiError(404, "Unknown haram", haram);
            return Prayers.day(place, Store.text(where.get("source_id")));
        });
        on("GET", "v1/calendar", false, r -> Prayers.calendar(number(r, "latitude"), number(r, "longitude"),
                r.query.containsKey("method") ? (int) number(r, "method") : 3,
                r.query.containsKey("month") ? (int) number(r, "month") : null,
                r.query.containsKey("year") ? (int) number(r, "year") : null, r.query.get("timezonestring")));
        on("GET", "maps/api/place/nearbysearch/json", false, Endpoints::places);

        // ---- downloads: uploads and the files the server makes ----
        on("GET", "api/containers/{container}/download/{name}", false, r -> Media.download(r.path.get("name")));

        // ---- uploads ----
        on("POST", "api/notice_photo/upload", true, r -> {
            JsonObject out = new JsonObject();
            out.addProperty("name", Media.store(null, r.need("photo")));
            return out;
        });
        BackendServer.Handler document = r -> {
            r.account(ANYONE);
            String name = Media.store(r.need("originalName"), r.need("base64Encoded"));
            JsonObject doc = new JsonObject();
            doc.addProperty("name", name);
            doc.addProperty("ext", name.substring(name.lastIndexOf('.') + 1));
            doc.addProperty("id", String.valueOf(store.newId()));
            doc.addProperty("originalName", r.need("originalName"));
            doc.addProperty("url", name);
            return doc;
        };
        on("POST", "api/wheelchairDriver/upload", false, document);
        on("POST", "api/managerialReports/upload", false, document);

        // ---- accounts ----
        on("POST", "api/visitor/login", true, r -> {
            JsonObject a = store.find("visitor", "email", r.need("email").trim().toLowerCase(Locale.ROOT));
            if (a == null || !r.need("password").equals(Store.text(a.get("password")))) {
                throw new ApiError(401, msg(r, "Invalid email or password", "البريد الإلكتروني أو كلمة المرور غير صحيحة"), "login failed");
            }
            return login(a);
        });
        on("POST", "api/employee/login", true, r -> {
            String username = r.need("username").trim();
            JsonObject a = store.find("employee", "username", username);
            if (a == null || !r.need("password").equals(Store.text(a.get("password")))) {
                throw new ApiError(401, msg(r, "Invalid username or password", "اسم المستخدم أو كلمة المرور غير صحيحة"), "login failed");
            }
            String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
            BackendServer.codes.put("2fa:" + username, code);
            System.out.println("[backend stand-in] SMS to " + Store.text(a.get("mobile")) + ": two-factor code for " + username + " is " + code);
            JsonObject out = new JsonObject();
            out.addProperty("message", msg(r, "A verification code was sent to your mobile", "تم إرسال رمز التحقق إلى جوالك"));
            return out;
        });
        on("POST", "api/employee/twoFactor", true, r -> {
            String username = r.need("username").trim();
            if (!r.need("code").trim().equals(BackendServer.twoFactorCode(username))) {
                throw new ApiError(401, msg(r, "The verification code is wrong", "رمز التحقق غير صحيح"), "two-factor failed");
            }
            BackendServer.codes.remove("2fa:" + username);
            return login(store.find("employee", "username", username));
        });
        on("POST", "api/visitor", true, r -> {
            String email = r.need("email").trim().toLowerCase(Locale.ROOT);
            r.need("password");
            if (store.find("visitor", "email", email) != null) {
                throw new ApiError(422, msg(r, "This email is already registered", "البريد الإلكتروني مسجل من قبل"), "email already exists");
            }
            JsonObject a = r.body.deepCopy();
            a.addProperty("email", email);
            a.addProperty("id", String.valueOf(store.newId()));
            a.addProperty("kind", "visitor");
            return profile(store.add("visitor", a));
        });
        on("PATCH", "api/visitor/{id}", true, r -> {
            JsonObject a = r.account(VISITOR);
            if (!r.path.get("id").equals(Store.text(a.get("id")))) throw new ApiError(401, "Authorization Required", "not your account");
            for (String key : r.body.keySet()) if (!key.equals("id") && !key.equals("kind") && !key.equals("token")) a.add(key, r.body.get(key));
            return profile(a);
        });
        on("POST", "api/visitor/logout", true, r -> {
            r.account(VISITOR);
            BackendServer.tokens.remove(r.token());
            JsonObject out = new JsonObject();
            out.addProperty("message", "Logged out");
            return out;
        });
        on("GET", "api/auth/{social}/callback", true, Endpoints::socialLogin);
        registerPasswords("visitor", "email");
        registerPasswords("employee", "username");
        on("POST", "api/visitor/save_push_token", true, r -> pushToken(r, VISITOR));
        on("POST", "api/employee/save_push_token", true, r -> pushToken(r, EMPLOYEE));

        // ---- visitor requests ----
        on("GET", "api/visitor_wheelchair_request", true, r -> own("visitor_wheelchair_request", r.account(VISITOR)));
        on("POST", "api/visitor_wheelchair_request", true, r -> {
            JsonObject a = r.account(VISITOR);
            r.need("visitor_name");
            r.need("visitor_passport_no");
            r.need("visitor_mobile");
            String date = r.need("wheelchair_date");
            Prayers.fromHijri(date);
            JsonObject car = request("visitor_wheelchair_request", r, a);
            car.addProperty("year", Integer.parseInt(date.substring(0, date.length() - 4)));
            car.addProperty("month", Integer.parseInt(date.substring(date.length() - 4, date.length() - 2)));
            car.addProperty("day", Integer.parseInt(date.substring(date.length() - 2)));
            return statusOf(car);
        });
        on("GET", "api/questionnaire", true, r -> {
            r.account(ANYONE);
            return store.query("questionnaire", r.filter(), r.lang(), 0);
        });
        on("POST", "api/questionnaire_answer", true, r -> {
            JsonObject a = r.account(ANYONE);
            r.need("questionnaire_id");
            if (!r.body.has("answers") || r.body.getAsJsonArray("answers").size() == 0) {
                throw new ApiError(422, "The request is not valid", "answers can't be blank");
            }
            return statusOf(request("questionnaire_answer", r, a));
        });
        on("POST", "api/visitor_notice_request", true, r -> {
            JsonObject a = r.account(VISITOR);
            r.need("notice_title");
            r.need("notice_content");
            return statusOf(request("visitor_notice_request", r, a));
        });
        on("POST", "api/contact_gp", true, r -> {
            JsonObject a = r.account(VISITOR);
            r.need("title");
            r.need("body");
            return statusOf(request("contact_gp", r, a));
        });
        on("POST", "api/contact_us", false, r -> {
            JsonObject a = r.token() == null ? null : r.account(ANYONE);
            r.need("name");
            r.need("email");
            r.need("note");
            return statusOf(request("contact_us", r, a));
        });
        on("POST", "api/zamzam_request", true, r -> {
            JsonObject a = r.account(VISITOR);
            r.need("mosque_name");
            r.need("mosque_address");
            r.need("responsible_name");
            r.need("responsible_mobile");
            return statusOf(request("zamzam_request", r, a));
        });
        on("POST", "api/visitor_interests", false, r -> {
            if (!r.body.has("interests") || r.body.getAsJsonArray("interests").size() == 0) {
                throw new ApiError(422, "The request is not valid", "interests can't be blank");
            }
            return request("visitor_interests", r, null);
        });

        // ---- seclusion (i'tikaf) ----
        on("GET", "api/seclusion_request/service_status", false, r -> {
            JsonObject out = new JsonObject();
            out.add("active", store.data.get("seclusion_active"));
            return out;
        });
        on("GET", "api/seclusion_request/findOne", false, r -> {
            r.account(EMPLOYEE);
            return first(store.query("seclusion_request", r.filter(), null, 1), "No seclusion request for this passport");
        });
        on("POST", "api/seclusion_request/checkIn", true, r -> {
            r.account(EMPLOYEE);
            JsonObject s = store.find("seclusion_request", "passport_no", r.need("passport_no").trim());
            if (s == null) throw new ApiError(404, msg(r, "No seclusion request for this passport", "لا يوجد طلب اعتكاف لهذا الجواز"));
            if (s.get("statusNo").getAsInt() == 1) throw new ApiError(422, msg(r, "Already checked in", "تم تسجيل الدخول من قبل"));
            s.addProperty("statusNo", 1);
            s.addProperty("check_in_date", now());
            return s;
        });
        on("GET", "api/seclusion_request", true, r -> own("seclusion_request", r.account(ANYONE)));
        on("POST", "api/seclusion_request", true, r -> {
            JsonObject a = r.account(ANYONE);
            if (!store.data.get("seclusion_active").getAsBoolean()) throw new ApiError(422, msg(r, "The service is closed", "الخدمة مغلقة"));
            String passport = r.need("passport_no").trim();
            r.need("user_name");
            r.need("mobile");
            JsonObject old = store.find("seclusion_request", "passport_no", passport);
            if (old != null && old.get("statusNo").getAsInt() != 2) {
                throw new ApiError(422, msg(r, "There is already a request for this passport", "يوجد طلب سابق لهذا الجواز"), "passport_no already exists");
            }
            JsonObject s = request("seclusion_request", r, a);
            s.addProperty("statusNo", 0);
            s.addProperty("bar_code", Media.barcode(passport));
            JsonObject out = statusOf(s);
            out.addProperty("active", true);
            return out;
        });

        // ---- wheelchair pusher permits ----
        on("POST", "api/wheelchairDriver/checkPassportAvailability", true, r -> {
            r.account(ANYONE);
            JsonObject out = new JsonObject();
            out.addProperty("available", store.find("wheelchairDriver", "passportNo", r.need("passportNo").trim()) == null);
            return out;
        });
        on("GET", "api/wheelchairDriver", false, r -> own("wheelchairDriver", r.account(ANYONE)));
        on("POST", "api/wheelchairDriver", true, r -> {
            JsonObject a = r.account(ANYONE);
            r.need("fullName");
            r.need("mobileNo");
            String passport = r.need("passportNo").trim();
            boolean renew = r.body.has("renew") && r.body.get("renew").getAsBoolean();
            JsonObject old = store.find("wheelchairDriver", "passportNo", passport);
            if (!renew && old != null) throw new ApiError(422, msg(r, "A permit for this passport already exists", "يوجد تصريح لهذا الجواز"));
            if (renew && store.find("wheelchairDriver", "ID", r.need("originalNo").trim()) == null) {
                throw new ApiError(422, msg(r, "There is no permit with this number", "لا يوجد تصريح بهذا الرقم"), "originalNo is unknown");
            }
            JsonObject p = request("wheelchairDriver", r, a);
            p.addProperty("ID", store.newId());
            // the office asks for the documents first: renewals for the ID and photo too
            setPermitStatus(p, renew ? 4 : 2, renew ? "Renewal documents required" : "Documents required");
            JsonObject comment = new JsonObject();
            comment.addProperty("comment", renew ? "Please upload the ID, photo, omda letter, medical report and fingerprints"
                    : "Please upload the omda letter, medical report and fingerprints, filled in on the attached form");
            comment.addProperty("file", "https://files.example/api/containers/wheelchair_driver/download/permit-form.pdf");
            p.getAsJsonArray("comments").add(comment);
            return p;
        });
        on("POST", "api/wheelchairDriver/{id}/comment", true, r -> {
            JsonObject a = r.account(ANYONE);
            JsonObject p = owned("wheelchairDriver", r.path.get("id"), a);
            if (!r.body.has("files") || r.body.getAsJsonArray("files").size() == 0) throw new ApiError(422, "The request is not valid", "files can't be blank");
            for (JsonElement f : r.body.getAsJsonArray("files")) {
                if (!Media.uploads.containsKey(f.getAsString())) throw new ApiError(422, "Unknown file " + f.getAsString());
                JsonObject comment = new JsonObject();
                comment.addProperty("comment", "Uploaded");
                comment.addProperty("file", "https://files.example/api/containers/wheelchair_driver/download/" + f.getAsString());
                p.getAsJsonArray("comments").add(comment);
            }
            setPermitStatus(p, 1, "Under review");
            return p;
        });

        // ---- employee notices ----
        on("GET", "api/notice_type", true, r -> store.query("notice_type", null, r.lang(), 0));
        on("GET", "api/notice_location", true, r -> store.query("notice_location", null, r.lang(), 0));
        on("POST", "api/employee_notice_request", true, r -> {
            JsonObject a = r.account(EMPLOYEE);
            r.need("notice_title");
            r.need("notice_content");
            JsonObject type = store.find("notice_type", "source_id", r.need("notice_type"));
            if (type == null) throw new ApiError(422, "The request is not valid", "notice_type is unknown");
            JsonObject n = request("employee_notice_request", r, a);
            n.addProperty("notice_sn", store.newId());
            n.add("personal_code", a.get("personal_code"));
            n.add("employee_id", a.get("personal_code"));
            n.add("notice_type_desc", type.get("name"));
            JsonObject location = r.body.has("loc_id") ? store.find("notice_location", "source_id", Store.text(r.body.get("loc_id"))) : null;
            if (location != null) n.add("loc_name", location.get("name"));
            n.add("replies", new JsonArray());
            n.addProperty("user_agent", String.valueOf(r.header("User-Agent")));
            return n;
        });
        on("GET", "api/employee_notice_request/sync_notices", true, r -> own("employee_notice_request", r.account(EMPLOYEE)));
        on("GET", "api/employee_notice_request/{id}", false, r -> owned("employee_notice_request", r.path.get("id"), r.account(EMPLOYEE)));
        on("GET", "api/employee_notice_request", true, r -> own("employee_notice_request", r.account(EMPLOYEE)));
        on("POST", "api/employee_notice_request/reply_to_notice", true, r -> {
            JsonObject a = r.account(EMPLOYEE);
            JsonObject n = owned("employee_notice_request", r.need("notice_id"), a);
            String text = r.form.get("reply");
            JsonObject out = n.deepCopy();
            if (text == null || text.trim().isEmpty() || n.has("closed")) {
                out.addProperty("message", "Can't insert data");
                return out;
            }
            ZonedDateTime now = ZonedDateTime.now(ZoneOffset.ofHours(3));
            JsonObject reply = new JsonObject();
            reply.addProperty("content", text.trim());
            reply.addProperty("reply_sn", store.newId());
            reply.add("from_dept", a.get("department_name"));
            reply.add("to_dept", n.has("loc_name") ? n.get("loc_name") : n.get("notice_type_desc"));
            reply.addProperty("date", hijri(now.toLocalDate()));
            reply.addProperty("time", now.format(DateTimeFormatter.ofPattern("HHmmss")));
            n.getAsJsonArray("replies").add(reply);
            out = n.deepCopy();
            out.addProperty("message", "Reply added");
            return out;
        });
        on("POST", "api/employee_notice_request/close_notice", true, r -> {
            JsonObject n = owned("employee_notice_request", r.need("notice_id"), r.account(EMPLOYEE));
            n.addProperty("closed", true);
            n.add("status", status(n.getAsJsonObject("status").get("request_id").getAsInt(), r, "Closed", "مغلق نهائي"));
            return n;
        });

        // ---- vacations ----
        on("GET", "api/employee/get_vacation_balance", true, r -> balance(r.account(EMPLOYEE)));
        on("POST", "api/employee/vacation_request", true, r -> {
            JsonObject a = r.account(EMPLOYEE);
            int days = Integer.parseInt(r.need("no_days"));
            String key = "0".equals(r.need("balance_type")) ? "old_balance" : "new_balance";
            LocalDate from = Prayers.fromHijri(String.format(Locale.ROOT, "%s%02d%02d", r.need("from_year"),
                    Integer.parseInt(r.need("from_month")), Integer.parseInt(r.need("from_day"))));
            if (days < 1) throw new ApiError(422, msg(r, "The number of days must be at least one", "عدد الأيام يجب أن يكون يوما واحدا على الأقل"));
            if (from.isBefore(LocalDate.now(ZoneOffset.ofHours(3)))) throw new ApiError(422, msg(r, "The vacation can't start in the past", "لا يمكن أن تبدأ الإجازة في الماضي"));
            JsonObject vacation = a.getAsJsonObject("vacation");
            if (vacation.get(key).getAsInt() < days) throw new ApiError(422, msg(r, "Your balance is not enough", "رصيدك غير كاف"));
            vacation.addProperty(key, vacation.get(key).getAsInt() - days);
            JsonObject out = balance(a);
            out.add("status", request("employee_vacation_request", r, a).get("status"));
            return out;
        });

        // ---- managerial reports ----
        on("GET", "api/managerialReports/types", true, r -> list(r, "report_types"));
        on("GET", "api/managerialReports/locations", true, r -> list(r, "report_locations"));
        on("GET", "api/managerialReports/actionsTypes", true, r -> list(r, "report_actions"));
        on("GET", "api/managerialReports/categories", true, r -> list(r, "report_categories"));
        on("GET", "api/managerialReports/delegatedEmps", true, r -> {
            String me = Store.text(r.account(EMPLOYEE).get("personal_code"));
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("employee")) {
                if (!me.equals(Store.text(e.getAsJsonObject().get("personal_code")))) out.add(employee(e.getAsJsonObject()));
            }
            return out;
        });
        on("GET", "api/managerialReports", true, r -> {
            String me = Store.text(r.account(EMPLOYEE).get("personal_code"));
            JsonArray out = new JsonArray();
            for (JsonElement e : store.query("managerialReports", orderBy(r.filter(), "date DESC"), null, 0)) {
                if (mine(e.getAsJsonObject(), me)) out.add(e);
            }
            return out;
        });
        on("POST", "api/managerialReports", true, r -> {
            JsonObject a = r.account(EMPLOYEE);
            JsonObject report = r.body.deepCopy();
            report.addProperty("id", String.valueOf(store.newId()));
            report.addProperty("ID", String.valueOf(store.newId()));
            report.add("created_by", a.get("personal_code"));
            report.add("empName", a.get("full_name"));
            report.add("deptName", a.get("department_name"));
            report.addProperty("status", "New");
            return store.add("managerialReports", fillReport(report, r, a));
        });
        on("PUT", "api/managerialReports/{id}", true, r -> {
            JsonObject a = r.account(EMPLOYEE);
            JsonObject report = store.find("managerialReports", "id", r.path.get("id"));
            if (report == null || !mine(report, Store.text(a.get("personal_code")))) throw new ApiError(404, "Report not found", r.path.get("id"));
            for (String key : r.body.keySet()) {
                if (!key.matches("id|ID|created_by|empName|deptName|status")) report.add(key, r.body.get(key));
            }
            return fillReport(report, r, a);
        });
        on("POST", "api/managerialReports/{id}/close", true, r -> {
            JsonObject a = r.account(EMPLOYEE);
            JsonObject report = store.find("managerialReports", "id", r.path.get("id"));
            if (report == null || !mine(report, Store.text(a.get("personal_code")))) throw new ApiError(404, "Report not found", r.path.get("id"));
            report.addProperty("status", "Closed");
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            return out;
        });
    }

    // ---- accounts ----

    private static void registerPasswords(String kind, String idField) {
        on("POST", "api/" + kind + "/forget_password", true, r -> {
            String who = r.need(idField).trim();
            JsonObject a = store.find(kind, idField, idField.equals("email") ? who.toLowerCase(Locale.ROOT) : who);
            if (a == null) throw new ApiError(404, msg(r, "No account with this " + idField, "لا يوجد حساب بهذه البيانات"));
            String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
            BackendServer.codes.put("reset:" + Store.text(a.get(idField)), code);
            System.out.println("[backend stand-in] reset code for " + who + " is " + code);
            JsonObject out = new JsonObject();
            out.addProperty("message", msg(r, "A reset code was sent to you", "تم إرسال رمز إعادة التعيين"));
            return out;
        });
        on("POST", "api/" + kind + "/reset_password", true, r -> {
            String who = r.need(idField).trim();
            String code = r.need(idField.equals("email") ? "code" : "forgetkey");
            String password = r.need(idField.equals("email") ? "new_password" : "passowrd");
            JsonObject a = store.find(kind, idField, idField.equals("email") ? who.toLowerCase(Locale.ROOT) : who);
            String expected = a == null ? null : BackendServer.resetCode(Store.text(a.get(idField)));
            if (expected == null || Integer.parseInt(code) != Integer.parseInt(expected)) {
                throw new ApiError(422, msg(r, "The reset code is wrong", "رمز إعادة التعيين غير صحيح"));
            }
            BackendServer.codes.remove("reset:" + Store.text(a.get(idField)));
            a.addProperty("password", password);
            JsonObject out = new JsonObject();
            out.addProperty("message", msg(r, "Your password was changed", "تم تغيير كلمة المرور"));
            return out;
        });
    }

    /** A LoopBack access token answer: id (the token), userId, principalType, profile. */
    private static JsonObject login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        BackendServer.tokens.put(token, account);
        JsonObject out = new JsonObject();
        out.addProperty("id", token);
        out.addProperty("ttl", 1209600);
        out.addProperty("created", now());
        out.add("userId", account.get("id"));
        out.add("principalType", account.get("kind"));
        out.add("profile", profile(account));
        return out;
    }

    private static JsonObject profile(JsonObject account) {
        JsonObject p = account.deepCopy();
        for (String secret : new String[]{"password", "kind", "vacation", "username", "push_token", "social"}) p.remove(secret);
        return p;
    }

    /**
     * auth/{social}/callback: the provider's token names the visitor (a JWT's email or subject,
     * else the token itself); an unknown one gets a new account.
     */
    private static Object socialLogin(Req r) {
        String social = r.path.get("social");
        if (!social.equals("facebook") && !social.equals("google")) throw new ApiError(404, "Unknown provider " + social);
        String token = r.query.get("access_token");
        if (token == null || token.isEmpty()) throw new ApiError(401, msg(r, "The sign-in was refused", "تم رفض تسجيل الدخول"), "access_token can't be blank");
        String id = token, email = null, name = null;
        String[] jwt = token.split("\\.", -1);
        JsonObject claims = null;
        try {
            if (jwt.length == 3) claims = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(jwt[1]))).getAsJsonObject();
        } catch (RuntimeException notJwt) {
            // an opaque token (Facebook's): the token itself names the account
        }
        if (claims != null) {
            if (claims.has("exp") && claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
                throw new ApiError(401, msg(r, "The sign-in has expired", "انتهت صلاحية تسجيل الدخول"), "token expired");
            }
            email = Store.text(claims.get("email"));
            name = claims.has("name") ? Store.text(claims.get("name")) : email == null ? null : email.split("@")[0];
            id = Store.text(claims.get("sub"));
        }
        JsonObject a = email != null ? store.find("visitor", "email", email.toLowerCase(Locale.ROOT)) : null;
        if (a == null) a = store.find("visitor", "social", social + ":" + id);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", String.valueOf(store.newId()));
            a.addProperty("kind", "visitor");
            a.addProperty("social", social + ":" + id);
            a.addProperty("email", email != null ? email.toLowerCase(Locale.ROOT) : social + "-" + Math.abs(id.hashCode()) + "@users.invalid");
            a.addProperty("full_name", name != null ? name : social + " user");
            store.add("visitor", a);
        }
        return login(a);
    }

    private static JsonObject pushToken(Req r, String[] kinds) {
        r.account(kinds).addProperty("push_token", r.need("push_token"));
        JsonObject out = new JsonObject();
        out.addProperty("saved", true);
        return out;
    }

    private static JsonObject balance(JsonObject account) {
        return account.getAsJsonObject("vacation").deepCopy();
    }

    // ---- stored requests ----

    /** Stores the request body with a new id, its owner, the date and a "New" status. */
    private static JsonObject request(String collection, Req r, JsonObject owner) {
        JsonObject item = r.body.deepCopy();
        for (String key : r.form.keySet()) item.addProperty(key, r.form.get(key));
        int id = store.newId();
        item.addProperty("id", String.valueOf(id));
        if (owner != null) item.add("owner", owner.get("id"));
        item.addProperty("record_date", now());
        item.add("status", status(id, r, "New", "جديد"));
        return store.add(collection, item);
    }

    private static JsonObject status(int requestId, Req r, String en, String ar) {
        JsonObject s = new JsonObject();
        s.addProperty("success", true);
        s.addProperty("request_id", requestId);
        s.addProperty("description", msg(r, en, ar));
        return s;
    }

    private static JsonObject statusOf(JsonObject item) {
        JsonObject out = new JsonObject();
        out.add("status", item.get("status"));
        return out;
    }

    private static void setPermitStatus(JsonObject permit, int status, String text) {
        permit.addProperty("status", status);
        permit.addProperty("statusText", text);
        if (!permit.has("comments")) permit.add("comments", new JsonArray());
    }

    /** The caller's own items of a collection, newest first. */
    private static JsonArray own(String collection, JsonObject account) {
        JsonObject where = new JsonObject();
        where.add("owner", account.get("id"));
        return store.query(collection, orderBy(filter(where), "record_date DESC"), null, 0);
    }

    private static JsonObject owned(String collection, String id, JsonObject account) {
        JsonObject item = store.find(collection, "id", id);
        if (item == null || !Store.text(account.get("id")).equals(Store.text(item.get("owner")))) {
            throw new ApiError(404, "Not found", collection + " " + id);
        }
        return item;
    }

    // ---- reports ----

    private static boolean mine(JsonObject report, String personalCode) {
        if (personalCode.equals(Store.text(report.get("created_by")))) return true;
        JsonElement to = Store.value(report, "actions.to");
        if (to != null) for (JsonElement e : to.getAsJsonArray()) if (personalCode.equals(Store.text(e))) return true;
        return false;
    }

    /** Names of the report's type, category, location and actions from their ids. */
    private static JsonObject fillReport(JsonObject report, Req r, JsonObject author) {
        if (Store.text(report.get("type")) == null || Store.text(report.get("title")) == null) {
            throw new ApiError(422, "The request is not valid", "type and title can't be blank");
        }
        if (!report.has("date")) report.addProperty("date", hijri(LocalDate.now(ZoneOffset.ofHours(3))));
        report.add("typeName", name(r, "report_types", report.get("type")));
        report.add("categoryName", name(r, "report_categories", report.get("category")));
        JsonObject category = store.find("report_categories", "id", Store.text(report.get("category")));
        if (category != null && category.has("subCategories")) {
            for (JsonElement sub : category.getAsJsonArray("subCategories")) {
                if (Store.text(sub.getAsJsonObject().get("id")).equals(Store.text(report.get("subCategory")))) report.add("subCategoryName", sub.getAsJsonObject().get("name"));
            }
        }
        JsonObject location = store.find("report_locations", "source_id", Store.text(report.get("location")));
        if (location != null) report.add("locationName", location.get("name"));
        if (report.has("actions")) {
            for (JsonElement e : report.getAsJsonArray("actions")) {
                JsonObject action = e.getAsJsonObject();
                if (!action.has("fromUser")) action.add("fromUser", employee(author));
                JsonObject to = store.find("employee", "personal_code", Store.text(action.get("to")));
                if (to != null) action.add("toUser", employee(to));
                action.add("typeName", name(r, "report_actions", action.get("type")));
                if (!action.has("date")) action.addProperty("date", hijri(LocalDate.now(ZoneOffset.ofHours(3))));
            }
        }
        return report;
    }

    private static JsonElement name(Req r, String collection, JsonElement id) {
        JsonObject item = store.find(collection, "id", Store.text(id));
        return item == null ? null : item.get("name");
    }

    private static JsonObject employee(JsonObject account) {
        JsonObject e = new JsonObject();
        e.add("personal_code", account.get("personal_code"));
        e.add("ar_full_name", account.get("full_name"));
        return e;
    }

    private static JsonArray list(Req r, String collection) {
        r.account(EMPLOYEE);
        return store.query(collection, null, r.lang(), 0);
    }

    // ---- places ----

    /** Places search: stored places whose name or type has the keyword, within radius, nearest first. */
    private static Object places(Req r) {
        // The Places web service also requires an API key and answers REQUEST_DENIED without one.
        // This stub reads no key at all. Where the service answers a missing or malformed location
        // with a JSON status of INVALID_REQUEST, this stub throws an ApiError with code 400
        // whenever location does not split on commas into exactly two parts.
        String[] at = r.query.getOrDefault("location", "").split(",");
        if (at.length != 2) throw new ApiError(400, "INVALID_REQUEST", "location must be lat,lng");
        double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
        // The radius falls back to 10000 metres and has no upper limit here. The Places nearby
        // search requires a radius unless rankby=distance is given, and it caps the radius at
        // 50000 metres.
        double radius = r.query.containsKey("radius") ? number(r, "radius") : 10000;
        String keyword = r.query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        String lang = r.query.getOrDefault("language", "en");
        TreeMap<Double, JsonObject> found = new TreeMap<>();
        for (JsonElement e : store.list("places")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject names = p.getAsJsonObject("name");
            String name = Store.text(names.has(lang) ? names.get(lang) : names.get("en"));
            // The keyword check is a case-insensitive substring test against two things only: the
            // JSON text of the types array and the stored name in every language. The Places
            // service matches a keyword against all the content it indexes for a place, so it is
            // broader. An empty keyword lets every stored place through, subject only to the
            // distance test.
            boolean match = keyword.isEmpty() || p.get("types").toString().toLowerCase(Locale.ROOT).contains(keyword);
            for (String n : names.keySet()) match |= names.get(n).getAsString().toLowerCase(Locale.ROOT).contains(keyword);
            double d = distance(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (!match || d > radius) continue;
            JsonObject location = new JsonObject();
            location.add("lat", p.get("lat"));
            location.add("lng", p.get("lng"));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            JsonObject result = new JsonObject();
            result.addProperty("name", name);
            result.add("geometry", geometry);
            // The key placeId is camelCase here, while the Places service's JSON uses place_id.
            // Each result here carries only name, geometry, placeId, types and vicinity. It has
            // none of the service's other fields, such as rating or opening hours.
            result.add("placeId", p.get("id"));
            result.add("types", p.get("types"));
            result.add("vicinity", p.get("vicinity"));
            // Matches come back nearest first, because the TreeMap is keyed by distance plus a
            // tiny offset per entry so equal distances don't overwrite each other. The Places
            // service ranks by prominence unless rankby=distance is asked for. It also returns at
            // most 20 results a page with a next_page_token, whereas this stub returns every match
            // in one answer.
            found.put(d + found.size() * 1e-9, result);
        }
        JsonArray results = new JsonArray();
        found.values().forEach(results::add);
        JsonObject out = new JsonObject();
        out.add("results", results);
        // The attributions array is always empty and its key is camelCase, unlike the service's
        // html_attributions.
        out.add("htmlAttributions", new JsonArray());
        out.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return out;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- small helpers ----

    private static JsonObject filter(JsonObject where) {
        JsonObject f = new JsonObject();
        f.add("where", where);
        return f;
    }

    private static JsonObject orderBy(JsonObject filter, String order) {
        if (!filter.has("order")) filter.addProperty("order", order);
        return filter;
    }

    private static JsonObject first(JsonArray items, String notFound) {
        if (items.size() == 0) throw new ApiError(404, notFound);
        return items.get(0).getAsJsonObject();
    }

    private static JsonObject found(JsonObject item, String notFound) {
        if (item == null) throw new ApiError(404, notFound);
        return item;
    }

    private static double number(Req r, String name) {
        try {
            return Double.parseDouble(r.query.get(name));
        } catch (RuntimeException e) {
            throw new ApiError(400, "Please specify a valid " + name);
        }
    }

    /** The Arabic text for an Arabic caller, else the English one. */
    private static String msg(Req r, String en, String ar) {
        return "ar".equals(r.lang()) ? ar : en;
    }

    private static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(ZonedDateTime.now(ZoneOffset.UTC));
    }

    private static String hijri(LocalDate day) {
        UmmalquraCalendar h = Prayers.hijri(day);
        return String.format(Locale.ROOT, "%d%02d%02d", h.get(Calendar.YEAR), h.get(Calendar.MONTH) + 1, h.get(Calendar.DAY_OF_MONTH));
    }
}
