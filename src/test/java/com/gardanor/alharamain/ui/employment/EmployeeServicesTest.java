/*
 * Runs the employee screens end to end against BackendServer. Before each test an employee is
 * stored and Madinah is selected. Each test opens a real activity through the inherited open,
 * types into fields and taps buttons. It then checks either what the screen shows (an error, the
 * success dialog, a list count) or what the server holds, read through GPHAPIBuilder's employee
 * API with the stored token. A language chosen with language() stays for the rest of the test and
 * changes which buttons appear.
 */
package com.gardanor.alharamain.ui.employment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.models.Language;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.Notice;
import com.gardanor.alharamain.data.models.Seclusion;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.adapters.NoticeAdapter;
import com.gardanor.alharamain.ui.auth.ServerScreenTest;
import com.gardanor.alharamain.ui.home.tabs.ServicesFragment;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** The employee services through the real screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeServicesTest extends ServerScreenTest {

    /**
     * Runs before each test, so every test starts signed in with the Madinah services selected.
     */
    @Before
    public void signedInEmployee() {
        storeEmployee();
        repo.setMsjedType(Constants.MASJED_NABWY);
    }

    private static void language(int index) {
        // Stores the language at this index of Language.languages, so screens opened afterwards in
        // the same test use it.
        new LocaleHelperImpl(RuntimeEnvironment.getApplication()).setLanguage(Language.languages[index]);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** The message of the success dialog the screen shows. */
    private static String dialogMessage() {
        // Expects a dialog to have been shown. With none, getLatestDialog gives null and this call
        // fails.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void employeeHub() {
        EmployeeServiceActivity hub = open(EmployeeServiceActivity.class, new Intent());
        assertEquals(View.VISIBLE, visibility(hub, R.id.view_madina_service));
        assertEquals(View.VISIBLE, visibility(hub, R.id.btn_report_service)); // Arabic
        assertEquals(View.GONE, visibility(hub, R.id.btn_service_seclusion)); // department 7
        assertEquals(View.GONE, visibility(hub, R.id.view_makka_service));

        language(1);
        // The stored employee is copied through JSON with department_id 7 swapped for 116. The
        // text match relies on Gson's compact output, with no spaces around the colon. If the text
        // did not match, the copy would be unchanged.
        User employee = new Gson().fromJson(new Gson().toJson(repo.getEmployee()).replace("\"department_id\":\"7\"", "\"department_id\":\"116\""), User.class);
        repo.storeEmployee(employee);
        hub = open(EmployeeServiceActivity.class, new Intent());
        assertEquals(View.GONE, visibility(hub, R.id.btn_report_service));
        assertEquals(View.VISIBLE, visibility(hub, R.id.btn_service_seclusion));

        repo.setMsjedType(Constants.MASJED_HARAM);
        // A bare FragmentActivity hosts the Makkah ServicesFragment, so the employee button is
        // reached from the services tab without the home screen. commitNow attaches it at once, so
        // its views can be found on the next line.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ServicesFragment.newInstance(Constants.MASJED_HARAM)).commitNow();
        assertTrue(home.findViewById(R.id.btn_employee).isShown()); // on Makkah's services tab
        click(home, R.id.btn_employee);
        Intent reached = shadowOf(home).getNextStartedActivity();
        assertEquals(EmployeeServiceActivity.class.getName(), reached.getComponent().getClassName());
        // The hub opened from the tab's own intent shows the Makkah services and hides the Madinah
        // ones.
        hub = open(EmployeeServiceActivity.class, reached);
        assertEquals(View.VISIBLE, visibility(hub, R.id.view_makka_service));
        assertEquals(View.GONE, visibility(hub, R.id.view_madina_service));
        // Logging out must clear the employee login and close the hub.
        click(hub, R.id.btn_logout);
        assertFalse(repo.isEmployeeLogin());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void vacationRequest() {
        language(1);
        EmployeeVacationActivity screen = open(EmployeeVacationActivity.class, new Intent());
        // These are the balances the server returns for this employee: 20 old and 30 new.
        assertEquals("20", text(screen, R.id.tv_old_vacations));
        assertEquals("30", text(screen, R.id.tv_new_vacation));

        // Using the next Hijri year keeps the picked start date in the future.
        int year = new UmmalquraCalendar().get(Calendar.YEAR) + 1;
        click(screen, R.id.btn_add_date);
        // The Hijri picker is a framework DialogFragment, so it is looked up in
        // getFragmentManager() by its tag. The year, month and day NumberPickers are then found by
        // their view tags.
        AlertDialog picker = (AlertDialog) ((DialogFragment) screen.getFragmentManager().findFragmentByTag("HijriDatePickerDialog")).getDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("year")).setValue(year);
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("month")).setValue(0);
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("day")).setValue(28);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(screen, R.id.et_duration, "5");
        // Main-looper time is advanced 400 ms before the end date is read, so any delayed work
        // started by the date or duration change has run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        UmmalquraCalendar end = new UmmalquraCalendar(year, 0, 28);
        // Worked number: the start is day 28 of month 0, and a 5-day stay ends 4 days later. That
        // is day 32, and since a Hijri month has 29 or 30 days, the end falls on day 3 or 2 of the
        // next month.
        end.add(Calendar.DAY_OF_MONTH, 4); // into the next month
        assertTrue(text(screen, R.id.tv_tv_end_date).startsWith(end.get(Calendar.DAY_OF_MONTH) + " - "));
        // The remaining balance is the 20 old days less the 5 requested, which is 15.
        assertEquals("15", text(screen, R.id.tv_rest_vacations));

        // Twenty-one days is more than the 20 of the old balance, so the send is refused with the
        // vacation error.
        type(screen, R.id.et_duration, "21");
        click(screen, R.id.btn_send);
        assertEquals(screen.getString(R.string.error_invalid_vacation), shown(screen));

        type(screen, R.id.et_duration, "5");
        click(screen, R.id.btn_send);
        assertEquals(screen.getString(R.string.request_success), dialogMessage());
        // After the accepted request, the server reports the old balance as 20 − 5 = 15.
        assertEquals(15, GPHAPIBuilder.getEmployeeAPI().getVacationBalance(repo.getEmployee().getToken().getToken(), "en")
                .blockingFirst().getOldBalance());
    }

    @Test
    public void notices() throws Exception {
        language(1);
        EmployeeNoticeListActivity list = open(EmployeeNoticeListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.rv);
        // The server holds one notice for this employee before the form is used.
        assertEquals(1, rows.getAdapter().getItemCount());

        click(list, R.id.btn_add);
        RequestNoticeActivity form = open(RequestNoticeActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        // Image permissions are granted first, so each camera tap goes straight to the picker.
        shadowOf(form.getApplication()).grantPermissions(Constants.IMAGE_PERMISSIONS);
        for (int i = 0; i < 3; i++) {
            click(form, R.id.btn_camera);
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            // Each picked result hands back a distinct content Uri made by photo().
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(form, i)));
        }
        click(form, R.id.btn_camera);
        // A fourth tap after three results starts nothing.
        assertNull(shadowOf(form).getNextStartedActivityForResult()); // three photos at most
        type(form, R.id.et_message_tittle, "Broken lamp");
        type(form, R.id.et_message_body, "A lamp is out at gate 5");
        type(form, R.id.et_mobile, "0501234567");
        // "12" is rejected as a second mobile number. Emptying the field lets the send go through,
        // so an empty second number is accepted.
        type(form, R.id.et_mobile2, "12");
        click(form, R.id.cb_male);
        click(form, R.id.btn_send);
        assertEquals(form.getString(R.string.error_invalid_mobile), error(form, R.id.et_mobile2));
        type(form, R.id.et_mobile2, "");
        click(form, R.id.btn_send);
        assertEquals(form.getString(R.string.request_success), dialogMessage());

        rows = open(EmployeeNoticeListActivity.class, new Intent()).findViewById(R.id.rv);
        // Two is the one earlier notice plus the one just sent.
        assertEquals(2, rows.getAdapter().getItemCount());
        Notice added = ((NoticeAdapter) rows.getAdapter()).getData().get(0); // newest first
        assertEquals("Broken lamp", added.getNoticeTitle());
        // All three picked images are stored with the notice.
        assertEquals(3, added.getPhotos().size());

        NoticeDetailsActivity details = open(NoticeDetailsActivity.class, new Intent().putExtra("notice", added));
        assertEquals("Broken lamp", text(details, R.id.tv_notice_tittle));
        click(details, R.id.btn_reply);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_cancel_reason)).setText("On it");
        // The reply text goes into the dialog's et_cancel_reason field, and submitting it adds one
        // row to the details list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv)).getAdapter().getItemCount());
        click(details, R.id.btn_close);
        assertTrue(details.isFinishing());
        // Closing finishes the screen, and the server then reports the notice's status as Closed.
        assertEquals("Closed", GPHAPIBuilder.getEmployeeAPI().getNotice(added.getId(), repo.getEmployee().getToken().getToken(), "en")
                .blockingFirst().body().getStatus().getDescription());
    }

    @Test
    public void aNoticeWhoseListsFailedToLoadIsNotSent() {
        language(1);
        // The server is stopped before the form opens, so the lists it loads at start fail.
        // Sending is then refused with the no-connection message.
        BackendServer.stop(); // no connection while the form loads its lists
        RequestNoticeActivity form = open(RequestNoticeActivity.class, new Intent());
        type(form, R.id.et_message_tittle, "Broken lamp");
        type(form, R.id.et_message_body, "A lamp is out at gate 5");
        type(form, R.id.et_mobile, "0501234567");
        click(form, R.id.btn_send);
        assertEquals(form.getString(R.string.error_no_connection), shown(form));
    }

    /** A picked image, as the gallery returns it. */
    private static Uri photo(Activity activity, int i) {
        // Encodes a 4×4 ARGB bitmap as PNG and serves those bytes through Robolectric's content
        // resolver. The media Uri is numbered i + 1, so the three picks get Uris 1, 2 and 3.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + (i + 1));
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    public void itikafCheckIn() {
        ScanSeclusionActivity screen = open(ScanSeclusionActivity.class, new Intent().putExtra("type", "employee"));
        type(screen, R.id.et_name, "Omar Ali");
        type(screen, R.id.et_email, "omar@example.com");
        type(screen, R.id.et_mobile, "0551112222");
        type(screen, R.id.et_id, "A7654321");
        click(screen, R.id.spinner_national);
        // The nationality screen's result is supplied directly, as a Nationality parsed from JSON
        // with source_id 2.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("Nation", new Gson().fromJson("{\"source_id\":2,\"name\":\"Egypt\"}", Nationality.class)));
        click(screen, R.id.btn_send);
        // "A7654321" contains a letter, so the id error shows. Its all-digit form on the next line
        // passes.
        assertEquals(screen.getString(R.string.error_invalid_id), error(screen, R.id.et_id)); // digits only
        type(screen, R.id.et_id, "27654321");
        click(screen, R.id.btn_send);
        assertEquals(screen.getString(R.string.seclusion_request_checkin), dialogMessage());

        String token = repo.getEmployee().getToken().getToken();
        // A request for another person is stored straight through the API, so the scan below finds
        // an existing record by its passport number.
        GPHAPIBuilder.getEmployeeAPI().requestSeclusion(token, new Seclusion("21234567", "Hamza Said", 3, "0553334444",
                "male", "hamza@example.com", 1, 1, 1400, null, null)).blockingFirst();
        screen = open(ScanSeclusionActivity.class, new Intent().putExtra("type", "employee"));
        shadowOf(screen).clickMenuItem(R.id.action_scan);
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result carries SCAN_RESULT and SCAN_RESULT_FORMAT extras as a barcode scanner
        // returns them. The scanned value is the passport number stored above.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "21234567")
                .putExtra("SCAN_RESULT_FORMAT", "CODE_128"));
        assertEquals("Hamza Said", text(screen, R.id.et_name));
        // The form fills the name from the found record and locks the id field against editing.
        assertFalse(screen.findViewById(R.id.et_id).isEnabled());
        click(screen, R.id.btn_send);
        assertEquals(screen.getString(R.string.seclusion_request_checkin), dialogMessage());
        // After the check-in, the record found with a where filter on passport_no has status
        // number 1.
        assertEquals(1, GPHAPIBuilder.getEmployeeAPI().findSeclusion(token, "{\"where\":{\"passport_no\":\"21234567\"}}")
                .blockingFirst().body().getStatusNo());
    }

    @Test
    public void seasonalEmploymentPage() {
        EmploymentServiceActivity screen = open(EmploymentServiceActivity.class, new Intent());
        click(screen, R.id.btn_service_login);
        // Each of the two buttons starts a view intent on a web page. The status page sits under
        // the login page's path.
        assertEquals("https://eservices.example/eservices/seasonal_emps/", shadowOf(screen).getNextStartedActivity().getDataString());
        click(screen, R.id.btn_service_info);
        assertEquals("https://eservices.example/eservices/seasonal_emps/request_status.php", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
