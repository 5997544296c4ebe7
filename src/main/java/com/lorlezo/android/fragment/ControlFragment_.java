/*
 * Fragment subclass that supplies the control screen's view, binds its widgets and wires their
 * click handlers once the view exists. In onCreate it briefly installs its own notifier, so the
 * registration made in registerCallbacks lands on that notifier, and then it restores the previous
 * one. onCreateView keeps the root in rootView2, and findViewById searches that root.
 * onViewCreated then fires the notifier, which calls onViewChanged to look up the widgets, attach
 * the eight forwarding listeners and finally run initView. onDestroyView drops the root, so later
 * lookups return null.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.melsator.view.ZControlMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ControlFragment_
        extends ControlFragment
        implements HasViews, OnViewChangedListener
{

    private View rootView2;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before the swap, so it can be put
        // back after super.onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root, so every widget lookup
        // yields null.
        if (rootView2 == null) {
            return null;
        } else {
            return rootView2.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may build the view itself; the default layout is inflated only when it
        // returns null.
        this.rootView2 = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView2 == null) {
            // Inflated with attachToRoot false because the fragment system adds the returned view
            // to the container itself.
            rootView2 = inflater.inflate(R.layout.z_control_fragment, container, false);
        }
        return rootView2;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so findViewById returns null from this point on.
        rootView2 = null;
        super.onDestroyView();
    }

    private void registerCallbacks(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on this fragment, because registerCallbacks registered it with
        // viewInjector during onCreate.
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        houseNoView = ((TextView) hasViews.findViewById(R.id.roomNumTop));
        logoView = ((TextView) hasViews.findViewById(R.id.controlBtA));
        controlMenu = ((ZControlMenu) hasViews.findViewById(R.id.melsatorMenus));
        voiceButton = ((ImageView) hasViews.findViewById(R.id.roomLayout));
        airButton = ((TextView) hasViews.findViewById(R.id.airBt));
        tvButton = ((TextView) hasViews.findViewById(R.id.tvBt));
        openDoorView = ((TextView) hasViews.findViewById(R.id.controlBt));
        rightLayout = ((RelativeLayout) hasViews.findViewById(R.id.cbtRight));
        curtainButton = ((TextView) hasViews.findViewById(R.id.curtainBt));
        endDateView = ((TextView) hasViews.findViewById(R.id.leaveTextText));
        leftLayout = ((RelativeLayout) hasViews.findViewById(R.id.cbtLeft));
        lightButton = ((TextView) hasViews.findViewById(R.id.lightBt));
        scenceButton = ((TextView) hasViews.findViewById(R.id.scenceBt));
        // Each listener is attached only if its widget was found, so a layout that lacks one of
        // these ids leaves that action unwired and does not throw.
        if (scenceButton != null) {
            scenceButton.setOnClickListener(new ControlFragment_$1(this));
        }
        if (airButton != null) {
            airButton.setOnClickListener(new ControlFragment_$2(this));
        }
        if (rightLayout != null) {
            rightLayout.setOnClickListener(new ControlFragment_$3(this));
        }
        if (lightButton != null) {
            lightButton.setOnClickListener(new ControlFragment_$4(this));
        }
        if (leftLayout != null) {
            leftLayout.setOnClickListener(new ControlFragment_$5(this));
        }
        if (tvButton != null) {
            tvButton.setOnClickListener(new ControlFragment_$6(this));
        }
        if (openDoorView != null) {
            openDoorView.setOnClickListener(new ControlFragment_$7(this));
        }
        if (curtainButton != null) {
            curtainButton.setOnClickListener(new ControlFragment_$8(this));
        }
        // initView runs last, after all thirteen widget fields above have been assigned.
        initView();
    }

}
