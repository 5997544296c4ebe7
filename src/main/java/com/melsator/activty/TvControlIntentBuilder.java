package com.melsator.activty;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the launch intent for TvControlActivity_: the TV's controller address goes in as extra "hostIp".
 */
public class TvControlIntentBuilder
    extends ActivityIntentBuilder<TvControlIntentBuilder>
{

    public TvControlIntentBuilder(Context context) {
        super(context, TvControlActivity_.class);
    }

    public TvControlIntentBuilder rcuIp(String rcuIp) {
        return super.extra("hostIp", rcuIp);
    }

}
