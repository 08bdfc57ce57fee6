/*
 * Collects a Zamzam request in eight text fields and validates them all on send. It then posts a
 * ZamzamRequest with the stored user's token and the lowercased language code. A reply without an
 * error opens the success dialog built in onCreate, whose button dismisses it and finishes the
 * screen; a reply with an error shows its message. The subscription is held in a
 * CompositeDisposable that onDestroy clears, so a reply arriving after destruction is not
 * delivered.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.request.ZamzamRequest;
import com.gardanor.alharamain.data.api.response.ZamzamResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Zamzam water request for a mosque, opened from the terms screen with the "tittle" extra: the
 * mosque, its responsible person and the delegate are checked, sent, and a success dialog closes
 * the screen.
 */
public class ZamzamRequestActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_mosque_name)
    EditText etMosqueName;
    @BindView(R.id.et_mosque_address)
    EditText etMosqueAddress;
    @BindView(R.id.et_responsible_id)
    EditText etResponsibleId;
    @BindView(R.id.et_responsible_name)
    EditText etResponsibleName;
    @BindView(R.id.et_responsible_mobile)
    EditText etResponsibleMobile;
    @BindView(R.id.et_delegate_id)
    EditText etDelegateId;
    @BindView(R.id.et_delegate_name)
    EditText etDelegateName;
    @BindView(R.id.et_delegate_mobile)
    EditText etDelegateMobile;
    @BindView(R.id.content)
    LinearLayout content;
    @BindString(R.string.required)
    String required;
    @BindString(R.string.error_invalid_mobile)
    String invalidMobile;
    @BindString(R.string.error_invalid_id)
    String invalidId;
    private LocalRepo localRepo;
    /**
     * Built once in onCreate and shown only after a reply without an error.
     */
    private Dialog dialog;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zamzam_request);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        updateToolbar(toolbar);
        toolbar.setTitle(getIntent().getStringExtra("tittle"));
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
        // The button's lambda reads the dialog field, which is assigned by then because the dialog
        // can only be clicked after it is shown.
        dialog = DialogUtil.SuccessDialog(R.string.zamzam_success, R.string.text_back_to_services, this, view -> {
            dialog.dismiss();
            finish();
        });
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        hideInputType();
        // The array order is the argument order of the ZamzamRequest constructor below. So
        // values[0] to values[7] map to mosque name, mosque address, responsible id, name and
        // mobile, then delegate id, name and mobile.
        EditText[] fields = {etMosqueName, etMosqueAddress, etResponsibleId, etResponsibleName,
                etResponsibleMobile, etDelegateId, etDelegateName, etDelegateMobile};
        String[] values = new String[fields.length];
        boolean valid = true;
        // Every field is required; ids and mobiles are at least 8 digits. All errors show at once.
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getText().toString().trim();
            // Clearing the old error first means a field corrected since the last attempt loses
            // its mark.
            fields[i].setError(null);
            // Identity checks pick out the two id fields and the two mobile fields; the other four
            // only need to be non-empty.
            boolean number = fields[i] == etResponsibleId || fields[i] == etDelegateId;
            boolean mobile = fields[i] == etResponsibleMobile || fields[i] == etDelegateMobile;
            if (TextUtils.isEmpty(values[i])) {
                fields[i].setError(required);
                valid = false;
            } else if ((number || mobile) && (!values[i].matches("[0-9]+") || values[i].length() < 8)) {
                fields[i].setError(number ? invalidId : invalidMobile);
                valid = false;
            }
        }
        // No request is sent while any field failed.
        if (valid) {
            sendRequest(new ZamzamRequest(values[0], values[1], values[2], values[3], values[4],
                    values[5], values[6], values[7]));
        }
    }

    private void sendRequest(ZamzamRequest request) {
        showProgress();
        // Added to disposables so onDestroy can cancel it; subscribeWith returns the observer
        // itself, which is what gets added.
        disposables.add(GPHAPIBuilder.getVisitorAPI()
                .zamzamRequest(localRepo.getUser().getToken().getToken(), request,
                        LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ZamzamResponse>() {
                    @Override
                    public void onNext(ZamzamResponse response) {
                        hideProgress();
                        // A reply can arrive normally and still carry an error object; then its
                        // message is shown and the dialog stays closed.
                        if (response.getError() != null) {
                            showError(response.getError().getMessage());
                        } else {
                            // The success event is logged, with the request id, only when the
                            // reply has a status; the dialog opens either way.
                            if (response.getStatus() != null)
                                analyticsFactory.onServiceSuccess("Zamzam request", String.valueOf(response.getStatus().getRequestId()));
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Any failure is reported as no connection, and the form keeps its
                        // contents for another try.
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so that no callback runs against the views of a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Zamzam request screen";
    }
}
