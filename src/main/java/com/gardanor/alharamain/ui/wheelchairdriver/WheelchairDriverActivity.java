/*
 * Home screen for a wheelchair worker, with new-permit and renew-permit cards and a profile
 * button. On each resume while logged in, it fetches the user's permits on an IO thread and keeps
 * them in permits. A card click splits that list by isRenew and opens either a request form, when
 * nothing matches, or a list of the matching permits. A logged-out user is sent to login from
 * onCreate, and a Logout event on the default EventBus closes the screen. The registration in
 * onCreate is paired with the unregistration in onDestroy.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.events.Logout;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Permit;
import com.gardanor.alharamain.ui.auth.LoginActivity;
import com.gardanor.alharamain.ui.auth.ProfileActivity;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class WheelchairDriverActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_add_permit)
    CardView btnAddPermit;
    @BindView(R.id.btn_renew_permit)
    CardView btnRenewPermit;
    @BindView(R.id.content)
    LinearLayout content;


    @BindView(R.id.btn_login)
    LinearLayout btnLogin;

    /**
     * Holds the last successful response and stays empty until a fetch succeeds; while it is
     * empty, both cards open the request forms.
     */
    private ArrayList<Permit> permits = new ArrayList<>();
    /**
     * The current request's subscription, disposed before a new fetch starts and in onDestroy so
     * that an old response stops delivering callbacks.
     */
    private Disposable permitsDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheelchair);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_wheel_employee);
        toolbar.getChildAt(0).setOnClickListener(view -> this.onBackPressed());
        EventBus.getDefault().register(this);
        // The login screen is started without finishing this one, so the user comes back here and
        // onResume checks the login state again.
        if (!new LocalRepoImpl(this).isUserLogin()) {
            navigateToLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume means permits are reloaded after the user returns from login or
        // from a permit screen.
        if (new LocalRepoImpl(this).isUserLogin()) {
            loadPermits();
            // btnLogin opens the profile, so it is shown only to a logged-in user.
            btnLogin.setVisibility(View.VISIBLE);
        } else
            btnLogin.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (permitsDisposable != null) {
            permitsDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadPermits() {
        // Disposing the previous request first keeps two responses from both writing into permits.
        if (permitsDisposable != null) {
            permitsDisposable.dispose();
        }
        showProgress();
        // Sends the current UI language code and the stored user's token; it is only reached after
        // isUserLogin() returned true, so a stored user is expected here.
        GPHAPIBuilder.getGPHAPI().getPermits(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode(),
                new LocalRepoImpl(this).getUser().getToken().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ArrayList<Permit>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the handle so that loadPermits and onDestroy can cancel this
                        // request.
                        permitsDisposable = d;
                    }

                    @Override
                    public void onNext(Response<ArrayList<Permit>> response) {
                        hideProgress();
                        // On a non-success HTTP status an error is shown and the previously loaded
                        // permits are kept. Only transport or parsing failures reach onError.
                        if (response.isSuccessful()) {
                            // Clearing before adding replaces the whole list with the server's
                            // list instead of merging the two.
                            permits.clear();
                            permits.addAll(response.body());
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showError();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }


    private void navigateToLogin() {
        Intent intent = new Intent(WheelchairDriverActivity.this, LoginActivity.class);
        intent.putExtra("type", "user");
        intent.putExtra("skip", false);
        intent.putExtra("social", false);
        startActivity(intent);
    }


    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "";
    }

    @OnClick({R.id.btn_add_permit, R.id.btn_renew_permit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_permit:
                // Example: with permits [A(isRenew=false), B(isRenew=true)], this opens
                // PermitsListActivity with [A] and status "new"; with only [B],
                // checkPermits(false) is empty and PermitRequestActivity opens.
                if (permits.size() == 0 || checkPermits(false).size() == 0) {
                    startActivity(new Intent(WheelchairDriverActivity.this, PermitRequestActivity.class));
                } else
                    startPermitActivity(checkPermits(false), false);

                break;
            case R.id.btn_renew_permit:
                if (permits.size() == 0 || checkPermits(true).size() == 0) {
                    startActivity(new Intent(WheelchairDriverActivity.this, RenewPermitActivity.class));
                } else
                    startPermitActivity(checkPermits(true), true);
                break;
        }

    }

    private void startPermitActivity(ArrayList<Permit> list, boolean isRenew) {
        Intent intent = new Intent(WheelchairDriverActivity.this, PermitsListActivity.class);
        // The list goes in as a Serializable ArrayList, so every Permit in it must be serializable
        // when the intent is sent.
        intent.putExtra("list", list);
        intent.putExtra("status", isRenew ? "renew" : "new");
        startActivity(intent);
    }

    /**
     * Returns a new list in the original order, never null and empty when nothing matches; the
     * permits field is not changed.
     */
    private ArrayList<Permit> checkPermits(boolean isRenew) {
        ArrayList<Permit> list = new ArrayList<>();
        for (Permit p : permits) {
            if (p.isRenew() == isRenew)
                list.add(p);
        }
        return list;
    }


    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        startActivity(new Intent(WheelchairDriverActivity.this, ProfileActivity.class));
    }

    /**
     * Any Logout posted on the default bus while this activity is registered closes it.
     */
    @Subscribe
    public void onSkipLogin(Logout event) {
        finish();
    }
}
