package com.gardanor.alharamain.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.data.models.UploadPermit;
import com.gardanor.alharamain.utils.views.slider.SliderFormListner;

import java.util.ArrayList;

/**
 * The steps of a SliderFormView form, one fragment a page in the order given. Next asks the
 * current step to validate the form's data (a permit or a report); the step calls the listener
 * back when it passes.
 */
public class FormSliderAdapter extends FragmentPagerAdapter {
    private ArrayList<SlideFramgnet> fragments;

    public FormSliderAdapter(FragmentManager fm, ArrayList<SlideFramgnet> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void validatePermit(int position, SliderFormListner listener, UploadPermit permit) {
        fragments.get(position).validate(position, listener, permit);
    }

    public void validateReport(int position, SliderFormListner listener, Report report) {
        fragments.get(position).validate(position, listener, report);
    }
}
