/*
 * Maps the newly checked radio button to the matching category search on
 * PodHotelDetailAroundActivity.
 */
package com.lorlezo.android.activity;

import android.widget.RadioGroup;

class PodHotelDetailAroundActivity$1 implements RadioGroup.OnCheckedChangeListener {
    final PodHotelDetailAroundActivity activity;

    PodHotelDetailAroundActivity$1(PodHotelDetailAroundActivity podHotelDetailAroundActivity) {
        activity = podHotelDetailAroundActivity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids are compared in food, sight, play order. A checked id matching none of the three
        // buttons does nothing.
        if (checkedId == activity.foodCheckBox.getId()) {
            activity.selectFood();
        } else if (checkedId == activity.sightCheckBox.getId()) {
            activity.selectSight();
        } else if (checkedId == activity.playCheckBox.getId()) {
            activity.selectEntertainment();
        }
    }
}
