/*
 * Approximates the distance between two longitude/latitude points as a straight line on a flat
 * plane.
 */
package com.lorlezo.android.utils;

public class BaiduMapUtils {

static double PI = 3.14159265359;
static double TWO_PI = 6.28318530712;
static double DEG_TO_RAD = 0.01745329252;
static double EARTH_RADIUS = 6370693.5;

// Distance in kilometres between two points given in degrees.
public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
    lng1 = DEG_TO_RAD*lng1;
    lat1 = DEG_TO_RAD*lat1;
    lng2 = DEG_TO_RAD*lng2;
    lat2 = DEG_TO_RAD*lat2;
    double deltaLngRad = lng1-lng2;
    // Takes the short way round the ±180° line: 179° and -179° differ by 358°, which is reduced
    // here to 2°.
    if (deltaLngRad > PI) deltaLngRad = TWO_PI - deltaLngRad;
    else if (deltaLngRad < -PI) deltaLngRad +=TWO_PI;
    double x = deltaLngRad*(EARTH_RADIUS*Math.cos(lat1));
    double y = (lat1-lat2)*EARTH_RADIUS;
  // x and y are in metres, so the result is kilometres rounded to seven decimals; one degree of
  // latitude gives about 111.19.
  return Math.round(Math.sqrt(x*x + y*y)*10000)/10000000.0;
}

}
