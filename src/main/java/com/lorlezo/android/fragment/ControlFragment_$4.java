/*
 * Click listener that ControlFragment_.onViewChanged attaches to lightButton; every click calls
 * the fragment's selectLight.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class ControlFragment_$4
    implements View.OnClickListener
{

    ControlFragment_$4(ControlFragment_ fragment_)
    {
        fragment = fragment_;
    }
    final ControlFragment_ fragment;
    @Override
    public void onClick(View view)
    {
        fragment.selectLight();
    }

}
