/*
 * Shows one recharge amount with a check mark. ReChargeMoneyListItemView_ sets both views, so
 * bindData needs an instance built there.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.ReChargeMoneyBean;

public class ReChargeMoneyListItemView extends RelativeLayout{

	View checkedImage;
	TextView moneyText;
	
	public ReChargeMoneyListItemView(Context context) {
		super(context);
	}

	public void bindData(ReChargeMoneyBean bean, int selectID){
		moneyText.setText(""+bean.getMoney());
		// The mark shows only on a match: selectID 50 with an amount of 50 shows it.
		if (selectID == bean.getMoney()) {
			ViewUtils.setGone(checkedImage, false);
		} else {
			ViewUtils.setGone(checkedImage, true);
		}
	}

}
