/*
 * Collects and checks the details for a permit renewal as one slide of the slider form: name,
 * mobile, ID number, original permit number and a Hijri birth date. onCreateView binds the views
 * and prefills name, mobile and ID from the logged-in user, and tapping the date row opens a Hijri
 * date picker whose result lands in onDateSet and is stored in cal. When the slider calls
 * validate, old errors are cleared and every field is checked; only if all pass are the values
 * copied into the shared UploadPermit and success reported back to the slider.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.UploadPermit;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.content.NationsListActivity;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.slider.SliderFormListner;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class RenewPermitFormFragment extends SlideFramgnet implements HijriDatePickerDialog.OnDateSetListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.mobile)
    EditText etMobile;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.btn_add_date)
    RelativeLayout btnAddDate;
    @BindString(R.string.required)
    String required;
    @BindString(R.string.error_invalid)
    String invalid;
    @BindString(R.string.error_invalid_id)
    String invalidId;
    @BindString(R.string.error_invalid_mobile)
    String invalidMobile;
    @BindView(R.id.tv_id_error)
    TextView idError;
    @BindView(R.id.tv_date_error)
    TextView dateError;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private Unbinder unbinder;
    /**
     * Holds the picked birth date as an UmmalquraCalendar, so its YEAR, MONTH and DAY_OF_MONTH are
     * Hijri values; it stays null until a date is picked, which isValid treats as missing.
     */
    private Calendar cal;
    @BindView(R.id.tv_number_error)
    TextView numberError;
    @BindView(R.id.permit_number)
    EditText etPrmitNumber;
    @BindView(R.id.permit_number_view)
    LinearLayout permitNumberView;

    public RenewPermitFormFragment() {
    }

    public static RenewPermitFormFragment newInstance(UploadPermit uploadPermit) {
        RenewPermitFormFragment infoFragment = new RenewPermitFormFragment();
        Bundle args = new Bundle();
        args.putParcelable("permit", uploadPermit);
        infoFragment.setArguments(args);
        return infoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_permit_form, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The permit number row is made visible here; its value is sent as the original permit
        // number.
        permitNumberView.setVisibility(View.VISIBLE);
        LocalRepo repo = new LocalRepoImpl(getContext());
        // Prefill happens only when a user is logged in and stored; otherwise the fields stay as
        // the layout left them.
        if (repo.isUserLogin())
            if (repo.getUser() != null)
                fillData(repo.getUser());
        return root;
    }

    private void fillData(User userObject) {
        // Each field is set only when its value is non-null, so a missing value never overwrites
        // what the field already holds.
        if (userObject != null) {
            if (userObject.getFull_name() != null)
                etName.setText(userObject.getFull_name());
            if (userObject.getMobile() != null)
                etMobile.setText(userObject.getMobile());
            if (userObject.getPassportNo() != null)
                etId.setText(userObject.getPassportNo());
        }
    }

    private boolean isValid(String name, String mobile, String id, String permitNumber) {
        // Every check runs even after one fails, so all errors appear together instead of one per
        // attempt.
        boolean isValid = true;
        if (TextUtils.isEmpty(name)) {
            etName.setError(required);
            isValid = false;
        }
        if (TextUtils.isEmpty(permitNumber)) {
            numberError.setText(required);
            numberError.setVisibility(View.VISIBLE);
            isValid = false;
        }
        // Mobile must be digits only and at least 8 long: "1234567" and "12a45678" fail,
        // "12345678" passes.
        if (TextUtils.isEmpty(mobile)) {
            etMobile.setError(required);
            isValid = false;
        } else if (!mobile.matches("[0-9]+")
                || mobile.length() < 8) {
            etMobile.setError(invalidMobile);
            isValid = false;
        }
        // ID checks run in order and only the first problem is shown: empty, then non-digits, then
        // a length other than exactly 10.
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
            idError.setText("\u0644\u0627 \u064a\u0645\u0643\u0646 \u0625\u0636\u0627\u0641\u0629 \u0623\u0642\u0644 \u0623\u0648 \u0623\u0643\u062b\u0631 \u0645\u0646 \u0661\u0660 \u0623\u0631\u0642\u0627\u0645 \u0628\u0645\u062f\u062e\u0644 \u0631\u0642\u0645 \u0627\u0644\u0647\u0648\u064a\u0629");
            isValid = false;
        }
        // A date must be picked, then the age rule applies: current Hijri year minus picked year
        // must be 20 through 60, so a difference of 15 or 61 fails; months and days are ignored.
        if (cal == null) {
            dateError.setVisibility(View.VISIBLE);
            dateError.setText(required);
            isValid = false;
        } else if (new UmmalquraCalendar().get(UmmalquraCalendar.YEAR) - cal.get(Calendar.YEAR) < 20 ||
                new UmmalquraCalendar().get(UmmalquraCalendar.YEAR) - cal.get(Calendar.YEAR) > 60) {
            dateError.setVisibility(View.VISIBLE);
            dateError.setText("\u064a\u062c\u0628 \u0623\u0646 \u0644\u0627 \u064a\u0642\u0644 \u0639\u0645\u0631 \u0627\u0644\u0645\u062a\u0642\u062f\u0645 \u0639\u0646 \u0639\u0634\u0631\u064a\u0646 \u0633\u0646\u0629 \u0648\u0644\u0627 \u064a\u0632\u064a\u062f \u0639\u0646 60 \u0633\u0646\u0629");
            isValid = false;
        }
        return isValid;
    }

    private void showError(EditText t, String error) {
        t.setError(error);

    }

    /**
     * Clears both kinds of error marker, the inline EditText errors and the separate error
     * TextViews, so each validation starts from a clean form.
     */
    private void hideErrors() {
        etMobile.setError(null);
        etName.setError(null);
        etId.setError(null);
        hideDateError();
        hideIdError();
        numberError.setVisibility(View.GONE);
        numberError.setText("");
        etPrmitNumber.setError(null);
    }

    private void hideIdError() {
        idError.setVisibility(View.GONE);
        idError.setText("");
    }

    private void hideDateError() {
        dateError.setVisibility(View.GONE);
        dateError.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound view fields must not be used after
        // this.
        unbinder.unbind();
    }

    @OnClick({R.id.et_birth_place, R.id.btn_add_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_birth_place:
                startActivityForResult(new Intent(getContext(), NationsListActivity.class), 11);
                break;
            case R.id.btn_add_date:
                // Opens the picker on the previously picked date when there is one, otherwise on
                // today's Hijri date.
                UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
                if (cal != null)
                    ummalquraCalendar.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                HijriDatePickerDialog dpd = HijriDatePickerDialog.newInstance(this, ummalquraCalendar.get(UmmalquraCalendar.YEAR), ummalquraCalendar.get(UmmalquraCalendar.MONTH), ummalquraCalendar.get(UmmalquraCalendar.DAY_OF_MONTH));
                // Picker years are limited to Hijri 1379 through 1419.
                dpd.setYearRange(1379, 1419);
                dpd.show(getActivity().getFragmentManager(), "HijriDatePickerDialog");
                break;
        }
    }

    @Override
    public void validate(int step, SliderFormListner sliderFormListner, Object data) {
        // Old errors go first so a field fixed since the last attempt no longer shows its error.
        hideErrors();
        hideInputType();
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String id = etId.getText().toString().trim();
        String pnumber = etPrmitNumber.getText().toString().trim();
        if (isValid(name, mobile, id, pnumber)) {
            // data is the permit shared across slides; it is filled in place and the same object
            // is passed on.
            UploadPermit obj = ((UploadPermit) data);
            // cal is non-null here because isValid fails when it is null; the date is written as
            // year, two-digit MONTH plus one, two-digit day, so year 1400, MONTH 2, day 5 gives
            // "14000305".
            obj.setBirthDate(cal.get(Calendar.YEAR) + "" + String.format(Locale.US, "%02d", cal.get(Calendar.MONTH) + 1) + "" + String.format(Locale.US, "%02d", cal.get(Calendar.DAY_OF_MONTH)));
            obj.setFullName(name);
            obj.setPassportNo(id);
            obj.setMobileNo(mobile);
            obj.setOriginalNo(pnumber);
            sliderFormListner.onValidationSuccess(step, data);
        }
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        hideDateError();
        // Digits follow the app language's number format with grouping off, so a year prints as
        // 1400 rather than 1,400.
        NumberFormat nf = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getActivity()).getLanguage().getCode()));
        nf.setGroupingUsed(false);
        // The picked date is stored even if it fails the age rule below; validate checks it again
        // before anything is submitted.
        cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
        String lang = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
        String monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(lang));
        tvDate.setText(nf.format(dayOfMonth) + " - " + monthName + " - " + nf.format(year));
        // Warns at once when the year difference falls outside 20 through 60, using the same
        // year-only rule as isValid.
        if (new UmmalquraCalendar().get(UmmalquraCalendar.YEAR) - year < 20 ||
                new UmmalquraCalendar().get(UmmalquraCalendar.YEAR) - year > 60) {
            dateError.setVisibility(View.VISIBLE);
            dateError.setText("\u064a\u062c\u0628 \u0623\u0646 \u0644\u0627 \u064a\u0642\u0644 \u0639\u0645\u0631 \u0627\u0644\u0645\u062a\u0642\u062f\u0645 \u0639\u0646 \u0639\u0634\u0631\u064a\u0646 \u0633\u0646\u0629 \u0648\u0644\u0627 \u064a\u0632\u064a\u062f \u0639\u0646 60 \u0633\u0646\u0629");
        }

    }

    @Override
    public String screenName() {
        return "";
    }
}
