/*
 * Collects and checks the applicant's name, mobile, ID number and Hijri birth date on one slide of
 * a multi-step form. It then asks the server whether the ID number is free before passing the
 * filled UploadPermit on. The slider calls validate, which clears old errors, runs isValid over
 * every field, writes birth date, name and mobile into the permit, and starts checkId. Only a
 * positive server answer sets the ID and calls onValidationSuccess. The birth date lives in cal,
 * set by onDateSet, and a pending server check is kept in checkDisposable so onDestroyView can
 * cancel it before the views are unbound.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.data.api.response.AvailableStatusResponse;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.UploadPermit;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.content.NationsListActivity;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.slider.SliderFormListner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import retrofit2.Response;

public class PermitRequestFormFragment extends SlideFramgnet implements HijriDatePickerDialog.OnDateSetListener {


    @BindView(R.id.btn_add_date)
    RelativeLayout btnAddDate;
    @BindView(R.id.tv_date_error)
    TextView dateError;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_id_error)
    TextView idError;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.mobile)
    EditText etMobile;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private Unbinder unbinder;
    /**
     * Subscription of the running ID check, stored in onSubscribe and disposed in onDestroyView.
     */
    private Disposable checkDisposable;
    /**
     * Hijri birth date from the picker; it stays null until a date is chosen, and isValid treats
     * null as the field being left empty.
     */
    private Calendar cal;
    private LocalRepo localRepo;
    @BindString(R.string.required)
    String required;
    @BindString(R.string.error_invalid_mobile)
    String invalidMobile;

    @BindString(R.string.error_invalid_id)
    String invalidId;
    @BindString(R.string.error_invalid)
    String invalid;

    public PermitRequestFormFragment() {
    }

    /**
     * Hands the permit to the fragment as a Parcelable argument under the key "permit".
     */
    public static PermitRequestFormFragment newInstance(UploadPermit permit) {
        PermitRequestFormFragment relativeFormFragment = new PermitRequestFormFragment();
        Bundle args = new Bundle();
        args.putParcelable("permit", permit);
        relativeFormFragment.setArguments(args);
        return relativeFormFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_permit_form, container, false);
        unbinder = ButterKnife.bind(this, view);
        localRepo = new LocalRepoImpl(getContext());
        // Prefills only for a logged-in user whose stored record exists; the passport number goes
        // into the ID field, so a stored value still has to pass the ID rules in isValid.
        if (localRepo.isUserLogin() && localRepo.getUser() != null)
            fillData(localRepo.getUser());
        return view;
    }

    /**
     * Each field is set only when its value is non-null, so a missing user value leaves that
     * field's layout text as it was.
     */
    private void fillData(User user) {
        if (user != null) {
            if (user.getFull_name() != null)
                etName.setText(user.getFull_name());
            if (user.getMobile() != null)
                etMobile.setText(user.getMobile());
            if (user.getPassportNo() != null)
                etId.setText(user.getPassportNo());
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all bad fields show their errors
     * together, and returns true only if none failed. Name and mobile errors use the EditText's
     * own error indicator, while ID and date errors go to separate TextViews that are made
     * visible.
     */
    private boolean isValid(String name, String mobile, String id) {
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


        // The ID must be all digits and exactly 10 long: 12a4 stops at the invalid-ID message,
        // while a 9-digit or 11-digit number reaches the fixed length message.
        if (TextUtils.isEmpty(id)) {
            idError.setVisibility(View.VISIBLE);
            idError.setText(required);

            isValid = false;
        } else if (!id.matches("[0-9]+")) {
            idError.setVisibility(View.VISIBLE);
            idError.setText(invalidId);
            isValid = false;
        } else if (id.length() != 10) {
            idError.setVisibility(View.VISIBLE);
            idError.setText("لا يمكن إضافة أقل أو أكثر من ١٠ أرقام بمدخل رقم الهوية");
            isValid = false;
        }

        if (cal == null) {
            dateError.setVisibility(View.VISIBLE);
            dateError.setText(required);
            isValid = false;
        } else if ((new UmmalquraCalendar().get(Calendar.YEAR) - cal.get(Calendar.YEAR)) < 20 || (new UmmalquraCalendar().get(Calendar.YEAR) - cal.get(Calendar.YEAR)) > 60) {
            dateError.setVisibility(View.VISIBLE);
            dateError.setText("يجب أن لا يقل عمر المتقدم عن عشرين سنة ولا يزيد عن 60 سنة");
            isValid = false;
        }
        return isValid;
    }

    private void showError(EditText editText, String message) {
        editText.setError(message);

    }

    /**
     * Runs at the start of each validate, so errors from a previous attempt do not linger beside
     * fields that are now correct.
     */
    private void hideErrors() {
        etMobile.setError(null);
        etName.setError(null);
        hideDateError();
        hideIdError();
    }

    private void hideDateError() {

        dateError.setVisibility(View.GONE);
        dateError.setText("");

    }

    private void hideIdError() {

        idError.setVisibility(View.GONE);
        idError.setText("");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending ID check is disposed before unbinding, so a late server reply cannot reach
        // error views that unbind has already set to null.
        if (checkDisposable != null)
            checkDisposable.dispose();
        unbinder.unbind();
    }

    /**
     * The date button opens a Hijri picker seeded with the last picked date, or with today's Hijri
     * date when none was picked, and limited to years 1379 to 1419. The birth-place field opens
     * the nations list with request code 11.
     */
    @OnClick({R.id.btn_add_date, R.id.et_birth_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_date:
                Calendar currentDate = new UmmalquraCalendar();
                if (cal != null)
                    currentDate.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                HijriDatePickerDialog hijriDatePickerDialog = HijriDatePickerDialog.newInstance(PermitRequestFormFragment.this,
                        currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
                hijriDatePickerDialog.setYearRange(1379, 1419);
                hijriDatePickerDialog.show(getActivity().getFragmentManager(), "HijriDatePickerDialog");
                break;
            case R.id.et_birth_place:
                startActivityForResult(new Intent(getContext(), NationsListActivity.class), 11);
                break;

        }
    }

    /**
     * Field text is trimmed first, so surrounding spaces neither count as input nor reach the
     * permit. The object passed in must be an UploadPermit. Success is not reported here; it comes
     * later from checkId, and only when the server says the ID is free.
     */
    @Override
    public void validate(int currentIndex, SliderFormListner sliderFormListner, Object object) {
        hideErrors();

        hideInputType();

        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String id = etId.getText().toString().trim();


        if (isValid(name, mobile, id)) {
            UploadPermit uploadPermit = (UploadPermit) object;
            // Stores the date as the year, then a two-digit month and day with no separators.
            // Calendar months start at 0, hence the +1, so day 7 of month index 2 gives the year
            // followed by 0307. Locale.US keeps the padding in ASCII digits whatever the device
            // language.
            uploadPermit.setBirthDate(cal.get(Calendar.YEAR) +
                    String.format(Locale.US, "%02d", (cal.get(Calendar.MONTH) + 1)) +
                    String.format(Locale.US, "%02d", cal.get(Calendar.DAY_OF_MONTH)));
            uploadPermit.setFullName(name);
            uploadPermit.setMobileNo(mobile);
            checkId(sliderFormListner, uploadPermit, currentIndex, id);

        }


    }

    /**
     * Needs a logged-in user, since the request sends that user's token. The subscription is kept
     * and cancelled when the view goes away.
     */
    private void checkId(SliderFormListner sliderFormListner, UploadPermit uploadPermit, int currentIndex, String id) {

        // Progress is hidden in both onNext and onError, so every outcome of the request clears
        // it.
        showProgress();
        GPHAPIBuilder.getGPHAPI().checkAvailable(localRepo.getUser().getToken().getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AvailableStatusResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        checkDisposable = d;
                    }

                    @Override
                    public void onNext(Response<AvailableStatusResponse> response) {
                        hideProgress();
                        // There are three outcomes. An HTTP failure shows the generic error, and a
                        // body carrying an error shows its message. A clean body either blocks on
                        // an ID already used in an existing request, or stores the ID and advances
                        // the slider.
                        if (response.isSuccessful()) {
                            if (response.body().getError() == null) {
                                if (!response.body().isAvailable()) {
                                    idError.setVisibility(View.VISIBLE);
                                    idError.setText("لا يمكنك استكمال طلبك لوجود نفس الطلب بنفس رقم الهوية");
                                } else {
                                    // The ID reaches the permit only here, after the server
                                    // accepted it, unlike name, mobile and birth date, which
                                    // validate has already set.
                                    uploadPermit.setPassportNo(id);
                                    sliderFormListner.onValidationSuccess(currentIndex, uploadPermit);
                                }
                            } else {

                                showError(response.body().getError().getMessage());
                            }

                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Replaces cal with the picked Hijri date and shows it as day - month name - year. Day and
     * year use the app language's number format with grouping off, so a four-digit year prints
     * without a separator; the month name uses the locale from Utils.getLocal. An out-of-range age
     * shows the date error at once but keeps the date, and validate checks it again.
     */
    @Override
    public void onDateSet(HijriDatePickerDialog hijriDatePickerDialog,
                          int year, int monthOfYear, int dayOfMonth) {

        hideDateError();
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getActivity()).getLanguage().getCode()));
        numberFormat.setGroupingUsed(false);
        cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
        String local = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
        String displayMonth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
        String startDateRange = numberFormat.format(dayOfMonth) + " - " + displayMonth + " - " + numberFormat.format(year);
        tvDate.setText(startDateRange);
        if ((new UmmalquraCalendar().get(Calendar.YEAR) - year) < 20 || (new UmmalquraCalendar().get(Calendar.YEAR) - year) > 60) {
            dateError.setVisibility(View.VISIBLE);
            dateError.setText("يجب أن لا يقل عمر المتقدم عن عشرين سنة ولا يزيد عن 60 سنة");
        }

    }

    @Override
    public String screenName() {
        return "";
    }


}
