package com.lorlezo.android.otto;

import com.lorlezo.android.beans.SnsContentBean;

/**
 * 点赞或取消赞成功: carries the post with its new counts, so every list showing it can update.
 */
public class SnsSupportSuccessEvent {
	private SnsContentBean snsContentBean;

	public SnsSupportSuccessEvent(SnsContentBean snsContentBean) {
		this.snsContentBean = snsContentBean;
	}

	public SnsContentBean getSnsContentBean() {
		return snsContentBean;
	}
}
