/*
 * Fluent builder that stores the member id under SM_PM_ID and the focused flag under isFocused in
 * the argument bundle, then creates the fragment subclass carrying them; readArguments reads the
 * same keys back.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppMemberGetMyFocusListFragment_$FragmentBuilder_
    extends FragmentBuilder<AppMemberGetMyFocusListFragment_$FragmentBuilder_, AppMemberGetMyFocusListFragment>
{


    public AppMemberGetMyFocusListFragment build() {
        AppMemberGetMyFocusListFragment_ fragment_ = new AppMemberGetMyFocusListFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public AppMemberGetMyFocusListFragment_$FragmentBuilder_ smPmId(int smPmId) {
        args.putInt("SM_PM_ID", smPmId);
        return this;
    }

    public AppMemberGetMyFocusListFragment_$FragmentBuilder_ focused(boolean focused) {
        args.putBoolean("isFocused", focused);
        return this;
    }

}
