/*
 * Describes a lookup of one post through the AppSnsDetail web method. The post ID is sent under
 * the key id together with dataType json, and AppSnsDetailParser reads the reply. The activity and
 * the fragment are kept and returned unchanged.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppSnsDetailParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AppSnsDetailRequest implements Request {
    private BaseFragment fragment;
    private PodinnActivity activity;
    private String snsId;


    public AppSnsDetailRequest(PodinnActivity activity, String snsId, BaseFragment fragment) {
        this.activity = activity;
        this.snsId = snsId;
        this.fragment = fragment;
    }
    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The field is called snsId, but the map key is just id.
        params.put("id", snsId);
        params.put("dataType", "json");
        return params;
    }

    @Override
    public String getMethodName() {
        return "AppSnsDetail";
    }

        @Override
    public Parser getParser() {
        return new AppSnsDetailParser();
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
