/*
 * Runs a form for sending a contact message to the general president. When the user is logged in,
 * it pre-fills name, email, mobile and nationality from the stored user, and a separate list
 * screen lets the user pick a nationality. The send button checks the form and then posts a
 * ContactGPRequest on an IO thread. Results arrive on the main thread: success shows a dialog
 * whose button closes the screen, and any error message is shown instead. The `nationality` field
 * is shared by fillData, onActivityResult, isValid and sendRequest, and onDestroy cancels pending
 * calls through the CompositeDisposable.
 */
package com.gardanor.alharamain.ui.services;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.request.ContactGPRequest;
import com.gardanor.alharamain.data.api.response.ContactGPResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.content.NationsListActivity;
import com.gardanor.alharamain.utils.helper.DialogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ContactPresendentActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.email)
    EditText etEmail;
    @BindView(R.id.et_message_tittle)
    EditText etMessageTittle;
    @BindView(R.id.et_message_body)
    EditText etMessageBody;
    @BindView(R.id.et_work)
    EditText etWork;
    @BindView(R.id.spinner_national)
    TextView spinnerNational;
    @BindView(R.id.spinner_msg_type)
    Spinner spinnerMsgType;
    @BindView(R.id.spinner_msg_to)
    Spinner spinnerMsgTo;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindArray(R.array.msg_type)
    String[] msgTypes;
    @BindArray(R.array.msg_side)
    String[] msgSide;
    @BindString(R.string.required)
    String required;
    @BindString(R.string.error_invalid_email)
    String invalidEmail;
    @BindString(R.string.error_invalid_mobile)
    String invalidMobile;
    @BindString(R.string.error_invalid_id)
    String invalidId;
    @BindString(R.string.error_invalid_limit_50)
    String invalidLimit50;
    @BindString(R.string.error_invalid_limit_500)
    String invalidLimit500;
    private LocalRepo localRepo;
    /**
     * Chosen nationality, set by fillData from the stored user or by onActivityResult from the
     * list screen; isValid blocks sending while it is null.
     */
    private Nationality nationality;
    /**
     * Success dialog, built once in onCreate; its button dismisses it and finishes the activity.
     */
    private Dialog dialog;
    /**
     * Holds the network subscription so onDestroy can cancel it before callbacks reach views of a
     * destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_presendent);
        // Must follow setContentView so the annotated views, arrays and strings are filled before
        // any use below.
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        localRepo = new LocalRepoImpl(this);
        toolbar.setTitle(R.string.contact_presedent);
        // The toolbar's first child view is given the back action.
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
        // The lambda reads the dialog field only when clicked, after this assignment has finished.
        dialog = DialogUtil.SuccessDialog(R.string.presedent_success_message, R.string.text_back_to_services, this
                , view -> {
                    dialog.dismiss();
                    finish();
                });
        initSpinners();
        // Pre-fills only for a logged-in user; fillData also ignores a null user.
        if (localRepo.isUserLogin()) {
            fillData(localRepo.getUser());
        }
        // Request code 11 must match the check in onActivityResult.
        spinnerNational.setOnClickListener(view -> startActivityForResult(new Intent(this,
                NationsListActivity.class), 11));
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
            btnSend.setBackgroundResource(R.drawable.makka_no_borders);
        }
    }

    /**
     * Binds msgTypes to the type spinner and msgSide to the recipient spinner, then preselects the
     * recipient from the "type" extra. With MASJED_HARAM, or with no extra since that is the
     * default, position 1 is selected; any other value selects position 0.
     */
    private void initSpinners() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, msgTypes);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMsgType.setAdapter(arrayAdapter);

        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, msgSide);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMsgTo.setAdapter(arrayAdapter);
        if (getIntent().getIntExtra("type", Constants.MASJED_HARAM) == Constants.MASJED_HARAM) {
            spinnerMsgTo.setSelection(1);
        } else {
            spinnerMsgTo.setSelection(0);
        }
    }

    /**
     * Turns empty optional fields into null, while title and body go as given because isValid has
     * required them. Recipient position 0 is sent as "madinah" and any other as "makkah". The
     * message type is the spinner position plus one, so the first entry is sent as 1. nationality
     * must be non-null here, which isValid ensures.
     */
    private void sendRequest(String fullName, String email, String mobile, String title, String body, String
            workArea) {
        showProgress();
        ContactGPRequest request = new ContactGPRequest(TextUtils.isEmpty(fullName) ? null : fullName,
                TextUtils.isEmpty(email) ? null : email, TextUtils.isEmpty(mobile) ? null : mobile, title,
                body, spinnerMsgTo.getSelectedItemPosition() == 0 ? "madinah" : "makkah", TextUtils.isEmpty
                (workArea) ? null : workArea, nationality.getSource_id(), spinnerMsgType
                .getSelectedItemPosition() + 1);
        // The stored user's token goes with the call; it runs on the IO scheduler and delivers on
        // the main thread so the callbacks can touch views.
        disposables.add(GPHAPIBuilder.getVisitorAPI().ContactGP(localRepo.getUser().getToken().getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ContactGPResponse>() {
                    @Override
                    public void onNext(ContactGPResponse response) {
                        hideProgress();
                        // A response without an error object counts as success; otherwise the
                        // server's message is shown.
                        if (response.getError() == null) {
                            dialog.show();
                        } else {
                            showError(response.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgress();
                        showError(throwable.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // clear disposes the pending call so no callback reaches the views after this point.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected View getView() {
        // Returns the root layout to the base class.
        return content;
    }

    @Override
    public String screenName() {
        return "Contact the General president screen";
    }

    /**
     * Clears earlier errors, trims every field, and sends only when every check in isValid passes.
     */
    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        hideErrors();
        hideInputType();
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String msgTittle = etMessageTittle.getText().toString().trim();
        String msgBody = etMessageBody.getText().toString().trim();
        String work = etWork.getText().toString().trim();
        if (isValid(name, email, mobile, msgTittle, msgBody, work))
            sendRequest(name, email, mobile, msgTittle, msgBody, work);
    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field shows its error
     * at once. Title and body are required, with limits of 50 and 500 characters. Email and mobile
     * may be empty but are checked when present. Example: mobile "1234567" is all digits but only
     * 7 long, so it fails, while "12345678" passes. Name and work are not checked.
     */
    private boolean isValid(String name, String email, String mobile, String msgTittle, String
            msgBody, String work) {
        boolean isValid = true;
        if (TextUtils.isEmpty(msgTittle)) {
            showError(etMessageTittle, required);
            isValid = false;
        } else if (msgTittle.length() > 50) {
            showError(etMessageTittle, invalidLimit50);
            isValid = false;
        }
        if (TextUtils.isEmpty(msgBody)) {
            showError(etMessageBody, required);
            isValid = false;
        } else if (msgBody.length() > 500) {
            showError(etMessageBody, invalidLimit500);
            isValid = false;
        }

        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(etEmail, invalidEmail);
            isValid = false;
        }
        if (!TextUtils.isEmpty(mobile) && (!mobile.matches("[0-9]+") || mobile.length() < 8)) {
            showError(etMobile, invalidMobile);
            isValid = false;
        }
        if (nationality == null) {
            // The nationality label is a TextView, so the TextView overload of showError is used
            // here.
            showError(spinnerNational, required);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Copies each non-null user value into its field. A nationality id of 0 counts as unset. An id
     * that getCurrentNation can't resolve leaves nationality null, so the user must still pick
     * one.
     */
    private void fillData(User user) {
        if (user != null) {
            if (user.getEmail() != null)
                etEmail.setText(user.getEmail());
            if (user.getFull_name() != null)
                etName.setText(user.getFull_name());
            if (user.getMobile() != null)
                etMobile.setText(user.getMobile());
            if (user.getNat_id() != 0) {
                nationality = Nationality.getCurrentNation(user.getNat_id());
                if (nationality != null) {
                    spinnerNational.setText(nationality.getName());
                }
            }
        }
    }

    private void hideErrors() {
        etEmail.setError(null);
        etMobile.setError(null);
        etName.setError(null);
        etMessageTittle.setError(null);
        etMessageBody.setError(null);
    }

    private void showError(EditText view, String error) {
        view.setError(error);
    }

    /**
     * Overload for the nationality label; calls with an EditText pick the more specific overload
     * above.
     */
    private void showError(TextView view, String error) {
        view.setError(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 11 is read, under the "Nation" key; any other
        // result leaves nationality as it was.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            nationality = data.getParcelableExtra("Nation");
            if (nationality != null) {
                spinnerNational.setText(nationality.getName());
            }
        }
    }

}
