/*
 * Runs on the main thread, where UpdateService creates it as a field, and turns DownloadThread's
 * messages into the final notification: 1 means success and 0 means failure. Both cases reuse the
 * progress notification's id, which replaces that notification, and then stop the service.
 */
package com.melsator.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.melsator.android.R;

import com.melsator.ui.UpdateFileHelper;

class UpdateHandler extends Handler {
  final UpdateService service;

  UpdateHandler(UpdateService service) {
    this.service = service;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        Uri uri = Uri.fromFile(UpdateFileHelper.apkFile);
        // 安装
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type routes the view intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // 执行动作
        service.pendingIntent = PendingIntent.getActivity(service, 0, intent, 0);

        service.notification = new Notification.Builder(service).setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(service.appName).setContentText("下载成功").setContentIntent(service.pendingIntent).build();
        // Assigning the flag rather than OR-ing it replaces any flags the builder set, leaving
        // only auto-cancel, so a tap dismisses the notice.
        service.notification.flags = Notification.FLAG_AUTO_CANCEL;
        service.notificationManager.notify(R.layout.notification_item, service.notification);
        // Launches the installer right away; the notification's pending intent lets the user open
        // it again from the notification.
        service.installApk();

        service.stopSelf();
        break;
      case 0:

        service.notification = new Notification.Builder(service).setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(service.appName).setContentText("下载失败").build();
        service.notification.flags = Notification.FLAG_AUTO_CANCEL;
        service.notificationManager.notify(R.layout.notification_item, service.notification);
        service.stopSelf();

        break;
      default:
        break;
    }
  }
}
