/*
 * Binds SearchPlacesActivity's view fields by id from a root view and wires the close button to
 * onViewClicked through a debouncing click listener; unbind reverses both. The one-argument
 * constructor uses the window's decor view as the root. findRequiredViewAsType throws if a view is
 * missing or has the wrong type.
 */
package com.gardanor.alharamain.ui.places;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class SearchPlacesActivity_ViewBinding implements Unbinder {
    private SearchPlacesActivity target;

    /**
     * Kept so unbind can detach the close button's listener.
     */
    private View view7f0a010e;

    @UiThread
    public SearchPlacesActivity_ViewBinding(SearchPlacesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchPlacesActivity_ViewBinding(final SearchPlacesActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageView.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        view7f0a010e = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPlacesActivity target = this.target;
        // unbind may run only once; the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etSearch = null;
        target.btnSearch = null;
        target.rvSearch = null;
        target.content = null;

        view7f0a010e.setOnClickListener(null);
        view7f0a010e = null;
    }
}
