/*
 * Holds one list row as strings, all of them routed through the nine-argument constructor,
 * whatever field order the source gives. The second product is filled only by setters, and
 * hasSecond alone tells readers whether it applies. Being Serializable, a row can be put in an
 * Intent extra or Bundle.
 */
package com.jaltaren.mommyraise.model;

import java.io.Serializable;

/**
 * One row of a two-column product list: a first product and, when hasSecond() is true, a second
 * one. Lists that show one product per row use only the first, with the topic fields type and
 * more.
 */
public class Product2 implements Serializable {
	/**
	 * Changing this id makes rows serialized under the old one unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private String firstId;
	private String firstTitle;
	private String firstImage;
	private String firstPrice;
	private String firstOriginalPrice;
	private String firstDetail;
	private String firstSource;
	private String firstTag;
	private String firstLikes;
	private String firstSold;

	private String secondId;
	private String secondTitle;
	private String secondImage;
	private String secondPrice;
	private String secondOriginalPrice;
	private String secondDetail;
	private String secondSource;
	private String secondTag;
	private String secondLikes;
	private String secondSold;

	/**
	 * Defaults to false, so a row from any constructor shows one product until setHasSecond(true)
	 * is called.
	 */
	private boolean hasSecond;

	private String type;
	private String more;

	/**
	 * detail is the discount, source the discount start and tag the on-sale mark.
	 */
	public Product2(String id, String title, String image, String price, String originalPrice,
			String detail, String source, String tag, String likes) {
		this.firstId = id;
		this.firstTitle = title;
		this.firstImage = image;
		this.firstPrice = price;
		this.firstOriginalPrice = originalPrice;
		this.firstDetail = detail;
		this.firstSource = source;
		this.firstTag = tag;
		this.firstLikes = likes;
	}

	/**
	 * A topic or a topic's product. time and describe are not shown by any list.
	 */
	public Product2(String id, String title, String image, String price, String originalPrice,
			String sold, String time, String type, String describe, String more, String source) {
		// source reaches firstSource while detail, tag and likes stay null; sold, type and more
		// are set afterwards because the base constructor has no slots for them, and time and
		// describe are not stored.
		this(id, title, image, price, originalPrice, null, source, null, null);
		this.firstSold = sold;
		this.type = type;
		this.more = more;
	}

	/**
	 * Arguments arrive as originalPrice, price, image and are reordered for the base constructor,
	 * so swapping them here would swap the shown prices.
	 */
	public Product2(String id, String title, String originalPrice, String price, String image) {
		this(id, title, image, price, originalPrice, null, null, null, null);
	}

	/**
	 * Here sold comes third and discount fills firstDetail: ("7", "T", "12", "img", "9.9", "19.9",
	 * "5", "3") gives firstPrice 9.9, firstOriginalPrice 19.9, firstDetail 5, firstLikes 3 and
	 * firstSold 12.
	 */
	public Product2(String id, String title, String sold, String image, String price,
			String originalPrice, String discount, String likes) {
		this(id, title, image, price, originalPrice, discount, null, null, likes);
		this.firstSold = sold;
	}

	public String getFirstId() {
		return firstId;
	}

	public String getFirstTitle() {
		return firstTitle;
	}

	public String getFirstImage() {
		return firstImage;
	}

	public String getFirstPrice() {
		return firstPrice;
	}

	public String getFirstOriginalPrice() {
		return firstOriginalPrice;
	}

	public String getFirstDetail() {
		return firstDetail;
	}

	public String getFirstSource() {
		return firstSource;
	}

	public String getFirstTag() {
		return firstTag;
	}

	public String getFirstLikes() {
		return firstLikes;
	}

	public String getSecondId() {
		return secondId;
	}

	/**
	 * The second product's fields are stored whether or not hasSecond is set; call
	 * setHasSecond(true) as well, or readers that check it ignore them.
	 */
	public void setSecondId(String secondId) {
		this.secondId = secondId;
	}

	public String getSecondTitle() {
		return secondTitle;
	}

	public void setSecondTitle(String secondTitle) {
		this.secondTitle = secondTitle;
	}

	public String getSecondImage() {
		return secondImage;
	}

	public void setSecondImage(String secondImage) {
		this.secondImage = secondImage;
	}

	public String getSecondPrice() {
		return secondPrice;
	}

	public void setSecondPrice(String secondPrice) {
		this.secondPrice = secondPrice;
	}

	public String getSecondOriginalPrice() {
		return secondOriginalPrice;
	}

	public void setSecondOriginalPrice(String secondOriginalPrice) {
		this.secondOriginalPrice = secondOriginalPrice;
	}

	public String getSecondDetail() {
		return secondDetail;
	}

	public void setSecondDetail(String secondDetail) {
		this.secondDetail = secondDetail;
	}

	public String getSecondSource() {
		return secondSource;
	}

	public void setSecondSource(String secondSource) {
		this.secondSource = secondSource;
	}

	public String getSecondTag() {
		return secondTag;
	}

	public void setSecondTag(String secondTag) {
		this.secondTag = secondTag;
	}

	public String getSecondLikes() {
		return secondLikes;
	}

	public void setSecondLikes(String secondLikes) {
		this.secondLikes = secondLikes;
	}

	public void setSecondSold(String secondSold) {
		this.secondSold = secondSold;
	}

	public boolean hasSecond() {
		return hasSecond;
	}

	public void setHasSecond(boolean hasSecond) {
		this.hasSecond = hasSecond;
	}

	public String getType() {
		return type;
	}

	/**
	 * Only the eleven-argument constructor sets type and more; rows built any other way return
	 * null here.
	 */
	public String getMore() {
		return more;
	}
}
