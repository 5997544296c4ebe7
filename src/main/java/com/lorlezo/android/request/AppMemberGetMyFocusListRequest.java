/*
 * Describes one page of the AppMemberGetMyFocusList web method. The caller picks the page index,
 * the list type and the MF_ID value, while the page size is fixed, and
 * AppMemberGetMyFocusListParser reads the reply. Both the activity and the fragment are kept as
 * owners.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppMemberGetMyFocusListParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AppMemberGetMyFocusListRequest implements Request {
    /**
     * Fixed at 15 items per page, since no constructor or setter changes it. Page numbers pass
     * through as strings, so the caller decides whether counting starts at 0 or 1.
     */
    private String pageSize = "15";
    private BaseFragment fragment;
    private PodinnActivity activity;
    private String type;
    private String mfId;
    private String pageIndex;


    /**
     * The string arguments come in the order pageIndex, type, mfId, which differs from the field
     * order. Swapping two of them still compiles but sends each value under the wrong key.
     */
    public AppMemberGetMyFocusListRequest(PodinnActivity activity,String pageIndex, String type,String mfId,BaseFragment fragment) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.type = type;
        this.mfId = mfId;
        this.fragment = fragment;
    }
    @Override
    public HashMap<String, String> getParams() {
        // Holds five keys. MF_ID is upper case while the others are camel case, and map keys match
        // only exactly.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("MF_ID", mfId);
        params.put("dataType", "json");
        return params;
    }

    @Override
    public String getMethodName() {
        return "AppMemberGetMyFocusList";
    }

        @Override
    public Parser getParser() {
        return new AppMemberGetMyFocusListParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

    @Override
    public BaseFragment getFragment() {
        return fragment;
    }
}
