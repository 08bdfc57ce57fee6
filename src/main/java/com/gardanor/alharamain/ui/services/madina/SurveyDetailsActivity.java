/*
 * Collects survey details (age, education, gender, nationality, country, origin, time, a Hijri
 * date, duration, and optional mobile and email), checks them, and hands them to
 * QuestionnaireActivity as one Questionnaire. Nationality and country come back from
 * NationsListActivity through onActivityResult, and the date comes from a Hijri picker through
 * onDateSet. All three stay null until set, and isValid refuses to pass while any is missing. The
 * save click clears old errors, validates, and only on success builds and sends the Questionnaire.
 * A logged-in user's stored profile prefills the form, and a FinishEvent posted on EventBus closes
 * the screen.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.events.FinishEvent;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.Questionnaire;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.content.NationsListActivity;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnDateSetListener so the Hijri picker opened from the date button reports back to
 * onDateSet on this activity.
 */
public class SurveyDetailsActivity extends BaseActivity implements HijriDatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.et_age) EditText etAge;
    @BindView(R.id.spinner_education) Spinner spinnerEducation;
    @BindView(R.id.cb_male) AppCompatCheckBox cbMale;
    @BindView(R.id.cb_female) AppCompatCheckBox cbFemale;
    @BindView(R.id.spinner_national) TextView spinnerNational;
    @BindView(R.id.spinner_country) TextView spinnerCountry;
    @BindView(R.id.spinner_time) Spinner spinnerTime;
    @BindView(R.id.spinner_me) Spinner spinnerMe;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.et_duration) EditText etDuration;
    @BindView(R.id.spinner_from) Spinner spinnerFrom;
    @BindView(R.id.et_mobile) EditText etMobile;
    @BindView(R.id.email) EditText etEmail;
    @BindView(R.id.content) LinearLayout content;

    @BindArray(R.array.education) String[] educationStrings;
    @BindArray(R.array.come_form) String[] comeFromString;
    @BindArray(R.array.time) String[] times;
    @BindArray(R.array.me) String[] me;
    @BindString(R.string.required) String required;
    @BindString(R.string.error_invalid_email) String invalidEmail;
    @BindString(R.string.error_invalid_password) String invalidPassword;
    @BindString(R.string.error_invalid_mobile) String invalidMobile;
    @BindString(R.string.error_invalid) String invalid;
    @BindString(R.string.error_invalid_days) String invalidDays;
    /**
     * Set from NationsListActivity results or from the stored user; null means not chosen, which
     * isValid reports as required.
     */
    private Nationality nationality;
    private Nationality country;
    /**
     * Holds the picked date as an UmmalquraCalendar, so its YEAR, MONTH and DATE fields are Hijri
     * values; null until the first onDateSet.
     */
    private Calendar cal;
    private LocalRepo localRepo;
    /**
     * cal.getTime() yields an instant, so this prints it in the formatter's own Gregorian calendar
     * and default zone, not in Hijri numbers; the trailing Z is quoted literal text.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_details);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; while registered, EventBus holds this activity
        // and delivers FinishEvent to onFinishedSurvey.
        EventBus.getDefault().register(this);
        localRepo = new LocalRepoImpl(this);
        // The "tittle" extra is read here for the toolbar and passed on unchanged to
        // QuestionnaireActivity under the same key.
        toolbar.setTitle(getIntent().getStringExtra("tittle"));
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
        // Adapters are attached here so the selected positions read at save time index the
        // resource arrays in their declared order.
        getSpinner();
        // Prefill happens only for a logged-in user; otherwise every field starts empty.
        if (localRepo.isUserLogin())
            fillData(localRepo.getUser());
        // request code 11 picks the nationality, 12 the country
        spinnerNational.setOnClickListener(view -> startActivityForResult(new Intent(this, NationsListActivity.class),11));
        spinnerCountry.setOnClickListener(view -> startActivityForResult(new Intent(this, NationsListActivity.class),12));
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override protected View getView() {
        return content;
    }

    @OnClick({R.id.btn_add_date, R.id.btn_save, R.id.cb_female, R.id.cb_male}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_date:
                UmmalquraCalendar calendar = new UmmalquraCalendar();
                // Reopens the picker on the date chosen earlier; without a prior choice it opens
                // on today's Hijri date.
                if (cal!=null)calendar.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                HijriDatePickerDialog hijriDatePickerDialog = HijriDatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                hijriDatePickerDialog.show(getFragmentManager(), "HijriDatePickerDialog");
                break;
            case R.id.btn_save:
                // Clearing first means only the errors from this attempt are shown, not leftovers
                // from an earlier one.
                hideErrors();
                hideInputType();
                String me = (String) spinnerMe.getSelectedItem();
                String email = etEmail.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String duration = etDuration.getText().toString().trim();
                String age = etAge.getText().toString().trim();
                if (isValid(email, mobile, duration, age))
                    navigateToQuestions(email, mobile, duration, age);
                break;
            // The two boxes act as a pair: a click checks the clicked one and unchecks the other,
            // and clicking a checked box keeps it checked. With neither checked,
            // navigateToQuestions sends "female".
            case R.id.cb_female:
                cbFemale.setChecked(true);
                cbMale.setChecked(false);
                break;
            case R.id.cb_male:
                cbFemale.setChecked(false);
                cbMale.setChecked(true);
                break;
        }
    }

    /**
     * Call this only after isValid passed, which guarantees non-null nationality, country and cal
     * and an age and duration of one to nine digits, which fit an int. The origin position is sent
     * 1-based (first item becomes 1), while education, time and the last spinner are sent 0-based.
     * An empty mobile or email is sent as null, and the id extra defaults to 1.
     */
    private void navigateToQuestions(String email, String mobile, String duration, String age) {
        Questionnaire questionnaire;
        questionnaire = new Questionnaire(Integer.parseInt(age), spinnerEducation.getSelectedItemPosition(), nationality.getSource_id(), country.getSource_id(),
                spinnerFrom.getSelectedItemPosition() + 1, spinnerTime.getSelectedItemPosition(), formatter.format(cal.getTime()), Integer.parseInt(duration),
                cbMale.isChecked() ? "male" : "female", !TextUtils.isEmpty(mobile) ? mobile : null, !TextUtils.isEmpty(email) ? email : null, getIntent().getIntExtra("id", 1), spinnerMe.getSelectedItemPosition());
        Intent intent = new Intent(this, QuestionnaireActivity.class);
        intent.putExtra("Questionnaire", questionnaire);
        intent.putExtra("tittle", getIntent().getStringExtra("tittle"));
        startActivity(intent);
    }

    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show errors at
     * once. Email and mobile are optional and checked only when non-empty; the rest are required.
     */
    private boolean isValid(String email, String mobile, String duration, String age) {
        boolean valid = true;
        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(etEmail, invalidEmail);
            valid = false;
        }
        // Digits only and at least eight of them: "12345678" passes, while "1234567" and
        // "+96650000000" both fail.
        if (!TextUtils.isEmpty(mobile) && (!mobile.matches("[0-9]+") || mobile.length() < 8)) {
            showError(etMobile, invalidMobile);
            valid = false;
        }
        if (TextUtils.isEmpty(duration)) {
            showError(etDuration, required);
            valid = false;
        } else if (!duration.matches("[0-9]{1,9}")) {
            showError(etDuration, invalid);
            valid = false;
        }else if (duration.equals("0")) {
            showError(etDuration, invalidDays);
            valid = false;
        }
        if (TextUtils.isEmpty(age)) {
            showError(etAge, required);
            valid = false;
        } else if (!age.matches("[0-9]{1,9}")) {
            showError(etAge, invalid);
            valid = false;
        }
        if (cal == null) {
            // The date view is a TextView, so its error is set directly.
            tvDate.setError(required);
            valid = false;
        }
        if (nationality == null) {
            showError(spinnerNational, required);
            valid = false;
        }
        if (country == null) {
            showError(spinnerCountry, required);
            valid = false;
        }
        return valid;
    }

    /**
     * Each spinner gets a plain adapter over its bound string array; the dropdown layout only
     * changes how the open list looks.
     */
    void getSpinner() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, comeFromString);
        ArrayAdapter<String> education = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, educationStrings);
        ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, times);
        ArrayAdapter<String> meAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, me);
        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        education.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        timeAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
        meAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinnerFrom.setAdapter(dataAdapter);
        spinnerEducation.setAdapter(education);
        spinnerTime.setAdapter(timeAdapter);
        spinnerMe.setAdapter(meAdapter);
    }

    /**
     * Both overloads just set the view's error; the EditText one is chosen for EditText arguments.
     */
    private void showError(EditText textView, String errorMessage) {
        textView.setError(errorMessage);
    }

    private void showError(TextView textView, String errorMessage) {
        textView.setError(errorMessage);
    }

    /**
     * A null user leaves the form empty. A "female" gender, in any case, is applied through
     * callOnClick, which runs the same path as a tap; any other value leaves both boxes unchecked.
     * A nat id of 0 counts as unset; otherwise nationality and country are both looked up from
     * that one id.
     */
    private void fillData(User user) {
        if (user != null) {
            if (user.getEmail() != null)
                etEmail.setText(user.getEmail());
            if (user.getMobile() != null)
                etMobile.setText(user.getMobile());
            if (user.getGender() != null) if (user.getGender().equalsIgnoreCase("female")) cbFemale.callOnClick();
            if (user.getNat_id() != 0) {
                nationality = Nationality.getCurrentNation(user.getNat_id());
                country = Nationality.getCurrentNation(user.getNat_id());
                if (nationality != null) spinnerNational.setText(nationality.getName());
                if (nationality != null) spinnerCountry.setText(country.getName());
            }
        }
    }

    /**
     * Clears the same views that isValid can flag, so each attempt starts without errors.
     */
    private void hideErrors() {
        etEmail.setError(null);
        etAge.setError(null);
        etMobile.setError(null);
        etDuration.setError(null);
        tvDate.setError(null);
        spinnerCountry.setError(null);
        spinnerNational.setError(null);
    }

    @Override public String screenName() {
        return "survey screen";
    }

    /**
     * Builds cal from the picker's Hijri fields and shows "day - month name - year". Numbers use
     * the app language with grouping off, so year 1445 shows as "1445", not "1,445"; day 5 gives
     * "5 - " then the month name.
     */
    @Override public void onDateSet(HijriDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        NumberFormat format = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode()));
        format.setGroupingUsed(false);
        cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
        String locale = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
        String month = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(locale));
        tvDate.setText(format.format(dayOfMonth)+" - "+month+" - "+format.format((year)));
        // A picked date removes any earlier required error on the date.
        tvDate.setError(null);
    }

    /**
     * Runs on EventBus delivery; closing here lets a finished survey clear this screen from the
     * back stack.
     */
    @Subscribe public void onFinishedSurvey(FinishEvent finishEvent) {
        finish();
    }

    /**
     * Cancelled or other results are ignored, so an earlier choice stays in place.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11 && resultCode == RESULT_OK) {
            nationality = data.<Nationality>getParcelableExtra("Nation");
            if (nationality != null) spinnerNational.setText(nationality.getName());
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            country = data.<Nationality>getParcelableExtra("Nation");
            spinnerCountry.setText(country.getName());
        }
    }

}
