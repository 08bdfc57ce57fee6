/*
 * Shows a list of image Uris as thumbnails, each with a delete button. Rows are inflated from
 * item_gallery and images are loaded into them by Picasso. A delete tap only reports the row
 * position to the RemoveImageListener, and that listener is responsible for changing the list.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;
import com.gardanor.alharamain.ui.employment.RequestNoticeActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UploadFilesAdapter extends ParentRecyclerAdapter<Uri> {

    /**
     * Receives delete taps; the adapter itself never removes anything from its data.
     */
    private RequestNoticeActivity.RemoveImageListener removeImageListener;

    public UploadFilesAdapter(List<Uri> data, RequestNoticeActivity.RemoveImageListener removeImageListener) {
        super(data);
        this.removeImageListener = removeImageListener;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        View view;

        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        holder = new ViewHolder(view);
        // Each holder gets whatever item listener the parent adapter holds at the moment the
        // holder is created.
        holder.setOnItemClickListener(getItemClickListener());
        return holder;
    }


    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        Picasso.get()
                .load(getData().get(position))
                .into(holder.galleryImg);
        // The listener is replaced on every bind, so a recycled row reports the position it was
        // last bound to and not its earlier one.
        holder.deleteButton.setOnClickListener(v -> {
            removeImageListener.onRemoveImg(position);
        });
    }

    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.gallery_img)
        ImageView galleryImg;
        @BindView(R.id.btn_delete_img)
        ImageButton deleteButton;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setClickableRootView(itemView);
        }
    }
}
