/*
 * Looks up the three TextViews of a BookListAdapter.ViewHolder in its row view by resource ID and
 * stores them in the holder's fields, then clears them again on unbind. The constructor fails if
 * any ID is missing or is not a TextView, and unbind works only once, because a second call finds
 * target already null and throws.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class BookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookListAdapter.ViewHolder target;

  public BookListAdapter$ViewHolder_ViewBinding(BookListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'tvAuther'", TextView.class);
  }

  @Override
  public void unbind() {
    BookListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookName = null;
    target.tvCategory = null;
    target.tvAuther = null;
  }
}
