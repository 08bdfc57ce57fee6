package com.gardanor.alharamain.utils.views;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.gardanor.alharamain.R;

/**
 * The app's list divider: a thin line of the app's divider drawable between rows.
 */
public class CustomDivider extends DividerItemDecoration {

    public CustomDivider(Context context, int orientation) {
        super(context, orientation);
        setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
    }
}
