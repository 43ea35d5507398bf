package com.selvador.ang.entity;

import java.util.ArrayList;

/**
 * Group data for a plain grouped list: header text, footer text and the child rows.
 */
public class GroupEntity {

	private String header, footer;
	private ArrayList<ChildEntity> children;

	/**
	 * children is stored as given, not copied, so later changes to that list show in the group.
	 */
	public GroupEntity(String header, String footer, ArrayList<ChildEntity> children) {
		this.header = header;
		this.footer = footer;
		this.children = children;
	}

	public ArrayList<ChildEntity> getChildren() {
		return children;
	}

	public String getFooter() {
		return footer;
	}

	public String getHeader() {
		return header;
	}
}
