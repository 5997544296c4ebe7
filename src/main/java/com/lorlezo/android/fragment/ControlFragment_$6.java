/*
 * Click listener that ControlFragment_.onViewChanged attaches to tvButton; every click calls the
 * fragment's selectTv.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class ControlFragment_$6
    implements View.OnClickListener
{

    ControlFragment_$6(ControlFragment_ fragment_)
    {
        fragment = fragment_;
    }
    final ControlFragment_ fragment;
    @Override
    public void onClick(View view)
    {
        fragment.selectTv();
    }

}
