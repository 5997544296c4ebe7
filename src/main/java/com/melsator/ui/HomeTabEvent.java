package com.melsator.ui;

/**
 * Asks the main screen to switch to the booking tab.
 */
public class HomeTabEvent {
}
