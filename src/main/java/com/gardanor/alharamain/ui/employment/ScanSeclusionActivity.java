/*
 * Lets an employee either fill in and submit a seclusion request for a person, or scan a code to
 * load an existing request, and then check that person in. Manual entry runs from the send button
 * through isValid and sendRequest, and a successful request flows straight into checin with the
 * same ID. A scan started from the toolbar menu returns through onActivityResult to getSeclusion,
 * whose fillData locks the form and rebinds the send button to check in only. The date pickers and
 * the duration spinner share the nationality, cal/endcal and startDate/endDate fields, which
 * sendRequest reads. Every network call registers with one CompositeDisposable that onDestroy
 * clears.
 */
package com.gardanor.alharamain.ui.employment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.response.SeclusionResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.Seclusion;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.content.NationsListActivity;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import retrofit2.Response;

/**
 * Also acts as the item-selected listener, but it is attached only to the duration spinner in
 * initSpinners.
 */
public class ScanSeclusionActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.spinner_id_types)
    Spinner spinnerIdTypes;
    @BindView(R.id.spinner_seclusion_duration)
    Spinner spinnerSeclusionDuration;
    @BindView(R.id.cb_male)
    AppCompatCheckBox cbMale;
    @BindView(R.id.cb_female)
    AppCompatCheckBox cbFemale;
    /**
     * The order of this array matters: sendRequest sends the selected position plus one as the ID
     * type code, and fillData maps that code back to a position.
     */
    @BindArray(R.array.id_type)
    String[] idTypes;
    /**
     * Position 0 means no date range (onItemSelected hides and clears the dates), and the position
     * plus one is sent as the duration code.
     */
    @BindArray(R.array.duration)
    String[] durations;
    @BindString(R.string.error_invalid_email)
    String invalidEmail;
    @BindString(R.string.error_invalid_mobile)
    String invalidMobile;
    @BindString(R.string.error_invalid_id)
    String invalidId;
    @BindString(R.string.required)
    String required;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.spinner_birthdate)
    Spinner spinnerBirthdate;
    /**
     * Supplies the employee token for every API call and the stored user that showSuccess updates.
     */
    private LocalRepo localRepo;
    @BindView(R.id.spinner_national)
    TextView spinnerNational;
    /**
     * Stays null until it is picked in NationsListActivity or loaded from a scan; isValid rejects
     * a null value, which keeps sendRequest from dereferencing it.
     */
    private Nationality nationality;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_start_date)
    RelativeLayout btnStartDate;
    @BindView(R.id.btn_end_date)
    RelativeLayout btnEndDate;
    @BindString(R.string.error_ramdan)
    String ramdanError;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.view_date)
    LinearLayout viewDate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the birth-year strings shown in the birthdate spinner, so a list index is also a
     * spinner position, which fillData relies on.
     */
    private ArrayList<String> ages = new ArrayList<String>();
    /**
     * Start date in the Umm al-Qura calendar; null means no start has been chosen, and sendRequest
     * then sends no start date.
     */
    private Calendar cal;
    /**
     * Start date as year, two-digit month and two-digit day, with the zero-based month raised by
     * one, so month index 8 and day 5 give "09" and "05".
     */
    private String startDate;
    private String endDate;
    /**
     * End date calendar; a null value makes sendRequest send no end date, even when endDate still
     * holds an older string.
     */
    private Calendar endcal;
    /**
     * Language code used only to render month names in the date texts.
     */
    private String local;
    /**
     * Formats day and year numbers in the app language; grouping is off so a four-digit year shows
     * without a separator.
     */
    private NumberFormat nf;
    /**
     * Kept as a field so the success dialog's own click listener can dismiss it.
     */
    private Dialog dialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // bind layout file to the activity.
        setContentView(R.layout.activity_request_seclusion);

        // bind views to the activity.
        ButterKnife.bind(this);

        // init local repo
        localRepo = new LocalRepoImpl(this);

        // An "ur" language code is replaced by "ar" for month names; any other code is used
        // lowercased as it is.
        if (LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase().equalsIgnoreCase("ur")) {
            local = "ar";
        } else {
            local = LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase();
        }

        // Unlike local, the number format uses the raw language code, so "ur" is not mapped here.
        nf = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode()));
        nf.setGroupingUsed(false);

        // init duration and id types spinners
        initSpinners();

        // init ages spinner
        initAgeSpinner();

        updateToolbar(toolbar);
        // set toolbar title
        toolbar.setTitle(getString(R.string.text_service_seclusion));

        // set action bar
        setSupportActionBar(toolbar);
        // Treats the toolbar's first child view as the back control.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());

        // This menu supplies the action_scan item that onOptionsItemSelected turns into a barcode
        // scan.
        createOptionsMenu(R.menu.menu_scan);

        btnSend.setText(R.string.text_checkout);
        // After a scan, fillData replaces this listener with one that only checks the person in.
        btnSend.setOnClickListener(v -> {
            // hide all errors
            hideErrors();

            // hide all keyboards
            hideInputType();

            // Trimming means a field holding only spaces counts as empty in isValid.
            String name = etName.getText().toString().trim();
            String email = etEmail.getText().toString().trim();
            String mobile = etMobile.getText().toString().trim();
            String id = etId.getText().toString().trim();

            // check validation then create and send request
            if (isValid(name, email, mobile, id)) {
                // Runs only when every check has passed; isValid has already set an error on each
                // failing field.
                sendRequest(name, email, mobile, id);
            }
        });

        // select nation
        spinnerNational.setOnClickListener(v -> startActivityForResult(new Intent(this, NationsListActivity.class), 11));
    }

    /**
     * Fills the ID-type and duration spinners from the bound string arrays; only the duration
     * spinner reacts to changes.
     */
    private void initSpinners() {

        // create adapter
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, idTypes);
        ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, durations);

        // set drop down view
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerArrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // set adapter to spinner
        spinnerIdTypes.setAdapter(spinnerArrayAdapter);
        spinnerSeclusionDuration.setAdapter(spinnerArrayAdapter1);
        spinnerSeclusionDuration.setOnItemSelectedListener(this);

    }

    /**
     * Builds the years 1360 to 1439 inclusive, 80 entries, so index 0 is "1360" and index 79 is
     * "1439".
     */
    private void initAgeSpinner() {
        ages = new ArrayList<>();
        for (int i = 1360; i <= 1439; i++) {
            ages.add(String.valueOf(i));
        }
        // create adapter
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, ages);

        // set drop down view
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBirthdate.setAdapter(spinnerArrayAdapter);
    }


    /**
     * Needs a non-null nationality, which isValid guarantees. The codes are one-based: the first
     * ID type is sent as 1, the second duration as 2. Gender is "female" whenever the male box is
     * unchecked, even if neither box is ticked. The dates are sent only while their calendars are
     * set.
     */
    private void sendRequest(String name, String email, String mobile, String id) {

        // show loading indicator.
        showProgress();

        // creates seclusion object.
        Seclusion seclusion;

        seclusion = new Seclusion(id, name, nationality.getSource_id(),
                mobile,
                cbMale.isChecked() ? "male" : "female",
                email,
                spinnerIdTypes.getSelectedItemPosition() + 1,
                spinnerSeclusionDuration.getSelectedItemPosition() + 1,
                Integer.parseInt((String) spinnerBirthdate.getSelectedItem()),
                cal != null ? startDate : null,
                endcal != null ? endDate : null
        );

        // creates request object.
        GPHAPIBuilder.getEmployeeAPI().requestSeclusion(localRepo.getEmployee().getToken().getToken(), seclusion)

                // make sure that the network request have to be in IO thread.
                .subscribeOn(Schedulers.io())

                // make sure that the response of api return at main thread.
                .observeOn(AndroidSchedulers.mainThread())

                // set api calling service to handle response.
                .subscribe(new Observer<SeclusionResponse>() {
                    @Override
                    public void onNext(SeclusionResponse response) {
                        hideProgress();
                        // An error object in the response body is shown as a message; otherwise
                        // the new request is checked in at once, using the ID that was just
                        // submitted.
                        if (response.getError() != null) {
                            showError(response.getError().getMessage());
                        } else {
                            checin(id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Any failure of the stream, network or parsing, is reported as no
                        // connection.
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden here as well as in onNext, so the indicator also
                        // closes when the stream completes without a value.
                        hideProgress();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy dispose of it, so no
                        // callback reaches this screen after it is gone.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Request code 11 is the nationality picker. Any other result is handed to the ZXing parser,
     * and a scan with content loads the matching seclusion.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Parsed before the branch for every request code; the result is only used when the code
        // is not 11.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen Nationality under the "Nation" extra; a null value
            // leaves the current text unchanged.
            nationality = data.getParcelableExtra("Nation");
            if (nationality != null)
                spinnerNational.setText(nationality.getName());
        } else {
            if (result != null) {
                // A cancelled scan gives no contents and falls back to the default handling.
                if (result.getContents() == null) {
                    super.onActivityResult(requestCode, resultCode, data);
                } else {
                    getSeclusion(result.getContents());
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void getSeclusion(String contents) {
        // show loading indicator.
        showProgress();
        // escape the scanned value so it stays a JSON string literal
        String escaped = contents.replace("\\", "\\\\").replace("\"", "\\\"");
        // For a scanned value of A"1 the escape step gives A\"1, so the filter becomes
        // {"where":{"passport_no":"A\"1"}}.
        String where = "{\"where\":{\"passport_no\":\"" + escaped + "\"}}";
        // creates request object.
        GPHAPIBuilder.getEmployeeAPI().findSeclusion(localRepo.getEmployee().getToken().getToken(), where)

                // make sure that the network request have to be in IO thread.
                .subscribeOn(Schedulers.io())

                // make sure that the response of api return at main thread.
                .observeOn(AndroidSchedulers.mainThread())

                // set api calling service to handle response.
                .subscribe(new Observer<Response<Seclusion>>() {
                    @Override
                    public void onNext(Response<Seclusion> response) {
                        hideProgress();
                        // A non-2xx status shows the generic error, with no field-level message.
                        if (response.isSuccessful()) {
                            fillData(response.body());
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Puts a scanned record into the form as read-only. It expects a non-null gender, one-based
     * id_type and duration_type codes, and, for duration 2, start and end strings of at least
     * eight characters in the same form as startDate.
     */
    private void fillData(Seclusion seclusion) {
        etMobile.setEnabled(false);
        etEmail.setEnabled(false);
        etName.setEnabled(false);
        etId.setEnabled(false);
        btnEndDate.setEnabled(false);
        btnStartDate.setEnabled(false);
        cbFemale.setEnabled(false);
        cbMale.setEnabled(false);

        etEmail.setText(seclusion.getEmail());
        etId.setText(seclusion.getPassportId());
        etName.setText(seclusion.getUserName());
        etMobile.setText(seclusion.getMobile());
        // Any gender other than "male", ignoring case, ticks the female box.
        if (seclusion.getGender().equalsIgnoreCase("male")){
            cbMale.setChecked(true);
        } else {
            cbFemale.setChecked(true);
        }
        nationality = Nationality.getCurrentNation(seclusion.getNatId());
        if (nationality != null)
            spinnerNational.setText(nationality.getName());
        // Selects the spinner entry equal to the stored birth year; if the year is outside the
        // list, the spinner keeps its current choice and stays editable.
        for (int i = 0; i < ages.size(); i++) {
            if (Integer.parseInt(ages.get(i)) == seclusion.getBirth_date()) {
                spinnerBirthdate.setSelection(i);
                spinnerBirthdate.setEnabled(false);
                break;
            }
        }
        // Check-in uses the passport ID from the loaded record, not the text field, and the form
        // is not validated again.
        btnSend.setOnClickListener(v -> {
            checin(seclusion.getPassportId());
        });

        // Subtracting one reverses the plus one in sendRequest, so code 1 selects position 0.
        spinnerIdTypes.setSelection(seclusion.getId_type() - 1);
        spinnerIdTypes.setEnabled(false);
        spinnerSeclusionDuration.setSelection(seclusion.getDuration_type() - 1);
        spinnerSeclusionDuration.setEnabled(false);
        // Only duration code 2, spinner position 1, carries a date range that needs showing.
        if (seclusion.getDuration_type() == 2) {
            viewDate.setVisibility(View.VISIBLE);
            String start_date = seclusion.getStart_date();
            String end_date = seclusion.getEnd_date();
            // Characters 0 to 4 are the year, 4 to 6 the one-based month, which is lowered by one
            // for Calendar, and 6 to 8 the day; a month part of "09" becomes index 8.
            cal = new UmmalquraCalendar(Integer.parseInt(start_date.substring(0, 4)),
                    Integer.parseInt(start_date.substring(4, 6)) - 1,
                    Integer.parseInt(start_date.substring(6, 8)));
            String name = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
            // set to text
            tvStartDate.setText(nf.format(Integer.parseInt(start_date.substring(6, 8))) + " - " + name + " - " + nf.format(Integer.parseInt(start_date.substring(0, 4))));

            // cal is reused for the end date, so after a scan it holds the end date rather than
            // the start date.
            cal = new UmmalquraCalendar(Integer.parseInt(end_date.substring(0, 4)),
                    Integer.parseInt(end_date.substring(4, 6)) - 1,
                    Integer.parseInt(end_date.substring(6, 8)));
            name = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
            // set to text
            tvEndDate.setText(nf.format(Integer.parseInt(end_date.substring(6, 8))) + " - " + name + " - " + nf.format(Integer.parseInt(end_date.substring(0, 4))));
        }
    }

    /**
     * A check-in succeeds only when the status is 2xx and the body carries no error object; both
     * sendRequest and the scanned-record button end here.
     */
    private void checin(String passportNo) {
        // show loading indicator.
        showProgress();

        // creates request object.
        GPHAPIBuilder.getEmployeeAPI().checkinSeclusion(localRepo.getEmployee().getToken().getToken(), passportNo)

                // make sure that the network request have to be in IO thread.
                .subscribeOn(Schedulers.io())

                // make sure that the response of api return at main thread.
                .observeOn(AndroidSchedulers.mainThread())

                // set api calling service to handle response.
                .subscribe(new Observer<Response<Seclusion>>() {
                    @Override
                    public void onNext(Response<Seclusion> response) {
                        hideProgress();
                        if (response.isSuccessful()) {
                            // Assumes a successful response always has a body.
                            if (response.body().getError() != null) {
                                showError(response.body().getError().getMessage());
                            } else {
                                showSuccess();
                            }
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Confirms the check-in. Its button saves the ID text as the stored user's passport number,
     * closes the dialog and finishes the activity.
     */
    private void showSuccess() {
        dialog = DialogUtil.SuccessDialog(R.string.seclusion_request_checkin, R.string.text_back_to_services, this, v -> {
            User user = localRepo.getUser();
            user.setPassportNo(etId.getText().toString());
            localRepo.storeUser(user);
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // clear disposes of every pending call, so no response updates views after destruction.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected View getView() {
        return content;
    }

    /**
     * Checks every field without returning early, so all errors show together. Mobile and ID must
     * be digits only and at least 8 long: "1234567" fails on length and "12345abc" on the digit
     * check.
     */
    private boolean isValid(String name, String email, String mobile, String id) {
        boolean val = true;
        if (TextUtils.isEmpty(name)) {
            showError(etName, required);
            val = false;
        }

        if (TextUtils.isEmpty(email)) {
            showError(etEmail, required);
            val = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(etEmail, invalidEmail);
            val = false;
        }


        if (TextUtils.isEmpty(mobile)) {
            showError(etMobile, required);
            val = false;
        } else if (!mobile.matches("[0-9]+") || mobile.length() < 8) {
            showError(etMobile, invalidMobile);
            val = false;
        }

        if (TextUtils.isEmpty(id)) {
            showError(etId, required);
            val = false;
        } else if (!id.matches("[0-9]+") || id.length() < 8) {
            showError(etId, invalidId);
            val = false;
        }

        // Nationality comes from the picker, so its error is set on the TextView that opens it.
        if (nationality == null) {
            showError(spinnerNational, required);
            val = false;
        }
        return val;

    }

    private void showError(EditText et, String error) {
        et.setError(error);
    }

    private void showError(TextView et, String error) {
        et.setError(error);
    }

    /**
     * Clears errors on the text inputs and the nationality view; the date views keep theirs.
     */
    private void hideErrors() {
        etEmail.setError(null);
        etMobile.setError(null);
        etName.setError(null);
        etId.setError(null);
        spinnerNational.setError(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_scan) {
            // The scan result comes back through onActivityResult.
            new IntentIntegrator(this).initiateScan();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_end_date, R.id.btn_start_date})
    public void onDateClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_start_date: {
                // The picker opens on today's date unless a start date is already set.
                UmmalquraCalendar cal1 = new UmmalquraCalendar();
                if (cal != null)
                    cal1.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                HijriDatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                    // only the last ten days of Ramadan (zero-based month 8) are allowed
                    if (monthOfYear == 8 && dayOfMonth >= 20 && dayOfMonth <= 30) {
                        // UmmalquraCalendar takes the zero-based month that the picker returns.
                        cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
                        // Locale.US keeps the stored digits ASCII, whatever the display language.
                        startDate = cal.get(Calendar.YEAR) + String.format(Locale.US, "%02d", (cal.get(Calendar.MONTH) + 1)) + String.format(Locale.US, "%02d", cal.get(Calendar.DAY_OF_MONTH));
                        String name = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
                        // set to text
                        tvStartDate.setText(nf.format(dayOfMonth) + " - " + name + " - " + nf.format(year));
                        tvStartDate.setError(null);
                        // A start later than the current end clears endcal, which alone stops
                        // sendRequest from sending the old endDate.
                        if (endcal != null && cal.after(endcal)) {
                            endcal = null;
                            tvEndDate.setText("");
                        }
                    } else {
                        showError(ramdanError);
                    }
                }, cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH), cal1.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "HijriDatePickerDialog");
            }
            break;
            case R.id.btn_end_date: {
                // The picker opens on today's date unless an end date is already set.
                UmmalquraCalendar cal2 = new UmmalquraCalendar();
                if (endcal != null)
                    cal2.set(endcal.get(Calendar.YEAR), endcal.get(Calendar.MONTH), endcal.get(Calendar.DAY_OF_MONTH));
                HijriDatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {

                    // only the last ten days of Ramadan (zero-based month 8) are allowed
                    if (monthOfYear == 8 && dayOfMonth >= 20 && dayOfMonth <= 30) {
                        endcal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
                        // Formatted the same way as startDate.
                        endDate = endcal.get(Calendar.YEAR) + String.format(Locale.US, "%02d", (endcal.get(Calendar.MONTH) + 1)) + String.format(Locale.US, "%02d", endcal.get(Calendar.DAY_OF_MONTH));
                        String name = endcal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
                        // set to text
                        tvEndDate.setText(nf.format(dayOfMonth) + " - " + name + " - " + nf.format(year));
                        tvEndDate.setError(null);
                        // An end equal to the start is allowed; only an end before the start is
                        // cleared and marked with an error.
                        if (cal != null && cal.after(endcal)) {
                            endcal = null;
                            tvEndDate.setText("");
                            tvEndDate.setError(getString(R.string.error_date_befor));
                        }
                    } else {
                        showError(ramdanError);
                    }
                }, cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2.get(Calendar.DAY_OF_MONTH)).show(getFragmentManager(), "HijriDatePickerDialog");
            }
            break;
        }
    }

    /**
     * Position 0 is the duration without dates, so the date row is hidden and all four date fields
     * are reset. Any other position only shows the row; existing dates are kept.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            viewDate.setVisibility(View.GONE);
            tvStartDate.setText("");
            tvEndDate.setText("");
            startDate = null;
            endDate = null;
            cal = null;
            endcal = null;
        } else {
            viewDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public String screenName() {
        // Returns an empty screen name to the base class.
        return "";
    }
}
