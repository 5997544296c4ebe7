/*
 * Reads location data kept in a private SharedPreferences file named LocationPrefs. Each getter
 * wraps one key with a default value, and edit() hands the same preferences to
 * LocationPrefs_$LocationPrefsEditor_ for writing.
 */
package com.lorlezo.android.preferences;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class LocationPrefs_
    extends SharedPreferencesHelper
{


    public LocationPrefs_(Context context)
    {
        // MODE_PRIVATE limits the file to this app. If the file name changes, values saved under
        // the old name are no longer found.
        super(context.getSharedPreferences("LocationPrefs", Context.MODE_PRIVATE));
    }

    public LocationPrefs_$LocationPrefsEditor_ edit()
    {
        return new LocationPrefs_$LocationPrefsEditor_(getSharedPreferences());
    }

    public StringPrefField getLongitude()
    {
        // Coordinates are stored as strings, and "0" is returned until a value has been saved.
        return stringField("longitude", "0");
    }

    public StringPrefField getLatitude()
    {
        return stringField("latitude", "0");
    }

    /**
     * Returns an empty string until a city has been saved.
     */
    public StringPrefField getCityName()
    {
        return stringField("cityName", "");
    }

    public StringPrefField getAddrStr()
    {
        return stringField("addrStr", "");
    }


}
