/*
 * Callback contract a form step uses to report a validated page or the finished form object.
 */
package com.gardanor.alharamain.utils.views.slider;

public interface SliderFormListner {

    public void onValidationSuccess(int page, Object object);

    public void onFinish(Object object);
}
