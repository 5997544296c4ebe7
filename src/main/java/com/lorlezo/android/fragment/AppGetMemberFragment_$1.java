/*
 * Click listener that calls addFriendButton on its fragment; AppGetMemberFragment_.onViewChanged
 * attaches it to the follow button.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class AppGetMemberFragment_$1
        implements View.OnClickListener {

    final AppGetMemberFragment_ fragment;

    AppGetMemberFragment_$1(AppGetMemberFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.addFriendButton();
    }

}
