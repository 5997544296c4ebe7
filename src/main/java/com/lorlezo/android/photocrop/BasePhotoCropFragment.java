package com.lorlezo.android.photocrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorlezo.android.fragment.BaseFragment;

/**
 * A fragment that lets the user pick a photo from the gallery or take one with the camera, has it
 * cropped by the system crop screen, and hands the result to onPhotoCropped.
 */
public abstract class BasePhotoCropFragment extends BaseFragment {

	public abstract CropParams getCropParams();

	public abstract void onPhotoCropped(Uri uri);

	public abstract void onCropCancelled();

	public abstract void onCropFailed(String message);

	public void startPickPhoto() {
		startActivityForResult(CropHelper.buildCropFromGalleryIntent(getCropParams()),
				CropHelper.REQUEST_CROP);
	}

	public void startCaptureImage() {
		startActivityForResult(CropHelper.buildCaptureIntent(getCropParams().uri),
				CropHelper.REQUEST_CAMERA);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != CropHelper.REQUEST_CROP && requestCode != CropHelper.REQUEST_CAMERA) {
			return;
		}
		if (resultCode == Activity.RESULT_CANCELED) {
			onCropCancelled();
		} else if (resultCode != Activity.RESULT_OK) {
			onCropFailed("裁剪失败");
		} else if (requestCode == CropHelper.REQUEST_CAMERA) {
			// The photo is at the params uri; crop it in place.
			startActivityForResult(CropHelper.buildCropFromUriIntent(getCropParams()),
					CropHelper.REQUEST_CROP);
		} else {
			onPhotoCropped(getCropParams().uri);
		}
	}
}
