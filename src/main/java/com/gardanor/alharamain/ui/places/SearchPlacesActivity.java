/*
 * Hosts a place search screen: a query submitted from the search button or the keyboard's search
 * action goes to onTextChanged, which fills a RecyclerView adapter with matching local landmarks
 * for the current mosque and with results fetched asynchronously from a places search API. Tapping
 * a row opens MapActivity with that point as a serializable extra. onCreate binds views, registers
 * with EventBus and builds a side drawer whose menu rows launch other screens. onResume rebuilds
 * the adapter from the points field each time, and onDestroy unregisters from EventBus.
 */
package com.gardanor.alharamain.ui.places;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.maps.model.PlacesSearchResponse;
import com.google.maps.model.PlacesSearchResult;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.base.OnItemClickListener;
import com.gardanor.alharamain.data.events.HomeEvent;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.ui.adapters.PlaceListAdapter;
import com.gardanor.alharamain.ui.employment.EmploymentServiceActivity;
import com.gardanor.alharamain.ui.menu.AboutUsActivity;
import com.gardanor.alharamain.ui.menu.ContactUsActivity;
import com.gardanor.alharamain.ui.menu.InstructionsActivity;
import com.gardanor.alharamain.ui.menu.LinksActivity;
import com.gardanor.alharamain.ui.menu.MenuAdapter;
import com.gardanor.alharamain.ui.menu.NewsActivity;
import com.gardanor.alharamain.ui.menu.RatingActivity;
import com.gardanor.alharamain.ui.menu.SettingsActivity;
import com.gardanor.alharamain.ui.wheelchairdriver.WheelchairDriverActivity;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.CustomDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class SearchPlacesActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    /**
     * Seed list for the adapter; initList copies it into each new adapter, and nothing in this
     * class adds to it, so each resume starts from whatever it already holds.
     */
    private ArrayList<MapPoints> points = new ArrayList<>();
    private PlaceListAdapter adapter;
    private LocalRepo localRepo;
    private LocaleHelperImpl localeHelperImpl;
    private Drawer drawer;
    private View menuBody;
    /**
     * Handle of the in-flight search request; onTextChanged disposes it before starting another,
     * so results of an older query are not appended to a newer list.
     */
    private Disposable searchDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_places);
        ButterKnife.bind(this);
        localeHelperImpl = LocaleHelperImpl.getInstance(this);
        localRepo = new LocalRepoImpl(this);

        // Pairs with the unregister in onDestroy; it lets onHomeClicked receive HomeEvent posts,
        // including the one this screen's own drawer sends.
        EventBus.getDefault().register(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_location);
        // The toolbar's first child is used as the menu button; drawer is assigned by drawSideMenu
        // on the next line, before any click can reach this listener.
        toolbar.getChildAt(0).setOnClickListener(v -> drawer.openDrawer());
        drawSideMenu();

        btnSearch.setOnClickListener(v -> onTextChanged(etSearch.getText().toString()));
        // Only the IME search action starts a search and consumes the event; other actions return
        // false so default handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onTextChanged(etSearch.getText().toString());
                return true;
            }
            return false;
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from MapActivity replaces the adapter, drops any
        // search results and shows points again.
        initList();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new PlaceListAdapter(new ArrayList<>());
        adapter.updateAll(points);
        rvSearch.setLayoutManager(manager);
        rvSearch.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected View getView() {
        return content;
    }

    /**
     * Cancels the previous request, then either empties the list for a blank query or clears it
     * and starts a new search. Example: for the query gate, matching landmarks are inserted at
     * index 0 synchronously, so they sit above the API results, which are appended later on the
     * main thread as onNext arrives.
     */
    public void onTextChanged(String s) {
        if (searchDisposable != null)
            searchDisposable.dispose();
        ArrayList<MapPoints> tempItems = new ArrayList<>();
        // Only a zero-length string counts as blank; whitespace-only text still goes to the API
        // and to the landmark match.
        if (s.isEmpty())
            adapter.updateAll(tempItems);
        else {

            analyticsFactory.onSearch(s);
            adapter.clear();
            // The location string and the language code bias the search: the coordinates are
            // picked by mosque type, and the language comes from the app locale, lowercased.
            GPHAPIBuilder.getGPHAPI().searchPlaces(s,
                    localRepo.getMsjedType() == Constants.MASJED_NABWY ? "24.467191,39.611099" : "21.4225,39.8262",
                    LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<PlacesSearchResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so the next onTextChanged call can cancel this request.
                            searchDisposable = d;
                        }

                        @Override
                        public void onNext(Response<PlacesSearchResponse> placesSearchResults) {
                            // Unsuccessful HTTP responses add nothing; each result becomes a
                            // MapPoints with the same two marker icons and is tagged with the
                            // current mosque.
                            if (placesSearchResults.isSuccessful())
                                for (PlacesSearchResult res : placesSearchResults.body().results)
                                    adapter.insert(new MapPoints(res.geometry.location.lat, res.geometry.location.lng,
                                            res.name, R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank, localRepo.getMsjed()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged; the list keeps whatever landmarks were
                            // already inserted.
                            Log.d("ERROR : ", e.toString());
                        }

                        @Override
                        public void onComplete() {
                            Log.d("test : ", "Complete");
                        }
                    });
            // Local landmarks of the current haram go on top of the list
            for (MapPoints landmark : localRepo.getLandMarks())
                if (landmark.getName().contains(s.trim()) && landmark.getHaram().equals(localRepo.getMsjed()))
                    adapter.insert(0, new MapPoints(landmark.getLat(), landmark.getLng(), landmark.getName(),
                            R.drawable.ic_location_marker, R.drawable.ic_location_marker_blank, landmark.getHaram()));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Null rows are ignored; the row's MapPoints is passed as Serializable so MapActivity can
        // read it under the key map.
        if (adapter.getData().get(position) != null) {
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("map", (Serializable) adapter.getData().get(position));
        startActivity(intent);
    }
    }

    @Override
    public String screenName() {
        return "places search screen";
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        onBackPressed();
    }

    public void drawSideMenu() {
        drawMenuBody();
        // menuBody must exist before the builder takes it as the custom view, which is why
        // drawMenuBody runs first.
        drawer = new DrawerBuilder().withActivity(this).withCustomView(menuBody).
                withDisplayBelowStatusBar(true).withTranslucentStatusBar(false).
                withActionBarDrawerToggleAnimated(true).
                withDrawerLayout(R.layout.material_drawer_fits_not).
                build();
        // Replaces the slider's default width with a fixed dimension resource.
        drawer.getSlider().getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.navigation_drawer_width);
    }

    private void drawMenuBody() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuBody = inflater.inflate(R.layout.view_side_menu, null);
        TextView version = menuBody.findViewById(R.id.tv_app_version);
        RecyclerView rvMenu = menuBody.findViewById(R.id.rv_menu);
        ImageButton btnClose = menuBody.findViewById(R.id.btn_close);
        version.setText(String.format(getString(R.string.app_version_format), "1.1.2.2"));
        btnClose.setOnClickListener(v -> drawer.closeDrawer());
        // The menu item list depends on mosque type, and the click positions handled below follow
        // that list's order.
        MenuAdapter adapter = new MenuAdapter(localRepo.getMsjedType() == Constants.MASJED_NABWY ? Menu.MENU_ITEMS : Menu.MENU_ITEMS_MAKKA, localRepo.getMsjedType());
        LinearLayoutManager menuManager = new LinearLayoutManager(this);
        rvMenu.setHasFixedSize(true);
        rvMenu.setLayoutManager(menuManager);
        rvMenu.setAdapter(adapter);
        CustomDivider customDivider = new CustomDivider(this, menuManager.getOrientation());
        customDivider.setDrawable(getResources().getDrawable(R.drawable.line_divider));
        rvMenu.addItemDecoration(customDivider);
        // Each position maps to a fixed destination, and position 4 also depends on mosque type.
        // After every click, including positions with no case, the drawer is closed.
        adapter.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    // Delivered to every registered subscriber, including onHomeClicked on this
                    // activity.
                    EventBus.getDefault().post(new HomeEvent());
                    onBackPressed();
                    break;
                case 1:
                    navigateToNews();
                    break;
                case 2:
                    navigateToLinks();
                    break;
                case 3:
                    navigateToOnBoarding();
                    break;
                case 4:
                    if (localRepo.getMsjedType() == Constants.MASJED_NABWY)
                        navigateToEmployeeServices();
                    else
                        navigateWheelPremit();
                    break;
                case 5:
                    navigateToSettings();
                    break;

                case 6:
                    navigateToContactUs();
                    break;

                case 7:
                    navigateToRating();
                    break;

                case 8:
                    GeneralUtils.shareAPP(this);
                    break;
                case 9:
                    navigateToAboutUs();
                    break;


            }
            drawer.closeDrawer();
        });

    }

    private void navigateToLinks() {
        Intent intent = new Intent(this, LinksActivity.class);
        startActivity(intent);
    }

    private void navigateToSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    private void navigateToOnBoarding() {
        Intent intent = new Intent(this, InstructionsActivity.class);
        startActivity(intent);
    }

    private void navigateToNews() {

        Intent intent = new Intent(this, NewsActivity.class);
        startActivity(intent);
    }

    private void navigateToEmployeeServices() {
        Intent intent = new Intent(this, EmploymentServiceActivity.class);
        startActivity(intent);
    }


    private void navigateToAboutUs() {
        Intent intent = new Intent(this, AboutUsActivity.class);
        startActivity(intent);
    }

    private void navigateToRating() {
        Intent intent = new Intent(this, RatingActivity.class);
        startActivity(intent);
    }

    private void navigateToContactUs() {
        Intent intent = new Intent(this, ContactUsActivity.class);
        startActivity(intent);
    }


    private void navigateWheelPremit() {
        Intent intent = new Intent(this, WheelchairDriverActivity.class);
        startActivity(intent);
    }

    /**
     * Active between onCreate and onDestroy; any HomeEvent posted in that window leaves this
     * screen.
     */
    @Subscribe
    public void onHomeClicked(HomeEvent event) {
        onBackPressed();
    }
}
