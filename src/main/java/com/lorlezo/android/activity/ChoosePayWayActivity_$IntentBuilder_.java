/*
 * Builds the launch Intent for ChoosePayWayActivity_ by chaining calls. Each call stores one extra
 * under a fixed key and returns the same builder. ChoosePayWayActivity_.loadExtras reads these
 * four keys back.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class ChoosePayWayActivity_$IntentBuilder_ extends ActivityIntentBuilder<ChoosePayWayActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public ChoosePayWayActivity_$IntentBuilder_(Context context)
    {
        super(context, com.lorlezo.android.activity.ChoosePayWayActivity_.class);
    }

    public ChoosePayWayActivity_$IntentBuilder_(Fragment fragment1)
    {
        // The Intent's Context is the fragment's host activity, which is read once here at
        // construction time.
        super(fragment1.getActivity(), com.lorlezo.android.activity.ChoosePayWayActivity_.class);
        fragment = fragment1;
    }

    public ChoosePayWayActivity_$IntentBuilder_ setEarly(boolean flag)
    {
        // These key names must match those in ChoosePayWayActivity_.loadExtras; if a key differs,
        // the extra is never copied and the target field keeps its current value.
        return super.extra("isEarly", flag);
    }

    public ChoosePayWayActivity_$IntentBuilder_ setTotalNight(int i)
    {
        return super.extra("totalNight", i);
    }

    public ChoosePayWayActivity_$IntentBuilder_ setPayWayType(String s)
    {
        return super.extra("payWayType", s);
    }

    public ChoosePayWayActivity_$IntentBuilder_ setMoneyCard(boolean flag)
    {
        return super.extra("isMoneyCard", flag);
    }
}
