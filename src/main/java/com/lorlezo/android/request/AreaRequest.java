/*
 * Describes a call to the GetRegion web method for one city, with AreaParser reading the reply.
 * The method name it sends is GetRegion, not a name based on the class name.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AreaParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AreaRequest implements Request {
    private PodinnActivity activity;
    private String city;


    public AreaRequest(PodinnActivity activity,String city) {
        this.activity = activity;
        this.city = city;
    }
    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // A single entry; no dataType is added here.
        params.put("city", city);
        return params;
    }

    @Override
    public String getMethodName() {
        return "GetRegion";
    }

    @Override
    public Parser getParser() {
        return new AreaParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

    @Override
    public BaseFragment getFragment() {
        // No fragment is held, so this always returns null.
        return null;
    }
}
