/*
 * Screen for one equipment of a scene. onCreate takes the equipment from the intent extra
 * "equipment"; initView checks the period radio button, adds one check box per param code that
 * LABELS knows, checks the codes in the current scene settings, and shows a 16 to 32 degree bar
 * when the equipment has "setTemp". ExclusiveListener keeps at most one box per group checked.
 * Confirm collects the checked boxes, the temperature and the period's text, posts them with the
 * equipment id on the default EventBus, and finishes.
 */
package com.melsator.activty;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodinnActivity;
import com.melsator.api.ApiResult;
import com.melsator.bean.EquimentBean;
import com.melsator.bean.ParamBean;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sets what one equipment does in a scene: the period (全天, 白天, 晚上) and the params it
 * supports. Confirm posts an ApiResult (params label -> code, "setTemp" -> temperature) that
 * ScenceAddActivity merges, and closes.
 */
public class ScenceEditActivity extends PodinnActivity implements OnClickListener {
	/**
	 * Maps each param code this screen can show to its box label; any other code gets no box.
	 */
	private static final Map<String, String> LABELS = new LinkedHashMap<String, String>();
	static {
		LABELS.put("open", "开");
		LABELS.put("close", "关");
		LABELS.put("speedAuto", "自动");
		LABELS.put("speedHigh", "大风");
		LABELS.put("speedMiddle", "中风");
		LABELS.put("speedLow", "小风");
		LABELS.put("modeCold", "制冷");
		LABELS.put("modeHot", "制热");
		LABELS.put("modeWind", "通风");
	}

	private EquimentBean equipment;
	private RadioGroup timeGroup;
	private SeekBar tempSeekBar;
	private TextView tempText;
	/**
	 * Set when any param is "setTemp"; it decides whether the bar is shown and whether confirm
	 * sends a temperature.
	 */
	private boolean hasTemp = false;
	/**
	 * Code to box, kept in the order the boxes were added, which follows the equipment's param
	 * list; ExclusiveListener and confirm both walk it.
	 */
	private final Map<String, CheckBox> boxes = new LinkedHashMap<String, CheckBox>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.melsator_scence_edit_layout);
		// initView reads this equipment's name and lists straight away, so the extra has to be
		// present.
		equipment = (EquimentBean) getIntent().getSerializableExtra("equipment");
		initView();
	}

	private void initView() {
		((TextView) findViewById(R.id.name)).setText(equipment.getEquipmentName());
		((ImageView) findViewById(R.id.backBt)).setOnClickListener(this);
		((TextView) findViewById(R.id.confButton)).setOnClickListener(this);
		timeGroup = (RadioGroup) findViewById(R.id.timeGroup);
		tempSeekBar = (SeekBar) findViewById(R.id.tempSeekBar);
		tempText = (TextView) findViewById(R.id.tempText);
		// timeType "1" selects day, "2" night, and any other value, null included, all day.
		if ("1".equals(equipment.getTimeType())) {
			timeGroup.check(R.id.dayRb);
		} else if ("2".equals(equipment.getTimeType())) {
			timeGroup.check(R.id.nightRb);
		} else {
			timeGroup.check(R.id.allDayRb);
		}
		LinearLayout paramLayout = (LinearLayout) findViewById(R.id.paramLayout);
		if (equipment.getpList() != null) {
			for (ParamBean param : equipment.getpList()) {
				String code = param.getParamCode();
				if ("setTemp".equals(code)) {
					hasTemp = true;
				} else if (LABELS.containsKey(code) && !boxes.containsKey(code)) {
					CheckBox box = new CheckBox(this);
					box.setText(LABELS.get(code));
					box.setOnCheckedChangeListener(new ExclusiveListener(code));
					boxes.put(code, box);
					paramLayout.addView(box);
				}
			}
		}
		// The current scene settings of this equipment are shown checked.
		if (equipment.getsList() != null) {
			for (ParamBean param : equipment.getsList()) {
				if (boxes.containsKey(param.getParamCode())) {
					boxes.get(param.getParamCode()).setChecked(true);
				} else if ("setTemp".equals(param.getParamCode())) {
					try {
						// Stored in degrees, shown as progress from 0: "26" sets 10. Below 16 the
						// bar stays at 0; above 32 it is clamped when setMax(16) runs next. A
						// value that does not parse leaves the bar unchanged.
						tempSeekBar.setProgress(Integer.parseInt(param.getParamValue()) - 16);
					} catch (Exception e) {
					}
				}
			}
		}
		tempSeekBar.setMax(16);
		tempSeekBar.setVisibility(hasTemp ? View.VISIBLE : View.GONE);
		tempText.setVisibility(hasTemp ? View.VISIBLE : View.GONE);
		// Set once here because the listener is attached later and does not see the progress set
		// above.
		tempText.setText((tempSeekBar.getProgress() + 16) + "度");
		tempSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				tempText.setText((progress + 16) + "度");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	/**
	 * Open and close exclude each other, and so do the choices of one group (speed, mode).
	 */
	private class ExclusiveListener implements CompoundButton.OnCheckedChangeListener {
		private final String code;

		ExclusiveListener(String code) {
			this.code = code;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Unchecking affects no other box; only a newly checked box clears its group, and the
			// unchecks it causes return here at once.
			if (!isChecked) {
				return;
			}
			for (Map.Entry<String, CheckBox> entry : boxes.entrySet()) {
				String other = entry.getKey();
				if (!other.equals(code) && group(other).equals(group(code))) {
					entry.getValue().setChecked(false);
				}
			}
		}

		/**
		 * Codes starting with "speed" or "mode" form their own groups; open, close and any other
		 * code share "power". Checking "modeHot" clears "modeCold" and "modeWind" but leaves
		 * "speedLow".
		 */
		private String group(String paramCode) {
			if (paramCode.startsWith("speed")) {
				return "speed";
			} else if (paramCode.startsWith("mode")) {
				return "mode";
			}
			return "power";
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBt:
			finish();
			break;
		case R.id.confButton:
			HashMap<String, String> params = new HashMap<String, String>();
			for (Map.Entry<String, CheckBox> entry : boxes.entrySet()) {
				if (entry.getValue().isChecked()) {
					// The key is the box's label and the value its code, e.g. "制冷" to "modeCold";
					// every code has its own label, so no entry overwrites another.
					params.put(LABELS.get(entry.getKey()), entry.getKey());
				}
			}
			if (hasTemp) {
				// Progress goes back to degrees: progress 10 is sent as "26".
				params.put("setTemp", "" + (tempSeekBar.getProgress() + 16));
			}
			// The period goes out as the checked radio button's text, not as a timeType number.
			String timeStr = ((RadioButton) findViewById(timeGroup.getCheckedRadioButtonId())).getText().toString();
			EventBus.getDefault().post(new ApiResult(params, timeStr, equipment.getEquipmentId()));
			finish();
			break;
		default:
			break;
		}
	}
}
