/*
 * Hides every tab indicator whenever the control tab becomes current; the activity's reset event
 * and back handling make them visible again.
 */
package com.lorlezo.android.activity;

import android.view.View;
import android.widget.TabHost;

import java.util.Iterator;

class MelsatorMainActivity$1 implements TabHost.OnTabChangeListener {

	final MelsatorMainActivity activity;

	MelsatorMainActivity$1(MelsatorMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		// The two tags differ, so only the control tag passes this test.
		if (!tabId.equals(MelsatorMainActivity.myTabTag) && tabId.equals(MelsatorMainActivity.controlTabTag)) {
			for (Iterator<View> localIterator = ( activity).tabIndicators.iterator(); localIterator
					.hasNext();) {
				View indicator = (View) localIterator.next();
				indicator.setVisibility(View.GONE);
			}
		}
	}
}
