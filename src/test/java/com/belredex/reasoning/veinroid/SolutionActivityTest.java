/*
 * Tests the solution screen reached from Number Series question 2. It must show that question and
 * its worked solution, and Next, Home and Back must each close it. Sharing must send the answer
 * and the solution only when the share dialog is answered yes.
 */
package com.belredex.reasoning.veinroid;

import static com.belredex.reasoning.veinroid.QuestionsActivityTest.back;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.idle;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.open;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.start;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.tap;
import static com.belredex.reasoning.veinroid.QuestionsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SolutionActivityTest {

	static final String QUESTION = "3, 9, 27, 81, ?";
	static final String SOLUTION = "Each term is the one before times 3: 81 x 3 = 243.";

	@Before
	public void reset() {
		// Reuses the question tests' reset, so the shared static counters start at question one.
		new QuestionsActivityTest().reset();
	}

	/** Opens the solution of Number Series question 2 from its question screen. */
	static SolutionActivity solution() {
		// Set again here because a test calls solution() several times, and the previous call left
		// the counter at question 2.
		QuestionsActivity.que_no = 1;
		QuestionsActivity q = open(0);
		tap(q, R.id.Next);
		tap(q, R.id.solution);
		return start(SolutionActivity.class, q);
	}

	@Test
	public void solutionShowsTheShownQuestionAndNextHomeAndBackCloseIt() {
		SolutionActivity s = solution();
		assertEquals(QUESTION, text(s, R.id.Question));
		assertEquals(SOLUTION, text(s, R.id.Solution));
		tap(s, R.id.Next);
		assertTrue(s.isFinishing());
		s = solution();
		tap(s, R.id.home);
		assertTrue(s.isFinishing());
		s = solution();
		back(s);
		assertTrue(s.isFinishing());
	}

	/** Answers the share dialog with the given button and returns the text that is sent. */
	static String share(Activity s, int button) {
		tap(s, R.id.share);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Share Question With Ans ?", shadowOf(d).getTitle());
		d.getButton(button).performClick();
		idle(0);
		Intent chooser = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// Either way, the sent text holds the question and the numbers 243 and 729, so only the
		// answer and the solution differ between the two choices.
		assertTrue(text, text.contains(QUESTION) && text.contains("243") && text.contains("729"));
		return text;
	}

	@Test
	public void shareSendsTheAnswerOnlyWhenAskedTo() {
		SolutionActivity s = solution();
		String with = share(s, AlertDialog.BUTTON_POSITIVE);
		// The answer line has two non-breaking spaces before the letter, so a plain space would
		// not match.
		assertTrue(with, with.contains("Answer :\u00a0\u00a0A") && with.contains(SOLUTION));
		String without = share(s, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(without, without.contains("Answer") || without.contains(SOLUTION));
	}
}
