package com.lorlezo.android.otto;

/**
 * 发表动态成功. type is the feed type the post was made from ("1" hot, "2" nearby, "3" own, "5"
 * friends), so each list knows whether to reload.
 */
public class CreateSnsSuccessEvent {
	private String type;

	public CreateSnsSuccessEvent(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
