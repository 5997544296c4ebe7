/*
 * Shows one help entry, writing the question and answer with "Q:" and "A:" prefixes, so a question
 * "How to pay?" shows as "Q:How to pay?".
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.HelpBean;

public class HelpListItemView extends LinearLayout {

	Context context;

	TextView questionText;

	TextView answerText;

	public HelpListItemView(Context context) {
		super(context);
		this.context = context;
	}

	public void bind(HelpBean helpBean) {
		questionText.setText("Q:"+helpBean.getHC_QUESTION());
		answerText.setText("A:"+helpBean.getHC_ANSWER());
	}

}
