/*
 * Looks up the title, page and date TextViews of a BookmarkAdapter.ViewHolder in its row view and
 * assigns them to the holder, then nulls them on unbind. A missing ID or a view of another type
 * makes the constructor fail, and calling unbind a second time throws because target is already
 * null.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class BookmarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookmarkAdapter.ViewHolder target;

  public BookmarkAdapter$ViewHolder_ViewBinding(BookmarkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBookmark = Utils.findRequiredViewAsType(source, R.id.tvBookmark, "field 'tvBookmark'", TextView.class);
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tvPageNumber, "field 'tvPageNumber'", TextView.class);
    target.tvBookmarkDate = Utils.findRequiredViewAsType(source, R.id.tvBookmarkDate, "field 'tvBookmarkDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BookmarkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookmark = null;
    target.tvPageNumber = null;
    target.tvBookmarkDate = null;
  }
}
