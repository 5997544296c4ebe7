/*
 * Sends one card value to the UnionFen service. UnionFenParser reads the reply, and no fragment is
 * attached.
 */
package com.lorlezo.android.request;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;
import com.lorlezo.android.parsers.UnionFenParser;
import com.lorlezo.android.webservice.Parser;
import com.lorlezo.android.webservice.Request;

import java.util.HashMap;

public class UnionFenRequest implements Request {

	private PodinnActivity activity ;
	private String card ;
	public UnionFenRequest(PodinnActivity activity ,String card) {
		this.activity = activity ;
		this.card = card ;
	}
	
	@Override
	public HashMap<String, String> getParams() {
		// The map is built fresh on each call with the single key card. The card string is passed
		// through as given, null included, with no check of its form.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("card", card);
		return params;
	}

	@Override
	public String getMethodName() {
		return "UnionFen";
	}

	@Override
	public Parser getParser() {
		return new UnionFenParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity ;
	}

	@Override
	public BaseFragment getFragment() {
		return null;
	}

}
