/*
 * Drives the managerial report screens against BackendServer. RxJava's io and main-thread
 * schedulers are replaced with trampoline, so each network chain finishes inside the call that
 * started it. Each test signs in through the employee API rather than the sign-in screens, then
 * builds activities with Robolectric, taps views and idles the main looper before asserting.
 * Picker fields open SearchListActivity for a result: pick() builds that screen from the request
 * intent, taps a row and returns the result to the host. Several tests cycle a controller from
 * pause to resume to check what a screen shows after coming back from another.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.api.EmployeeAPI;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.api.request.EmployeeTwoFactorRequest;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Report;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The managerial reports through their screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeReportsTest {

    @Before
    public void setUp() {
        // the stored language is kept in a static: earlier tests may have left another one
        new LocaleHelperImpl(RuntimeEnvironment.getApplication()).setLanguage(Language.languages[0]);
        // BackendServer.start() supplies the value of the "alharamain.server" property. It is set
        // before any screen or API call in the test.
        System.setProperty("alharamain.server", BackendServer.start());
        // Trampoline runs scheduled work at once on the calling thread. A subscribeOn io and
        // observeOn main chain therefore completes before the triggering call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The plugins are reset so the replaced schedulers do not carry into later test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** As a successful employee sign-in does: login, the SMS code, the employee stored. */
    private void signIn(String user, String password) {
        EmployeeAPI api = GPHAPIBuilder.getEmployeeAPI();
        // The login result is discarded. The user that gets stored comes from the two-factor
        // response.
        api.employeeLogin(new VisitorLoginRequest(null, user, password), "ar").blockingFirst();
        // BackendServer.twoFactorCode(user) gives the code the server expects for that user, so no
        // SMS is needed.
        new LocalRepoImpl(RuntimeEnvironment.getApplication()).storeEmployee(api.employeeTwoFactor(
                new EmployeeTwoFactorRequest(user, BackendServer.twoFactorCode(user))).blockingFirst().getUser());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        // A RecyclerView creates its view holders only when laid out. These fixed 1000×4000 bounds
        // make rows exist, and without them findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        // Idling after the tap lets any work the click posted run before the caller asserts.
        view.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a picker field, chooses the row in the search screen it opens, hands the choice back. */
    private static void pick(Activity host, int field, String search, int position) {
        click(host.findViewById(field));
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, request.intent).setup().get();
        // The search text filters the list first, so position counts rows of the filtered list.
        if (search != null) ((EditText) list.findViewById(R.id.et_search)).setText(search);
        click(row(list, R.id.rv_list, position));
        // The host receives the search screen's own result code and intent, matched to the
        // original request.
        shadowOf(host).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static int page(Activity form) {
        // The form's three steps are pages 0, 1 and 2 of this ViewPager.
        return ((androidx.viewpager.widget.ViewPager) form.findViewById(R.id.view_pager)).getCurrentItem();
    }

    @Test
    public void myReportsShowTheDetailsAndANewOneIsClosed() {
        signIn("employee", "employee123");
        ActivityController<EmplyeeReportsActivity> controller = Robolectric.buildActivity(EmplyeeReportsActivity.class).setup();
        EmplyeeReportsActivity reports = controller.get();
        idle();
        View first = row(reports, R.id.rv_reports, 0);
        // Report 5001 is the first row for this employee.
        assertEquals("5001", ((TextView) first.findViewById(R.id.tv_report_number)).getText().toString());
        click(first);

        Intent opened = shadowOf(reports).getNextStartedActivity();
        ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class, opened).setup().get();
        // a daily report (type 1): its fields under that type's labels, its directive listed
        assertEquals(details.getString(R.string.tvreport_obstacles), text(details, R.id.tv3));
        assertEquals("فريق النظافة", text(details, R.id.tv_taken_action));
        assertEquals("الروضة الشريفة", text(details, R.id.tv_location));
        // stored 14451105: Dhu al-Qadah, the eleventh month
        String month = new UmmalquraCalendar(1445, 10, 5).getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("ar"));
        assertTrue(text(details, R.id.tv_report_date).contains(month));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_close).getVisibility());

        click(details.findViewById(R.id.btn_close));
        // Closing the report shows this toast and finishes the details screen.
        assertEquals("تم تسديد التقرير بنجاح", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());

        // A full stop and restart of the list screen makes it show the server's data again, with
        // the first row now Closed.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals("Closed", ((TextView) row(reports, R.id.rv_reports, 0).findViewById(R.id.tv_report_status)).getText().toString());
    }

    @Test
    public void aReportIsAddedInThreeStepsAndReachesItsRecipient() throws Exception {
        signIn("employee", "employee123");
        EmplyeeReportsActivity reports = Robolectric.buildActivity(EmplyeeReportsActivity.class).setup().get();
        click(reports.findViewById(R.id.btn_add));
        Intent addIntent = shadowOf(reports).getNextStartedActivity();
        AddReportActivity add = Robolectric.buildActivity(AddReportActivity.class, addIntent).setup().get();
        idle();
        // step 1 refuses an empty form
        click(add.findViewById(R.id.btn_next));
        // An empty first step shows the type error and stays on page 0.
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_type_error).getVisibility());
        assertEquals(0, page(add));

        pick(add, R.id.reportType, null, 0);
        // Category and location are picked, and "تشغيل" filters the category list before its first
        // row is taken.
        pick(add, R.id.reportCategory, "تشغيل", 0);
        pick(add, R.id.reportSubCategory, null, 1);
        pick(add, R.id.reportLocation, null, 1);
        assertEquals("الإنارة", text(add, R.id.reportSubCategory));
        click(add.findViewById(R.id.btn_next));
        // With the pickers set but no title, the title field gets the required error, the
        // subcategory error stays hidden, and the form stays on page 0.
        assertEquals(add.getString(R.string.required), ((EditText) add.findViewById(R.id.etReportTittle)).getError().toString());
        assertEquals(View.GONE, add.findViewById(R.id.tv_subcategory_error).getVisibility());
        assertEquals(0, page(add));
        type(add, R.id.etReportTittle, "إنارة الساحة الشمالية");
        type(add, R.id.etReportDescription, "أعمدة إنارة متوقفة");
        type(add, R.id.etReportObstacles, "فريق الصيانة");
        type(add, R.id.etReportNotes, "تحتاج قطع غيار");
        click(add.findViewById(R.id.btn_next));
        assertEquals(1, page(add));

        // step 2: an image picked and uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.IMAGE_PERMISSIONS);
        // Permissions were granted just above, so this tap starts the image chooser for a result.
        click(add.findViewById(R.id.btnCamera));
        ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
        // An 8×8 PNG written to the cache directory is returned to the form as a file Uri.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lights.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        RecyclerView images = add.findViewById(R.id.rvAttachments);
        // The picked image becomes the one row in the attachment list.
        assertEquals(1, images.getAdapter().getItemCount());
        click(add.findViewById(R.id.btn_next));
        assertEquals(2, page(add));

        // step 3: none added is refused; a directive needs its recipient
        click(add.findViewById(R.id.btn_next));
        // The final step with no directive added does not advance or finish.
        assertEquals(2, page(add));
        pick(add, R.id.assignAction, null, 1);
        click(add.findViewById(R.id.btnAdd));
        // An action alone is refused until a recipient is picked.
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_to_error).getVisibility());
        pick(add, R.id.assignTo, null, 0);
        assertEquals("سعد محمد العتيبي", text(add, R.id.assignTo));
        type(add, R.id.EtAssignNotes, "للمتابعة العاجلة");
        click(add.findViewById(R.id.btnAdd));
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.rvAssignments)).getAdapter().getItemCount());
        click(add.findViewById(R.id.btn_next));
        // The last step with one directive stores the report and finishes the form.
        assertTrue(add.isFinishing());

        // stored, and in the list of the one it is directed to
        signIn("manager", "manager123");
        EmplyeeReportsActivity theirs = Robolectric.buildActivity(EmplyeeReportsActivity.class).setup().get();
        idle();
        RecyclerView list = theirs.findViewById(R.id.rv_reports);
        Report stored = ((ReportsListAdapter) list.getAdapter()).getData().get(0);
        assertEquals("إنارة الساحة الشمالية", stored.getTitle());
        // The subcategory is stored as the id "22", although the form displayed its name.
        assertEquals("22", stored.getSubCategory());
        assertEquals(1, stored.getAttachments().size());
        // The mission spinner was left at its default here, which gives the direction "to".
        assertEquals("to", stored.getActions().get(0).getDirection());
    }

    @Test
    public void aReportOpensFilledInTheEditorAndItsChangeIsSaved() {
        signIn("employee", "employee123");
        ActivityController<EmplyeeReportsActivity> controller = Robolectric.buildActivity(EmplyeeReportsActivity.class).setup();
        EmplyeeReportsActivity reports = controller.get();
        idle();
        // The first row's edit button opens the editor with that report.
        click(row(reports, R.id.rv_reports, 0).findViewById(R.id.btnEdit));
        Intent opened = shadowOf(reports).getNextStartedActivity();
        ActivityController<EditReportActivity> editor = Robolectric.buildActivity(EditReportActivity.class, opened).setup();
        EditReportActivity edit = editor.get();
        idle();
        assertEquals("نظافة الروضة بعد صلاة الفجر", text(edit, R.id.etReportTittle));
        assertEquals("فريق النظافة", text(edit, R.id.etReportObstacles));
        assertEquals("النظافة", text(edit, R.id.reportSubCategory));
        // Every field shown comes from the stored report, including the picker texts.
        assertEquals("الروضة الشريفة", text(edit, R.id.reportLocation));

        type(edit, R.id.etReportTittle, "نظافة الروضة والساحات");
        // a stored report keeps its date: the step passes without a date picked again
        click(edit.findViewById(R.id.btn_next));
        assertEquals(View.GONE, edit.findViewById(R.id.tv_date_error).getVisibility());
        assertEquals(1, page(edit));
        click(edit.findViewById(R.id.btn_next));
        // the directive it has, once, after the screen comes back from another
        editor.pause().stop().restart().start().resume();
        idle();
        // After the restart, the existing directive appears once and is not added a second time.
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.rvAssignments)).getAdapter().getItemCount());
        click(edit.findViewById(R.id.btn_next));
        assertTrue(edit.isFinishing());

        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals("نظافة الروضة والساحات", ((TextView) row(reports, R.id.rv_reports, 0).findViewById(R.id.tv_report_tittle)).getText().toString());
        // The date stays "14451105" although no date was picked in the editor.
        assertEquals("14451105", ((ReportsListAdapter) ((RecyclerView) reports.findViewById(R.id.rv_reports)).getAdapter()).getData().get(0).getDate());
    }

    @Test
    public void anotherCategoryTakesItsOwnSubcategories() {
        signIn("employee", "employee123");
        AddReportActivity add = Robolectric.buildActivity(AddReportActivity.class).setup().get();
        idle();
        pick(add, R.id.reportCategory, "تشغيل", 0);
        pick(add, R.id.reportSubCategory, null, 1);
        // Picking a category again clears the subcategory chosen under the earlier one.
        pick(add, R.id.reportCategory, null, 0);
        assertEquals("", text(add, R.id.reportSubCategory));
        click(add.findViewById(R.id.btn_next));
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_subcategory_error).getVisibility());
        click(add.findViewById(R.id.reportSubCategory));
        // The subcategory picker now receives the new category's own list of two entries under
        // "list".
        assertEquals(2, shadowOf(add).getNextStartedActivityForResult().intent.getParcelableArrayListExtra("list").size());
    }

    @Test
    public void aCopyDirectiveStaysACopyWhenTheScreenComesBack() {
        signIn("employee", "employee123");
        ActivityController<AddReportActivity> form = Robolectric.buildActivity(AddReportActivity.class).setup();
        AddReportActivity add = form.get();
        idle();
        ((Spinner) add.findViewById(R.id.assignMission)).setSelection(1);
        // The spinner at index 1 set above is the copy mission. After the restart cycle below, the
        // added directive must still be "copy".
        pick(add, R.id.assignAction, null, 0);
        pick(add, R.id.assignTo, null, 0);
        // as after the search screen
        form.pause().stop().restart().start().resume();
        idle();
        click(add.findViewById(R.id.btnAdd));
        RecyclerView rows = add.findViewById(R.id.rvAssignments);
        assertEquals("copy", ((ReportAssignAdapter) rows.getAdapter()).getData().get(0).getDirection());
    }
}
