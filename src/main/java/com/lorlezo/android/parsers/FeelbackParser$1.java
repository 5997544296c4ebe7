package com.lorlezo.android.parsers;

import com.google.gson.reflect.TypeToken;
import com.lorlezo.android.beans.FeelbackBean;

// Carries the generic type FeelbackBean for Gson deserialization.
class FeelbackParser$1 extends TypeToken<FeelbackBean>
{

    /**
     * Subclassing keeps the type argument at runtime, so getType can return it.
     */
    FeelbackParser$1(FeelbackParser parser)
    {
        super();
        owner = parser;
    }

    final FeelbackParser owner;
}
