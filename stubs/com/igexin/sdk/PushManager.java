// Stand-in for Getui's com.igexin.sdk.PushManager: no push cloud is reached; initialize gives this device a
// client id, as a registration with the push service would, and starts the service; stopService stops it.
// A receipt (sendFeedbackMessage) is taken only while the service runs; the ones taken are kept in order.
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
	private static final PushManager instance = new PushManager();
	private String clientId;
	private boolean running;
	private final List<String> feedback = new ArrayList<String>();

	public static PushManager getInstance() {
		return instance;
	}

	public synchronized void initialize(Context context) {
		if (clientId == null) {
			clientId = UUID.randomUUID().toString().replace("-", "");
		}
		running = true;
	}

	/** Stops the service; the client id stays for the next initialize. */
	public synchronized void stopService(Context context) {
		running = false;
	}

	public String getClientid(Context context) {
		return clientId;
	}

	/** A receipt for a message (task id, message id, action id): taken, and true, only while the service runs. */
	public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		if (!running) {
			return false;
		}
		feedback.add(taskid + "/" + messageid + "/" + actionid);
		return true;
	}

	/** Whether the service runs (what a phone's push settings would show). */
	public synchronized boolean isPushTurnedOn(Context context) {
		return running;
	}

	/** The receipts taken, as "taskid/messageid/actionid", oldest first. */
	public synchronized List<String> feedback() {
		return new ArrayList<String>(feedback);
	}
}
