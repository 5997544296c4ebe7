/*
 * Turns ImageGarellyFragment into a working page. onCreate installs a per-instance view-change
 * notifier, runs init_ (listener registration and reading imageUrl from the arguments) and
 * super.onCreate under it, then restores the previous notifier. onCreateView uses the parent's
 * view or, when that is null, inflates fragment_imagegarelly. onViewCreated triggers
 * onViewChanged, which binds garellyImage and then loads the picture, so loading always follows
 * binding.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that reads imageUrl from the arguments, binds the image view and loads the picture once
 * the view exists.
 */
public final class ImageGarellyFragment_
    extends ImageGarellyFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier for the length of onCreate keeps its registration
        // out of any other notifier; the displaced one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the parent falls back to fragment_imagegarelly, inflated without attaching
        // it to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_imagegarelly, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ImageGarellyFragment_$FragmentBuilder_ builder() {
        return new ImageGarellyFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        garellyImage = ((ImageView) hasViews.findViewById(R.id.garellyImage));
        loadImage();
    }

    private void readArguments() {
        Bundle args_ = getArguments();
        // Missing arguments or a missing key leave imageUrl unchanged, which is null for a fresh
        // fragment.
        if (args_!= null) {
            if (args_.containsKey("imageUrl")) {
                imageUrl = args_.getString("imageUrl");
            }
        }
    }

}
