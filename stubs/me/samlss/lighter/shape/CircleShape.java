// Part of the small working replacement for the me.samlss lighter coach marks (not served here):
// a round hole that encloses the highlighted view, with a soft edge of blurRadius px.
package me.samlss.lighter.shape;

import android.graphics.Path;
import android.graphics.RectF;

public class CircleShape extends LighterShape {
    public CircleShape(float blurRadius) {
        super(blurRadius);
    }

    @Override
    public void addTo(Path path, RectF b) {
        float r = (float) Math.hypot(b.width(), b.height()) / 2;
        path.addCircle(b.centerX(), b.centerY(), r, Path.Direction.CW);
    }
}
