/*
 * Runs the screen loop: it paints a background image, then fetches screenshots through
 * Controller.doScreenShot and draws each one scaled to the surface. While paused it waits on
 * controller.screenThread until startScreenShots wakes it. After three failed fetches it reports
 * MSG_SCREEN_STOP and pauses. If an image's shape disagrees with bPortrait and a callback is set,
 * it posts an orientation message and ends.
 */
package com.melsator.activty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

import cn.melsator.android.R;

import java.io.IOException;

class ScreenThread implements Runnable{
	final Controller controller;
	
	private SurfaceHolder holder = null;
	
	public ScreenThread(Controller c, SurfaceHolder h) {
		controller = c;
		
		holder = h;
	}

	@Override
	public void run() {
		Canvas c = null;
		
		//draw a bmp in the back.
		Bitmap bg = BitmapFactory.decodeResource(controller.activity.getResources(),
                R.drawable.air_wheel_icon);
		try{
			c = holder.lockCanvas();
			
			c.drawBitmap(bg, null, holder.getSurfaceFrame(), null);
		} catch(Exception e){
		} finally{
			if(c != null)
				holder.unlockCanvasAndPost(c);
		}
		
		long t;
    	int reTry;
    	Bitmap bm;
		while(!controller.screenExit){
			if(controller.screenPause){
		        try {
					synchronized(controller.screenThread){
						// Re-checking inside the lock avoids waiting after startScreenShots has
						// already cleared the flag.
						if(controller.screenPause)
							controller.screenThread.wait();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
		        
		        continue;
			}
			
	        t = System.currentTimeMillis();
	        reTry = 3;
	        bm = null; 
				
	        // up to three attempts
	        do{	      
	        	try{
					bm = controller.doScreenShot();
	        	} catch(IOException e){
	        	}
				if(null != bm)
					break;
				
	            try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	            
	            if(controller.screenPause || controller.screenExit)
	            	break;
			}
			while(--reTry > 0);
	        
	        t = System.currentTimeMillis() - t;
				
			if(null != bm){
				//draw to canvas directly
				
				if ((bm.getWidth() < bm.getHeight()) != controller.bPortrait) {
					// Reached when, for example, a taller-than-wide image arrives in landscape;
					// without a callback the image is drawn anyway.
					if(controller.callback != null){
						if(controller.bPortrait)
							controller.callback.sendEmptyMessage(Controller.MSG_TO_LAND);
						else
							controller.callback.sendEmptyMessage(Controller.MSG_TO_PORT);
					
						return;
					}
				}

				if(!controller.screenPause && !controller.screenExit){
					try{
					    c = holder.lockCanvas();
					    
						if(null != c){
							c.drawBitmap(bm, null, holder.getSurfaceFrame(), null);
						}
					} catch (Exception e){
						Log.e("podControl", "Canvus Exception:", e);
					} finally{
						if(null != c){
							holder.unlockCanvasAndPost(c);
						}
					}
				}

				// Frees each frame's pixels right after drawing, since every cycle decodes a new
				// bitmap.
				bm.recycle();
			} else if(null != controller.callback){
				controller.callback.sendEmptyMessage(Controller.MSG_SCREEN_STOP);
				controller.screenPause = true;
			}
		}
        
	}

}
