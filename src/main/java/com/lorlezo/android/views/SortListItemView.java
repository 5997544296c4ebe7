/*
 * Shows one sort option's text with a check mark. SortListItemView_ sets the views, so bindData
 * needs an instance made by its build method.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.SortItemBean;

public class SortListItemView extends RelativeLayout{

	View checkedImage;
	TextView sortNameText;
	
	public SortListItemView(Context context) {
		super(context);
	}

	public void bindData(SortItemBean bean, int selectID){
		sortNameText.setText(bean.getText());
		// The mark shows only when the ids match: selectID 2 against id 2.
		if (selectID == bean.getId()) {
			ViewUtils.setGone(checkedImage, false);
		} else {
			ViewUtils.setGone(checkedImage, true);
		}
	}

}
