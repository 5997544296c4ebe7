/*
 * Runs HotelService.getVoiceEquipNames with two strings on an AsyncTask worker thread and hands
 * the returned string to a ContentCallback on the main thread. doInBackground only delegates to
 * fetchContent, and onPostExecute only delegates to deliverContent, so each step can be changed in
 * one place.
 */
package com.melsator.service;

import android.os.AsyncTask;

final class ContentFetchTask extends AsyncTask<Void, Void, String> {
  private final String param1;
  private final String param2;
  private final ContentCallback callback;

  ContentFetchTask(String param1, String param2, ContentCallback callback) {
    this.param1 = param1;
    this.param2 = param2;
    this.callback = callback;
  }

  @Override
  protected String doInBackground(Void... params) {

    return fetchContent(params);
  }

  protected String fetchContent(Void... params) {
    return HotelService.getVoiceEquipNames(param1, param2);
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected void onPostExecute(String content) {
    deliverContent(content);
  }


  protected void deliverContent(String content) {
    super.onPostExecute(content);
    // A null callback is allowed, and the result is then dropped.
    if (callback != null) {
      callback.onSuccess(content);
    }

  }

}
