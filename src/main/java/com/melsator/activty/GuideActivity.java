/*
 * Shows a four-page swipeable introduction and then hands off to the main screen. onCreate sets
 * the layout and calls initGuideActivity, which inflates the four pages into a list for
 * ViewPagerAdapter and wires two listeners. Page changes check the matching RadioButton indicator
 * and show the confirm button only on the last page; a click on that button opens the main
 * activity with fromGuide set and closes this guide.
 */
package com.melsator.activty;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import cn.melsator.android.R;

import com.lorlezo.android.activity.MelsatorMainActivity_;
import com.melsator.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private List<View> views;
    ImageButton openBt;
    RadioButton index1, index2, index3, index4;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void initGuideActivity() {
        // findViewById only works after setContentView, which is why onCreate calls this method
        // after setting the layout.
        openBt = (ImageButton) findViewById(R.id.conformBt);
        index1 = (RadioButton) findViewById(R.id.index1);
        index2 = (RadioButton) findViewById(R.id.index2);
        index3 = (RadioButton) findViewById(R.id.index3);
        index4 = (RadioButton) findViewById(R.id.index4);
        LayoutInflater mInflater = LayoutInflater.from(this);
        views = new ArrayList<View>();
        // Pages are added in display order, so list indexes 0 to 3 match the positions handled in
        // onPageSelected.
        views.add(mInflater.inflate(R.layout.melsator_guide_view1, null));
        views.add(mInflater.inflate(R.layout.melsator_guide_view2, null));
        views.add(mInflater.inflate(R.layout.melsator_guide_view3, null));

        View v = mInflater.inflate(R.layout.melsator_guide_view4, null);

        views.add(v);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPagerAdapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(viewPagerAdapter);
        openBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored unless the fourth indicator is checked, so the button has
                // an effect only once the last page has been selected.
                if (index4.isChecked()) {
                    MelsatorMainActivity_.intentBuilder(GuideActivity.this).fromGuide(true).start();
                    GuideActivity.this.finish();
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int current) {
                if (current == 0) {
                    index1.setChecked(true);
                } else if (current == 1) {
                    index2.setChecked(true);
                } else if (current == 2) {
                    // Hiding on page 2 covers swiping back from the last page; pages 0 and 1 leave
                    // the button's visibility as it was.
                    openBt.setVisibility(View.GONE);
                    index3.setChecked(true);
                } else if (current == 3) {
                    index4.setChecked(true);
                    openBt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.melsator_guide);
        initGuideActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
