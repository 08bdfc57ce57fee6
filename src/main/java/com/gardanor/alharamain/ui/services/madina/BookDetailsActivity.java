/*
 * Shows the details of a single Book passed in by the launching Intent. onCreate binds the views,
 * sets up the toolbar with its first child acting as back, then reads the Parcelable "book" extra
 * and hands it to initView. initView copies each Book getter into its matching TextView. When the
 * extra is missing, every field keeps whatever the layout shows. getView returns the content
 * layout, which is bound with an id from the bugbattle library's R class rather than the app's
 * own.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gardanor.alharamain.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Book;

public class BookDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_book_categoty_number)
    TextView tvBookCategotyNumber;

    @BindView(R.id.tv_category_type)
    TextView tvCategoryType;

    @BindView(R.id.tv_category)
    TextView tvCategory;

    @BindView(R.id.tv_book_name)
    TextView tvBookName;

    @BindView(R.id.tv_general_number)
    TextView tvGeneralNumber;

    @BindView(R.id.tv_famous)
    TextView tvFamous;

    @BindView(R.id.tv_auther)
    TextView tvAuther;

    @BindView(R.id.tv_folders_count)
    TextView tvFoldersCount;

    @BindView(R.id.tv_publisher)
    TextView tvPublisher;

    @BindView(R.id.tv_print)
    TextView tvPrint;

    @BindView(R.id.tv_print_location)
    TextView tvPrintLocation;

    @BindView(R.id.tv_print_date)
    TextView tvPrintDate;

    @BindView(R.id.tv_entrance)
    TextView tvEntrance;

    /**
     * The id comes from the bugbattle library's R class, so the layout must contain a LinearLayout
     * with that library's content id or binding fails.
     */
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_details);
        ButterKnife.bind(this);

        updateToolbar(toolbar);
        toolbar.setTitle(R.string.book_details);
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
        // The key "book" must match the extra that BookListActivity puts. getParcelableExtra
        // returns null when the key is absent.
        initView((Book) getIntent().getParcelableExtra("book"));
    }

    @Override
    protected View getView() {
        return content;
    }

    private void initView(Book book) {
        // A null book leaves all text views untouched instead of failing.
        if (book != null) {
            tvAuther.setText(book.getWriter());
            tvBookName.setText(book.getName());
            tvCategory.setText(book.getCategoryName());
            tvCategoryType.setText(book.getCategoryType());
            tvBookCategotyNumber.setText(book.getCategoryNumber());
            tvPublisher.setText(book.getPublisher());
            tvGeneralNumber.setText(book.getGeneralNumber());
            tvPrint.setText(book.getPrint());
            tvPrintDate.setText(book.getPrintDate());
            tvPrintLocation.setText(book.getPrintLocation());
            // The Book's folders number is shown in the folders-count view, and its notes further
            // down go to the entrance view.
            tvFoldersCount.setText(book.getFoldersNumber());
            tvFamous.setText(book.getFamous());
            tvEntrance.setText(book.getNotes());
        }
    }

    @Override
    public String screenName() {
        return "Book details screen";
    }
}
