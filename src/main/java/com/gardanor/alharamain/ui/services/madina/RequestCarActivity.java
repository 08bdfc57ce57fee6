/*
 * Collects a car request: name, ID number, mobile, age, a Hijri date and a nationality, then posts
 * them to the visitor API. Text fields are prefilled from the stored user when logged in. The
 * nationality comes from a list screen started for result, and the date from a Hijri picker that
 * stores an Umm al-Qura calendar in a field. On send, isValid marks every bad field at once, and
 * only a fully valid form reaches sendRequest. A successful reply shows a dialog with the request
 * id; its button saves the entered ID as the user's passport number and closes the screen.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.request.CarRequest;
import com.gardanor.alharamain.data.api.response.CarResponse;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.content.NationsListActivity;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class RequestCarActivity extends BaseActivity implements HijriDatePickerDialog.OnDateSetListener {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.spinner_national)
    TextView spinnerNational;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindString(R.string.request_car_format)
    String requestCarFormat;
    @BindString(R.string.required)
    String required;
    @BindString(R.string.error_invalid)
    String invalid;
    @BindString(R.string.error_invalid_mobile)
    String invalidMobile;
    @BindString(R.string.error_invalid_id)
    String invalidId;
    private Dialog dialog;
    /**
     * Set by fillData from the stored user's nationality id or by onActivityResult from the list
     * screen; null means none chosen, and isValid then blocks sending.
     */
    private Nationality nationality;
    private String dialogTittle;
    /**
     * Holds the picked Hijri date; it stays null until onDateSet runs, which isValid treats as
     * missing.
     */
    private Calendar cal;
    private LocalRepo localRepo;
    /**
     * Collects the send subscription; onDestroy clears it so the reply cannot reach a destroyed
     * screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.content)
    LinearLayout content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_car);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        toolbar.setTitle(R.string.text_service_car);
        updateToolbar(toolbar);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        // Prefill needs both the login flag and a stored user.
        if (localRepo.isUserLogin() && localRepo.getUser() != null) {
            fillData(localRepo.getUser());
        }
        // Request code 11 must match the check in onActivityResult.
        spinnerNational.setOnClickListener(v -> startActivityForResult(new Intent(this, NationsListActivity.class), 11));
    }

    private void sendRequest(String name, String mobile, String id, String age) {
        showProgress();

        // isValid has already ensured nationality and cal are set. The date is sent as year, month
        // and day from the Umm al-Qura fields, with the 0-based month shifted up. For example,
        // year 1445, month index 8 and day 5 give "14450905". Age holds one to nine digits, so it
        // fits an int.
        CarRequest request = new CarRequest(name, id, mobile, nationality.getSource_id(), cal.get(Calendar.YEAR) + String.format(Locale.US, "%02d", (cal.get(Calendar.MONTH) + 1)) + String.format(Locale.US, "%02d", cal.get(Calendar.DAY_OF_MONTH)), Integer.parseInt(age));
        // The token comes from the stored user, so sending assumes a logged-in user.
        disposables.add(GPHAPIBuilder.getVisitorAPI()
                .carRequest(localRepo.getUser().getToken().getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CarResponse>() {
                    @Override
                    public void onNext(CarResponse response) {
                        // Progress is hidden in every callback, so it goes away whether or not the
                        // reply carries an error.
                        hideProgress();
                        if (response.getError() != null)
                            showError(response.getError().getMessage());
                        else {
                            analyticsFactory.onServiceSuccess("Wheelchair request", String.valueOf(response.getStatus().getRequestId()));
                            // The request id is put into the localized format string to make the
                            // dialog's title.
                            dialogTittle = String.format(requestCarFormat, response.getStatus().getRequestId());
                            // A new dialog is made for each success. Its button makes the ID
                            // field's current text the stored user's passport number, so fillData
                            // offers it next time, then closes the screen.
                            dialog = DialogUtil.SuccessDialog(dialogTittle, R.string.text_back, RequestCarActivity.this, v -> {
                                User user =  localRepo.getUser();
                                user.setPassportNo(etId.getText().toString());
                                localRepo.storeUser(user);
                                dialog.dismiss();
                                finish();
                            });

                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Failures show the throwable's localized message.
                        showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @OnClick({R.id.btn_add_date, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_date:

                // The picker opens on today's Hijri date, or on the date picked earlier when there
                // is one.
                Calendar now = new UmmalquraCalendar();
                if (cal != null)
                    now.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                HijriDatePickerDialog hijriDatePickerDialog = HijriDatePickerDialog.newInstance(
                        this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                hijriDatePickerDialog.show(getFragmentManager(), "HijriDatePickerDialog");
                break;
            case R.id.btn_send:
                // Old errors are cleared first so only this attempt's problems stay marked.
                hideErrors();
                hideInputType();
                String name = etName.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String id = etId.getText().toString().trim();
                String age = etAge.getText().toString().trim();
                // Values are trimmed before both checking and sending.
                if (isValid(name, mobile, id, age)) {
                    sendRequest(name, mobile, id, age);
                }
                break;
        }
    }

    @Override
    public void onDateSet(HijriDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Digits are written in the app language's number format with grouping off, so year 1445
        // shows as 1445 and not 1,445.
        NumberFormat format = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode()));
        format.setGroupingUsed(false);
        // The picker is given and returns months in Calendar's 0-based form, so monthOfYear goes
        // straight in.
        cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
        String lan = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
        Locale loc = new Locale(lan);
        // The month name is the calendar's long Hijri month name in the locale from
        // Utils.getLocal.
        String m = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, loc);

        tvDate.setText(format.format(dayOfMonth) + " - " + m + " - " + format.format(year));
        // Picking a date clears the missing-date mark right away.
        tvDate.setError(null);
    }

    @Override
    protected View getView() {
        return content;
    }

    /**
     * Checks every field instead of stopping at the first failure, so each bad field gets its own
     * error mark; returns true only when none failed.
     */
    private boolean isValid(String name, String mobile, String id, String age) {
        boolean isValid = true;

        if (TextUtils.isEmpty(name)) {
            showError(etName, required);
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
        if (TextUtils.isEmpty(age)) {
            showError(etAge, required);
            isValid = false;
        } else if (!age.matches("[0-9]{1,9}")) {
            showError(etAge, invalid);
            isValid = false;
        }

        if (cal == null) {
            tvDate.setError(required);
            isValid = false;
        }
        if (nationality == null) {
            // The nationality field is a TextView, so the TextView overload is used.
            showError(spinnerNational, required);
            isValid = false;
        }
        return isValid;
    }

    private void fillData(User user) {
        if (user != null) {
            if (user.getFull_name() != null)
                etName.setText(user.getFull_name());
            if (user.getMobile() != null)
                etMobile.setText(user.getMobile());
            if (user.getPassportNo() != null)
                etId.setText(user.getPassportNo());
            // A nationality id of 0 is treated as unset; when getCurrentNation returns null the
            // field stays blank.
            if (user.getNat_id() != 0) {
                nationality = Nationality.getCurrentNation(user.getNat_id());
                if (nationality != null) {
                    spinnerNational.setText(nationality.getName());
                }
            }
        }
    }

    private void showError(EditText editText, String error) {
        editText.setError(error);
    }

    private void showError(TextView textView, String error) {
        textView.setError(error);
    }

    /**
     * Clears the marks on all six validated fields.
     */
    private void hideErrors() {
        etMobile.setError(null);
        etName.setError(null);
        etAge.setError(null);
        etId.setError(null);
        tvDate.setError(null);
        spinnerNational.setError(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other results, including a cancelled pick, keep the earlier nationality.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            nationality = data.getParcelableExtra("Nation");
            if (nationality != null)
                spinnerNational.setText(nationality.getName());

        }

    }

    @Override
    public void onBackPressed() {
        // The toolbar back action also routes here, so it is logged as a cancelled request;
        // closing from the success dialog is not.
        super.onBackPressed();
        analyticsFactory.onServiceCanceled("Wheelchair request");
    }

    @Override
    public String screenName() {
        return "Wheelchair request screen";
    }
}
