/*
 * Order card for one merchant. bind shows the merchant name and rebuilds itemLayout with one
 * product_list_item row per order detail, each showing that detail's image, name, description and
 * unit price. The layout fields come from CarOrderListItemView_ after inflation, so bind must come
 * after that.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.squareup.picasso.Picasso;
import com.melsator.bean.OrderDetailBean;
import com.melsator.bean.OrderInfoBean;

import java.util.List;

public class CarOrderListItemView extends RelativeLayout {

    TextView merchantName, totalText;

    LinearLayout itemLayout;

    TextView cancelButton, payButton;

    private OrderInfoBean order;

    private Context context;

    /**
     * Created once from the constructor's context and reused for every detail row.
     */
    private LayoutInflater inflater;

    public CarOrderListItemView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void bind(OrderInfoBean order, int currentNum) {
        this.order = order;
        merchantName.setText(order.getMerchantName() + "");
        List<OrderDetailBean> orderDetails = order.getDetail();
        // Old rows are cleared first so that rebinding does not stack detail rows left from a
        // previous order.
        itemLayout.removeAllViews();
        for (OrderDetailBean orderDetailBean : orderDetails) {
            // Each row is inflated with no parent and added to itemLayout at the end of the loop
            // body.
            View view = inflater.inflate(R.layout.product_list_item, null);
            ImageView image = (ImageView) view.findViewById(R.id.proIcon);
            // An exception thrown while starting the image load is swallowed, so one bad entry
            // does not stop the remaining rows from being built.
            try {
                Picasso.with(context).load(orderDetailBean.getGoodsImgPath())
                    .placeholder(R.drawable.img_scenemode_moren).error(R.drawable.z_home_room_bg).into(image);
            } catch (Exception e) {
                // image loading failures are ignored
            }

            ImageView addBt = (ImageView) view.findViewById(R.id.addBt);
            // The add button of the shared product row layout is hidden in order rows.
            addBt.setVisibility(View.GONE);
            TextView desc = (TextView) view.findViewById(R.id.proName);
            desc.setText("" + orderDetailBean.getGoodsName());
            desc = (TextView) view.findViewById(R.id.content);
            desc.setText("" + orderDetailBean.getProductDesc());
            desc = (TextView) view.findViewById(R.id.price);
            desc.setText("" + orderDetailBean.getUnitPrice());
            itemLayout.addView(view);
        }

    }


}
