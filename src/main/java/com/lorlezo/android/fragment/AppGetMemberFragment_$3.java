/*
 * Click listener that calls focusedText on its fragment; AppGetMemberFragment_.onViewChanged
 * attaches it to the follower count.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class AppGetMemberFragment_$3
        implements View.OnClickListener {

    final AppGetMemberFragment_ fragment;

    AppGetMemberFragment_$3(AppGetMemberFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.focusedText();
    }

}
