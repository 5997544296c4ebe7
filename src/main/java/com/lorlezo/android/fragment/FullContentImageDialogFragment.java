/*
 * Dialog fragment that shows a full-size image from the picUrl argument, with cancel, pay and
 * choose-pay-way actions. Pay posts an OrderPayEvent on the default EventBus for the payment
 * screen to handle. showMessage opens an alert whose confirm button dismisses this dialog; the
 * string "OK" is shown as a cancellation-success message and any other text as is.
 */
package com.lorlezo.android.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import cn.melsator.android.R;

import com.lorlezo.android.otto.OrderPayEvent;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class FullContentImageDialogFragment extends DialogFragment {
    void cancel(){
        dismiss();
    }
    void payOrder(){
        EventBus.getDefault().post(new OrderPayEvent());
    }
    void onChoosePayWay(){
    }
    // Posted to the main thread by FullContentImageDialogFragment_
    void showMessage(String errorInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("温馨提示：");
        if ("OK".equals(errorInfo)){
            builder.setMessage("订单取消成功！");
        }else{
            builder.setMessage(errorInfo);
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        builder.show();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Themed dialog with no title bar; its content is the view returned from onCreateView.
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    ImageView fullImage;

    // Read from the "picUrl" fragment argument
    String picUrl;

    /**
     * Does nothing for a null or empty URL. The same drawable serves as placeholder and error
     * image, and fit() sizes the image to fullImage, so fullImage must be bound first.
     */
    void loadImage(){
        if (!TextUtils.isEmpty(picUrl)){
            Picasso.with(getActivity()).load(picUrl).fit().placeholder(R.drawable.img_big_default).error(R.drawable.img_big_default).into(fullImage);
        }
    }
}
