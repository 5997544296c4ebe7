/*
 * Joins recognised words from a JSON reply: for each entry of "ws", it takes the first element of
 * that entry's "cw" array and appends its "w" string.
 * {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} gives "abc".
 */
package com.melsator.ui;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WordParser {
	public static String parseWords(String json){
		StringBuffer sb = new StringBuffer();
		try {
			JSONTokener jsonTokener = new JSONTokener(json);
			JSONObject object = new JSONObject(jsonTokener);
			JSONArray arr = object.getJSONArray("ws");
			for(int i = 0;i<arr.length();i++){
				JSONObject object2 = arr.getJSONObject(i);
				JSONArray arr2 = object2.getJSONArray("cw");
					// Only the first candidate in "cw" is used, and any further candidates are
					// ignored.
					JSONObject object3 = arr2.getJSONObject(0);
					String word = object3.getString("w");
					sb.append(word);
				
			}
		    
		    return sb.toString();
		} catch (Exception e) {
			// On a parse error the method prints the trace and returns the words joined so far.
			e.printStackTrace();
		}
		
		return sb.toString();
	}
}
