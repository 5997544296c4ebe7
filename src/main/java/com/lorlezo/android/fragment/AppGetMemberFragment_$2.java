/*
 * Click listener that calls subFriendButton on its fragment; AppGetMemberFragment_.onViewChanged
 * attaches it to the unfollow button.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class AppGetMemberFragment_$2
        implements View.OnClickListener {

    final AppGetMemberFragment_ fragment;

    AppGetMemberFragment_$2(AppGetMemberFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.subFriendButton();
    }

}
