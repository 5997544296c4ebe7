package com.lorlezo.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.kevinsawicki.wishlist.Toaster;
import com.lorlezo.android.otto.CreateSnsSuccessEvent;
import com.lorlezo.android.parsers.AppSnsCreateParser;
import com.lorlezo.android.photocrop.CropHelper;
import com.lorlezo.android.photocrop.CropParams;
import com.lorlezo.android.request.AppSnsCreateRequest;
import com.lorlezo.android.tools.BitmapTools;
import com.lorlezo.android.tools.MyLocationNew;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

/**
 * 发表动态: the text, the place it is posted from (the title, shown under the post), at most one
 * photo from the gallery or the camera, cropped by the system crop screen, and the position. type
 * is the feed the post was started from; it goes back with CreateSnsSuccessEvent so that feed
 * reloads.
 */
public class CreateSnsActivity extends PodinnActivity {

    HeadView headView;

    EditText titleEdit;

    EditText contentEdit;

    ImageView photoImage;

    MyLocationNew location;

    String type;

    private CropParams cropParams = new CropParams();

    /**
     * The cropped photo as Base64 text; null while no photo is chosen.
     */
    private String base64Img;

    void initViews() {
        headView.setTitle("发表动态");
        headView.showUploadSns();
        if (!location.hasCachedLocation()) {
            location.startLocation();
        }
        titleEdit.setText(location.getAddrStr());
    }

    void pickPhoto() {
        startActivityForResult(CropHelper.buildCropFromGalleryIntent(cropParams), CropHelper.REQUEST_CROP);
    }

    void takePhoto() {
        startActivityForResult(CropHelper.buildCaptureIntent(cropParams.uri), CropHelper.REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode != CropHelper.REQUEST_CROP && requestCode != CropHelper.REQUEST_CAMERA)
                || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CropHelper.REQUEST_CAMERA) {
            // The photo is at the params uri; crop it in place.
            startActivityForResult(CropHelper.buildCropFromUriIntent(cropParams), CropHelper.REQUEST_CROP);
        } else {
            Bitmap bitmap = CropHelper.decodeUriAsBitmap(this, cropParams.uri);
            if (bitmap != null) {
                photoImage.setImageBitmap(bitmap);
                base64Img = BitmapTools.bitmapToString(bitmap);
            }
        }
    }

    void uploadSns() {
        countEvent("CreateSnsActivity_uploadSns");
        String content = contentEdit.getText().toString().trim();
        if (content.length() == 0) {
            Toast.makeText(this, "请输入动态内容", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadingDialog();
        WebServiceUtil instance = WebServiceUtil.getInstance();
        instance.setRequest(new AppSnsCreateRequest(this, titleEdit.getText().toString().trim(), content,
                base64Img, location.getLongitude() + "," + location.getLatitude(), null));
        instance.execute((Void) null);
    }

    @Override
    public void onDataResult(Object object) {
        super.onDataResult(object);
        dismissLoadingDialog();
        if (object instanceof AppSnsCreateParser) {
            if ("OK".equals(object.toString())) {
                Toaster.showShort(this, "发表成功");
                EventBus.getDefault().post(new CreateSnsSuccessEvent(type));
                finish();
            } else {
                Toaster.showShort(this, "发表失败");
            }
        }
    }
}
