/*
 * Fills a fixed accessibility layout from three intent extras. The title and description strings
 * are shown as received, and the integer "position" chooses the intention text and which optional
 * sections appear. Ifrad (1) hides the sacrifice section, and only tamattu (2) shows the extra
 * sa'i paragraph. The remaining bound text views keep their layout text, and the screen goes back
 * through its own back button rather than the toolbar.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;

/**
 * Accessibility guide for the Hajj kind HijjListActivity shows: its name ("tittle") and
 * description ("desc"), the intention of that kind ("position" 1 to 3), then where each ritual can
 * be done with ease (tawaf, sa'i, Mina, the sacrifice, leaving ihram).
 */
public class HijjAccessibilityActivity extends BaseActivity {
    /**
     * Indexed by position minus one: 1 picks hijj_nya1, 2 picks hijj_nya2 and 3 picks hijj_nya3.
     */
    private static final int[] NEYA = {R.string.hijj_nya1, R.string.hijj_nya2, R.string.hijj_nya3};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_hijj_type)
    TextView tvHijjType;
    @BindView(R.id.tv_hijj_desc)
    TextView tvHijjDesc;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_neya)
    TextView tvNeya;
    @BindView(R.id.tv_twaf_tittle)
    TextView tvTwafTittle;
    @BindView(R.id.tv_twaf_desc)
    TextView tvTwafDesc;
    @BindView(R.id.tv_makka_tittle)
    TextView tvMakkaTittle;
    @BindView(R.id.tv_mona_tittle)
    TextView tvMonaTittle;
    @BindView(R.id.tv_mona_desc)
    TextView tvMonaDesc;
    @BindView(R.id.tv_saai_tittle)
    TextView tvSaaiTittle;
    @BindView(R.id.tv_saai_desc)
    TextView tvSaaiDesc;
    @BindView(R.id.tv_makam_tittle)
    TextView tvMakamTittle;
    @BindView(R.id.tv_makam_desc)
    TextView tvMakamDesc;
    @BindView(R.id.tv_huda_tittle)
    TextView tvHudaTittle;
    @BindView(R.id.tv_huda_desc)
    TextView tvHudaDesc;
    @BindView(R.id.tv_tahlol)
    TextView tvTahlol;
    @BindView(R.id.tv_tahlol_desc)
    TextView tvTahlolDesc;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_saai_desc1)
    TextView tvSaaiDesc1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hijj_accessibility);
        ButterKnife.bind(this);
        // The toolbar shows no title; tvTittle carries the heading instead.
        toolbar.setTitle("");
        updateToolbar(toolbar);
        tvTittle.setText(R.string.text_accessibility);
        // getStringExtra returns null when the extra is absent, and setText(null) leaves the view
        // empty.
        tvHijjType.setText(getIntent().getStringExtra("tittle"));
        tvHijjDesc.setText(getIntent().getStringExtra("desc"));
        // Defaults to 1 when the extra is absent, so a missing value shows the ifrad intention and
        // hides the sacrifice section.
        int position = getIntent().getIntExtra("position", 1);
        // Values outside 1 to 3 fall back to index 0. For example, position 5 shows hijj_nya1 but,
        // not being 1, keeps the sacrifice section visible.
        tvNeya.setText(NEYA[position >= 1 && position <= 3 ? position - 1 : 0]);
        // Ifrad (1) has no sacrifice; tamattu (2) walks the sa'i of Hajj after the tawaf of ifada.
        if (position == 1) {
            tvHudaTittle.setVisibility(View.GONE);
            tvHudaDesc.setVisibility(View.GONE);
        }
        // Visibility is set in both cases, so the paragraph's visibility in the layout never
        // decides the result.
        tvSaaiDesc1.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Hajj accessibility screen";
    }
}
