package com.jaltaren.mommyraise.model;

/**
 * A category tab or a stored search term. selected is 1 for the selected tab, 0 otherwise.
 */
public class Category {
	private String name;
	private String vid;
	private String img;
	private int selected;
	private int imageId;
	private int selectedImageId;

	public Category(String name, String vid, String img) {
		this.name = name;
		this.vid = vid;
		this.img = img;
	}

	public Category(String name, String vid) {
		this(name, vid, null);
	}

	public Category(String name, int selected) {
		this.name = name;
		this.selected = selected;
	}

	/**
	 * A category shown as a picture, with another picture while it is selected.
	 */
	public Category(int imageId, int selectedImageId) {
		this.imageId = imageId;
		this.selectedImageId = selectedImageId;
	}

	public String getName() {
		return name;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}

	public int getImageId() {
		return imageId;
	}

	public int getSelectedImageId() {
		return selectedImageId;
	}
}
