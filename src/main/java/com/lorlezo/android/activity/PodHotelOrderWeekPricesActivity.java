/*
 * Shows member prices per week in a list: bind titles the header with title followed by "会员价",
 * attaches the adapter and hands it weeks. headView, listView, adapter and title must all be set
 * before bind runs.
 */
package com.lorlezo.android.activity;

import android.widget.ListView;

import com.lorlezo.android.adapter.WeekPricesListAdapter;
import com.lorlezo.android.beans.WeekInfo;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

public class PodHotelOrderWeekPricesActivity extends PodinnActivity {

    ListView listView;
    HeadView headView;

    ArrayList<WeekInfo> weeks;
    String title;

    WeekPricesListAdapter adapter;

    void bind() {
        headView.setTitle(title+"会员价");
        listView.setAdapter(adapter);
        adapter.setData(weeks);
    }
}
