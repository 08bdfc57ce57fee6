/*
 * Runs a three-step permit request in a SliderFormView. The fragments list gives the step order,
 * FormSliderAdapter serves the steps, and the form calls the submit listener with the filled
 * permit. sendPermit posts the permit with the language code and the stored user's token. It then
 * shows the in-progress dialog, the server's error message or a generic error. Picked documents
 * reach the attachment step through onActivityResult, and a pending request is disposed in
 * onDestroy.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.UploadPermit;
import com.gardanor.alharamain.ui.adapters.FormSliderAdapter;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.slider.SliderFormView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import java.util.ArrayList;

/**
 * Three-step request for a new permit: conditions, then details, then attachments. The last step
 * hands the filled permit to the submit listener, which sends it with requestPermit; once stored,
 * the "in progress" dialog closes the screen.
 */
public class PermitRequestActivity extends BaseActivity {

    /**
     * Called by the slider form when its last step passes.
     */
    public interface PermitSubnitListner {
        void onSumbitPermit(UploadPermit permit);
    }

    @BindString(R.string.text_permit_inprogress)
    String permitInProgress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slide_form)
    SliderFormView slideForm;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    /**
     * A fragment's index in this list is its position in the form; the attachment step is last.
     */
    private ArrayList<SlideFramgnet> fragments = new ArrayList<>();
    /**
     * Kept apart from the list so activity results can be forwarded to it.
     */
    private PermitRequestAttachmentFragment attachmentFragment;
    private Dialog dialog;
    /**
     * Set in onSubscribe; null until a request has started.
     */
    private Disposable permitDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_request);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_add_permit);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        attachmentFragment = new PermitRequestAttachmentFragment();
        fragments.add(new PermitRequestConditionsFragmet());
        fragments.add(new PermitRequestFormFragment());
        fragments.add(attachmentFragment);
        slideForm.setAdapter(new FormSliderAdapter(getSupportFragmentManager(), fragments));
        // Built once; its button dismisses the dialog and finishes the screen, and the lambda
        // reads the field only after it has been assigned.
        dialog = DialogUtil.SuccessDialog(permitInProgress, R.string.text_back, this, v -> {
            dialog.dismiss();
            finish();
        });
        // sendPermit is passed as the submit listener and receives the permit the form has filled.
        slideForm.setPermitSubnitListner(this::sendPermit);
    }

    private void sendPermit(UploadPermit permit) {
        showProgress();
        // Arguments go in the order permit, language code as returned by the locale helper, then
        // the user token; a stored user with a token is expected.
        GPHAPIBuilder.getGPHAPI()
                .requestPermit(permit,
                        LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode(),
                        new LocalRepoImpl(this).getUser().getToken().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UploadPermit>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel a request still in flight.
                        permitDisposable = d;
                    }

                    @Override
                    public void onNext(Response<UploadPermit> response) {
                        hideProgress();
                        // There are three outcomes. A successful HTTP reply without an error
                        // object opens the dialog, one with an error shows its message, and any
                        // other status shows the generic error.
                        if (response.isSuccessful()) {
                            if (response.body().getError() == null)
                                dialog.show();
                            else
                                showError(response.body().getError().getMessage());
                        } else
                            showError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport failure is shown as no connection.
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked documents go on to the attachment step.
        attachmentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Null when no permit has been sent, so there is nothing to cancel.
        if (permitDisposable != null)
            permitDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public String screenName() {
        return "";
    }
}
