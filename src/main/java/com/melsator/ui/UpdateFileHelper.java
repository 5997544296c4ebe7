/*
 * Prepares a file named path + ".apk" in a "deviceUpdateApplication" folder on external storage
 * and records the result in static fields. For example, path "app" gives
 * ".../deviceUpdateApplication/app.apk". mounted ends true only when storage is mounted and the
 * file already exists or was created. updateDir and apkFile keep the new File values even when
 * creation fails.
 */
package com.melsator.ui;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class UpdateFileHelper {

	public static boolean mounted = false;
	public static File updateDir = null;

	public static File apkFile = null;

	public static void prepareApkFile(String path) {
		String state = Environment.getExternalStorageState();  
        if (Environment.MEDIA_MOUNTED.equals(state)) {  
        	mounted = true; 
        	updateDir = new File(Environment.getExternalStorageDirectory()
    				+ "/deviceUpdateApplication/");
    		apkFile = new File(updateDir + "/"+ path + ".apk");
    		if (!updateDir.exists()) {
    			// The folder is created first so that createNewFile has a parent directory.
    			updateDir.mkdirs();
    		}
    		if (!apkFile.exists()) {
    			try {
    				apkFile.createNewFile();
    			} catch (IOException e) {
    				e.printStackTrace();
    				// A failed file creation is reported through mounted as if storage were
    				// unavailable.
    				mounted = false;
    			}
    		}
        } else {  
        	mounted = false;
        }  
		
	}
}
