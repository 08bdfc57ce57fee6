/*
 * Shows the permit's conditions with an accept check box. It advances the slider only when the box
 * is ticked and otherwise shows the bound message. The form data passes through unchanged, because
 * this step adds nothing to it.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.utils.views.slider.SliderFormListner;

/**
 * First step of a permit request or renewal: the conditions of the permit, which the applicant
 * must accept before the slider may advance.
 */
public class PermitRequestConditionsFragmet extends SlideFramgnet {

    @BindView(R.id.cb_accept)
    CheckBox cbAccept;
    @BindString(R.string.error_accept_conditions)
    String acceptConditions;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permit_conditions, container, false);
        // The Unbinder is kept for onDestroyView, where the check box reference is released.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void validate(int page, SliderFormListner listener, Object data) {
        // The box state is read at the moment the slider asks, so ticking and unticking before
        // Next has no other effect.
        if (cbAccept.isChecked())
            listener.onValidationSuccess(page, data);
        else
            showError(acceptConditions);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the check box field is null; validate must not run until the view is created
        // again.
        unbinder.unbind();
    }

    @Override
    public String screenName() {
        return "";
    }
}
