package com.jaltaren.mommyraise.model;

/**
 * A parenting article: its title and the address of its page.
 */
public class Question {
	private String title;
	private String url;

	public Question(String title, String url) {
		this.title = title;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
