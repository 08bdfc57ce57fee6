/*
 * Shows the signed-in employee's reports in a list and opens an edit or details screen when a row
 * is tapped. Views are bound in onCreateView, the list and its adapter are built in onViewCreated,
 * and then reports are fetched from the employee API off the main thread and delivered back on it.
 * Each fetch subscription goes into a shared CompositeDisposable, which is cleared in
 * onDestroyView before the view bindings are released, so no callback reaches views that are gone.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.OnItemClickListener;
import com.gardanor.alharamain.base.ParentFragment;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.CustomDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReportFragment extends ParentFragment implements OnItemClickListener {

    private Unbinder unbinder;

    @BindView(R.id.rv_reports)
    RecyclerView rvReports;

    private ReportsListAdapter adapter;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private LocalRepo localRepo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgment_reports, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localRepo = new LocalRepoImpl(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The number formatter follows the app's selected language, and grouping is turned off so
        // 12345 is shown as "12345" rather than with separators.
        NumberFormat formatter = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getActivity()).getLanguage().getCode()));
        formatter.setGroupingUsed(false);
        String local = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
        // The adapter starts with an empty list and is only filled once loadReports delivers data.
        adapter = new ReportsListAdapter(new ArrayList<>(),true, local, formatter);
        rvReports.setLayoutManager(layoutManager);
        rvReports.setAdapter(adapter);
        CustomDivider divider = new CustomDivider(getContext(), layoutManager.getOrientation());
        rvReports.addItemDecoration(divider);
        adapter.setOnItemClickListener(this);
        loadReports();
    }

    /**
     * The where-filter is built by concatenating the employee's personal code unquoted, so a code
     * of 1234 yields {"where":{"actions.to":1234}}. The request also needs a stored employee and
     * token.
     */
    private void loadReports() {
        showProgress();
        GPHAPIBuilder
                .getEmployeeAPI()
                .getReports(localRepo.getEmployee().getToken().getToken(), "{\"where\":{\"actions.to\":" + localRepo.getEmployee().getPersonalCode() + "}}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<Report>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<Report> reports) {
                        hideProgress();
                        adapter.updateAll(reports);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes pending requests but keeps the composite usable, so a later loadReports
        // can still add to it.
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public String screenName() {
        return "";
    }

    /**
     * Each call starts a new request without cancelling one still in flight.
     */
    public void refresh() {
        loadReports();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent i;
        if (view.getId() == R.id.btnEdit) {
            i = new Intent(getContext(), EditReportActivity.class);
        }else {
            i = new Intent(getContext(), ReportDetailsActivity.class);
            // The "edit" extra is set only on the details path; the edit screen gets just the
            // report.
            i.putExtra("edit", true);
        }
        i.putExtra("report", (Parcelable) adapter.getData().get(position));
        startActivity(i);
    }
}
