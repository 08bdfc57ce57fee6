/*
 * Hosts a three-step form in a pager that cannot be swiped, with Next and Previous buttons and
 * three step indicator icons above it. Next asks the adapter to validate the current page against
 * the stored permit or report. A successful step comes back through onValidationSuccess, which
 * keeps the returned object and moves one page on. onFinish hands the final object to whichever
 * submit listener is set. Each page change repaints the buttons and indicators in onPageSelected,
 * and setAdapter must be called before Next is pressed while a listener is set.
 */
package com.gardanor.alharamain.utils.views.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.data.models.UploadPermit;
import com.gardanor.alharamain.ui.adapters.FormSliderAdapter;
import com.gardanor.alharamain.ui.employment.emplyeereports.AddReportActivity;
import com.gardanor.alharamain.ui.wheelchairdriver.PermitRequestActivity;
import com.gardanor.alharamain.utils.views.NonSwipeableViewPager;

public class SliderFormView extends LinearLayout implements ViewPager.OnPageChangeListener, SliderFormListner {

    @BindView(R.id.iv_container1)
    SliderImage ivContainer1;
    @BindView(R.id.iv_container2)
    SliderImage ivContainer2;
    @BindView(R.id.iv_container3)
    SliderImage ivContainer3;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_previous)
    Button btnPrevious;

    /**
     * Provides the pages and also validates them; it is needed as soon as Next is pressed with a
     * listener set.
     */
    private FormSliderAdapter adapter;
    /**
     * Whichever of these is non-null decides whether Next validates a permit, a report or both,
     * and which one receives the finished object.
     */
    private PermitRequestActivity.PermitSubnitListner permitSubnitListner;
    private AddReportActivity.ReportSubmitListner reportSubmitListner;


    /**
     * Form state the pages validate against; each successful step replaces it with the object the
     * step returned.
     */
    private UploadPermit permit = new UploadPermit();
    private Report report = new Report();

    /**
     * Page on which Previous stays hidden; it is 0 by default and changed by preventPage.
     */
    private int firstPage = 0;

    /**
     * Skips initiate, so no layout is inflated and no views are bound.
     */
    public SliderFormView(Context context) {
        super(context);
    }

    public SliderFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiate(context, attrs);
    }

    public void initiate(Context context, AttributeSet attrs) {
        // Inflates into this view itself and binds the children before any of them are used below.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_form_pager, this, true);
        ButterKnife.bind(v, this);

        // Icons for the three step indicators, read by attribute index
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Slider_pager, 0, 0);
        // Falls back to the app logo when an icon attribute is not given.
        int firstIcon = a.getResourceId(0, R.drawable.ic_logo);
        int secondIcon = a.getResourceId(1, R.drawable.ic_logo);
        int thirdIcon = a.getResourceId(2, R.drawable.ic_logo);
        a.recycle();

        // Keeps up to three pages alive on each side, so with three steps none is destroyed and
        // entered values survive moving back and forth.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);

        ivContainer1.setIcon(firstIcon);
        ivContainer2.setIcon(secondIcon);
        ivContainer3.setIcon(thirdIcon);

        // Shows the page-0 state before any page change is reported.
        ivContainer1.setActive();
        btnPrevious.setVisibility(GONE);
    }

    @OnClick({R.id.btn_next, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Both checks run if both listeners are set; the view passes itself as the
                // SliderFormListner that receives the result.
                if (permitSubnitListner!=null)
                    adapter.validatePermit(viewPager.getCurrentItem(), this, permit);
                if (reportSubmitListner!=null)
                    adapter.validateReport(viewPager.getCurrentItem(), this, report);
                break;
            case R.id.btn_previous:
                // Moves back without validation; Previous is hidden on the first page, so clicks
                // do not ask for index -1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Example: selecting page 1 marks step one as done, makes step two active and step three
        // inactive, and shows Previous.
        if (i == 0) {
            btnNext.setText(R.string.next);
            btnPrevious.setVisibility(GONE);

            ivContainer1.setActive();
            ivContainer2.setInactive();
            ivContainer3.setInactive();
        } else if (i == 1) {
            btnNext.setText(R.string.next);
            btnPrevious.setVisibility(VISIBLE);

            ivContainer1.setSuccess();
            ivContainer2.setActive();
            ivContainer3.setInactive();

        } else {
            // Any index other than 0 or 1 counts as the last step, so Next is labelled finish.
            btnPrevious.setVisibility(VISIBLE);
            btnNext.setText(R.string.finish);

            ivContainer1.setSuccess();
            ivContainer2.setSuccess();
            ivContainer3.setActive();
        }

        // Checked after the branches so it overrides them: after preventPage(1), page 1 hides
        // Previous even though its branch just showed it.
        if (i == firstPage)
            btnPrevious.setVisibility(GONE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Keeps the validated object as the new form state and then steps forward; the cast follows
     * the listener that is set, so the object must be an UploadPermit or a Report to match.
     */
    @Override
    public void onValidationSuccess(int currentItem, Object object) {

        if (permitSubnitListner != null) {
            permit = (UploadPermit) object;
        }

        if (reportSubmitListner != null) {
            report = (Report) object;
        }

        viewPager.setCurrentItem(currentItem + 1);
    }

    /**
     * Passes the final object straight to the submit listener without changing the stored state or
     * the pager.
     */
    @Override
    public void onFinish(Object object) {
        if (permitSubnitListner != null) {
            permitSubnitListner.onSumbitPermit((UploadPermit) object);
        }


        if (reportSubmitListner != null) {
            reportSubmitListner.onSubmitReport((Report) object);
        }
    }


    public void setAdapter(FormSliderAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    public void setPermitSubnitListner(PermitRequestActivity.PermitSubnitListner permitSubnitListner) {
        this.permitSubnitListner = permitSubnitListner;
    }

    public void setReportSubnitListner(AddReportActivity.ReportSubmitListner reportSubnitListner) {
        this.reportSubmitListner = reportSubnitListner;
    }

    /**
     * Replaces the permit that the next validation receives.
     */
    public void setPermit(UploadPermit permit) {
        this.permit = permit;
    }

    /**
     * Jumps directly without validation; onPageSelected repaints the controls when the page
     * actually changes.
     */
    public void setCurrentPage(int i) {
        viewPager.setCurrentItem(i);
    }

    /**
     * Only affects the Previous button; earlier pages can still be reached through setCurrentPage.
     */
    public void preventPage(int i) {
        firstPage = i;
    }
}
