/*
 * Shows the home screen: a grid of eleven question categories, plus bookmark, rate, share and
 * more-apps icons, and it starts the ad SDKs. Tapping a cell opens QuestionsActivity with
 * CategoryPosition set to the cell index plus one, the 1 to 11 number that DataBaseHandler maps to
 * a table. Building the DataBaseHandler in onCreate copies the bundled database on the first run,
 * and the bookmark icon uses it to count Bookmarks rows before opening BookmarkActivity. Back is
 * intercepted so the user is asked before exiting.
 */
package com.belredex.reasoning.veinroid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.appnext.appnextsdk.Appnext;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import io.presage.Presage;
import io.presage.utils.IADHandler;

import java.util.ArrayList;

public class MenuActivity extends Activity implements View.OnClickListener{
	
	GridView gv;
	Context context;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGridAdapter;
	ImageView bookmark,share,rate_us,more;
	DataBaseHandler handler;
	Appnext appnext;
	private StartAppAd startAppAd = new StartAppAd(this);
	Boolean backpress = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		// Must follow setContentView, since findViewById finds views only once the layout is
		// inflated, and must precede the setOnClickListener calls below, which would otherwise run
		// on null fields.
		bindViews();

		// Start App AD Sdk Integrate
		StartAppSDK.init(this, Veinroid_Dev_Console.dev_ID,Veinroid_Dev_Console.app_ID, true);
		startAppAd.loadAd();
		StartAppAd.showSlider(this);
		
		// Integrate the AppNext
		appnext = new Appnext(this);
		appnext.setAppID(Veinroid_Dev_Console.inter_ID);
		appnext.showBubble();
		appnext.addMoreAppsLeft(Veinroid_Dev_Console.inter_ID);	
		
		//Integrate the Presage
		Presage.getInstance().setContext(getBaseContext());
		Presage.getInstance().start();

		//Create Object of DataBase Handler
		handler = new DataBaseHandler(this);
		
		bookmark.setOnClickListener(this);
		rate_us.setOnClickListener(this);
		share.setOnClickListener(this);
		more.setOnClickListener(this);
		
		Bitmap ic_grid_number = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_number);
		Bitmap ic_grid_coding = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_coding);
		Bitmap ic_grid_relation = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_relation);
		Bitmap ic_grid_direction = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_direction);
		Bitmap ic_grid_seating = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_seating);
		Bitmap ic_grid_cube = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_cube);
		Bitmap ic_grid_calendar = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_calendar);
		Bitmap ic_grid_clock = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_clock);
		Bitmap ic_grid_letter = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_letter);
		Bitmap ic_grid_analogy = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_analogy);
		Bitmap ic_grid_misc = BitmapFactory.decodeResource(getResources(), R.drawable.ic_grid_misc);
		

		// Order matters: each item's index plus one is its category number, so the list must
		// follow DataBaseHandler's table order; Clock at index 7, for example, becomes 8, the
		// Clock table.
		gridArray.add(new Item(ic_grid_number, "Number Series"));
		gridArray.add(new Item(ic_grid_coding, "Coding & Decoding"));
		gridArray.add(new Item(ic_grid_relation, "Blood Relations"));
		gridArray.add(new Item(ic_grid_direction, "Direction Sense Test"));
		gridArray.add(new Item(ic_grid_seating, "Linear Arrangement"));
		gridArray.add(new Item(ic_grid_cube, "Cubes"));
		gridArray.add(new Item(ic_grid_calendar, "Calendar"));
		gridArray.add(new Item(ic_grid_clock, "Clock"));
		gridArray.add(new Item(ic_grid_letter, "Letter Series"));
		gridArray.add(new Item(ic_grid_analogy, "Analogy Test"));
		gridArray.add(new Item(ic_grid_misc, "Miscellaneous"));
		

		gv = (GridView) findViewById(R.id.grid);
		customGridAdapter = new CustomGridViewAdapter(this, R.layout.gridlayout, gridArray);
		gv.setAdapter(customGridAdapter);
		
		//add eventlistener to gridview
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent intent = new Intent(MenuActivity.this,
						QuestionsActivity.class);
				// Positions 0 to 10 become 1 to 11; DataBaseHandler treats any other number as
				// NumberSeries.
				intent.putExtra("CategoryPosition", position+1);
				startActivity(intent);		
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asks for an interstitial on every resume; both callbacks are empty, so whether one was
		// found changes nothing here.
		Presage.getInstance().adToServe("interstitial",
				new IADHandler() {

					@Override
					public void onAdFound() {
						
					}

					@Override
					public void onAdNotFound() {
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Passing a different code to super keeps the default Back handling from finishing the
		// activity, which leaves the choice to the exit dialog.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			startAppAd.onBackPressed();
			keyCode = KeyEvent.KEYCODE_1;
			Exitdialog_message("Do you want to exit?");
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void Exitdialog_message(String message)
	{
		final AlertDialog alertDialog = new AlertDialog.Builder(MenuActivity.this).create();
		alertDialog.setTitle(getResources().getString(R.string.app_name));
		alertDialog.setIcon(R.drawable.icon200);
		alertDialog.setMessage(message);

		// setButton fills the positive slot, setButton2 the negative and setButton3 the neutral.
		alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which){
				// Sends the task to the background, then finishes this activity.
				moveTaskToBack(true);
				finish();
			}
		});

		alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which){
				alertDialog.dismiss();
			}
		});

		alertDialog.setButton3("More Apps", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which){
				// Opens the Veinroid_Dev_Console.more_apps link in whatever app handles it; if
				// none does, a toast is shown in place of the activity.
				Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(Veinroid_Dev_Console.more_apps));
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(), "No app can open this link", Toast.LENGTH_SHORT).show();
				}
			}
		});
		alertDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bookmark:
			// 12 selects the Bookmarks table in getCount, so with no bookmarks the user gets a
			// toast and BookmarkActivity is not opened.
			int getCountValue = handler.getCount(12);
			if (getCountValue == 0) {
				Toast.makeText(getApplicationContext(), "No BookMark", Toast.LENGTH_SHORT).show();
			} else {
				Intent IntentValue = new Intent(MenuActivity.this,
						BookmarkActivity.class);
				startActivity(IntentValue);
			}
			break;
		case R.id.rate_us:
			try {
				// Tries the store app's market scheme first; if no app handles it,
				// ActivityNotFoundException sends control to the web address for the same package.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ getPackageName().toString()));
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
						+ getPackageName().toString()));
				startActivity(i);
			}
			break;
		case R.id.share:
			String shareBody ="http://app-link.example/share";	
			// ACTION_SEND with a chooser lets the user pick any app that accepts plain text, with
			// the subject and message already filled in.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Logical Reasoning");
			sharingIntent.putExtra(Intent.EXTRA_TEXT,"Sharpen your IQ and improve your logical aptitude with the latest Android App 'Logical Reasoning' : "+shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share app"));
			break;
		case R.id.more:
			try {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(Veinroid_Dev_Console.more_apps));
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), "No app can open this link", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	private void bindViews(){
		bookmark = (ImageView) findViewById(R.id.bookmark);
		share = (ImageView) findViewById(R.id.share);
		rate_us = (ImageView) findViewById(R.id.rate_us);
		more = (ImageView) findViewById(R.id.more);
	}
}
