/*
 * Holds one group of an expandable list: header, footer and description text, an icon value, an
 * expanded flag and the child rows. It only stores the values it is given.
 */
package com.selvador.ang.entity;

import java.util.ArrayList;

public class ExpandableGroupEntity {

	private String header, footer, desc;
	private int groupIcon;
	/**
	 * Stored and returned by reference, so changes made through getChildren reach this group
	 * directly.
	 */
	private ArrayList<ChildEntity> children;
	private boolean isExpand;

	/**
	 * The parameter order differs from the field order: isExpand comes third, ahead of desc and
	 * groupIcon.
	 */
	public ExpandableGroupEntity(String header, String footer, boolean isExpand, String desc, int groupIcon,
			ArrayList<ChildEntity> children) {
		this.header = header;
		this.footer = footer;
		this.isExpand = isExpand;
		this.children = children;
		this.desc = desc;
		this.groupIcon = groupIcon;
	}

	public ArrayList<ChildEntity> getChildren() {
		return children;
	}

	public String getDesc() {
		return desc;
	}

	public String getFooter() {
		return footer;
	}

	public int getGroupIcon() {
		return groupIcon;
	}

	public String getHeader() {
		return header;
	}

	public boolean isExpand() {
		return isExpand;
	}

	public void setChildren(ArrayList<ChildEntity> children) {
		this.children = children;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public void setGroupIcon(int groupIcon) {
		this.groupIcon = groupIcon;
	}

	public void setHeader(String header) {
		this.header = header;
	}
}
