/*
 * Finds the sura, ayat-count and page TextViews of an IndexAdapter.ViewHolder in the row view and
 * assigns them to the holder, then nulls all three on unbind. A missing or wrongly typed view
 * makes the constructor fail, and a second unbind throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class IndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexAdapter.ViewHolder target;

  public IndexAdapter$ViewHolder_ViewBinding(IndexAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSura = Utils.findRequiredViewAsType(source, R.id.tvSura, "field 'tvSura'", TextView.class);
    target.tvAyatCount = Utils.findRequiredViewAsType(source, R.id.tvAyatCount, "field 'tvAyatCount'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tvPageNumber, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSura = null;
    target.tvAyatCount = null;
    target.tvPageNumber = null;
  }
}
