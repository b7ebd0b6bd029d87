/*
 * Wraps the id of one product column's tag within a growth stage.
 */
package com.jaltaren.mommyraise.model;

public class ProductTag {
	private String tagId;

	public ProductTag(String tagId) {
		this.tagId = tagId;
	}

	public String getTagId() {
		return tagId;
	}
}
