package com.jaltaren.mommyraise.model;

import java.util.List;

/**
 * A growth stage: its link, its name and the tags of its product columns.
 */
public class ColumnGroup {
	private String url;
	private String name;
	private List<ProductTag> tags;

	public ColumnGroup(String url, String name, List<ProductTag> tags) {
		this.url = url;
		this.name = name;
		this.tags = tags;
	}

	public String getName() {
		return name;
	}

	public List<ProductTag> getTags() {
		return tags;
	}
}
