package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppSnsSupportParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Request for "AppSnsSupport" on the post snsId. type "0" asks whether the logged-in member has
 * liked it (answer "OK" if so), "1" likes it and "-1" takes the like back (answer "OK" on
 * success).
 */
public class AppSnsSupportRequest implements Request {
    private BaseFragment fragment;
    private PodinnActivity activity;
    private String snsId;
    private String type;

    public AppSnsSupportRequest(PodinnActivity activity, String snsId, String type, BaseFragment fragment) {
        this.activity = activity;
        this.snsId = snsId;
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("SC_ID", snsId);
        params.put("type", type);
        return params;
    }

    @Override
    public String getMethodName() {
        return "AppSnsSupport";
    }

    @Override
    public Parser getParser() {
        return new AppSnsSupportParser();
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
