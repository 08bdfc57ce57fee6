/*
 * Supplies a FragmentPagerAdapter with four pages and makes a new fragment whenever the pager asks
 * for a position. Only the services page receives msjedType. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed while the others stay
 * started.
 */
package com.gardanor.alharamain.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gardanor.alharamain.ui.home.tabs.HomeFragment;
import com.gardanor.alharamain.ui.home.tabs.LiveStreamFragment;
import com.gardanor.alharamain.ui.home.tabs.ServicesFragment;
import com.gardanor.alharamain.ui.home.tabs.map.PlacesGuidanceFragment;

/**
 * Home's four pages, in the bottom bar's order: home, live stream, places, services.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final int msjedType;

    public ViewPagerAdapter(FragmentManager fm, int msjedType) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.msjedType = msjedType;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return LiveStreamFragment.newInstance();
            case 2:
                return PlacesGuidanceFragment.newInstance();
            case 3:
                return ServicesFragment.newInstance(msjedType);
            // Position 0, and any position outside 1 to 3, gives the home page.
            default:
                return HomeFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // This count must agree with the cases in getItem, or pages past 3 would all be home
        // pages.
        return 4;
    }
}
