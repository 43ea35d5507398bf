/*
 * Holds one child row of an expandable list: its text and an icon value, both changeable after
 * construction.
 */
package com.selvador.ang.entity;

public class ChildEntity {
	private String child;
	private int flagIcon;

	/**
	 * flagIcon stays 0 with this constructor.
	 */
	public ChildEntity(String child) {
		this.child = child;
	}

	public ChildEntity(String child, int flagIcon) {
		this.child = child;
		this.flagIcon = flagIcon;
	}

	public String getChild() {
		return child;
	}

	public int getFlagIcon() {
		return flagIcon;
	}

	public void setChild(String child) {
		this.child = child;
	}

	public void setFlagIcon(int flagIcon) {
		this.flagIcon = flagIcon;
	}
}
