/*
 * Editor type for the login preferences; it passes null to EditorHelper and declares no field
 * setters.
 */
package com.lorlezo.android.preferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;

public final class LoginPrefs_$LoginPrefsEditor_
    extends EditorHelper<LoginPrefs_$LoginPrefsEditor_>
{

    protected LoginPrefs_$LoginPrefsEditor_()
    {
        super(null);
    }
}
