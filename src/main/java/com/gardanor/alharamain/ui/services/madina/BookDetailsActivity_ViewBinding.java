/*
 * Connects each BookDetailsActivity field to its view by id and later releases them. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id in the given hierarchy and casts it to the field's type. unbind nulls every
 * field so the activity no longer holds the views. Binding must happen after setContentView, or
 * the required lookups find nothing.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardanor.alharamain.R;

public class BookDetailsActivity_ViewBinding implements Unbinder {
  private BookDetailsActivity target;

  public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails with an error naming the quoted field when the id is
   * missing or the view has a different type. A single missing view therefore stops the whole
   * binding.
   */
  public BookDetailsActivity_ViewBinding(BookDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBookCategotyNumber = Utils.findRequiredViewAsType(source, R.id.tv_book_categoty_number, "field 'tvBookCategotyNumber'", TextView.class);
    target.tvCategoryType = Utils.findRequiredViewAsType(source, R.id.tv_category_type, "field 'tvCategoryType'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvGeneralNumber = Utils.findRequiredViewAsType(source, R.id.tv_general_number, "field 'tvGeneralNumber'", TextView.class);
    target.tvFamous = Utils.findRequiredViewAsType(source, R.id.tv_famous, "field 'tvFamous'", TextView.class);
    target.tvAuther = Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'tvAuther'", TextView.class);
    target.tvFoldersCount = Utils.findRequiredViewAsType(source, R.id.tv_folders_count, "field 'tvFoldersCount'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvPrint = Utils.findRequiredViewAsType(source, R.id.tv_print, "field 'tvPrint'", TextView.class);
    target.tvPrintLocation = Utils.findRequiredViewAsType(source, R.id.tv_print_location, "field 'tvPrintLocation'", TextView.class);
    target.tvPrintDate = Utils.findRequiredViewAsType(source, R.id.tv_print_date, "field 'tvPrintDate'", TextView.class);
    target.tvEntrance = Utils.findRequiredViewAsType(source, R.id.tv_entrance, "field 'tvEntrance'", TextView.class);
    // Unlike the other ids, this one comes from the bugbattle library's resources, and the view is
    // cast to LinearLayout.
    target.content = Utils.findRequiredViewAsType(source, bugbattle.io.bugbattle.R.id.content, "field 'content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookDetailsActivity target = this.target;
    // Guards against unbinding twice. The first call cleared target, so a second call throws
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the view references held by the activity. The fields are
    // nulled in the same order they were bound, one for each @BindView field.
    target.toolbar = null;
    target.tvBookCategotyNumber = null;
    target.tvCategoryType = null;
    target.tvCategory = null;
    target.tvBookName = null;
    target.tvGeneralNumber = null;
    target.tvFamous = null;
    target.tvAuther = null;
    target.tvFoldersCount = null;
    target.tvPublisher = null;
    target.tvPrint = null;
    target.tvPrintLocation = null;
    target.tvPrintDate = null;
    target.tvEntrance = null;
    target.content = null;
  }
}
