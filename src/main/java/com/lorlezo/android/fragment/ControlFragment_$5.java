/*
 * Click listener that ControlFragment_.onViewChanged attaches to leftLayout; every click calls the
 * fragment's toggleLeft.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class ControlFragment_$5
    implements View.OnClickListener
{

    ControlFragment_$5(ControlFragment_ fragment_)
    {
        fragment = fragment_;
    }
    final ControlFragment_ fragment;
    @Override
    public void onClick(View view)
    {
        fragment.toggleLeft();
    }

}
