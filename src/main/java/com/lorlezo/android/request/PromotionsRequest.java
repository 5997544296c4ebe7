/*
 * Describes one call to the FavourableSearchList service for the Request interface. It supplies
 * the parameter map, the method name, a new PromotionsParser, and the activity and fragment given
 * at construction. Only the type varies from call to call; the paging is fixed.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.PromotionsParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class PromotionsRequest implements Request {

    private   PodinnActivity activity ;
    private   BaseFragment fragment;
    private   String  type ;

    public PromotionsRequest(PodinnActivity  activity ,String type , BaseFragment fragment ) {
        this.activity = activity ;
        this.fragment = fragment ;
        this.type = type ;
    }

    @Override
    public HashMap<String, String> getParams() {
        // A new map is built on each call. It always asks for page 1 with 50 rows, and type goes
        // in as passed, null included, since HashMap accepts null values.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "1");
        params.put("pageSize", "50");
        params.put("type", type );
        return params ;
    }

    @Override
    public String getMethodName() {
        return "FavourableSearchList";
    }

    @Override
    public Parser getParser() {
        return new PromotionsParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity ;
    }

    @Override
    public BaseFragment getFragment() {
        return fragment ;
    }
}
