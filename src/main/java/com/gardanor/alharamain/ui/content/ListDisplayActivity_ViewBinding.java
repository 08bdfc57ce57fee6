/*
 * Links ListDisplayActivity's view fields to views found in a view tree, and attaches the click
 * listeners of its two onViewClicked methods. The one-argument constructor uses the activity
 * window's decor view as the search root. Each lookup fails with a message naming the field when
 * the id is missing or has the wrong type. unbind undoes all of it, and it may run only once.
 */
package com.gardanor.alharamain.ui.content;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ListDisplayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Being null marks the bindings as cleared.
     */
    private ListDisplayActivity target;

    /**
     * Keeps the next button so unbind can remove its listener.
     */
    private View view7f0a0138;

    /**
     * Keeps the previous button for the same reason.
     */
    private View view7f0a013a;

    /**
     * The back button has no field on the activity, so this is its only stored reference.
     */
    private View view7f0a0104;

    public ListDisplayActivity_ViewBinding(ListDisplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ListDisplayActivity_ViewBinding(final ListDisplayActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvContentTittle = Utils.findRequiredViewAsType(source, R.id.tv_content_tittle, "field 'tvContentTittle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // Looking the view up first and casting it after lets the same view fill btnNext and
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageButton.class);
        view7f0a0138 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap moves position only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
        target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", ImageButton.class);
        view7f0a013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.ivImgExtra = Utils.findRequiredViewAsType(source, R.id.iv_img_extra, "field 'ivImgExtra'", ImageView.class);
        target.tvTittleExtra = Utils.findRequiredViewAsType(source, R.id.tv_tittle_extra, "field 'tvTittleExtra'", TextView.class);
        target.tvDescExtra = Utils.findRequiredViewAsType(source, R.id.tv_desc_extra, "field 'tvDescExtra'", TextView.class);
        target.extraView = Utils.findRequiredViewAsType(source, R.id.extra_view, "field 'extraView'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        // btn_back is looked up only to attach the no-argument onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f0a0104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ListDisplayActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivImg = null;
        target.tvContentTittle = null;
        target.tvDesc = null;
        target.btnNext = null;
        target.tvCounter = null;
        target.btnPrevious = null;
        target.content = null;
        target.ivImgExtra = null;
        target.tvTittleExtra = null;
        target.tvDescExtra = null;
        target.extraView = null;
        target.scrollView = null;
        target.tvTittle = null;

        // Removing the listeners ends the views' references to the anonymous listeners, which hold
        // target.
        view7f0a0138.setOnClickListener(null);
        view7f0a0138 = null;
        view7f0a013a.setOnClickListener(null);
        view7f0a013a = null;
        view7f0a0104.setOnClickListener(null);
        view7f0a0104 = null;
    }
}
