/*
 * Logs an error under the "mira" tag for each of the two SDK error actions MainActivity registers
 * it for, with one message per action; any other action is ignored.
 */
package com.lorlezo.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MainActivity$SDKReceiver
  extends BroadcastReceiver
{
  final MainActivity activity;
  
  public MainActivity$SDKReceiver(MainActivity activity)
  {
    this.activity = activity;
  }
  
  public void onReceive(Context context, Intent intent)
  {
    String s = intent.getAction();
    if (s.equals("permission check error")) {
      Log.e("mira", "key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
    } else if (s.equals("network error")) {
      Log.e("mira", "网络出错");
    }
  }
}
