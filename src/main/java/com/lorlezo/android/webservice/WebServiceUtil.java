/*
 * Sends SOAP calls to a web service and hands the parsed reply to the UI. callService makes one
 * synchronous call and returns the reply as text. invoke repeats that call up to three times,
 * logging in again whenever the reply is the no-permission marker, and then runs the request's
 * parser. As an AsyncTask, a fresh instance takes a Request, runs invoke in the background and
 * delivers the result to the request's activity and fragment. Every call passes through one static
 * cookie jar.
 */
package com.lorlezo.android.webservice;

import android.os.AsyncTask;

import com.lorlezo.android.fragment.BaseFragment;
import com.melsator.activty.PodControl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class WebServiceUtil extends AsyncTask<Void, Void, Object> {
	private Request request;
	private static WebServiceUtil instance;
	private static String serviceUrl = System.getProperty("hotel.service.url", "http://www.hotel-service.example/wapService.asmx");

	private WebServiceUtil() {

	}

	public static WebServiceUtil getInstance() {
		instance = new WebServiceUtil();
		return instance;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	/**
	 * <pre>
	 * 同步调用Web Service
	 * </pre>
	 * 
	 * @param methodName 调用的WS的方法名
	 * 
	 * @param params 调用WS所传递的参数
	 * 
	 * @return String 方法的执行结果
	 * @throws XmlPullParserException
	 * @throws IOException
	 * */
	public static String callService(String methodName, HashMap<String, String> params) throws IOException,
																						XmlPullParserException {
		String namespace = "http://tempuri.org/";
		SoapObject soapObject = new SoapObject(namespace, methodName);
		if (params != null) {
			Iterator iterator = params.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				soapObject.addProperty((String) entry.getKey(), entry.getValue());
			}
		}

		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// Sets the envelope up for a .NET-style service.
		soapEnvelope.dotNet = true;
		soapEnvelope.setOutputSoapObject(soapObject);
		NewAndroidHttpTransport httpTransportSE = new NewAndroidHttpTransport(serviceUrl);
		// The jar returned by this call replaces the shared one, so the next call passes it on.
		PodControl.cookieJar = httpTransportSE.callWithCookies(namespace + methodName, soapEnvelope, PodControl.cookieJar);
		Object result = soapEnvelope.getResponse();
		// Throws ClassCastException if the reply is not a primitive value.
		SoapPrimitive resultsRequestSOAP = (SoapPrimitive) result;
		return resultsRequestSOAP.toString();
	}

	public static Object invoke(Request request) throws IOException, XmlPullParserException {
		String result = "";
		// Example: if the first reply is "ex_无权限", isSuccess logs in and the loop calls again.
		// After three such replies the last one still reaches the parser, which returns it
		// unchanged because it starts with "ex".
		for (int invokeCount = 0; invokeCount < 3; invokeCount++) {
			result = callService(request.getMethodName(), request.getParams());
			if (isSuccess(result)) {
				break;
			}
		}
		return request.getParser().parseSafely(result);
	}

	private static boolean isSuccess(String result) throws IOException, XmlPullParserException {
		if (result.equalsIgnoreCase("ex_无权限")) {
			WebServiceLogin.login();
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		Object object = null;
		try {
			object = invoke(request);
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		} catch (NullPointerException e1){
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			request.getActivity().checkData(result);
			BaseFragment f = request.getFragment();
			if (f != null) {
				f.handleResult(result);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
