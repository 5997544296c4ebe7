/*
 * Cart row for one product. bind shows the product name, quantity and line total. The plus and
 * minus handlers change the quantity shown, recompute the total, and post a Record carrying +1 or
 * -1 to the default EventBus.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsator.bean.ProductBean;
import com.melsator.ui.Record;

import de.greenrobot.event.EventBus;

public class CarListItemView extends RelativeLayout {

    TextView proName, numText, price;

    ImageView duceButton;

    private ProductBean product;

    private Context context;

    public CarListItemView(Context context) {
        super(context);
        this.context = context;
    }

    void increase() {
        // The quantity is read back from numText, so it must hold an integer string; otherwise
        // parseInt throws NumberFormatException.
        String numTextS = numText.getText().toString();
        int currentNum = Integer.parseInt(numTextS);
        currentNum++;
        numText.setText("" + currentNum);


        // Line total is quantity times unit price, e.g. 3 × 12 shows ¥36.
        price.setText("¥" + currentNum * product.getProductPrice());
        EventBus.getDefault().post(new Record(product.getId(), 1, product.getProductName(), product.getProductPrice(), null));
    }

    void decrease() {
        String numTextS = numText.getText().toString();
        int currentNum = Integer.parseInt(numTextS);
        // Steps down only while the quantity is at least 1, so it stops at 0 and no -1 Record is
        // posted from 0.
        if (currentNum >= 1) {
            currentNum--;
            numText.setText("" + currentNum);

            price.setText("¥" + currentNum * product.getProductPrice());
            EventBus.getDefault().post(new Record(product.getId(), -1, product.getProductName(), product.getProductPrice(), null));
        }
    }

    public void bind(ProductBean product, int currentNum) {
        this.product = product;
        proName.setText(product.getProductName() + "");
        numText.setText(product.getCount() + "");

        price.setText("¥" + product.getCount() * product.getProductPrice());
    }

}
