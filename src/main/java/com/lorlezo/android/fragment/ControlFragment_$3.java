/*
 * Click listener that ControlFragment_.onViewChanged attaches to rightLayout; every click calls
 * the fragment's toggleRight.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class ControlFragment_$3
    implements View.OnClickListener
{

    ControlFragment_$3(ControlFragment_ fragment_)
    {
        fragment = fragment_;
    }
    final ControlFragment_ fragment;
    @Override
    public void onClick(View view)
    {
        fragment.toggleRight();
    }

}
