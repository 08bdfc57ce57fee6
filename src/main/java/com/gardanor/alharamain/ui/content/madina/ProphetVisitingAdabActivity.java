/*
 * Shows a three-tab screen like the salam one, but only the adab tab holds a grid, built from
 * MADINA_ITEMS and opening ListDisplayActivity with type 2. The other two tabs are plain views. A
 * tip overlay is posted half a second after every onResume and cancelled in onPause, so it can
 * only appear while the screen is in the foreground. The "zyara" mark in LocalRepo stops it after
 * its first showing. The toolbar menu has one handled action, which opens a video.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.ui.adapters.ZyaraAdapter;
import com.gardanor.alharamain.ui.content.ListDisplayActivity;
import com.gardanor.alharamain.ui.content.VideoViewActivity;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.CircleShape;
import me.samlss.lighter.shape.RectShape;

public class ProphetVisitingAdabActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_adab)
    ImageView ivAdab;
    @BindView(R.id.btn_adab)
    Button btnAdab;
    @BindView(R.id.iv_forbiddin)
    ImageView ivForbiddin;
    @BindView(R.id.btn_forbiddin)
    Button btnForbiddin;
    @BindView(R.id.iv_accessibility)
    ImageView ivAccessibility;
    @BindView(R.id.btn_accessibility)
    Button btnAccessibility;
    @BindView(R.id.rv_adab)
    RecyclerView rvAdab;
    @BindView(R.id.view_forbiddin)
    View forbiddinView;
    @BindView(R.id.view_accessibility)
    View accessibilityView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    private ZyaraAdapter zyaraAdapter;
    private String currentKey;
    private int currentPosition;
    private LocalRepo localRepo;
    /**
     * Created on the main thread with the activity. onResume posts to it and onPause clears it.
     */
    private final Handler tipHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prophet_visiting_adab);
        ButterKnife.bind(this);
        localRepo=new LocalRepoImpl(this);
        toolbar.setTitle("");
        tvTittle.setText(R.string.text_kabaa_zyara_prophet);
        setSupportActionBar(toolbar);
        createOptionsMenu(R.menu.menu_video);
        // Relies on the toolbar having a first child. getChildAt returns null otherwise, and this
        // line would throw.
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
        setupZyara();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not just the first. The isShown check inside the lambda is what
        // keeps a second overlay from appearing.
        super.onResume();
        // Show the feature tips once, after the toolbar menu is laid out
        tipHandler.postDelayed(() -> {
            if (!localRepo.isShown("zyara")){
                // Two highlights: a radius-5 circle around the video action offset by -5, and a
                // rounded rectangle around viewAcc offset by +5.
                Lighter.with(this)
                        .addHighlight(new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.action_video)
                                .setTipLayoutId(R.layout.layout_tip_11)
                                .setTipViewRelativeDirection(3)
                                .setShapeXOffset(-5f)
                                .setShapeYOffset(-5f)
                                .setLighterShape(new CircleShape(5f))
                                .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                                .build())
                        .addHighlight(new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.viewAcc)
                                .setTipLayoutId(R.layout.layout_tip_8)
                                .setTipViewRelativeDirection(3)
                                .setShapeXOffset(5f)
                                .setShapeYOffset(5f)
                                .setLighterShape(new RectShape(15f,15f,30f))
                                .setTipViewRelativeOffset(new MarginOffset(0, 0, 0,0))
                                .build()) .show();
                // Marked right after show() is called. If the user leaves before the 500 ms pass,
                // onPause cancels the post and nothing is marked, so the tip is tried again on the
                // next resume.
                localRepo.saveMark("zyara");
            }
        },500);

    }

    @Override
    protected void onPause() {
        // Clears every pending post, so a tip queued by onResume cannot fire while the screen is
        // paused.
        tipHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }


    private void setupZyara() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // Two-column vertical staggered grid over MADINA_ITEMS. It is the only grid on this
        // screen.
        zyaraAdapter = new ZyaraAdapter(Menu.MADINA_ITEMS);
        rvAdab.setLayoutManager(layoutManager);
        rvAdab.setAdapter(zyaraAdapter);
        zyaraAdapter.setOnItemClickListener((view, position) -> {
            Intent listIntent = new Intent(
                    ProphetVisitingAdabActivity.this, ListDisplayActivity.class);
            listIntent.putExtra("position", position);
            // Type 2 identifies this list to ListDisplayActivity; the salam screen uses 3 and 4.
            listIntent.putExtra("type", 2);
            startActivity(listIntent);
        });
    }

    @OnClick({R.id.btn_adab, R.id.btn_forbiddin, R.id.btn_accessibility})
    public void onViewClicked(View view) {
        // Resets all tabs first so exactly one is highlighted, then scrolls to the top before
        // showing the chosen section.
        unselected();
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.pageScroll(View.FOCUS_UP);
        scrollView.smoothScrollTo(0,0);
        // Ids outside the three cases leave every section hidden.
        switch (view.getId()) {
            case R.id.btn_adab:
                select(1);
                break;
            case R.id.btn_forbiddin:
                select(2);
                break;
            case R.id.btn_accessibility:
                select(3);
                break;
        }
    }

    /**
     * Maps 1 to adab, 2 to forbiddin and 3 to accessibility; other values do nothing.
     */
    private void select(int id){
        switch (id){
            case 1:
                // The one-argument setColorFilter uses SRC_ATOP. Opaque white therefore paints
                // every visible pixel of the icon solid white, unlike the MULTIPLY tint used for
                // the other two icons.
                ivAdab.setColorFilter(Color.argb(255, 255, 255, 255));
                btnAdab.setBackgroundResource(R.drawable.round_primary_no_border);
                rvAdab.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivForbiddin.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
                btnForbiddin.setBackgroundResource(R.drawable.round_primary_no_border);
                // Shows a plain view rather than a grid; this tab has no adapter.
                forbiddinView.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivAccessibility.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
                btnAccessibility.setBackgroundResource(R.drawable.round_primary_no_border);
                accessibilityView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void unselected() {
        // Alpha 204 of 255 (80%) white applied with SRC_ATOP. It covers the icon mostly in white,
        // leaving a fifth of the original colour, which marks the unselected state.
        ivAdab.setColorFilter(Color.argb(204, 255, 255, 255));
        ivForbiddin.setColorFilter(ContextCompat.getColor(this, R.color.unselect), android.graphics.PorterDuff.Mode.MULTIPLY);
        ivAccessibility.setColorFilter(ContextCompat.getColor(this, R.color.unselect), android.graphics.PorterDuff.Mode.MULTIPLY);
        btnAdab.setBackgroundResource(R.drawable.round_unselect_no_border);
        btnForbiddin.setBackgroundResource(R.drawable.round_unselect_no_border);
        btnAccessibility.setBackgroundResource(R.drawable.round_unselect_no_border);
        rvAdab.setVisibility(View.GONE);
        // GONE removes the section from layout, so the scroll content holds only the tab shown
        // next.
        forbiddinView.setVisibility(View.GONE);
        accessibilityView.setVisibility(View.GONE);

    }


    @Override
    protected View getView() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts the video screen with this screen's title string and a fixed video id.
        if (item.getItemId() ==R.id.action_video) {
            Intent intent = new Intent(ProphetVisitingAdabActivity.this, VideoViewActivity.class);
            intent.putExtra("tittle",getString(R.string.text_kabaa_zyara_prophet));
            intent.putExtra("video", "qlvFJXN0gtM");
            startActivity(intent);
        }


        // Returns the superclass result, including for the handled video item.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Same effect as the toolbar's first-child listener set in onCreate.
        onBackPressed();
    }

    @Override
    public String screenName() {
        // A fixed label that identifies this screen.
        return "Etiquettes of visiting screen";
    }
}
