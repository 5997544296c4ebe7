/*
 * Shows a swipeable gallery of image URLs with a text indicator of the current page. initViewPager
 * connects the adapter and the indicator, and needs viewPager, indicator and imageUrls set before
 * it runs.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HackyViewPager;

public class ImageGarellyActivity  extends PodinnActivity {

    TextView indicator;

    HackyViewPager viewPager;

    String[] imageUrls;

    String imageIndex;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    void initViewPager() {
        ImageGarellyActivity$ImagePagerAdapter pagerAdapter = new ImageGarellyActivity$ImagePagerAdapter(this,
                getSupportFragmentManager(), imageUrls);
        viewPager.setAdapter(pagerAdapter);

        // Starts the indicator at page 1. The count comes from the adapter just set, which is 0
        // when imageUrls is null.
        String text = getString(R.string.viewpager_indicator,  1,
                viewPager.getAdapter().getCount());
        indicator.setText(text);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // The selected index is 0-based, so selecting index 2 of 5 images shows page 3 of
                // 5.
                String text = getString(R.string.viewpager_indicator, + (arg0 + 1),
                        viewPager.getAdapter().getCount());
                indicator.setText(text);
            }

        });

        viewPager.setCurrentItem(0);
    }

}
