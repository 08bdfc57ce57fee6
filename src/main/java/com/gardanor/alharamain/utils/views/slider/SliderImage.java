/*
 * Draws one step indicator: an icon whose size shows whether its step is current, plus a separate
 * success mark for completed steps. The icon's starting layout size is recorded after inflation
 * and reused. setActive stretches the icon to fill this view, while setInactive and setSuccess
 * restore the recorded size and differ only in whether the success mark shows.
 */
package com.gardanor.alharamain.utils.views.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;

public class SliderImage extends ConstraintLayout {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;

    /**
     * The icon's own layout params object, changed in place and set again on the icon so the new
     * size takes effect.
     */
    private LayoutParams lp;
    private int buttonHight = 0;
    private int buttonWidth = 0;

    public SliderImage(Context context) {
        super(context);
    }

    public SliderImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiate(context, attrs);
    }

    public void initiate(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_header_image, this, true);
        ButterKnife.bind(view, this);

        // Remember the inactive size so it can be restored later
        lp = (LayoutParams) ivImage.getLayoutParams();
        // Read from the inflated layout, so it may be a MATCH_PARENT or WRAP_CONTENT constant
        // rather than a pixel size.
        buttonHight = lp.height;
        buttonWidth = lp.width;
    }

    public void setActive() {
        ivSuccess.setVisibility(GONE);
        ivImage.requestLayout();
        lp.height = LayoutParams.MATCH_PARENT;
        lp.width = LayoutParams.MATCH_PARENT;
        ivImage.setLayoutParams(lp);
    }

    public void setInactive() {
        ivSuccess.setVisibility(GONE);
        lp.height = buttonHight;
        lp.width = buttonWidth;
        ivImage.setLayoutParams(lp);
    }

    public void setSuccess() {
        ivSuccess.setVisibility(VISIBLE);
        lp.height = buttonHight;
        lp.width = buttonWidth;
        ivImage.setLayoutParams(lp);
    }

    /**
     * Changing the icon also hides the success mark, so calling setIcon after setSuccess clears
     * the mark.
     */
    public void setIcon(int icon){
        ivImage.setImageResource(icon);
        ivSuccess.setVisibility(GONE);
    }
}
