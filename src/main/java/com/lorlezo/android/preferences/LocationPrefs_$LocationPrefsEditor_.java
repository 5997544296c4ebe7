/*
 * Edits the location preferences file: each accessor returns a chainable editor field for one
 * string key, and the base EditorHelper writes those values into the SharedPreferences it was
 * given. The keys match the ones LocationPrefs_ reads.
 */
package com.lorlezo.android.preferences;

import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;

public final class LocationPrefs_$LocationPrefsEditor_
    extends EditorHelper<LocationPrefs_$LocationPrefsEditor_>
{

    /**
     * Package-private, so instances come from LocationPrefs_.edit(), which passes in that helper's
     * SharedPreferences.
     */
    LocationPrefs_$LocationPrefsEditor_(SharedPreferences sharedpreferences)
    {
        super(sharedpreferences);
    }

    public StringPrefEditorField<LocationPrefs_$LocationPrefsEditor_> longitude()
    {
        return stringField("longitude");
    }

    public StringPrefEditorField<LocationPrefs_$LocationPrefsEditor_> latitude()
    {
        return stringField("latitude");
    }

    public StringPrefEditorField<LocationPrefs_$LocationPrefsEditor_> cityName()
    {
        return stringField("cityName");
    }
}
