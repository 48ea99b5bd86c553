/*
 * Drives the bookmark screen under Robolectric from the menu. Each test resets the shared question
 * counters, stores bookmarks straight through DataBaseHandler, taps the menu's bookmark button and
 * starts the activity the menu asked for. The tests cover stepping through bookmarks in the order
 * they were stored, the answer marks, the hand-off to the solution screen and removing bookmarks
 * from the screen. They also check that leaving and reopening starts again at the first bookmark.
 */
package com.belredex.reasoning.veinroid;

import static com.belredex.reasoning.veinroid.QuestionsActivityTest.back;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.idle;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.mark;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.start;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.tap;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

	/**
	 * Text of Number Series question 2 and of Direction Sense Test question 3, the two questions
	 * that bookmarks() stores.
	 */
	static final String FIRST = "3, 9, 27, 81, ?";
	static final String SECOND = "Ram walks 4 km east and then 3 km north. How far is he from his starting point?";

	MenuActivity menu;
	DataBaseHandler db;

	@Before
	public void reset() {
		// The static counters of both question screens outlive an activity, so they are put back
		// to question one before the menu starts.
		new QuestionsActivityTest().reset();
		menu = Robolectric.setupActivity(MenuActivity.class);
		db = new DataBaseHandler(menu);
	}

	/** Bookmarks Number Series question 2, then Direction Sense Test question 3, and opens them. */
	BookmarkActivity bookmarks() {
		// Arguments are the question number, then the category position counted from one, so (2,
		// 1) is the second question of the first tile and (3, 4) the third question of the fourth
		// tile.
		db.InsertBookMarks(2, 1);
		db.InsertBookMarks(3, 4);
		tap(menu, R.id.bookmark);
		return start(BookmarkActivity.class, menu);
	}

	@Test
	public void menuOpensBookmarksAndStepsThroughThemInOrder() {
		tap(menu, R.id.bookmark);
		// With nothing stored, the menu only toasts and starts no activity.
		assertEquals("No BookMark", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());

		BookmarkActivity b = bookmarks();
		assertEquals("1/2", text(b, R.id.ques_no));
		assertEquals(FIRST, text(b, R.id.Question));
		tap(b, R.id.Next);
		assertEquals("2/2", text(b, R.id.ques_no));
		assertEquals(SECOND, text(b, R.id.Question));
		assertFalse(b.findViewById(R.id.Next).isEnabled());
		// Option one is wrong here: it turns red at once, and the right option, two, turns green
		// only after the delay.
		tap(b, R.id.option_1);
		assertEquals(R.drawable.ic_btn_red, mark(b, R.id.option1));
		idle(500);
		assertEquals(R.drawable.ic_btn_green, mark(b, R.id.option2));
		assertFalse(b.findViewById(R.id.option_3).isClickable());

		tap(b, R.id.Previous);
		assertEquals("1/2", text(b, R.id.ques_no));
		assertEquals(FIRST, text(b, R.id.Question));
		assertTrue(b.findViewById(R.id.Next).isEnabled());
		assertEquals(0, mark(b, R.id.option1));
		tap(b, R.id.Previous);
		assertEquals("This is a First Question", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void solutionOpensForTheBookmarkedQuestion() {
		BookmarkActivity b = bookmarks();
		tap(b, R.id.Next);
		tap(b, R.id.solution);
		SolutionActivity s = start(SolutionActivity.class, b);
		assertEquals(SECOND, text(s, R.id.Question));
		// catePos carries the stored category position, 4 for the Direction Sense bookmark.
		assertEquals(4, s.getIntent().getIntExtra("catePos", 0));
	}

	@Test
	public void bookmarkButtonRemovesTheShownBookmark() {
		BookmarkActivity b = bookmarks();
		tap(b, R.id.bookmark);
		assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
		assertFalse(b.findViewById(R.id.bookmark).isEnabled());
		// Removing the first bookmark leaves only the Direction Sense one, whose topic reads back
		// as "4".
		assertEquals(1, db.getCount(12));
		assertEquals("4", db.getBookMarkQue(1).get(0).getTopic());

		tap(b, R.id.Next);
		assertEquals(SECOND, text(b, R.id.Question));
		tap(b, R.id.bookmark);
		assertEquals(0, db.getCount(12));
		tap(b, R.id.home);
		tap(menu, R.id.bookmark);
		assertEquals("No BookMark", ShadowToast.getTextOfLatestToast());

		// A bookmark removed earlier leaves a gap in the ids; each bookmark still shows once.
		db.InsertBookMarks(2, 1);
		// Between the two kept bookmarks, one for category 8 is stored and then removed with
		// deleteRecord(8, 1), which takes the topic first. The screen must still count 2 and show
		// the Direction Sense question second.
		db.InsertBookMarks(1, 8);
		db.InsertBookMarks(3, 4);
		db.deleteRecord(8, 1);
		tap(menu, R.id.bookmark);
		b = start(BookmarkActivity.class, menu);
		tap(b, R.id.Next);
		assertEquals("2/2", text(b, R.id.ques_no));
		assertEquals(SECOND, text(b, R.id.Question));
	}

	@Test
	public void homeAndBackCloseAndReopeningStartsAtTheFirstBookmark() {
		BookmarkActivity b = bookmarks();
		tap(b, R.id.Next);
		tap(b, R.id.home);
		assertTrue(b.isFinishing());

		// Reopening after Home at 2/2 must show 1/2, so the screen may not keep its position from
		// the last visit.
		tap(menu, R.id.bookmark);
		b = start(BookmarkActivity.class, menu);
		assertEquals("1/2", text(b, R.id.ques_no));
		assertEquals(FIRST, text(b, R.id.Question));
		tap(b, R.id.Next);
		back(b);
		assertTrue(b.isFinishing());

		tap(menu, R.id.bookmark);
		b = start(BookmarkActivity.class, menu);
		assertEquals("1/2", text(b, R.id.ques_no));
		assertEquals(FIRST, text(b, R.id.Question));
	}
}
