/*
 * Final subclass of ProductListAdapter that adds nothing of its own.
 */
package com.lorlezo.android.adapter;

public final class ProductListAdapter_ extends ProductListAdapter {
}
