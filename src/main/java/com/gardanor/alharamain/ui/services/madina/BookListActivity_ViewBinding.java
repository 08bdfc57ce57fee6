/*
 * Binds BookListActivity's views and its search-label array from a view hierarchy, and releases
 * the views on unbind. The one-argument constructor uses the activity's decor view. The array is
 * read from the source view's context resources. unbind clears only the view fields.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  public BookListActivity_ViewBinding(BookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookListActivity_ViewBinding(BookListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spinnerDates = Utils.findRequiredViewAsType(source, R.id.spinner_dates, "field 'spinnerDates'", Spinner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // content and emptyState are plain View fields, so they are looked up without a type cast.
    target.content = Utils.findRequiredView(source, bugbattle.io.bugbattle.R.id.content, "field 'content'");
    target.emptyState = Utils.findRequiredView(source, R.id.emptyState, "field 'emptyState'");
    // The array is loaded from resources, not found in the layout, so it has no view to release.
    target.searchTerms = source.getContext().getResources().getStringArray(R.array.search);
  }

  @Override
  public void unbind() {
    BookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.toolbar = null;
    target.spinnerDates = null;
    target.etSearch = null;
    target.rvBooks = null;
    target.tvEmpty = null;
    // searchTerms is left set because it holds strings, not views.
    target.content = null;
    target.emptyState = null;
  }
}
