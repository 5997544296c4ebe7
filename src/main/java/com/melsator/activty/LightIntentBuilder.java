package com.melsator.activty;

import android.content.Context;

import com.melsator.bean.EquimentBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * Builds the launch intent for LightActivity_: the lights go in as extra "eList", which it reads.
 */
public class LightIntentBuilder
    extends ActivityIntentBuilder<LightIntentBuilder>
{

    public LightIntentBuilder(Context context) {
        super(context, LightActivity_.class);
    }

    public LightIntentBuilder equipments(List<EquimentBean> equipments) {
        return super.extra("eList", ((Serializable) equipments));
    }

}
