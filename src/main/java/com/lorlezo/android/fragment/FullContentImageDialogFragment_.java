/*
 * Concrete subclass that prepares FullContentImageDialogFragment. During onCreate it reads picUrl
 * from the arguments and registers for view changes. Once the view exists it binds fullImage,
 * attaches the cancel, pay and choose-pay-way click listeners, and then loads the image.
 * showMessage is moved onto the main thread, and FragmentBuilder_ creates instances with arguments
 * set.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melsator.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FullContentImageDialogFragment_
    extends FullContentImageDialogFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so showMessage always builds its alert on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around initInjection and the parent's onCreate, so the
        // listener registration lands on this fragment's viewHelper; the previous notifier is
        // restored afterwards.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Reads the arguments before super.onCreate, so picUrl is set before any view is bound.
        this.initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The parent class does not override onCreateView, so this usually inflates the image
        // layout into the dialog.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.full_content_image_dialog, container, false);
        }
        return rootView;
    }

    public void onDestroyView() {
        // Cleared so findViewById returns null while no view exists.
        rootView = null;
        super.onDestroyView();
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views and loads the image once the view exists.
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // A listener is attached only when its view is present in the layout.
        this.fullImage = ((ImageView) finder.findViewById(R.id.fullImage));
        View view_Cancel = finder.findViewById(R.id.cancel);
        if (view_Cancel!= null) {
            view_Cancel.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    cancel();
                }
            });
        }
        View view_pay = finder.findViewById(R.id.pay);
        if (view_pay!= null) {
            view_pay.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    payOrder();
                }
            });
        }
        View view_choosePayWay = finder.findViewById(R.id.choosePayWay);
        if (view_choosePayWay!= null) {
            view_choosePayWay.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    onChoosePayWay();
                }
            });
        }
        // Called last, after fullImage is assigned, because loadImage loads into it.
        loadImage();
    }

    /**
     * picUrl is set only when the arguments contain that key; otherwise it stays null and
     * loadImage skips loading.
     */
    private void readArguments() {
        Bundle args = super.getArguments();
        if (args!= null) {
            if (args.containsKey("picUrl")) {
                this.picUrl = ((String) args.getString("picUrl"));
            }
        }
    }

    /**
     * Posts the parent's showMessage to the main thread, so any thread may call it.
     */
    public void showMessage(final String errorInfo) {
        handler.post(new Runnable() {
            public void run() {
                FullContentImageDialogFragment_.super.showMessage(errorInfo);
            }

        });
    }

    /**
     * build() returns a FullContentImageDialogFragment_ with the builder's arguments, which
     * readArguments reads during onCreate.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, FullContentImageDialogFragment>
    {

        @Override
        public FullContentImageDialogFragment build() {
            FullContentImageDialogFragment_ fragment_ = new FullContentImageDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
