package com.melsator.activty;

import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.melsator.bean.EquimentBean;

/**
 * A dimmable light's switch: as a plain light's, and its brightness bar and sun follow it.
 */
class DimmerToggleListener extends LightToggleListener {
	final ImageView sunView;
	final SeekBar seekBar;

	DimmerToggleListener(LightActivity activity, EquimentBean item, ImageView sunView, SeekBar seekBar) {
		super(activity, item);
		this.sunView = sunView;
		this.seekBar = seekBar;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		seekBar.setEnabled(isChecked);
		sunView.setSelected(isChecked);
		super.onCheckedChanged(buttonView, isChecked);
	}
}
