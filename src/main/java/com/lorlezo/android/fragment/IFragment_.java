/*
 * Lets IFragment's layout be found and wired without manual lookups. onCreate installs this
 * fragment's own view-change notifier, runs init_ (which registers the fragment as a listener and
 * fetches loginState) and super.onCreate under it, then restores the notifier that was active
 * before. onCreateView keeps the root returned by IFragment, and findViewById searches only that
 * root. When onViewCreated fires, the notifier calls onViewChanged, which binds the four profile
 * views, attaches one click listener per entry found and then calls initUserInfo. After
 * onDestroyView the root is dropped, so lookups return null until the next onCreateView.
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

/**
 * Subclass of IFragment that injects the login state, binds the profile views, wires each entry
 * of the "my" tab to its open method, then shows the stored profile.
 */
public final class IFragment_
        extends IFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Root of the current view hierarchy; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private View rootView;

    /**
     * Per-instance notifier that holds the listener registered in init_ and calls it back from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Searching only rootView keeps lookups inside this fragment; with no view yet, or after it is
     * destroyed, every id resolves to null.
     */
    @Override
    public View findViewById(int id) {
        return (rootView == null)
                ? null
                : rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated by IFragment.onCreateView and this override only remembers the
        // result; if that result is null, findViewById keeps returning null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so no later lookup reaches the old, detached views.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so onCreateView can already ask whether the user is logged in.
        loginState = LoginStateNew_.getInstance_(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces; holding it lets the last step put it
        // back, so registrations made during this onCreate land only in this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notified after super, when rootView is already set, so the listener's lookups find the
        // inflated views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Its build() makes an IFragment_ with the collected arguments, so fragments created this way
     * get the injection and binding.
     */
    public static IFragment_$FragmentBuilder_ builder() {
        return new IFragment_$FragmentBuilder_();
    }

    /**
     * Runs once for each created view, so a recreated view gets its fields rebound and its
     * listeners attached again.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout without one of these ids leaves that field null, and the null checks below then
        // skip its listener.
        avatarView = ((ImageView) hasViews.findViewById(R.id.avatarView));
        nameView = ((TextView) hasViews.findViewById(R.id.nameView));
        phoneView = ((TextView) hasViews.findViewById(R.id.phoneView));
        authView = ((TextView) hasViews.findViewById(R.id.authView));
        if (avatarView != null) {
            avatarView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    IFragment_.this.showAvatarOptions();
                }

            });
        }
        if (nameView != null) {
            nameView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    IFragment_.this.goLogin();
                }

            });
        }
        {
            // Each block looks up one entry by id and, only when the layout has it, makes a tap
            // call the matching open method; the block-local variable lets every block reuse the
            // name view.
            View view = hasViews.findViewById(R.id.ordersButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openOrders();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.moneyButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openMoney();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.fenButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openFen();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.messagesButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openMessages();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.commentsButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openComments();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.changePasswordButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openChangePassword();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.memberCardsButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openMemberCards();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.cashButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openCash();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.vouchersButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openVouchers();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.selfPricesButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openSelfPrices();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.collectionsButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openCollections();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.passagersButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.openPassagers();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.logoutButton);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        IFragment_.this.confirmLogout();
                    }

                });
            }
        }
        // Runs after every view and listener is in place.
        initUserInfo();
    }

}
