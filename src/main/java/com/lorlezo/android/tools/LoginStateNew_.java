/*
 * Builds LoginStateNew objects. Each getInstance_ call returns a new object whose loginPrefs is
 * created from the given Context, so instances are not shared.
 */
package com.lorlezo.android.tools;

import android.content.Context;

import com.lorlezo.android.preferences.LoginPrefs_;

public final class LoginStateNew_ extends LoginStateNew {
  private Context context_;

  private LoginStateNew_(Context context) {
    this.context_ = context;
    initPrefs();
  }

  public static LoginStateNew_ getInstance_(Context context) {
    return new LoginStateNew_(context);
  }

  private void initPrefs() {
    this.loginPrefs = new LoginPrefs_(this.context_);
  }
}
