/*
 * Prepares BannerFragment before and after its view exists. Before the superclass onCreate runs,
 * init_ registers this fragment with its own notifier, reads bannerBean from the arguments and
 * fetches the login state helper. After onViewCreated, the notifier calls onViewChanged, which
 * finds the banner ImageView, sends its clicks to bannerImage() and loads the picture.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.BannerBean;
import com.lorlezo.android.tools.LoginStateNew_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BannerFragment_
    extends BannerFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the registration inside init_ go to onViewChangedNotifier_, then restores the
        // previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view tree, so lookups return
        // null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to the fragment_banner layout. attachToRoot is false because the fragment
            // manager adds the view to the container itself.
            rootView = inflater.inflate(R.layout.fragment_banner, container, false);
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
        loginState = LoginStateNew_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BannerFragment_$FragmentBuilder_ newBuilder() {
        return new BannerFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        bannerImage = ((ImageView) hasViews.findViewById(R.id.bannerImage));
        if (bannerImage != null) {
            bannerImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    bannerImage();
                }

            }
            );
        }
        // Runs after bannerImage is bound, so Picasso has a target; bannerBean must already be set
        // from the arguments.
        loadBannerImage();
    }

    private void readArguments() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Without a Bundle or this key, bannerBean stays null.
            if (args_.containsKey("bannerBean")) {
                bannerBean = ((BannerBean) args_.getSerializable("bannerBean"));
            }
        }
    }

}
