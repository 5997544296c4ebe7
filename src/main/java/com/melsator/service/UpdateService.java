/*
 * Downloads an update package to UpdateFileHelper.apkFile while showing a progress notification,
 * and the handler then starts the package installer. onStartCommand saves the URL in a static
 * field, shows the notification and starts DownloadThread, which calls downloadFile and posts the
 * outcome to handler. downloadFile writes to remoteViews, notification and notificationManager, so
 * showDownloadNotification must run first.
 */
package com.melsator.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.melsator.android.R;

import com.melsator.ui.UpdateFileHelper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

	private RemoteViews remoteViews;
	NotificationManager notificationManager;
	Notification notification;
	PendingIntent pendingIntent;
	/**
	 * Static so that DownloadThread can read it; each start command overwrites it.
	 */
	static String downloadUrl;
	String appName = "示例应用";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A restarted service can receive a null intent, so it stops and asks not to be recreated.
		if (intent == null) {
			this.stopSelf();
			return START_NOT_STICKY;
		}
		downloadUrl = intent.getStringExtra("Key_Down_Url");
		UpdateFileHelper.prepareApkFile(appName);
		if (UpdateFileHelper.mounted) {

			showDownloadNotification();

			startDownload();
		} else {
			// When UpdateFileHelper.mounted is false, the service only shows a toast and stops.
			Toast.makeText(UpdateService.this, "插入卡", Toast.LENGTH_SHORT).show();
			this.stopSelf();

		}

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Created with the service on the main thread, so DownloadThread's messages are handled there.
	 */
	final Handler handler = new UpdateHandler(this);

	final void installApk() {
		Uri uri = Uri.fromFile(UpdateFileHelper.apkFile);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Required because a Service has no activity task in which to start the installer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		startActivity(intent);
	}

	public void startDownload() {

		new DownloadThread(this).start();
	}

	public void showDownloadNotification() {

		notification = new Notification(R.drawable.ic_launcher, appName + "正在下载", System.currentTimeMillis());
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		remoteViews = new RemoteViews(this.getPackageName(), R.layout.notification_item);
		remoteViews.setTextViewText(R.id.notificationTitle, appName + "正在下载");
		remoteViews.setTextViewText(R.id.notificationPercent, "0%");
		remoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
		notification.contentView = remoteViews;

		notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
		notificationManager.notify(R.layout.notification_item, notification);

	}

	public long downloadFile(String URL, String filePath) throws Exception {
		long downloadSize = 0;

		URL url = new URL(URL);

		HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
		httpURLConnection.setConnectTimeout(10000);
		httpURLConnection.setReadTimeout(10000);

		int fileSize = httpURLConnection.getContentLength();

		// Only a 404 status aborts here, and the thrown exception makes DownloadThread send the
		// failure message.
		if (httpURLConnection.getResponseCode() == 404) {
			throw new Exception("fail!");
		}

		InputStream is = null;
		FileOutputStream fileOutputStream = null;
		try {
		is = httpURLConnection.getInputStream();

		fileOutputStream = new FileOutputStream(filePath, false);

		final int BUFFER_SIZE = 1024;

		byte[] buffer = new byte[BUFFER_SIZE];

		int length;

		// 控制progressbar三个一显示
		int pcRem = 0;

		while ((length = is.read(buffer)) != -1) {

			fileOutputStream.write(buffer, 0, length);

			downloadSize += length;
			// The first chunk always shows 3%. After that, an update fires once the real
			// percentage is at least 3 above the shown one, and each update adds only 3. For
			// example, with fileSize 10000, reaching 600 bytes gives 6 - 3 = 3 >= 3, so the
			// display goes to 6%.
			if (pcRem == 0 || (downloadSize * 100) / fileSize - 3 >= pcRem)
			{
				pcRem += 3;

				remoteViews.setTextViewText(R.id.notificationPercent, (pcRem) + "%");
				remoteViews.setProgressBar(R.id.notificationProgress, 100, (pcRem), false);
				notification.contentView = remoteViews;
				notificationManager.notify(R.layout.notification_item, notification);

			}
		}

		} finally {
			// Nested finally blocks ensure the output file and the connection are still closed if
			// closing an earlier resource throws.
			try {
				if (is != null) {
					is.close();
				}
			} finally {
				try {
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
				} finally {
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
				}
			}
		}
		return downloadSize;
	}

}
