package com.galmerel.marathinonvejrecipe.model;

/**
 * Recipe data. Fields are public and also have accessors.
 */
public class RecipeItem {
	public String title;
	public String imageName;
	public String description;
	/**
	 * subtitle and notes start as "", while title, imageName and description stay null until set.
	 */
	public String subtitle = "";
	public String notes = "";

	public String getDescription() {
		return description;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImageName() {
		return imageName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImageName(String imageId) {
		this.imageName = imageId;
	}

}
