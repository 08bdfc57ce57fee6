// Plain stand-in for the Google Maps Android API (play-services-maps needs Play services on a
// device, so no real map ever becomes ready here): the map fragment. getMapAsync hands its one
// GoogleMap to the callback (posted to the main thread, as the real map arrives). Its view draws
// a plain background (dark for satellite), each marker as a dot around the camera target (Web
// Mercator at the camera zoom) and the title of an open info window.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext(), map);
        map.onChange = view::invalidate;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.onChange = null;
    }

    private static final class MapView extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density = getResources().getDisplayMetrics().density;

        MapView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            paint.setTextSize(14 * density);
        }

        /** World pixel coordinates (256 px tiles) of a point at a zoom level. */
        private static double[] world(LatLng p, float zoom) {
            double scale = 256 * Math.pow(2, zoom);
            double sin = Math.sin(Math.toRadians(p.latitude));
            return new double[]{(p.longitude + 180) / 360 * scale,
                    (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_SATELLITE ? Color.rgb(46, 64, 48) : Color.rgb(236, 232, 222));
            CameraPosition camera = map.getCameraPosition();
            double[] c = world(camera.target, camera.zoom);
            for (Marker m : map.getMarkers()) {
                double[] p = world(m.getPosition(), camera.zoom);
                float x = (float) (getWidth() / 2f + (p[0] - c[0]) * density);
                float y = (float) (getHeight() / 2f + (p[1] - c[1]) * density);
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y, 6 * density, paint);
                if (m.isInfoWindowShown()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawText(m.getTitle(), x + 8 * density, y - 8 * density, paint);
                }
            }
        }
    }
}
