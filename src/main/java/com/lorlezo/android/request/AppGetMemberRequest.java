/*
 * Describes a call to the AppGetMember web method for one member ID. It asks for JSON and parses
 * the reply with AppGetMemberParser, and it returns both the activity and the fragment it was
 * given as owners.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppGetMemberParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AppGetMemberRequest implements Request {
    private BaseFragment fragment;
    private PodinnActivity activity;
    private String memId;


    /**
     * Arguments are stored as given, and none of them is checked for null.
     */
    public AppGetMemberRequest(PodinnActivity activity, String memId, BaseFragment fragment) {
        this.activity = activity;
        this.memId = memId;
        this.fragment = fragment;
    }
    @Override
    public HashMap<String, String> getParams() {
        // Holds two entries: memId from the constructor and a fixed dataType of json. A null memId
        // is kept as a null value.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memId", memId);
        params.put("dataType", "json");
        return params;
    }

    @Override
    public String getMethodName() {
        return "AppGetMember";
    }

        @Override
    public Parser getParser() {
        return new AppGetMemberParser();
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
