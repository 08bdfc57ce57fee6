/*
 * Shows the Rawda screen, which has three tab buttons that switch between three content panels.
 * onViewClicked first resets all tabs through unselected, scrolls to the top and then calls select
 * for the tapped tab, so only one panel is shown after a tap. The adab panel is a two-column grid
 * of Menu.RWADA_ITEMS, and tapping an item opens ListDisplayActivity. Toolbar menu items open a
 * video screen or a location screen. On the first visit a Lighter highlight tour runs 500 ms after
 * onCreate, and it is marked as shown in LocalRepo under currentKey.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindColor;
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

public class RawdaMadinaActivity extends BaseActivity {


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
    @BindView(R.id.tv_rwda1)
    TextView tvRwda1;
    @BindView(R.id.tv_rwda2)
    TextView tvRwda2;
    @BindView(R.id.tv_rwda3)
    TextView tvRwda3;
    @BindView(R.id.rwda_acc)
    TextView tvRwdaAcc;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    /**
     * Background colour of the scroll view while the adab tab is selected; colorWhite is used for
     * the other two tabs.
     */
    @BindColor(R.color.services_bg_color)
    int colorGrey;
    @BindColor(R.color.white)
    int colorWhite;

    private int currentPosition;
    /**
     * Records which highlight tours have been shown, so the Rawda tour runs only until its mark is
     * saved.
     */
    private LocalRepo localRepo;
    /**
     * Key under which this screen's tour mark is read and saved.
     */
    private String currentKey = "rawda";
    /**
     * Posts the delayed tour. It is cleared in onDestroy so the tour cannot start after the
     * activity is gone.
     */
    private final Handler tipHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must happen before any
        // bound field is touched below.
        setContentView(R.layout.activity_rawda_madina);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        // The toolbar's own title is blanked, and the screen title is shown in tvTittle instead.
        toolbar.setTitle("");
        tvTittle.setText(R.string.text_rawda);
        setSupportActionBar(toolbar);
        createOptionsMenu(R.menu.menu_salam);
        // Relies on the toolbar having a child at index 0 at this point; tapping that child goes
        // back.
        toolbar.getChildAt(0).setOnClickListener(v-> onBackPressed());
        tvRwdaAcc.setText(getString(R.string.text_time1));
        setupZyara();

        // Show the highlight tour only the first time this screen is opened
        tipHandler.postDelayed(() -> {
            // Checked inside the delayed task, so a mark saved meanwhile still suppresses the
            // tour. The highlights target the two toolbar menu items and viewAcc, and are added in
            // that order.
            if (!localRepo.isShown(currentKey)) {
                Lighter.with(this)
                        .addHighlight(new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.action_salam_video)
                                .setTipLayoutId(R.layout.layout_tip_9)
                                .setTipViewRelativeDirection(3)
                                .setShapeXOffset(-5)
                                .setShapeYOffset(-5)
                                .setLighterShape(new CircleShape( 30))
                                .setTipViewRelativeOffset(new MarginOffset(0 , 0, 0 , 0))
                                .build()
                        )
                        .addHighlight(new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.action_location)
                                .setTipLayoutId(R.layout.layout_tip_10)
                                .setTipViewRelativeDirection(3)
                                .setShapeXOffset(-5)
                                .setShapeYOffset(-5)
                                .setLighterShape(new CircleShape( 30))
                                .setTipViewRelativeOffset(new MarginOffset(
                                        0, 0, 0, 0)).build()
                        )
                        .addHighlight(new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.viewAcc)
                                .setTipLayoutId(R.layout.layout_tip_8)
                                .setTipViewRelativeDirection(3)
                                .setShapeXOffset(5)
                                .setShapeYOffset(5)
                                .setLighterShape(new RectShape( 15,  15,  30))
                                .setTipViewRelativeOffset(new MarginOffset(0, 0, 0 ,0))
                                .build()).show();
                // Saved as soon as show() returns, not when the user finishes the tour, so leaving
                // early still counts as shown.
                localRepo.saveMark(currentKey);
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending post on this handler. If the screen closes within the
        // 500 ms delay, the tour task is dropped.
        tipHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each grid item click passes the clicked position and the fixed type 5 to
     * ListDisplayActivity; the adapter and the layout manager are created fresh on each call.
     */
    private void setupZyara(){
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ZyaraAdapter zyaraAdapter = new ZyaraAdapter(Menu.RWADA_ITEMS);
        rvAdab.setLayoutManager(layoutManager);
        rvAdab.setAdapter(zyaraAdapter);
        zyaraAdapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent(this, ListDisplayActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("type", 5);
            startActivity(intent);
        });
    }

    /**
     * Example: tapping btn_forbiddin makes unselected hide all three panels and apply the unselect
     * tint. select(2) then clears forbiddin's tint, gives it the primary background, shows
     * forbiddinView and turns the scroll background white.
     */
    @OnClick({R.id.btn_adab, R.id.btn_forbiddin, R.id.btn_accessibility})
    public void onViewClicked(View view) {
        unselected();
        // All three calls move toward the top, and smoothScrollTo(0, 0) ends at the origin, so a
        // newly shown panel starts from its first line.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.pageScroll(View.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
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
     * Accepts 1 to 3, one per tab; any other value changes nothing and leaves every panel hidden.
     */
    private void select(int position) {
        switch (position){
            case 1:
                // The adab icon takes an opaque white filter here, compared with the 204-of-255
                // alpha white set in unselected. The other two icons use MULTIPLY with white,
                // which leaves every pixel unchanged and so removes the unselect tint.
                ivAdab.setColorFilter(Color.argb(255, 255, 255, 255));
                btnAdab.setBackgroundResource(R.drawable.round_primary_no_border);
                rvAdab.setVisibility(View.VISIBLE);
                scrollView.setBackgroundColor(colorGrey);
                break;
            case 2:
                ivForbiddin.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                btnForbiddin.setBackgroundResource(R.drawable.round_primary_no_border);
                forbiddinView.setVisibility(View.VISIBLE);
                scrollView.setBackgroundColor(colorWhite);
                break;
            case 3:
                ivAccessibility.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                btnAccessibility.setBackgroundResource(R.drawable.round_primary_no_border);
                accessibilityView.setVisibility(View.VISIBLE);
                scrollView.setBackgroundColor(colorWhite);
                break;
        }
    }

    /**
     * Puts all three tabs into the unselected state and hides all three panels; it must run before
     * select, which changes only one tab.
     */
    private void unselected(){
        ivAdab.setColorFilter(Color.argb(204, 255, 255, 255));
        ivForbiddin.setColorFilter(ContextCompat.getColor(this, R.color.unselect), PorterDuff.Mode.MULTIPLY);
        ivAccessibility.setColorFilter(ContextCompat.getColor(this, R.color.unselect), PorterDuff.Mode.MULTIPLY);
        btnAdab.setBackgroundResource(R.drawable.round_unselect_no_border);
        btnForbiddin.setBackgroundResource(R.drawable.round_unselect_no_border);
        btnAccessibility.setBackgroundResource(R.drawable.round_unselect_no_border);
        rvAdab.setVisibility(View.GONE);
        forbiddinView.setVisibility(View.GONE);
        accessibilityView.setVisibility(View.GONE);

    }

    @Override
    protected View getView() {
        return null;
    }

    /**
     * The video item passes a title and a video identifier to VideoViewActivity, and the location
     * item passes type 1 to LocationSelectActivity. Every item, handled or not, still goes through
     * super and returns its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_salam_video) {
            Intent intent = new Intent(this, VideoViewActivity.class);
            intent.putExtra("tittle", getString(R.string.text_rawda));
            intent.putExtra("video", "qpgqhZxhhTw");
            startActivity(intent);
        } else if (item.getItemId() == R.id.action_location) {
            Intent intent = new Intent(this, LocationSelectActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound to btn_back; it does the same as the toolbar's first child.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public String screenName() {
        return "The Noble Rowdhah screen";
    }
}
