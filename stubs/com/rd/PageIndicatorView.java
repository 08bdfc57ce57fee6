// Small working replacement for com.rd:pageindicatorview (not served here): one dot per page of
// the ViewPager it follows, the selected page's dot filled, the others outlined. Only the member
// the app calls (setViewPager) is public.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The dot radius is fixed at 4 dp and the colours are fixed in onDraw, and the attrs passed at
     * 326 go only to View; the library's PageIndicatorView reads its radius, colours, count and
     * animation from piv_ XML attributes and has setters for them, none of which exist here.
     */
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private ViewPager pager;
    private int count;
    private int selected;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(radius / 2);
    }

    /** Follows the pager: the dot count is the adapter's page count, the selection its page. */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        viewPager.addOnAdapterChangeListener((vp, oldAdapter, newAdapter) -> {
            watch(newAdapter);
            update();
        });
        watch(viewPager.getAdapter());
        update();
    }

    private void watch(PagerAdapter adapter) {
        if (adapter != null) adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                update();
            }
        });
    }

    private void update() {
        PagerAdapter adapter = pager.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        selected = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (count * radius * 4) + getPaddingLeft() + getPaddingRight();
        int h = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dots jump straight to the new selection on each redraw, with no animation between pages.
        float start = (getWidth() - count * radius * 4) / 2f + radius * 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == selected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == selected ? Color.DKGRAY : Color.GRAY);
            canvas.drawCircle(start + i * radius * 4, cy, radius, paint);
        }
    }
}
