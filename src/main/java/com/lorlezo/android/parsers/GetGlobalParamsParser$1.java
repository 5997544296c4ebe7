/*
 * Its getType() call, made in GetGlobalParamsParser.parse, yields the full parameterized list
 * type, because the subclass records the type argument that erasure would otherwise drop.
 */
package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.GlobalParamsBean;

import java.util.ArrayList;

// Carries the generic type ArrayList<GlobalParamsBean> for Gson deserialization.
class GetGlobalParamsParser$1 extends TypeToken<ArrayList<GlobalParamsBean>>
{

    GetGlobalParamsParser$1(GetGlobalParamsParser parser)
    {
        super();
        owner = parser;
    }

    final GetGlobalParamsParser owner;
}
