/*
 * Wires the activity's eleven step rows, btn0 to btn10, as LinearLayout fields. Their clicks all
 * go through debouncing listeners to one onViewClicked, which receives the tapped row. The binding
 * then assigns the toolbar, the eleven done marks, the ten arrows and the eleven labels. The
 * constructor works in that order, and each lookup throws on a missing id or a wrong type, so a
 * failure part-way leaves the earlier fields set and the earlier listeners attached. unbind nulls
 * the target, clears every field in the activity, then detaches the eleven listeners through views
 * it kept itself.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

/**
 * Binds TripvisitActivity's eleven steps, their done marks, arrows and labels. Every lookup is
 * required, so a layout missing one of these ids fails while binding.
 */
public class TripvisitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it before anything else; that is how a
   * second unbind is detected.
   */
  private TripvisitActivity target;

  /**
   * The same view as target.btn0, kept here as well because unbind nulls the activity's fields
   * before it detaches the listeners. btn1ClickView to btn10ClickView below do the same for their
   * rows.
   */
  private View btn0ClickView;

  private View btn1ClickView;

  private View btn2ClickView;

  private View btn3ClickView;

  private View btn4ClickView;

  private View btn5ClickView;

  private View btn6ClickView;

  private View btn7ClickView;

  private View btn8ClickView;

  private View btn9ClickView;

  private View btn10ClickView;

  /**
   * Searches the whole window through its decor view, so the activity must have set its content
   * view first; otherwise the first lookup, btn0, throws.
   */
  public TripvisitActivity_ViewBinding(TripvisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all 44 ids; the one-argument constructor passes the decor
   * view.
   */
  public TripvisitActivity_ViewBinding(final TripvisitActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both; it
    // goes into the exception message if btn0 is missing.
    view = Utils.findRequiredView(source, R.id.btn0, "field 'btn0' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws on another type instead of
    // assigning it.
    target.btn0 = Utils.castView(view, R.id.btn0, "field 'btn0'", LinearLayout.class);
    btn0ClickView = view;
    // The listener captures the final target parameter, so it keeps calling the activity this
    // binding was made for even after this.target is cleared; removing it in unbind ends that
    // path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven rows call the same handler with their own view, so the activity has to tell
        // the steps apart from p0 itself.
        target.onViewClicked(p0);
      }
    });
    // btn1 to btn9 repeat btn0's steps exactly; only the id, the field and the kept click view
    // change. A new step row needs all three, plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", LinearLayout.class);
    btn1ClickView = view;
    // ButterKnife's debouncing drops a click that arrives before the previous click's reset has
    // run on the main thread, and that state is shared across its debouncing listeners. Two steps
    // tapped in the same instant therefore yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", LinearLayout.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", LinearLayout.class);
    btn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", LinearLayout.class);
    btn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", LinearLayout.class);
    btn5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", LinearLayout.class);
    btn6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn7, "field 'btn7' and method 'onViewClicked'");
    target.btn7 = Utils.castView(view, R.id.btn7, "field 'btn7'", LinearLayout.class);
    btn7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn8, "field 'btn8' and method 'onViewClicked'");
    target.btn8 = Utils.castView(view, R.id.btn8, "field 'btn8'", LinearLayout.class);
    btn8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn9, "field 'btn9' and method 'onViewClicked'");
    target.btn9 = Utils.castView(view, R.id.btn9, "field 'btn9'", LinearLayout.class);
    btn9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn10 is the eleventh and last row; its number is one below the count because the rows start
    // at 0.
    view = Utils.findRequiredView(source, R.id.btn10, "field 'btn10' and method 'onViewClicked'");
    target.btn10 = Utils.castView(view, R.id.btn10, "field 'btn10'", LinearLayout.class);
    btn10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar gets a field only; no listener is attached to it here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Eleven done marks numbered 0 to 10, the same range as the rows, so ivDone10 shares its
    // number with btn10.
    target.ivDone0 = Utils.findRequiredViewAsType(source, R.id.ivDone0, "field 'ivDone0'", ImageView.class);
    target.ivDone1 = Utils.findRequiredViewAsType(source, R.id.ivDone1, "field 'ivDone1'", ImageView.class);
    target.ivDone2 = Utils.findRequiredViewAsType(source, R.id.ivDone2, "field 'ivDone2'", ImageView.class);
    target.ivDone3 = Utils.findRequiredViewAsType(source, R.id.ivDone3, "field 'ivDone3'", ImageView.class);
    target.ivDone4 = Utils.findRequiredViewAsType(source, R.id.ivDone4, "field 'ivDone4'", ImageView.class);
    target.ivDone5 = Utils.findRequiredViewAsType(source, R.id.ivDone5, "field 'ivDone5'", ImageView.class);
    target.ivDone6 = Utils.findRequiredViewAsType(source, R.id.ivDone6, "field 'ivDone6'", ImageView.class);
    target.ivDone7 = Utils.findRequiredViewAsType(source, R.id.ivDone7, "field 'ivDone7'", ImageView.class);
    target.ivDone8 = Utils.findRequiredViewAsType(source, R.id.ivDone8, "field 'ivDone8'", ImageView.class);
    target.ivDone9 = Utils.findRequiredViewAsType(source, R.id.ivDone9, "field 'ivDone9'", ImageView.class);
    target.ivDone10 = Utils.findRequiredViewAsType(source, R.id.ivDone10, "field 'ivDone10'", ImageView.class);
    // Only ten arrows, numbered 1 to 10, with no ivArrow0, so indexing arrows by row number finds
    // no arrow for row 0.
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.ivArrow1, "field 'ivArrow1'", ImageView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.ivArrow2, "field 'ivArrow2'", ImageView.class);
    target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.ivArrow3, "field 'ivArrow3'", ImageView.class);
    target.ivArrow4 = Utils.findRequiredViewAsType(source, R.id.ivArrow4, "field 'ivArrow4'", ImageView.class);
    target.ivArrow5 = Utils.findRequiredViewAsType(source, R.id.ivArrow5, "field 'ivArrow5'", ImageView.class);
    target.ivArrow6 = Utils.findRequiredViewAsType(source, R.id.ivArrow6, "field 'ivArrow6'", ImageView.class);
    target.ivArrow7 = Utils.findRequiredViewAsType(source, R.id.ivArrow7, "field 'ivArrow7'", ImageView.class);
    target.ivArrow8 = Utils.findRequiredViewAsType(source, R.id.ivArrow8, "field 'ivArrow8'", ImageView.class);
    target.ivArrow9 = Utils.findRequiredViewAsType(source, R.id.ivArrow9, "field 'ivArrow9'", ImageView.class);
    target.ivArrow10 = Utils.findRequiredViewAsType(source, R.id.ivArrow10, "field 'ivArrow10'", ImageView.class);
    // Eleven labels numbered 1 to 11, so their numbers run one ahead of the rows': the first row
    // is btn0 and the first label tv1, and the last ones are btn10 and tv11.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
  }

  /**
   * The order matters. The target is cleared first, then the activity's 44 fields, then the
   * listeners. The listeners go through the click views held here, because the activity's own btn
   * fields are already null by then.
   */
  @Override
  public void unbind() {
    TripvisitActivity target = this.target;
    // A second call throws, since the first one set this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's fields are null, and any use of them by the activity after
    // unbind meets null.
    target.btn0 = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn10 = null;
    target.toolbar = null;
    target.ivDone0 = null;
    target.ivDone1 = null;
    target.ivDone2 = null;
    target.ivDone3 = null;
    target.ivDone4 = null;
    target.ivDone5 = null;
    target.ivDone6 = null;
    target.ivDone7 = null;
    target.ivDone8 = null;
    target.ivDone9 = null;
    target.ivDone10 = null;
    target.ivArrow1 = null;
    target.ivArrow2 = null;
    target.ivArrow3 = null;
    target.ivArrow4 = null;
    target.ivArrow5 = null;
    target.ivArrow6 = null;
    target.ivArrow7 = null;
    target.ivArrow8 = null;
    target.ivArrow9 = null;
    target.ivArrow10 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv10 = null;
    target.tv11 = null;

    // Removing each listener drops its reference to the activity, and nulling the kept view
    // releases the view as well; all eleven rows are handled the same way.
    btn0ClickView.setOnClickListener(null);
    btn0ClickView = null;
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    btn3ClickView.setOnClickListener(null);
    btn3ClickView = null;
    btn4ClickView.setOnClickListener(null);
    btn4ClickView = null;
    btn5ClickView.setOnClickListener(null);
    btn5ClickView = null;
    btn6ClickView.setOnClickListener(null);
    btn6ClickView = null;
    btn7ClickView.setOnClickListener(null);
    btn7ClickView = null;
    btn8ClickView.setOnClickListener(null);
    btn8ClickView = null;
    btn9ClickView.setOnClickListener(null);
    btn9ClickView = null;
    btn10ClickView.setOnClickListener(null);
    btn10ClickView = null;
  }
}
