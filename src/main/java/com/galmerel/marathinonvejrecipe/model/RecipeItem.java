/*
 * Mutable holder for one recipe's title, image name, description, ingredients, type id, subtitle
 * and notes, with public fields alongside getters and setters. KeyListAdapter reads only the
 * title.
 */
package com.galmerel.marathinonvejrecipe.model;

public class RecipeItem {
	public String title;
	public String imageName;
	public String description;
	public String ingredients;
	public String typeId;
	/**
	 * subtitle and notes start as "", while the other fields stay null until set.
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

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getIngredients() {
		return ingredients;
	}

	public void setIngredients(String ingredients) {
		this.ingredients = ingredients;
	}

	/**
	 * typeId, subtitle and notes have no getters here, so they can only be read through the public
	 * fields.
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
