/*
 * Click listener that ControlFragment_.onViewChanged attaches to scenceButton; every click calls
 * the fragment's selectScence.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class ControlFragment_$1
    implements View.OnClickListener
{

    ControlFragment_$1(ControlFragment_ fragment_)
    {
        fragment = fragment_;
    }
    final ControlFragment_ fragment;
    @Override
    public void onClick(View view)
    {
        fragment.selectScence();
    }

}
