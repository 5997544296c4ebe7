/*
 * Categories for the nearby search. Each constant's name() is sent as the search keyword and
 * chooses the radius.
 */
package com.lorlezo.android.activity;

enum PodHotelDetailAroundActivity$Around {
    餐饮,
    景点,
    娱乐
}
