/*
 * Click listener for the minus button; each click calls decrease on its item view.
 */
package com.lorlezo.android.views;

import android.view.View;

class CarListItemView_$2 implements View.OnClickListener {
    final CarListItemView_ outer;

    CarListItemView_$2(CarListItemView_ itemView) {
        outer = itemView;
    }

    @Override
         public void onClick(View view) {
        outer.decrease();
    }
}
