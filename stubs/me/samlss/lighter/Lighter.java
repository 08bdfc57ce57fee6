// Small working replacement for the me.samlss lighter coach marks (not served here): dims the
// activity's window, lights the highlighted view through a hole of the given shape, shows the
// tip layout beside it, and moves to the next highlight on each tap; the tap after the last one
// removes the layer. The listener hears onShow(index) for each highlight and onDismiss() at the end.
package me.samlss.lighter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.interfaces.OnLighterListener;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;

/**
 * Unlike the library's Lighter, the dim colour is fixed at 0xB3000000, and each tap always moves
 * to the next highlight. No background-colour, auto-next or dismiss calls are offered here, so a
 * host cannot end the sequence early.
 */
public class Lighter {
    private final Activity activity;
    private final List<LighterParameter> highlights = new ArrayList<>();
    private OnLighterListener listener;
    private Layer layer;
    private int index = -1;

    private Lighter(Activity activity) {
        this.activity = activity;
    }

    public static Lighter with(Activity activity) {
        return new Lighter(activity);
    }

    public Lighter addHighlight(LighterParameter parameter) {
        highlights.add(parameter);
        return this;
    }

    public Lighter setOnLighterListener(OnLighterListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (layer != null || highlights.isEmpty()) return;
        layer = new Layer(activity);
        layer.setOnClickListener(v -> next());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        next();
    }

    private void next() {
        index++;
        layer.removeAllViews();
        if (index >= highlights.size()) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            layer = null;
            if (listener != null) listener.onDismiss();
            return;
        }
        LighterParameter p = highlights.get(index);
        layer.param = p;
        layer.target = p.getHighlightedView() != null ? p.getHighlightedView() : activity.findViewById(p.getHighlightedViewId());
        if (p.getTipLayoutId() != 0) LayoutInflater.from(activity).inflate(p.getTipLayoutId(), layer, true);
        layer.requestLayout();
        layer.invalidate();
        if (listener != null) listener.onShow(index);
    }

    /** The dimmed layer over the window: draws the hole, places the tip. */
    private static class Layer extends FrameLayout {
        private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint edge = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();
        LighterParameter param;
        View target;

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            dim.setColor(0xB3000000);
            edge.setColor(0x66FFFFFF);
            edge.setStyle(Paint.Style.STROKE);
        }

        /** The highlighted view's bounds in this layer, widened by the shape offsets. */
        private boolean findHole() {
            if (target == null || !target.isShown()) return false;
            int[] t = new int[2], o = new int[2];
            target.getLocationInWindow(t);
            getLocationInWindow(o);
            hole.set(t[0] - o[0], t[1] - o[1], t[0] - o[0] + target.getWidth(), t[1] - o[1] + target.getHeight());
            hole.inset(-param.getShapeXOffset(), -param.getShapeYOffset());
            return true;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (getChildCount() == 0) return;
            View tip = getChildAt(0);
            int w = tip.getMeasuredWidth(), h = tip.getMeasuredHeight();
            float x = (getWidth() - w) / 2f, y = (getHeight() - h) / 2f;
            if (findHole()) {
                switch (param.getTipViewRelativeDirection()) {
                    case 0: x = hole.left - w; y = hole.top; break;
                    case 1: x = hole.left; y = hole.top - h; break;
                    case 2: x = hole.right; y = hole.top; break;
                    default: x = hole.left; y = hole.bottom; break;
                }
            }
            MarginOffset off = param.getTipViewRelativeOffset();
            if (off != null) {
                x += off.left - off.right;
                y += off.top - off.bottom;
            }
            int l = (int) Math.max(0, Math.min(x, getWidth() - w));
            int t = (int) Math.max(0, Math.min(y, getHeight() - h));
            tip.layout(l, t, l + w, t + h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (param != null && findHole()) {
                Path shape = new Path();
                if (param.getLighterShape() != null) param.getLighterShape().addTo(shape, hole);
                else shape.addRect(hole, Path.Direction.CW);
                path.addPath(shape);
                float blur = param.getLighterShape() == null ? 0 : param.getLighterShape().getBlurRadius();
                if (blur > 0) {
                    edge.setStrokeWidth(blur / 2);
                    edge.setMaskFilter(new BlurMaskFilter(blur / 2, BlurMaskFilter.Blur.NORMAL));
                    canvas.drawPath(shape, edge);
                }
            }
            canvas.drawPath(path, dim);
        }
    }
}
