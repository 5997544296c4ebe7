/*
 * Describes one page of post search through the AppSnsSearch web method, filtered by type,
 * location and member ID. It asks for JSON and has AppSnsSearchParser read the reply. Paging works
 * as in the other list requests, with an index from the caller and a fixed size.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppSnsSearchParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AppSnsSearchRequest implements Request {
    /**
     * A fixed page size of 15, the same value the reply and focus-list requests use.
     */
    private String pageSize = "15";
    private BaseFragment fragment;
    private PodinnActivity activity;
    private String type;
    private String location;
    private String memId;
    private String pageIndex;


    /**
     * Four string arguments follow the activity, in the order pageIndex, type, location, memId. A
     * filter the caller leaves as null is stored as a null map value.
     */
    public AppSnsSearchRequest(PodinnActivity activity,String pageIndex, String type, String location, String memId, BaseFragment fragment) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.type = type;
        this.location = location;
        this.memId = memId;
        this.fragment = fragment;
    }
    @Override
    public HashMap<String, String> getParams() {
        // Holds six entries; all except pageSize and dataType come from the constructor.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("location", location);
        params.put("memId", memId);
        params.put("dataType", "json");
        return params;
    }

    @Override
    public String getMethodName() {
        return "AppSnsSearch";
    }

        @Override
    public Parser getParser() {
        return new AppSnsSearchParser();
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
