/*
 * Attaches the three views of a news row to the fields of NewsAdapter.ViewHolder, and later clears
 * them. The constructor finds each view by id in source and casts it to the field's type. unbind
 * drops the holder reference before nulling the fields, so a second unbind throws instead of
 * running twice.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // inflated row or the view there has another type.
    target.ivNewsImg = Utils.findRequiredViewAsType(source, R.id.iv_news_img, "field 'ivNewsImg'", ImageView.class);
    target.tvNewsTittle = Utils.findRequiredViewAsType(source, R.id.tv_news_tittle, "field 'tvNewsTittle'", TextView.class);
    target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewsImg = null;
    target.tvNewsTittle = null;
    target.tvNewsDate = null;
  }
}
