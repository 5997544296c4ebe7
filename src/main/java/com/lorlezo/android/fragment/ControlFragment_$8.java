/*
 * Click listener that ControlFragment_.onViewChanged attaches to curtainButton; every click calls
 * the fragment's selectCurtain.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class ControlFragment_$8
    implements View.OnClickListener
{

    ControlFragment_$8(ControlFragment_ fragment_)
    {
        fragment = fragment_;
    }
    final ControlFragment_ fragment;
    @Override
    public void onClick(View view)
    {
        fragment.selectCurtain();
    }

}
