package com.gardanor.alharamain.base;

import com.gardanor.alharamain.utils.views.slider.SliderFormListner;

/**
 * One step of a form in a SliderFormView: it checks its fields and, when they pass, calls the
 * listener with the form's data.
 */
public abstract class SlideFramgnet extends ParentFragment {

    public abstract void validate(int page, SliderFormListner listener, Object data);
}
