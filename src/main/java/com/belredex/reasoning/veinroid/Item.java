package com.belredex.reasoning.veinroid;

import android.graphics.Bitmap;

/**
 * One tile of the menu grid: its picture and its title.
 */
public class Item {

	private Bitmap image;
	private String title;

	public Item(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
