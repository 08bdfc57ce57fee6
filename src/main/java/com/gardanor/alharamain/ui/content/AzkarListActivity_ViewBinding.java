/*
 * Binds AzkarListActivity's annotated members: twelve view fields looked up by id, and five arrays
 * plus one format string read from resources. It also attaches a debounced click listener to each
 * of the next, previous and counter buttons, all forwarding to onViewClicked. The three button
 * views are kept in private fields so that unbind can detach their listeners after nulling the
 * activity's view fields. unbind leaves the resource arrays and string set.
 */
package com.gardanor.alharamain.ui.content;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class AzkarListActivity_ViewBinding implements Unbinder {
  private AzkarListActivity target;

  private View btnNextView;

  private View btnPreviousView;

  private View btnCounterView;

  public AzkarListActivity_ViewBinding(AzkarListActivity target) {
    // Uses the whole decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AzkarListActivity_ViewBinding(final AzkarListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvAya = Utils.findRequiredViewAsType(source, R.id.tv_aya, "field 'tvAya'", TextView.class);
    // For a view that is both a field and a click target, the view is looked up once and castView
    // then checks its type. The description names both uses, so an error for a missing id reports
    // each.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageButton.class);
    btnNextView = view;
    // All three listeners forward to the same onViewClicked, which tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btnPrevious' and method 'onViewClicked'");
    target.btnPrevious = Utils.castView(view, R.id.btn_previous, "field 'btnPrevious'", ImageButton.class);
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", RelativeLayout.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    target.viewCounter = Utils.findRequiredViewAsType(source, R.id.view_counter, "field 'viewCounter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_counter, "field 'btnCounter' and method 'onViewClicked'");
    target.btnCounter = Utils.castView(view, R.id.btn_counter, "field 'btnCounter'", Button.class);
    btnCounterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content id comes from the bugbattle.io.bugbattle R class rather than the app's own, so
    // the layout must contain a LinearLayout carrying that id.
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
    target.viewCounterButton = Utils.findRequiredView(source, R.id.viewCounter, "field 'viewCounterButton'");
    Context context = source.getContext();
    Resources res = context.getResources();
    target.azkarSunna = res.getStringArray(R.array.sunna);
    target.azkaarQuraan = res.getStringArray(R.array.quraan);
    target.ayatQuraan = res.getStringArray(R.array.quraan_aya);
    target.azkaarSabah = res.getStringArray(R.array.sabah);
    // sabahCount is indexed with the same position as azkaarSabah, so the two resource arrays must
    // line up entry for entry.
    target.sabahCount = res.getIntArray(R.array.sabah_count);
    target.countFormat = res.getString(R.string.count_format);
  }

  @Override
  public void unbind() {
    AzkarListActivity target = this.target;
    // target is read and cleared before the fields are nulled, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvPosition = null;
    target.tvTittle = null;
    target.tvAya = null;
    target.btnNext = null;
    target.btnPrevious = null;
    target.navigationView = null;
    target.tvCounter = null;
    target.viewCounter = null;
    target.btnCounter = null;
    target.content = null;
    target.viewCounterButton = null;

    // Removing the listeners drops the anonymous DebouncingOnClickListener instances that capture
    // target, so the views no longer reference the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnCounterView.setOnClickListener(null);
    btnCounterView = null;
  }
}
