/*
 * Runs the form for an I'itikaf request. It prefills personal data from the stored user and takes
 * nationality from a separate list screen, gender from two checkboxes, and ID type, duration and
 * birth year from spinners. It also takes start and end dates from a Hijri date picker, and these
 * are required only when a duration other than the first is chosen. Pressing send clears old
 * errors and checks every field at once. If all checks pass, it posts a Seclusion through the
 * employee API, with the work on an IO thread and the results on the main thread. On success a
 * dialog stores the entered ID on the user and moves to SeclusionListActivity, and a Logout event
 * closes the screen at any time.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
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
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.response.SeclusionResponse;
import com.gardanor.alharamain.data.events.Logout;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.Seclusion;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.auth.LoginActivity;
import com.gardanor.alharamain.ui.content.NationsListActivity;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RequestSeclusionActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

  @BindString(R.string.error_invalid_mobile)
  String invalidMobile;

  @BindString(R.string.error_invalid_id)
  String invalidId;

  @BindString(R.string.required)
  String required;

  @BindString(R.string.error_invalid_email)
  String invalidEmail;

  @BindView(R.id.tv_start_date)
  TextView tvStartDate;

  @BindView(R.id.tv_end_date)
  TextView tvEndDate;

  @BindView(R.id.view_date)
  LinearLayout viewDate;

  @BindView(R.id.spinner_seclusion_duration)
  Spinner spinnerSeclusionDuration;

  @BindView(R.id.spinner_id_types)
  Spinner spinnerIdTypes;

  @BindArray(R.array.id_type)
  String[] idTypes;

  @BindArray(R.array.duration)
  String[] durations;

  @BindView(R.id.spinner_birthdate)
  Spinner spinnerBirthdate;

  @BindView(R.id.cb_male)
  AppCompatCheckBox cbMale;

  @BindView(R.id.cb_female)
  AppCompatCheckBox cbFemale;

  @BindView(R.id.content)
  LinearLayout content;

  @BindView(R.id.spinner_national)
  TextView spinnerNational;

  @BindView(R.id.et_mobile)
  EditText etMobile;

  @BindView(R.id.et_id)
  EditText etId;

  @BindString(R.string.error_ramdan)
  String ramdanError;

  @BindView(R.id.et_email)
  EditText etEmail;

  @BindView(R.id.et_name)
  EditText etName;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Set from the stored user or from the list screen's result; while it is null, isValid reports
   * nationality as missing.
   */
  private Nationality nationality;
  private LocalRepo localRepo;
  /**
   * The chosen start and end dates; null means none is chosen, and sendRequest sends a date string
   * only when its calendar is set.
   */
  private Calendar cal, endcal;
  /**
   * Dates as year, month and day digit strings, e.g. day 25 of zero-based month 8 in year 1440
   * becomes 14400925.
   */
  private String startDate, endDate;
  /**
   * Language code used for month names; onCreate maps Urdu to Arabic here.
   */
  private String local;
  private NumberFormat nf;
  private Dialog dialog;
  /**
   * Handle of the pending send request, kept so onDestroy can dispose it.
   */
  private Disposable disposable;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_request_seclusion);
    ButterKnife.bind(this);
    localRepo = new LocalRepoImpl(this);
    updateToolbar(toolbar);
    toolbar.setTitle(R.string.text_service_seclusion);
    // Clicks on the toolbar's first child go through onBackPressed, so they are counted as a
    // cancellation just like the back key.
    toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
    // Registered here and unregistered in onDestroy, so onLogout receives events only while the
    // screen exists.
    EventBus.getDefault().register(this);

    // Month names for Urdu come from the Arabic locale; every other language uses its own code,
    // lowercased.
    if (LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase().equalsIgnoreCase("ur")) {
      local = "ar";
    } else {
      local = LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase();
    }

    nf = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getApplicationContext())
      .getLanguage()
      .getCode()));
    // Day and year numbers are formatted for the app language's locale, with grouping off so a
    // year like 1440 prints without a separator.
    nf.setGroupingUsed(false);

    initSpinners();
    initAgeSpinner();
    // Without a logged-in user, the login screen is opened on top, and this form stays behind it
    // without prefilled data.
    if (localRepo.getUser() != null && localRepo.isUserLogin()) {
      fillData(localRepo.getUser());
    } else {
      Intent intent = new Intent(RequestSeclusionActivity.this, LoginActivity.class);
      intent.putExtra("type", "user");
      intent.putExtra("skip",false);
      startActivity(intent);
    }

    spinnerNational.setOnClickListener(v -> {
      Intent intent = new Intent(RequestSeclusionActivity.this, NationsListActivity.class);
      // Request code 11 must match the check in onActivityResult.
      startActivityForResult(intent, 11);
    });
  }

  /**
   * Both spinners show their string arrays in resource order, and their positions are later sent
   * as 1-based codes. Only the duration spinner reports selections to this activity, which shows
   * or hides the date section.
   */
  private void initSpinners() {
    ArrayAdapter<String> idAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, idTypes);
    ArrayAdapter<String> durAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, durations);
    idAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    durAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerIdTypes.setAdapter(idAdapter);
    spinnerSeclusionDuration.setAdapter(durAdapter);
    spinnerSeclusionDuration.setOnItemSelectedListener(this);
  }

  private void initAgeSpinner() {
    List<String> years = new ArrayList<>();
    // Years 1360 through 1439 inclusive, 80 entries, with the first selected until the visitor
    // picks another.
    for (int i = 1360; i <= 1439; i++) {
      years.add(String.valueOf(i));
    }

    ArrayAdapter<String> ageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, years);
    ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerBirthdate.setAdapter(ageAdapter);
  }

  @OnClick({R.id.btn_send, R.id.cb_male, R.id.cb_female})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The two checkboxes act as a single choice: each click forces its own box on and the other
      // off, so clicking a box that is already checked leaves it checked.
      case R.id.cb_male:
        cbFemale.setChecked(false);
        cbMale.setChecked(true);
        break;
      case R.id.cb_female:
        cbFemale.setChecked(true);
        cbMale.setChecked(false);
        break;
      case R.id.btn_send:
        // Earlier errors are cleared so only the failures of this attempt are shown.
        hideErrors();
        hideInputType();
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String id = etId.getText().toString().trim();
        if (isValid(name, email, mobile, id)) sendRequest(name, email, mobile, id);
        break;
    }
  }

  private void sendRequest(String name, String email, String mobile, String id) {
    showProgress();
    Seclusion seclusion;

    // Spinner positions become 1-based codes, e.g. the first duration is sent as 1. The birth year
    // is parsed from the selected text, which holds only digits. nationality cannot be null here
    // because isValid rejects a missing one. Gender is male only when that box is checked,
    // otherwise female.
    seclusion = new Seclusion(
      id, name, nationality.getSource_id(), mobile, cbMale.isChecked() ? "male" : "female",
      email, spinnerIdTypes.getSelectedItemPosition() + 1, spinnerSeclusionDuration.getSelectedItemPosition() + 1,
      Integer.parseInt(String.valueOf(spinnerBirthdate.getSelectedItem())),
      cal != null ? startDate : null, endcal != null ? endDate : null);

    // The stored user's token authorizes the call; callbacks run on the main thread so they can
    // update views.
    GPHAPIBuilder.getEmployeeAPI().requestSeclusion(localRepo.getUser().getToken().getToken(), seclusion)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<SeclusionResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
          disposable = d;
        }

        @Override
        public void onNext(SeclusionResponse response) {
          hideProgress();
          // The server can answer with an error object instead of a status; its message is shown
          // and the form stays open for another try.
          if (response.getError() != null) {
            showError(response.getError().getMessage());
          } else {
            analyticsFactory.onServiceSuccess("I'itikaf request", String.valueOf(response.getStatus()
              .getRequestId()));
            // The dialog field must be set before the button lambda runs, since the lambda
            // dismisses the dialog through that field.
            dialog = DialogUtil.SuccessDialog(getString(R.string.sec_message), R.string.text_back_to_services,
              RequestSeclusionActivity.this, view1 -> {
                User user = localRepo.getUser();
                // Saves the ID as the user's passport number so fillData prefills it next time.
                user.setPassportNo(etId.getText().toString());
                localRepo.storeUser(user);
                dialog.dismiss();
                // The visitor's requests, each with its barcode, follow a sent request.
                startActivity(new Intent(RequestSeclusionActivity.this, SeclusionListActivity.class));
                finish();
              });
            dialog.show();
          }
        }

        @Override
        public void onError(Throwable e) {
          hideProgress();
          // Every failure, of any kind, is reported as no connection.
          showNoConnection();
        }

        @Override
        public void onComplete() {
          hideProgress();
        }
      });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    analyticsFactory.onServiceCanceled("I'itikaf request");
  }

  @Override
  protected View getView() {
    return content;
  }

  /**
   * Runs every check without stopping at the first failure, so each invalid field gets its own
   * error in one pass. Mobile and ID must be digits only and at least 8 long, e.g. 1234567 fails
   * on length and 12345678a fails on the pattern.
   */
  private boolean isValid(String name, String email, String mobile, String id) {

    boolean isValid = true;

    if (TextUtils.isEmpty(name)) {
      showError(etName, required);
      isValid = false;
    }

    if (TextUtils.isEmpty(email)) {
      showError(etEmail, required);
      isValid = false;
    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      showError(etEmail, invalidEmail);
      isValid = false;
    }

    if (TextUtils.isEmpty(mobile)) {
      showError(etMobile, required);
      isValid = false;
    } else if (!mobile.matches("[0-9]+") || mobile.length() < 8) {
      showError(etMobile, invalidMobile);
      isValid = false;
    }

    if (TextUtils.isEmpty(id)) {
      showError(etId, required);
      isValid = false;
    } else if (!id.matches("[0-9]+") || id.length() < 8) {
      showError(etId, invalidId);
      isValid = false;
    }

    // Dates are required only while the date section is visible, that is, while a duration other
    // than the first is selected.
    if (viewDate.getVisibility() == View.VISIBLE) {
      if (cal == null) {
        tvStartDate.setError(required);
        isValid = false;
      }
      if (endcal == null) {
        tvEndDate.setError(required);
        isValid = false;
      }
    }

    // The nationality object decides this check, not the text shown in the view.
    if (nationality == null) {
      showError(spinnerNational, required);
      isValid = false;
    }
    return isValid;
  }

  private void showError(EditText errorField, String message) {
    errorField.setError(message);
  }

  private void showError(TextView errorField, String message) {
    errorField.setError(message);
  }

  /**
   * Copies each non-null user value into the form; a null value leaves its field as it is.
   */
  private void fillData(User user) {
    if (user != null) {
      if (user.getEmail() != null) etEmail.setText(user.getEmail());
      if (user.getFull_name() != null) etName.setText(user.getFull_name());
      if (user.getMobile() != null) etMobile.setText(user.getMobile());
      if (user.getPassportNo() != null) etId.setText(user.getPassportNo());

      if (user.getGender() != null && user.getGender().equalsIgnoreCase("female")) {
        // callOnClick runs the bound click handler, so the female box is checked and the male box
        // is cleared the same way a tap would do it.
        cbFemale.callOnClick();
      }

      // A nationality id of 0 is skipped, and an id that getCurrentNation does not resolve leaves
      // nationality null and the view empty.
      if (user.getNat_id() != 0) {
        nationality = Nationality.getCurrentNation(user.getNat_id());
        if (nationality != null) spinnerNational.setText(nationality.getName());
      }
    }
  }

  /**
   * Clears the errors on the four text fields and the nationality view before a new check.
   */
  private void hideErrors() {
    etEmail.setError(null);
    etMobile.setError(null);
    etName.setError(null);
    etId.setError(null);
    spinnerNational.setError(null);
  }

  @OnClick({R.id.btn_end_date, R.id.btn_start_date})
  public void onDateClicked(View view) {
    UmmalquraCalendar now;

    switch (view.getId()) {
      case R.id.btn_end_date:
        // The picker opens on the chosen end date if there is one, otherwise on today's Umm
        // al-Qura date.
        now = new UmmalquraCalendar();

        if (endcal != null) now.set(endcal.get(Calendar.YEAR), endcal.get(Calendar.MONTH),
          endcal.get(Calendar.DAY_OF_MONTH));

        HijriDatePickerDialog.newInstance((dialog, year, month, day) -> {

          // Only days 20-30 of Ramadan (zero-based month 8) are accepted
          if (month == 8 && (day >= 20 && day <= 30)) {
            endcal = new UmmalquraCalendar(year, month, day);
            endDate = endcal.get(Calendar.YEAR) +
              String.format(Locale.US, "%02d", endcal.get(Calendar.MONTH) + 1) +
              String.format(Locale.US, "%02d", endcal.get(Calendar.DAY_OF_MONTH));
            String monthName = endcal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
            tvEndDate.setText(nf.format(day) + " - " + monthName + " - " +
              nf.format(year));
            tvEndDate.setError(null);
            // A start date later than the new end date rejects the end date: clearing endcal also
            // stops sendRequest from sending endDate, and an ordering error is shown.
            if (cal != null) {
              if (cal.after(endcal)) {
                endcal = null;
                tvEndDate.setText("");
                tvEndDate.setError(getString(R.string.error_date_befor));
              }
            }
          } else {
            // A day outside the accepted range leaves the previous choice unchanged and only shows
            // an error.
            showError(ramdanError);
          }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
          .show(getFragmentManager(), "HijriDatePickerDialog");
        break;
      case R.id.btn_start_date:
        now = new UmmalquraCalendar();

        if (cal != null) now.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        HijriDatePickerDialog.newInstance((dialog, year, month, day) -> {
          // Only days 20-30 of Ramadan (zero-based month 8) are accepted
          if (month == 8 && (day >= 20 && day <= 30)) {
            cal = new UmmalquraCalendar(year, month, day);
            startDate = cal.get(Calendar.YEAR) +
              String.format(Locale.US, "%02d", cal.get(Calendar.MONTH) + 1) +
              String.format(Locale.US, "%02d", cal.get(Calendar.DAY_OF_MONTH));
            String monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
            tvStartDate.setText(nf.format(day) + " - " + monthName + " - " +
              nf.format(year));
            tvStartDate.setError(null);
            // Moving the start past the current end clears the end date without an error message,
            // so the visitor must pick the end date again.
            if (endcal != null) {
              if (cal.after(endcal)) {
                endcal = null;
                tvEndDate.setText("");
              }
            }
          } else {
            showError(ramdanError);
          }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
          .show(getFragmentManager(), "HijriDatePickerDialog");
        break;
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // Position 0 hides the date section and forgets both dates, so no dates are checked or sent;
    // any other position shows the section.
    if (i == 0) {
      viewDate.setVisibility(View.GONE);
      tvStartDate.setText("");
      tvEndDate.setText("");
      startDate = null;
      endDate = null;
      cal = null;
      endcal = null;
    } else viewDate.setVisibility(View.VISIBLE);
  }

  @Override
  public void onNothingSelected(AdapterView<?> adapterView) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for request code 11 replaces the nationality; a cancelled list
    // screen keeps the current one.
    if (requestCode == 11 && resultCode == RESULT_OK) {
      nationality = data.getParcelableExtra("Nation");
      if (nationality != null) spinnerNational.setText(nationality.getName());
    }
  }

  @Subscribe
  public void onLogout(Logout logout) {
    // A posted Logout event closes this form.
    finish();
  }

  @Override
  protected void onDestroy() {
    // Disposing first keeps a pending request from calling back into the destroyed activity.
    if (disposable != null) disposable.dispose();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public String screenName() {
    return "I'itikaf request screen";
  }
}
