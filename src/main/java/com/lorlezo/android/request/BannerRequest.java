/*
 * Describes a GetMobileAd web call whose ad type, city and source can be changed with setters
 * after construction. getParams reads the fields when it is called, so the setters must run before
 * the parameters are taken. BannerParser reads the reply.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.BannerParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class BannerRequest implements Request {
    private BaseFragment fragment;
    private PodinnActivity activity;
    /**
     * Stays "32" if setAdType is never called.
     */
    private String adType = "32";


    /**
     * city and from default to empty strings, so their keys are present in the map even when never
     * set.
     */
    private String city = "";

    private String from = "";
    public BannerRequest(PodinnActivity activity, BaseFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
    public void setAdType(String adType) {
        this.adType = adType;
    }
    public void setCity(String city) {
        this.city = city;
    }
    @Override
    public HashMap<String, String> getParams() {
        // Built fresh from the current field values on each call. A setter called afterwards
        // changes only the maps built later.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("adType", adType);
        params.put("dataType", "json");
        params.put("city", city);
        params.put("from", from);
        return params;
    }

    public void setFrom(String from) {
        this.from = from;
    }
    @Override
    public String getMethodName() {
        return "GetMobileAd";
    }

        @Override
    public Parser getParser() {
        return new BannerParser();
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
