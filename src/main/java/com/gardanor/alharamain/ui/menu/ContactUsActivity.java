/*
 * Collects a name, an email, a note, a nationality and a star rating, checks them, and posts them
 * to the visitor API. The nationality comes back from NationsListActivity through onActivityResult
 * and is held in a field until sending. The request runs on an IO thread and its result is handled
 * on the main thread. Success shows a dialog whose button closes the screen. The subscription
 * lives in a CompositeDisposable that onDestroy clears.
 */
package com.gardanor.alharamain.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.request.ContactUsRequest;
import com.gardanor.alharamain.data.api.response.ContactUsResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.content.NationsListActivity;
import com.gardanor.alharamain.utils.helper.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * A message to the app's team, with a rating; sent with the visitor's token when signed in.
 */
public class ContactUsActivity extends BaseActivity {

    private EditText etName, etEmail, etNote;
    private TextView spinnerNational;
    private RatingBar ratingBar;
    /**
     * Null until a nation is picked; onSend refuses to build a request while it is null.
     */
    private Nationality nationality;
    private LocalRepo localRepo;
    /**
     * Holds the in-flight request so onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_contact_us);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);
        localRepo = new LocalRepoImpl(this);
        etName = findViewById(R.id.et_name);
        etEmail = findViewById(R.id.et_email);
        etNote = findViewById(R.id.et_note);
        ratingBar = findViewById(R.id.rating_bar);
        spinnerNational = findViewById(R.id.spinner_national);
        // Request code 11 must match the check in onActivityResult, or the picked nation is
        // ignored.
        spinnerNational.setOnClickListener(v -> startActivityForResult(new Intent(this, NationsListActivity.class), 11));
        findViewById(R.id.btn_send).setOnClickListener(v -> onSend());
        // A stored user pre-fills name and email; the fields stay editable, and what is typed is
        // what gets sent.
        User user = localRepo.getUser();
        if (user != null) {
            etName.setText(user.getFull_name());
            etEmail.setText(user.getEmail());
        }
    }

    /**
     * Runs every check before deciding, so all invalid fields show their errors together instead
     * of one per tap.
     */
    private void onSend() {
        hideInputType();
        String name = etName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String note = etNote.getText().toString().trim();
        boolean valid = true;
        if (TextUtils.isEmpty(name)) {
            etName.setError(getString(R.string.required));
            valid = false;
        }
        // An empty email fails this pattern as well, so it needs no separate empty check.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.invalid_email));
            valid = false;
        }
        if (TextUtils.isEmpty(note)) {
            etNote.setError(getString(R.string.required));
            valid = false;
        }
        if (nationality == null) {
            spinnerNational.setError(getString(R.string.required));
            valid = false;
        }
        // valid is true only if nationality was non-null. The float rating is rounded to an int,
        // so 3.5 stars becomes 4 and 2.4 becomes 2.
        if (valid) send(new ContactUsRequest(name, email, note, Math.round(ratingBar.getRating()), nationality.getSource_id()));
    }

    private void send(ContactUsRequest request) {
        showProgress();
        // When signed in, the stored user's token goes with the request; otherwise the call is
        // made without one.
        Observable<Response<ContactUsResponse>> call = localRepo.isUserLogin()
                ? GPHAPIBuilder.getVisitorAPI().contactUs(localRepo.getUser().getToken().getToken(), request)
                : GPHAPIBuilder.getVisitorAPI().contactUs(request);
        // subscribeOn moves the request off the main thread, and observeOn brings the callbacks
        // back to it so they can touch views.
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response<ContactUsResponse>>() {
                    @Override
                    public void onNext(Response<ContactUsResponse> response) {
                        hideProgress();
                        // A reply with a non-2xx status still arrives in onNext, and is told apart
                        // here so it shows a generic error, not the success dialog.
                        if (response.isSuccessful()) {
                            DialogUtil.SuccessDialog(R.string.contact_us_success, R.string.text_back, ContactUsActivity.this, v -> finish()).show();
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure to get a reply at all, such as no network, ends here, and
                        // the progress indicator is hidden before the message.
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing the request before the activity goes away stops its callbacks from showing
        // dialogs on a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the current choice and its text
        // untouched.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            nationality = data.getParcelableExtra("Nation");
            // The text is set and the earlier "required" error cleared only when a nation actually
            // came back.
            if (nationality != null) {
                spinnerNational.setText(nationality.getName());
                spinnerNational.setError(null);
            }
        }
    }

    @Override
    protected View getView() {
        return findViewById(R.id.content);
    }

    @Override
    public String screenName() {
        return "Contact us screen";
    }
}
