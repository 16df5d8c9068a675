// Stand-in for the Baidu map SDK: the state of one MapView (centre, zoom, markers, info window).
// Nothing is fetched or rendered; MapView shows the markers and the info window on a plain area.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final MapView mapView;
    final List<Marker> markers = new ArrayList<>();
    InfoWindow infoWindow;
    LatLng center;
    float zoom = 12f;
    private OnMarkerClickListener markerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        // One plain area stands for every map type.
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        // The new centre and zoom apply at once, where the SDK animates the move.
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom + update.zoomBy));
        mapView.refresh();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        // Only markers are kept and shown, and the first one centres an uncentred map; other
        // overlays come back but are never drawn, unlike in the SDK.
        if (overlay instanceof Marker) {
            Marker marker = (Marker) overlay;
            if (center == null) {
                center = marker.getPosition();
            }
            markers.add(marker);
            mapView.refresh();
        }
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        if (markers.remove(overlay)) {
            mapView.refresh();
        }
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        if (center == null) {
            center = infoWindow.position;
        }
        mapView.refresh();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        mapView.refresh();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void clickMarker(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }
}
