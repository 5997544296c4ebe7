package com.lorlezo.android.otto;

/**
 * 我的收藏已更新
 */
public class UpdteMyCollectionEvent {
}
