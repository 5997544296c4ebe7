package com.lorlezo.android.otto;

import com.lorlezo.android.beans.SnsMemberFocusBean;

/**
 * 关注: a row of the following or followers list was tapped; carries that row.
 */
public class FocusListDoFocusEvent {
	private SnsMemberFocusBean snsMemberFocusBean;

	public FocusListDoFocusEvent(SnsMemberFocusBean snsMemberFocusBean) {
		this.snsMemberFocusBean = snsMemberFocusBean;
	}

	public SnsMemberFocusBean getSnsMemberFocusBean() {
		return snsMemberFocusBean;
	}
}
