/*
 * Shows the user's car requests from the server, and lets them add a new request from the options
 * menu. onResume rebuilds the adapter and reloads each time the screen returns, so results from
 * RequestCarActivity appear on return. The subscription's Disposable is kept so onPause can cancel
 * a request still in flight. An empty or null result for a logged-in user opens RequestCarActivity
 * and closes this screen. For guests, the view_empty panel is shown, and its buttons either hide
 * it or open LoginActivity with type "user".
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Car;
import com.gardanor.alharamain.ui.adapters.CarsAdapter;
import com.gardanor.alharamain.ui.auth.LoginActivity;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CarRequestListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_cars)
    RecyclerView rvCars;

    private CarsAdapter adapter;
    private LocalRepo localRepo;
    /**
     * Holds the latest request's subscription. It is set in onSubscribe and disposed in onPause.
     */
    private Disposable disposable;

    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;

    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_request_list);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_car);
        // Registering the toolbar as the action bar routes menu item taps to
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());

        // menu_add provides the action_add_new item handled in onOptionsItemSelected.
        createOptionsMenu(R.menu.menu_add);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initList();
    }

    @Override
    protected void onPause() {
        // Null when onPause runs before any request has subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onPause();
    }

    private void initList() {
        // The panel is visible only for guests and is re-evaluated on every resume, so logging in
        // hides it on return.
        if (!localRepo.isUserLogin()) {
            viewEmpty.setVisibility(View.VISIBLE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A fresh adapter is attached on every resume, so old rows are dropped before the reload.
        adapter = new CarsAdapter(new ArrayList<>());
        DividerItemDecoration decoration = new DividerItemDecoration(this, manager.getOrientation());
        rvCars.setLayoutManager(manager);
        rvCars.setAdapter(adapter);
        // The RecyclerView outlives each resume, so the divider is added only once. Otherwise each
        // resume would stack another divider.
        if (rvCars.getItemDecorationCount() == 0) {
            rvCars.addItemDecoration(decoration);
        }
        loadList();
    }

    private void loadList() {
        GPHAPIBuilder
                .getVisitorAPI()
                .getCars(localRepo.getUser().getToken().getToken(), LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Car>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<Car> gphBaseResponse) {
                        hideProgress();
                        // For a logged-in user with no requests, the screen is skipped: the add
                        // screen opens and finish removes this one from the back stack. For a
                        // guest, the list just stays empty.
                        if (gphBaseResponse == null || gphBaseResponse.size() == 0) {
                            if (localRepo.isUserLogin()) {
                                navigateToAddCar();
                                finish();
                            }
                        } else {
                            // Replaces the rows with the server's list.
                            adapter.updateAll(gphBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only clear progress, leaving the freshly created empty list.
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void navigateToAddCar() {
        Intent intent = new Intent(this, RequestCarActivity.class);
        startActivity(intent);
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening the add screen does not consume the event, because the result still comes from
        // super.
        switch (item.getItemId()) {
            case R.id.action_add_new:
                navigateToAddCar();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_skip, R.id.btn_login})
    public void onViewClicked(View view) {
        // Skip hides the guest panel for this visit only. It reappears on the next resume if the
        // user is still not logged in.
        switch (view.getId()) {
            case R.id.btn_skip:
                viewEmpty.setVisibility(View.GONE);
                break;
            case R.id.btn_login:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("type", "user");
                startActivity(intent);
                break;
        }
    }

    @Override
    public String screenName() {
        return "Request car screen";
    }
}
