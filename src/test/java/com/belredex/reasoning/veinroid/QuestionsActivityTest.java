/*
 * Holds the Robolectric helpers that the other screen tests import, and tests the question screen.
 * The tests cover opening a category from its menu tile, marking right and wrong answers, stepping
 * and jumping between questions, bookmarking, surviving a database upgrade, and closing. The
 * helpers start each screen from the intent the previous one asked for, tap views, and then run
 * the main looper, so a test reads state only after the posted work has run.
 */
package com.belredex.reasoning.veinroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

	@Before
	public void reset() {
		// These fields are static and so outlive any one activity. Every test class calls this
		// first, so no question number, answer or bookmark position carries over from an earlier
		// test.
		QuestionsActivity.que_no = 1;
		QuestionsActivity.getAnswer = "";
		BookmarkActivity.que_no = 1;
		BookmarkActivity.getsetID = 1;
		BookmarkActivity.getAnswer = "";
	}

	/** Taps the menu tile and starts the question screen it asks for. */
	static QuestionsActivity open(int tile) {
		MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
		((GridView) menu.findViewById(R.id.grid)).performItemClick(null, tile, tile);
		// The tile is clicked with its index as both position and id (0 is Number Series, 2 is
		// Blood Relations), and the question screen it started is returned.
		return start(QuestionsActivity.class, menu);
	}

	/** Starts the activity that the given one asked for. */
	static <T extends Activity> T start(Class<T> type, Activity from) {
		// getNextStartedActivity hands out each queued intent once, so each start consumes the
		// intent of one tap. setup runs create, start and resume.
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	static void tap(Activity a, int id) {
		// checkedPerformClick fails the test if the view is not shown or not enabled, and idle(0)
		// runs the work the click posted for now.
		shadowOf((android.view.View) a.findViewById(id)).checkedPerformClick();
		idle(0);
	}

	static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0);
	}

	static void idle(int ms) {
		// The main looper's clock moves forward by ms and every task due by then runs, so
		// idle(500) lets a delayed answer mark appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The drawable resource behind a letter button, 0 when it has none. */
	static int mark(Activity a, int id) {
		Drawable d = a.findViewById(id).getBackground();
		return d == null ? 0 : shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void tileOpensItsCategoryAtTheFirstQuestion() {
		QuestionsActivity q = open(2);
		assertEquals("Blood Relations", text(q, R.id.txt_heading));
		assertEquals("1/3", text(q, R.id.ques_no));
		assertTrue(text(q, R.id.Question).startsWith("Pointing to a man, Rina said"));
		assertEquals("Son Brother Nephew Cousin", text(q, R.id.option_1) + " " + text(q, R.id.option_2)
				+ " " + text(q, R.id.option_3) + " " + text(q, R.id.option_4));
	}

	@Test
	public void rightAnswerTurnsGreenWrongOneRedThenTheRightGreen() {
		QuestionsActivity q = open(0);
		// Option two is the right answer to Number Series question 1: green shows within 100 ms
		// and the options lock.
		tap(q, R.id.option_2);
		idle(100);
		assertEquals(R.drawable.ic_btn_green, mark(q, R.id.option2));
		assertFalse(q.findViewById(R.id.option_1).isClickable());

		tap(q, R.id.Next);
		assertEquals(0, mark(q, R.id.option2));
		assertTrue(q.findViewById(R.id.option_1).isClickable());
		// A wrong pick turns red at once but leaves the options clickable until the 500 ms wait
		// shows the right option green and locks them.
		tap(q, R.id.option_3);
		assertEquals(R.drawable.ic_btn_red, mark(q, R.id.option3));
		assertTrue(q.findViewById(R.id.option_1).isClickable());
		idle(500);
		assertEquals(R.drawable.ic_btn_green, mark(q, R.id.option1));
		assertFalse(q.findViewById(R.id.option_4).isClickable());
	}

	@Test
	public void nextAndPreviousStepThroughTheCategory() {
		QuestionsActivity q = open(0);
		tap(q, R.id.Next);
		assertEquals("2/3", text(q, R.id.ques_no));
		assertEquals("3, 9, 27, 81, ?", text(q, R.id.Question));
		tap(q, R.id.Next);
		assertEquals("3/3", text(q, R.id.ques_no));
		assertFalse(q.findViewById(R.id.Next).isEnabled());
		// A rotation builds the screen anew at the same question.
		QuestionsActivity turned = Robolectric.buildActivity(QuestionsActivity.class, q.getIntent()).setup().get();
		assertFalse(turned.findViewById(R.id.Next).isEnabled());

		tap(q, R.id.Previous);
		assertEquals("2/3", text(q, R.id.ques_no));
		assertEquals("3, 9, 27, 81, ?", text(q, R.id.Question));
		assertTrue(q.findViewById(R.id.Next).isEnabled());
		tap(q, R.id.Previous);
		tap(q, R.id.Previous);
		assertEquals("This is a First Question", ShadowToast.getTextOfLatestToast());
		assertEquals("1/3", text(q, R.id.ques_no));
	}

	static Dialog goTo(QuestionsActivity q, String number) {
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.edit_goto)).setText(number);
		d.findViewById(R.id.btn_Ok).performClick();
		return d;
	}

	@Test
	public void goToJumpsToAValidNumberOnly() {
		QuestionsActivity q = open(0);
		tap(q, R.id.option_1);
		idle(500);
		tap(q, R.id.go_to);
		// Empty input, zero, and one past the last of three questions are each refused with a
		// toast while the dialog stays open. Answering option one showed no toast, so the count is
		// three.
		for (String wrong : new String[] {"", "0", "4"}) {
			assertTrue(goTo(q, wrong).isShowing());
		}
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Please Input Valid Que. No", ShadowToast.getTextOfLatestToast());
		assertEquals("1/3", text(q, R.id.ques_no));

		// A valid number closes the dialog and shows that question unanswered, with its options
		// clickable again.
		assertFalse(goTo(q, "3").isShowing());
		assertEquals("3/3", text(q, R.id.ques_no));
		assertEquals("1, 4, 9, 16, 25, ?", text(q, R.id.Question));
		assertFalse(q.findViewById(R.id.Next).isEnabled());
		assertEquals(0, mark(q, R.id.option1) + mark(q, R.id.option2));
		assertTrue(q.findViewById(R.id.option_1).isClickable());

		tap(q, R.id.go_to);
		goTo(q, "1");
		assertEquals("1/3", text(q, R.id.ques_no));
		assertTrue(q.findViewById(R.id.Next).isEnabled());

		tap(q, R.id.go_to);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btn_Cancel).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void bookmarkStoresTheShownQuestionOnce() {
		QuestionsActivity q = open(3);
		tap(q, R.id.Next);
		tap(q, R.id.bookmark);
		assertEquals("Bookmarked This Question", ShadowToast.getTextOfLatestToast());
		assertFalse(q.findViewById(R.id.bookmark).isEnabled());
		DataBaseHandler db = new DataBaseHandler(q);
		assertEquals(1, db.getCount(12));
		Bean mark = db.getBookMarkQue(1).get(0);
		// Tile 3 stores category position 4, one more than its index, together with question
		// number 2, reached by Next.
		assertEquals("4/2", mark.getTopic() + "/" + mark.getTopic_Ques_Id());
		tap(q, R.id.Next);
		assertTrue(q.findViewById(R.id.bookmark).isEnabled());
	}

	@Test
	public void aDatabaseUpgradeKeepsEveryCategory() {
		DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication());
		// Runs the upgrade from the previous version on the live database, then checks that the
		// categories of two tiles still hold three questions each.
		db.onUpgrade(db.getWritableDatabase(), DbConstant.DB_VERSION - 1, DbConstant.DB_VERSION);
		assertEquals("1/3", text(open(7), R.id.ques_no));
		assertEquals("1/3", text(open(1), R.id.ques_no));
	}

	@Test
	public void backAndHomeCloseAndTheNextCategoryStartsAtOne() {
		QuestionsActivity q = open(0);
		tap(q, R.id.Next);
		back(q);
		assertTrue(q.isFinishing());
		q = open(1);
		assertEquals("1/3", text(q, R.id.ques_no));
		tap(q, R.id.Next);
		tap(q, R.id.home);
		assertTrue(q.isFinishing());
		assertEquals("1/3", text(open(2), R.id.ques_no));
	}
}
