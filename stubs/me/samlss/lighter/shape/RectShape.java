// Part of the small working replacement for the me.samlss lighter coach marks (not served here):
// a rounded-rectangle hole over the highlighted view (corner radii xRadius, yRadius px), with a
// soft edge of blurRadius px.
package me.samlss.lighter.shape;

import android.graphics.Path;
import android.graphics.RectF;

public class RectShape extends LighterShape {
    private final float xRadius, yRadius;

    public RectShape(float xRadius, float yRadius, float blurRadius) {
        super(blurRadius);
        this.xRadius = xRadius;
        this.yRadius = yRadius;
    }

    @Override
    public void addTo(Path path, RectF b) {
        path.addRoundRect(b, xRadius, yRadius, Path.Direction.CW);
    }
}
