/*
 * Collects fragment arguments into the inherited args Bundle through chained setters, then build()
 * creates an AppSnsSearchFragment_ and gives it that Bundle as its arguments. The keys written
 * here must match the ones AppSnsSearchFragment_.readArguments reads back.
 */
package com.lorlezo.android.fragment;

import org.androidannotations.api.builder.FragmentBuilder;

public class AppSnsSearchFragment_$FragmentBuilder_ extends FragmentBuilder<com.lorlezo.android.fragment.AppSnsSearchFragment_$FragmentBuilder_ ,com.lorlezo.android.fragment.AppSnsSearchFragment>
{


    public AppSnsSearchFragment build() {
        AppSnsSearchFragment_ fragment_ = new AppSnsSearchFragment_();
        fragment_.setArguments(args);
        return fragment_;
    }

    public com.lorlezo.android.fragment.AppSnsSearchFragment_$FragmentBuilder_ setMyFriendSns(boolean isMyFriendSns) {
        args.putBoolean("isMyFriendSns", isMyFriendSns);
        return this;
    }

    public com.lorlezo.android.fragment.AppSnsSearchFragment_$FragmentBuilder_ setMySns(boolean isMySns) {
        args.putBoolean("isMySns", isMySns);
        return this;
    }

    public com.lorlezo.android.fragment.AppSnsSearchFragment_$FragmentBuilder_ setMemId(String memId) {
        args.putString("memId", memId);
        return this;
    }

    /**
     * The key is isFromPeopleSns, not the setter's name, and readArguments copies it into
     * fixedTab.
     */
    public com.lorlezo.android.fragment.AppSnsSearchFragment_$FragmentBuilder_ setFromPeopleSns(boolean fromPeopleSns) {
        args.putBoolean("isFromPeopleSns", fromPeopleSns);
        return this;
    }

}
