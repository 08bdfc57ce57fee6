/*
 * Runs the permit renewal flow as a three-slide form (conditions, renewal details, attachments)
 * inside a SliderFormView. When the slider hands over a filled permit, it is marked as a renewal
 * and sent with the app language code and the stored user's token; the call runs on the io
 * scheduler and its result comes back on the main thread. A success shows a prepared dialog that
 * closes the screen, while server or network failures show error messages. Subscriptions are
 * tracked so onDestroy can drop them.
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import java.util.ArrayList;

public class RenewPermitActivity extends BaseActivity {
    @BindString(R.string.text_permit_inprogress)
    String permitInProgress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slide_form)
    SliderFormView slideForm;
    /**
     * Slide order is the order of this list; the attachment slide is also kept in
     * attachmentFragment so activity results can be forwarded to it.
     */
    private ArrayList<SlideFramgnet> fragments = new ArrayList<>();
    private PermitRequestAttachmentFragment attachmentFragment;
    Dialog dialog;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    private FormSliderAdapter adapter;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_request);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_renew_permit);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        attachmentFragment = new PermitRequestAttachmentFragment();
        fragments.add(new PermitRequestConditionsFragmet());
        fragments.add(new RenewPermitFormFragment());
        fragments.add(attachmentFragment);
        adapter = new FormSliderAdapter(getSupportFragmentManager(),
                fragments);
        slideForm.setAdapter(adapter);
        // The click lambda reads the dialog field only when pressed, after this assignment has
        // completed, so the reference is set by then; dismissing and finishing take the user out
        // of the renewal flow.
        dialog = DialogUtil.SuccessDialog(permitInProgress, R.string.text_back, this, v -> {
            dialog.dismiss();
            finish();
        });
        slideForm.setPermitSubnitListner(permit -> {
            // The renewal flag is set on the permit object itself before it is sent.
            permit.setRenew(true);
            GPHAPIBuilder.getGPHAPI()
                    .requestPermit(permit,
                            LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode(),
                            new LocalRepoImpl(this).getUser().getToken().getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<UploadPermit>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracked so onDestroy can cancel the request if the screen goes away
                            // before the reply arrives.
                            disposables.add(d);

                        }

                        @Override
                        public void onNext(Response<UploadPermit> uploadPermitResponse) {
                            hideProgress();
                            // Three outcomes: an HTTP success with no error in the body shows the
                            // success dialog, a success carrying an error object shows its
                            // message, and any non-success status shows the generic error.
                            if (uploadPermitResponse.isSuccessful()) {
                                if (uploadPermitResponse.body().getError() == null)
                                    dialog.show();
                                else
                                    showError(uploadPermitResponse.body().getError().getMessage());

                            } else
                                showError();

                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            // Any thrown failure, such as an unreachable network, is reported as a
                            // missing connection.
                            showNoConnection();
                        }

                        @Override
                        public void onComplete() {
                            hideProgress();
                        }
                    });
        });
    }

    @Override
    protected void onDestroy() {
        // clear disposes every tracked subscription, so no callback touches this activity's views
        // after it is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also handed to the attachment slide.
        attachmentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String screenName() {
        return "";
    }
}
