/*
 * Stand-in for Google Maps (a map renderer that can't be had here): it keeps the markers and the camera it is
 * given, and draws each marker as its icon, placed around the camera's target by a plain
 * equirectangular projection; a tap on a marker reaches the OnMarkerClickListener.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private OnMarkerClickListener markerClickListener;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    View getView() {
        return view;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The stand-in draws no device position, so there is nothing to switch. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.requestLayout();
    }

    public void clear() {
        markers.clear();
        view.removeAllViews();
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options);
        markers.add(marker);
        ImageView mark = new ImageView(view.getContext());
        if (options.getIcon() != null) {
            mark.setImageResource(options.getIcon().getResourceId());
        }
        mark.setContentDescription(options.getTitle());
        mark.setTag(marker);
        mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerClickListener != null) {
                    // The listener's return value is ignored and nothing else follows, whereas in
                    // Google Maps a false return lets the default run: the camera centres on the
                    // marker and its info window opens.
                    markerClickListener.onMarkerClick(marker);
                }
            }
        });
        view.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    private final class MapView extends FrameLayout {
        MapView(Context context) {
            super(context);
            setBackgroundColor(0xFFCFE3D4);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Raw pixels, with latitude scaled the same as longitude rather than by Mercator as
            // Google Maps does. At zoom 2 that is 256 × 4 / 360 ≈ 2.84 px a degree.
            double pixelsPerDegree = 256 * Math.pow(2, camera.zoom) / 360;
            for (int i = 0; i < getChildCount(); i++) {
                View mark = getChildAt(i);
                LatLng at = ((Marker) mark.getTag()).getPosition();
                int x = (int) ((right - left) / 2 + (at.longitude - camera.target.longitude) * pixelsPerDegree);
                int y = (int) ((bottom - top) / 2 - (at.latitude - camera.target.latitude) * pixelsPerDegree);
                int w = mark.getMeasuredWidth(), h = mark.getMeasuredHeight();
                mark.layout(x - w / 2, y - h, x + w - w / 2, y);
            }
        }
    }
}
