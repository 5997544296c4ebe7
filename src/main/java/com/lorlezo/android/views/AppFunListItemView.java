/*
 * List row that shows an option's text, plus a check mark that appears only for the currently
 * selected value.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.AppFunBean;

public class AppFunListItemView extends RelativeLayout {

	TextView nameText;
	View checkedImage;

	public AppFunListItemView(Context context) {
		super(context);
	}

	public void bind(AppFunBean sort, String curSortType) {
		nameText.setText(sort.getText());
		// Calls equals on curSortType, so it must not be null; both branches set the visibility,
		// so a reused row is reset.
		if (curSortType.equals(sort.getValue())) {
			ViewUtils.setGone(checkedImage, false);
		} else {
			ViewUtils.setGone(checkedImage, true);
		}
	}

}
