/*
 * Supplies six onboarding pages to a ViewPager. Each page is a fragment built from the same index
 * in three parallel lists of image, title and description resource ids. For Arabic or Urdu, the
 * constructor reverses all three lists together, and getItem keeps reading them by pager position
 * afterwards.
 */
package com.gardanor.alharamain.ui.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.intro.onboarding.OnBoardingViewFragment;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.util.ArrayList;
import java.util.Collections;

public class OnBoardingAdapter extends FragmentPagerAdapter {

    /**
     * getCount returns this fixed number, so it must equal the size of each list. A larger value
     * would make getItem throw for the extra positions.
     */
    private static final int NUMBER_OF_PAGES = 6;

    /**
     * Each adapter instance gets its own lists, so reversing them affects only that instance.
     */
    ArrayList<Integer> IMAGES = new ArrayList<Integer>() {{
        add(R.drawable.ic_img1);
        add(R.drawable.ic_img2);
        add(R.drawable.ic_img3);
        add(R.drawable.ic_img4);
        add(R.drawable.ic_img5);
        add(R.drawable.ic_img6);
    }};

    ArrayList<Integer> TITTLes = new ArrayList<Integer>() {{
        add(R.string.tittle1);
        add(R.string.tittle2);
        add(R.string.tittle3);
        add(R.string.tittle4);
        add(R.string.tittle5);
        add(R.string.tittle6);
    }};

    ArrayList<Integer> DESC = new ArrayList<Integer>() {{
        add(R.string.desc1);
        add(R.string.desc2);
        add(R.string.desc3);
        add(R.string.desc4);
        add(R.string.desc5);
        add(R.string.desc6);
    }};


    public OnBoardingAdapter(FragmentManager fm, Context context) {
        super(fm);
        LocaleHelperImpl localeHelper = LocaleHelperImpl.getInstance(context);
        // Right-to-left languages show the pages in reverse order
        if (localeHelper.getLanguage().getCode().equalsIgnoreCase("ar")
                || localeHelper.getLanguage().getCode().equalsIgnoreCase("ur")) {
            // All three lists are reversed together so each image keeps its own title and
            // description. With "ar", position 0 gets ic_img6, tittle6 and desc6.
            Collections.reverse(IMAGES);
            Collections.reverse(TITTLes);
            Collections.reverse(DESC);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager has no stored fragment for
        // this position.
        return OnBoardingViewFragment.newInstance(IMAGES.get(position), TITTLes.get(position), DESC.get(position));
    }

    @Override
    public int getCount() {
        return NUMBER_OF_PAGES;
    }

}
