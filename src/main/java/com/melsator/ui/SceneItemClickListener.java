/*
 * Handles taps on SceneDialog's mode grid. A mode without an id opens ScenceActivity_ with the
 * equipment and mode lists and closes the dialog. A mode with an id toggles on or off, using each
 * mode's index field to record which grid position is active (-1 for inactive). After a toggle the
 * grid is redrawn.
 */
package com.melsator.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melsator.activty.ScenceActivity_;
import com.melsator.bean.ModeBean;

import java.io.Serializable;

class SceneItemClickListener implements AdapterView.OnItemClickListener {
	final SceneDialog dialog;

	SceneItemClickListener(SceneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ModeBean model = dialog.selectedModes.get(position);
		if (model.getId() == null) {
			Intent inten = new Intent(dialog.context, ScenceActivity_.class);
			// Both lists are cast to Serializable for the intent, so their runtime list type must
			// be serializable, as ArrayList is.
			inten.putExtra("allList", (Serializable) dialog.equipments);
			inten.putExtra("mList", (Serializable) dialog.modes);
			dialog.context.startActivity(inten);
			dialog.dismiss();
		} else {
			// A mode counts as active when its stored index equals its own position: tapping it at
			// position 2 with index 2 sends "false" and resets every index to -1.
			if (position == model.getIndex()) {
				// tapping the active mode turns it off
				dialog.sendModeCommand(model.getId(), "false");
				for (ModeBean modeBean : dialog.selectedModes) {
					modeBean.setIndex(-1);
				}
			} else {
				dialog.sendModeCommand(model.getId(), "true");
				for (ModeBean modeBean : dialog.selectedModes) {
					// Compares by reference, so only the tapped object gets its position and all
					// other modes are reset to -1.
					if (model == modeBean) {
						modeBean.setIndex(position);
					} else {
						modeBean.setIndex(-1);
					}
				}
			}
			dialog.adapter.notifyDataSetChanged();
		}

	}
}
