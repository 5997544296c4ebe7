/*
 * Row for a nearby point of interest: bind shows its name and its straight-line distance from
 * currentLocation.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

public class AroundListItemView extends RelativeLayout {

    TextView infoName, distance;

    public AroundListItemView(Context context) {
        super(context);
    }

    public void bind(PoiInfo info, LatLng currentLocation) {
        infoName.setText(info.name);

        // DistanceUtil returns metres as a double, and the cast truncates it, so 152.9 shows as
        // 152m.
        int d = (int) DistanceUtil.getDistance(currentLocation, info.location);
        distance.setText(d + "m");
    }

}
