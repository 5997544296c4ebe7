/*
 * Final subclass of Orderdapter that adds nothing of its own.
 */
package com.lorlezo.android.adapter;

public final class Orderdapter_ extends Orderdapter {
}
