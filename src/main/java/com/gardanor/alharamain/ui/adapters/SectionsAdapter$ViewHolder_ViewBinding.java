/*
 * Binds a SectionsAdapter row holder. The constructor finds the section title TextView and the
 * nested question RecyclerView by id and stores them in the holder, and unbind nulls both fields.
 * A second unbind throws because the target is cleared first.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class SectionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionsAdapter.ViewHolder target;

  public SectionsAdapter$ViewHolder_ViewBinding(SectionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or mistyped id fails here, when the holder is created.
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tvSection'", TextView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'rvQuestions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSection = null;
    target.rvQuestions = null;
  }
}
