// Stand-in for the app's backend database: part of the server stand-in (see BackendServer).
// Collections of JSON objects held in memory, seeded from seed.json beside this file, and the
// LoopBack-style "filter" query (where / order / skip / limit) applied to them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class Store {
    final JsonObject data;
    private final AtomicInteger nextId = new AtomicInteger(1000);

    Store() {
        data = JsonParser.parseString(readSeed()).getAsJsonObject();
    }

    /** seed.json from the class path (copied by the pom), else from stubs/backend/ on disk. */
    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Paths.get(System.getProperty("alharamain.seed", "stubs/backend/seed.json")));
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in: no seed.json", e);
        }
    }

    int newId() {
        return nextId.incrementAndGet();
    }

    /** The named collection, created empty when the seed has none. */
    synchronized JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    synchronized JsonObject add(String name, JsonObject item) {
        list(name).add(item);
        return item;
    }

    /** The first item of the collection whose field equals the value (compared as text). */
    synchronized JsonObject find(String name, String field, Object value) {
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Items of a collection that pass the filter; lang (the accept-language header) keeps the
     * items of that language when the where clause names none, else English, else Arabic.
     */
    synchronized JsonArray query(String name, JsonObject filter, String lang, int defaultLimit) {
        JsonObject where = filter != null && filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) if (matches(e.getAsJsonObject(), where)) out.add(e.getAsJsonObject());
        if (lang != null && !where.has("lang")) {
            for (String l : new String[]{lang, "en", "ar"}) {
                if (out.stream().noneMatch(o -> l.equals(text(o.get("lang"))))) continue;
                out.removeIf(o -> o.has("lang") && !l.equals(text(o.get("lang"))));
                break;
            }
        }
        if (filter != null && filter.has("order")) {
            String[] order = filter.get("order").getAsString().trim().split("\\s+");
            Comparator<JsonObject> c = Comparator.comparing(o -> String.valueOf(text(value(o, order[0]))));
            out.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? c.reversed() : c);
        }
        int skip = filter != null && filter.has("skip") ? filter.get("skip").getAsInt() : 0;
        int limit = filter != null && filter.has("limit") ? filter.get("limit").getAsInt() : defaultLimit;
        JsonArray page = new JsonArray();
        out.stream().skip(skip).limit(limit > 0 ? limit : Long.MAX_VALUE).forEach(page::add);
        return page;
    }

    /** LoopBack where: equality, and/or, like/nlike, neq, gt/gte/lt/lte, inq, $text search. */
    static boolean matches(JsonObject item, JsonObject where) {
        for (String key : where.keySet()) {
            JsonElement cond = where.get(key);
            boolean ok;
            if (key.equals("and") || key.equals("or")) {
                boolean and = key.equals("and");
                ok = and;
                for (JsonElement sub : cond.getAsJsonArray()) {
                    if (matches(item, sub.getAsJsonObject()) != and) { ok = !and; break; }
                }
            } else if (key.equals("$text")) {
                String needle = cond.getAsJsonObject().get("search").getAsString().toLowerCase(Locale.ROOT);
                ok = contains(item, needle);
            } else {
                ok = test(value(item, key), cond);
            }
            if (!ok) return false;
        }
        return true;
    }

    private static boolean test(JsonElement value, JsonElement cond) {
        if (value != null && value.isJsonArray()) {   // a path through an array: any element
            for (JsonElement v : value.getAsJsonArray()) if (test(v, cond)) return true;
            return cond.isJsonObject() && cond.getAsJsonObject().has("neq");
        }
        String v = text(value);
        if (!cond.isJsonObject()) return cond.isJsonNull() ? v == null : v != null && v.equals(cond.getAsString());
        for (String op : cond.getAsJsonObject().keySet()) {
            JsonElement arg = cond.getAsJsonObject().get(op);
            String a = arg.isJsonPrimitive() ? arg.getAsString() : null;
            boolean ok;
            switch (op) {
                case "neq": ok = v != null && !v.equals(a); break;
                // Both like and ilike ignore case and drop every % before a plain substring test,
                // so a%b matches only text that contains ab; LoopBack keeps like case-sensitive
                // and reads % as any run of characters.
                case "like": case "ilike": ok = v != null && v.toLowerCase(Locale.ROOT).contains(a.replace("%", "").toLowerCase(Locale.ROOT)); break;
                case "nlike": ok = v == null || !v.toLowerCase(Locale.ROOT).contains(a.replace("%", "").toLowerCase(Locale.ROOT)); break;
                case "gt": ok = v != null && compare(v, a) > 0; break;
                case "gte": ok = v != null && compare(v, a) >= 0; break;
                case "lt": ok = v != null && compare(v, a) < 0; break;
                case "lte": ok = v != null && compare(v, a) <= 0; break;
                case "inq": ok = false; for (JsonElement x : arg.getAsJsonArray()) ok |= x.getAsString().equals(v); break;
                // Operators that this stub lacks, such as nin, between, regexp and exists, end in
                // a 400 here, although LoopBack supports them.
                default: throw new BackendServer.ApiError(400, "Unsupported where operator " + op);
            }
            if (!ok) return false;
        }
        return true;
    }

    /** Whether any text value inside the element contains the lower-case needle. */
    private static boolean contains(JsonElement e, String needle) {
        if (e.isJsonPrimitive()) return e.getAsString().toLowerCase(Locale.ROOT).contains(needle);
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (contains(x, needle)) return true;
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (contains(x.getValue(), needle)) return true;
        return false;
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** The value at a dotted path ("actions.to"); through arrays it collects the elements' values. */
    static JsonElement value(JsonElement item, String path) {
        JsonElement cur = item;
        for (String part : path.split("\\.")) {
            if (cur == null || cur.isJsonNull()) return null;
            if (cur.isJsonArray()) {
                JsonArray all = new JsonArray();
                for (JsonElement e : cur.getAsJsonArray()) {
                    JsonElement v = value(e, part);
                    if (v != null) all.add(v);
                }
                cur = all;
            } else if (cur.isJsonObject()) {
                cur = cur.getAsJsonObject().get(part);
            } else {
                return null;
            }
        }
        return cur;
    }

    static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonPrimitive str(Object o) {
        return new JsonPrimitive(String.valueOf(o));
    }
}
