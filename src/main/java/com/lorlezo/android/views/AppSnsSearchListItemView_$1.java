/*
 * Click listener for the content image that forwards each click to onImageClick on the item view
 * it was created for.
 */
package com.lorlezo.android.views;

import android.view.View;

class AppSnsSearchListItemView_$1 implements View.OnClickListener {
    final AppSnsSearchListItemView_ outer;

    AppSnsSearchListItemView_$1(AppSnsSearchListItemView_ itemView) {
        outer = itemView;
    }

    @Override
         public void onClick(View view) {
        outer.onImageClick();
    }
}
