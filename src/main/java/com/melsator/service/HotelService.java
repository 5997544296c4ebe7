/*
 * Static wrappers that post form fields to a remote host through HttpHelper and turn the JSON
 * replies into beans or status strings. Each method builds its own map of string fields, posts it,
 * parses the reply with org.json and checks its "flag" field, where "success" means success and
 * "resultMsg" usually carries the error text. Several methods that take a Context set "isFromScan"
 * in the "HostInfo" preferences to an empty string when the reply is empty, fails or throws.
 * loadMainData and refreshToken also hand their results to the PodControl singleton.
 * Status-returning methods differ in what they return on success, so check each method's contract
 * before changing callers.
 */
package com.melsator.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.melsator.activty.PodControl;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.InitDataBean;
import com.melsator.bean.ModeBean;
import com.melsator.bean.ParamBean;
import com.melsator.bean.RoomBean;
import com.melsator.http.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods, so there is no per-instance state; the only state these calls touch
 * is the "HostInfo" preferences file, the PodControl singleton and whatever HttpHelper keeps.
 */
public class HotelService {

    public HotelService() {
        super();
    }

    // These calls run in background tasks; a toast is shown from the main thread.
    private static void toast(final Context context, final String message) {
        // Toast must be shown on a thread with a Looper, so posting to the main looper lets this
        // be called from worker threads; the context stays referenced until the runnable runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns a flat list mixing unit headers and houses: for each unit, one bean with only unitNo
     * and unitName, then one bean per house with the unit's fields plus the house's fields.
     * Example: units A (houses A1, A2) and B (house B1) give [A, A1, A2, B, B1]. A flag other than
     * "success" returns an empty list, while any exception returns null.
     */
    public static List<RoomBean> login(String phone) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        map.put("brand", "MELSATOR");
        List<RoomBean> lists = new ArrayList<RoomBean>();
        try {
            // Unlike the other calls, this one posts to an explicit path through postToPath rather
            // than postToHost, with an empty string as the third argument.
            String json = HttpHelper.postToPath("/app/login", map, "");
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject == null || "".equals(jsonObject)) {
                return null;
            }
            // getString throws if "flag" is absent, which lands in the catch and makes the result
            // null.
            String flag = jsonObject.getString("flag");
            if ("success".equals(flag)) {
                String loginDate = jsonObject.getString("loginDate");
                // Reading the field as a string and re-parsing it accepts either a real JSON array
                // or a string holding one, since org.json's getString returns the array's JSON
                // text.
                JSONArray units = new JSONArray(jsonObject.getString("units"));
                for (int j = 0; j < units.length(); j++) {
                    JSONObject unit = units.getJSONObject(j);
                    // 所有参数
                    RoomBean roomBeans = new RoomBean();
                    // Every field here is read with getString, so one missing key in any unit
                    // aborts the whole parse and the method returns null, not a partial list.
                    String unitno = unit.getString("unitNo");
                    String unitName = unit.getString("unitName");
                    String unitip = unit.getString("unitIp");
                    String ver = unit.getString("ver");
                    String solutionFlag = unit.getString("solutionFlag");

                    // The header bean gets neither ip, version nor solutionFlag; callers can tell
                    // headers apart from houses by the missing houseNo.
                    roomBeans.setUnitNo(unitno);
                    roomBeans.setUnitName(unitName);
                    lists.add(roomBeans);

                    JSONArray houses = new JSONArray(unit.getString("houses"));
                    for (int i = 0; i < houses.length(); i++) {
                        JSONObject jo = houses.getJSONObject(i);
                        // Unit-level values (ip, version, solutionFlag) and the reply's single
                        // loginDate are copied into every house bean, along with the caller's
                        // phone.
                        RoomBean roomBean = new RoomBean();
                        roomBean.setUnitNo(unitno);
                        roomBean.setUnitName(unitName);
                        roomBean.setUnitIp(unitip);
                        roomBean.setHouseNo(jo.getString("houseNo"));
                        roomBean.setEndDate(jo.getString("endDate"));
                        roomBean.setToken(jo.getString("token"));
                        roomBean.setSolutionFlag(solutionFlag);
                        roomBean.setLoginDate(loginDate);
                        roomBean.setPhone(phone);
                        roomBean.setVer(ver);
                        lists.add(roomBean);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Discards any beans already added, so a parse failure never yields a partial list
            // here.
            lists = null;
        }
        return lists;
    }

    /**
     * 扫一扫登录
     *
     * @param context
     * @param phone
     * @param unitNo
     * @param houseNo
     * @param token
     * @param keyID
     * @return
     */
    public static List<RoomBean> scanHouse(Context context, String phone, String unitNo, String houseNo, String token, String keyID, String mobileID,
            String ver) {
        // Builds the same header-then-houses list as login, but from the "scan" call and with ver
        // taken from the argument rather than the reply. An empty reply or a non-success flag
        // clears "isFromScan" and returns null; an exception clears it but returns whatever beans
        // were added before the failure, possibly an empty list.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("token", token);
        map.put("keyID", keyID);
        map.put("mobileID", mobileID);
        List<RoomBean> lists = new ArrayList<>();
        try {
            String json = HttpHelper.postToHost("scan", map);
            if (json == null || "".equals(json)) {
                // commit() writes synchronously before returning; the key is set to an empty
                // string rather than removed, so readers get "" instead of their default value.
                SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                        Context.MODE_PRIVATE).edit();
                edit.putString("isFromScan", "");
                edit.commit();
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            if ("success".equals(flag)) {
                String loginDate = jsonObject.getString("loginDate");
                JSONArray units = new JSONArray(jsonObject.getString("units"));

                for (int j = 0; j < units.length(); j++) {
                    JSONObject unit = units.getJSONObject(j);
                    // 所有参数
                    RoomBean roomBeans = new RoomBean();
                    String unitno = unit.getString("unitNo");
                    String unitName = unit.getString("unitName");
                    String unitip = unit.getString("unitIp");
                    String solutionFlag = unit.getString("solutionFlag");

                    roomBeans.setUnitNo(unitno);
                    roomBeans.setUnitName(unitName);
                    // Concatenating with "" turns a null ver into the four-character string
                    // "null".
                    roomBeans.setVer(ver + "");
                    lists.add(roomBeans);
                    // Headers are added before their houses are parsed, so a house failing in a
                    // later unit leaves earlier units and this header in the returned list.
                    JSONArray houses = new JSONArray(unit.getString("houses"));
                    for (int i = 0; i < houses.length(); i++) {
                        JSONObject jo = houses.getJSONObject(i);
                        RoomBean roomBean = new RoomBean();
                        roomBean.setUnitNo(unitno);
                        roomBean.setUnitName(unitName);
                        roomBean.setUnitIp(unitip);
                        roomBean.setHouseNo(jo.getString("houseNo"));
                        roomBean.setEndDate(jo.getString("endDate"));
                        roomBean.setToken(jo.getString("token"));
                        roomBean.setSolutionFlag(solutionFlag);
                        roomBean.setLoginDate(loginDate);
                        roomBean.setPhone(phone);
                        roomBean.setVer(ver + "");
                        lists.add(roomBean);
                    }

                }
            } else {
                // On a non-success flag the flag is cleared before the toast, so the preference is
                // reset even if reading resultMsg throws.
                SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                        Context.MODE_PRIVATE).edit();
                edit.putString("isFromScan", "");
                edit.commit();
                // The message shown is the server's resultMsg, and getString throws if it is missing.
                toast(context, jsonObject.getString("resultMsg"));
                lists = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The catch clears the flag but does not reset lists, so the caller sees the partial
            // list, unlike login.
            SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                    Context.MODE_PRIVATE).edit();
            edit.putString("isFromScan", "");
            edit.commit();
        }
        return lists;
    }

    // ///////////////////////////////////////////////
    // /////////////////////获取房间设备
    // ///////////////////////////////////////////////
    public static List<EquimentBean> getEquipments(Context context,
            String phone, String unitNo, String houseNo, String token,
            String id, String loginDate, String key, String mobileID) {
        // Fetches one room's equipment from "equ/get": one EquimentBean per entry in "equs", each
        // with a ParamBean list built from its "params". Error handling matches scanHouse: null on
        // an empty reply or non-success flag, and a possibly partial list on an exception.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("token", token);
        map.put("id", id);
        map.put("loginDate", loginDate);
        map.put("key", key);
        map.put("mobileID", mobileID);
        List<EquimentBean> lists = new ArrayList<>();
        try {
            String json = HttpHelper.postToHost("equ/get", map);
            if (json == null || "".equals(json)) {
                SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                        Context.MODE_PRIVATE).edit();
                edit.putString("isFromScan", "");
                edit.commit();
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            if ("success".equals(flag)) {
                // "equs" is re-parsed from its string form, while "params" below must be a real
                // JSON array because getJSONArray does not parse strings.
                JSONArray equs = new JSONArray(jsonObject.getString("equs"));
                for (int j = 0; j < equs.length(); j++) {
                    JSONObject obj = equs.getJSONObject(j);
                    String equipmentId = obj.getString("equipmentId");
                    String equipName = obj.getString("equipmentName");
                    String rcuid = obj.getString("rcuId");
                    String rcuIp = obj.getString("rcuIp");
                    EquimentBean equ = new EquimentBean();
                    equ.setEquipmentId(equipmentId);
                    equ.setEquipmentName(equipName);
                    equ.setRcuIp(rcuIp);
                    equ.setRcuId(rcuid);
                    // A missing or non-array "params" throws, ending the parse with the beans
                    // built so far.
                    JSONArray jsonArray = obj.getJSONArray("params");
                    List<ParamBean> pls = new ArrayList<ParamBean>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ParamBean paraMeter = new ParamBean();
                        paraMeter.setParamCode(object.getString("paramCode"));
                        paraMeter.setParamKey(object.getString("paramKey"));
                        paraMeter.setParamValue(object.getString("paramValue"));
                        paraMeter.setCurrentState(object
                                .getString("currentState"));
                        pls.add(paraMeter);
                    }
                    equ.setpList(pls);
                    lists.add(equ);
                }
            } else {
                // Non-success resets "isFromScan", shows the server's message on the main thread
                // and returns null.
                SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                        Context.MODE_PRIVATE).edit();
                edit.putString("isFromScan", "");
                edit.commit();
                toast(context, jsonObject.getString("resultMsg"));
                lists = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Same reset as the other failure paths; lists is kept, so earlier equipment is still
            // returned.
            SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                    Context.MODE_PRIVATE).edit();
            edit.putString("isFromScan", "");
            edit.commit();
        }
        return lists;
    }

    // ///////////////////////////////////////////////
    // /////////////////////加载设备
    // ///////////////////////////////////////////////
    public static InitDataBean loadMainData(Context context, String phone,
            String unitNo, String houseNo, String endDate, String loginDate,
            String key, String token, String mobileID) {
        // Loads the room's main screen data from "main" into an InitDataBean and, on success,
        // passes it to PodControl. Menu ids drive the parse: "5" supplies the RCU ip, "4" yields
        // one bean holding scene modes, "7" yields an id-only bean, and every menu's "equs" yields
        // one bean per device tagged with the menu id. Any failure clears "isFromScan" and returns
        // null.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("endDate", endDate);
        map.put("loginDate", loginDate);
        map.put("token", token);
        map.put("key", key);
        map.put("mobileID", mobileID);
        // Created up front and filled only on success; every failure path sets it to null.
        InitDataBean init = new InitDataBean();
        try {
            // The reply is parsed before the empty check below, so a null or empty reply throws
            // and ends in the catch, which also returns null.
            String json = HttpHelper.postToHost("main", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            // The response carries the room token, so only the flag is logged
            Log.w("设备:", flag + "");
            if (json == null || "".equals(json)) {
                SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                        Context.MODE_PRIVATE).edit();
                edit.putString("isFromScan", "");
                edit.commit();
                return null;
            }

            // These four top-level fields are required; a missing one throws and the result is
            // null.
            if ("success".equals(flag)) {
                init.setHouseNo(jsonObject.getString("houseNo"));
                init.setUnitNo(jsonObject.getString("unitNo"));
                init.setPhone(jsonObject.getString("phone"));
                init.setToken(jsonObject.getString("token"));
                // Menu order is kept: beans are appended in the order menus, and devices within
                // each menu, appear in the reply.
                JSONArray menus = new JSONArray(jsonObject.getString("menus"));
                List<EquimentBean> elists = new ArrayList<EquimentBean>();

                for (int j = 0; j < menus.length(); j++) {

                    JSONObject obj = menus.getJSONObject(j);
                    Log.w("设备:" + j + "---", obj.toString() + "");
                    // Both arrays are required on every menu, even when a given id does not use
                    // "modes", so a menu lacking either key fails the whole load.
                    JSONArray jsonArray = obj.getJSONArray("equs");
                    JSONArray menuss = obj.getJSONArray("modes");
                    String id = obj.getString("id");
                    // Only the first device of menu "5" sets the room's RCU ip; an empty device
                    // list leaves it unset.
                    if ("5".equals(id) && null != jsonArray
                            && jsonArray.length() > 0) {
                        init.setRcuIp(jsonArray.getJSONObject(0).getString(
                                "rcuIp"));
                    }
                    List<ModeBean> mlists = new ArrayList<ModeBean>();
                    // Example: menus [{id "4", modes [m1, m2], equs []}, {id "5", equs [e1]}] give
                    // elists [mode holder id 4 with m1, m2; e1 with id 5] and rcuIp taken from e1.
                    if ("4".equals(id)) {
                        EquimentBean equipments = new EquimentBean();
                        equipments.setId(id);
                        for (int k = 0; k < menuss.length(); k++) {
                            JSONObject ob = menuss.getJSONObject(k);
                            // 场景模式
                            ModeBean modeBean = new ModeBean();
                            modeBean.setId(ob.getString("id"));
                            modeBean.setName(ob.getString("name"));
                            // Optional keys are detected by searching the mode's JSON text for the
                            // name; when the name is absent the bean's field is left unset.
                            if (ob.toString().contains("openFilePath")) {
                                modeBean.setOpenFilePath(ob
                                        .getString("openFilePath"));
                            }
                            if (ob.toString().contains("closeFilePath")) {
                                modeBean.setCloseFilePath(ob
                                        .getString("closeFilePath"));
                            }
                            if (ob.toString().contains("morePath")) {
                                modeBean.setMorePath(ob.getString("morePath"));
                            }
                            if (ob.toString().contains("system")) {
                                modeBean.setSystem(ob.getBoolean("system"));
                            }

                            mlists.add(modeBean);
                            // The same list is passed on every pass, so the holder ends with every
                            // mode; when "modes" is empty setmList is never called and the holder
                            // has no mode list set.
                            equipments.setmList(mlists);

                        }
                        // The mode holder is added before this menu's devices, so it precedes them
                        // in elists.
                        elists.add(equipments);
                    }
                    // Menu "7" contributes a bean carrying only its id, added ahead of that menu's
                    // devices.
                    if ("7".equals(id)) {
                        EquimentBean equipments = new EquimentBean();
                        equipments.setId(id);
                        elists.add(equipments);
                    }

                    // 设备
                    for (int i = 0; i < jsonArray.length(); i++) {

                        EquimentBean equipments = new EquimentBean();
                        equipments.setId(id);
                        JSONObject o = jsonArray.getJSONObject(i);
                        equipments.setEquipmentId(o.getString("equipmentId"));
                        equipments.setEquipmentName(o
                                .getString("equipmentName"));
                        equipments.setRcuId(o.getString("rcuId"));
                        equipments.setRcuIp(o.getString("rcuIp"));
                        // Images are set only when both names appear in the device's JSON, so a
                        // device never gets just one of them.
                        if (o.toString().contains("closeImage")
                                && o.toString().contains("openImage")) {
                            equipments.setCloseImage(o.getString("closeImage"));
                            equipments.setOpenImage(o.getString("openImage"));
                        }
                        // "params" must be a JSON array on every device; a missing one fails the
                        // whole load.
                        JSONArray jsonArray1 = o.getJSONArray("params");
                        List<ParamBean> pLists = new ArrayList<ParamBean>();
                        for (int k = 0; k < jsonArray1.length(); k++) {
                            JSONObject parso = jsonArray1.getJSONObject(k);
                            ParamBean param = new ParamBean();
                            param.setParamCode(parso.getString("paramCode"));
                            param.setParamKey(parso.getString("paramKey"));
                            param.setParamValue(parso.getString("paramValue"));
                            param.setCurrentState(parso
                                    .getString("currentState"));
                            pLists.add(param);
                        }
                        equipments.setpList(pLists);
                        elists.add(equipments);

                    }
                }
                // The list is attached only after every menu parsed, so a failure never leaves a
                // half-filled list on init.
                init.setList(elists);
                // PodControl is updated only on a fully parsed success and before the bean is
                // returned to the caller.
                PodControl.getInstance().update_host(init);
            } else {
                SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                        Context.MODE_PRIVATE).edit();
                edit.putString("isFromScan", "");
                edit.commit();
                toast(context, jsonObject.getString("resultMsg"));
                // Non-success clears "isFromScan", toasts resultMsg and returns null, matching the
                // other Context-taking methods.
                init = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                    Context.MODE_PRIVATE).edit();
            edit.putString("isFromScan", "");
            edit.commit();
            // Any parse error after the update call would still reach here, but update_host runs
            // only after parsing has finished.
            init = null;
        }
        return init;
    }

    // ///////////////////////////////////////////////
    // /////////////////////获取当前房间场景
    // ///////////////////////////////////////////////
    /**
     * 获取个人场景
     *
     * @param phone
     * @return
     */
    public static String getModeId(String phone, String unitNo, String houseNo,
            String token, String loginDate, String key, String mobileID) {
        // Asks "mode/get" for the room's current mode id; returns the "modeId" value on success
        // and null otherwise.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("token", token);
        map.put("loginDate", loginDate);
        map.put("key", key);
        map.put("mobileID", mobileID);
        // Stays null on a non-success flag, on a reply that does not parse and on a missing
        // "modeId".
        String id = null;
        try {
            String json = HttpHelper.postToHost("mode/get", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            if ("success".equals(flag)) {
                id = jsonObject.getString("modeId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    // ///////////////////////////////////////////////
    // ////////////////////设备设置//////////////////
    // ///////////////////////////////////////////////

    /**
     * 设置设备
     *
     * @param phone
     * @param token
     * @param unitNo
     * @param houseNo
     * @param equId
     * @param paramKey
     * @param paramValue
     * @return
     */

    public static String setEquipmentParam(String phone, String token,
            String unitNo, String houseNo, String equId, String paramKey,
            String paramValue, String loginDate, String key, String mobileID) {
        // Returns null on success, the server's resultMsg on a non-success flag, and "" when the
        // call or parse throws before the flag is read. Callers must treat null as success, not as
        // an error.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("token", token);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("equId", equId);
        map.put("paramKey", paramKey);
        map.put("paramValue", paramValue);
        map.put("loginDate", loginDate);
        map.put("key", key);
        map.put("mobileID", mobileID);
        // "" is what an exception before the flag is read leaves behind, so it marks a transport
        // or parse failure.
        String msg = "";
        try {
            String json = HttpHelper.postToHost("equ/set", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            // Storing the flag first means that if resultMsg is missing and getString throws, the
            // method returns the raw flag instead of "".
            msg = flag;
            if ("success".equals(flag)) {
                msg = null;
            } else {
                msg = jsonObject.getString("resultMsg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // ///////////////////////////////////////////////
    // ////////////////////场景模式切换//////////////////
    // ///////////////////////////////////////////////
    /**
     * 切换场景模式
     *
     * @param phone
     * @return
     */
    public static String setModeOnOff(String phone, String roomToken, String unitNo,
            String houseNo, String id, String loginDate, String key, String mobileID, String click) {
        // Switches a scene mode through "mode/set"; "onOff" takes the caller's click value and the
        // room token goes under "token". Returns null on success, resultMsg or the raw flag on
        // failure, "" on exception.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("phone", phone);
        map.put("token", roomToken);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("loginDate", loginDate);
        map.put("key", key);
        map.put("mobileID", mobileID);
        map.put("onOff", click);
        String msg = "";
        try {
            String json = HttpHelper.postToHost("mode/set", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            msg = flag;
            if ("success".equals(flag)) {
                msg = null;
            } else {
                msg = jsonObject.getString("resultMsg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // ///////////////////////////////////////////////
    // ////////////////////设备设置//////////////////
    // ///////////////////////////////////////////////
    /**
     * 服务设置
     *
     * @param phone
     * @param token
     * @param unitNo
     * @param houseNo
     * @param equId
     * @param paramKey
     * @param paramValue
     * @return
     */
    public static String setServiceParam(String phone, String token,
            String unitNo, String houseNo, String equId, String paramKey,
            String paramValue, String loginDate, String key, String mobileID) {
        // Same contract as setEquipmentParam, with the same fields posted to "service/set": null
        // means success.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("token", token);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("equId", equId);
        map.put("paramKey", paramKey);
        map.put("paramValue", paramValue);
        map.put("loginDate", loginDate);
        map.put("key", key);
        map.put("mobileID", mobileID);
        String msg = "";

        try {
            String json = HttpHelper.postToHost("service/set", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            msg = flag;
            if ("success".equals(flag)) {
                msg = null;
            } else {
                msg = jsonObject.getString("resultMsg");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return msg;
    }

    // ///////////////////////////////////////////////
    // ////////////////////服务取消//////////////////
    // ///////////////////////////////////////////////
    /**
     * 取消服务
     *
     * @param phone
     * @param token
     * @param unitNo
     * @param houseNo
     * @param equId
     * @param paramKey
     * @param paramValue
     * @return
     */
    public static String cancelService(String phone, String token,
            String unitNo, String houseNo, String equId, String paramKey,
            String paramValue, String loginDate, String key, String mobileID) {
        // Posts the setEquipmentParam field set to "service/cancel" with the same null-on-success
        // contract.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("token", token);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("equId", equId);
        map.put("paramKey", paramKey);
        map.put("paramValue", paramValue);
        map.put("loginDate", loginDate);
        map.put("key", key);
        map.put("mobileID", mobileID);
        String msg = "";
        try {
            String json = HttpHelper.postToHost("service/cancel", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            msg = flag;
            if ("success".equals(flag)) {
                msg = null;
            } else {
                msg = jsonObject.getString("resultMsg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // ///////////////////////////////////////////////
    // ////////////////////刷新token//////////////////
    // ///////////////////////////////////////////////
    /**
     * 刷新token
     *
     * @param phone
     * @param unitNo
     * @param houseNo
     * @return
     */
    public static String refreshToken(String phone, String unitNo,
            String houseNo, String loginDate, String key, String mobileID) {
        // Asks the host for a fresh room token and forwards it to PodControl; returns the reply's
        // flag, or "" if the call or parse throws.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("loginDate", loginDate);
        map.put("key", key);
        map.put("mobileID", mobileID);
        String msg = "";
        try {
            String json = HttpHelper.postToHost(
                    "7cef8a734855777c2a9d0caf42666e69", map);
            JSONObject jsonObject = new JSONObject(json);
            // The token is read and forwarded whatever the flag is; if "token" is absent,
            // getString throws, PodControl is not updated, and the flag already stored is still
            // returned.
            msg = jsonObject.getString("flag");
            String token = jsonObject.getString("token");
            PodControl.getInstance().update_token(token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * @param phone
     * @param unitNo
     * @param houseNo
     * @param roomToken
     * @return the flag of the response
     */
    public static String queryStatus(String phone, String unitNo,
            String houseNo, String loginDate, String key, String roomToken,
            String mobileID) {
        // Returns the reply's flag as is (for example "success"), or "" when the call or parse
        // throws; no message text is read.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("loginDate", loginDate);
        map.put("key", key);
        map.put("token", roomToken);
        map.put("mobileID", mobileID);
        String msg = "";
        try {
            String json = HttpHelper.postToHost(
                    "716f6b30598ba30945d84485e61c1027", map);
            JSONObject jsonObject = new JSONObject(json);
            msg = jsonObject.getString("flag");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 判断是否有语音
     *
     * @return
     */
    public static String getVoiceEquipNames(String unitNo, String houseNo) {
        // Builds a display string of voice device names from "voice/getVoiceEquip"; a non-success
        // flag returns "".
        HashMap<String, String> map = new HashMap<>();
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        String content = "";
        try {
            String json = HttpHelper.postToHost("voice/getVoiceEquip", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            content = flag;
            if ("success".equals(flag)) {
                JSONArray names = new JSONArray(
                        jsonObject.getString("voiceEquipName"));
                StringBuffer sb = new StringBuffer();
                // Each name is followed by three spaces after a leading three: names ["A", "B"]
                // give "   A   B   ", and an empty array gives just three spaces.
                sb.append("   ");
                for (int i = 0; i < names.length(); i++) {
                    // get returns an Object and append uses its string form, so a non-string name
                    // is still appended; a missing "name" throws.
                    sb.append(names.getJSONObject(i).get("name"));
                    sb.append("   ");
                }
                content = sb.toString();
            } else {
                // If reading the names throws, content keeps the flag value set above, so the
                // caller receives "success" rather than a name list.
                content = "";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 发送语音
     *
     * @return
     */
    public static String setVoiceMessage(String phone, String token,
            String unitNo, String houseNo, String equId, String paramKey,
            String paramValue, String loginData, String key, String mobileID,
            String voiceMsg) {
        // Posts a voice message with the device parameters to "voice/setEquipMent"; the loginData
        // argument is sent under the key "loginDate".
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("token", token);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("equId", equId);
        map.put("paramKey", paramKey);
        map.put("paramValue", paramValue);
        map.put("loginDate", loginData);
        map.put("key", key);
        map.put("mobileID", mobileID);
        map.put("voiceMsg", voiceMsg);
        String msg = "";
        try {
            String json = HttpHelper.postToHost("voice/setEquipMent", map);
            JSONObject jsonObject = new JSONObject(json);
            msg = jsonObject.getString("flag");
            // The flag read is overwritten, so this returns resultMsg for both success and
            // failure; if resultMsg is missing, the flag is returned, and "" if parsing fails
            // earlier.
            msg = jsonObject.getString("resultMsg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 权限失效更新权限时间
     *
     * @param phone
     * @param unitNo
     * @param houseNo
     * @param loginData
     * @param key
     * @return
     */
    public static String updateEndDate(String phone, String unitNo,
            String houseNo, String loginData, String key, String endDate) {
        // Sends a new end date through HttpHelper.openDoor instead of postToHost; returns null on
        // success, resultMsg or the raw flag on failure, "" on exception.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("loginDate", loginData);
        map.put("endDate", endDate);
        map.put("key", key);
        String msg = "";
        try {
            String json = HttpHelper.openDoor(map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            msg = flag;
            if ("success".equals(flag)) {
                msg = null;
            } else {
                msg = jsonObject.getString("resultMsg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 置顶
     *
     * @param phone
     * @param unitNo
     * @param houseNo
     * @param loginData
     * @param roomToken
     * @return
     */
    public static String setSceneTop(String phone, String unitNo,
            String houseNo, String loginData, String key, String roomToken,
            String mobileID, String id) {
        // Unlike setEquipmentParam, this returns the flag itself on success, so callers compare
        // against "success" rather than null; failure returns resultMsg, or the flag if that key
        // is missing, and "" on exception.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("loginDate", loginData);
        map.put("token", roomToken);
        map.put("key", key);
        map.put("sceneId", id);
        map.put("mobileID", mobileID);
        String msg = "";
        try {
            String json = HttpHelper.postToHost("mode/setTop", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            msg = flag;
            // Only a non-success flag is replaced by the message text.
            if (!"success".equals(flag)) {
                msg = jsonObject.getString("resultMsg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 删除个人场景
     *
     * @param phone
     * @param unitNo
     * @param houseNo
     * @param loginData
     * @param roomToken
     * @param id
     * @param mobileID
     * @return
     */
    public static String deleteScene(String phone, String unitNo,
            String houseNo, String loginData, String key, String roomToken,
            String mobileID, String id) {
        // Deletes the scene identified by id, sent as "sceneId", via "mode/del"; same contract as
        // setSceneTop: "success" on success, resultMsg on failure, "" on exception.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("loginDate", loginData);
        map.put("token", roomToken);
        map.put("key", key);
        map.put("sceneId", id);
        map.put("mobileID", mobileID);
        String msg = "";
        try {
            String json = HttpHelper.postToHost("mode/del", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            msg = flag;
            // Non-success returns resultMsg; a missing message leaves the raw flag as the result.
            if (!"success".equals(flag)) {
                msg = jsonObject.getString("resultMsg");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // ///////////////////////////////////////////////
    // ////////////////////保存个人场///////////////
    // ///////////////////////////////////////////////
    /**
     * 保存个人场景
     *
     * @param phone
     * @param unitNo
     * @param houseNo
     * @param loginData
     * @param roomToken
     * @param id
     * @param mobileID
     * @return
     */
    public static String saveScene(String phone, String unitNo,
            String houseNo, String loginData, String key, String roomToken,
            String mobileID, String secenName, String id, String paramValue) {
        // Saves a scene through "mode/save"; the name goes under the key "secenName" and
        // paramValue is passed through as given. It returns "success" on success, like
        // setSceneTop.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("loginDate", loginData);
        map.put("token", roomToken);
        map.put("key", key);
        map.put("sceneId", id);
        map.put("mobileID", mobileID);
        // The key is sent exactly as spelled here, so renaming it changes the request the host
        // receives.
        map.put("secenName", secenName);
        map.put("paramValue", paramValue);
        String msg = "";
        try {
            String json = HttpHelper.postToHost("mode/save", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            msg = flag;
            if (!"success".equals(flag)) {
                msg = jsonObject.getString("resultMsg");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    // ///////////////////////////////////////////////
    // ////////////////////扫一扫///////////////
    // ///////////////////////////////////////////////

    /**
     * 扫一扫获取模式列表
     *
     * @param context
     * @param phone
     * @param unitNo
     * @param houseNo
     * @param loginData
     * @param key
     * @param roomToken
     * @param mobileID
     * @return
     */
    public static List<ModeBean> getSceneModes(Context context, String phone,
            String unitNo, String houseNo, String endDate, String loginData,
            String key, String roomToken, String mobileID) {
        // Collects the scene modes of every menu in the "mode/getSceneModes" reply into one flat
        // list. An empty reply clears "isFromScan" and returns null; otherwise the flag is not
        // checked, and an exception returns the modes parsed so far.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("endDate", endDate);
        map.put("loginDate", loginData);
        map.put("token", roomToken);
        map.put("key", key);
        map.put("mobileID", mobileID);
        List<ModeBean> lists = new ArrayList<ModeBean>();
        try {
            String json = HttpHelper.postToHost("mode/getSceneModes", map);
            // Only this path touches the preferences; parse failures below leave "isFromScan"
            // unchanged.
            if (json == null || "".equals(json)) {
                SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                        Context.MODE_PRIVATE).edit();
                edit.putString("isFromScan", "");
                edit.commit();
                return null;
            }
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            Log.w("设备:", jsonObject.toString() + "");
            // A reply without "menus", such as a failure reply, throws here and the method returns
            // an empty list rather than null.
            JSONArray jsonContents = new JSONArray(
                    jsonObject.getString("menus"));
            List<EquimentBean> elists = new ArrayList<EquimentBean>();

            // Modes keep reply order: all modes of the first menu, then the second, and so on,
            // with no menu boundary recorded.
            for (int i = 0; i < jsonContents.length(); i++) {
                JSONObject c = jsonContents.getJSONObject(i);
                JSONArray modes = c.getJSONArray("modes");
                for (int j = 0; j < modes.length(); j++) {
                    JSONObject jsob = modes.getJSONObject(j);
                    // 场景模式
                    ModeBean modeBean = new ModeBean();
                    modeBean.setId(jsob.getString("id"));
                    modeBean.setName(jsob.getString("name"));
                    // As in loadMainData, optional fields are set only when their name appears in
                    // the mode's JSON text.
                    if (jsob.toString().contains("openFilePath")) {
                        modeBean.setOpenFilePath(jsob
                                .getString("openFilePath"));
                    }
                    if (jsob.toString().contains("closeFilePath")) {
                        modeBean.setCloseFilePath(jsob
                                .getString("closeFilePath"));
                    }
                    if (jsob.toString().contains("morePath")) {
                        modeBean.setMorePath(jsob.getString("morePath"));
                    }
                    if (jsob.toString().contains("system")) {
                        modeBean.setSystem(jsob.getBoolean("system"));
                    }
                    lists.add(modeBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * 扫一扫编辑场景获取
     *
     * @param context
     * @param phone
     * @param unitNo
     * @param houseNo
     * @param sceneID
     * @param loginData
     * @param key
     * @param roomToken
     * @param mobileID
     * @return
     */
    public static List<EquimentBean> editScene(Context context, String phone,
            String unitNo, String houseNo, String sceneID, String loginData,
            String key, String roomToken, String mobileID) {
        // Fetches the devices of one scene from "mode/edit" for editing, flattening every menu's
        // "equs" into one list. The flag is never checked; an exception returns the devices parsed
        // so far.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("unitNo", unitNo);
        map.put("houseNo", houseNo);
        map.put("sceneId", sceneID);
        map.put("loginDate", loginData);
        map.put("token", roomToken);
        map.put("key", key);
        map.put("mobileID", mobileID);
        List<EquimentBean> elists = new ArrayList<EquimentBean>();
        try {
            String json = HttpHelper.postToHost("mode/edit", map);
            JSONObject jsonObject = new JSONObject(json);
            String flag = jsonObject.getString("flag");
            if (json == null || "".equals(json)) {
                SharedPreferences.Editor edit = context.getSharedPreferences("HostInfo",
                        Context.MODE_PRIVATE).edit();
                edit.putString("isFromScan", "");
                edit.commit();
                return null;
            }

            JSONArray jsonContents = new JSONArray(
                    jsonObject.getString("menus"));

            for (int i = 0; i < jsonContents.length(); i++) {
                JSONObject c = jsonContents.getJSONObject(i);
                // Devices carry no menu id here; the bean's id comes from "equTypeId" instead.
                JSONArray equs = c.getJSONArray("equs");
                for (int j = 0; j < equs.length(); j++) {
                    // 设备
                    EquimentBean equ = new EquimentBean();
                    JSONObject jsob = equs.getJSONObject(j);
                    equ.setEquipmentId(jsob.getString("equipmentId"));
                    equ.setEquipmentName(jsob.getString("equipmentName"));
                    // "timeType" is required on every device, unlike in the other device parsers.
                    equ.setTimeType(jsob.getString("timeType"));
                    if (jsob.toString().contains("closeImage")
                            && jsob.toString().contains("openImage")) {
                        equ.setCloseImage(jsob.getString("closeImage"));
                        equ.setOpenImage(jsob.getString("openImage"));
                    }
                    // contentStr starts as an empty string on each bean, so it is never null when
                    // returned.
                    equ.setId(jsob.getString("equTypeId"));
                    equ.setContentStr("");
                    // Two lists are kept: pList from "params" and sList from "sceneparams"; both
                    // arrays must be present on every device.
                    JSONArray params = jsob.getJSONArray("sceneparams");
                    JSONArray pparams = jsob.getJSONArray("params");
                    List<ParamBean> pList = new ArrayList<ParamBean>();
                    for (int j2 = 0; j2 < pparams.length(); j2++) {
                        JSONObject jsonObject2 = pparams.getJSONObject(j2);
                        ParamBean paranBean = new ParamBean();
                        paranBean.setParamCode(jsonObject2
                                .getString("paramCode"));
                        paranBean.setParamKey(jsonObject2.getString("paramKey"));
                        paranBean.setParamValue(jsonObject2
                                .getString("paramValue"));
                        paranBean.setCurrentState(jsonObject2
                                .getString("currentState"));
                        pList.add(paranBean);
                    }
                    equ.setpList(pList);
                    List<ParamBean> sLists = new ArrayList<ParamBean>();
                    // Scene parameters use the same four fields as ordinary parameters but go into
                    // a separate list.
                    for (int k = 0; k < params.length(); k++) {
                        // 参数
                        JSONObject ps = params.getJSONObject(k);
                        ParamBean pb = new ParamBean();
                        pb.setParamCode(ps.getString("paramCode"));
                        pb.setParamKey(ps.getString("paramKey"));
                        pb.setParamValue(ps.getString("paramValue"));
                        pb.setCurrentState(ps.getString("currentState"));
                        sLists.add(pb);
                    }
                    // The bean is added only after both lists parse, so a failing device is left
                    // out along with any devices after it.
                    equ.setsList(sLists);
                    elists.add(equ);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elists;
    }

    /*
     * 发送时间
     */
    public static String sendTime(String phone,String type,String interfaceId) {
        // Posts phone, type and interfaceId to "equ/sendTime"; returns the reply's flag, or ""
        // when the call or parse throws.
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        map.put("interfaceId", interfaceId);
        String msg = "";
        try {
            String json = HttpHelper.postToHost("equ/sendTime", map);

            JSONObject jsonObject = new JSONObject(json);
            // No message is read, so a failure flag is passed back to the caller unchanged.
            msg = jsonObject.getString("flag");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;

    }
}
