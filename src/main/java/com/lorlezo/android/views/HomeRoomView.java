/*
 * Shows one hotel card on the home screen from a SearchHotelsByMapListBean: the name, price and
 * address as text, and the hotel picture loaded by Picasso.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.squareup.picasso.Picasso;

public class HomeRoomView extends LinearLayout {

	FragmentActivity activity;
	TextView nameText;
	TextView priceText;
	TextView addressText;
	ImageView imageIcon;

	public HomeRoomView(Context context) {
		super(context);
		this.activity = (FragmentActivity) context;
	}

	public HomeRoomView(Context context, AttributeSet attr) {
		super(context, attr);
		this.activity = (FragmentActivity) context;
	}

	public void bind(SearchHotelsByMapListBean bean) {
		nameText.setText(bean.getPH_NAME());
		// Concatenating with "" passes the price to setText as text, whatever type the getter
		// returns.
		priceText.setText(bean.getPrice()+"");
		addressText.setText(bean.getPH_ADDRESS());
		try {
			// Picasso shows img_scenemode_moren while loading and z_home_room_bg if the load
			// fails. Any exception thrown while starting the load is swallowed, and the image is
			// left as it was.
			Picasso.with(activity).load(bean.getPH_PIC_PATH())
					.placeholder(R.drawable.img_scenemode_moren).error(R.drawable.z_home_room_bg)
					.into(imageIcon);
		} catch (Exception e) {

		}

	}
}
