/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorlezo.android.constants;

public class OrderEvent {
}
