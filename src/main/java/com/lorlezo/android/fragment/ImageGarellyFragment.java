package com.lorlezo.android.fragment;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One page of ImageGarellyActivity: the picture at imageUrl.
 */
public class ImageGarellyFragment extends BaseFragment {

	ImageView garellyImage;

	// Read from the "imageUrl" fragment argument
	String imageUrl;

	void loadImage() {
		Picasso.with(getActivity()).load(imageUrl).into(garellyImage);
	}
}
