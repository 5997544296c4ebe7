package com.melsator.activty;

import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * Builds the launch intent for CurtainActivity_: the curtain's device id goes in as extra "equipmentId".
 */
public class CurtainIntentBuilder
    extends ActivityIntentBuilder<CurtainIntentBuilder>
{

    public CurtainIntentBuilder(Context context) {
        super(context, CurtainActivity_.class);
    }

    public CurtainIntentBuilder equipmentId(String equipmentId) {
        return super.extra("equipmentId", equipmentId);
    }

}
