package com.melsator.activty;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the launch intent for AirConditionActivity_: the air conditioner's device id goes in as extra "equipmentId".
 */
public class AirConditionIntentBuilder
    extends ActivityIntentBuilder<AirConditionIntentBuilder>
{

    public AirConditionIntentBuilder(Context context) {
        super(context, AirConditionActivity_.class);
    }

    public AirConditionIntentBuilder equipmentId(String equipmentId) {
        return super.extra("equipmentId", equipmentId);
    }

}
