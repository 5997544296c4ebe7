/*
 * Collects and submits a hotel review. setupViews fills the header texts, requests a code table,
 * and creates a CommentHotelBean holding the order id, hotel id and a default rating code. The
 * four rating bars and two pickers then write their values into that bean. The destination picker
 * is built from the code table once onDataResult delivers it. submitIfValid checks that the
 * comment text is not empty, stores it and sends HotelCommentRequest. The comment result either
 * posts CommentSuccessEvent and closes the screen, or shows a failure toast.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.lorlezo.android.beans.CommentHotelBean;
import com.lorlezo.android.beans.GetCodeTableBean;
import com.lorlezo.android.otto.CommentSuccessEvent;
import com.lorlezo.android.parsers.GetCodeTableParser;
import com.lorlezo.android.parsers.HotelCommentParser;
import com.lorlezo.android.request.GetCodeTableRequest;
import com.lorlezo.android.request.HotelCommentRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CommentHotelActivity extends PodinnActivity
    implements android.widget.RatingBar.OnRatingBarChangeListener
{

    public CommentHotelActivity()
    {
        // ratingNames and ratingCodes are parallel arrays: dialog index i shows ratingNames[i] and
        // stores ratingCodes[i], so the default index 0 sends code "2".
        ratingNames = (new String[] {
            "\u597D\u8BC4", "\u4E2D\u8BC4", "\u5DEE\u8BC4"
        });
        ratingCodes = (new String[] {
            "2", "1", "0"
        });
        // The pattern "0" prints a star value as a whole number, so 4.0 becomes "4". Half values
        // round with DecimalFormat's default half-even mode, so 2.5 becomes "2" and 3.5 becomes
        // "4".
        starFormat = new DecimalFormat("0");
    }

    private void loadCodeTable()
    {
        showLoadingDialog();
        WebServiceUtil webserviceutil = WebServiceUtil.getInstance();
        webserviceutil.setRequest(new GetCodeTableRequest(this));
        webserviceutil.execute(new Void[] {
            null
        });
    }

    private void submitComment()
    {
        showLoadingDialog();
        WebServiceUtil webserviceutil = WebServiceUtil.getInstance();
        webserviceutil.setRequest(new HotelCommentRequest(this, commentBean));
        webserviceutil.execute(new Void[] {
            null
        });
    }

    public void onDataResult(Object obj)
    {
        // The dialog is dismissed for every result type, which covers both the code-table request
        // and the comment request.
        dismissLoadingDialog();
        if(obj instanceof HotelCommentParser)
        {
            // Success depends on the parser's string form equalling "ok" in any letter case; any
            // other text shows the failure toast and the screen stays open.
            if(obj.toString().toLowerCase().equals("ok"))
            {
                Toast.makeText(this, "\u70B9\u8BC4\u6210\u529F!", Toast.LENGTH_LONG).show();
                // The event is posted before the screen closes, so subscribers hear about the new
                // comment.
                EventBus.getDefault().post(new CommentSuccessEvent());
                finish();
            } else
            {
                Toast.makeText(this, "\u70B9\u8BC4\u5931\u8D25\u4E86!", Toast.LENGTH_LONG).show();
            }
        } else
        if(obj instanceof GetCodeTableParser)
        {
            // If this list is null, destNames stays null and the destination dialog never opens.
            codeList = ((GetCodeTableParser)obj).getCodeList();
            fillDestinations();
        }
    }

    private void fillDestinations()
    {
        if(codeList != null)
        {
            // destNames is indexed like codeList, so dialog position i maps back to
            // codeList.get(i) in showDestinationDialog.
            destNames = new String[codeList.size()];
            for(int i = 0; i < codeList.size(); i++)
            {
                // The first entry is the default selection
                if(i == 0)
                {
                    // The first code entry is written into the bean and shown, so a destination is
                    // set even if the user never opens the picker.
                    commentBean.setInDest(((GetCodeTableBean)codeList.get(i)).getCODE_VALUE());
                    destinationView.setText(((GetCodeTableBean)codeList.get(i)).getCODE_NAME());
                }
                destNames[i] = ((GetCodeTableBean)codeList.get(i)).getCODE_NAME();
            }

        }
    }

    void setupViews()
    {
        headView.setTitle("\u6211\u8981\u8BC4\u4EF7");
        hotelNameView.setText(hotelName);
        roomTypeView.setText((new StringBuilder("\u70B9\u8BC4\u623F\u578B\uFF1A")).append(roomType).toString());
        checkInTimeView.setText((new StringBuilder("\u5165\u4F4F\u65F6\u95F4\uFF1A")).append(checkInTime).toString());
        loadCodeTable();
        commentBean = new CommentHotelBean();
        commentBean.setOrderID(orderId);
        commentBean.setHotelID(hotelId);
        // The bean starts with ratingCodes[0] and its label until the user picks another rating in
        // showRatingDialog.
        commentBean.setGood(ratingCodes[0]);
        ratingLabelView.setText(ratingNames[0]);
        // All four bars share this activity as their listener, and onRatingChanged tells them
        // apart by view id.
        cleanRatingBar.setOnRatingBarChangeListener(this);
        serviceRatingBar.setOnRatingBarChangeListener(this);
        waterRatingBar.setOnRatingBarChangeListener(this);
        sleepRatingBar.setOnRatingBarChangeListener(this);
    }

    void submitIfValid()
    {
        String s = commentEdit.getText().toString();
        // When the text is empty, only a toast is shown; nothing is sent and the bean keeps its
        // earlier content.
        if(TextUtils.isEmpty(s))
        {
            Toast.makeText(this, "\u8BF7\u6DFB\u52A0\u8BC4\u8BBA\u5185\u5BB9!", Toast.LENGTH_SHORT).show();
        } else
        {
            commentBean.setContent(s);
            submitComment();
        }
    }

    void onDestinationClicked()
    {
        showDestinationDialog();
    }

    private void showDestinationDialog()
    {
        if(destNames != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog always opens with the first entry checked, whatever destination is
            // currently set.
            builder.setSingleChoiceItems(destNames, 0, new android.content.DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialoginterface, int i)
                {
                    dialoginterface.dismiss();
                    // Position i indexes codeList directly, which matches because destNames was
                    // built from the same list in the same order.
                    commentBean.setInDest(((GetCodeTableBean)codeList.get(i)).getCODE_VALUE());
                    destinationView.setText(destNames[i]);
                }
            });
            builder.show();
        }
    }

    void showRatingDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Like the destination picker, this dialog always opens with index 0 checked rather than
        // the current rating.
        builder.setSingleChoiceItems(ratingNames, 0, new android.content.DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialoginterface, int i)
            {
                dialoginterface.dismiss();
                commentBean.setGood(ratingCodes[i]);
                ratingLabelView.setText(ratingNames[i]);
            }
        });
        builder.show();
    }

    public void onRatingChanged(RatingBar ratingbar, float f, boolean flag)
    {
        switch(ratingbar.getId())
        {
        case R.id.cleanRatingBar: 
            // Each bar writes its own star field; a change from any other bar matches no case and
            // is ignored.
            commentBean.setJ_Star1(starFormat.format(f));
            return;

        case R.id.serviceRatingBar: 
            commentBean.setJ_Star2(starFormat.format(f));
            return;

        case R.id.waterRatingBar: 
            commentBean.setJ_Star3(starFormat.format(f));
            return;

        case R.id.sleepRatingBar: 
            commentBean.setJ_Star4(starFormat.format(f));
            break;
        }
    }

    private static final String className = CommentHotelActivity.class.getName();
    String orderId;
    String hotelId;
    String hotelName;
    String roomType;
    String checkInTime;
    HeadView headView;
    TextView checkInTimeView;
    TextView hotelNameView;
    TextView roomTypeView;
    TextView destinationView;
    TextView ratingLabelView;
    RatingBar cleanRatingBar;
    RatingBar serviceRatingBar;
    RatingBar waterRatingBar;
    RatingBar sleepRatingBar;
    EditText commentEdit;
    InputMethodManager inputMethodManager;
    CommentHotelBean commentBean;
    ArrayList<GetCodeTableBean> codeList;
    String ratingNames[];
    String ratingCodes[];
    String destNames[];
    DecimalFormat starFormat;

}
