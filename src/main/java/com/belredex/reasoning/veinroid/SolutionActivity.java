/*
 * Shows one question and its solution, read from DataBaseHandler using the category and question
 * positions in the launching intent, and lets the user leave or share it. onCreate binds the
 * views, starts the StartApp and Appnext ads, reads the positions and then loads the rows. The
 * handler and both positions are kept in fields so the share dialog's listeners can run the same
 * query again after onCreate returns. Back presses go through a timed flag in onKeyDown.
 */
package com.belredex.reasoning.veinroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.appnextsdk.Appnext;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class SolutionActivity extends Activity implements
		android.view.View.OnClickListener {

	TextView Question, Solution;
	private StartAppAd startAppAd = new StartAppAd(this);
	ImageView home, share, Next;
	int get_CategoryPosition, get_QuestionPosition;
	List<Bean> allCategorys;
	DataBaseHandler handler;
	Spanned result1, result2;
	Spanned result3, result4, result5, result6;

	// appnext
	Appnext appnext;
	/**
	 * Starts false, so the first back press finishes the activity; the Runnable in onKeyDown sets
	 * it to true 1500 ms after each back press.
	 */
	Boolean backpress = false;

	// appnext end

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_solutions);
		// Must run before the listeners are set and the text is filled in, or Next, share, home,
		// Question and Solution are still null.
		bindViews();
		StartAppSDK.init(this, Veinroid_Dev_Console.dev_ID, Veinroid_Dev_Console.app_ID,
				true);
		startAppAd.loadAd();
		StartAppAd.showSlider(this);

		appnext = new Appnext(this);
		appnext.setAppID(Veinroid_Dev_Console.inter_ID);
		appnext.showBubble();
		appnext.addMoreAppsLeft(Veinroid_Dev_Console.inter_ID);

		// Reading category position
		Intent get_intent = getIntent();
		// A missing extra gives position 0, for the category here and for the question below.
		get_CategoryPosition = get_intent.getIntExtra("catePos",
				0);

		// Reading question position
		Intent get_pos_intent = getIntent();
		get_QuestionPosition = get_pos_intent.getIntExtra("quePos",
				0);

		// Set onclick
		Next.setOnClickListener(this);
		share.setOnClickListener(this);
		home.setOnClickListener(this);

		handler = new DataBaseHandler(this);
		// The query takes the question position first and the category position second.
		allCategorys = handler.getAllSMS(get_QuestionPosition,
				get_CategoryPosition);
		// Each returned row overwrites both views, so only the last row's text stays; an empty
		// list leaves the views unchanged.
		for (Bean user : allCategorys) {
			Question.setText(user.getQuestion());
			Solution.setText(user.getSolution());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// keyCode is swapped for KEYCODE_1, so the call to super at the end does not see a back
		// press and does not run the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keyCode = KeyEvent.KEYCODE_1;
			// When the flag is true the press only hides the bubble and resets the flag, so the
			// activity stays open. When it is false the activity finishes.
			if (backpress) {
				appnext.hideBubble();
				backpress = false;
			} else {
				appnext.hideBubble();
				finish();
			}
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					backpress = true;
				}
			}, 1500);

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		// Next and home both finish this activity; Next also loads and shows a StartApp ad after
		// finishing.
		if (v.getId() == R.id.Next) {
			finish();
			startAppAd.loadAd();
			startAppAd.showAd();
		} else if (v.getId() == R.id.home) {
			finish();
		} else if (v.getId() == R.id.share) {
			// Both buttons query the database again and start one chooser for each returned row.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

			// set title
			alertDialogBuilder.setTitle("Share Question With Ans ?");

			// set positive button: share with answer
			alertDialogBuilder
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int id) {

									allCategorys = handler.getAllSMS(
											get_QuestionPosition,
											get_CategoryPosition);
									for (Bean c : allCategorys) {

										StringBuilder builder = new StringBuilder();

										String share_app_nm = "http://short.example/share";
										String Question = "<html><body><p>Question :<BR>"
												+ c.getQuestion() + "</p>"
												+ "<P>Option :<br>"
												+ "A.&nbsp;" + c.getOption_1()
												+ "<BR>" + "B.&nbsp;"
												+ c.getOption_2() + "<BR>"
												+ "C.&nbsp;" + c.getOption_3()
												+ "<BR>" + "D.&nbsp;"
												+ c.getOption_4() + "</P></body></html>";
										String Solution = "<html><body><p>Answer"
												+ " :&nbsp;&nbsp;"
												+ c.getAnswer() + ""
												+ "</p>"
												+ "<p>Solution :<BR>"
												+ c.getSolution()
												+ "</p><br><br>"
												+ "<p>Share Question via.. :<br>"
												+ share_app_nm
												+ "</p></body></html>";

										// Html.fromHtml turns the markup into a Spanned, and
										// appending it to the StringBuilder keeps only its plain
										// text, so the tags are dropped from the shared message.
										result1 = Html.fromHtml(Question);
										result2 = Html.fromHtml(Solution);

										builder.append(result1);
										builder.append(result2);

										Intent sharingIntent = new Intent(
												Intent.ACTION_SEND);
										sharingIntent.setType("text/plain");
										sharingIntent.putExtra(
												Intent.EXTRA_SUBJECT,
												"Logical Reasoning"
														+ "\n\n");
										sharingIntent.putExtra(
												Intent.EXTRA_TEXT,
												builder.toString());
										startActivity(Intent.createChooser(
												sharingIntent,
												"Share Question With Answer"));

									}
								}
							});

			// set negative button: share without answer
			alertDialogBuilder
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
													int id) {

									allCategorys = handler.getAllSMS(
											get_QuestionPosition,
											get_CategoryPosition);
									for (Bean c : allCategorys) {

										StringBuilder builder = new StringBuilder();

										String share_app_nm = "http://short.example/share";
										// Same as the Yes branch but without the answer and
										// solution: only the question, its four options and the
										// share link are sent.
										String Question = "<html><body><p>Question :<BR>"
												+ c.getQuestion() + "</p>"
												+ "<P>Option :<br>"
												+ "A.&nbsp;" + c.getOption_1()
												+ "<BR>" + "B.&nbsp;"
												+ c.getOption_2() + "<BR>"
												+ "C.&nbsp;" + c.getOption_3()
												+ "<BR>" + "D.&nbsp;"
												+ c.getOption_4() + "</P>"
												+ "<br><br>"
												+ "<p>Share Question via.. :<br>"
												+ share_app_nm
												+ "</p></body></html>";

										result1 = Html.fromHtml(Question);

										builder.append(result1);

										Intent sharingIntent = new Intent(
												Intent.ACTION_SEND);
										sharingIntent.setType("text/plain");
										sharingIntent.putExtra(
												Intent.EXTRA_SUBJECT,
												"Logical Reasoning"
														+ "\n\n");
										sharingIntent.putExtra(
												Intent.EXTRA_TEXT,
												builder.toString());
										startActivity(Intent.createChooser(
												sharingIntent,
												"Share Question Without Answer"));
									}
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();

			// The ad is shown right after the dialog appears, without waiting for the user's
			// choice.
			startAppAd.loadAd();
			startAppAd.showAd();
		}
	}

	/**
	 * The casts throw ClassCastException if an id in activity_solutions belongs to another widget
	 * type.
	 */
	private void bindViews() {
		Question = (TextView) findViewById(R.id.Question);
		Solution = (TextView) findViewById(R.id.Solution);

		Next = (ImageView) findViewById(R.id.Next);
		share = (ImageView) findViewById(R.id.share);
		home = (ImageView) findViewById(R.id.home);
	}
}
