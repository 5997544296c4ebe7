/*
 * Click listener for the post image that forwards each click to showImages on the item view it was
 * built with.
 */
package com.lorlezo.android.views;

import android.view.View;

class AppSnsSearchListItemView2_$1 implements View.OnClickListener {
    final AppSnsSearchListItemView2_ outer;

    AppSnsSearchListItemView2_$1(AppSnsSearchListItemView2_ itemView) {
        outer = itemView;
    }

    @Override
         public void onClick(View view) {
        outer.showImages();
    }
}
