/*
 * Shows the stored employee's notices and reloads them every time the screen resumes. onResume
 * reads the token and the lowercase language code, then subscribes to getNotice followed by
 * syncNotice. The adapter's whole list is replaced by each emitted list. onPause disposes a load
 * still in flight, so every return starts a fresh one. Row taps read the notice from the adapter's
 * current data.
 */
package com.gardanor.alharamain.ui.employment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.ui.adapters.NoticeAdapter;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The employee's notices: the stored list, then the list after the server's sync. A row opens its
 * details, add opens the new-notice form; the list reloads on every return.
 */
public class EmployeeNoticeListActivity extends BaseActivity {

    private View content;
    private NoticeAdapter adapter;
    private LocalRepo localRepo;
    private Disposable noticeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_notice_list);
        content = findViewById(R.id.content);
        localRepo = new LocalRepoImpl(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_notice_employee);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        adapter = new NoticeAdapter(new ArrayList<>());
        // The notice is read at tap time, so it matches whatever list the last updateAll put in.
        adapter.setOnItemClickListener((view, position) -> startActivity(new Intent(this, NoticeDetailsActivity.class)
                .putExtra("notice", adapter.getData().get(position))));
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        findViewById(R.id.btn_add).setOnClickListener(v -> startActivity(new Intent(this, RequestNoticeActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null employee or token throws NullPointerException here, before the progress indicator
        // is shown.
        String token = localRepo.getEmployee().getToken().getToken();
        String lang = LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase();
        showProgress();
        // concat subscribes to syncNotice only after getNotice completes, so an error from
        // getNotice ends the stream and syncNotice never runs.
        noticeDisposable = Observable.concat(GPHAPIBuilder.getEmployeeAPI().getNotice(token, lang), GPHAPIBuilder.getEmployeeAPI().syncNotice(token, lang))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notices -> {
                    // Runs for every list emitted, so the indicator is hidden after the first list
                    // even while syncNotice is still loading.
                    hideProgress();
                    adapter.updateAll(notices);
                }, e -> {
                    hideProgress();
                    showNoConnection();
                });
    }

    @Override
    protected void onPause() {
        // Disposing cancels the requests and both callbacks, so hideProgress is called here to
        // stop the indicator from staying on screen.
        if (noticeDisposable != null && !noticeDisposable.isDisposed()) {
            noticeDisposable.dispose();
            hideProgress();
        }
        super.onPause();
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "";
    }
}
