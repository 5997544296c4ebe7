package com.lorlezo.android.otto;

/**
 * 评论成功
 */
public class CommentSuccessEvent {
}
