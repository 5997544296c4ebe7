/*
 * Fills a hotel comment row from a HotelCommentList. bind writes the name, date, room type,
 * purpose and comment text. It shows the reply line only when a reply exists and shows
 * checkedImage only when the score type is "2".
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.beans.HotelCommentList;

public class CommentsListItemView extends LinearLayout{

	TextView cardIdText;

	TextView roomTypeText;

	ImageView checkedImage;

	TextView purposeText;

	TextView checkInTimeText;

	TextView commentText;

	TextView replyText;

	Context context;

	public CommentsListItemView(Context context) {
		super(context);
		this.context =context;
	}

	public void bind(HotelCommentList hotelCommentList){
        cardIdText.setText(hotelCommentList.getPHC_PM_NAME());
        // Keeps only the first ten characters, so a value that starts with a yyyy-MM-dd day shows
        // just that day; a shorter string throws StringIndexOutOfBoundsException.
        String comment_time = hotelCommentList.getPHC_DATE().substring(0, 10);
       		checkInTimeText.setText("评价时间："+comment_time);   		

       	roomTypeText.setText(hotelCommentList.getPHC_ROOM_TYPE_NAME());
       	purposeText.setText(hotelCommentList.getPH_IN_DEC_NAME());
        commentText.setText(hotelCommentList.getPHC_COMMENT());
        
        String reply = hotelCommentList.getPHC_REPLAYS();
        // An empty or null reply hides the reply line completely instead of leaving a blank row.
        if(TextUtils.isEmpty(reply))
        	ViewUtils.setGone(replyText, true);
        else{
        	ViewUtils.setGone(replyText, false);
        	// Html.fromHtml renders the bracketed prefix in orange ahead of the reply text.
        	replyText.setText(Html.fromHtml("<font color='#ff4800'>[店长回复]</font>"+reply));
        	Log.e("dev",reply);
        }
        if(hotelCommentList.getPHC_FEN_TYPE().equals("2"))
        	ViewUtils.setGone(checkedImage,false);
        else
        	ViewUtils.setGone(checkedImage,true);
	}
	
}
