package com.melsator.ui;

/**
 * Posted when the room picker of the control tab is cancelled.
 */
public class RoomDialogCancelEvent {
}
