/*
 * Connects the four view fields and three buttons of HijjDay10Activity to the layout, and
 * disconnects them in unbind. Previous and next share onViewClicked(View), which tells them apart
 * by id. Back calls the overload that takes no argument. Each button view is kept here only so
 * unbind can clear its listener.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class HijjDay10Activity_ViewBinding implements Unbinder {
  private HijjDay10Activity target;

  private View btnPreviousView;

  private View btnNextView;

  private View btnBackView;

  public HijjDay10Activity_ViewBinding(HijjDay10Activity target) {
    // Searches from the decor view, so setContentView must come first, as it does in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public HijjDay10Activity_ViewBinding(final HijjDay10Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    View view;
    // These button views are needed only for their click handlers. A missing id throws here, with
    // the handler method named in the message.
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onViewClicked'");
    btnPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the shared handler switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HijjDay10Activity target = this.target;
    // target also acts as the bound flag, so a second unbind throws instead of running the
    // clearing again on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv = null;
    target.tvCounter = null;
    target.tvTittle = null;

    // Clearing each listener drops the reference the view holds to the activity through its
    // anonymous listener.
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
