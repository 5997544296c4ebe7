/*
 * Click listener that ControlFragment_.onViewChanged attaches to airButton; every click calls the
 * fragment's selectAir.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class ControlFragment_$2
    implements View.OnClickListener
{

    ControlFragment_$2(ControlFragment_ fragment_)
    {
        fragment = fragment_;
    }
    final ControlFragment_ fragment;
    @Override
    public void onClick(View view)
    {
        fragment.selectAir();
    }

}
