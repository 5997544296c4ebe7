/*
 * Background thread that downloads the update file for an UpdateService, reading the static
 * downloadUrl, and reports the outcome to the service's handler as message 1 for success or 0 for
 * failure.
 */
package com.melsator.service;

import android.os.Message;

import com.melsator.ui.UpdateFileHelper;

class DownloadThread extends Thread {
  final UpdateService service;

  DownloadThread(UpdateService service) {
    this.service = service;
  }


  @Override
  public void run() {
    Message message = new Message();
    try {

      long downloadSize = service.downloadFile(UpdateService.downloadUrl, UpdateFileHelper.apkFile.toString());
      // A download of zero bytes sends no message at all.
      if (downloadSize > 0) {
        message.what = 1;
        service.handler.sendMessage(message);
      }
    } catch (Exception e) {
      e.printStackTrace();
      message.what = 0;
      service.handler.sendMessage(message);
    }
  }
}
