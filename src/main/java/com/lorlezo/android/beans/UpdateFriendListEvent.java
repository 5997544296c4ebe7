package com.lorlezo.android.beans;

/**
 * 好友动态需要刷新: the friend feed loads, if it has not loaded yet.
 */
public class UpdateFriendListEvent {
}
