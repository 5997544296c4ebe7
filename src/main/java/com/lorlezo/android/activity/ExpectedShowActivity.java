/*
 * Placeholder screen whose initTitle puts a "coming soon" title in the header view; its data and
 * click callbacks do nothing.
 */
package com.lorlezo.android.activity;

import android.view.View;

import com.lorlezo.android.views.HeadView;

public class ExpectedShowActivity extends PodinnActivity implements View.OnClickListener {


    HeadView headView;

    void initTitle() {
        headView.setTitle("敬请期待");
    }

    @Override
    public void onDataResult(Object response) {
    }

    @Override
    public void onClick(View view) {

    }
}
