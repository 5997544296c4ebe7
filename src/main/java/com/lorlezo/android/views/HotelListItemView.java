/*
 * Row view for one hotel in search results. It shows the name, foreign and wifi flags, a price or
 * an alternative layout, five stars from the good-review share, a percentage score, the distance
 * from the current location and up to three tag pictures. Numbers arrive as strings and are parsed
 * with Integer.parseInt and Double.parseDouble, so a non-numeric value throws
 * NumberFormatException. The view fields and location are supplied by a subclass and must be set
 * before bindData.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.HotelTagsCustomLinkBean;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.utils.BaiduMapUtils;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class HotelListItemView extends RelativeLayout {

    LinearLayout starLayout;

    TextView score;

    TextView distance;

    TextView price;

    Context context;


    /**
     * Formats the score with one decimal, e.g. 85 as "85.0".
     */
    DecimalFormat scoreFormat;
    TextView name;

    View priceLayout;

    View priceDivider;

    ImageView tagImage1;

    ImageView tagImage2;

    ImageView tagImage3;

    /**
     * Source of the current longitude and latitude used for the distance.
     */
    MyLocationNew location;

    View foreignFlag;

    View wifiFlag;


    View tagLayout;

    public HotelListItemView(Context context) {
        super(context);
        this.context = context;
        scoreFormat = new DecimalFormat("#0.0");
    }

    public void bindData(SearchHotelsByMapListBean hotel) {
        name.setText(hotel.getPH_NAME());
        // The foreign flag shows only for exactly 1; the wifi flag shows for any value above 0.
        if (Integer.parseInt(hotel.getPH_IS_FOREIGN()) == 1) {
            ViewUtils.setGone(foreignFlag, false);
        } else {
            ViewUtils.setGone(foreignFlag, true);

        }
        if (Integer.parseInt(hotel.getPH_IS_WIFI()) > 0) {
            ViewUtils.setGone(wifiFlag, false);
        } else {
            ViewUtils.setGone(wifiFlag, true);
        }
        // A price above 0 shows the price and its divider and hides priceLayout. Otherwise price
        // and divider become invisible, keeping their space, and priceLayout is shown.
        if (Integer.parseInt(hotel.getPH_ORDER_PRICE()) > 0) {
            ViewUtils.setInvisible(price, false);
            ViewUtils.setInvisible(priceDivider, false);
            ViewUtils.setGone(priceLayout, true);
            price.setText(hotel.getPH_ORDER_PRICE());
        } else {
            ViewUtils.setInvisible(price, true);
            ViewUtils.setInvisible(priceDivider, true);
            ViewUtils.setGone(priceLayout, false);
        }
        float good_pl = (float) Integer.parseInt(hotel.getPH_GOOD_PL_COUNT());

        float fen = (float) Integer.parseInt(hotel.getPH_FEN_COUNT());

        // star count (0-5) from the share of good reviews
        double de = 0.05 + good_pl / fen;
        // Adding 0.05 before multiplying by 5 and truncating adds a quarter star. Example: 17 good
        // of 20 gives 0.85 + 0.05 = 0.9, times 5 is 4.5, truncated to 4. With fen 0 and good 0 the
        // float ratio is NaN, which casts to 0. A positive count over 0 is infinite and casts to
        // Integer.MAX_VALUE.
        int intDe = (int) (de * 5);
        // In cases 0 to 5 the number of hotel_star_g images equals intDe and the rest are
        // hotel_star, five in all. Values outside 0 to 5 reach default and leave the stars from
        // any earlier bind unchanged.
        switch (intDe) {
            case 0:
                starLayout.removeAllViews();

                for (int k = 0; k < 5; k++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(R.drawable.hotel_star);
                    starLayout.addView(imageView);
                }
                break;
            case 1:
                starLayout.removeAllViews();

                for (int k = 0; k < 4; k++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(R.drawable.hotel_star);
                    starLayout.addView(imageView);
                }
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.hotel_star_g);
                starLayout.addView(imageView);
                break;
            case 2:
                starLayout.removeAllViews();

                for (int k = 0; k < 3; k++) {
                    ImageView imageView3 = new ImageView(context);
                    imageView3.setImageResource(R.drawable.hotel_star);
                    starLayout.addView(imageView3);
                }
                ImageView imageView1 = new ImageView(context);
                imageView1.setImageResource(R.drawable.hotel_star_g);
                starLayout.addView(imageView1);
                ImageView imageView2 = new ImageView(context);
                imageView2.setImageResource(R.drawable.hotel_star_g);
                starLayout.addView(imageView2);
                break;
            case 3:
                starLayout.removeAllViews();

                for (int k = 0; k < 3; k++) {
                    ImageView imageView4 = new ImageView(context);
                    imageView4.setImageResource(R.drawable.hotel_star_g);
                    starLayout.addView(imageView4);
                }
                ImageView imageView5 = new ImageView(context);
                imageView5.setImageResource(R.drawable.hotel_star);
                starLayout.addView(imageView5);
                ImageView imageView6 = new ImageView(context);
                imageView6.setImageResource(R.drawable.hotel_star);
                starLayout.addView(imageView6);
                break;
            case 4:
                starLayout.removeAllViews();

                for (int k = 0; k < 4; k++) {
                    ImageView imageView7 = new ImageView(context);
                    imageView7.setImageResource(R.drawable.hotel_star_g);
                    starLayout.addView(imageView7);
                }
                ImageView imageView8 = new ImageView(context);
                imageView8.setImageResource(R.drawable.hotel_star);
                starLayout.addView(imageView8);
                break;
            case 5:
                starLayout.removeAllViews();

                for (int k = 0; k < 5; k++) {
                    ImageView imageView7 = new ImageView(context);
                    imageView7.setImageResource(R.drawable.hotel_star_g);
                    starLayout.addView(imageView7);
                }
                break;
            default:
                break;
        }


        // A zero review count shows "100%" without dividing. Otherwise the ratio is scaled to a
        // percent, e.g. 17/20 shows "85.0%".
        if (fen == 0) {
            score.setText("100%");
        } else {
            float result = Float.parseFloat("" + (good_pl / fen));
            score.setText(scoreFormat.format(result * 100) + "%");
        }
        // PD_BAIDU_MAP is read as "longitude,latitude"; a value without a comma throws
        // ArrayIndexOutOfBoundsException at the second index.
        String map = hotel.getPD_BAIDU_MAP();
        String longi = map.split(",")[0];
        String lati = map.split(",")[1];
        double longitude = Double.parseDouble(longi);
        double latitude = Double.parseDouble(lati);

        // Measured from the current location to the hotel, in whatever unit
        // BaiduMapUtils.getDistance returns.
        double dis = BaiduMapUtils.getDistance(location.getLongitude(), location.getLatitude(), longitude, latitude);

        // Rounded half-up to one decimal, e.g. 3.26 becomes 3.3, and shown without a unit.
        BigDecimal bd = new BigDecimal(dis);
        dis = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        distance.setText("" + dis + "");


        // As with room tags, an empty list hides the tag area. Otherwise the images are reset to
        // hidden and each of the first three entries with a non-empty URL is shown, and later
        // entries are ignored.
        ArrayList<HotelTagsCustomLinkBean> list = hotel.getHotelTags();
        int len = list.size();
        if (len == 0) {
            ViewUtils.setGone(tagLayout, true);
        } else {
            ViewUtils.setGone(tagLayout, false);
            ViewUtils.setGone(tagImage1, true);
            ViewUtils.setGone(tagImage2, true);
            ViewUtils.setGone(tagImage3, true);

            for (int i=0;i<len;i++){
                String url = list.get(i).getCustomPic();


                if (i==0){
                    if (!url.equals("")){
                        ViewUtils.setGone(tagImage1, false);
                        Picasso.with(context).load(url).placeholder(R.drawable.pic_details_list).error(R.drawable.pic_details_list).into(tagImage1);
                    }
                }else if(i==1){
                    if (!url.equals("")){
                        ViewUtils.setGone(tagImage2, false);
                        Picasso.with(context).load(url).placeholder(R.drawable.pic_details_list).error(R.drawable.pic_details_list).into(tagImage2);

                    }
                }else if(i==2){
                    if (!url.equals("")){
                        ViewUtils.setGone(tagImage3, false);
                        Picasso.with(context).load(url).placeholder(R.drawable.pic_details_list).error(R.drawable.pic_details_list).into(tagImage3);
                    }
                }
            }


        }


    }

}
