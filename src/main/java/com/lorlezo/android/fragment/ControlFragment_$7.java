/*
 * Click listener that ControlFragment_.onViewChanged attaches to openDoorView; every click calls
 * the fragment's openDoor.
 */
package com.lorlezo.android.fragment;

import android.view.View;

class ControlFragment_$7
    implements View.OnClickListener
{

    ControlFragment_$7(ControlFragment_ fragment_)
    {
        fragment = fragment_;
    }
    final ControlFragment_ fragment;
    @Override
    public void onClick(View view)
    {
        fragment.openDoor();
    }

}
