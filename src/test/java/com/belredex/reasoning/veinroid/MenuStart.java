package com.belredex.reasoning.veinroid;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, with Robolectric as the host, and prints what the menu
 * shows. Not a test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuStart {

	@Test
	public void start() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		GridView grid = (GridView) menu.findViewById(R.id.grid);
		System.out.println("== " + menu.getTitle() + " ==");
		for (int i = 0; i < grid.getCount(); i++) {
			TextView title = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_text);
			System.out.println((i + 1) + ". " + title.getText());
		}
	}
}
