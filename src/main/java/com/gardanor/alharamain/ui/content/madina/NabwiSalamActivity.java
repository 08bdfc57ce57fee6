/*
 * Shows a screen with three tabs, two grids of fixed menu entries and one accessibility view, and
 * a row of buttons that picks which one is visible. Tapping a grid entry opens ListDisplayActivity
 * with the tapped position and a type code: 3 for SALAM_ITEMS, 4 for SALAM_ERROR_ITEMS. The
 * toolbar menu opens a video screen or a location picker. Half a second after onCreate, a Lighter
 * overlay highlights three views unless LocalRepo already holds the "salam" mark. onDestroy
 * cancels that post if it is still pending.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Intent;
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

public class NabwiSalamActivity extends BaseActivity {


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
    @BindView(R.id.rv_forbiddin)
    RecyclerView rvForbiddin;
    @BindView(R.id.view_accessibility)
    View accessibilityView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    /**
     * Each adapter wraps one fixed Menu list and is built once in its setup method; the two grids
     * never share an adapter.
     */
    private ZyaraAdapter zyaraAdapter;
    private ZyaraAdapter forbiddinAdapter;
    private String currentKey;
    private int currentPosition;
    private LocalRepo localRepo;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the tip lambda runs on the UI thread; onDestroy uses the same instance
     * to cancel it.
     */
    private final Handler tipHandler = new Handler();

    @BindColor(R.color.bg_frame)
    int frameBg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nabwi_salam);
        ButterKnife.bind(this);
        // Must be assigned before the delayed tip runs, because the posted lambda reads localRepo.
        localRepo=new LocalRepoImpl(this);
        toolbar.setTitle("");
        tvTittle.setText(R.string.text_sala_tittle);
        setSupportActionBar(toolbar);
        // Treats the toolbar's first child view as a back control. getChildAt returns null when
        // the toolbar has no children, and this line would then throw.
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());

       // Inflates the menu whose items action_salam_video and action_location are handled in
       // onOptionsItemSelected and highlighted by the tips below.
       createOptionsMenu(R.menu.menu_salam);
        setupZyara();
        setupForbiddin();
        // Show the feature tips once, after the toolbar menu is laid out
        tipHandler.postDelayed(() -> {
            // The check and the mark form a pair. The mark is saved right after show() is called,
            // not when the user finishes the overlay, so leaving partway through still counts as
            // shown.
            if (!localRepo.isShown("salam")){
                // Chains three highlights: two circles of radius 30 around the menu actions,
                // offset by -5, and a rounded rectangle around viewAcc, offset by +5. The same 0
                // margin is used for every tip.
                Lighter.with(this)
                        .addHighlight(new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.action_salam_video)
                                .setTipLayoutId(R.layout.layout_tip_7)
                                .setTipViewRelativeDirection(3)
                                .setShapeXOffset(-5f)
                                .setShapeYOffset(-5f)
                                .setLighterShape(new CircleShape(30f))
                                .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                                .build())
                        .addHighlight(new LighterParameter.Builder()
                                .setHighlightedViewId(R.id.action_location)
                                .setTipLayoutId(R.layout.layout_tip_6)
                                .setTipViewRelativeDirection(3)
                                .setShapeXOffset(-5f)
                                .setShapeYOffset(-5f)
                                .setLighterShape(new CircleShape(30f))
                                .setTipViewRelativeOffset(new MarginOffset(0, 0, 0,0))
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
                localRepo.saveMark("salam");
                   }
        },500);

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so the tip lambda, which captures this
        // activity, cannot run after destruction.
        tipHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setupForbiddin() {
        // Two columns laid out vertically; items of different heights stack in staggered columns
        // rather than aligned rows.
        StaggeredGridLayoutManager layoutManager = new  StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        forbiddinAdapter = new ZyaraAdapter(Menu.SALAM_ERROR_ITEMS);
        rvForbiddin.setLayoutManager(layoutManager);
        rvForbiddin.setAdapter(forbiddinAdapter);
        // Only the tapped position and the type code are sent, not the item itself, so the
        // receiving screen must resolve the entry from these two values.
        forbiddinAdapter.setOnItemClickListener((view, position) -> {
            Intent listIntent = new Intent(
                    NabwiSalamActivity.this, ListDisplayActivity.class);
            listIntent.putExtra("position", position);
            // Type 4 marks this grid; setupZyara sends 3 for the other grid, and the two codes
            // must stay distinct.
            listIntent.putExtra("type", 4);
            startActivity(listIntent);
        });
    }

    private void setupZyara() {
        // Same two-column vertical grid as setupForbiddin, fed with SALAM_ITEMS.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        zyaraAdapter = new ZyaraAdapter(Menu.SALAM_ITEMS);
        rvAdab.setLayoutManager(layoutManager);
        rvAdab.setAdapter(zyaraAdapter);
        zyaraAdapter.setOnItemClickListener((view, position) -> {
            Intent listIntent = new Intent(
                    NabwiSalamActivity.this, ListDisplayActivity.class);
            listIntent.putExtra("position", position);
            listIntent.putExtra("type", 3);
            startActivity(listIntent);
        });
    }

    /**
     * Switches tabs in three steps: reset all three, scroll to the top, then highlight and show
     * the one clicked.
     */
    @OnClick({R.id.btn_adab, R.id.btn_forbiddin, R.id.btn_accessibility})
    public void onViewClicked(View view) {
        // Runs before select so exactly one tab ends up highlighted and visible.
        unselected();
        // fullScroll and pageScroll jump toward the top, and smoothScrollTo(0,0) then settles the
        // view at y = 0. The hidden sections have already shrunk the content by this point.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.pageScroll(View.FOCUS_UP);
        scrollView.smoothScrollTo(0,0);
        // An id outside these three cases selects nothing, so every section stays hidden after the
        // reset.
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
     * Maps 1, 2 and 3 to the adab, forbiddin and accessibility tabs; any other value changes
     * nothing.
     */
    private void select(int id){
        switch (id){
            case 1:
                // MULTIPLY by opaque white leaves each channel unchanged (c × 255 / 255 = c). This
                // undoes the unselect tint applied in unselected() rather than painting the icon
                // white.
                ivAdab.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
                btnAdab.setBackgroundResource(R.drawable.round_primary_no_border);
                rvAdab.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivForbiddin.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
                btnForbiddin.setBackgroundResource(R.drawable.round_primary_no_border);
                rvForbiddin.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivAccessibility.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
                btnAccessibility.setBackgroundResource(R.drawable.round_primary_no_border);
                accessibilityView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Puts all three tabs into their unselected look: tinted icons, grey backgrounds and hidden
     * content.
     */
    private void unselected() {
        // MULTIPLY scales each icon channel by the matching channel of R.color.unselect, so an
        // icon can only get darker here.
        ivAdab.setColorFilter(ContextCompat.getColor(this, R.color.unselect), android.graphics.PorterDuff.Mode.MULTIPLY);
        ivForbiddin.setColorFilter(ContextCompat.getColor(this, R.color.unselect), android.graphics.PorterDuff.Mode.MULTIPLY);
        ivAccessibility.setColorFilter(ContextCompat.getColor(this, R.color.unselect), android.graphics.PorterDuff.Mode.MULTIPLY);
        btnAdab.setBackgroundResource(R.drawable.round_unselect_no_border);
        btnForbiddin.setBackgroundResource(R.drawable.round_unselect_no_border);
        btnAccessibility.setBackgroundResource(R.drawable.round_unselect_no_border);
        // GONE rather than INVISIBLE, so hidden sections take no space and the scroll view's
        // content shrinks to the selected section.
        rvAdab.setVisibility(View.GONE);
        rvForbiddin.setVisibility(View.GONE);
        accessibilityView.setVisibility(View.GONE);

    }



    @Override
    protected View getView() {
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts the video screen with a title string and a fixed video id under the keys "tittle"
        // and "video".
        if (item.getItemId() ==R.id.action_salam_video) {
            Intent intent = new Intent(NabwiSalamActivity.this, VideoViewActivity.class);
            intent.putExtra("tittle",getString(R.string.text_salam_tittle));
            intent.putExtra("video", "Ar7tLm1onJ8");
            startActivity(intent);
        } else if (item.getItemId() ==R.id.action_location) {
            // Opens the location picker with type 0.
            Intent locationIntent = new Intent(NabwiSalamActivity.this, LocationSelectActivity.class);
            locationIntent.putExtra("type", 0);
            startActivity(locationIntent);
        }


        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Behaves the same as the toolbar's first-child listener set in onCreate.
        onBackPressed();
    }

    @Override
    public String screenName() {
        // A fixed label that identifies this screen.
        return "Etiquettes Salam screen";
    }

}
