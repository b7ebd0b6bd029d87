package com.jaltaren.mommyraise.model;

import java.util.List;

/**
 * One page of a paged product list, with its page number and the total number of pages.
 */
public class PagedResult {
	private String page;
	private String totalPage;
	private List<Product2> items;

	public PagedResult(String page, String totalPage, List<Product2> items) {
		this.page = page;
		this.totalPage = totalPage;
		this.items = items;
	}

	public String getPage() {
		return page;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public List<Product2> getItems() {
		return items;
	}
}
