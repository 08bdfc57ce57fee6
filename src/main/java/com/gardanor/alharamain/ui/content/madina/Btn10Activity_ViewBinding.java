/*
 * Binds Btn10Activity's toolbar, three image views and six text views, and routes four location
 * buttons to onViewClicked. The constructor resolves every view from the given root in turn and
 * attaches a forwarding click listener to each button. unbind nulls the activity's fields and
 * strips those listeners. Only this class holds the button views, since the activity declares no
 * fields for them.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class Btn10Activity_ViewBinding implements Unbinder {
  private Btn10Activity target;

  /**
   * Kept solely for unbind, which needs these to clear the listeners.
   */
  private View btnLocation1View;

  private View btnLocation2View;

  private View btnLocation3View;

  private View btnLocation4View;

  public Btn10Activity_ViewBinding(Btn10Activity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Btn10Activity_ViewBinding(final Btn10Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted name identifies the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_location1, "method 'onViewClicked'");
    btnLocation1View = view;
    // All four buttons share the same debouncing behaviour, so a second tap on any of them before
    // the re-enable post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location2, "method 'onViewClicked'");
    btnLocation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location3, "method 'onViewClicked'");
    btnLocation3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location4, "method 'onViewClicked'");
    btnLocation4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Btn10Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the check above reject a second unbind.
    this.target = null;

    target.toolbar = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    btnLocation1View.setOnClickListener(null);
    btnLocation1View = null;
    btnLocation2View.setOnClickListener(null);
    btnLocation2View = null;
    btnLocation3View.setOnClickListener(null);
    btnLocation3View = null;
    btnLocation4View.setOnClickListener(null);
    btnLocation4View = null;
  }
}
