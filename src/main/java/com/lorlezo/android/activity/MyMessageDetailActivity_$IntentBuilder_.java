/*
 * Builds the intent that opens MyMessageDetailActivity_, putting the message title and id in
 * string extras under the keys "title" and "id"; loadDetail reads back exactly these keys, so both
 * sides must change together.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class MyMessageDetailActivity_$IntentBuilder_
    extends ActivityIntentBuilder<MyMessageDetailActivity_$IntentBuilder_>
{

    private Fragment fragment;

    public MyMessageDetailActivity_$IntentBuilder_(Context context) {
        super(context, MyMessageDetailActivity_.class);
    }

    public MyMessageDetailActivity_$IntentBuilder_(Fragment fragment) {
        super(fragment.getActivity(), MyMessageDetailActivity_.class);
        this.fragment = fragment;
    }

    public MyMessageDetailActivity_$IntentBuilder_ withTitle(String title) {
        return super.extra("title", title);
    }

    public MyMessageDetailActivity_$IntentBuilder_ withId(String id) {
        return super.extra("id", id);
    }

}
