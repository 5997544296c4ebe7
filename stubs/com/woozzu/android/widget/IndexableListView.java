// Stand-in for the source-only widget com.woozzu.android.widget.IndexableListView: a ListView with a
// letter index for fast scrolling. The index comes from the adapter's SectionIndexer; here the
// platform's fast scroller shows it.
package com.woozzu.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class IndexableListView extends ListView {

	public IndexableListView(Context context) {
		super(context);
	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
