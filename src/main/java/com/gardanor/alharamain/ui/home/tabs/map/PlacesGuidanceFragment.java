/*
 * Runs the places map: a grid of featured categories over a satellite map, where picking a
 * category fetches its landmarks and draws them as clustered markers. The views are set up in
 * onCreateView and onViewCreated, the map arrives through getMapAsync on each resume, and landmark
 * requests answer on the main thread into showMarkers. A tapped marker becomes the current point
 * that the favourite and navigation buttons act on. While its view exists the fragment listens on
 * the default EventBus for categories picked in the bottom sheet and for the guide trigger, and
 * onDestroyView ends both the subscription and pending requests.
 */
package com.gardanor.alharamain.ui.home.tabs.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.ParentFragment;
import com.gardanor.alharamain.data.events.Header;
import com.gardanor.alharamain.data.events.MarkEvent;
import com.gardanor.alharamain.data.events.MarkerEvent;
import com.gardanor.alharamain.data.events.MenuEvent;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.MapCategory;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.ui.adapters.MapCategoriesAdapter;
import com.gardanor.alharamain.ui.places.FavPlacesActivity;
import com.gardanor.alharamain.ui.places.MapActivity;
import com.gardanor.alharamain.ui.places.SearchPlacesActivity;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.helper.location.GetCurrentLocationCallback;
import com.gardanor.alharamain.utils.helper.location.LocationUtil;
import com.gardanor.alharamain.utils.views.MyClusterRenderer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.interfaces.OnLighterListener;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.CircleShape;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class PlacesGuidanceFragment extends ParentFragment implements OnMapReadyCallback {
    @BindView(R.id.rvMapCategories)
    RecyclerView rvMapCategories;
    @BindView(R.id.btnLocation)
    ImageView btnLocation;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.btnFav)
    ImageView btnFav;
    @BindView(R.id.btnCurrentCategory)
    ImageView btnCurrentCategory;
    @BindView(R.id.btn_add_to_fav)
    View btnAddToFav;
    @BindView(R.id.viewCategories)
    View viewCategories;
    @BindView(R.id.btn_my_location)
    FloatingActionButton fabLocation;
    @BindView(R.id.fab_navigation)
    FloatingActionButton fabNavigation;
    @BindView(R.id.viewMakka)
    LinearLayout viewMakka;
    private LocalRepo localRepo;
    // Picasso holds its target weakly: this keeps the marker image's target until it arrives
    private Target markerTarget;
    private MapCategoriesAdapter adapter;
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady runs; moveCamera and showMarkers use it directly, so they depend on
     * the map having been delivered first.
     */
    private GoogleMap map;
    private CategoriesBottomSheet categoriesBottomSheet;
    /**
     * The landmarks of the last successful request, replaced whole on each response and searched
     * by getMapPoint.
     */
    private ArrayList<MapPoints> mapPoints = new ArrayList<>();
    /**
     * The marker last tapped; the add-to-favourites and navigation buttons act on it, and it stays
     * set after its info window closes.
     */
    private MapPoints mapPoint;
    private Unbinder unbinder;
    // The landmark requests in flight; cleared with the view, whose widgets their answers fill
    private final CompositeDisposable requests = new CompositeDisposable();

    public static PlacesGuidanceFragment newInstance() {
        return new PlacesGuidanceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_places_guidance, container, false);
        unbinder = ButterKnife.bind(this, view);
        localRepo = new LocalRepoImpl(getContext());
        // The map is a child fragment declared in this layout, so it is found by id rather than
        // created; its GoogleMap is requested later, in onResume.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The mosque type decides three things: whether viewMakka shows, which featured categories
        // fill the grid and where the camera starts.
        if (localRepo.getMsjedType() == Constants.MASJED_HARAM) {
            viewMakka.setVisibility(View.VISIBLE);
        }


        // Registered here and unregistered in onDestroyView, so MarkerEvent and MarkEvent reach
        // this fragment only while its views are bound.
        EventBus.getDefault().register(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        adapter = new MapCategoriesAdapter(localRepo.getMsjedType() == Constants.MASJED_NABWY ? localRepo.getFeaturedCategories() : localRepo.getFeaturedMakkaCategories(), localRepo);
        rvMapCategories.setAdapter(adapter);
        rvMapCategories.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener((view1, position) -> {
            // For MASJED_NABWY the last grid cell opens the full category list instead of loading
            // landmarks; with nine featured items, position 8 shows the sheet and positions 0 to 7
            // fetch their category. For the other type every cell, the last included, loads its
            // own category.
            if (position == adapter.getItemCount() - 1 && localRepo.getMsjedType() == Constants.MASJED_NABWY) {
                categoriesBottomSheet = new CategoriesBottomSheet();
                categoriesBottomSheet.setCancelable(true);
                categoriesBottomSheet.setTargetFragment(this, 11);
                // The sheet reports the choice by posting MarkerEvent, which onSelectCategory
                // receives.
                categoriesBottomSheet.show(getActivity().getSupportFragmentManager(), "tag");

            } else {
                getLandMarks(adapter.getData().get(position));

            }

        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so onMapReady runs again each time the fragment comes back to
        // the foreground: its settings and listener are reapplied and the camera jumps back to the
        // starting point.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // Closing a marker's info window hides the two controls a marker tap shows, but mapPoint
        // keeps the last tapped landmark.
        map.setOnInfoWindowCloseListener(marker -> {
            fabNavigation.hide();
            btnAddToFav.setVisibility(View.GONE);
        });

        // The start point is fixed per mosque type and shown at zoom 16 through moveCamera.
        if (localRepo.getMsjedType() == Constants.MASJED_NABWY) {
            moveCamera(24.467191, 39.611099);
        } else {
            moveCamera(21.422500, 39.826200);
        }

    }


    @Override
    public String screenName() {
        return "GPS screen";
    }

    /**
     * Centers the map on the device location. A missing permission is requested with code 111, and
     * onRequestPermissionsResult calls this method again. A disabled location setting is resolved
     * through the system dialog with request code 100, and onActivityResult calls this method again.
     */
    private void getMyLocation() {
        new LocationUtil(getContext()).getLocation(new GetCurrentLocationCallback() {
            @Override
            public void getCurrentLocationSuccess(double lat, double lng) {
                moveCamera(lat, lng);
            }

            @Override
            public void askForPermission() {
                requestPermissions(Constants.MAP_PERMISSIONS, 111);
            }

            @Override
            public void askForGPS(Status status) {
                // Only SendIntentException is caught, and it is ignored, so if the resolution
                // cannot be started the camera stays where it is.
                try {

                    // Started from the fragment, so the result comes back to its onActivityResult.
                    startIntentSenderForResult(status.getResolution().getIntentSender(), 100, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {


                }


            }
        });
    }

    /**
     * The language code is lower-cased, and the filter is a JSON where clause built by string
     * concatenation; for slug "food" and mosque value "m" it becomes {"where" : {"categorySlug" :
     * "food", "haram" : "m"}}.
     */
    private void getLandMarks(MapCategory mapCategory) {
        GPHAPIBuilder.getGPHAPI()
                .getLandMark(LocaleHelperImpl.getInstance(getContext()).getLanguage().getCode().toLowerCase(), "{\"where\" : {\"categorySlug\" : \"" + mapCategory.getSlug() + "\", \"haram\" : \"" + localRepo.getMsjed() + "\"}}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ArrayList<MapPoints>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription joins requests, so onDestroyView disposes it and no
                        // answer reaches widgets that unbind has already set to null.
                        requests.add(d);
                    }

                    @Override
                    public void onNext(Response<ArrayList<MapPoints>> response) {
                        // Only successful responses are used; other status codes and transport
                        // errors leave the map and the stored landmarks as they were.
                        if (response.isSuccessful()) {
                            mapPoints = response.body();
                            // Stored for the place search, which lists them first.
                            localRepo.saveLandMarks(mapPoints);
                            showMarkers(response.body(), mapCategory);


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("ERROR : ", e.toString());

                    }

                    @Override
                    public void onComplete() {
                        Log.d("test : ", "Complete");

                    }
                });
    }

    /**
     * Shows the two-step guide, location button then favourites button, only while the repository
     * holds no "map" mark. The mark is saved when the guide is dismissed, so once it has been
     * dismissed it does not show again.
     */
    private void checkCoachMarks() {
        if (!localRepo.isShown("map")) {

            Lighter.with(getActivity())
                    .addHighlight(new LighterParameter.Builder()
                            .setHighlightedView(btnLocation)
                            .setTipLayoutId(R.layout.layout_tip_4)
                            .setTipViewRelativeDirection(3)
                            .setShapeXOffset(15)
                            .setShapeYOffset(15)
                            .setLighterShape(new CircleShape(30))
                            .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                            .build()).addHighlight(new LighterParameter.Builder()
                    .setHighlightedView(btnFav)
                    .setTipLayoutId(R.layout.layout_tip_3)
                    .setTipViewRelativeDirection(3)
                    .setShapeXOffset(15)
                    .setShapeYOffset(15)
                    .setLighterShape(new CircleShape(30))
                    .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                    .build())
                    .setOnLighterListener(new OnLighterListener() {
                        @Override public void onShow(int id) {
                        }

                        @Override
                        public void onDismiss() {
                            localRepo.saveMark("map");

                        }
                    })
                    .show();

        }
    }

    /**
     * Jumps without animation to the point at zoom level 16; it needs onMapReady to have set map
     * first.
     */
    private void moveCamera(double lat, double lng) {
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16);
        map.moveCamera(cu);

    }

    /**
     * Switches the screen from the category grid to the chosen category's markers. map.clear
     * removes earlier markers, and a fresh ClusterManager is built on each call and made the
     * camera-idle listener, so clusters regroup as the user zooms and the previous manager stops
     * receiving camera events.
     */
    private void showMarkers(ArrayList<MapPoints> mapPoints, MapCategory mapCategory) {
        viewCategories.setVisibility(View.GONE);
        btnCurrentCategory.setVisibility(View.VISIBLE);
        fabLocation.show();
        // The images follow the server setting (GPHAPIBuilder.url), as the app's requests do.
        Picasso.get().load(GPHAPIBuilder.url(String.format("https://a2.wmnapp.net/api/containers/landmarks_category_icons/download/%1$s", mapCategory.getIcon()))).into(btnCurrentCategory);
        map.clear();
        ClusterManager<MapPoints> mClusterManager
                = new ClusterManager<>(getContext(), map);
        map.setOnCameraIdleListener(mClusterManager);
        // A marker tap makes that landmark current, shows the navigation button and offers
        // favourites only when the repository has no saved point with its id. Returning false
        // keeps the map's default handling, so the info window still opens.
        mClusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener<MapPoints>) mapPoint -> {
            this.mapPoint = mapPoint;
            fabNavigation.show();
            btnAddToFav.setVisibility(View.GONE);
            if (!localRepo.haveSavedPoint(mapPoint.getId()))
                btnAddToFav.setVisibility(View.VISIBLE);
            return false;
        });

        // An empty marker name uses the bundled ic_location_marker drawable and clusters at once;
        // otherwise the category's marker image is downloaded, and the markers appear only once it
        // has loaded.
        if (mapCategory.getMarker().isEmpty()) {

            mClusterManager.setRenderer(new MyClusterRenderer(getContext(), map, mClusterManager, mapCategory, R.drawable.ic_location_marker));
            mClusterManager.addItems(mapPoints);
            mClusterManager.cluster();


        } else {

            // The image is scaled to 100 by 130 pixels and loaded at high priority before the
            // renderer is built from it.
            Picasso.get().load(GPHAPIBuilder.url(String.format("https://a2.wmnapp.net/api/containers/landmarks_category_markers/download/%1$s", mapCategory.getMarker()))).resize(100, 130).
                    priority(Picasso.Priority.HIGH).into(markerTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The renderer is set before the items are added, so each marker is drawn with
                    // the downloaded bitmap.
                    mClusterManager.setRenderer(new MyClusterRenderer(getContext(), map, mClusterManager, mapCategory, bitmap));
                    mClusterManager.addItems(mapPoints);
                    mClusterManager.cluster();

                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }


    }

    @Subscribe
    public void onSelectCategory(MarkerEvent markerEvent) {
        // Receives the category picked in the bottom sheet and loads it exactly as a grid tap
        // does.
        getLandMarks(markerEvent.getMapCategory());
    }

    @Subscribe
    public void onShowMark(MarkEvent event) {
        // Waits 500 ms before the guide; checkCoachMarks itself decides whether the guide shows at
        // all.
        new Handler().postDelayed(() -> checkCoachMarks(), 500);
    }

    @OnClick({R.id.btnCurrentCategory, R.id.btnFav, R.id.btnLocation, R.id.btnMenu, R.id.btn_add_to_fav, R.id.btn_my_location, R.id.btn_search, R.id.btnMaqsed, R.id.fab_navigation, R.id.btnMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCurrentCategory:
                // Returns to the category grid; markers already on the map stay until the next
                // category replaces them.
                btnCurrentCategory.setVisibility(View.GONE);
                fabLocation.hide();
                fabNavigation.hide();
                viewCategories.setVisibility(View.VISIBLE);
                break;

            case R.id.btnFav:
                startActivity(new Intent(getContext(), FavPlacesActivity.class));

                break;

            case R.id.btnLocation:
                startActivity(new Intent(getContext(), MapActivity.class));
                break;

            case R.id.btnMap:
                // Hides viewMakka and posts Header(true) for whichever subscriber handles the
                // header.
                viewMakka.setVisibility(View.GONE);
                EventBus.getDefault().post(new Header(true));
                break;
            case R.id.btnMaqsed:
                try {
                    // Opens another app by its package name; if starting it throws, the store page
                    // for the same package opens through a market URI instead.
                    Intent application = getActivity().getPackageManager().getLaunchIntentForPackage("app.navibees.alharam");
                    startActivity(application);

                } catch (Exception ex) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "app.navibees.alharam")));

                }


                break;

            case R.id.btnMenu:

                EventBus.getDefault().post(new MenuEvent());
                break;
            case R.id.btn_add_to_fav:
                // Needs a tapped marker; it saves the point, reports it through analyticsFactory,
                // confirms with a toast and hides the button so the same point is not offered
                // twice.
                if (mapPoint != null) {
                    localRepo.storePoint(mapPoint);
                    analyticsFactory.onLocationSaved(mapPoint);

                    Toast.makeText(getContext(), R.string.place_saved, Toast.LENGTH_SHORT).show();
                    btnAddToFav.setVisibility(View.GONE);

                }
                break;

            case R.id.btn_my_location:
                getMyLocation();
                break;


            case R.id.btn_search:
                startActivity(new Intent(getContext(), SearchPlacesActivity.class));

                break;
            case R.id.fab_navigation:

                try {
                    // Builds a navigation URI such as google.navigation:q=1.5,2.5 from the current
                    // point; any exception while building or starting it is swallowed.
                    Intent maps = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q=" + mapPoint.getPosition().latitude + "," + mapPoint.getPosition().longitude));

                    startActivity(maps);
                } catch (Exception e) {

                }

                break;
        }


    }

    /**
     * Linear search over the last fetched landmarks; returns the first with an equal id, or null
     * when none matches or the list is empty.
     */
    private MapPoints getMapPoint(String id) {
        for (MapPoints mapPoints : mapPoints) {
            if (mapPoints.getId().equals(id))
                return mapPoints;
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Calls getMyLocation again only once the permission is granted.
        if (requestCode == 111 && GeneralUtils.checkPermission(getContext(), Constants.MAP_PERMISSIONS)) {
            getMyLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a resolved location setting retries; a cancelled dialog leaves the camera where it
        // is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getMyLocation();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering and clearing the requests before unbinding keeps events and late responses
        // away from the view fields that unbind sets to null; clear, unlike dispose, leaves
        // requests usable for the next view.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        requests.clear();
        unbinder.unbind();
    }

    /**
     * Draws a drawable resource at its intrinsic size onto an ARGB_8888 bitmap and wraps that
     * bitmap for use as a map marker icon.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


}
