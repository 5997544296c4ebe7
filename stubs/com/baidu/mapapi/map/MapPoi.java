// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi: a point of interest tapped on the map
// (the stand-in map draws none, so none is ever passed).
package com.baidu.mapapi.map;

public class MapPoi {
}
