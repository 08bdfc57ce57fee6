/*
 * Shows one entry at a time from a fixed list of Menu items, with next and previous buttons that
 * move through it. onCreate reads the "position" and "type" extras, fills data from the Menu array
 * that type selects, and applies the stored description text size. It then calls displayData, and
 * each button click changes position and calls displayData again. displayData redraws the title,
 * description, icon, counter and button states. For some type and position pairs it opens another
 * activity and finishes this one instead, and for others it replaces texts and shows an extra
 * panel, partly steered by the "extposition" extra.
 */
package com.gardanor.alharamain.ui.content;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.ui.content.makka.HijjDay10Activity;
import com.gardanor.alharamain.ui.content.makka.HijjDay8Activity;
import com.gardanor.alharamain.ui.content.makka.UmraEhramActivity;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class ListDisplayActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content_tittle)
    TextView tvContentTittle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_next)
    ImageButton btnNext;
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    @BindView(R.id.btn_previous)
    ImageButton btnPrevious;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.iv_img_extra)
    ImageView ivImgExtra;
    @BindView(R.id.tv_tittle_extra)
    TextView tvTittleExtra;
    @BindView(R.id.tv_desc_extra)
    TextView tvDescExtra;
    @BindView(R.id.extra_view)
    LinearLayout extraView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    /**
     * Selects which Menu array fills data. Only 0 to 13 and 123 have a case, so any other value
     * leaves data empty.
     */
    private int type;
    /**
     * Zero-based index into data of the item on screen. It starts from the "position" extra, and
     * after that only the next and previous clicks change it.
     */
    private int position = 0;
    /**
     * Filled once in onCreate and never changed after that; displayData only reads it.
     */
    private ArrayList<Menu> data = new ArrayList<>();
    private LocalRepo localRepo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_display);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle("");
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getIntExtra("type", 0);
        localRepo = new LocalRepoImpl(this);
        // These backgrounds are replaced as soon as displayData runs, because it sets each
        // button's background from its enabled state and the mosque type.
        if (localRepo.getMsjedType() == Constants.MASJED_NABWY) {
            btnPrevious.setBackgroundResource(R.drawable.circle_primary_makka);
            btnNext.setBackgroundResource(R.drawable.circle_primary_makka);
        }
        // Maps type to its Menu array. 123 is a separate code that loads HIJJ_DAY101010_ITEMS.
        switch (type) {
            case 0:
                Collections.addAll(data, Menu.ADAB_ITEMS);
                break;
            case 1:
                Collections.addAll(data, Menu.FORBIDDIN_ITEMS);
                break;
            case 2:
                Collections.addAll(data, Menu.MADINA_ITEMS);
                break;
            case 3:
                Collections.addAll(data, Menu.SALAM_ITEMS);
                break;
            case 4:
                Collections.addAll(data, Menu.SALAM_ERROR_ITEMS);
                break;
            case 5:
                Collections.addAll(data, Menu.RWADA_ITEMS);
                break;
            case 6:
                Collections.addAll(data, Menu.EHRAM_ITEMS);
                break;
            case 7:
                Collections.addAll(data, Menu.EHRAM_ERROR_ITEMS);
                break;
            case 8:
                Collections.addAll(data, Menu.UMRA_ITEMS);
                break;
            case 9:
                Collections.addAll(data, Menu.HIJJ_ITEMS);
                break;
            case 10:
                Collections.addAll(data, Menu.HIJJ_DAY8_ITEMS);
                break;
            case 11:
                Collections.addAll(data, Menu.HIJJ_DAY88_ITEMS);
                break;
            case 12:
                Collections.addAll(data, Menu.HIJJ_DAY10_ITEMS);
                break;
            case 13:
                Collections.addAll(data, Menu.HIJJ_DAY1010_ITEMS);
                break;
            case 123:
                Collections.addAll(data, Menu.HIJJ_DAY101010_ITEMS);
                break;
        }
        // getDescFont returns a dimension resource id. getDimension turns it into pixels, which is
        // why COMPLEX_UNIT_PX is passed, and all four content text views get the same size.
        tvTittleExtra.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(localRepo.getDescFont()));
        tvDescExtra.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(localRepo.getDescFont()));

        tvContentTittle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(localRepo.getDescFont()));
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(localRepo.getDescFont()));

        // Must come after data is filled and the views are bound, because displayData reads both.
        displayData();
    }

    @Override
    protected View getView() {
        return content;
    }

    /**
     * Renders data[position] and the button states. The scroll calls come first so a newly shown
     * item starts at the top. The extra panel is hidden first, so only the branches below that
     * reveal it leave it showing.
     */
    private void displayData() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.pageScroll(NestedScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
        extraView.setVisibility(View.GONE);
        // For types 8, 10 and 11, item 0 is shown by UmraEhramActivity, which receives extposition
        // (default 1) and type. finish removes this screen and return skips rendering. Stepping
        // back from 1 to 0 with previous also lands here.
        if (position == 0 && (type == 8 || type == 10 || type == 11)) {
            startActivity(new Intent(this, UmraEhramActivity.class).putExtra("extposition", getIntent().getIntExtra("extposition", 1)).putExtra("type", type));
            finish();
            return;
        }
        // For type 9, items 0 and 3 open their own screens. They pass the item's title string and
        // forward extposition under the "position" key.
        if (position == 0 && type == 9) {
            startActivity(new Intent(this, HijjDay8Activity.class).putExtra("tittle", getString(data.get(position).getTittle())).putExtra("position", getIntent().getIntExtra("extposition", 1)));
            finish();
            return;
        }
        if (position == 3 && type == 9) {
            startActivity(new Intent(this, HijjDay10Activity.class).putExtra("tittle", getString(data.get(position).getTittle())).putExtra("position", getIntent().getIntExtra("extposition", 1)));
            finish();
            return;
        }

        // The previous button is disabled with the offline background at index 0. Otherwise it is
        // enabled, and the mosque type picks its colour.
        if (position == 0) {
            btnPrevious.setEnabled(false);
            btnPrevious.setBackgroundResource(R.drawable.ic_circle_offline);
        } else {
            btnPrevious.setEnabled(true);
            if (localRepo.getMsjedType() == Constants.MASJED_NABWY)
                btnPrevious.setBackgroundResource(R.drawable.ic_circle_primary);
            else
                btnPrevious.setBackgroundResource(R.drawable.circle_primary_makka);
        }
        // Next is disabled on the last item. For example, with 5 items it turns off at position 4,
        // so clicks cannot step past the end.
        if (position == data.size() - 1) {
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.ic_circle_offline);
        } else {
            btnNext.setEnabled(true);
            if (localRepo.getMsjedType() == Constants.MASJED_NABWY)
                btnNext.setBackgroundResource(R.drawable.ic_circle_primary);
            else
                btnNext.setBackgroundResource(R.drawable.circle_primary_makka);
        }

        // The toolbar title and the content title both show the item title. Some branches below
        // extend tvContentTittle with more text.
        tvTittle.setText(data.get(position).getTittle());
        tvContentTittle.setText(data.get(position).getTittle());
        tvDesc.setText(data.get(position).getDesc());
        ivImg.setImageResource(data.get(position).getIcon());
        // The digits are formatted for the current app language. The counter reads total/current,
        // so 5 items at position 1 shows "5/2" in that language's numerals.
        NumberFormat numberFormat = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(this).getLanguage().getCode()));
        tvCounter.setText(numberFormat.format(data.size()) + "/" + numberFormat.format(position + 1));

        // Type 9 overrides. This branch has to stay before the plain position 1 branch because
        // both match type 9 at position 1. With extposition 2, the main text and image are
        // replaced and the item's own description and icon move to the extra panel under
        // ehram_mona.
        if (type == 9 && position == 1 && getIntent().getIntExtra("extposition", 1) == 2) {
            tvContentTittle.setText(getString(data.get(position).getTittle()) + "\n" + getString(R.string.makka_ehram));
            tvDesc.setText(R.string.makka_ehram_desc);
            ivImg.setImageResource(R.drawable.ic_umra_large2);
            extraView.setVisibility(View.VISIBLE);
            tvTittleExtra.setText(R.string.ehram_mona);
            tvDescExtra.setText(data.get(position).getDesc());
            ivImgExtra.setImageResource(data.get(position).getIcon());
        } else if (type == 9 && position == 1) {
            tvContentTittle.setText(getString(data.get(position).getTittle()) + "\n" + getString(R.string.ehram_mona));
        } else if (type == 9 && position == 4) {
            tvContentTittle.setText(getString(data.get(position).getTittle()) + "\n" + getString(R.string.gmarat_tittle));
            tvDesc.setText(R.string.gmarat_desc);

            ivImg.setImageResource(R.drawable.ic_gamrat);
            extraView.setVisibility(View.VISIBLE);
            tvTittleExtra.setText(R.string.mabet_mona);
            tvDescExtra.setText(data.get(position).getDesc());
            ivImgExtra.setImageResource(data.get(position).getIcon());
        } else if (type == 9 && position == 2) {
            extraView.setVisibility(View.VISIBLE);
            ivImgExtra.setImageResource(R.drawable.ic_alnafraa);
            // append keeps the item title set above and adds a second line, while the extra panel
            // gets the nafraa texts.
            tvContentTittle.append("\n" + getString(R.string.text_accessibility_h_h31));
            tvTittleExtra.setText(R.string.nafraa_tittle);
            tvDescExtra.setText(R.string.nafraa_desc);
        }
        // extposition defaults to 0 here, unlike the type 9 checks, so these descriptions apply
        // only when 3 is passed explicitly.
        if (type == 10 && position == 1 && getIntent().getIntExtra("extposition", 0) == 3)
            tvDesc.setText(R.string.umraa_desc222);
        else if (type == 10 && position == 4 && getIntent().getIntExtra("extposition", 0) == 3)
            tvDesc.setText(R.string.umra_desc555);

        // For type 6, item 5 picks its description and image by extposition 1 to 3. Other positive
        // values keep the item's defaults.
        if (type == 6 && position == 5 && getIntent().getIntExtra("extposition", 0) > 0) {
            switch (getIntent().getIntExtra("extposition", 0)) {
                case 1:
                    tvDesc.setText(R.string.hijj_nya1);
                    ivImg.setImageResource(R.drawable.ic_neya_large1);
                    break;
                case 2:
                    tvDesc.setText(R.string.hijj_nya2);
                    ivImg.setImageResource(R.drawable.ic_neya_large2);
                    break;
                case 3:
                    tvDesc.setText(R.string.hijj_nya3);
                    ivImg.setImageResource(R.drawable.ic_neya3);
                    break;
            }
        }
    }

    /**
     * Moves position by one and redraws. The ends are guarded only by displayData disabling the
     * button at index 0 and at the last index.
     */
    @OnClick({R.id.btn_next, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                position++;
                displayData();
                break;
            case R.id.btn_previous:
                position--;
                displayData();
                break;
        }
    }

    /**
     * The layout's back button behaves like the system back action.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public String screenName() {
        return "";
    }
}
