/*
 * Lets an employee request a vacation against one of two balances fetched from the employee API on
 * creation. The user picks a type, a Hijri start date from a picker and a duration in days. Typing
 * is debounced by 300 ms, and whenever both a start date and a valid duration exist the screen
 * shows the last vacation day and the balance that would remain. Changing the type clears the
 * date, duration and both derived values. On send the input is checked against the selected
 * balance and a Vacation is posted with the employee token, ending in a success dialog, the
 * server's error message or a no-connection message.
 */
package com.gardanor.alharamain.ui.employment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.response.EmployeeVacationResponse;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.data.models.Vacation;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.TextDebouncer;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

/**
 * The activity is its own listener for debounced duration text, the Hijri date picker and the
 * vacation type spinner.
 */
public class EmployeeVacationActivity extends BaseActivity implements TextDebouncer.Listener, HijriDatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tv_employee_id)
    TextView tvEmployeeId;
    @BindView(R.id.tv_employee_name)
    TextView tvEmployeeName;
    @BindView(R.id.tv_today_date)
    TextView tvTodayDate;
    @BindView(R.id.tv_new_vacation)
    TextView tvNewVacation;
    @BindView(R.id.tv_old_vacations)
    TextView tvOldVacations;
    @BindView(R.id.spinner_type)
    Spinner spinnerType;
    @BindView(R.id.spinner_type1)
    Spinner spinnerType1;
    @BindView(R.id.et_duration)
    EditText etDuration;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_tv_end_date)
    TextView tvTvEndDate;
    @BindView(R.id.tv_rest_vacations)
    TextView tvRestVacations;
    @BindArray(R.array.vacation)
    String[] vacations;
    @BindArray(R.array.vacation_type)
    String[] vacationType;
    @BindString(R.string.required)
    String required;
    @BindString(R.string.error_invalid)
    String invalid;
    @BindString(R.string.error_invalid_vacation)
    String invalidVacation;
    private LocalRepo localRepo;
    private Dialog dialog;
    private Disposable vacationRequest;
    /**
     * Waits 300 ms after the last update, on a Handler bound to the thread that constructs the
     * activity, before calling onTextChanged with the latest text.
     */
    private TextDebouncer debouncer = new TextDebouncer(300, this, new Handler());
    /**
     * Balances for the two vacation types, 0 until the balance request succeeds; spinner position
     * 0 uses oldVacations, while the end-date view uses newVacation for any other position.
     */
    private int newVacation = 0, oldVacations = 0;
    /**
     * cal is the chosen start date, null until a date is picked and again after the type changes;
     * endcal holds the computed last day.
     */
    private Calendar cal, endcal;
    /**
     * Set up in onCreate for the app language locale with grouping off, so a year such as 1445 is
     * never split by a separator.
     */
    NumberFormat nf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_vacation);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        toolbar.setTitle(R.string.text_service_vacation);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        // Shown after a successful request; its button dismisses it and closes the screen.
        dialog = DialogUtil.SuccessDialog(R.string.request_success, R.string.text_back_to_services, this, v -> {
            dialog.dismiss();
            finish();
        });

        nf = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode()));
        nf.setGroupingUsed(false);
        // setData runs before the balance request, so both balance fields show 0 until a
        // successful response replaces them.
        setData();
        getvacations();
    }

    private void setData() {
        User employee = localRepo.getEmployee();
        tvEmployeeName.setText(employee.getFull_name());
        tvEmployeeId.setText(employee.getId());
        UmmalquraCalendar now = new UmmalquraCalendar();
        // Calendar months start at 0, so 1 is added; the text is today's Umm al-Qura date as
        // year/month/day.
        tvTodayDate.setText(now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.DAY_OF_MONTH));
        tvNewVacation.setText(String.valueOf(newVacation));
        tvOldVacations.setText(String.valueOf(oldVacations));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, vacations);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType.setAdapter(adapter);
        // Only the first spinner gets this listener, so only a change of vacation type resets the
        // form.
        spinnerType.setOnItemSelectedListener(this);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, vacationType);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerType1.setAdapter(adapter1);
    }

    private void getvacations() {
        GPHAPIBuilder.getEmployeeAPI().getVacationBalance(localRepo.getEmployee().getToken().getToken(),
                LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmployeeVacationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmployeeVacationResponse vacationResponse) {
                        // A response carrying an error is ignored and leaves both balances as they
                        // were; a failed call shows the no-connection message instead.
                        if (vacationResponse.getError() == null) {
                            oldVacations = vacationResponse.getOldBalance();
                            newVacation = vacationResponse.getNewBalance();
                            tvOldVacations.setText(String.valueOf(oldVacations));
                            tvNewVacation.setText(String.valueOf(newVacation));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected View getView() {
        return content;
    }

    @OnClick({R.id.btn_add_date, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_date:
                // The picker opens on the chosen start date when one exists, otherwise on today.
                UmmalquraCalendar now = new UmmalquraCalendar();
                if (cal != null) {
                    now.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                }
                HijriDatePickerDialog hijriDatePickerDialog = HijriDatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                hijriDatePickerDialog.show(getFragmentManager(), "HijriDatePickerDialog");
                break;
            case R.id.btn_send:
                hideErrors();
                hideInputType();
                String duration = etDuration.getText().toString();
                // isValid has already confirmed that duration is one to nine digits and that cal
                // is set, which sendRequest's parseInt and cal reads depend on.
                if (isValid(duration)) {
                    sendRequest(duration);
                }
                break;
        }
    }

    private void sendRequest(String duration) {
        showProgress();
        // The selected spinner position is sent as the type, and the month is shifted to start at
        // 1 as in the date shown at the top.
        Vacation vacation = new Vacation(spinnerType.getSelectedItemPosition(),
                cal.get(Calendar.YEAR),
                (cal.get(Calendar.MONTH) + 1),
                cal.get(Calendar.DAY_OF_MONTH),
                Integer.parseInt(duration));

        GPHAPIBuilder.getEmployeeAPI().requestVacation(localRepo.getEmployee().getToken().getToken(), vacation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmployeeVacationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can dispose of a request still running.
                        vacationRequest = d;
                    }

                    @Override
                    public void onNext(EmployeeVacationResponse vacationResponse) {
                        hideProgress();
                        if (vacationResponse.getError() != null) {
                            showError(vacationResponse.getError().getMessage());
                        } else {
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @OnTextChanged(value = R.id.et_duration, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void handleTextChanged(Editable s) {
        // Each change restarts the debouncer's wait, so only text left unchanged for 300 ms
        // reaches onTextChanged.
        debouncer.update(s.toString());
    }

    @Override
    protected void onDestroy() {
        if (vacationRequest != null) {
            vacationRequest.dispose();
        }
        super.onDestroy();
    }

    @Override
    public String screenName() {
        return "";
    }

    @Override
    public void onTextChanged(String text) {
        // Text that is not one to nine digits leaves the end date as it is. Nothing is recomputed
        // until a start date exists.
        if (text.matches("[0-9]{1,9}")) {
            // At most nine digits keeps parseInt within int range; the offset is duration minus 1
            // because the start day counts as the first vacation day, so a duration of 1 ends on
            // the start date.
            int i = Integer.parseInt(text);
            if (cal != null) {
                sentEndDate(i - 1);
            }
        }
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Picker months start at 0 like Calendar's, so the values go straight into the calendar.
        cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
        endcal = new UmmalquraCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        String locale = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
        String nameOfMonth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(locale));
        // Displayed as day - month name - year, with the numbers formatted by nf and the month
        // named in the app locale.
        tvDate.setText(nf.format(dayOfMonth) + " - " + nameOfMonth + " - " + nf.format(year));
        tvDate.setError(null);
        // If a valid duration was typed before the date was picked, the end date is computed now
        // rather than waiting for the next text change.
        if (!TextUtils.isEmpty(etDuration.getText().toString().trim()) && etDuration.getText().toString().trim().matches("[0-9]{1,9}"))
            sentEndDate(Integer.parseInt(etDuration.getText().toString().trim()) - 1);

    }

    private void sentEndDate(int num) {
        // Rebuilt from cal on every call, so repeated edits never add onto an earlier result; for
        // example a start on day 27 of a 29-day month with a duration of 5 adds 4 and ends on day
        // 2 of the next month.
        endcal = new UmmalquraCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // add carries a day past the end of the month into the next month (the Umm al-Qura
        // calendar refuses such a day in set).
        endcal.add(Calendar.DAY_OF_MONTH, num);
        String locale = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
        String nameOfMonth = endcal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(locale));
        tvTvEndDate.setText(nf.format(endcal.get(Calendar.DAY_OF_MONTH)) + " - " + nameOfMonth + " - " + nf.format(endcal.get(Calendar.YEAR)));
        // The remaining balance is the selected type's balance minus the whole duration: with 30
        // days and a duration of 5, num arrives as 4 and the view shows 30 - 4 - 1 = 25.
        if (spinnerType.getSelectedItemPosition() == 0)
            tvRestVacations.setText(nf.format(oldVacations - num - 1));
        else
            tvRestVacations.setText(nf.format(newVacation - num - 1));
    }

    /**
     * Returns true only when the duration fits the selected balance and a start date exists; an
     * over-balance duration is reported through the one-argument showError rather than on the
     * field, and a type position other than 0 or 1 skips the balance check.
     */
    private boolean isValid(String duration) {
        boolean valid = true;
        // Only one duration error is shown, checked in order: empty, then not one to nine digits,
        // then over balance for the selected type.
        if (TextUtils.isEmpty(duration)) {
            showError(etDuration, required);
            valid = false;
        } else if (!duration.matches("[0-9]{1,9}")) {
            showError(etDuration, invalid);
            valid = false;
        } else if (spinnerType.getSelectedItemPosition() == 0) {
            if (Integer.parseInt(duration) > oldVacations) {
                showError(invalidVacation);
                valid = false;
            }
        } else if (spinnerType.getSelectedItemPosition() == 1) {
            if (Integer.parseInt(duration) > newVacation) {
                showError(invalidVacation);
                valid = false;
            }
        }

        // Runs even after a duration error, so a missing date is flagged at the same time.
        if (cal == null) {
            tvDate.setError(required);
            valid = false;
        }

        return valid;
    }

    private void showError(EditText et, String error) {
        et.setError(error);
    }


    private void hideErrors() {
        etDuration.setError(null);
        tvDate.setError(null);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Changing the type clears the start date, the duration, the end date and the remaining
        // balance, because the remaining balance was computed against the other type's balance.
        cal = null;
        endcal = null;
        etDuration.setText("");
        tvDate.setText("");
        tvTvEndDate.setText("——");
        tvRestVacations.setText("——");
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
