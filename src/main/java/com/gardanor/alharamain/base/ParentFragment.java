/*
 * Mirrors BaseActivity for fragments, but each helper first checks getContext(), getActivity() or
 * getView(), since these are null before attach, after detach or once the view is gone. onCreate
 * sets analyticsFactory and localRepo, so subclasses can use both from onCreate on. onDestroy
 * dismisses the dialog and reports the close.
 */
package com.gardanor.alharamain.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.analytics.AnalyticsFactory;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the app's fragments: the screen's analytics, the stored data, a progress dialog and
 * error messages on the fragment's view.
 */
public abstract class ParentFragment extends Fragment {

    protected AnalyticsFactory analyticsFactory;
    /**
     * One repository per fragment, built on the fragment's context.
     */
    protected LocalRepo localRepo;
    private ProgressDialog progressDialog;

    /** The name the screen is tracked under; an empty name is not tracked. */
    public abstract String screenName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment is attached before onCreate, so getContext() is not null here.
        analyticsFactory = AnalyticsFactory.getInstance(getContext());
        localRepo = new LocalRepoImpl(getContext());
        analyticsFactory.trackScreenOpened(screenName());
    }

    @Override
    public void onDestroy() {
        hideProgress();
        analyticsFactory.trackScreenClosed(screenName());
        super.onDestroy();
    }

    public void showProgress() {
        // Without a context no dialog can be built, so a call while detached does nothing.
        if (getContext() == null) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    public void showError() {
        if (getContext() != null) showError(getString(R.string.error_general));
    }

    public void showError(String message) {
        // getView() is null before onCreateView and after onDestroyView; then a toast is used, and
        // with no context either the message is dropped.
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
        } else if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    public void showNoConnection() {
        if (getContext() != null) showError(getString(R.string.error_no_connection));
    }

    public void hideInputType() {
        if (getActivity() == null || getView() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every view of the window gives the same token, so the root view works whichever field
        // has focus.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
}
