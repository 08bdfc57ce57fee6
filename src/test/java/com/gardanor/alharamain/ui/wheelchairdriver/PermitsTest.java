/*
 * Robolectric tests drive the wheelchair permit screens against the in-process BackendServer.
 * setUp clears two static caches left by earlier tests and starts a freshly seeded server,
 * pointing the app at it. It also makes RxJava run synchronously, grants the image permissions and
 * signs in the visitor. Each test seeds permits through the API with permit(), drives screens with
 * click, type, pick, pickDate and next, and checks the server's state through permits(). Every UI
 * helper idles the main looper after acting, so posted work, dialogs and snackbars are in place
 * before the asserts.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.api.request.VisitorLoginRequest;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Permit;
import com.gardanor.alharamain.data.models.UploadComment;
import com.gardanor.alharamain.data.models.UploadPermit;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.data.models.UserToken;
import com.gardanor.alharamain.ui.auth.LoginActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wheelchair-pusher permit screens against the server stand-in, signed in as its visitor. */
@RunWith(RobolectricTestRunner.class)
public class PermitsTest {
    /**
     * The age message the form shows under the date; it is expected right after picking an
     * out-of-range year and again after Next.
     */
    private static final String AGE = "يجب أن لا يقل عمر المتقدم عن عشرين سنة ولا يزيد عن 60 سنة";
    /**
     * Base URL of this test's server, needed to build the expected download URI.
     */
    private String server;
    /**
     * Access token of the last signIn; permit() and permits() send it, and each signIn replaces
     * it.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // a snackbar left by an earlier test would hold back this test's ones: a fresh queue
        Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        queue.setAccessible(true);
        queue.set(null, null);
        // the file provider keeps the folders of the first test that used it: forgotten
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // start stops any earlier server and reseeds the store with no tokens, so each test begins
        // from the seed data.
        server = BackendServer.start();
        // GPHAPIBuilder reads this property, so it must be set before the first API call in
        // signIn.
        System.setProperty("alharamain.server", server);
        // Trampoline runs io and main-thread work at once on the calling thread, so a click's
        // network call and its result handling finish before the next assert.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Robolectric.setupContentProvider(PicassoProvider.class);
        // With the image permissions granted, the camera buttons open the picker directly; the
        // permission test denies them again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.IMAGE_PERMISSIONS);
        signIn();
    }

    /**
     * Logs in through the visitor API and stores the user locally, as the app's login would. The
     * hub test calls it again after removing the user, and the upload test calls it to replace an
     * expired token.
     */
    private void signIn() {
        User user = GPHAPIBuilder.getVisitorAPI()
                .visitorLogin(new VisitorLoginRequest("visitor@example.com", null, "visitor123")).blockingFirst().getUser();
        new LocalRepoImpl(RuntimeEnvironment.getApplication()).storeUser(user);
        token = user.getToken().getToken();
    }

    /**
     * The scheduler handlers are static, so they are reset to keep other test classes off the
     * trampoline.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void hubAsksForLoginThenOpensTheFormOrTheListOfPermits() {
        // With no stored user, the hub's setup starts LoginActivity, as the next assert checks.
        new LocalRepoImpl(RuntimeEnvironment.getApplication()).removeUser();
        ActivityController<WheelchairDriverActivity> hub = Robolectric.buildActivity(WheelchairDriverActivity.class).setup();
        WheelchairDriverActivity h = hub.get();
        assertEquals(LoginActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
        signIn();
        // The hub notices the sign-in only on this pause and resume, after which both buttons open
        // their forms directly.
        hub.pause().resume();
        assertEquals(PermitRequestActivity.class.getName(), opened(h, R.id.btn_add_permit));
        assertEquals(RenewPermitActivity.class.getName(), opened(h, R.id.btn_renew_permit));

        // Once the visitor has a permit, the add button opens the list of permits, with status
        // "new", instead of the form.
        permit("1111111111");
        hub.pause().resume();
        assertEquals(RenewPermitActivity.class.getName(), opened(h, R.id.btn_renew_permit));
        click(h.findViewById(R.id.btn_add_permit));
        Intent list = shadowOf(h).getNextStartedActivity();
        assertEquals("new", list.getStringExtra("status"));
        // The list is built from the hub's own intent, so it gets the same status extra.
        PermitsListActivity l = Robolectric.buildActivity(PermitsListActivity.class, list).setup().get();
        View row = row(l.findViewById(R.id.rv), 0);
        assertEquals(String.valueOf(permits().get(0).getID()), text(row, R.id.tv_permit_number));
        click(row);
        // Tapping a row starts PermitStatusActivity with that permit as a parcelable under
        // KEY_PERMIT.
        Permit shown = shadowOf(l).getNextStartedActivity().getParcelableExtra(PermitStatusActivity.KEY_PERMIT);
        assertEquals(permits().get(0).getId(), shown.getId());
        assertEquals(PermitRequestActivity.class.getName(), opened(l, R.id.btn_add_new));
    }

    @Test
    public void requestChecksConditionsFormAndDocumentsThenSendsThePermit() {
        // Seeds ID 1111111111, so typing it again later runs into the server's duplicate check.
        permit("1111111111");
        PermitRequestActivity a = Robolectric.setupActivity(PermitRequestActivity.class);
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Next without the accepted conditions stays on page 0 and shows the error.
        next(a);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(shown(a, a.getString(R.string.error_accept_conditions)));
        click(a.findViewById(R.id.cb_accept));
        next(a);
        assertEquals(1, pager.getCurrentItem());

        // An empty name, a two-digit mobile and an ID with letters each fail their own check; no
        // date has been picked either, so the date error also reads required.
        type(a, R.id.et_name, "");
        type(a, R.id.mobile, "12");
        type(a, R.id.et_id, "12345abcde");
        next(a);
        assertEquals(a.getString(R.string.required), String.valueOf(((TextView) a.findViewById(R.id.et_name)).getError()));
        assertEquals(a.getString(R.string.error_invalid_mobile), String.valueOf(((TextView) a.findViewById(R.id.mobile)).getError()));
        assertEquals(a.getString(R.string.error_invalid_id), text(a, R.id.tv_id_error));
        assertEquals(a.getString(R.string.required), text(a, R.id.tv_date_error));
        type(a, R.id.et_name, "Salem Ali");
        type(a, R.id.mobile, "0551234567");
        type(a, R.id.et_id, "123456789");
        // With 1380 as the year, the age message appears as soon as the date is confirmed, before
        // any Next.
        pickDate(a, 1380);
        assertEquals(AGE, text(a, R.id.tv_date_error));
        next(a);
        // 123456789 has nine digits, so the ID now fails on its length, while the age message is
        // still shown.
        assertEquals("لا يمكن إضافة أقل أو أكثر من ١٠ أرقام بمدخل رقم الهوية", text(a, R.id.tv_id_error));
        assertEquals(AGE, text(a, R.id.tv_date_error));
        pickDate(a, 1400);
        // 1111111111 matches the seeded permit, so the server's duplicate message shows and the
        // pager stays on page 1.
        type(a, R.id.et_id, "1111111111");
        next(a);
        assertEquals("لا يمكنك استكمال طلبك لوجود نفس الطلب بنفس رقم الهوية", text(a, R.id.tv_id_error));
        assertEquals(1, pager.getCurrentItem());
        // An ID the server does not yet know lets the form move on to the documents page.
        type(a, R.id.et_id, "2222222222");
        next(a);
        assertEquals(2, pager.getCurrentItem());

        sendDocuments(a);
        // The list now holds the seeded permit and the new one; get(0) is the one just sent, with
        // status 2.
        assertEquals(2, permits().size());
        assertFalse(permits().get(0).isRenew());
        assertEquals(2, permits().get(0).getStatus());
    }

    @Test
    public void renewalCarriesTheOriginalPermitNumber() {
        permit("3333333333");
        RenewPermitActivity a = Robolectric.setupActivity(RenewPermitActivity.class);
        click(a.findViewById(R.id.cb_accept));
        next(a);
        type(a, R.id.et_id, "3333333333");
        pickDate(a, 1400);
        next(a);
        // The renewal form asks in addition for the permit number, and it is blank here.
        assertEquals(a.getString(R.string.required), text(a, R.id.tv_number_error));
        // 999999 is no permit's number, so the form passes and the server refuses only when the
        // documents are sent.
        type(a, R.id.permit_number, "999999");
        next(a);
        pick(a, R.id.btn_camera_id, 1);
        pick(a, R.id.btn_camera_profile, 2);
        next(a);
        // the server's message, in the language the app asks for
        assertTrue(shown(a, "لا يوجد تصريح بهذا الرقم", "There is no permit with this number"));
        // Previous goes back to the form page to fix the number.
        click(a.findViewById(R.id.btn_previous));
        type(a, R.id.permit_number, String.valueOf(permits().get(0).getID()));
        // The first Next leaves the form; the second sends from the documents page, whose picked
        // images are still there.
        next(a);
        next(a);
        assertEquals(a.getString(R.string.text_permit_inprogress), confirmSuccess());
        assertTrue(a.isFinishing());
        // Checked with anyMatch, since the renewal is added next to the seeded permit rather than
        // replacing it.
        assertTrue(permits().stream().anyMatch(p -> p.isRenew() && p.getStatus() == 4));
    }

    @Test
    public void statusDownloadsCommentFilesAndUploadsTheAskedDocuments() {
        permit("4444444444");
        Permit p = permits().get(0);
        // Built with the permit as an extra, the way the list's row opens it.
        PermitStatusActivity s = Robolectric.buildActivity(PermitStatusActivity.class,
                new Intent().putExtra(PermitStatusActivity.KEY_PERMIT, p)).setup().get();
        assertEquals(String.valueOf(p.getID()), text(s, R.id.tv_permit_number));
        assertEquals(p.getStatusText(), text(s, R.id.tv_permit_status));
        View row = row(s.findViewById(R.id.rv_comments), 0);
        assertEquals(p.getComments().get(0).getComment(), text(row, R.id.tv_attach_name));
        // The seeded permit's first comment carries a file, and a successful download opens it.
        Intent opened = download(s, row, DownloadManager.STATUS_SUCCESSFUL); // the finished file, through the provider
        Cursor download = s.getSystemService(DownloadManager.class).query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        // The request goes to this test's server, because sendJson rewrites the .example file
        // hosts in the API's JSON to its base URL.
        assertEquals(server + "api/containers/wheelchair_driver/download/permit-form.pdf",
                download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
        assertEquals("content://com.gardanor.alharamain.provider/downloads/permit-form.pdf", opened.getDataString());
        assertEquals("application/pdf", opened.getType());

        // The edit menu starts UploadAttachmentActivity, built here from that very intent.
        shadowOf(s).clickMenuItem(R.id.action_edit);
        UploadAttachmentActivity u = Robolectric.buildActivity(UploadAttachmentActivity.class,
                shadowOf(s).getNextStartedActivity()).setup().get();
        // Submitting with no attachments shows the first missing document's message.
        click(u.findViewById(R.id.btn_login));
        assertTrue(shown(u, "ورقة عمدة مطلوبة"));
        RecyclerView prints = u.findViewById(R.id.rv2);
        User signedIn = new LocalRepoImpl(u).getUser();
        // The token "expired" is in no server map, so the upload is refused as unauthorized.
        signedIn.setToken(new UserToken("expired", "Bearer"));
        new LocalRepoImpl(u).storeUser(signedIn);
        pick(u, R.id.btn_camera3, 9);
        assertTrue(shown(u, u.getString(R.string.error_general)));
        assertEquals(0, prints.getAdapter().getItemCount()); // a refused upload leaves no preview
        // Stores a fresh valid token, so the following uploads succeed.
        signIn();
        // Each n gives a different content URI, so each pick is a separate image; the two on
        // btn_camera3 fill the prints list rv2.
        pick(u, R.id.btn_camera, 1);
        pick(u, R.id.btn_camera2, 2);
        pick(u, R.id.btn_camera3, 3);
        pick(u, R.id.btn_camera3, 4);
        // Row 0 is removed first, and the remaining print moves up to position 0.
        click(row(prints, 0).findViewById(R.id.btn_delete_img));
        click(row(prints, 0).findViewById(R.id.btn_delete_img)); // the other, bound as the second
        assertEquals(0, prints.getAdapter().getItemCount());
        click(u.findViewById(R.id.btn_login));
        assertTrue(shown(u, "البصمات مطلوبة")); // the removed prints are not sent
        // Removes the image held in the first list, rv, picked by btn_camera.
        click(row(u.findViewById(R.id.rv), 0).findViewById(R.id.btn_delete_img));
        pick(u, R.id.btn_camera, 5); // a removed one makes room for its replacement
        pick(u, R.id.btn_camera3, 6);
        click(u.findViewById(R.id.btn_login));
        assertEquals("تم رفع المرفقات وسيتم إشعارك خلال ١-٥ أيام عمل", confirmSuccess());
        // Success closes the status screen behind the upload screen as well, not just the upload
        // screen.
        assertTrue(s.isFinishing());
        // The upload moves the permit to status 1, and the server now lists 4 comments for it.
        assertEquals(1, permits().get(0).getStatus());
        assertEquals(4, permits().get(0).getComments().size());
    }

    @Test
    public void statusOpensOnlyAFinishedDownloadAndImagesThroughTheProvider() {
        permit("6666666666");
        // Uploads an image through the API; the returned name becomes the file name of the
        // download.
        String photo = GPHAPIBuilder.getGPHAPI().uploadImg(token, "photo.jpg", "AQID").blockingFirst().body().getName();
        UploadComment comment = new UploadComment();
        comment.setUploadFiles(new ArrayList<>(Collections.singletonList(photo)));
        // Adds a second comment carrying that image, so the status list has two rows.
        assertTrue(GPHAPIBuilder.getGPHAPI().addComment(token, permits().get(0).getId(), comment).blockingFirst().isSuccessful());
        PermitStatusActivity s = Robolectric.buildActivity(PermitStatusActivity.class,
                new Intent().putExtra(PermitStatusActivity.KEY_PERMIT, permits().get(0))).setup().get();
        RecyclerView comments = s.findViewById(R.id.rv_comments);
        // A failed download opens nothing and shows the general error as a toast.
        assertNull(download(s, row(comments, 0), DownloadManager.STATUS_FAILED));
        assertEquals(s.getString(R.string.error_general), ShadowToast.getTextOfLatestToast());
        Intent opened = download(s, row(comments, 1), DownloadManager.STATUS_SUCCESSFUL);
        assertEquals("content://com.gardanor.alharamain.provider/downloads/" + photo, opened.getDataString());
        assertEquals("image/*", opened.getType());
        // The viewer is granted read access to the provider's content URI.
        assertTrue((opened.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void grantingThePermissionOpensThePickerOfTheTappedButton() {
        permit("5555555555");
        // With the permissions denied, tapping a camera button asks for them instead of opening
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Constants.IMAGE_PERMISSIONS);
        UploadAttachmentActivity u = Robolectric.buildActivity(UploadAttachmentActivity.class,
                new Intent().putExtra(PermitStatusActivity.KEY_PERMIT, permits().get(0))).setup().get();
        click(u.findViewById(R.id.btn_camera2));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.IMAGE_PERMISSIONS);
        // The results array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so it
        // reports every permission as granted under request code 111.
        u.onRequestPermissionsResult(111, Constants.IMAGE_PERMISSIONS, new int[Constants.IMAGE_PERMISSIONS.length]);
        shadowOf(Looper.getMainLooper()).idle();
        // Request code 2 shows that the picker opened is the one for btn_camera2, the tapped
        // button.
        assertEquals(2, shadowOf(u).getNextStartedActivityForResult().requestCode);
    }

    /** Attaches both documents on the last step and sends; the "in progress" dialog closes the form. */
    private static void sendDocuments(Activity a) {
        // Next is pressed before each attachment, so both "required" errors are checked in order:
        // ID photo, then personal photo.
        next(a);
        assertTrue(shown(a, a.getString(R.string.error_id_photo_required)));
        pick(a, R.id.btn_camera_id, 1);
        next(a);
        assertTrue(shown(a, a.getString(R.string.error_photo_required)));
        pick(a, R.id.btn_camera_profile, 2);
        next(a);
        assertEquals(a.getString(R.string.text_permit_inprogress), confirmSuccess());
        assertTrue(a.isFinishing());
    }

    /** Taps the row's download, lets it end with the status, and returns the screen it then opens, if any. */
    private static Intent download(Activity s, View row, int status) {
        // The click enqueues a download with the DownloadManager, which Robolectric shadows.
        click(row.findViewById(R.id.btn_download));
        Cursor cursor = s.getSystemService(DownloadManager.class).query(new DownloadManager.Query());
        // Loops to the last row, so on a second call the newest download is chosen and not an
        // earlier one still in the manager; the id stays -1 if there are no rows.
        long id = -1;
        while (cursor.moveToNext()) id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(s.getSystemService(DownloadManager.class)).getRequest(id));
        // The shadow request gets its final status, then the completion broadcast is sent, as the
        // real manager would do when it finishes.
        request.setStatus(status);
        s.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(s).getNextStartedActivity();
    }

    /** A new permit request for the ID, sent as the signed-in visitor. */
    private void permit(String id) {
        // The fields are filled directly, skipping the form's checks; only the ID varies between
        // tests.
        UploadPermit permit = new UploadPermit();
        permit.setFullName("Salem Ali");
        permit.setMobileNo("0551234567");
        permit.setPassportNo(id);
        permit.setBirthDate("14000105");
        // Asserted, so a seed the server refuses fails the test here and not in a later screen.
        assertTrue(GPHAPIBuilder.getGPHAPI().requestPermit(permit, "en", token).blockingFirst().isSuccessful());
    }

    private ArrayList<Permit> permits() {
        // Asked in English with the current token; the list holds only the signed-in visitor's
        // permits.
        return GPHAPIBuilder.getGPHAPI().getPermits("en", token).blockingFirst().body();
    }

    /**
     * Returns the class name of the activity that the button's click started.
     */
    private static String opened(Activity a, int button) {
        click(a.findViewById(button));
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void next(Activity a) {
        click(a.findViewById(R.id.btn_next));
    }

    private static void click(View v) {
        v.performClick();
        // Idling runs the click's posted work, such as started activities, dialogs and Rx
        // callbacks, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No idle is needed, since setting text posts nothing the asserts wait for.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        // Searches the whole window from the decor view, not just the content view.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks an image for the button: the picker's result carries a small PNG. */
    private static void pick(Activity a, int button, int n) {
        // The button's click starts the picker, which is taken as the next started activity.
        click(a.findViewById(button));
        Intent picker = shadowOf(a).getNextStartedActivity();
        Uri photo = Uri.parse("content://media/external/images/media/" + n);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 image compressed to PNG, enough for the screen to decode a real image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The bytes are registered under the URI, so the activity can open the returned URI
        // through its content resolver.
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the URI as the result of the picker intent just started,
        // reaching the activity's result handling.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the Hijri picker of the form and confirms the 5th of Muharram of the year. */
    private static void pickDate(Activity a, int year) {
        click(a.findViewById(R.id.btn_add_date));
        // The click only commits the dialog fragment, so the pending transaction runs here before
        // the tag lookup.
        a.getFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) a.getFragmentManager()
                .findFragmentByTag("HijriDatePickerDialog")).getDialog();
        View root = dialog.getWindow().getDecorView();
        ((NumberPicker) root.findViewWithTag("year")).setValue(year);
        ((NumberPicker) root.findViewWithTag("month")).setValue(0);
        ((NumberPicker) root.findViewWithTag("day")).setValue(5);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The success dialog's message; its button is pressed. */
    private static String confirmSuccess() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read before the button is pressed, since pressing it closes the dialog
        // and can finish the screen.
        String message = ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
        click(dialog.findViewById(R.id.btn_action));
        return message;
    }

    private static View row(RecyclerView list, int position) {
        // Under Robolectric the RecyclerView has no size until it is measured and laid out, so its
        // layout manager holds no rows. An exact 1080 by 4000 lays rows out; a position not laid
        // out returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Whether one of the texts shows in the screen's window within 2 s. The snackbar then runs out: one
     * shown while another is up waits behind it, held only weakly, and a garbage collection drops it.
     */
    private static boolean shown(Activity a, String... texts) {
        ArrayList<View> found = new ArrayList<>();
        // At most 20 rounds of 100 ms, so 2 s in all, stopping at the first round that finds one
        // of the texts.
        for (int i = 0; i < 20 && found.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (String text : texts)
                a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return !found.isEmpty();
    }
}
