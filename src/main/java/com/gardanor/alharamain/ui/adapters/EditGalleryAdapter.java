/*
 * Shows selected image Uris in item_gallery rows, each with a delete button. Picasso loads each
 * Uri into the row image. A tap on the delete button reports the row's position to the
 * RequestNoticeActivity.RemoveImageListener given at construction, which decides what removal
 * does. Each row also gets the adapter's itemClickListener when it is created.
 */
package com.gardanor.alharamain.ui.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.employment.RequestNoticeActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EditGalleryAdapter extends ParentRecyclerAdapter<Uri> {

    /**
     * Typed as the activity's listener interface rather than the RemoveImageListener declared
     * below; it is called on every delete tap, so it must be non-null.
     */
    private RequestNoticeActivity.RemoveImageListener removeImageListener;

    public interface RemoveImageListener {
        void onRemoveImg(int position);
    }

    public EditGalleryAdapter(List<Uri> data, RequestNoticeActivity.RemoveImageListener removeImageListener) {
        super(data);
        this.removeImageListener = removeImageListener;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);

        final EditGalleryAdapter.ViewHolder viewHolder = new EditGalleryAdapter.ViewHolder(view);
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        EditGalleryAdapter.ViewHolder viewHolder = (EditGalleryAdapter.ViewHolder) holder;
        Uri uri = data.get(position);
        Picasso.get()
                .load(uri)
                .into(viewHolder.galleryImg);
        // The lambda captures the position from this bind, so the index reported on a delete tap
        // stays the one from the row's last bind until it is bound again.
        viewHolder.deleteButton.setOnClickListener(view -> removeImageListener.onRemoveImg(position));
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.gallery_img)
        ImageView galleryImg;
        @BindView(R.id.btn_delete_img)
        ImageButton deleteButton;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            setClickableRootView(v);
        }

    }


}
