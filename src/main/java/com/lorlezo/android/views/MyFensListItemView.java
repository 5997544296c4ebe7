/*
 * Shows one history row for points, balance or cashback records through three bind overloads that
 * share the same four text views: card number or record type, time, note and a signed amount. Each
 * overload shows the amount with a plus sign and one colour when it has no minus sign, and
 * unchanged with another colour when it does.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.MyBalanceBean;
import com.lorlezo.android.beans.MyCashHistoryBean;
import com.lorlezo.android.beans.MyIntegralBean;

public class MyFensListItemView extends LinearLayout {
  Context context;
  TextView timeText;
  TextView descText;
  TextView cardIdText;
  TextView fenText;

  public MyFensListItemView(Context context) {
    super(context);
    this.context = context;
  }

  public void bind(MyIntegralBean bean) {
    this.cardIdText.setText("卡号：" + bean.getCard_no());
    this.timeText.setText(bean.getLog_time().replace("T", " "));
    this.descText.setText(bean.getNote());
    this.fenText.setText(bean.getScore());
    // Any minus sign anywhere counts as negative: -5 stays as it is, while 5 is rewritten from 5
    // to +5 after the plain text was set above.
    if (bean.getScore().contains("-")) {
      this.fenText.setTextColor(-16733644);
    } else {
      this.fenText.setText("+" + bean.getScore());
      this.fenText.setTextColor(-47104);
    }
  }

  public void bind(MyBalanceBean bean) {
    this.cardIdText.setText("卡号：" + bean.getCard_no());
    this.timeText.setText(bean.getLog_time().replace("T", " "));
    this.descText.setText(bean.getNote());
    this.fenText.setText(bean.getDeposit_money());
    if (bean.getDeposit_money().contains("-")) {
      this.fenText.setTextColor(-16733644);
    } else {
      this.fenText.setText("+" + bean.getDeposit_money());
      this.fenText.setTextColor(-47104);
    }
  }

  public void bind(MyCashHistoryBean bean)
  {
    // Only types 1, 2 and 3 set the label; any other type leaves cardIdText with its earlier text,
    // and a null type throws.
    if (bean.getLog_type().equals("1")) this.cardIdText.setText("入住奖励返现");
    else if (bean.getLog_type().equals("2")) this.cardIdText.setText("使用返现");
    else if (bean.getLog_type().equals("3")) this.cardIdText.setText("修改返现");
    this.timeText.setText(bean.getCreate_time().replace("T", " "));
    this.descText.setText(bean.getNote());
    this.fenText.setText(bean.getCash_delta());
    if (bean.getCash_delta().contains("-")) {
      this.fenText.setTextColor(-16733644);
    } else {
      this.fenText.setText("+" + bean.getCash_delta());
      this.fenText.setTextColor(-47104);
    }
  }
}
