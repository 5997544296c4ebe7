// Stand-in for the Getui SDK's dispatcher (com.igexin.sdk.core.dispatch.TaskDispatcher): results are queued
// and process() hands each queued one that can run to its handler, in order (called members only).
package com.igexin.sdk.core.dispatch;

import java.util.ArrayDeque;
import java.util.Queue;

public class TaskDispatcher {
	private static final TaskDispatcher instance = new TaskDispatcher();
	private final Queue<Object> queue = new ArrayDeque<Object>();

	public static TaskDispatcher getInstance() {
		return instance;
	}

	public synchronized void enqueue(Object item) {
		queue.add(item);
	}

	public void process() {
		Object item;
		while ((item = poll()) != null) {
			if (item instanceof Runnable) {
				((Runnable) item).run();
			}
		}
	}

	private synchronized Object poll() {
		return queue.poll();
	}
}
