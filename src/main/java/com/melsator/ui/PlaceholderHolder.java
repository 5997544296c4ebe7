/*
 * Declares an empty public class with no fields or methods.
 */
package com.melsator.ui;

public class PlaceholderHolder {
}
