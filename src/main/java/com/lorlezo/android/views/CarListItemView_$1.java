/*
 * Click listener for the add button; each click calls increase on its item view.
 */
package com.lorlezo.android.views;

import android.view.View;

class CarListItemView_$1 implements View.OnClickListener {
    final CarListItemView_ outer;

    CarListItemView_$1(CarListItemView_ itemView) {
        outer = itemView;
    }

    @Override
         public void onClick(View view) {
        outer.increase();
    }
}
