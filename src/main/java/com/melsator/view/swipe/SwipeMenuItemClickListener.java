package com.melsator.view.swipe;

public interface SwipeMenuItemClickListener {
	/**
	 * @param position the list row whose menu was used
	 * @param index the item's place in the menu, in the order it was added
	 */
	void onMenuItemClick(int position, SwipeMenu menu, int index);
}
