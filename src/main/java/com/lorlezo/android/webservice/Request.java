/*
 * Describes one call for WebServiceUtil: the method name, the parameters, the reply parser, and
 * the activity and fragment that receive the result.
 */
package com.lorlezo.android.webservice;

import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.fragment.BaseFragment;

import java.util.HashMap;

public interface Request {
	public String getMethodName();

	public HashMap<String,String> getParams();
	
	public Parser getParser();
	
	public PodinnActivity getActivity();
	
	public BaseFragment getFragment();
}
