/*
 * Shows three fixed guide videos in a two-column staggered grid and opens the player for the
 * tapped one. The tile data and the video ids are parallel static arrays, both read with the
 * adapter position. The click listener passes that tile's title text and the matching id to
 * VideoViewActivity as the "tittle" and "video" extras.
 */
package com.gardanor.alharamain.ui.content.madina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Menu;
import com.gardanor.alharamain.ui.adapters.ZyaraAdapter;
import com.gardanor.alharamain.ui.content.VideoViewActivity;

/**
 * The Madinah guide videos (greeting, visiting etiquette, the Rawda) as a grid; a tap plays the
 * video in VideoViewActivity.
 */
public class VideosListActivity extends BaseActivity {
    /** Same order as VIDEO_IDS; the ids are the ones the guide screens play. */
    private static final Menu[] VIDEOS = {
            new Menu(R.drawable.ic_salam_large1, R.string.text_salam_tittle, -1),
            new Menu(R.drawable.ic_nabwi_large1, R.string.text_kabaa_zyara_prophet, -1),
            new Menu(R.drawable.ic_rawda_large1, R.string.text_rawda, -1)
    };
    /**
     * Must stay the same length as VIDEOS. A tap at position 2 reads VIDEO_IDS[2], so a shorter
     * array would throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] VIDEO_IDS = {"Ar7tLm1onJ8", "qlvFJXN0gtM", "qpgqhZxhhTw"};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_list);
        // Binding has to follow setContentView, or toolbar and rvVideos cannot be found.
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_videos);
        // The toolbar's first child is given the back action.
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        ZyaraAdapter adapter = new ZyaraAdapter(VIDEOS);
        rvVideos.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvVideos.setAdapter(adapter);
        // The title resource is resolved here, so the player receives text rather than a resource
        // id.
        adapter.setOnItemClickListener((view, position) -> startActivity(new Intent(this, VideoViewActivity.class)
                .putExtra("tittle", getString(VIDEOS[position].getTittle()))
                .putExtra("video", VIDEO_IDS[position])));
    }

    @Override
    protected View getView() {
        return null;
    }

    @Override
    public String screenName() {
        return "Videos screen";
    }
}
