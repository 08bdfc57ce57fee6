// Part of the small working replacement for the me.samlss lighter coach marks (not served here):
// one highlight: the view (or its id), the tip layout and on which side of the view it goes
// (0 left, 1 top, 2 right, 3 bottom), the tip's offset, the shape and how far the shape reaches
// past the view's bounds on each side (x, y; negative shrinks it). Built with the Builder.
package me.samlss.lighter.parameter;

import android.view.View;

import me.samlss.lighter.shape.LighterShape;

public class LighterParameter {
    private View highlightedView;
    private int highlightedViewId;
    private int tipLayoutId;
    private int tipViewRelativeDirection = 3;
    private float shapeXOffset, shapeYOffset;
    private LighterShape lighterShape;
    private MarginOffset tipViewRelativeOffset = new MarginOffset(0, 0, 0, 0);

    public View getHighlightedView() { return highlightedView; }
    public int getHighlightedViewId() { return highlightedViewId; }
    public int getTipLayoutId() { return tipLayoutId; }
    public int getTipViewRelativeDirection() { return tipViewRelativeDirection; }
    public float getShapeXOffset() { return shapeXOffset; }
    public float getShapeYOffset() { return shapeYOffset; }
    public LighterShape getLighterShape() { return lighterShape; }
    public MarginOffset getTipViewRelativeOffset() { return tipViewRelativeOffset; }

    public static class Builder {
        private final LighterParameter p = new LighterParameter();

        public Builder setHighlightedView(View view) { p.highlightedView = view; return this; }
        public Builder setHighlightedViewId(int id) { p.highlightedViewId = id; return this; }
        public Builder setTipLayoutId(int layoutId) { p.tipLayoutId = layoutId; return this; }
        public Builder setTipViewRelativeDirection(int direction) { p.tipViewRelativeDirection = direction; return this; }
        public Builder setShapeXOffset(float offset) { p.shapeXOffset = offset; return this; }
        public Builder setShapeYOffset(float offset) { p.shapeYOffset = offset; return this; }
        public Builder setLighterShape(LighterShape shape) { p.lighterShape = shape; return this; }
        public Builder setTipViewRelativeOffset(MarginOffset offset) { p.tipViewRelativeOffset = offset; return this; }

        public LighterParameter build() { return p; }
    }
}
