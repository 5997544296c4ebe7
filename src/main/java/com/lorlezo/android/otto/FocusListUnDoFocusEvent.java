package com.lorlezo.android.otto;

import com.lorlezo.android.beans.SnsMemberFocusBean;

/**
 * 取消关注: a row of the following or followers list was tapped; carries that row.
 */
public class FocusListUnDoFocusEvent {
	private SnsMemberFocusBean snsMemberFocusBean;

	public FocusListUnDoFocusEvent(SnsMemberFocusBean snsMemberFocusBean) {
		this.snsMemberFocusBean = snsMemberFocusBean;
	}

	public SnsMemberFocusBean getSnsMemberFocusBean() {
		return snsMemberFocusBean;
	}
}
