/*
 * Deserializes a JSON array into a list of GlobalParamsBean with Gson, taking the element type
 * from the GetGlobalParamsParser$1 token.
 */
package com.lorlezo.android.parsers;

import com.google.gson.Gson;
import com.lorlezo.android.beans.GlobalParamsBean;
import com.lorlezo.android.webservice.Parser;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GetGlobalParamsParser extends Parser
{

    public GetGlobalParamsParser()
    {
    }

    public Object parse(String content)
    {
        Gson gson = new Gson();
        Type type = (new GetGlobalParamsParser$1(this)).getType();
        // The cast only restores the static type that the Type overload of fromJson cannot infer.
        globalParams = (ArrayList<GlobalParamsBean>)gson.fromJson(content, type);
        return this;
    }

    public ArrayList<GlobalParamsBean> getGlobalParamsBeans()
    {
        return globalParams;
    }
    private ArrayList<GlobalParamsBean> globalParams;
}
