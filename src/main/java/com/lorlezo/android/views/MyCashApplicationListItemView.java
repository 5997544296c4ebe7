/*
 * Shows one cash application record: bind copies the bean's id, time, account name, account and
 * amount into text views and picks a status background from the status code.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.MyCashApplicationBean;

public class MyCashApplicationListItemView extends LinearLayout {
  Context context;
  TextView timeText;
  TextView idText;
  TextView accountNameText;
  TextView accountText;
  TextView moneyText;
  View statusLayout;
  
  public MyCashApplicationListItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(MyCashApplicationBean bean) {
    this.idText.setText(bean.getMW_ID());
    // Replaces the T between date and time with a space so an ISO-style timestamp reads naturally;
    // a null date throws here.
    this.timeText.setText(bean.getMW_DATE().replace("T", " "));
    this.accountNameText.setText(bean.getMW_ACCOUNT_NAME());
    this.accountText.setText(bean.getMW_ACCOUNT());
    this.moneyText.setText(bean.getMW_MONEY());
    String status = bean.getMW_STATUS();
    // Putting the literal first means a null status simply matches nothing; codes other than 0, 1,
    // 2, 8 and 9 leave the background as it was.
    if("0".equals(status)){
      this.statusLayout.setBackgroundResource(R.drawable.bg_i_cashback_list_ongoing);
    }else if("1".equals(status)){
      this.statusLayout.setBackgroundResource(R.drawable.bg_i_cashback_list_processing);
    }else if("2".equals(status)){
      this.statusLayout.setBackgroundResource(R.drawable.bg_i_cashback_list_complete);
    }else if("8".equals(status)){
      this.statusLayout.setBackgroundResource(R.drawable.bg_i_cashback_list_shutdown);
    }else if("9".equals(status)){
      this.statusLayout.setBackgroundResource(R.drawable.bg_i_cashback_list_failure);
    }
  }
}
