package com.jaltaren.mommyraise.model;

/**
 * A banner or the start-up advertisement: its picture, the link it opens, its title and, for the
 * advertisement, the yyyy-MM-dd date after which it is no longer shown.
 */
public class AdData {
	private String imageUrl;
	private String linkUrl;
	private String title;
	private String endDate;

	public AdData(String imageUrl, String linkUrl, String title, String endDate) {
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;
		this.title = title;
		this.endDate = endDate;
	}

	public AdData(String imageUrl, String linkUrl, String title) {
		this(imageUrl, linkUrl, title, null);
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getEndDate() {
		return endDate;
	}
}
