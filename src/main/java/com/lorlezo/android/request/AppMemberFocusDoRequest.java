/*
 * Wraps one follow or unfollow action: the constructor keeps the target member and the action
 * type, getParams sends them to AppMemberFocusDo, and AppMemberFocusDoParser reads the answer.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppMemberFocusDoParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Request for "AppMemberFocusDo": the logged-in member follows (type "1") or unfollows (type "-1")
 * the member memId. The answer is "OK" on success.
 */
public class AppMemberFocusDoRequest implements Request {
    private BaseFragment fragment;
    private PodinnActivity activity;
    /**
     * Id of the member being followed or unfollowed, sent under the MF_FOCUS_ID key.
     */
    private String memId;
    private String type;

    public AppMemberFocusDoRequest(PodinnActivity activity, String memId, String type, BaseFragment fragment) {
        this.activity = activity;
        this.memId = memId;
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("MF_FOCUS_ID", memId);
        // type is passed through unchanged, so the caller chooses between "1" and "-1"; nothing
        // here checks the value.
        params.put("type", type);
        return params;
    }

    @Override
    public String getMethodName() {
        return "AppMemberFocusDo";
    }

    @Override
    public Parser getParser() {
        return new AppMemberFocusDoParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

    @Override
    public BaseFragment getFragment() {
        // Unlike most requests here, this one returns the fragment handed to the constructor,
        // which the constructor does not check for null.
        return fragment;
    }
}
