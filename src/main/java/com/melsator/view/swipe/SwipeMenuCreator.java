package com.melsator.view.swipe;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
