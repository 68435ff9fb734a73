// Stand-in for the Tencent map SDK's MapView (com.tencent.tencentmap.mapsdk.maps.MapView): the map
// is a native renderer, so this is a plain View that keeps its TencentMap and draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private TencentMap map;
    private boolean destroyed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The map of this view, made on first use; a destroyed view has none. */
    public TencentMap getMap() {
        if (map == null && !destroyed) {
            map = new TencentMap();
        }
        return map;
    }

    /** Nothing is drawn, so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        map = null;
    }
}
