/*
 * Click listener for the charge button; each click calls openRecharge on its item view.
 */
package com.lorlezo.android.views;

import android.view.View;

class ChooseCardListItemView_$1 implements View.OnClickListener {
    final ChooseCardListItemView_ outer;

    ChooseCardListItemView_$1(ChooseCardListItemView_ itemView) {
        outer = itemView;
    }

    @Override
         public void onClick(View view) {
        outer.openRecharge();
    }
}
