/*
 * Describes creating a post through the AppSnsCreate web method. The title, content, location and
 * an image already encoded as Base64 text go into the parameter map, and AppSnsCreateParser reads
 * the reply. Unlike the search and detail requests, no dataType entry is added.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppSnsCreateParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class AppSnsCreateRequest implements Request {
    private BaseFragment fragment;
    private PodinnActivity activity;
    private String title;
    private String content;
    private String base64Img;
    private String location;

    /**
     * The constructor takes title before content but assigns them in the other order. Both are
     * plain assignments, so only the order of the arguments matters.
     */
    public AppSnsCreateRequest(PodinnActivity activity, String title, String content, String base64Img, String location, BaseFragment fragment) {
        this.activity = activity;
        this.content = content;
        this.title = title;
        this.base64Img = base64Img;
        this.location = location;
        this.fragment = fragment;
    }
    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Every key carries the SC_ prefix except base64Img.
        params.put("SC_CONTENT", content);
        params.put("SC_TITLE", title);
        // The image travels as a Base64 string inside the map. Base64 text is about a third larger
        // than the raw bytes, so the image grows the request by that much.
        params.put("base64Img", base64Img);
        params.put("SC_LOCATION", location);
        return params;
    }

    @Override
    public String getMethodName() {
        return "AppSnsCreate";
    }

        @Override
    public Parser getParser() {
        return new AppSnsCreateParser();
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
