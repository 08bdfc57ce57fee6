/*
 * Shows one collection of azkar one item at a time, chosen by the "position" extra from
 * AzkarActivity. 0 loads the sunna texts, 1 the Quran texts with a matching verse array, and 2 the
 * morning texts with per-item repeat counts. onCreate copies the chosen string array into azkar.
 * displayAzkar then renders the item at position and enables or disables the next and previous
 * buttons so that position stays between 0 and the last index. For the counted collection,
 * updateCount tallies taps against sabahCount[position], and the share menu item sends the current
 * item's stored text.
 */
package com.gardanor.alharamain.ui.content;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class AzkarListActivity extends BaseActivity {
    @BindView(R.id.btn_counter)
    Button btnCounter;
    @BindView(R.id.btn_next)
    ImageButton btnNext;
    @BindView(R.id.btn_previous)
    ImageButton btnPrevious;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    /**
     * Counts taps on the current item. Every displayAzkar call resets it to 0, so moving away and
     * back restarts the tally.
     */
    private int currentCount;

    private LocalRepo localRepo;
    /**
     * True only for collection 2, whose items have entries in sabahCount; the counter views are
     * touched only in that case.
     */
    private boolean showCount;

    @BindView(R.id.navigation_view)
    RelativeLayout navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_aya)
    TextView tvAya;
    @BindView(R.id.tv_counter)
    TextView tvCounter;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.view_counter)
    LinearLayout viewCounter;
    @BindView(R.id.viewCounter)
    View viewCounterButton;
    @BindArray(R.array.quraan)
    String[] azkaarQuraan;
    @BindArray(R.array.quraan_aya)
    String[] ayatQuraan;
    @BindArray(R.array.sabah)
    String[] azkaarSabah;
    @BindArray(R.array.sabah_count)
    int[] sabahCount;
    @BindArray(R.array.sunna)
    String[] azkarSunna;
    @BindString(R.string.count_format)
    String countFormat;

    /**
     * Indexes azkar and, for the matching collection, ayatQuraan or sabahCount, so those arrays
     * must have at least as many entries as their text array.
     */
    private int position = 0;
    /**
     * Collection index from the intent: 0 is sunna, 1 is Quran and 2 is morning; any other value
     * leaves azkar empty.
     */
    private int azkarPosition;
    private LocaleHelperImpl localeHelperImpl;
    private NumberFormat nf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        currentCount=0;
        showCount=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azkar_list);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        localeHelperImpl = LocaleHelperImpl.getInstance(this);
        // This formatter, built from the language code at creation time, supplies the digits in
        // every position and count label.
        nf = NumberFormat.getInstance(new Locale(localeHelperImpl.getLanguage().getCode()));
        toolbar.setTitle(getIntent().getStringExtra("tittle"));
        azkarPosition = getIntent().getIntExtra("position", 0);
        localRepo = new LocalRepoImpl(this);
        setSupportActionBar(toolbar);
        createOptionsMenu(R.menu.menu_news);
        toolbar.getChildAt(0).setOnClickListener(v -> {
            onBackPressed();
        });
        // ButterKnife.bind has already filled the string arrays, so they can be copied here; the
        // field initializer created azkar itself before onCreate ran.
        if (azkarPosition == 0) {
            Collections.addAll(azkar, azkarSunna);

        } else if (azkarPosition == 1) {
            Collections.addAll(azkar, azkaarQuraan);
            // Only the Quran collection shows the verse view, which displayAzkar fills from
            // ayatQuraan at the same index.
            tvAya.setVisibility(View.VISIBLE);
        } else if (azkarPosition == 2) {
            Collections.addAll(azkar, azkaarSabah);
            showCount = true;
        }
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
            viewCounterButton.setBackgroundResource(R.drawable.ic_makka_counter);
            btnNext.setBackgroundResource(R.drawable.circle_primary_makka);
            btnPrevious.setBackgroundResource(R.drawable.circle_primary_makka);
            tvPosition.setTextColor(Constants.colorPrimaryMakka);
        }
        // Font sizes come from dimension resource ids stored in LocalRepo. COMPLEX_UNIT_PX is used
        // because getDimension already returns pixels.
        tvTittle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(localRepo.getTittleFont()));
        tvAya.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(localRepo.getDescFont()));
        displayAzkar();
    }

    @Override
    protected View getView() {
        return content;
    }

    /**
     * Although declared after onCreate, this field is initialised at construction, so it is empty,
     * not null, when onCreate adds to it.
     */
    private ArrayList<String> azkar = new ArrayList<>();

    @OnClick({R.id.btn_next, R.id.btn_previous, R.id.btn_counter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // No bounds check is needed because displayAzkar disables btn_next at the last
                // index and btn_previous at 0.
                position++;
                displayAzkar();
                break;
            case R.id.btn_previous:
                position--;
                displayAzkar();
                break;
            case R.id.btn_counter:
                updateCount();
                break;
        }
    }

    private void updateCount() {
        currentCount++;
        // Example: with sabahCount[position] = 3, taps move the label through count_format(3, 1),
        // (3, 2) and (3, 3). The third tap disables the button, so currentCount never exceeds the
        // target.
        tvCounter.setText(String.format(countFormat, nf.format(sabahCount[position]), nf.format(currentCount)));
        btnCounter.setText(nf.format(currentCount));
        if (currentCount == sabahCount[position]) {
            btnCounter.setEnabled(false);
        }
    }

    private void displayAzkar() {
        // Each shown item starts a fresh tally; the code below re-enables the counter button only
        // when the item needs more than one repetition.
        currentCount = 0;
        if (position == 0) {
            btnPrevious.setEnabled(false);
            btnPrevious.setBackgroundResource(R.drawable.ic_circle_offline);
        } else {
            btnPrevious.setEnabled(true);
            btnPrevious.setBackgroundResource(localRepo.getMsjedType() == Constants.MASJED_HARAM ? R.drawable.circle_primary_makka : R.drawable.ic_circle_primary);
        }
        // With a single item, both buttons end up disabled, since position 0 is also the last
        // index.
        if (position == azkar.size() - 1) {
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.ic_circle_offline);
        } else {
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(localRepo.getMsjedType() == Constants.MASJED_HARAM ? R.drawable.circle_primary_makka : R.drawable.ic_circle_primary);
        }
        // Under "en" the label reads current/total, for example "#3/10" for position 2 of 10;
        // every other language swaps the two numbers to "#10/3".
        if (localeHelperImpl.getLanguage().getCode().equals("en")) {
            tvPosition.setText("#" + nf.format(position + 1) + "/" + nf.format(azkar.size()));
        } else {
            tvPosition.setText("#" + nf.format(azkar.size()) + "/" + nf.format(position + 1));
        }
        // Items are stored as HTML and rendered with Html.fromHtml, while the share action sends
        // the same stored string without rendering it.
        tvTittle.setText(Html.fromHtml(azkar.get(position)));
        if (azkarPosition == 1) {
            tvAya.setText(ayatQuraan[position]);
        }

        // An item with a count of 1 hides the counter entirely; otherwise the label, button text
        // and enabled state are reset to the fresh tally.
        if (showCount) {
            if (sabahCount[position] == 1) {
                viewCounter.setVisibility(View.GONE);
            } else {
                viewCounter.setVisibility(View.VISIBLE);
                tvCounter.setText(String.format(countFormat, nf.format(sabahCount[position]), nf.format(currentCount)));
                btnCounter.setText(nf.format(currentCount));
                btnCounter.setEnabled(true);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_share) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // FLAG_ACTIVITY_NEW_DOCUMENT opens the chooser as its own document task in the recents
            // list.
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            String shareBody = azkar.get(position) + "\n" + getString(R.string.text_share_footer);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.text_azkar_share)));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String screenName() {
        return "Azkar list screen";
    }
}
