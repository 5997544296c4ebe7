/*
 * Holds a timestamp, count, name, score and int array set once by the constructor; the class
 * declares no accessors, and the array reference is stored as given.
 */
package com.melsator.ui;

public class Record {
	private long timestamp;
	private int count;
	private String name;
	private float score;
	private int[] values;

	public Record(long timestamp, int count, String name, float score,
			int[] values) {
		super();
		this.timestamp = timestamp;
		this.count = count;
		this.name = name;
		this.score = score;
		this.values = values;
	}

}
