/*
 * Sends URL-encoded form POSTs over plain HTTP through three static methods that differ only in
 * how the target URL is built. postToHost uses the unit host held by the PodControl singleton, or
 * a system-property host if none is set, followed by "/app/" and the method name. postToPath uses
 * the system-property host plus a caller-given path, and openDoor uses a separate door-host
 * property with a fixed path. Each one encodes the map with encodeParams, writes it as the request
 * body, reads the reply as UTF-8 text only on status 200, and disconnects in finally. Each returns
 * null for a null or empty map; on a non-200 status or an exception it returns whatever text had
 * been read, usually "".
 */
package com.melsator.http;

import com.melsator.activty.PodControl;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpHelper {
	
	public static String postToHost(String methed,Map<String,String> params){
		// Returning null here lets callers tell "nothing to send" apart from a failed request,
		// which yields a string instead.
		if(params == null || params.size() == 0){
			return null;
		}
		HttpURLConnection conn = null;
		StringBuffer response = new StringBuffer();
		 try {
			// A unit host set on the PodControl singleton takes priority over the system property
			// and its default.
			String url =  PodControl.getInstance().HOST_UNIT_IP==null ? System.getProperty("melsator.backend", "smart.backend.example:8081") : PodControl.getInstance().HOST_UNIT_IP;
			url = "http://"+url+"/app/" + methed;
			
			URL remoteUrl = new URL(url);
			// The body is encoded before the connection opens so that Content-Length can carry the
			// exact UTF-8 byte count rather than the character count.
			byte[] datas = encodeParams(params).getBytes("UTF-8");
			conn = (HttpURLConnection) remoteUrl.openConnection();
			// 设置连接超时
			conn.setConnectTimeout(30 * 1000);
			// 设置读取数据超时
			conn.setReadTimeout(30 * 1000);
			// 打开写回数据功能
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			// 设置请求方式
			conn.setRequestMethod("POST");
			// 设置请求头
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Length",
					String.valueOf(datas.length));

			// 以上编辑了Post请求数据
			DataOutputStream outputStream = new DataOutputStream(
					conn.getOutputStream());
			outputStream.write(datas);
			outputStream.flush();
			outputStream.close();
			// Only status 200 is read; any other code, including other 2xx codes, leaves the
			// response empty.
			if (conn.getResponseCode() == 200) {
				// 获取返回结果
				InputStream inputStream = conn.getInputStream();
				InputStreamReader isr = new InputStreamReader(inputStream,
						"UTF-8");
				char[] temp = new char[1024];
				int i;
				// Reads 1024 characters at a time and appends only the i characters actually
				// filled; read returns -1 at end of stream, which ends the loop.
				while ((i = isr.read(temp)) > 0) {
					response.append(temp, 0, i);
				}
				isr.close();
				inputStream.close();
			}

		} catch (Exception e) {
			// The exception is only printed, so the caller receives the characters gathered before
			// the failure, which is "" unless reading had started.
			e.printStackTrace();
		}finally {
			if(conn != null){
				// Runs on success and on failure, so the connection is released even when writing
				// or reading throws.
				conn.disconnect();
			}
		}
			
		return response.toString();
	}
	
	
	// posts to the fixed server; the third argument is not used
	public static String postToPath(String path,Map<String,String> params,String defaultHost){
		if(params == null || params.size() == 0){
			return null;
		}
		HttpURLConnection conn = null;
		StringBuffer response = new StringBuffer();
		 try {
			String url = System.getProperty("melsator.backend", "smart.backend.example:8081");
			url = "http://"+url + path;
			
			URL remoteUrl = new URL(url);
			byte[] datas = encodeParams(params).getBytes("UTF-8");
			conn = (HttpURLConnection) remoteUrl.openConnection();
			// 设置连接超时
			conn.setConnectTimeout(30 * 1000);
			// 设置读取数据超时
			conn.setReadTimeout(30 * 1000);
			// 打开写回数据功能
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			// 设置请求方式
			conn.setRequestMethod("POST");
			// 设置请求头
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Length",
					String.valueOf(datas.length));

			// 以上编辑了Post请求数据
			DataOutputStream outputStream = new DataOutputStream(
					conn.getOutputStream());
			outputStream.write(datas);
			outputStream.flush();
			outputStream.close();
			if (conn.getResponseCode() == 200) {
				// 获取返回结果
				InputStream inputStream = conn.getInputStream();
				InputStreamReader isr = new InputStreamReader(inputStream,
						"UTF-8");
				char[] temp = new char[1024];
				int i;
				while ((i = isr.read(temp)) > 0) {
					response.append(temp, 0, i);
				}
				isr.close();
				inputStream.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(conn != null){
				conn.disconnect();
			}
		}
			
		return response.toString();
	}
	
	public static String openDoor(Map<String,String> params){
		if(params == null || params.size() == 0){
			return null;
		}
		HttpURLConnection conn = null;
		StringBuffer response = new StringBuffer();
		 try {
			// The door service's host comes from its own system property, separate from the
			// backend host used by the other two methods.
			String url = System.getProperty("melsator.door", "door.lock.example:18080");
			url = "http://"+url + "/openDoor/door";
			
			URL remoteUrl = new URL(url);
			byte[] datas = encodeParams(params).getBytes("UTF-8");
			conn = (HttpURLConnection) remoteUrl.openConnection();
			// 设置连接超时
			conn.setConnectTimeout(30 * 1000);
			// 设置读取数据超时
			conn.setReadTimeout(30 * 1000);
			// 打开写回数据功能
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			// 设置请求方式
			conn.setRequestMethod("POST");
			// 设置请求头
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			conn.setRequestProperty("Content-Length",
					String.valueOf(datas.length));

			// 以上编辑了Post请求数据
			DataOutputStream outputStream = new DataOutputStream(
					conn.getOutputStream());
			outputStream.write(datas);
			outputStream.flush();
			outputStream.close();
			if (conn.getResponseCode() == 200) {
				// 获取返回结果
				InputStream inputStream = conn.getInputStream();
				InputStreamReader isr = new InputStreamReader(inputStream,
						"UTF-8");
				char[] temp = new char[1024];
				int i;
				while ((i = isr.read(temp)) > 0) {
					response.append(temp, 0, i);
				}
				isr.close();
				inputStream.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(conn != null){
				conn.disconnect();
			}
		}
			
		return response.toString();
	}
	
	/**
	 * Builds "key=value" pairs joined by "&" in the map's iteration order; only values pass
	 * through URLEncoder, keys are appended as they are, so {a="1 2"} becomes "a=1+2".
	 */
	private static String encodeParams(Map<String,String> params) throws UnsupportedEncodingException{
		StringBuilder sBuilder = new StringBuilder();
		Map<String,String> temp = params == null ? new HashMap<String,String>() : params;
		for (Map.Entry<String,String> entry : temp.entrySet()) {
			sBuilder.append(entry.getKey() +"="+ URLEncoder.encode(entry.getValue(),"UTF-8")+"&");
		}
		// Removes the trailing "&" left by the last pair; an empty map produces "" and skips this
		// step.
		if(sBuilder.length()>0){
			sBuilder.deleteCharAt(sBuilder.length()-1);
		}
		
		return sBuilder.toString();
	}
}
