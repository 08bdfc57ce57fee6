/*
 * Pages a list of image URLs in a ViewPager, with one inflated slider view per page.
 * instantiateItem builds a page and returns the view itself as the page key. isViewFromObject
 * matches a view against that key, and destroyItem removes the view. The page count is the list
 * size.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsImageAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private ArrayList<String> imagesList;

    public NewsImageAdapter(ArrayList<String> images) {
        this.imagesList = images;
        // The inflater is built once from the application context, not from the pager's context.
        inflater = LayoutInflater.from(ApplicationContextInjector.getApplicationContext());
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.item_image_slider, container, false);
        ImageView imageView = imageLayout.findViewById(R.id.slider_image);
        // For an empty URL no load starts, and the page shows the layout without an image.
        if (!imagesList.get(position).isEmpty()) {
            Picasso.get()
                    .load(imagesList.get(position))
                    .into(imageView);
        }
        // PagerAdapter requires this method to attach the page view to container before returning
        // it.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
