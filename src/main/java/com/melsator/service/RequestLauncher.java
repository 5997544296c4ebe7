/*
 * Static entry points that each build a fresh AsyncTask subclass with the caller's arguments and
 * start it, so the service call runs off the main thread and the callback fires back on it. No
 * state is shared between calls, and a new task is created each time because an AsyncTask instance
 * can be executed only once. Several methods pass their strings to the task in a different order
 * than they receive them, so callers must follow the launcher's parameter order, not the task's.
 */
package com.melsator.service;

import android.content.Context;

/**
 * Dispatches background tasks backed by {@link android.os.AsyncTask}.
 */
public class RequestLauncher {

  /**
   * Must be called on the main thread, as AsyncTask.execute requires; the callback receives the
   * rooms from HotelService.login.
   */
  public static void loadRooms(String param1, RoomListCallback callback) {
    new RoomQueryTask(param1, callback).execute();
  }

  /**
   * The trailing event argument becomes the task's seventh string, placed after param6 and before
   * the callback, so it reaches HotelService.scanHouse as its last string.
   */
  public static void loadRoomsWithContext(Context context, String param1, String param2, String param3, String param4, String param5,
                                          String param6, RoomListCallback callback, String event) {
    new RoomQueryWithContextTask(context, param1, param2, param3, param4, param5, param6, event, callback).execute();
  }

  /**
   * Arguments go to EquipmentQueryWithContextTask in order, and the listener's onEuipSuccess is
   * called with the result.
   */
  public static void loadEquipmentsWithContext(Context context, String param1, String param2, String param3, String param4, String param5,
                                               String param6, String param7, String param8, EquipmentListener listener) {
    new EquipmentQueryWithContextTask(context, param1, param2, param3, param4, param5, param6, param7, param8, listener).execute();
  }

  /**
   * Shares the EquipmentListener type with loadEquipmentsWithContext, but the result arrives
   * through onAllSuccess instead.
   */
  public static void loadInitData(Context context, String param1, String param2, String param3, String param4, String param5, String param6,
                                  String param7, String param8, EquipmentListener listener) {
    new InitDataTask(context, param1, param2, param3, param4, param5, param6, param7, param8, listener).execute();
  }

  /**
   * param4 is passed second, and param2 and param3 shift to third and fourth. For example, a call
   * with a, b, c, d builds the task with a, d, b, c, followed by the remaining strings unchanged.
   */
  public static void fetchTenText(String param1, String param2, String param3, String param4, String param5, String param6, String param7,
                                  String param8, String param9, String param10, ResultListener listener) {
    new FetchTenTextTask(param1, param4, param2, param3, param5, param6, param7, param8, param9, param10, listener).execute();
  }

  /**
   * Uses the same reordering as fetchTenText: param4 moves to second place, then param2 and
   * param3, then param5 to param9.
   */
  public static void fetchNineText(String param1, String param2, String param3, String param4, String param5, String param6, String param7,
                                   String param8, String param9, ResultListener listener) {
    new TextFetchTaskNine(param1, param4, param2, param3, param5, param6, param7, param8, param9, listener).execute();
  }

  public static void fetchSixText(String param1, String param2, String param3, String param4, String param5, String param6, ResultListener listener) {
    new FetchSixTextTask(param1, param2, param3, param4, param5, param6, listener).execute();
  }

  /**
   * Here param4 moves to sixth place, so the task receives param1, param2, param3, param5, param6,
   * param4, param7.
   */
  public static void fetchSevenText(String param1, String param2, String param3, String param4, String param5, String param6, String param7, ResultListener listener) {
    new FetchSevenTextTask(param1, param2, param3, param5, param6, param4, param7, listener).execute();
  }

  /**
   * Reorders like fetchTenText, with param4 second.
   */
  public static void fetchTenTextB(String param1, String param2, String param3, String param4, String param5, String param6, String param7,
                                   String param8, String param9, String param10, ResultListener listener) {
    new FetchTenTextBTask(param1, param4, param2, param3, param5, param6, param7, param8, param9, param10, listener).execute();
  }

  /**
   * Also passes param4 second, followed by param2 and param3.
   */
  public static void fetchTenTextC(String param1, String param2, String param3, String param4, String param5, String param6, String param7,
                                   String param8, String param9, String param10, ResultListener listener) {
    new FetchTenTextCTask(param1, param4, param2, param3, param5, param6, param7, param8, param9, param10, listener).execute();
  }

  /**
   * Arguments pass through in order, and the ModeStatusCallback gets the string from
   * HotelService.getModeId.
   */
  public static void fetchSevenTextWithZ(String param1, String param2, String param3, String param4, String param5, String param6, String param7,
                                          ModeStatusCallback callback) {
    new TextFetchTaskG(param1, param2, param3, param4, param5, param6, param7, callback).execute();
  }

  public static void fetchContent(String param1, String param2, ContentCallback callback) {
    new ContentFetchTask(param1, param2, callback).execute();
  }

  /**
   * The eleven strings are reordered the same way, with param4 second and param5 to param11
   * unchanged.
   */
  public static void fetchElevenText(String param1, String param2, String param3, String param4, String param5, String param6, String param7,
                                     String param8, String param9, String param10, String param11, ResultListener listener) {
    new FetchElevenTextTask(param1, param4, param2, param3, param5, param6, param7, param8, param9, param10, param11, listener).execute();
  }

  public static void fetchSixTextWithCallback(String param1, String param2, String param3, String param4, String param5, String param6, StringCallback callback) {
    new TextFetchTaskSix(param1, param2, param3, param4, param5, param6, callback).execute();
  }

  /**
   * Delivers the HotelService.setSceneTop result through ValueCallback.
   */
  public static void fetchEightValue(String param1, String param2, String param3, String param4, String param5, String param6, String param7,
                                     String param8, ValueCallback callback) {
    new TextFetchTaskEight(param1, param2, param3, param4, param5, param6, param7, param8, callback).execute();
  }

  /**
   * Delivers the HotelService.deleteScene result through ResponseCallback.
   */
  public static void fetchEightResponse(String param1, String param2, String param3, String param4, String param5, String param6, String param7,
                                        String param8, ResponseCallback callback) {
    new TextFetchTaskEightB(param1, param2, param3, param4, param5, param6, param7, param8, callback).execute();
  }

  public static void fetchTenValue(String param1, String param2, String param3, String param4, String param5, String param6, String param7,
                                   String param8, String param9, String param10, ValueCallback callback) {
    new FetchTenValueTask(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, callback).execute();
  }

  public static void loadModes(Context context, String param1, String param2, String param3, String param4, String param5, String param6,
                               String param7, String param8, ModeListCallback callback) {
    new ModeQueryTask(context, param1, param2, param3, param4, param5, param6, param7, param8, callback).execute();
  }

  public static void loadEquipmentList(Context context, String param1, String param2, String param3, String param4, String param5, String param6,
                                       String param7, String param8, EquipmentListCallback callback) {
    new EquipmentQueryTask(context, param1, param2, param3, param4, param5, param6, param7, param8, callback).execute();
  }

  /**
   * The ResultCallback receives the reply of HotelService.sendTime through onResult rather than
   * onSuccess.
   */
  public static void fetchThreeText(String param1, String param2, String param3, ResultCallback callback) {
    new ThreeFieldFetchTask(param1, param2, param3, callback).execute();
  }

}
