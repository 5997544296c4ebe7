// Stand-in for the Getui SDK's task base (com.igexin.sdk.core.task.BaseTask): a unit of work the SDK's
// dispatcher runs, with a type, a finished mark and cancelling (called members only).
package com.igexin.sdk.core.task;

public abstract class BaseTask implements Runnable {
	protected final int priority;
	protected boolean finished;
	protected boolean cancelled;

	public BaseTask(int priority) {
		this.priority = priority;
	}

	public void run() {
		finished = false;
	}

	public abstract int getTaskType();

	public void markFinished() {
		finished = true;
	}

	protected abstract void onTimeout();

	public void cancel() {
		cancelled = true;
	}
}
