/*
 * Shows one row per PrayerSettings with a title, an on/off switch and a spinner that chooses the
 * azan sound. Every change is written straight back by passing the whole list to
 * LocalRepo.savePrayerSettings. The spinner layouts follow the masjed type read from LocalRepo.
 * Choosing a sound plays a short sample on the single MediaPlayer that all rows share. closePlayer
 * stops and frees that player before each new sample, and being public it can also be called from
 * outside.
 */
package com.gardanor.alharamain.ui.adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.PrayerSettings;

import java.util.List;

public class PrayerAdapter extends ParentRecyclerAdapter<PrayerSettings> {

    /**
     * Holds at most one sample player for all rows. It is null before any sample is played and
     * after closePlayer.
     */
    private MediaPlayer mPlayer;
    private Context context;
    private LocalRepo localRepo;

    public PrayerAdapter(List<PrayerSettings> data, Context context) {
        super(data);
        this.context = context;
        // Built from the given context and used both to read the masjed type and to save settings.
        localRepo = new LocalRepoImpl(context);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prayer, parent, false);
        ViewHolder holder = new ViewHolder(layoutView);
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);

        // the spinner fires once on setup; only later selections are user changes
        final int[] count = {0} ;


        // The row at position 1 never shows the azan spinner and every other position does. Both
        // branches are set because rows are reused.
        if (position == 1)
            viewHolder.spinnerAzan.setVisibility(View.GONE);
        else
            viewHolder.spinnerAzan.setVisibility(View.VISIBLE);

        viewHolder.tvPray.setText(data.get(position).getTitle(context));
        // The old listener is removed before setChecked. Otherwise setting a reused switch would
        // fire the previous row's listener and save the value into that row's settings.
        viewHolder.cbPrayer.setOnCheckedChangeListener(null);
        viewHolder.cbPrayer.setChecked(data.get(position).isActive());
        // The closed spinner uses item_languge_spinner for Constants.MASJED_NABWY and
        // item_languge_spinner_makka otherwise. Its items are the holder's msgSide array.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                (context, localRepo.getMsjedType() == Constants.MASJED_NABWY?R.layout.item_languge_spinner:R.layout.item_languge_spinner_makka, viewHolder.msgSide);


        // Each flip of the switch saves the full data list, not just this item.
        viewHolder.cbPrayer.setOnCheckedChangeListener((compoundButton, b) -> {
            data.get(position).setActive(b);
            localRepo.savePrayerSettings(data);
        });

        viewHolder.spinnerAzan.setAdapter(spinnerArrayAdapter);
        // The drop-down layout follows the same masjed check as the spinner layout above.
        spinnerArrayAdapter.setDropDownViewResource(localRepo.getMsjedType() == Constants.MASJED_NABWY? R.layout.item_languge_dropdown :R.layout.item_language_dropdown_makka);

         // Maps the stored alarm to a spinner index: makkah_azan to 2 and madinah_azan to 1. Any
         // other value sets no selection here.
         if(data.get(position).getAlarm() == R.raw.makkah_azan)
             viewHolder.spinnerAzan.setSelection(2);
         else if(data.get(position).getAlarm() == R.raw.madinah_azan)
             viewHolder.spinnerAzan.setSelection(1);

        viewHolder.spinnerAzan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: after a bind with madinah_azan, the first call with i = 1 makes count 1
                // and does nothing. The user then picking item 2 makes count 2, plays
                // makkah_sample and stores makkah_azan.
                count[0]++;

                if (count[0] > 1) {
                    // The previous sample is stopped and released before a new player is made, so
                    // only one sample plays at a time.
                    closePlayer();

                    // Index 1 plays madina_sample and stores madinah_azan, and index 2 plays
                    // makkah_sample and stores makkah_azan. Any other index stores -1 and creates
                    // no player.
                    if (i == 1) {
                        mPlayer = MediaPlayer.create(context, R.raw.madina_sample);
                        data.get(position).setAlarm(R.raw.madinah_azan);
                    } else if (i == 2) {
                        mPlayer = MediaPlayer.create(context, R.raw.makkah_sample);
                        data.get(position).setAlarm(R.raw.makkah_azan);
                    } else
                        data.get(position).setAlarm(-1);

                    // Writes the whole list after the alarm changes, using the position captured
                    // at bind time.
                    localRepo.savePrayerSettings(data);
                    // mPlayer is null here after index 0, since closePlayer cleared it.
                    // MediaPlayer.create also returns null when it cannot prepare the resource, so
                    // the player is checked before start.
                    if (mPlayer != null)
                        mPlayer.start();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * Stops any playing sample and releases the player.
     */
    public void closePlayer() {
        if (mPlayer != null) {
            // stop() is called only while the player is playing, but release() runs either way.
            // The field is then reset, so a later close does nothing.
            if (mPlayer.isPlaying())
                mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * ButterKnife fills the three views and the msgSide array, and the row's root view is passed
     * to setClickableRootView from ParentRecyclerViewHolder.
     */
    static class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tvPray)
        TextView tvPray;
        @BindView(R.id.cbPrayer)
        Switch cbPrayer;
        @BindView(R.id.spinner_azan)
        Spinner spinnerAzan;
        @BindArray(R.array.azan_side)
        String[] msgSide;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setClickableRootView(itemView);
        }
    }
}
