/*
 * Binds ArchiveListActivity's annotated fields to views found under a root view, reads its sermons
 * string array, and forwards etSearch text changes to handleTextChanged. The one-argument
 * constructor uses the activity window's decor view as root. unbind undoes this by nulling the
 * fields and removing the text watcher, and works only once.
 */
package com.gardanor.alharamain.ui.stream;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class ArchiveListActivity_ViewBinding implements Unbinder {
  private ArchiveListActivity target;

  /**
   * etSearch and its watcher are kept so unbind can remove exactly that listener.
   */
  private View view7f0a01d6;

  private TextWatcher view7f0a01d6TextWatcher;

  public ArchiveListActivity_ViewBinding(ArchiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The findRequired lookups throw when a view is missing or of the wrong type, so the layout must
   * contain every id used here.
   */
  public ArchiveListActivity_ViewBinding(final ArchiveListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvKotab = Utils.findRequiredViewAsType(source, R.id.rv_kotab, "field 'rvKotab'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'handleTextChanged'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    view7f0a01d6 = view;
    view7f0a01d6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded; its CharSequence is cast to the Editable that
        // handleTextChanged takes.
        target.handleTextChanged(Utils.castParam(p0, "onTextChanged", 0, "handleTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01d6TextWatcher);
    target.etCalender = Utils.findRequiredView(source, R.id.etCalender, "field 'etCalender'");
    target.etCalenderStart = Utils.findRequiredViewAsType(source, R.id.etCalenderStart, "field 'etCalenderStart'", TextView.class);
    target.etCalenderEnd = Utils.findRequiredViewAsType(source, R.id.etCalenderEnd, "field 'etCalenderEnd'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The array is read from the resources of the root view's context.
    target.sermonsFilter = res.getStringArray(R.array.sermons);
  }

  @Override
  public void unbind() {
    ArchiveListActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvKotab = null;
    target.content = null;
    target.tvEmpty = null;
    target.spinner = null;
    target.etSearch = null;
    target.etCalender = null;
    target.etCalenderStart = null;
    target.etCalenderEnd = null;
    target.btnSearch = null;

    ((TextView) view7f0a01d6).removeTextChangedListener(view7f0a01d6TextWatcher);
    view7f0a01d6TextWatcher = null;
    view7f0a01d6 = null;
  }
}
