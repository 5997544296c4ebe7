/*
 * Sends Android input and sensor events to a remote host over UDP, and pulls screen images from
 * that host over TCP. The public post methods wrap each event in a Message for a handler that
 * initialize() starts on its own looper thread, so every socket send runs off the caller's thread.
 * The post methods return false until that handler exists. The send methods pack fixed
 * little-endian frames and send them to HOST_ADDRESS: sensor frames go to SENSOR_PORT and all
 * others to INPUT_PORT. As a SurfaceHolder callback, it starts a ScreenThread that calls
 * doScreenShot, and the two threads share screenPause and screenExit.
 */
package com.melsator.activty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class Controller implements SurfaceHolder.Callback {
	
	/**
	 * Sensor ids written into the sensor frame; sendSensorEvent only ever writes ID_MAGNETIC_FIELD
	 * or ID_ACCELERATION.
	 */
	static final int ID_BASE = 0;
	static final int ID_MAGNETIC_FIELD = 1;
	static final int ID_ACCELERATION = 0;
	static final int ID_ORIENTATION = 2;
	static final int ID_TEMPERATURE = 3;
	
	// input event types
	public static final int TYPE_KEY = 0x10;
	/**
	 * Type words written at offset 2 of the 16-byte input frame; TOUCH_PAD_MASK is instead ORed
	 * into a touch action word.
	 */
	public static final int TYPE_REL = 0x11;
	public static final int TYPE_KEY_MOUSE = 0x12;
	public static final int TYPE_KEY_RAW = 0x13;
	public static final int TYPE_REL_WHEEL = 0x14;
	public static final int TOUCH_PAD_MASK = 0x100;
	public static final int KEY_RAW_F12 = 88;
	
	// message
	public static final int MSG_TARGET_ALIVE = 1000;
	/**
	 * Codes sent to the callback handler, never to the network handler.
	 */
	public static final int MSG_TARGET_DEAD = 1001;
	public static final int MSG_TARGET_RETRY = 1002;
	public static final int MSG_SCREEN_STOP = 1003;
	public static final int MSG_TO_PORT = 1004;
	public static final int MSG_TO_LAND = 1005;
	
	private static final String TAG = "podControl";
	/**
	 * UDP ports for sensor and input frames, and the two TCP ports tried by doScreenShot,
	 * SCREEN_PORT first.
	 */
	public static final int SENSOR_PORT = 8555;
	public static final int INPUT_PORT = 8556;
	public static final int SCREEN_PORT = 8558;
	public static final int SCREEN_PORT_OLD = 8557;
	/**
	 * Message codes for the network handler's switch in initialize(); each post method uses one.
	 */
	private static final int MSG_KEY = 1;
	private static final int MSG_KEY_NOVIB = 2;
	private static final int MSG_MS_BUTTON = 3;
	private static final int MSG_TOUCH = 4;
	private static final int MSG_TOUCH_PAD = 5;
	private static final int MSG_SENSOR = 6;
	private static final int MSG_MOUSE_REL = 7;
	private static final int MSG_MOUSE_ABS = 8;
	private static final int MSG_MOUSE_WHEEL = 9;
	private static final int MSG_KEY_RAW = 10;
	private static final int MSG_TEST = 11;
	
	// button flags
	static final int BTN_MOUSE = 0x110;
	/**
	 * BTN_MOUSE has the same value as BTN_LEFT, so sendMouseABS presses the left button.
	 */
	static final int BTN_LEFT = 0x110;
	static final int BTN_RIGHT = 0x111;
	static final int BTN_MIDDLE = 0x112;
	static final int BTN_SIDE = 0x113;
	static final int BTN_EXTRA = 0x114;

	// display FPS
	private static final boolean showFPS = false;
	private static final boolean useMatrix = false;
	
	/**
	 * Fetched from the activity on the first vibrating press and reused after that.
	 */
	private Vibrator vibrator = null;
	
	Activity activity = null;
	
	/**
	 * Target of every packet and socket; while it is null each send method returns early without
	 * sending.
	 */
	String HOST_ADDRESS = System.getProperty("melsator.rcu", "192.168.20.185");
    
    // vibrate while key pressed.
    public boolean bVibrate = true;
    
    // screen shots are served on the old port.
    public boolean bOldVersion = false;
    // screen shots are served on the new port.
    public boolean bNewVersion = false;
    
    /**
     * Unconnected UDP sockets; each send names its destination, so a changed HOST_ADDRESS applies
     * from the next packet.
     */
    private DatagramSocket  sensorSocket = null;
    private DatagramSocket  inputSocket = null;  
    
    /**
     * Assigned on the network thread once its looper is prepared; it stays null until then, and
     * every post method checks it before use.
     */
    Handler networkHandler;
    Looper networkLooper;
    
	/**
	 * Scale from view pixels to remote pixels; zero means recompute on the next touch, which
	 * happens after setPortrait or when the touch view changes.
	 */
	private float xRate = 0;
	private float yRate = 0;
	
	/**
	 * Remote coordinate space; setPortrait switches the width between 1280 and 480, while the
	 * height stays 720.
	 */
	private int remoteWidth = 1280;
	private int remoteHeight = 720;
	
	/**
	 * Previous absolute touch point, kept by sendMouseABS to turn positions into relative moves.
	 */
	private float lastX = 0;
    private float lastY = 0;
    
    /**
     * Selects the sensor axis mapping and the touch x offset; ScreenThread compares it with the
     * shape of each received image.
     */
    boolean bPortrait = false;
    
    /**
     * Created on the first surfaceCreated and never cleared; it is also the monitor ScreenThread
     * waits on while paused, and startScreenShots notifies it.
     */
    Thread screenThread =  null;
    /**
     * Starts paused, so the screen thread waits until startScreenShots; exitScreenShots sets both
     * flags to end its loop.
     */
    boolean screenPause = true;
    boolean screenExit = false;
    
    // draw FPS
	private float fps = 0;
	private int frameCount = 0;
	private long [] timestamp = null;
	private Paint mPaint = null;
	
	// set size
	Matrix matrix = null;
	int drawWidth = 0;
	int drawHeight = 0;
    
	/**
	 * View whose size sets xRate and yRate; replaced by the touch and absolute-mouse post methods.
	 */
	View touchView;
	
    /**
     * Receives target, screen-stop and orientation messages; when it is null those notifications
     * are dropped.
     */
    Handler callback;
    private Thread networkThread;
    
    public Controller(Activity a){
		activity = a;
	}
	
	public String getHOST_ADDRESS(){
		return HOST_ADDRESS;
	}
	
	/**
	 * Clearing both flags makes the next doScreenShot probe SCREEN_PORT, then SCREEN_PORT_OLD,
	 * again for the new host.
	 */
	public void setHOST_ADDRESS(String ipString){
		HOST_ADDRESS = ipString;
		
		bOldVersion = false;
		bNewVersion = false;
	}
	
	public void setCallback(Handler h){
		 callback = h;
	}
    
	/**
	 * Opens both UDP sockets, then starts the network thread, and returns false only if a socket
	 * cannot be opened. Posting right after a true result can still fail, because networkHandler
	 * is assigned later on the new thread.
	 */
	public boolean initialize(){
		boolean bSuccess = false;
    	
    	try {
        	sensorSocket = new DatagramSocket();        	
        	inputSocket = new DatagramSocket();
        } catch (Exception e){
        	return bSuccess;
        }

		// network thread with its own looper
		networkThread = new Thread(new Runnable() {
	        public void run() {
	        	// The looper must exist on this thread before the Handler is built, since a
	        	// Handler binds to the current thread's looper.
	        	Looper.prepare();
	        	
	        	// Kept so release() can quit this loop from another thread.
	        	networkLooper = Looper.myLooper();
	        		        	
	        	networkHandler = new Handler() {
		            @Override
		            public void handleMessage(Message message) {
		                KeyEvent event;
		                MotionEvent mevent;
		                switch (message.what) {
		                case Controller.MSG_KEY:
		                	event = (KeyEvent) message.obj;
		                	sendKeyEvent(event);
		                	break;
		                case Controller.MSG_KEY_NOVIB:
		                	event = (KeyEvent) message.obj;
		                	sendKeyEvent(event, false);
		                	break;
		                case Controller.MSG_MS_BUTTON:
		                	int action = message.arg1;
		                	int key = message.arg2;
		                	sendMouseButton(action, key);
		                	break;
		                case Controller.MSG_TOUCH:
		                	mevent = (MotionEvent) message.obj;
		                	sendTouchScreen(touchView, mevent);
		                	break;
		                case Controller.MSG_TOUCH_PAD:
		                	mevent = (MotionEvent) message.obj;
		                	sendTouchPad(touchView, mevent);
		                	break;
		                case Controller.MSG_SENSOR:
		                	SensorEvent sevent = (SensorEvent) message.obj;
		                	
		                	sendSensorEvent(sevent);
		                	break;
		                case Controller.MSG_MOUSE_REL:
		                	int x = message.arg1;
		                	int y = message.arg2;
		                	
		                	sendMouseREL(x, y);
		                	break;
		                case Controller.MSG_MOUSE_ABS:
		                	MotionEvent ev = (MotionEvent) message.obj;
		                	sendMouseABS(touchView, ev);
		                	break;
		                case Controller.MSG_MOUSE_WHEEL:
		                	int deltaX = message.arg1;
		                	int deltaY = message.arg2;                	
		                	sendMouseWheel(deltaX, deltaY);
		                	break;                    	
		                case Controller.MSG_KEY_RAW:
		                	int act = message.arg1;
		                	int value = message.arg2;
		                	sendRawKey(act,value);
		                	break;
		                case Controller.MSG_TEST:
		                	boolean bReachable = false;
		                	try {
		                		// Blocks the network thread for up to 3000 ms, delaying queued
		                		// input; a lookup or I/O failure leaves the result false.
		                		bReachable = InetAddress.getByName(HOST_ADDRESS).isReachable(3000);
		    				} catch (UnknownHostException e) {
		    				} catch (IOException e) {
		    				}
		                	
		                	if(callback != null)
		                		callback.sendEmptyMessage(bReachable?MSG_TARGET_ALIVE:MSG_TARGET_DEAD);
		                	break;
		                }
		            }
		        };

	        	// Runs until release() quits the looper.
	        	Looper.loop();
	        }
	    }); 
    	
		if(null != networkThread){
			networkThread.start();
			bSuccess = true;
		}
		
		return bSuccess;
	}
	
	/**
	 * Errors from close are ignored. After the looper quits, Handler.sendMessage returns false, so
	 * the post methods report failure.
	 */
	public void release(){
		try{
		if(null != sensorSocket)
			sensorSocket.close();
		if(null != inputSocket)
			inputSocket.close();
		} catch(Exception e){
			
		}
		
		if(null != networkLooper)
			networkLooper.quit();
	}
	
	/**
	 * Little-endian order, low byte first: 0x12345678 becomes 78 56 34 12.
	 */
	private static byte[] toByte(int v){
		return new byte[] {
						(byte) ((v >> 0 ) & 0xff),	
						(byte) ((v >> 8 ) & 0xff),
						(byte) ((v >> 16 ) & 0xff),
						(byte) ((v >> 24 ) & 0xff)
		};
	}

	/**
	 * Sends the IEEE 754 bit pattern, so 1.0f goes out as 00 00 80 3f.
	 */
	private static byte[] toByte(float v){
		return toByte(Float.floatToRawIntBits(v));
	}
	
	/**
	 * Eight-byte little-endian form, used for sensor timestamps.
	 */
	private static byte[] toByte(long v){
		return new byte[] {
						(byte) ((v >> 0 ) & 0xff),	
						(byte) ((v >> 8 ) & 0xff),
						(byte) ((v >> 16 ) & 0xff),
						(byte) ((v >> 24 ) & 0xff),
						(byte) ((v >> 32 ) & 0xff),
						(byte) ((v >> 40 ) & 0xff),
						(byte) ((v >> 48 ) & 0xff),
						(byte) ((v >> 56 ) & 0xff)
		};
	}   
     
	/**
	 * Resetting the rates makes the next touch recompute them against the new width.
	 */
	protected void setPortrait(boolean b){
		bPortrait = b;
		
		if(bPortrait){
			remoteWidth = 480;
		}
		else{
			remoteWidth = 1280;
		}		
		xRate = 0;
		yRate = 0;
	}
	
	final boolean sendKeyEvent(KeyEvent event){
		return sendKeyEvent(event, true);
	}
    
	/**
	 * Sends only down (0) and up (1) as a 16-byte frame: 0xee 0xff, TYPE_KEY, the key code, a
	 * flag, then 0xff 0xee. Vibration needs both the argument and the bVibrate field and fires
	 * only on down. Returns false for a null event, a null host or another action. Otherwise it
	 * returns true, even when the send threw, since exceptions are only printed.
	 */
	final boolean sendKeyEvent(KeyEvent event, boolean bVibrate){
		boolean bSuccess = false;
    	if(null == event || null == HOST_ADDRESS)
    		return bSuccess;
    	
		int key = event.getKeyCode();
		int ACTION= event.getAction();
         
        if(ACTION != 0 && 1 != ACTION)
        	return bSuccess;
        	
        Log.d(TAG, "Key=" + key + " Action=" + ACTION + " bVibrate=" + bVibrate);
        
        if(ACTION == 0 && bVibrate && this.bVibrate){
	    	// vibrate for 40ms.
        	if(null == vibrator)
        		vibrator = (Vibrator)activity.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        	if(null != vibrator){
        		vibrator.vibrate(40);
        		Log.d(TAG, "vibrating !");
        	} else {
        		Log.d(TAG, "vibrator is null!");
        	}
        }
		
		byte[] msg = new byte[16];
		
		msg[0] = (byte)0xee;
		msg[1] = (byte)0xff;
		
		int type = TYPE_KEY;   
		System.arraycopy(toByte(type), 0, msg, 2, 4);
		System.arraycopy(toByte(key), 0, msg, 6, 4);
		// Inverts the Android action: ACTION_DOWN (0) is sent as 1 and ACTION_UP (1) as 0.
		System.arraycopy(toByte(0 == ACTION ? 1 :0), 0, msg, 10, 4);
		
		msg[14] = (byte)0xff;
		msg[15] = (byte)0xee;

		try {
			synchronized(HOST_ADDRESS){			    
				inputSocket.send(new DatagramPacket(msg, msg.length, InetAddress.getByName(HOST_ADDRESS), INPUT_PORT));
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		bSuccess = true;
		return bSuccess;
	}
	
	/**
	 * Same frame as sendKeyEvent but with TYPE_KEY_MOUSE; action 0 presses and 1 releases, and
	 * vibration on press depends only on the bVibrate field.
	 */
	final boolean sendMouseButton(int action, int key){
		boolean bSuccess = false;
		if(null == HOST_ADDRESS || (action != 0 && 1 != action))
			return bSuccess;
        	
        Log.d(TAG, "Key=" + key + " Action=" + action + " bVibrate=" + bVibrate);
        
        if(action == 0 && bVibrate){
	    	// vibrate for 40ms.
        	if(null == vibrator)
        		vibrator = (Vibrator)activity.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        	if(null != vibrator){
        		vibrator.vibrate(40);
        		Log.d(TAG, "vibrating !");
        	} else {
        		Log.d(TAG, "vibrator is null!");
        	}
        }
		
		byte[] msg = new byte[16];
		
		msg[0] = (byte)0xee;
		msg[1] = (byte)0xff;
		
		int type = TYPE_KEY_MOUSE;   
		System.arraycopy(toByte(type), 0, msg, 2, 4);
		System.arraycopy(toByte(key), 0, msg, 6, 4);
		System.arraycopy(toByte(action == 0 ? 1 : 0), 0, msg, 10, 4);
		
		msg[14] = (byte)0xff;
		msg[15] = (byte)0xee;

		try {
			synchronized(HOST_ADDRESS){			    
				inputSocket.send(new DatagramPacket(msg, msg.length, InetAddress.getByName(HOST_ADDRESS), INPUT_PORT));
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		bSuccess = true;
		return bSuccess;
	}
	
	/**
	 * Packs every pointer into one frame: 2 header bytes, then 12 bytes per pointer (action, x, y
	 * as ints), then 2 trailer bytes. Two pointers give 2 + 24 + 2 = 28 bytes. Each pointer
	 * carries the whole event's action word, and in portrait x is shifted by 400 after scaling.
	 */
	final boolean sendTouchScreen(View view, MotionEvent mevent){
		boolean bSuccess = false;
    	if(null == HOST_ADDRESS)
    		return bSuccess;
		
		int count = mevent.getPointerCount();
		
		byte[] msg = new byte[2 + count * (4 + 2 * 4) + 2];
		
		msg[0] = (byte)0xee;
		msg[1] = (byte)0xff;
		
		int index = 2;
		for(int i = 0; i < count; i++){
			float x = mevent.getX(i);
			float y = mevent.getY(i);
			
			// Computed from the current view size: a 640x360 view against the 1280x720 remote
			// gives 2.0 and 2.0, so a touch at (100, 50) is sent as (200, 100).
			if(0 == xRate || 0 == yRate){
				xRate = (float)remoteWidth/(float)(view.getWidth());
				yRate = (float)remoteHeight/(float)(view.getHeight());				
			}

			// Negative y is clamped to 0 before scaling; x is not clamped.
			if(y < 0)
				y = 0;
			
			x = x * xRate;
			y = y * yRate;
			
			if(bPortrait)
				x += 400;
						
			System.arraycopy(toByte(mevent.getAction()), 0, msg, index, 4);
			index += 4;
			// The cast truncates toward zero, so 200.9 is sent as 200.
			System.arraycopy(toByte((int)x), 0, msg, index, 4);
			index += 4;
			System.arraycopy(toByte((int)y), 0, msg, index, 4);
			index += 4;
		}
		
		msg[index] = (byte)0xff;
		index++;
		msg[index] = (byte)0xee;

		try {
			synchronized(HOST_ADDRESS){			    
				inputSocket.send(new DatagramPacket(msg, msg.length, InetAddress.getByName(HOST_ADDRESS), INPUT_PORT));
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		bSuccess = true;
		return bSuccess;
	}
	
	/**
	 * Marks the event as touch pad input by ORing TOUCH_PAD_MASK into its action, which changes
	 * the passed event itself. ACTION_DOWN goes out as 0x100 and ACTION_UP as 0x101.
	 */
	final boolean sendTouchPad(View view, MotionEvent mevent){
		boolean bSuccess = false;

		mevent.setAction(mevent.getAction() | TOUCH_PAD_MASK);		
		bSuccess = sendTouchScreen(view, mevent);

		return bSuccess;
	}

	/**
	 * Builds a 28-byte frame: 0xef 0xff, a sensor id, x, y and z as float bits, the 8-byte event
	 * timestamp, then 0xff 0xfe. Only accelerometer and magnetic field events are sent; any other
	 * type builds nothing.
	 */
	final void sendSensorEvent(SensorEvent event){
		if(null == HOST_ADDRESS)
			return;
    	synchronized(this){
    	    		
    		byte[] msg = new byte[28];
    		float x = 0, y = 0, z = 0;
    		int id = event.sensor.getType();
    		boolean ok = false;
    		switch(id){
    		    case Sensor.TYPE_ACCELEROMETER:
    		    	if( bPortrait){
    					x = event.values[0];
    					y = event.values[1];
    					z = event.values[2];
    		    	} else {
    					// In landscape the axes are rotated, so device values (1, 2, 3) are sent
    					// as (-2, 1, 3).
    					x = - event.values[1];
    					y = event.values[0];
    					z = event.values[2];
    		    	}
					ok = true;
    		        break;
    		    case Sensor.TYPE_MAGNETIC_FIELD:
    		    	// The magnetic field always uses the rotated mapping, whatever bPortrait is.
    		    	x = -event.values[1];
    		    	y = event.values[0];
    		    	z = event.values[2];
    		    	ok = true;
    		    	break;
    		}
    		
    		if(ok){
    			msg[0] = (byte)0xef;
    			msg[1] = (byte)0xff;
    	        int index = 2;
    			
    			System.arraycopy(toByte(id == Sensor.TYPE_MAGNETIC_FIELD ? ID_MAGNETIC_FIELD : ID_ACCELERATION), 0, msg, index, 4);
    			index += 4;
    				
    			System.arraycopy(toByte(x), 0, msg, index, 4);
    			index += 4;
    			System.arraycopy(toByte(y), 0, msg, index, 4);
    			index += 4;
    			System.arraycopy(toByte(z), 0, msg, index, 4);
    			index += 4;
    			System.arraycopy(toByte(event.timestamp), 0, msg, index, 8);
    			index += 8;
    			msg[index++] = (byte)0xff;
    			msg[index] = (byte)0xfe;
    	
    			try {				
    				synchronized(HOST_ADDRESS){
    					sensorSocket.send(new DatagramPacket(msg, msg.length, InetAddress.getByName(HOST_ADDRESS), SENSOR_PORT));
    				}
    			} catch (UnknownHostException e) {
    				e.printStackTrace();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
    	}
	}
	
	private static void closeSocket(Socket s){
		try{
			if(null != s)
				s.close();
		} catch(IOException e){
		}
	}
	
	/**
	 * Returns a bitmap decoded from a TCP stream, or null. SCREEN_PORT is tried unless only the
	 * old port has worked, and a decoded image sets bNewVersion. If the new port is unconfirmed
	 * and gave nothing, it waits 100 ms and tries SCREEN_PORT_OLD, whose errors reach the caller
	 * after the socket is closed. Each try allows 2000 ms to connect and 3000 ms per read.
	 */
	protected Bitmap doScreenShot() throws IOException {
		Socket mSocket = null;

		Bitmap bm = null;
		if(null == HOST_ADDRESS )
			return bm;

	    // This is false only once the old port has succeeded while the new one never has.
	    if(bNewVersion || !bOldVersion){
	    	
		    try{
    			mSocket = new Socket();
    			synchronized(HOST_ADDRESS){
    				mSocket.connect(new InetSocketAddress(HOST_ADDRESS, SCREEN_PORT), 2000);
    			}

    		    mSocket.setSoTimeout(3000);
    				    			   			
    		    bm = BitmapFactory.decodeStream(mSocket.getInputStream());
    		    
    		    mSocket.close();
		    	} catch(IOException e) {
		    		// Failures on the new port are swallowed so the old port can still be tried.
		    		closeSocket(mSocket);
		    	}
    		    
		    	if(null != bm)
		    		bNewVersion = true;
	    }
		    
	    if(!bNewVersion && null == bm){
	    				
	    			try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
	    			mSocket = new Socket();
	    			try{
	       		    	synchronized(HOST_ADDRESS){
	       		    		mSocket.connect(new InetSocketAddress(HOST_ADDRESS, SCREEN_PORT_OLD), 2000);
	       		    	}			   
	       	    	
	    		    mSocket.setSoTimeout(3000);    		   
	    		    bm = BitmapFactory.decodeStream(mSocket.getInputStream());
	    		    
	    		    mSocket.close();
	    			} finally {
	    				// Runs after the explicit close too; closing an already closed Socket has
	    				// no effect.
	    				closeSocket(mSocket);
	    			}
	    		    
			    	if(null != bm)
			    		bOldVersion = true;
	    }
	

	    return bm;
	}
	
	/**
	 * TYPE_REL frame with the deltas truncated to ints; unlike the key and button senders it never
	 * vibrates.
	 */
	final boolean sendMouseREL(float dx, float dy){
		boolean bSuccess = false;
		if(null == HOST_ADDRESS)
			return bSuccess;

		byte[] msg = new byte[16];
		
		msg[0] = (byte)0xee;
		msg[1] = (byte)0xff;
		
		int type = TYPE_REL;   
		System.arraycopy(toByte(type), 0, msg, 2, 4);
		System.arraycopy(toByte((int)dx), 0, msg, 6, 4);
		System.arraycopy(toByte((int)dy), 0, msg, 10, 4);
		
		msg[14] = (byte)0xff;
		msg[15] = (byte)0xee;

		try {
			synchronized(HOST_ADDRESS){			    
				inputSocket.send(new DatagramPacket(msg, msg.length, InetAddress.getByName(HOST_ADDRESS), INPUT_PORT));
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		bSuccess = true;
		return bSuccess;
	}
	
	/**
	 * Turns absolute positions into mouse motion. DOWN presses BTN_MOUSE, records the point and
	 * returns true. MOVE sends the offset from the last point. UP releases the button and then
	 * sends the final offset. For example, down at (10, 10) then a move to (15, 12) sends a
	 * relative (5, 2). Other actions send nothing and return false.
	 */
	final boolean sendMouseABS(View view, MotionEvent ev){
		boolean bSuccess = false;
		float x = ev.getX();
        float y = ev.getY();

        if(null == HOST_ADDRESS)
        	return bSuccess;

        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	sendMouseButton(0, BTN_MOUSE);
        	lastX = x;
        	lastY = y;            	
        	bSuccess = true;
        	return bSuccess;
        case MotionEvent.ACTION_MOVE:
        	break;
        case MotionEvent.ACTION_UP:
        	sendMouseButton(1, BTN_MOUSE);
            break;
        default:
        	return bSuccess;
        }    
        float dx = x - lastX;
        float dy = y - lastY;
        
        lastX = x;
        lastY = y;
        
        bSuccess = sendMouseREL(dx, dy);
        
        return bSuccess;
	}
	
	/**
	 * Vibrates on every call while bVibrate is set, since a wheel step has no down or up phase;
	 * the deltas go out in a TYPE_REL_WHEEL frame.
	 */
	final boolean sendMouseWheel(int deltaX, int deltaY){
		boolean bSuccess = false;
		
		if(null == HOST_ADDRESS)
			return bSuccess;
	     
        if(bVibrate){
	    	// vibrate for 40ms.
        	if(null == vibrator)
        		vibrator = (Vibrator)activity.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        	if(null != vibrator){
        		vibrator.vibrate(40);
        		Log.d(TAG, "vibrating !");
        	} else {
        		Log.d(TAG, "vibrator is null!");
        	}
        }
		
		byte[] msg = new byte[16];
		
		msg[0] = (byte)0xee;
		msg[1] = (byte)0xff;
		
		int type = TYPE_REL_WHEEL;   
		System.arraycopy(toByte(type), 0, msg, 2, 4);
		System.arraycopy(toByte((int)deltaX), 0, msg, 6, 4);
		System.arraycopy(toByte((int)deltaY), 0, msg, 10, 4);
		
		msg[14] = (byte)0xff;
		msg[15] = (byte)0xee;

		try {
			synchronized(HOST_ADDRESS){			    
				inputSocket.send(new DatagramPacket(msg, msg.length, InetAddress.getByName(HOST_ADDRESS), INPUT_PORT));
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		bSuccess = true;
		return bSuccess;
	}
	
	/**
	 * Same layout and vibration rule as sendMouseButton, but with type TYPE_KEY_RAW.
	 */
	final boolean sendRawKey(int action, int key){
		boolean bSuccess = false;
		if(null == HOST_ADDRESS || (action != 0 && 1 != action))
			return bSuccess;
        	
        Log.d(TAG, "Key=" + key + " Action=" + action + " bVibrate=" + bVibrate);
        
        if(action == 0 && bVibrate){
	    	// vibrate for 40ms.
        	if(null == vibrator)
        		vibrator = (Vibrator)activity.getSystemService(android.content.Context.VIBRATOR_SERVICE);
        	if(null != vibrator){
        		vibrator.vibrate(40);
        		Log.d(TAG, "vibrating !");
        	} else {
        		Log.d(TAG, "vibrator is null!");
        	}
        }
		
		byte[] msg = new byte[16];
		
		msg[0] = (byte)0xee;
		msg[1] = (byte)0xff;
		
		int type = TYPE_KEY_RAW;   
		System.arraycopy(toByte(type), 0, msg, 2, 4);
		System.arraycopy(toByte(key), 0, msg, 6, 4);
		System.arraycopy(toByte(action == 0 ? 1 : 0), 0, msg, 10, 4);
		
		msg[14] = (byte)0xff;
		msg[15] = (byte)0xee;

		try {
			synchronized(HOST_ADDRESS){			    
				inputSocket.send(new DatagramPacket(msg, msg.length, InetAddress.getByName(HOST_ADDRESS), INPUT_PORT));
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		bSuccess = true;
		return bSuccess;
	}
	
	public boolean postKeyEvent(KeyEvent event){
		return postKeyEvent(event, true);
	}
	
	/**
	 * The event is copied before queuing, so the caller may reuse its object; the flag picks
	 * MSG_KEY or MSG_KEY_NOVIB. Returns false while the network handler is missing or when the
	 * message cannot be queued.
	 */
	public boolean postKeyEvent(KeyEvent event, boolean bVibrate){
		boolean bSuccess = false;
		
	    if(networkHandler != null){
	        Message m = Message.obtain();
	        m.what = bVibrate ? MSG_KEY : MSG_KEY_NOVIB;
	        m.obj = new KeyEvent(event);
	        
	        bSuccess = networkHandler.sendMessage(m);
	    }
		
		return bSuccess;
	}
	
	public boolean postMouseButton(int action, int key){
		boolean bSuccess = false;
		
	    if(networkHandler != null){
	        Message m = Message.obtain();
	        m.what = MSG_MS_BUTTON;
	        m.arg1 = action;
	        m.arg2  = key;
	        
	        bSuccess = networkHandler.sendMessage(m);
	    }
	
		return bSuccess;
	}
	
	/**
	 * A different view resets the scale factors so the next touch recomputes them from that view;
	 * MotionEvent.obtain gives the network thread its own copy.
	 */
	public boolean postTouchScreen(View v, MotionEvent event){
		boolean bSuccess = false;
		
	    if(networkHandler != null){
	    	if(touchView != v){
    			touchView = v;
    			yRate = xRate = 0;
	    	}
	    	
	        Message m = Message.obtain();
	        m.what = MSG_TOUCH;
	        m.obj = MotionEvent.obtain(event);
	        
	        bSuccess = networkHandler.sendMessage(m);
	    }
		
		return bSuccess;
	}
	
	public boolean postTouchPad(View v, MotionEvent event){
		boolean bSuccess = false;
		
	    if(networkHandler != null){
	    	if(touchView != v){
    			touchView = v;
    			yRate = xRate = 0;
	    	}
	    	
	        Message m = Message.obtain();
	        m.what = MSG_TOUCH_PAD;
	        m.obj = MotionEvent.obtain(event);
	        
	        bSuccess = networkHandler.sendMessage(m);
	    }
		
		return bSuccess;
	}

	/**
	 * Nothing is returned, so a post before the network thread is ready is dropped without notice.
	 */
	public void postSensorEvent(SensorEvent event){
	    if(networkHandler != null){
	        Message m = Message.obtain();
	        m.what = MSG_SENSOR;
	        m.obj = event;
	        
	        networkHandler.sendMessage(m);
	    }
	}
	
	/**
	 * Deltas are truncated to ints so they fit Message.arg1 and arg2.
	 */
	public boolean postMouseREL(float dx, float dy){
		boolean bSuccess = false;

	    if(networkHandler != null){
	        Message m = Message.obtain();
	        m.what = MSG_MOUSE_REL;
	        m.arg1 = (int)dx;
	        m.arg2 = (int)dy;

	        bSuccess = networkHandler.sendMessage(m);
	    }
				
		return bSuccess;
	}
	
	public boolean postMouseABS(View v, MotionEvent ev){
		boolean bSuccess = false;

	    if(networkHandler != null){
	    	if(touchView != v){
    			touchView = v;
    			yRate = xRate = 0;
	    	}
	    	
	        Message m = Message.obtain();
	        m.what = MSG_MOUSE_ABS;
	        m.obj = MotionEvent.obtain(ev);        
	        
	        bSuccess = networkHandler.sendMessage(m);
	    }
		
		return bSuccess;
	}  
            
	public boolean postMouseWheel(int deltaX, int deltaY){
		boolean bSuccess = false;
		
	    if(networkHandler != null){
	        Message m = Message.obtain();
	        m.what = MSG_MOUSE_WHEEL;
	        m.arg1 = deltaX;
	        m.arg2 = deltaY;        
	        
	        bSuccess = networkHandler.sendMessage(m);
	    }
		
		return bSuccess;
	}
	
	public boolean postRawKey(int action, int key){
		boolean bSuccess = false;
	    if(networkHandler != null){
	        Message m = Message.obtain();
	        m.what = MSG_KEY_RAW;
	        m.arg1 = action;
	        m.arg2 = key;

	        bSuccess = networkHandler.sendMessage(m);
	    }
		
		return bSuccess;
	}
	
	/**
	 * Answers only through callback: MSG_TARGET_RETRY at once if the network thread is not ready,
	 * otherwise MSG_TARGET_ALIVE or MSG_TARGET_DEAD once the test has run on that thread.
	 */
	public void isReachableAsync(){
		if(networkHandler != null){
	        networkHandler.sendEmptyMessage(MSG_TEST);
	        
		} else {
			if(null != callback)
				callback.sendEmptyMessage(MSG_TARGET_RETRY);
		}		
	}
	
	/**
	 * Registers for surface callbacks; the screen thread itself starts in surfaceCreated.
	 */
	public void initScreenShots(SurfaceView sv){
		if(null != sv)
			sv.getHolder().addCallback(this);
		
		screenExit = false;
	}
	
	public void exitScreenShots(){
		screenPause = true;
		screenExit = true;
	}
	
	/**
	 * Clearing screenPause before notifying means ScreenThread, on waking, sees the loop as
	 * running.
	 */
	public void startScreenShots(){
		screenPause = false;
		if(null != screenThread){
			synchronized(screenThread){
				screenThread.notify();
			}
		}
	}
	
	public void stopScreenShots(){
		screenPause = true;
	}	

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
        // Only the first surfaceCreated starts a thread, because screenThread is never cleared.
        if(screenThread == null){
        	screenThread = new Thread(new ScreenThread(this, holder));
        	screenThread.start();
        }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Pauses rather than exits, so the thread blocks until startScreenShots.
		stopScreenShots();
	}

}
