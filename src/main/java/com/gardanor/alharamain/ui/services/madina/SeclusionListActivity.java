/*
 * Shows the visitor's I'tikaf requests. onCreate sets up the list with an empty adapter, then asks
 * the visitor API for the requests using the stored user's token and the lowercased language code.
 * The answer comes back on the main thread, where it replaces the adapter's contents and toggles
 * the empty text. The request is made once each time the screen is created.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Seclusion;
import com.gardanor.alharamain.ui.adapters.SeclusionAdapter;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.CustomDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The signed-in visitor's I'tikaf requests, each with its number, status, date, passport number
 * and the barcode shown at check-in. Opened once a request has been sent.
 */
public class SeclusionListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_seclusion)
    RecyclerView rvSeclusion;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.content)
    LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seclusion_list);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_my_seclusion_requests);
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Kept local; the observer below captures it and is the only other place it is used.
        SeclusionAdapter adapter = new SeclusionAdapter(new ArrayList<>());
        rvSeclusion.setLayoutManager(manager);
        rvSeclusion.setAdapter(adapter);
        rvSeclusion.addItemDecoration(new CustomDivider(this, manager.getOrientation()));

        // Progress is shown before the request and hidden again by whichever callback ends it.
        showProgress();
        // Expects a stored user with a token. The token and the language are read on the calling
        // thread before the request is scheduled on io.
        GPHAPIBuilder.getVisitorAPI()
                .getSeclusion(new LocalRepoImpl(this).getUser().getToken().getToken(),
                        LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ArrayList<Seclusion>>() {
                    @Override
                    public void onNext(ArrayList<Seclusion> seclusions) {
                        hideProgress();
                        adapter.updateAll(seclusions);
                        // The empty text appears only when the list came back empty; the list
                        // itself stays visible either way.
                        tvEmpty.setVisibility(seclusions.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, whatever its cause, is shown as a missing connection and
                        // leaves the list empty.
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
    public String screenName() {
        return "I'itikaf requests screen";
    }
}
