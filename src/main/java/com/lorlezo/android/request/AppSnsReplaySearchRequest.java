/*
 * Describes one page of replies to a post through the AppSnsReplaySearch web method. The post ID
 * goes under SC_ID and the caller supplies the page index, while the page size is fixed.
 * AppSnsReplaySearchParser reads the reply.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppSnsReplaySearchParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AppSnsReplaySearchRequest implements Request {
    /**
     * Always 15; the caller can only choose which page to fetch.
     */
    private String pageSize = "15";
    private BaseFragment fragment;
    private PodinnActivity activity;
    private String pageIndex;
    private String snsId;


    /**
     * Both string arguments are positional: pageIndex comes first, then snsId.
     */
    public AppSnsReplaySearchRequest(PodinnActivity activity,String pageIndex,String snsId,BaseFragment fragment) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.snsId = snsId;
        this.fragment = fragment;
    }
    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // snsId is sent as SC_ID, the same prefix AppSnsCreateRequest uses for its post fields.
        params.put("SC_ID", snsId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("dataType", "json");
        return params;
    }

    @Override
    public String getMethodName() {
        return "AppSnsReplaySearch";
    }

        @Override
    public Parser getParser() {
        return new AppSnsReplaySearchParser();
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
