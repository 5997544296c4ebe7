package com.melsator.event;

/**
 * Asks the main screen to show its tab indicators again and return to the booking tab.
 */
public class ResetTabsEvent {
}
