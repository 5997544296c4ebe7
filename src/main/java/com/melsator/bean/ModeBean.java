/*
 * A serializable holder for one scene mode, with no logic beyond its getters and setters. Only
 * index has a set starting value; the other fields keep their Java defaults until set.
 */
package com.melsator.bean;

import java.io.Serializable;

/**
 * A scene mode. index holds the grid position of the mode that is switched on, -1 when none.
 */
public class ModeBean implements Serializable {

	private String id;
	private String name;
	private String openFilePath;
	private String closeFilePath;
	private String morePath;
	/**
	 * False unless set, so a new mode does not count as a system mode.
	 */
	private boolean system;
	/**
	 * Starts at -1 and not at 0, so a new mode means "none switched on" and is not taken for the
	 * first grid position.
	 */
	private int index = -1;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOpenFilePath() {
		return openFilePath;
	}
	public void setOpenFilePath(String openFilePath) {
		this.openFilePath = openFilePath;
	}
	public String getCloseFilePath() {
		return closeFilePath;
	}
	public void setCloseFilePath(String closeFilePath) {
		this.closeFilePath = closeFilePath;
	}
	public String getMorePath() {
		return morePath;
	}
	public void setMorePath(String morePath) {
		this.morePath = morePath;
	}
	public boolean isSystem() {
		return system;
	}
	public void setSystem(boolean system) {
		this.system = system;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
}
