package com.lorlezo.android.otto;

import com.lorlezo.android.beans.SnsContentBean;

/**
 * 评论成功: carries the post with its new counts, so every list showing it can update.
 */
public class SnsAddReplaySuccessEvent {
	private SnsContentBean snsContentBean;

	public SnsAddReplaySuccessEvent(SnsContentBean snsContentBean) {
		this.snsContentBean = snsContentBean;
	}

	public SnsContentBean getSnsContentBean() {
		return snsContentBean;
	}
}
