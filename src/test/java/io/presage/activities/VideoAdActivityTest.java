/*
 * Tests the video advert screen with no ad service behind it. An advert is put into the shared
 * advert store under an id, and the screen is started with that id as an extra. The test then
 * reads the loaded page, the player view's layout and the events the advert recorded. An id that
 * the store does not hold closes the screen at once.
 */
package io.presage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import io.presage.b.e;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class VideoAdActivityTest {

	static ActivityController<VideoAdActivity> show(String id) {
		Intent intent = new Intent().putExtra("io.presage.extras.ADVERT_ID", id);
		return Robolectric.buildActivity(VideoAdActivity.class, intent).setup();
	}

	/**
	 * Arguments alternate between a key and its value. An odd count reads past the end of the
	 * array and throws.
	 */
	static Map<String, Object> map(Object... pairs) {
		Map<String, Object> m = new HashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			m.put((String) pairs[i], pairs[i + 1]);
		}
		return m;
	}

	@Test
	public void advertLoadsThePageAndPlacesTheHiddenPlayerInItsZone() {
		Map<String, Object> zone = map("size", map("width", 150.0, "height", 100.0),
				"margins", map("left", 10.0, "top", 20.0, "bottom", 30.0),
				"gravity", new ArrayList<String>(Arrays.asList("bottom", "right")));
		e advert = new e(map("webview_url", "http://localhost/ad", "show_type", "AUTO", "zone", zone),
				new HashMap<String, String>());
		// The store is one static instance, so the advert stays in it for later tests in the same
		// run.
		io.presage.b.a.a().a("ad1", advert);

		ActivityController<VideoAdActivity> screen = show("ad1");
		VideoAdActivity ad = screen.get();
		assertEquals("http://localhost/ad", shadowOf(ad.webView).getLastLoadedUrl());
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) ad.playerView.getLayoutParams();
		// At xhdpi the density is 2, so a zone of 150 by 100 with margins of 10 and 20 is expected
		// as 300 by 200 with margins of 20 and 40. The bottom margin of 30 later shows up as 60.
		assertEquals(Arrays.asList(300, 200, 20, 40, -99999, 85),
				Arrays.asList(p.width, p.height, p.leftMargin, p.topMargin, p.bottomMargin, p.gravity));
		assertEquals(Arrays.asList("loaded"), advert.events);
		WebViewClient pages = shadowOf(ad.webView).getWebViewClient();
		// Links under the advert's own page stay in the WebView. Any other link is passed on as a
		// started activity carrying that link.
		assertFalse(pages.shouldOverrideUrlLoading(ad.webView, "http://localhost/ad/next"));
		assertTrue(pages.shouldOverrideUrlLoading(ad.webView, "http://elsewhere.example/"));
		assertEquals("http://elsewhere.example/", shadowOf(ad).getNextStartedActivity().getDataString());
		assertSame(ad.playerView, VideoAdActivity.getPlayerView(ad));
		ad.a(true);
		assertEquals(60, ((FrameLayout.LayoutParams) ad.playerView.getLayoutParams()).bottomMargin);
		ad.a(false);
		assertEquals(-99999, ((FrameLayout.LayoutParams) ad.playerView.getLayoutParams()).bottomMargin);

		ad.e();
		ad.c();
		assertEquals("javascript:VideoCallback.error();", shadowOf(ad.webView).getLastLoadedUrl());
		screen.pause();
		ad.c();
		// The advert keeps its events in the order it is told them, so this list fixes that order.
		assertEquals(Arrays.asList("loaded", "shown", "youtube: ERROR PLAYING", "cancel"), advert.events);
		assertTrue(ad.isFinishing());
	}

	@Test
	public void unknownAdvertFinishesAtOnce() {
		assertTrue(show("none").get().isFinishing());
	}

	@Test
	public void directAdvertShowsThePlayerAtOnce() {
		Map<String, Object> zone = map("margins", map("bottom", 30.0));
		io.presage.b.a.a().a("ad2", new e(map("zone", zone), new HashMap<String, String>()));
		VideoAdActivity ad = show("ad2").get();
		assertEquals(60, ((FrameLayout.LayoutParams) ad.playerView.getLayoutParams()).bottomMargin);
	}
}
