/*
 * Holds one section's title, description and order; SectionListAdapter displays only the title.
 */
package com.galmerel.marathinonvejrecipe.model;

public class SectionItem {

	String description;
	String title;
	/**
	 * order has a setter but no getter, so outside this package it cannot be read back.
	 */
	int order;

	public String getTitle() {
		return title;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
