/*
 * Checks the menu screen under Robolectric. Its eleven tiles follow the Heading string array, and
 * its rate, share and more buttons start view and chooser intents. Back opens an exit dialog whose
 * three buttons keep the menu, open the more-apps link, or finish it. With activity checking on,
 * the tests also show how the menu falls back when no app can take an intent.
 */
package com.belredex.reasoning.veinroid;

import static com.belredex.reasoning.veinroid.QuestionsActivityTest.back;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.idle;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * JUnit makes a new instance for each test, so each test starts with a freshly set-up menu.
	 */
	MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);

	@Test
	public void startShowsTheElevenTilesInOrder() {
		GridView grid = (GridView) menu.findViewById(R.id.grid);
		String[] headings = menu.getResources().getStringArray(R.array.Heading);
		assertEquals(11, grid.getCount());
		for (int i = 0; i < 11; i++) {
			// Each tile view comes straight from the adapter, so titles are read even for tiles
			// the grid has not laid out.
			TextView title = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_text);
			assertEquals(headings[i], title.getText().toString());
		}
	}

	@Test
	public void rateShareAndMoreOpenTheirLinks() {
		tap(menu, R.id.rate_us);
		Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.belredex.reasoning.veinroid", rate.getDataString());

		tap(menu, R.id.share);
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sharpen your IQ"));

		tap(menu, R.id.more);
		assertEquals(Veinroid_Dev_Console.more_apps, shadowOf(menu).getNextStartedActivity().getDataString());

		// With no store app, rating goes to the store's web page; with no app for a link, a toast.
		shadowOf(menu.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.belredex.reasoning.veinroid"));
		ResolveInfo browser = new ResolveInfo();
		browser.isDefault = true;
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = browser.activityInfo.name = "browser";
		// Only the store's web page gets a resolving activity. Once checkActivities(true) makes
		// unresolved starts fail, the store-app intent and the more-apps intent find no app.
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
		tap(menu, R.id.rate_us);
		assertEquals(web.getDataString(), shadowOf(menu).getNextStartedActivity().getDataString());
		tap(menu, R.id.more);
		assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
		// Neutral also opens the more-apps link, which fails the same way, so two toasts have
		// shown in all.
		exit(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	/** Presses Back and answers the exit dialog with the given button. */
	AlertDialog exit(int button) {
		back(menu);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Reasoning Quiz", shadowOf(d).getTitle());
		assertEquals("Reasoning Quiz", menu.getTitle());
		assertEquals("Do you want to exit?", shadowOf(d).getMessage());
		assertEquals(R.drawable.icon200, shadowOf(d).getIconId());
		// Pressing the button and then idling lets the dialog close, and lets any intent or finish
		// it posts take effect, before the caller checks.
		d.getButton(button).performClick();
		idle(0);
		return d;
	}

	@Test
	public void backAsksBeforeExiting() {
		// Negative only closes the dialog. Neutral opens the more-apps link and keeps the menu,
		// and only positive finishes it.
		assertFalse(exit(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(menu.isFinishing());
		exit(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Veinroid_Dev_Console.more_apps, shadowOf(menu).getNextStartedActivity().getDataString());
		assertFalse(menu.isFinishing());
		exit(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}
}
