/*
 * Links MyTripActivity's four view fields to views found in a view tree, and routes clicks on
 * btnTripVisit and btnTripExp to onViewClicked(View). The one-argument constructor searches the
 * activity window's decor view. Missing or wrong-typed views fail with a message naming the field.
 * unbind clears the fields and both listeners, and throws if called twice.
 */
package com.gardanor.alharamain.ui.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class MyTripActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MyTripActivity target;

    /**
     * Keeps btnTripExp, which has no field on the activity, so unbind can remove its listener.
     */
    private View view7f0a00ee;

    /**
     * Keeps btnTripVisit for the same reason.
     */
    private View view7f0a00ef;

    public MyTripActivity_ViewBinding(MyTripActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyTripActivity_ViewBinding(final MyTripActivity target, View source) {
        this.target = target;

        View view;
        target.ivTripImg = Utils.findRequiredViewAsType(source, R.id.ivTripImg, "field 'ivTripImg'", ImageView.class);
        target.ivExpImg = Utils.findRequiredViewAsType(source, R.id.ivExpImg, "field 'ivExpImg'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTrip = Utils.findRequiredViewAsType(source, R.id.tvTrip, "field 'tvTrip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnTripVisit, "method 'onViewClicked'");
        view7f0a00ef = view;
        // The debouncing listener ignores fast repeat taps, so one tap starts one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTripExp, "method 'onViewClicked'");
        view7f0a00ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTripActivity target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTripImg = null;
        target.ivExpImg = null;
        target.toolbar = null;
        target.tvTrip = null;

        view7f0a00ef.setOnClickListener(null);
        view7f0a00ef = null;
        view7f0a00ee.setOnClickListener(null);
        view7f0a00ee = null;
    }
}
