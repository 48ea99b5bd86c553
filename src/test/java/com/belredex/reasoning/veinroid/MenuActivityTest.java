package com.belredex.reasoning.veinroid;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void startShowsTheElevenTilesInOrder() {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		GridView grid = (GridView) menu.findViewById(R.id.grid);
		String[] headings = menu.getResources().getStringArray(R.array.Heading);
		assertEquals(11, grid.getCount());
		for (int i = 0; i < 11; i++) {
			TextView title = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_text);
			assertEquals(headings[i], title.getText().toString());
		}
	}
}
