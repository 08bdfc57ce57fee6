/*
 * Lists the places saved for the current mosque. A tapped row opens MapActivity in view-only mode,
 * and a row's delete action removes the place from storage and from the list. The list is reloaded
 * from LocalRepo on every resume, so places saved in MapActivity appear when the user returns. An
 * empty-list message is shown whenever the adapter holds no rows.
 */
package com.gardanor.alharamain.ui.places;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.base.OnItemClickListener;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.MapPoints;
import com.gardanor.alharamain.ui.adapters.PlaceListAdapter;

import java.util.ArrayList;

/**
 * The saved places of the current mosque. A row opens on the map; its delete button removes it.
 */
public class FavPlacesActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_places)
    RecyclerView rvPlaces;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * Created in onCreate and reused by the remove listener, onResume and the click handler.
     */
    private LocalRepo localRepo;
    private PlaceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_places);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_fav_places);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        adapter = new PlaceListAdapter(new ArrayList<>(), true);
        adapter.setOnItemClickListener(this);
        // The adapter lists getSavedPoints in its order, so a row's position is the position
        // removePoint takes.
        adapter.setRemoveListener(point -> {
            // The row is found by the removed point. The storage entry is removed before the
            // adapter row, so both use the same index.
            int position = adapter.getData().indexOf(point);
            localRepo.removePoint(position);
            adapter.remove(position);
            // The empty message is checked again after each removal, so it appears when the last
            // place is deleted.
            tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });
        rvPlaces.setLayoutManager(new LinearLayoutManager(this));
        rvPlaces.setAdapter(adapter);
    }

    /**
     * Read again on every resume, so a place added meanwhile shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Only points stored for the current mosque are loaded. The list is replaced whole each
        // time.
        adapter.updateAll(localRepo.getSavedPoints(localRepo.getMsjed()));
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, MapActivity.class);
        // Passing the point as the "map" extra makes MapActivity show that point and hide its pin
        // and save button.
        intent.putExtra("map", adapter.getData().get(position));
        startActivity(intent);
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Favourite places screen";
    }

    /**
     * Handed to the adapter through setRemoveListener. It receives the point whose delete action
     * was used.
     */
    public interface RemovePointListener {
        void onRemove(MapPoints point);
    }
}
