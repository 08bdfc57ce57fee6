/*
 * Builds the live page from its layout and gives each of its five buttons a click that starts one
 * activity. The activity's class, and for the archive the "type" extra, are fixed at that point.
 * No state is kept between clicks.
 */
package com.gardanor.alharamain.ui.home.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.ParentFragment;
import com.gardanor.alharamain.ui.stream.ArchiveListActivity;
import com.gardanor.alharamain.ui.stream.ArfaLiveStreamActivity;
import com.gardanor.alharamain.ui.stream.LiveLecturesActivity;
import com.gardanor.alharamain.ui.stream.LiveStreamAudioActivity;

/**
 * Home's live page: the Friday sermon live, the sermons' archive (voices and scripts), the live
 * lessons and the Arafah sermon's translation.
 */
public class LiveStreamFragment extends ParentFragment {

    /**
     * Takes no arguments, so no Bundle is set and the fragment reads nothing on creation.
     */
    public static LiveStreamFragment newInstance() {
        return new LiveStreamFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_stream, container, false);
        view.findViewById(R.id.btn_live_audio).setOnClickListener(v -> open(new Intent(getActivity(), LiveStreamAudioActivity.class)));
        // The voices and scripts buttons open the same ArchiveListActivity and differ only in the
        // "type" extra, VOICE_TYPE or SCRIPT_TYPE.
        view.findViewById(R.id.btn_archive_voices).setOnClickListener(v -> open(new Intent(getActivity(), ArchiveListActivity.class).putExtra("type", ArchiveListActivity.VOICE_TYPE)));
        view.findViewById(R.id.btn_archive_scripts).setOnClickListener(v -> open(new Intent(getActivity(), ArchiveListActivity.class).putExtra("type", ArchiveListActivity.SCRIPT_TYPE)));
        view.findViewById(R.id.btn_live_lectures).setOnClickListener(v -> open(new Intent(getActivity(), LiveLecturesActivity.class)));
        view.findViewById(R.id.btn_arfa).setOnClickListener(v -> open(new Intent(getActivity(), ArfaLiveStreamActivity.class)));
        return view;
    }

    /**
     * Every button goes through this single call to startActivity, the one place to change how
     * these screens are launched.
     */
    private void open(Intent intent) {
        startActivity(intent);
    }

    @Override
    public String screenName() {
        // A fixed label for this screen, returned the same way by the other screens here.
        return "Live stream screen";
    }
}
