/*
 * Reads login state from a private SharedPreferences file named LoginPrefs: a stored password
 * string and two flags. Each comes back as a typed field that falls back to its default when the
 * key is absent.
 */
package com.lorlezo.android.preferences;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class LoginPrefs_
    extends SharedPreferencesHelper
{


    public LoginPrefs_(Context context)
    {
        super(context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE));
    }

    public StringPrefField getPassWord()
    {
        return stringField("passWord", "");
    }

    public BooleanPrefField getIsTravel()
    {
        // Both flags default to false, so a fresh install reads as not logged in and with isTravel
        // off.
        return booleanField("isTravel", false);
    }

    public BooleanPrefField getIsLogin()
    {
        return booleanField("isLogin", false);
    }


}
