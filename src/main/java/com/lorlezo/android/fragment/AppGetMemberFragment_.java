/*
 * Binds AppGetMemberFragment's views, arguments and login state. onCreate swaps in its own
 * OnViewChangedNotifier while init_ registers this listener, reads memId and creates the login
 * state, then restores the previous notifier. onViewCreated then fires onViewChanged, which looks
 * up the views, attaches the four click listeners and calls ensureLoaded. Because memId is read in
 * onCreate, it is set before that first load.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.LoginStateNew_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppGetMemberFragment_
        extends AppGetMemberFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Separate from the parent's private cached view; cleared in onDestroyView so findViewById
     * then returns null.
     */
    private View rootView;

    @Override
    public View findViewById(int id) {
        return (rootView == null)
                ? null
                : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate and before any view exists, so memId is ready when
        // ensureLoaded runs.
        readMemIdArgument();
        loginState = LoginStateNew_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AppGetMemberFragment_$FragmentBuilder_ builder() {
        return new AppGetMemberFragment_$FragmentBuilder_();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping before init_ ties this listener to onViewChangedNotifier_; restoring afterwards
        // leaves later registrations unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        focusText = (TextView) finder.findViewById(R.id.focusText);
        lookedText = (TextView) finder.findViewById(R.id.lookedText);
        focusedText = (TextView) finder.findViewById(R.id.focusedText);
        signText = (TextView) finder.findViewById(R.id.signText);
        nickText = (TextView) finder.findViewById(R.id.nickText);
        subFriendButton = finder.findViewById(R.id.subFriendButton);
        photoImage = (ImageView) finder.findViewById(R.id.myPhotoImage);
        addFriendButton = finder.findViewById(R.id.addFriendButton);
        // Each listener is attached only when the layout has that view.
        if (addFriendButton != null) {
            addFriendButton.setOnClickListener(new AppGetMemberFragment_$1(this));
        }
        if (subFriendButton != null) {
            subFriendButton.setOnClickListener(new AppGetMemberFragment_$2(this));
        }
        if (focusedText != null) {
            focusedText.setOnClickListener(new AppGetMemberFragment_$3(this));
        }
        if (focusText != null) {
            focusText.setOnClickListener(new AppGetMemberFragment_$4(this));
        }
        // Called on every view binding; the loaded flag keeps it to one request.
        ensureLoaded();
    }

    /**
     * A missing bundle or key leaves memId unchanged, which is null on a new instance.
     */
    private void readMemIdArgument() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("memId")) {
                memId = args.getString("memId");
            }
        }
    }

}
