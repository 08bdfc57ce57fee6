/*
 * Shows a form where a visitor picks one or more of five interest tiles, enters a name, an email
 * and a nationality, and submits them to the visitor API. onCreate binds the views, fills the
 * fields from the stored user when one is logged in, and restyles the screen for the Makkah mosque
 * type. Every tap then goes through onViewClicked. It either toggles a tile through setSelect,
 * opens the nationality list or the Hijri date picker, or on send runs hideErrors, isValid and
 * sendRequest in that order. The five select flags and the nationality field are shared state:
 * setSelect and onActivityResult write them, while isValid and sendRequest read them. The send
 * subscription is kept so onDestroy can dispose of it.
 */
package com.gardanor.alharamain.ui.content;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Interest;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import retrofit2.Response;

public class InterestingActivity extends BaseActivity implements HijriDatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.btn1)
    LinearLayout btn1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.btn2)
    LinearLayout btn2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.btn3)
    LinearLayout btn3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.btn4)
    LinearLayout btn4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.et_message_body)
    EditText etMessageBody;
    @BindView(R.id.btn5)
    LinearLayout btn5;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.spinner_national)
    TextView spinnerNational;
    @BindView(R.id.email)
    EditText etEmail;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.btnSend)
    Button send;
    /**
     * Success dialog built once in onCreate and shown only when the send response is successful;
     * its button finishes the activity.
     */
    Dialog dialog;
    @BindString(R.string.required)
    String required;

    /**
     * Chosen nationality, set by fillData or by the result from NationsListActivity; isValid
     * requires it to be non-null before sendRequest reads its source id.
     */
    private Nationality nationality;

    /**
     * Last date picked in onDateSet, held as an UmmalquraCalendar so the picker can reopen on it;
     * null until the first pick.
     */
    private Calendar cal;
    /**
     * Selection state of the five interest tiles; setSelect is the only method that flips these
     * flags, and isValid and sendRequest read them.
     */
    private boolean select1 = false;
    private boolean select2 = false;
    private boolean select3 = false;
    private boolean select4 = false;
    private boolean select5 = false;
    private LocalRepo localRepo;
    /**
     * Handle of the running send, kept so onDestroy can stop its callbacks once the activity is
     * gone.
     */
    private Disposable sendDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interesting);
        // Binding has to follow setContentView, because every later line reads bound views.
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);

        // The toolbar's first child is used as the back control.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        toolbar.setTitle(R.string.text_interesting);
        updateToolbar(toolbar);

        dialog = DialogUtil.SuccessDialog(R.string.send_successfuly, R.string.home, InterestingActivity.this, v -> finish());

                // Fields are filled only for a logged-in user; otherwise they start empty and
                // nationality stays null.
                if (localRepo.isUserLogin())
                    fillData(localRepo.getUser());

        // For the Makkah mosque type, the send button and the title switch to their Makkah
        // variants; any other type keeps the layout defaults.
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM){
            send.setBackgroundResource(R.drawable.makka_no_borders);
            tvTitle.setText(R.string.select_interest_makka);
        }
    }

    /**
     * Copies the name and email from the stored user. A nationality id of 0 is treated as unset,
     * which leaves nationality null so that validation asks for it.
     */
    private void fillData(User user) {
        etName.setText(user.getFull_name());
        etEmail.setText(user.getEmail());
        if (user.getNat_id() != 0) {
            nationality = Nationality.getCurrentNation(user.getNat_id());
            spinnerNational.setText(nationality.getName());
        }
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
            R.id.btn_add_date, R.id.spinner_national, R.id.btnSend})
    public void onViewClicked(View view) {
        // Each tile case passes the flag's current value together with the tile's index, so
        // setSelect knows which field to flip.
        switch (view.getId()) {
            case R.id.btn1:
                setSelect(select1, btn1, iv1, 1);
                break;
            case R.id.btn2:
                setSelect(select2, btn2, iv2, 2);
                break;
            case R.id.btn3:
                setSelect(select3, btn3, iv3, 3);
                break;
            case R.id.btn4:
                setSelect(select4, btn4, iv4, 4);
                break;
            case R.id.btn5:
                setSelect(select5, btn5, iv5, 5);
                break;
            case R.id.btnSend:
                hideErrors();
                // isValid fails while nationality is null, so the getSource_id call below runs
                // only after a nationality has been chosen.
                if (isValid(etName.getText().toString(),
                        etEmail.getText().toString(),
                        spinnerNational.getText().toString()))
                    sendRequest(etName.getText().toString(),
                            etEmail.getText().toString(),
                            String.valueOf(nationality.getSource_id()));
                break;
            case R.id.btn_add_date:
                // The picker opens on today's Hijri date, or on the last picked date when cal is
                // set; cal already holds Hijri fields, so its year, month and day are copied
                // across unchanged.
                UmmalquraCalendar now = new UmmalquraCalendar();
                if (cal != null)
                    now.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                HijriDatePickerDialog dpd = HijriDatePickerDialog.newInstance(InterestingActivity.this,
                        now.get(UmmalquraCalendar.YEAR), now.get(UmmalquraCalendar.MONTH), now.get(UmmalquraCalendar.DATE));
                dpd.show(getFragmentManager(), "HijriDatePickerDialog");
                break;
            case R.id.spinner_national:
                // Request code 11 must match the check in onActivityResult.
                startActivityForResult(new Intent(InterestingActivity.this, NationsListActivity.class), 11);
                break;
        }
    }

    /**
     * Maps each selected tile to a fixed API key in tile order, so selecting tiles 1 and 3 gives
     * [LESSONS, MUSEUMS]. The free text is sent only with OTHERS and is an empty string otherwise.
     */
    private void sendRequest(String fullName, String email, String national) {
        ArrayList<String> request = new ArrayList<>();
        if (select1)
            request.add("LESSONS");
        if (select2)
            request.add("QURAN_HALAQA");
        if (select3)
            request.add("MUSEUMS");
        if (select4)
            request.add("LANDMARKS");
        String otherText = "";
        if (select5) {
            request.add("OTHERS");
            otherText = etMessageBody.getText().toString();
        }
        // Progress is shown before the call and hidden in onNext, onError and onComplete, so every
        // outcome clears it.
        showProgress();
        Interest interest = new Interest(fullName, email, national, request, otherText, localRepo.getMsjed());

        // The network call runs on the io scheduler, and results are delivered on the main thread,
        // where the dialog and views can be touched.
        GPHAPIBuilder.getVisitorAPI()
                .sendInterest(interest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Interest>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sendDisposable = d;

                    }

                    @Override
                    public void onNext(Response<Interest> apiResponse) {
                        hideProgress();
                        // A Response also arrives for HTTP error statuses; only a successful
                        // status shows the success dialog, and any other status shows the generic
                        // error.
                        if (apiResponse.isSuccessful()) {
                            dialog.show();
                        } else showError();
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

    /**
     * Checks every rule instead of stopping at the first failure, so all failing fields show their
     * errors at once. Name and email are only tested for emptiness.
     */
    private boolean isValid(String fullName, String email, String national) {
        boolean valid = true;
        if (TextUtils.isEmpty(fullName)) {
            showError(etName, required);
            valid = false;
        }
        if (TextUtils.isEmpty(email)) {
            showError(etEmail, required);
            valid = false;
        }
        if (nationality == null) {
            showError(spinnerNational,required);
            valid = false;
        }
        // The tile rule has no single field to mark, so it goes through the general error message.
        if (!select1 && !select2 & !select3 && !select4 && !select5) {
            showError(getString(R.string.at_least_one_interest));
            valid = false;
        }
        // The free text is required only while the Others tile is selected.
        if (select5 && etMessageBody.getText().toString().isEmpty()) {
            showError(etMessageBody, required);
            valid = false;
        }
        return valid;
    }


    /**
     * select is the flag's value before the tap: true deselects the tile and false selects it.
     * Because the boolean is passed by value, the index 1 to 5 picks which field gets written.
     * Example: tapping tile 2 while select2 is false sets select2 to true, applies the green
     * border and tints the icon with the primary color.
     */
    private void setSelect(boolean select, View btn, ImageView iv, int button) {
        if (select) {
            switch (button) {
                case 1:
                    select1 = false;
                    break;
                case 2:
                    select2 = false;
                    break;
                case 3:
                    select3 = false;
                    break;
                case 4:
                    select4 = false;
                    break;
                case 5:
                    select5 = false;
                    break;
            }
            btn.setBackgroundResource(R.drawable.round_white_border);
            iv.setColorFilter(Color.parseColor("#D6D6D6"), PorterDuff.Mode.SRC_IN);
            // Hiding the text box keeps its text, and sendRequest reads that text only while
            // select5 is true.
            if (button == 5)
                etMessageBody.setVisibility(View.GONE);
        } else {
            switch (button) {
                case 1:
                    select1 = true;
                    break;
                case 2:
                    select2 = true;
                    break;
                case 3:
                    select3 = true;
                    break;
                case 4:
                    select4 = true;
                    break;
                case 5:
                    select5 = true;
                    break;
            }
            btn.setBackgroundResource(R.drawable.round_white_border_green);
            iv.setColorFilter(Constants.colorPrimaryNabwy, PorterDuff.Mode.SRC_IN);
            if (button == 5)
                etMessageBody.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Numbers are formatted in the app language's locale with grouping turned off, so a year
        // such as 1445 stays 1445 instead of 1,445.
        NumberFormat format = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode()));
        format.setGroupingUsed(false);
        // The picker returns Hijri values, so they build an UmmalquraCalendar; this is what lets
        // btn_add_date reopen the picker on the same date.
        cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);

        String lang = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));

        String m = cal.getDisplayName(Calendar.MONTH, UmmalquraCalendar.LONG, new Locale(lang));
        // The label reads as the day, then the long month name in the app locale, then the year,
        // separated by " - ".
        tvDate.setText(format.format(dayOfMonth) + " - " + m + " - " + format.format(year));
        tvDate.setError(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 11 with RESULT_OK replaces the nationality; a cancelled pick
        // keeps the previous one.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                nationality = data.getParcelableExtra("Nation");
                if (nationality != null) {
                    spinnerNational.setText(nationality.getName());
                }
            }
        }
    }

    private void showError(EditText editText, String text) {
        editText.setError(text);
    }

    private void showError(TextView editText, String text) {
        editText.setError(text);
    }


    /**
     * Clears the validation errors left from a previous send attempt.
     */
    private void hideErrors() {
        spinnerNational.setError(null);
        etEmail.setError(null);
        etName.setError(null);
    }

    @Override
    protected void onDestroy() {
        // Null when no send was started.
        if (sendDisposable != null)
            sendDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public String screenName() {
        return "Interesting screen";
    }
}
