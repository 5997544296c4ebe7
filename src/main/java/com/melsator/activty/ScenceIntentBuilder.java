package com.melsator.activty;

import android.content.Context;

import com.melsator.bean.ModeBean;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import java.io.Serializable;
import java.util.List;

/**
 * Builds the launch intent for ScenceActivity_: the scenes go in as extra "mList", which the parent reads.
 */
public class ScenceIntentBuilder
    extends ActivityIntentBuilder<ScenceIntentBuilder>
{

    public ScenceIntentBuilder(Context context) {
        super(context, ScenceActivity_.class);
    }

    public ScenceIntentBuilder modes(List<ModeBean> modes) {
        return super.extra("mList", ((Serializable) modes));
    }

}
