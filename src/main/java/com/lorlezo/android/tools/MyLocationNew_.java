package com.lorlezo.android.tools;

import android.content.Context;

import com.lorlezo.android.preferences.LocationPrefs_;

public final class MyLocationNew_ extends MyLocationNew {
  private Context context_;

  private MyLocationNew_(Context context) {
    this.context_ = context;
    init_();
  }

  /**
   * Returns a new instance on every call, each with its own LocationPrefs_ over the given context.
   */
  public static MyLocationNew_ getInstance_(Context context) {
    return new MyLocationNew_(context);
  }

  private void init_() {
    this.locationPrefs = new LocationPrefs_(this.context_);
    this.context = this.context_;
    updateCachedFlag();
  }
}
