/*
 * Runs the app's main screen: a four-page ViewPager driven by a bottom navigation bar, a toolbar
 * whose title, options menu and login button change with the page, and a side drawer whose list
 * items open other screens. The mosque type stored in LocalRepo picks the colours, images,
 * bottom-nav menu and drawer items in onCreate, and is read again in later callbacks to vary page
 * behaviour. EventBus events (Login, Logout, Header, HomeEvent, MenuEvent) arrive from other
 * components and update the toolbar or change pages; the activity registers in onCreate and
 * unregisters in onDestroy. One-time coach-mark highlights are shown with Lighter and recorded in
 * LocalRepo so they do not repeat.
 */
package com.gardanor.alharamain.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.base.OnItemClickListener;
import com.gardanor.alharamain.data.events.Header;
import com.gardanor.alharamain.data.events.HomeEvent;
import com.gardanor.alharamain.data.events.Login;
import com.gardanor.alharamain.data.events.Logout;
import com.gardanor.alharamain.data.events.MarkEvent;
import com.gardanor.alharamain.data.events.MenuEvent;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.ui.auth.LoginActivity;
import com.gardanor.alharamain.ui.auth.ProfileActivity;
import com.gardanor.alharamain.ui.employment.EmploymentServiceActivity;
import com.gardanor.alharamain.ui.menu.AboutUsActivity;
import com.gardanor.alharamain.ui.menu.ContactUsActivity;
import com.gardanor.alharamain.ui.menu.InstructionsActivity;
import com.gardanor.alharamain.ui.menu.LinksActivity;
import com.gardanor.alharamain.ui.menu.MenuAdapter;
import com.gardanor.alharamain.ui.menu.NewsActivity;
import com.gardanor.alharamain.ui.menu.RatingActivity;
import com.gardanor.alharamain.ui.menu.SettingsActivity;
import com.gardanor.alharamain.ui.places.FavPlacesActivity;
import com.gardanor.alharamain.ui.places.MapActivity;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.views.CustomDivider;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.CircleShape;
import me.samlss.lighter.shape.RectShape;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * الصفحة الرئيسية لشاشة التطبيق بما تحتويه على عناصر الصفحة الرئيسية وعناصر شريط الانتقال
 **/

public class HomeActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_login) TextView tvLogin;
    @BindView(R.id.iv_login) ImageView ivLogin;
    @BindView(R.id.btn_login) LinearLayout btnLogin;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.tv_tittle) TextView tvTittle;
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.ivMasjedImg) ImageView ivMasjedImg;
    @BindView(R.id.btnChangeMasjed) LinearLayout btnChangeMasjed;
    @BindView(R.id.btn_menu) View btnMenu;
    @BindView(R.id.btnCall) View btnCall;

    /**
     * Filled by the ButterKnife binding from colour resources; makkahPrimaryColor is used to tint
     * the wheel-permit web page.
     */
    @BindColor(R.color.primary)int colorPrimary;
    @BindColor(R.color.makkahPrimaryColor)int makkahPrimaryColor;

    /**
     * Inflated by drawMenuBody and passed to the DrawerBuilder as its custom view, so drawMenuBody
     * must run before the drawer is built.
     */
    private View menuBody;
    /**
     * Assigned in drawSideMenu during onCreate; the drawer close button, onItemClick,
     * onViewClicked and onMenuClicked all dereference it, so they depend on onCreate having
     * completed.
     */
    private Drawer drawer;
    private ViewPagerAdapter adapter;
    /**
     * Created in onCreate before initBottomBar and drawSideMenu, both of which read the mosque
     * type from it.
     */
    private LocalRepo localRepo;

    // todo: find suitable solution w/o flagging
    private boolean isMapSelected =false; // to notify home that header is selected from Map not from home screen

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView, because the @BindView fields stay null until the layout
        // exists and is bound.
        ButterKnife.bind(this);
        // While this screen is in front, the hardware volume keys change the alarm stream.
        setVolumeControlStream(AudioManager.STREAM_ALARM);
        // Registration is paired with unregister in onDestroy; the subscriber methods touch bound
        // views, so it comes after the bind.
        EventBus.getDefault().register(this);
        localRepo = new LocalRepoImpl(this);

        setSupportActionBar(toolbar);
        // The visible title is drawn by tvTittle, so the action bar's own title is blanked.
        getSupportActionBar().setTitle("");
        createOptionsMenu(R.menu.menu_home);
        // Needs localRepo already set, since the pager adapter and the page listener read the
        // mosque type.
        initBottomBar();
        drawSideMenu();
        checkForUpddate();
        // check masjed type to customize view
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
            ivMasjedImg.setImageResource(R.drawable.ic_nabwy);
            btnChangeMasjed.setBackgroundResource(R.drawable.round_top_green);
            tvTittle.setText(R.string.text_masjed_haram);
            toolbar.setBackgroundResource(R.color.makkahPrimaryColor);

            // update android status bar color

            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#74572F"));
            }

            // change bottom navigation selection color to match Makkah

            int[][] states = new int[][] {
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},

            };

            int[] colors = new int[] {
                    Color.parseColor("#A0A0A4"),
                    Constants.colorPrimaryMakka,
            };

            bottomNavigation.setItemTextColor(new ColorStateList(states, colors));

            bottomNavigation.setItemIconTintList(new ColorStateList(states, colors));
            // Clearing first is required because inflateMenu appends items to the existing menu
            // instead of replacing them.
            bottomNavigation.getMenu().clear();
            bottomNavigation.inflateMenu(R.menu.nav_menu_makka);

        } else {
            toolbar.setBackgroundResource(R.color.primary);
            ivMasjedImg.setImageResource(R.drawable.ic_kaaba);
            btnChangeMasjed.setBackgroundResource(R.drawable.round_top_gold);
            tvTittle.setText(R.string.text_masjed_nabwy);
        }

        // Only the display width is kept, to offset the tip for btnChangeMasjed.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        overridePendingTransition(R.anim.slide_in_left_alpha, R.anim.slide_out_right_alpha);
        // coach marks shown once per screen
        if (!localRepo.isShown("Home")) {
            // The btnChangeMasjed tip is shifted left by the integer part of width/2.2; for a
            // width of 1080 that is 1080/2.2 ≈ 490.9, negated and cast to -490.
            Lighter.with(this)
                    .addHighlight(new LighterParameter.Builder()
                            .setHighlightedView(btnMenu)
                            .setTipLayoutId(R.layout.layout_tip_shake)
                            .setTipViewRelativeDirection(3)
                            .setLighterShape(new RectShape(
                                    10,
                                    10,
                                    35))
                            .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                            .build())
                    .addHighlight(new LighterParameter.Builder()
                            .setHighlightedView(btnChangeMasjed)
                            .setTipLayoutId(R.layout.layout_tip_1)
                            .setTipViewRelativeDirection(2)
                            .setShapeXOffset(5)
                            .setShapeYOffset(5)
                            .setLighterShape(new RectShape(
                                    10,
                                    10,
                                    35))
                            .setTipViewRelativeOffset(new MarginOffset((int)-(width/2.2), 0, 0, 0))
                            .build())
                    .addHighlight(new LighterParameter.Builder()
                            .setHighlightedViewId(R.id.action_notifications)
                            .setTipLayoutId(R.layout.layout_tip_2)
                            .setTipViewRelativeDirection(3)
                            .setShapeXOffset(-5)
                            .setShapeYOffset(-5)
                            .setLighterShape(new CircleShape(30))
                            .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                            .build())
                    .show();
            // Marks are saved right after show() rather than on dismissal, so a tour the user
            // leaves is not shown again.
            localRepo.saveMark("Home");
            localRepo.saveMark("shake");
        } else if(!localRepo.isShown("shake")) {
            Lighter.with(this)
                    .addHighlight(new LighterParameter.Builder()
                            .setHighlightedView(btnMenu)
                            .setTipLayoutId(R.layout.layout_tip_shake)
                            .setTipViewRelativeDirection(3)
                            .setLighterShape(new RectShape(
                                    10,
                                    10,
                                    35))
                            .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                            .build())
                    .show();

            localRepo.saveMark("shake");
        }


          // Built on each onCreate with a threshold of 5 and a session count of 7, which the
          // library applies; the form-submit callback does nothing with the text it receives.
          new RatingDialog.Builder(this)
                .threshold(5f)
                .session(7)
                .onRatingBarFormSumbit(s -> {
                }).build().show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notifications are checked on resume only while the home page is showing.
        if (viewpager.getCurrentItem() == 0) checkActiveNotifications();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity once it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initBottomBar() {
        // The adapter receives the mosque type so its pages can differ between the two mosques.
        adapter = new ViewPagerAdapter (getSupportFragmentManager(), localRepo.getMsjedType());
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

                // The toolbar is hidden only on page 2 (location) and shown on every other page.
                if (i == 2) {
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }

                switch (i) {
                    case 0:
                        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
                            tvTittle.setText(R.string.text_masjed_haram);
                        } else {
                            tvTittle.setText(R.string.text_masjed_nabwy);
                        }
                        // Page 0 restores the mosque title and the home options menu, which pages
                        // 1–3 remove.
                        btnLogin.setVisibility(View.GONE);
                        createOptionsMenu(R.menu.menu_home);
                        break;
                    case 1:
                        tvTittle.setText(R.string.text_live_stream);
                        btnLogin.setVisibility(View.GONE);
                        removeOptionsMenu();
                        break;
                    case 2:
                        btnLogin.setVisibility(View.GONE);
                        tvTittle.setText(R.string.text_location);
                        viewpager.setCurrentItem(2, true);
                        removeOptionsMenu();
                        // Because && binds tighter than ||, MarkEvent is posted on every page-2
                        // selection for Nabwy, but for Haram only after a Header event has set
                        // isMapSelected.
                        if (localRepo.getMsjedType() == Constants.MASJED_NABWY || localRepo.getMsjedType() == Constants.MASJED_HARAM && isMapSelected) {
                            EventBus.getDefault().post(new MarkEvent());
                        }
                        break;
                    case 3:
                        // Only the Nabwy services page shows the login or profile button; setLogin
                        // and setLogOut check the type and page again themselves.
                        if (localRepo.getMsjedType() == Constants.MASJED_NABWY){
                            tvTittle.setText(R.string.text_service);
                            if (!localRepo.isUserLogin()) {
                                setLogOut();
                            } else {
                                setLogin();
                            }
                        } else {
                            tvTittle.setText(R.string.text_service);
                        }
                        // With no break here, control falls into default, which only breaks.
                        removeOptionsMenu();
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) { }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });

        // Each item maps to page index 0–3, and btnCall is visible only on the home page;
        // returning true lets the item show as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.actionHome:
                    viewpager.setCurrentItem(0, true);
                    btnCall.setVisibility(View.VISIBLE);
                    break;
                case R.id.actionLiveStream:
                    viewpager.setCurrentItem(1, true);
                    btnCall.setVisibility(View.GONE);
                    break;
                case R.id.actionLocation:
                    viewpager.setCurrentItem(2, true);
                    btnCall.setVisibility(View.GONE);
                    break;
                case R.id.actionService:
                    viewpager.setCurrentItem(3, true);
                    btnCall.setVisibility(View.GONE);
                    break;
            }
            return true;
        });

        // Selecting the home item runs the listener above, so the pager starts on page 0 with
        // btnCall visible.
        bottomNavigation.setSelectedItemId(R.id.actionHome);
    }

    /**
     * Shows the login-button highlight once and records the "login" mark; it is run from setLogOut
     * after a 500 ms delay, after the button has just been made visible.
     */
    private void checkCoachMarks() {
        if (!localRepo.isShown("login")) {
            Lighter.with(this)
                    .addHighlight(new LighterParameter.Builder()
                            .setHighlightedView(btnLogin)
                            .setTipLayoutId(R.layout.layout_tip_5)
                            .setTipViewRelativeDirection(3)
                            .setShapeXOffset(5)
                            .setShapeYOffset(5)
                            .setLighterShape(new RectShape(
                                    10,
                                    10,
                                    35))
                            .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                            .build())
                    .show();
            localRepo.saveMark("login");
        }
    }

    /**
     * The drawer is built from the custom body alone, below the status bar, using the fits-not
     * drawer layout.
     */
    public void drawSideMenu() {
        drawMenuBody();
        drawer = new DrawerBuilder().withActivity(this)
                .withCustomView(menuBody)
                .withDisplayBelowStatusBar(true) // display drawer below the Status bar
                .withTranslucentStatusBar(false)
                .withActionBarDrawerToggleAnimated(true)
                .withDrawerLayout(R.layout.material_drawer_fits_not)
                .build();
            // The slider width is set from a dimension resource after building, replacing the
            // library's default width.
            drawer.getSlider().getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.navigation_drawer_width);
    }

    private void drawMenuBody() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout params of the layout's root view are not
        // applied until the drawer adds the view.
        menuBody = inflater.inflate(R.layout.view_side_menu, null);
        TextView appVersionText;
        RecyclerView menuRecyclerView;
        ImageButton closeButton;
        appVersionText = menuBody.findViewById(R.id.tv_app_version);
        menuRecyclerView = menuBody.findViewById(R.id.rv_menu);
        closeButton = menuBody.findViewById(R.id.btn_close);

        appVersionText.setText(String.format(getString(R.string.app_version_format), "1.1.2.2"));
        // The lambda reads drawer at click time, so it works even though drawer is assigned only
        // after this method returns.
        closeButton.setOnClickListener(view -> drawer.closeDrawer());

        // Nabwy gets MENU_ITEMS and every other type MENU_ITEMS_MAKKA; onItemClick dispatches by
        // position, so the order of both lists must match its cases.
        MenuAdapter adapter = new MenuAdapter(localRepo.getMsjedType() == Constants.MASJED_NABWY ? Menu.MENU_ITEMS : Menu.MENU_ITEMS_MAKKA, localRepo.getMsjedType());
        LinearLayoutManager rvManager = new LinearLayoutManager(this);
        menuRecyclerView.setHasFixedSize(true);
        menuRecyclerView.setLayoutManager(rvManager);
        menuRecyclerView.setAdapter(adapter);
        CustomDivider dividerItemDecoration = new CustomDivider(this, rvManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_divider));
        menuRecyclerView.addItemDecoration(dividerItemDecoration);
        // Item clicks come back to this activity's onItemClick.
        adapter.setOnItemClickListener(this);
    }

    /**
     * Positions 0–9 map to fixed actions and any other position only closes the drawer; position 4
     * opens employment services for Nabwy and the wheel-permit page for any other type.
     */
    @Override
    public void onItemClick(View view, int pos) {
        switch (pos) {
            case 0:
                // Going home through the bottom bar runs its listener, so the pager and btnCall
                // update together.
                bottomNavigation.setSelectedItemId(R.id.actionHome); // Home
                break;
            case 1:
                navigateToNews(); // News
                break;
            case 2:
                navigateToLinks(); // Links
                break;
            case 3:
                navigateToOnBoarding(); // Instructions
                break;
            case 4:
                if (localRepo.getMsjedType() == Constants.MASJED_NABWY) { // Employment Services
                    navigateToEmployeeServices();
                } else { // Wheel Permit
                    navigateWheelPermit();
                }
                break;
            case 5:
                navigateToSettings(); // Settings
                break;
            case 6:
                navigateToContactUs(); // Contact us
                break;
            case 7:
                navigateToRating(); // Rating
                break;
            case 8:
                GeneralUtils.shareAPP(this);  // Share The app
                break;
            case 9:
                navigateToAboutUs(); // About App
                break;
        }

        // The drawer is closed after every click, whatever the position.
        drawer.closeDrawer();
    }

    /**
     * The generated binding attaches a listener to each of these four ids that calls this method.
     */
    @OnClick({R.id.btn_login, R.id.btnChangeMasjed, R.id.btn_menu, R.id.btnCall})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.btn_login:
                // A logged-out user gets LoginActivity with the extra "type" set to "user"; a
                // logged-in user goes to ProfileActivity instead.
                if(!localRepo.isUserLogin()) {
                    i = new Intent(this, LoginActivity.class);
                    i.putExtra("type", "user");
                } else {
                    i = new Intent(this, ProfileActivity.class);
                }
                startActivity(i);
                break;
            case R.id.btnChangeMasjed:
                switchMsjed();
                break;
            case R.id.btn_menu:
                drawer.openDrawer();
                break;
            case R.id.btnCall:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:1966"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_new) {
            startActivity(new Intent(this, MapActivity.class));
        } else if (item.getItemId() == R.id.action_favs) {
            startActivity(new Intent(this, FavPlacesActivity.class));
        } else if (item.getItemId() == R.id.action_notifications) {
            startActivity(new Intent(this, NotificationsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onLogin(Login event) {
        setLogin();
    }

    @Subscribe
    public void onLogout(Logout event) {
        setLogOut();
    }

    /**
     * Only a header with isShow() true has any effect: it sets isMapSelected so that later page-2
     * selections post MarkEvent for Haram too, replaces the options menu with the map menu, and
     * posts a MarkEvent at once.
     */
    @Subscribe
    public void onHeader(Header header) {
        if (header.isShow()) {
            isMapSelected = true;
            btnLogin.setVisibility(View.GONE);
            removeOptionsMenu();
            createOptionsMenu(R.menu.menu_map);
            EventBus.getDefault().post(new MarkEvent());
        }
    }

    @Subscribe
    public void onHomeClicked(HomeEvent event) {
        bottomNavigation.setSelectedItemId(R.id.actionHome);
    }

    @Subscribe
    public void onMenuClicked(MenuEvent event) {
        drawer.openDrawer();
    }

    /**
     * Acts only on the Nabwy services page; elsewhere nothing changes, and case 3 of the page
     * listener re-reads the login state when that page is selected again.
     */
    void setLogin() {
        if (localRepo.getMsjedType() == Constants.MASJED_NABWY && viewpager.getCurrentItem() == 3) {
            tvLogin.setText(R.string.profile);
            ivLogin.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.VISIBLE);
            // The cast requires btnLogin's layout params to be Toolbar.LayoutParams; the end
            // margin is 20 with the profile icon and 10 for the plain login text.
            Toolbar.LayoutParams params = (Toolbar.LayoutParams) btnLogin.getLayoutParams();
            params.setMarginEnd(convertDpToPx(20));
            btnLogin.setLayoutParams(params);
        }
    }

    /**
     * Same page and type gate as setLogin; it shows the login text without the icon and, 500 ms
     * later, the one-time login coach mark.
     */
    void setLogOut() {
        if (localRepo.getMsjedType() == Constants.MASJED_NABWY && viewpager.getCurrentItem() == 3) {
            tvLogin.setText(R.string.btn_login);
            ivLogin.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            Toolbar.LayoutParams params = (Toolbar.LayoutParams) btnLogin.getLayoutParams();
            params.setMarginEnd(convertDpToPx(10));
            btnLogin.setLayoutParams(params);
                new Handler().postDelayed((this::checkCoachMarks), 500);
        }
    }

    @Override
    public String screenName() {
        return "";
    }

    @Override
    protected View getView() {
        return null;
    }

    /**
     * Each navigate helper starts a single activity with no extras.
     */
    private void navigateToLinks() {
        Intent i = new Intent(this, LinksActivity.class);
        startActivity(i);
    }

    private void navigateToSettings() {
        Intent i = new Intent(this, SettingsActivity.class);
        startActivity(i);
    }

    private void navigateToOnBoarding() {
        Intent i = new Intent(this, InstructionsActivity.class);
        startActivity(i);
    }

    private void navigateToNews () {
        Intent i = new Intent(this, NewsActivity.class);
        startActivity(i);
    }

    private void navigateToEmployeeServices() {
        Intent i = new Intent(this, EmploymentServiceActivity.class);
        startActivity(i);
    }

    private void navigateToAboutUs() {
        Intent i = new Intent(this, AboutUsActivity.class);
        startActivity(i);
    }

    private void navigateToRating() {
        Intent i = new Intent(this, RatingActivity.class);
        startActivity(i);
    }

    private void navigateToContactUs() {
        Intent i = new Intent(this, ContactUsActivity.class);
        startActivity(i);
    }

    /**
     * Opens the wheel-permit web page through GeneralUtils, tinted with the Makkah colour; only
     * drawer position 4 for a non-Nabwy type reaches it.
     */
    private void navigateWheelPermit() {
        GeneralUtils.openWebPage("http://eservice.gph.gov.sa/Visit/Home.aspx", this, makkahPrimaryColor);
    }
}
