/*
 * Shows a social feed screen: showSnsFragment sets the header title and adds one search fragment
 * to the snsFragmentLayout container under a fixed tag. headView is assigned outside this class,
 * so it must be set before showSnsFragment runs.
 */
package com.lorlezo.android.activity;

import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.melsator.android.R;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lorlezo.android.adapter.AroundListAdapter;
import com.lorlezo.android.fragment.AppSnsSearchFragment;
import com.lorlezo.android.fragment.AppSnsSearchFragment_;
import com.lorlezo.android.views.HeadView;

import java.util.ArrayList;

public class SnsListActivity extends PodinnActivity {

	HeadView headView;
	RadioGroup radioGroup;
	RadioButton friendCheckBox;
	RadioButton aroundCheckBox;
	RadioButton newCheckBox;
	AroundListAdapter aroundListAdapter;

	String mapInfo;
	private ArrayList<PoiInfo> poiInfoList = new ArrayList<PoiInfo>();

	void showSnsFragment() {
		headView.setTitle("好友动态");
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Repeat calls, or a fragment restored after recreation, are found by this tag, so
		// returning here keeps a second copy out of the container.
		if (fragmentManager.findFragmentByTag("appSnsSearchFragment") != null) {
			return;
		}
		AppSnsSearchFragment appSnsSearchFragment = AppSnsSearchFragment_.builder().build();
		fragmentManager.beginTransaction().add(R.id.snsFragmentLayout, appSnsSearchFragment, "appSnsSearchFragment").commit();
	}

}
