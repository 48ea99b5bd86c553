/*
 * Shows one multiple-choice question at a time from a chosen category, reading it from
 * DataBaseHandler by question number and category position, and lets the user step back and forth,
 * jump to a number, bookmark, open a solution and pick an option. The current question number and
 * the last looked-up answer live in static fields, so they outlast this activity; the back, home
 * and back-key paths reset them to 1 and empty. Tapping an option looks up the stored answer for
 * the current question, marks a wrong pick red, then after a short delay marks the correct button
 * green and locks all four options. ClickEnableDisable undoes those marks and locks whenever the
 * question changes.
 */
package com.belredex.reasoning.veinroid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

public class QuestionsActivity extends Activity implements OnClickListener{
	
	/**
	 * Rows for the current question. Each lookup replaces the list, and every display loop copies
	 * the last row's text, so an empty result leaves the previous question's text on screen.
	 */
	List<Bean> allCategorys ;
	DataBaseHandler handler;
	/**
	 * The option_N text views receive the taps and show the option text. The separate
	 * option1..option4 buttons only take the red and green backgrounds, and the two sets are
	 * paired by their digit.
	 */
	TextView Question, option_1, option_2, option_3, option_4, ques_no, txt_heading;
	ImageView Previous, Next, solution, go_to, home, bookmark;
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Question numbers are 1-based, as the "que_no/count" label shows. Being static, the value is
	 * shared by every instance and survives a new instance of this activity, which is why the exit
	 * paths set it back to 1.
	 */
	static int que_no = 1;
	/**
	 * Refreshed in onClick before any option check, and read later, when they run, by the delayed
	 * runnables that call CorrectAnswer.
	 */
	static String getAnswer = "";
	int get_CategoryPosition, get_passDefValue;
	/**
	 * Raised 1.5 seconds after a back key press in onKeyDown. It picks which branch the next back
	 * press takes.
	 */
	Boolean backpress = false;
	Appnext appnext;
	Button option1, option2, option3, option4;
	 
	
	@Override
	public void onBackPressed() {
		// The shared position is reset here, so the next opening of a category starts at question
		// 1 again.
		super.onBackPressed();
		que_no =1;
		getAnswer = "";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_questions);
		
		// Must follow setContentView, because findViewById searches the layout inflated there. It
		// must also come before setHeading and the listener calls below, which use the bound
		// views.
		bindViews();
		
		StartAppSDK.init(this, Veinroid_Dev_Console.dev_ID, Veinroid_Dev_Console.app_ID, true);
		startAppAd.loadAd();
		StartAppAd.showSlider(this);
		
		appnext = new Appnext(this);
		appnext.setAppID(Veinroid_Dev_Console.inter_ID); 
		appnext.showBubble();
		appnext.addMoreAppsLeft(Veinroid_Dev_Console.inter_ID);
		
		
		// Category positions are 1-based: setHeading reads index position-1, and the go-to handler
		// matches positions 1 to 11.
		get_CategoryPosition =  getIntent().getIntExtra("CategoryPosition", 0);
		get_passDefValue = getIntent().getIntExtra("get_passDefValue", 0);
		setHeading(get_CategoryPosition);
		
		option_1.setOnClickListener(this);
		option_2.setOnClickListener(this);
		option_3.setOnClickListener(this);
		option_4.setOnClickListener(this);
		solution.setOnClickListener(this);
		go_to.setOnClickListener(this);
		home.setOnClickListener(this);
		bookmark.setOnClickListener(this);
		 
		handler = new DataBaseHandler(this);
		// getAllSMS takes the question number and the category position and returns the rows for
		// that question. The loop below copies them into the views.
		allCategorys =handler.getAllSMS(que_no, get_CategoryPosition);
		
		// Example: question 3 in a category of 25 shows "3/25".
		ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
		// At the last question, e.g. after a rotation or in a one-question category, Next starts
		// disabled.
		if(que_no >= handler.getCount(get_CategoryPosition)){
			Next.setEnabled(false);
		}
		for(Bean bean: allCategorys){
			Question.setText(bean.getQuestion());
			option_1.setText(bean.getOption_1());
			option_2.setText(bean.getOption_2());
			option_3.setText(bean.getOption_3());
			option_4.setText(bean.getOption_4());
			
			// Previous starts hidden at the first display. Previous, Next and a successful jump
			// make it visible again.
			Previous.setVisibility(View.INVISIBLE);
		}
		
			// At question 1 this only shows a toast and clears the marks. Otherwise it re-enables
			// Next, clears the marks, shows Previous, re-enables bookmark, moves back one question
			// and reloads it. Example: at 20 of 20, a press enables Next and shows question 19.
			Previous.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
					if(que_no == 1){
						Toast.makeText(getApplicationContext(), "This is a First Question", Toast.LENGTH_SHORT).show();
						ClickEnableDisable(); 
					}else{
						// With a count of 20, this holds for every que_no up to 20, so Next is
						// turned back on for any question inside the category.
						if(que_no < handler.getCount(get_CategoryPosition)+1){
							Next.setEnabled(true);
						}
						ClickEnableDisable(); 
						Previous.setVisibility(View.VISIBLE);
						// The bookmark handler disables this button after an insert. Moving to
						// another question turns it back on, so each displayed question can be
						// bookmarked once per visit.
						bookmark.setEnabled(true);
						que_no--;
						ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
						allCategorys = handler.getAllSMS(que_no, get_CategoryPosition);		
						for(Bean bean: allCategorys){
							Question.setText(bean.getQuestion());
							option_1.setText(bean.getOption_1());
							option_2.setText(bean.getOption_2());
							option_3.setText(bean.getOption_3());
							option_4.setText(bean.getOption_4());
						}
					}
			}
		});
			
			// No upper-bound check happens here. Staying inside the category relies on Next being
			// disabled at the last question, as the check below does.
			Next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
	    		// Runs before the reload, so the red and green marks and the locked options of the
	    		// answered question do not carry over to the next one.
	    		ClickEnableDisable(); 
				que_no++;
				allCategorys = handler.getAllSMS(que_no, get_CategoryPosition);
				ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
				Previous.setVisibility(View.VISIBLE);
				bookmark.setEnabled(true);
				// Example: with 20 questions, arriving at 20 disables Next. Previous or a jump
				// re-enables it.
				if(que_no >= handler.getCount(get_CategoryPosition)){
					Next.setEnabled(false); 
				}
				for(Bean bean: allCategorys){
					Question.setText(bean.getQuestion());
					option_1.setText(bean.getOption_1());
					option_2.setText(bean.getOption_2());
					option_3.setText(bean.getOption_3());
					option_4.setText(bean.getOption_4());
				}
			}
		});	
	}
	
	/**
	 * The first back press finishes the activity and resets the shared state. Every back press
	 * also schedules backpress to become true after 1500 ms, and a press while it is true only
	 * hides the bubble and clears the flag. The back code is swapped for KEYCODE_1 before super is
	 * called, so super handles the event under that key code.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keyCode = KeyEvent.KEYCODE_1;
			if (backpress.booleanValue()) {
				appnext.hideBubble();
				backpress = false;
				que_no =1;
				getAnswer = "";
			} else {
				appnext.hideBubble();
				finish();
				que_no =1;
				getAnswer = "";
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
	
	/**
	 * Maps the 1-based category position to the Heading string array. Example: position 1 reads
	 * index 0.
	 */
	private void setHeading(int categoryPosition) {
		String[] categoryHeading = getResources().getStringArray(R.array.Heading);
		txt_heading.setText(categoryHeading[categoryPosition-1]);
		
	}
	
	/**
	 * Clears the answer marks and unlocks the options. A background resource of 0 removes the
	 * background, so both the red and the green marks disappear.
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
	 * Handles solution, home, bookmark and go-to by view id. Afterwards, for every click including
	 * those four, it reloads the current answer and checks whether the view was one of the
	 * options.
	 */
	@Override
	public void onClick(View v) {
		
		// Read again from the launching intent with the same key and default as
		// get_CategoryPosition in onCreate, so it holds the same value.
		final int CategoryPosition =  getIntent().getIntExtra("CategoryPosition", 0);
		
		if(v.getId()==R.id.solution){
			
			// SolutionActivity receives the category and the current question number under the
			// extras "catePos" and "quePos".
			Intent mIntent = new Intent(this, SolutionActivity.class);
			mIntent.putExtra("catePos", CategoryPosition);
			mIntent.putExtra("quePos", que_no);
			startActivity(mIntent);
			startAppAd.loadAd();
			startAppAd.showAd();
			
		}else if(v.getId()==R.id.home){
			// finish only schedules the close, so the resets below and the answer lookup at the
			// end of this method still run.
			finish();
			
			que_no = 1;
			getAnswer = "";
		}else if(v.getId()==R.id.bookmark){
			
			// Stores the current question number together with its category. The button then stays
			// disabled until Previous or Next is pressed.
			handler.InsertBookMarks(que_no, get_CategoryPosition);
			Toast.makeText(getApplicationContext(), "Bookmarked This Question", Toast.LENGTH_SHORT).show();
			bookmark.setEnabled(false);
			
		}else if(v.getId()==R.id.go_to){
			
			// A title-less dialog with a transparent window background and the activity_goto
			// layout. Its OK and Cancel buttons are looked up in the dialog, not in the activity.
			final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.activity_goto);
            dialog.show();
            
            startAppAd.loadAd();
            startAppAd.showAd();
            
            Button btn_Ok = (Button) dialog.findViewById(R.id.btn_Ok);
            Button btn_Cancel = (Button) dialog.findViewById(R.id.btn_Cancel);
            
            btn_Ok.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				
					EditText edit_goto = (EditText) dialog.findViewById(R.id.edit_goto);
					
					String getEditText = edit_goto.getText().toString();
					// Rejects input that is empty, only whitespace, or exactly "0". Example: "05"
					// passes and parses to 5, while "0" and "  " bring up the toast.
					if(getEditText.trim().equals("") | getEditText.matches("") | getEditText.equals("0")){
						Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
					
					}else{
						int getQueNo = Integer.parseInt(getEditText);
							// The rows for the typed number are fetched before the range check,
							// but they are only shown when the number is at most the category's
							// count.
							allCategorys =handler.getAllSMS(getQueNo, get_CategoryPosition);
							int getCount_Value = handler.getCount(get_CategoryPosition);
							// A jump clears the marks and unlocks the options as Previous and Next do,
							// and enables Next again; the block below disables it at the last question.
							if(getQueNo <= getCount_Value){
								ClickEnableDisable();
								Next.setEnabled(true);
							}
						
							// Blocks for positions 1 to 11 are identical apart from the position
							// they compare. Each moves to the typed question when it is within the
							// count, shows Previous, disables Next on the last question, shows the
							// rows and closes the dialog; otherwise it shows a toast and the
							// dialog stays open. Example: with 25 questions, 25 lands on the last
							// one with Next off, and 26 brings up the toast.
							if(get_CategoryPosition == 1){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							
							if(get_CategoryPosition == 2){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							
							
							if(get_CategoryPosition == 3){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							
							
							if(get_CategoryPosition == 4){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							// Same handling as the block above, for category position 5.
							if(get_CategoryPosition == 5){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							if(get_CategoryPosition == 6){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							if(get_CategoryPosition == 7){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							if(get_CategoryPosition == 8){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							if(get_CategoryPosition == 9){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							if(get_CategoryPosition == 10){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
							// Positions above 11 match none of these blocks, so for them the
							// dialog stays open and shows no message.
							if(get_CategoryPosition == 11){
								if(getQueNo <= getCount_Value){
									que_no = getQueNo;
									ques_no.setText(String.valueOf(que_no)+"/"+String.valueOf(handler.getCount(get_CategoryPosition)));
									Previous.setVisibility(View.VISIBLE);
									if(que_no >= getCount_Value){
										Next.setEnabled(false); 
									}
									for(Bean bean: allCategorys){
										Question.setText(bean.getQuestion());
										option_1.setText(bean.getOption_1());
										option_2.setText(bean.getOption_2());
										option_3.setText(bean.getOption_3());
										option_4.setText(bean.getOption_4());
									}
									
									dialog.dismiss();
								}else{
									Toast.makeText(getApplicationContext(), "Please Input Valid Que. No", Toast.LENGTH_SHORT).show();
								}
							}
					
					}
						
				}
            });
            
            // Closing the dialog this way leaves the question unchanged and shows an ad.
            btn_Cancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					startAppAd.loadAd();
		            startAppAd.showAd();
				}
			});
			
		}
			
			// Only a starting value. Each option branch below overwrites it with that option's own
			// letter resource.
			String getSetAnswerKey = getResources().getString(R.string.option_A);
			// Runs on every click, so getAnswer always holds the stored answer of the question now
			// shown. It keeps the last row's answer if several rows come back.
			allCategorys = handler.getAllSMS(que_no, get_CategoryPosition);
			for(Bean bean: allCategorys){
				getAnswer = bean.getAnswer();
			}
			
			  // Each option branch compares the stored answer, ignoring case, with that option's
			  // letter resource. A right pick calls CorrectAnswer after 100 ms. A wrong pick turns
			  // its button red at once and calls CorrectAnswer after 500 ms. Example: the answer
			  // is "b" and option 1 is tapped, so option1 goes red and half a second later option2
			  // goes green.
			  if(v.getId()==R.id.option_1){
				  
				  getSetAnswerKey = getResources().getString(R.string.option_A);
				  if(getAnswer.equalsIgnoreCase(getSetAnswerKey)){
					  new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								CorrectAnswer(getAnswer);
							}
				  		}, 100);
				  }else{
					  option1.setBackgroundResource(R.drawable.ic_btn_red);
					  new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								CorrectAnswer(getAnswer);
						  }
				  		}, 500);
					 }
			
			  }else if(v.getId()==R.id.option_2){
				  
				  // Same check as option 1, but against the option_B letter and the option2
				  // button.
				  getSetAnswerKey = getResources().getString(R.string.option_B);
				  if(getAnswer.equalsIgnoreCase(getSetAnswerKey)){
					  new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								CorrectAnswer(getAnswer);
						  }
				  		}, 100);
				  }else{
					  option2.setBackgroundResource(R.drawable.ic_btn_red);
					  new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								CorrectAnswer(getAnswer);
						  }
				  		}, 500);
					 }
			  }else if(v.getId()==R.id.option_3){
				  
				  getSetAnswerKey = getResources().getString(R.string.option_C);
				  if(getAnswer.equalsIgnoreCase(getSetAnswerKey)){
					  new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								CorrectAnswer(getAnswer);
						  }
				  		}, 100);
					 }else{
						 option3.setBackgroundResource(R.drawable.ic_btn_red);
						 new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									CorrectAnswer(getAnswer);
							  		}
					  	 		}, 500);
					 		}
			  }else if(v.getId()==R.id.option_4){
				  
				  // Same check as option 1, but against the option_D letter and the option4
				  // button.
				  getSetAnswerKey = getResources().getString(R.string.option_D);
				  if(getAnswer.equalsIgnoreCase(getSetAnswerKey)){
					  new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								CorrectAnswer(getAnswer);
						  	}
				  		}, 100);
					 }else{
						 option4.setBackgroundResource(R.drawable.ic_btn_red);
						 new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									CorrectAnswer(getAnswer);
								}
				  		}, 500);
					 		}
					  }
		}
	
	/**
	 * Compares the answer with the four letter resources in order A to D. On the first match it
	 * locks all four options and paints that letter's button green. An answer that matches none of
	 * the letters changes nothing, and the options stay clickable.
	 */
	protected void CorrectAnswer(String answer) {
		
		String CorrectAns = "";
		
		  CorrectAns = getResources().getString(R.string.option_A);
		  if(answer.equalsIgnoreCase(CorrectAns)){
			  
			  option_1.setClickable(false);
			  option_2.setClickable(false);
			  option_3.setClickable(false);
			  option_4.setClickable(false);
			  option1.setBackgroundResource(R.drawable.ic_btn_green);
			  
		  }else if(answer.equalsIgnoreCase(getResources().getString(R.string.option_B))){
			  
			  option_1.setClickable(false);
			  option_2.setClickable(false);
			  option_3.setClickable(false);
			  option_4.setClickable(false);
			  option2.setBackgroundResource(R.drawable.ic_btn_green);
			  
		  }else if(answer.equalsIgnoreCase(getResources().getString(R.string.option_C))){
			  
			  option_1.setClickable(false);
			  option_2.setClickable(false);
			  option_3.setClickable(false);
			  option_4.setClickable(false);
			  option3.setBackgroundResource(R.drawable.ic_btn_green);
			  
		  }else if(answer.equalsIgnoreCase(getResources().getString(R.string.option_D))){
			  
			  option_1.setClickable(false);
			  option_2.setClickable(false);
			  option_3.setClickable(false);
			  option_4.setClickable(false);
			  option4.setBackgroundResource(R.drawable.ic_btn_green);
		  }
	}
	
	
	
	/**
	 * The casts assume the layout declares these ids with these view types: text views for the
	 * question, the options and the labels, buttons for the answer marks, and image views for the
	 * navigation controls.
	 */
	private void bindViews() {
		
		Question = (TextView) findViewById(R.id.Question);
		option_1 = (TextView) findViewById(R.id.option_1);
		option_2 = (TextView) findViewById(R.id.option_2);
		option_3 = (TextView) findViewById(R.id.option_3);
		option_4 = (TextView) findViewById(R.id.option_4);
		ques_no = (TextView) findViewById(R.id.ques_no);
		txt_heading = (TextView) findViewById(R.id.txt_heading);
		
		option1 = (Button) findViewById(R.id.option1);
		option2 = (Button) findViewById(R.id.option2);
		option3 = (Button) findViewById(R.id.option3);
		option4 = (Button) findViewById(R.id.option4);
		
		Previous = (ImageView) findViewById(R.id.Previous);
		Next = (ImageView) findViewById(R.id.Next);
		solution =(ImageView) findViewById(R.id.solution); 
		go_to =(ImageView) findViewById(R.id.go_to); 
		home =(ImageView) findViewById(R.id.home);
		bookmark =(ImageView) findViewById(R.id.bookmark); 
		
	}
}
