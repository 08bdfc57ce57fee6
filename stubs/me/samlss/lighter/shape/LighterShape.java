// Part of the small working replacement for the me.samlss lighter coach marks (not served here):
// the outline of the lit hole around a highlighted view, with the width of its soft edge in px.
package me.samlss.lighter.shape;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class LighterShape {
    final float blurRadius;

    LighterShape(float blurRadius) {
        this.blurRadius = blurRadius;
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    /** Adds the hole for the (already offset) bounds of the highlighted view to the path. */
    public abstract void addTo(Path path, RectF bounds);
}
