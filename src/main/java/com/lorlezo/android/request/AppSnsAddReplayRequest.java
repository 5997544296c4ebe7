/*
 * Wraps a reply to a post: the constructor keeps the post id and the reply text, getParams maps
 * them to SC_ID and SR_REPLAY for AppSnsAddReplay, and AppSnsAddReplayParser reads the answer.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.AppSnsAddReplayParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

/**
 * Request for "AppSnsAddReplay": the logged-in member replies to the post snsId with text. The
 * answer is "OK" on success.
 */
public class AppSnsAddReplayRequest implements Request {
    private BaseFragment fragment;
    private PodinnActivity activity;
    private String snsId;
    /**
     * The reply body is sent exactly as given; no trimming or length check is done here.
     */
    private String text;

    public AppSnsAddReplayRequest(PodinnActivity activity, String snsId, String text, BaseFragment fragment) {
        this.activity = activity;
        this.snsId = snsId;
        this.text = text;
        this.fragment = fragment;
    }

    @Override
    public HashMap<String, String> getParams() {
        // The map is built fresh on each call from the stored fields, so both keys are always
        // present, holding null if the constructor was given null.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("SC_ID", snsId);
        params.put("SR_REPLAY", text);
        return params;
    }

    @Override
    public String getMethodName() {
        return "AppSnsAddReplay";
    }

    @Override
    public Parser getParser() {
        return new AppSnsAddReplayParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

    @Override
    public BaseFragment getFragment() {
        // Returns the fragment handed to the constructor, unchanged.
        return fragment;
    }
}
