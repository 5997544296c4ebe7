/*
 * Subclass of WeatherClientErrorHandler that holds the Context it was made for; each getInstance_
 * call builds a new instance with that context in context_.
 */
package com.lorlezo.android.rest;

import android.content.Context;

/**
 * Created only through getInstance_, since the constructor is private.
 */
public final class WeatherClientErrorHandler_
    extends WeatherClientErrorHandler
{

    private Context context_;

    private WeatherClientErrorHandler_(Context context) {
        context_ = context;
    }

    public static WeatherClientErrorHandler_ getInstance_(Context context) {
        return new WeatherClientErrorHandler_(context);
    }

}
