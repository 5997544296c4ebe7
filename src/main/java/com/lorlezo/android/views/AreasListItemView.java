/*
 * Row showing one area's text. bind writes area.getText() into cityName, which AreasListItemView_
 * must already have looked up after inflation.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.beans.AreaInterface;

public class AreasListItemView extends RelativeLayout {

    TextView cityName;

    public AreasListItemView(Context context) {
        super(context);
    }

    public void bind(AreaInterface area) {
        cityName.setText(area.getText());
    }
}
