/*
 * Shows bookmarked questions one at a time. getBookMarkQue takes the bookmark position getsetID
 * and returns a topic id and a question id, and getAllSmsPosition turns those ids into the
 * question text and options. Previous and Next move que_no and getsetID together, clear the option
 * marks with ClickEnableDisable and repeat that lookup. An option click reads the answer for the
 * current ids, marks a wrong pick red and then calls CorrectAnswer after a delay. The static ids
 * getset_table_Id and getset_que_ID are written by each lookup and read by the solution, bookmark
 * and option handlers.
 */
package com.belredex.reasoning.veinroid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

/**
 * Steps through bookmarked questions one at a time. que_no, getsetID and the current ids are
 * static, so they carry over to the next instance of this activity. Home resets que_no, getsetID
 * and getAnswer; Back resets que_no and getsetID.
 */
public class BookmarkActivity extends Activity implements View.OnClickListener{
	/**
	 * Passed to handler.getCount to get the total shown after the slash and the limit for Next;
	 * with a count of 5 and que_no 5, Next is disabled.
	 */
	int get_CategoryPosition=12 ;
	List<Bean> allCategorys;
	/**
	 * Answer string of the question on screen, set in onClick and read by CorrectAnswer and its
	 * delayed runnables.
	 */
	static String getAnswer = "";
	DataBaseHandler handler;
	Button option1,option2,option3,option4;
	TextView Question,option_1,option_2,option_3,option_4,ques_no;
	/**
	 * Topic id and question id of the question on screen; each lookup loop overwrites them, so
	 * with no rows they keep their earlier values.
	 */
	static int getset_table_Id,getset_que_ID;
	/**
	 * 1-based position shown before the slash in ques_no.
	 */
	static int que_no = 1;
	ImageView Previous,Next,solution,home,bookmark,go_to;
	Appnext appnext; 
    int get_passDefValue;
    private StartAppAd startAppAd = new StartAppAd(this);
	List<Bean> ParticularRecoed;
	List<Bean> QueLists;
	/**
	 * Bookmark position passed to getBookMarkQue; it moves in step with que_no.
	 */
	static int getsetID = 1;
	/**
	 * Starts false, so the first back press takes the finishing branch in onKeyDown; it is set
	 * true 1500 ms after each back press.
	 */
	Boolean backpress = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookmark);
		// Must run before any setOnClickListener below, or the view fields are still null.
		bindViews();
		StartAppSDK.init(this, Veinroid_Dev_Console.dev_ID, Veinroid_Dev_Console.app_ID, true);
		startAppAd.loadAd();
		StartAppAd.showSlider(this);
		appnext=new Appnext(this);
		appnext.setAppID(Veinroid_Dev_Console.inter_ID);
		appnext.showBubble();
		appnext.addMoreAppsLeft(Veinroid_Dev_Console.inter_ID);
		go_to.setVisibility(View.INVISIBLE);
		///// Assign Click Events //////////////////
		option_1.setOnClickListener(this);
		option_2.setOnClickListener(this);
		option_3.setOnClickListener(this);
		option_4.setOnClickListener(this);
		solution.setOnClickListener(this);
		home.setOnClickListener(this);
	    bookmark.setOnClickListener(this);
		
		handler = new DataBaseHandler(this);
		// getsetID may carry over from an earlier instance, so this can open on a later bookmark
		// rather than the first.
		ParticularRecoed = handler.getBookMarkQue(getsetID);
		ques_no.setText(String.valueOf(que_no) + "/"+ String.valueOf(handler.getCount(get_CategoryPosition)));
		
		// With a count of 1 and que_no 1, Next starts disabled.
		if(que_no >= handler.getCount(get_CategoryPosition)){
			Next.setEnabled(false);
		}
		
		// If several rows come back, the last one sets the ids and the shown text.
		for (Bean cn : ParticularRecoed) {
			// Both ids are stored as strings; a value that is not numeric makes valueOf or
			// parseInt throw NumberFormatException.
			int table_ID=Integer.valueOf(cn.getTopic());
			int que_ID=Integer.parseInt(cn.getTopic_Ques_Id());
			getset_table_Id=table_ID;
			getset_que_ID=que_ID;
            
				QueLists = handler.getAllSmsPosition(getset_que_ID,getset_table_Id);
				for (Bean cn1 : QueLists) {
					// Binding values to view
					Question.setText(cn1.getQuestion());
					option_1.setText(cn1.getOption_1());
					option_2.setText(cn1.getOption_2());
					option_3.setText(cn1.getOption_3());
					option_4.setText(cn1.getOption_4());
				}
        }
		
		
		
		
		Previous.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Position 1 is the first question, so only a toast is shown and the marks are
				// cleared.
				if(que_no != 1)
				{
					// Holds while que_no is at most the count; with a count of 5 and que_no 5,
					// Next is re-enabled before stepping back to 4.
					if(que_no < (handler.getCount(get_CategoryPosition)+1)){
						Next.setEnabled(true);
					}
					ClickEnableDisable();
					Previous.setVisibility(Button.VISIBLE);
					bookmark.setEnabled(true);
					// getsetID is lowered before the lookup so the ids match the new position;
					// que_no follows after the lookup.
					--getsetID;
					ParticularRecoed = handler.getBookMarkQue(getsetID);
					for (Bean cn : ParticularRecoed) {
						int table_ID=Integer.valueOf(cn.getTopic());
						int que_ID=Integer.parseInt(cn.getTopic_Ques_Id());
						getset_table_Id=table_ID;
						getset_que_ID=que_ID;
							
					    }
					--que_no;
					ques_no.setText(String.valueOf(que_no) + "/"
							+ String.valueOf(handler.getCount(get_CategoryPosition)));
					allCategorys = handler.getAllSmsPosition(getset_que_ID,getset_table_Id);

					for (Bean cn : allCategorys) {
						Question.setText(cn.getQuestion());
						option_1.setText(cn.getOption_1());
						option_2.setText(cn.getOption_2());
						option_3.setText(cn.getOption_3());
						option_4.setText(cn.getOption_4());
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "This is a First Question", Toast.LENGTH_SHORT).show();
				       ClickEnableDisable();
				}
			}
		});
		
		// No bound check here; Next stops only because it is disabled once que_no reaches the
		// count.
		Next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Binding all values to those fields
				ClickEnableDisable();
				que_no++;
				++getsetID;
				ParticularRecoed = handler.getBookMarkQue(getsetID);
				for (Bean cn : ParticularRecoed) {
					int table_ID=Integer.valueOf(cn.getTopic());
					int que_ID=Integer.parseInt(cn.getTopic_Ques_Id());
					getset_table_Id=table_ID;
					getset_que_ID=que_ID;
						
				    }
				allCategorys = handler.getAllSmsPosition(getset_que_ID,getset_table_Id);
				
				ques_no.setText(String.valueOf(que_no) + "/"
						+ String.valueOf(handler.getCount(get_CategoryPosition)));
				Previous.setVisibility(Button.VISIBLE);
				bookmark.setEnabled(true);
				
				
				
				
				
				// With a count of 3, moving from 2 to 3 disables Next.
				if (que_no >= handler.getCount(get_CategoryPosition)) {
					Next.setEnabled(false);
					
				}

				for (Bean cn : allCategorys) {
					// Binding values to view
					Question.setText(cn.getQuestion());
					option_1.setText(cn.getOption_1());
					option_2.setText(cn.getOption_2());
					option_3.setText(cn.getOption_3());
					option_4.setText(cn.getOption_4());
				}
			}
		});
		
	}

	// Back key hides the bubble; the first press also closes the activity
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
			// The key code is swapped before super.onKeyDown, so the base class never sees a back
			// press. Other keys keep their default handling.
			keyCode = KeyEvent.KEYCODE_1;
			// A true flag comes from an earlier press at least 1500 ms ago; this branch only hides
			// the bubble and clears the flag.
			if(backpress)
			{
				appnext.hideBubble();
				backpress=false;
			}
			else
			{
				appnext.hideBubble();
				finish();
				// finish only requests the close, so these resets still run in this call.
				que_no=1;
				getsetID=1;
			}
				// Posted whichever branch ran, so the flag becomes true 1500 ms after every back
				// press.
				Handler h = new Handler();
				h.postDelayed(new Runnable() {			
					@Override
					public void run() {
						backpress=true;
					}
				},1500);
			}
			return super.onKeyDown(keyCode, event);
		}
	
	/**
	 * Shared by the options, solution, home and bookmark views; after the first three branches the
	 * code still reads the answer below, but only option ids match the second chain.
	 */
	@Override
	public void onClick(View v) {
		
		
		if (v.getId() == R.id.solution) {
			// Solution Button
			Intent solutionPage = new Intent(this,SolutionActivity.class);
			// The current ids go to SolutionActivity under the keys catePos and quePos.
			solutionPage.putExtra("catePos", getset_table_Id);
			solutionPage.putExtra("quePos", getset_que_ID);
			startActivity(solutionPage);
            ////////////// Start Interstial ////////	
            startAppAd.loadAd();
			startAppAd.showAd();
		}
		
		else if (v.getId() == R.id.bookmark) {
			//////////// Remove RecordDB From Book Mark  ///////
			Toast.makeText(getApplicationContext(), "Bookmark Removed",
					Toast.LENGTH_SHORT).show();
			// Disabled so the same bookmark is not deleted twice; Previous and Next enable it
			// again.
			bookmark.setEnabled(false);
		
			// When the count is 1, every record is deleted instead of one by id.
			if(handler.getCount(get_CategoryPosition)==1)
			{
				handler.deleteAllRecord();
			}
			else
			{
				handler.deleteRecord(getset_table_Id, getset_que_ID);
			}
			

		}
		
		else if (v.getId() == R.id.home) {
			//////////////// Click Home Page And Go Back Activity////
			finish();
			que_no=1;
			getsetID=1;
			getAnswer="";
		}
		
		
		// Default value; each option branch overwrites it with its own letter.
		String action = getResources().getString(R.string.option_A);
		// The answer is read again on every click for the current ids; the last row wins.
		allCategorys = handler.getAllSmsPosition(getset_que_ID,getset_table_Id);
		for (Bean cn : allCategorys) {
			getAnswer = cn.getAnswer();

		}
		
		if (v.getId() == R.id.option_1) {
			action = getResources().getString(R.string.option_A);
			// Case is ignored, so "a" and "A" match.
			if (getAnswer.equalsIgnoreCase(action)) {

				// A right pick turns green after 100 ms; a wrong pick turns red at once and the
				// right one turns green after 500 ms.
				Handler h = new Handler();
				h.postDelayed(new Runnable() {

					@Override
					public void run() {
						CorrectAnswer(getAnswer);
					}
				}, 100);

			} else {
				option1.setBackgroundResource(R.drawable.ic_btn_red);
				Handler h = new Handler();
				h.postDelayed(new Runnable() {

					@Override
					public void run() {
						CorrectAnswer(getAnswer);
					}
				}, 500);

			}
		}

		else if (v.getId() == R.id.option_2) {
			action = getResources().getString(R.string.option_B);
			if (getAnswer.equalsIgnoreCase(action)) {
				Handler h = new Handler();
				h.postDelayed(new Runnable() {

					@Override
					public void run() {
						CorrectAnswer(getAnswer);
					}
				}, 100);

			} else {
				option2.setBackgroundResource(R.drawable.ic_btn_red);
				Handler h = new Handler();
				h.postDelayed(new Runnable() {

					@Override
					public void run() {
						CorrectAnswer(getAnswer);
					}
				}, 500);

			}
		}

		else if (v.getId() == R.id.option_3) {
			action = getResources().getString(R.string.option_C);
			if (getAnswer.equalsIgnoreCase(action)) {
				Handler h = new Handler();
				h.postDelayed(new Runnable() {

					@Override
					public void run() {
						CorrectAnswer(getAnswer);
					}
				}, 100);

			} else {
				option3.setBackgroundResource(R.drawable.ic_btn_red);
				Handler h = new Handler();
				h.postDelayed(new Runnable() {

					@Override
					public void run() {
						CorrectAnswer(getAnswer);
					}
				}, 500);

			}
		}

		else if (v.getId() == R.id.option_4) {
			action = getResources().getString(R.string.option_D);
			if (getAnswer.equalsIgnoreCase(action)) {
				Handler h = new Handler();
				h.postDelayed(new Runnable() {

					@Override
					public void run() {
						CorrectAnswer(getAnswer);
					}
				}, 100);

			} else {
				option4.setBackgroundResource(R.drawable.ic_btn_red);
				Handler h = new Handler();
				h.postDelayed(new Runnable() {
					@Override
					public void run() {
						CorrectAnswer(getAnswer);
					}
				}, 500);

				 
			}
		}
	
	}
	

	/**
	 * Ignores its parameter and reads the static getAnswer; the first matching letter locks all
	 * four options and colours its button green, and an answer that matches no letter changes
	 * nothing.
	 */
	protected void CorrectAnswer(String getAnswers) {
		// Out put for Answer True
		if (getAnswer.equalsIgnoreCase(getResources().getString(
				R.string.option_A))) {
			option_1.setClickable(false);
			option_2.setClickable(false);
			option_3.setClickable(false);
			option_4.setClickable(false);

			option1.setBackgroundResource(R.drawable.ic_btn_green);
		} else if (getAnswer.equalsIgnoreCase(getResources().getString(
				R.string.option_B))) {
			option_1.setClickable(false);
			option_2.setClickable(false);
			option_3.setClickable(false);
			option_4.setClickable(false);

			option2.setBackgroundResource(R.drawable.ic_btn_green);
		} else if (getAnswer.equalsIgnoreCase(getResources().getString(
				R.string.option_C))) {
			option_1.setClickable(false);
			option_2.setClickable(false);
			option_3.setClickable(false);
			option_4.setClickable(false);

			option3.setBackgroundResource(R.drawable.ic_btn_green);
		} else if (getAnswer.equalsIgnoreCase(getResources().getString(
				R.string.option_D))) {
			option_1.setClickable(false);
			option_2.setClickable(false);
			option_3.setClickable(false);
			option_4.setClickable(false);

			option4.setBackgroundResource(R.drawable.ic_btn_green);
		}
	}
	

	
	/**
	 * Undoes CorrectAnswer and the red marks: options become clickable again and resource 0 clears
	 * each button background.
	 */
	protected void ClickEnableDisable() {
		option_1.setClickable(true);
		option_2.setClickable(true);
		option_3.setClickable(true);
		option_4.setClickable(true);
		option1.setBackgroundResource(0);
		option2.setBackgroundResource(0);
		option3.setBackgroundResource(0);
		option4.setBackgroundResource(0);
	}
	/**
	 * The TextViews option_1 to option_4 take the clicks, while the Buttons option1 to option4
	 * only show the red or green state.
	 */
	private void bindViews() {
		Question = (TextView) findViewById(R.id.Question);
		option_1 = (TextView) findViewById(R.id.option_1);
		option_2 = (TextView) findViewById(R.id.option_2);
		option_3 = (TextView) findViewById(R.id.option_3);
		option_4 = (TextView) findViewById(R.id.option_4);
		ques_no = (TextView) findViewById(R.id.ques_no);
		option1 = (Button) findViewById(R.id.option1);
		option2 = (Button) findViewById(R.id.option2);
		option3 = (Button) findViewById(R.id.option3);
		option4 = (Button) findViewById(R.id.option4);
		Previous = (ImageView) findViewById(R.id.Previous);
		Next = (ImageView) findViewById(R.id.Next);
		solution = (ImageView) findViewById(R.id.solution);
		go_to = (ImageView) findViewById(R.id.go_to);
		bookmark = (ImageView) findViewById(R.id.bookmark);
		home = (ImageView) findViewById(R.id.home);
	}
}
