/*
 * Shows lecture rows, each with day, prayer, sheikh, subject and location text taken from the
 * Lecture at the same position in the adapter's data. Every row uses one layout and shares the
 * parent adapter's item click listener.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Lecture;

import java.util.List;

public class LectureAdapter extends ParentRecyclerAdapter<Lecture> {
    public LectureAdapter(List<Lecture> dataList) {
        super(dataList);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_lecture, parent, false);

        LectureAdapter.ViewHolder viewHolder = new LectureAdapter.ViewHolder(view);
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        Lecture entity = data.get(position);
        // These four texts are set straight from the entity; only the location gets a null check.
        viewHolder.tvDay.setText(entity.getDay());
        viewHolder.tvPray.setText(entity.getPray());
        viewHolder.tvShikh.setText(entity.getSheikhName());
        viewHolder.tvSubject.setText(entity.getLecture());
        // When the location is null, the view is cleared so no text from an earlier binding
        // of this holder remains.
        if (entity.getLocation()!=null)
            viewHolder.tvLocation.setText(entity.getLocation());
        else
            viewHolder.tvLocation.setText("");

    }



    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_shikh)
        TextView tvShikh;
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_pray)
        TextView tvPray;

        /**
         * There is no setClickableRootView call here, unlike the sermon and language holders; only
         * the fields are bound.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
