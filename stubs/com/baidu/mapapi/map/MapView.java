// Stand-in for the Baidu map SDK: a plain area (no tiles) that shows its BaiduMap's markers as
// their icons and its info window view, placed around the map centre by a simple flat projection.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Child views are rebuilt from the map's markers and info window by refresh() and placed by
 * onLayout(). onResume and onPause do nothing here, and onDestroy only drops those children,
 * whereas the real MapView resumes, pauses and frees its map rendering through these calls.
 */
public class MapView extends FrameLayout {
    private static final int AREA_COLOR = 0xFFF2EFE9;

    private final BaiduMap map = new BaiduMap(this);
    private final Map<Marker, ImageView> markerViews = new HashMap<>();
    private View infoView;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(AREA_COLOR);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        // No scale bar is drawn.
    }

    public void showZoomControls(boolean show) {
        // No zoom buttons are drawn.
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
        markerViews.clear();
        infoView = null;
    }

    /**
     * Brings the child views in line with the map's markers and info window.
     */
    void refresh() {
        Iterator<Map.Entry<Marker, ImageView>> it = markerViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Marker, ImageView> entry = it.next();
            if (!map.markers.contains(entry.getKey())) {
                removeView(entry.getValue());
                it.remove();
            }
        }
        for (final Marker marker : map.markers) {
            if (!markerViews.containsKey(marker)) {
                ImageView image = new ImageView(getContext());
                if (marker.icon != null) {
                    image.setImageBitmap(marker.icon.bitmap);
                }
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        map.clickMarker(marker);
                    }
                });
                addView(image, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                markerViews.put(marker, image);
            }
        }
        View wanted = map.infoWindow == null ? null : map.infoWindow.view;
        if (infoView != wanted) {
            if (infoView != null) {
                removeView(infoView);
            }
            if (wanted != null) {
                if (wanted.getParent() instanceof ViewGroup) {
                    ((ViewGroup) wanted.getParent()).removeView(wanted);
                }
                addView(wanted, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            infoView = wanted;
        }
        if (infoView != null) {
            // Keeps the info window above the markers.
            infoView.bringToFront();
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        for (Map.Entry<Marker, ImageView> entry : markerViews.entrySet()) {
            place(entry.getValue(), entry.getKey().getPosition(), 0, width, height);
        }
        if (infoView != null && map.infoWindow != null) {
            place(infoView, map.infoWindow.position, map.infoWindow.yOffset, width, height);
        }
    }

    /**
     * Puts the child's bottom centre on the point's pixel, moved down by yOffset.
     */
    private void place(View child, LatLng point, int yOffset, int width, int height) {
        if (point == null || map.center == null) {
            child.layout(0, 0, 0, 0);
            return;
        }
        // Both axes use 256·2^zoom/360 pixels per degree (zoom 10 gives about 728), so latitude is
        // spaced evenly, unlike the real SDK's Mercator map.
        double pixelsPerDegree = 256 * Math.pow(2, map.zoom) / 360;
        int x = (int) Math.round(width / 2.0 + (point.longitude - map.center.longitude) * pixelsPerDegree);
        int y = (int) Math.round(height / 2.0 - (point.latitude - map.center.latitude) * pixelsPerDegree)
                + yOffset;
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        child.layout(x - w / 2, y - h, x - w / 2 + w, y);
    }
}
