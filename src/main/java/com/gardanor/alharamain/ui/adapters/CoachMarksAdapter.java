/*
 * Feeds a ViewPager a sequence of images given as drawable resource IDs, one item_image_slider
 * page per ID. Pages are inflated on demand from the application context. The page view itself
 * serves as the key object, and destroyItem removes that same view from the container.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;

import java.util.ArrayList;

public class CoachMarksAdapter extends PagerAdapter {

    /**
     * Drawable resource IDs, one per page; its size is the page count.
     */
    private ArrayList<Integer> imagesList;
    private LayoutInflater inflater;

    public CoachMarksAdapter(ArrayList<Integer> images) {
        this.imagesList = images;
        inflater = LayoutInflater.from(ApplicationContextInjector.getApplicationContext());
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.item_image_slider, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.slider_image);

        imageView.setImageResource(imagesList.get(position));
        // The inflated layout is returned as the page key, and isViewFromObject compares views
        // against it.
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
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
