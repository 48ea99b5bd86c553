/*
 * Gives the app its question bank and bookmarks from one SQLite file that ships as an asset. The
 * constructor records the database folder in DbConstant.DB_PATH and, on the first run, copies the
 * asset over an empty database the helper creates. On later opens through SQLiteOpenHelper,
 * onUpgrade runs when the stored version is below DB_VERSION, and it rebuilds dropped tables from
 * a cache copy of the asset. The query methods turn a category number (1 to 11, or 12 for
 * Bookmarks in getCount) into a table name, run the query and map columns by position into Bean
 * objects, reassigning the shared mDatabase field each time.
 */
package com.belredex.reasoning.veinroid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHandler extends SQLiteOpenHelper {

	/**
	 * Handle shared by the methods below: openDataBase sets it read-only, and the query and
	 * bookmark methods each replace it with getWritableDatabase, so it holds whichever was opened
	 * last.
	 */
	private SQLiteDatabase mDatabase;

	/**
	 * Bookmarks column that InsertBookMarks fills with the category number, stored as text.
	 */
	public String Bookmarks_fieldTopicName = "Topic";

	/**
	 * Bookmarks column that InsertBookMarks fills with the question id, stored as text.
	 */
	public String Bookmarks_fieldTopicQue_ID = "Ques_id";

	Context mContext;

	public DataBaseHandler(Context context) {
		super(context, DbConstant.DATABASE_NAME, null, DbConstant.DB_VERSION);
		this.mContext = context;
		// DB_PATH is static and shared, and must be set before createDatabase because
		// checkDataBase and copyDataBase build the file path from it; getParent drops the file
		// name, so the value is the folder plus a trailing slash.
		DbConstant.DB_PATH = mContext.getDatabasePath(DbConstant.DATABASE_NAME).getParent() + "/";
		try {
			createDatabase();
		} catch (IOException e) {
			Log.e("Data", e.getMessage());
		}
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDatabase() throws IOException {

		// A file that opens read-only counts as present, so once copied the asset is never copied
		// again here, even if it changes; only a raised DB_VERSION reaches onUpgrade.
		boolean dbexist = checkDataBase();

		if (dbexist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			try {

				// The copy overwrites the file just created byte for byte, so the schema, rows and
				// stored user_version all come from the asset, and SQLiteOpenHelper compares that
				// user_version with DB_VERSION on later opens.
				copyDataBase();

			} catch (IOException e) {

				// Wrapping the failure in Error makes it unchecked, so it passes through the
				// constructor's IOException catch and the constructor fails.
				throw new Error("Error While Coping Data");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DbConstant.DB_PATH + DbConstant.DATABASE_NAME;
			// Opening throws SQLException when no file exists yet, which is how a missing database
			// is detected; the handle is only a probe and is closed straight after.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);

		} catch (SQLException e) {
			Log.i("Created", "DataBase Created");
		}

		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB == null ? false : true;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream mInput = mContext.getAssets().open(DbConstant.DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = DbConstant.DB_PATH + DbConstant.DATABASE_NAME;

		// Open the empty db as the output stream
		OutputStream mOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop; each pass writes only the length
		// bytes just read, so a short last chunk carries no leftover bytes from the previous read.
		while ((length = mInput.read(buffer)) > 0) {
			mOutput.write(buffer, 0, length);
		}

		// Close the streams
		mOutput.flush();
		mOutput.close();
		mInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DbConstant.DB_PATH + DbConstant.DATABASE_NAME;
		mDatabase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READONLY);

	}

	@Override
	public synchronized void close() {
		// mDatabase can be a separate connection opened by openDataBase, so it is closed before
		// super.close closes the helper's own connection.
		if (mDatabase != null)
			mDatabase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * SQLiteOpenHelper calls this when DB_VERSION exceeds the version stored in the file. It drops
	 * tables, creates each asset table that the database then lacks and fills it with the asset's
	 * rows, and runs the empty onCreate.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + DbConstant.Clock_TABLE);
		// Only these two tables are dropped, and the loop below rebuilds a table only when its
		// name is missing; Bookmarks, for example, stays with its rows, while Clock is recreated
		// and refilled from the asset.
		db.execSQL("DROP TABLE IF EXISTS " + DbConstant.CodingDecoding_TABLE);
		// The asset lives inside the app package and openDatabase needs a file path, so the asset
		// is first copied to the cache folder, and the copy is deleted at the end.
		File assetCopy = new File(mContext.getCacheDir(), DbConstant.DATABASE_NAME);
		try {
			InputStream mInput = mContext.getAssets().open(DbConstant.DATABASE_NAME);
			OutputStream mOutput = new FileOutputStream(assetCopy);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = mInput.read(buffer)) > 0) {
				mOutput.write(buffer, 0, length);
			}
			mOutput.close();
			mInput.close();
		} catch (IOException e) {
			throw new Error("Error While Coping Data");
		}
		SQLiteDatabase asset = SQLiteDatabase.openDatabase(assetCopy.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// Reads each table's name and CREATE statement from the asset's schema; the name filter
		// leaves out SQLite's internal tables such as sqlite_sequence.
		Cursor tables = asset.rawQuery("select name, sql from sqlite_master where type = 'table'"
				+ " and name not like 'sqlite_%'", null);
		while (tables.moveToNext()) {
			String table = tables.getString(0);
			// A table counts as present when the database being upgraded has a sqlite_master row
			// with its name; only a count of 0 leads to creating and filling it.
			if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", new String[] { table }) == 0) {
				db.execSQL(tables.getString(1));
				Cursor rows = asset.query(table, null, null, null, null, null, null);
				while (rows.moveToNext()) {
					ContentValues values = new ContentValues();
					// Copies every column of the asset row by column name; the names match because
					// the table was just created from the asset's own statement.
					DatabaseUtils.cursorRowToContentValues(rows, values);
					db.insert(table, null, values);
				}
				rows.close();
			}
		}
		tables.close();
		asset.close();
		assetCopy.delete();
		Log.i("dbx", "database Created");
		onCreate(db);

	}

	/**
	 * Saves one bookmark with both ints as decimal text. The argument order here is question id
	 * first, while deleteRecord takes the category first.
	 */
	public void InsertBookMarks(int QueID, int get_CategoryPosition) {
		mDatabase = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put(Bookmarks_fieldTopicName, String.valueOf(get_CategoryPosition));
		values.put(Bookmarks_fieldTopicQue_ID, String.valueOf(QueID));

		// Insert Row
		mDatabase.insert(DbConstant.Bookmarks_TABLE, null, values);
		// Close database connection
		mDatabase.close();
	}

	/**
	 * Returns the Bookmarks rows whose ID column equals id, or an empty list when none match.
	 * Columns are read by position, 0 into topic and 1 into question id, so the result depends on
	 * the table's column order.
	 */
	public List<Bean> getAllCategories(int id) {
		mDatabase = this.getWritableDatabase();

		String selectQuery = "Select * from " + DbConstant.Bookmarks_TABLE
				+ " where ID=" + id;
		Cursor c = mDatabase.rawQuery(selectQuery, null);
		List<Bean> mCategories = new ArrayList<Bean>();
		if (c.moveToFirst()) {
			do {
				Bean cat = new Bean();
				cat.setTopic(c.getString(0));
				cat.setTopic_Ques_Id(c.getString(1));
				mCategories.add(cat);
			} while (c.moveToNext());
		}
		c.close();
		mDatabase.close();
		return mCategories;
	}

	public List<Bean> getBookMarkQue(int queId) {
		mDatabase = this.getWritableDatabase();
		String selectQuery = "";
		// queId 1 takes the first row by id. Any other value is a position in id order, e.g. 5
		// skips the first 4 rows; past the end it takes the last row.
		String[] args = null;
		if (queId == 1) {
			selectQuery = "Select * from " + DbConstant.Bookmarks_TABLE
					+ " order by id asc limit " + queId;
		} else {
			// rawQuery binds arguments as text, and SQLite's min ranks any text above any integer,
			// so the cast makes the comparison with the row count numeric. Trace with 3 rows:
			// queId 10 gives 9, and min(9, 2) is 2, the third row. An empty table gives an empty
			// list.
			int get_queId = queId - 1;
			selectQuery = "Select * from " + DbConstant.Bookmarks_TABLE
					+ " order by id asc limit 1 offset min(cast(? as integer), (select count(*) from "
					+ DbConstant.Bookmarks_TABLE + ") - 1)";
			args = new String[] { String.valueOf(get_queId) };
		}

		Cursor c = mDatabase.rawQuery(selectQuery, args);
		List<Bean> mCategories = new ArrayList<Bean>();
		if (c.moveToFirst()) {
			do {
				Bean cat = new Bean();
				cat.setTopic(c.getString(0));
				cat.setTopic_Ques_Id(c.getString(1));
				mCategories.add(cat);
			} while (c.moveToNext());
		}
		c.close();
		mDatabase.close();
		return mCategories;
	}

	/**
	 * Deletes the bookmarks whose Topic equals get_TableId and whose Ques_id equals get_QueId.
	 */
	public void deleteRecord(int get_TableId, int get_QueId) {
		mDatabase = this.getWritableDatabase();

		String selectQuery = "delete from " + DbConstant.Bookmarks_TABLE
				+ " where Topic = " + get_TableId + " AND " + "Ques_id = "
				+ get_QueId;
		Cursor c = mDatabase.rawQuery(selectQuery, null);
		// rawQuery only prepares the statement, and it runs when the cursor is first stepped,
		// which is what moveToFirst does here.
		c.moveToFirst();
		c.close();
	}

	public void deleteAllRecord() {
		mDatabase = this.getWritableDatabase();
		String selectQuery = "delete from " + DbConstant.Bookmarks_TABLE;
		// Empties Bookmarks; as in deleteRecord, the delete runs when moveToFirst steps the
		// cursor.
		Cursor c = mDatabase.rawQuery(selectQuery, null);
		c.moveToFirst();
		c.close();
	}

	public void ResetID() {
		mDatabase = this.getWritableDatabase();
		getCount(12);
		String selectQuery = "UPDATE sqlite_sequence SET seq = (SELECT MAX(ID) FROM sqlite_sequence) WHERE name ="
				+ DbConstant.Bookmarks_TABLE;
		mDatabase.rawQuery(selectQuery, null);

	}

	/**
	 * Returns the rows whose Ques_Id equals pos in the category's table, or an empty list.
	 * Categories 1 to 11 follow the grid order in MenuActivity, and any other number keeps the
	 * initial NumberSeries.
	 */
	public List<Bean> getAllSmsPosition(int pos, int get_CategoryPosition) {
		String getTableName = DbConstant.NumberSeries_TABLE;
		if (get_CategoryPosition == 1) {
			getTableName = DbConstant.NumberSeries_TABLE;
		} else if (get_CategoryPosition == 2) {
			getTableName = DbConstant.CodingDecoding_TABLE;
		} else if (get_CategoryPosition == 3) {
			getTableName = DbConstant.BloodRelations_TABLE;
		} else if (get_CategoryPosition == 4) {
			getTableName = DbConstant.DirectionSenseTest_TABLE;
		} else if (get_CategoryPosition == 5) {
			getTableName = DbConstant.LinearArrangement_TABLE;
		} else if (get_CategoryPosition == 6) {
			getTableName = DbConstant.Cubes_TABLE;
		} else if (get_CategoryPosition == 7) {
			getTableName = DbConstant.Calendar_TABLE;
		} else if (get_CategoryPosition == 8) {
			getTableName = DbConstant.Clock_TABLE;
		} else if (get_CategoryPosition == 9) {
			getTableName = DbConstant.LetterSeries_TABLE;
		} else if (get_CategoryPosition == 10) {
			getTableName = DbConstant.AnalogyTest_TABLE;
		} else if (get_CategoryPosition == 11) {
			getTableName = DbConstant.Miscellaneous_TABLE;
		}
		mDatabase = this.getWritableDatabase();
		String selectQuery = "Select * from " + getTableName + " where "
				+ DbConstant.Ques_Id + "=" + pos;
		Cursor c = mDatabase.rawQuery(selectQuery, null);
		List<Bean> mSMSList = new ArrayList<Bean>();
		if (c.moveToFirst()) {
			do {
				Bean cat = new Bean();
				// Columns are read by position 0 to 7 as Ques_Id, Question, Option_1 to Option_4,
				// Answer and Solution, so a table with another column order would fill the wrong
				// fields.
				cat.setQues_Id(c.getString(0));
				cat.setQuestion(c.getString(1));
				cat.setOption_1(c.getString(2));
				cat.setOption_2(c.getString(3));
				cat.setOption_3(c.getString(4));
				cat.setOption_4(c.getString(5));
				cat.setAnswer(c.getString(6));
				cat.setSolution(c.getString(7));
				mSMSList.add(cat);
			} while (c.moveToNext());
		}
		c.close();
		mDatabase.close();
		return mSMSList;
	}

	/**
	 * Same category-to-table mapping, query and column mapping as getAllSmsPosition: the rows
	 * whose Ques_Id equals pos, or an empty list when none match.
	 */
	public List<Bean> getAllSMS(int pos, int get_CategoryPosition) {
		String getTableName = DbConstant.NumberSeries_TABLE;
		if (get_CategoryPosition == 1) {
			getTableName = DbConstant.NumberSeries_TABLE;
		} else if (get_CategoryPosition == 2) {
			getTableName = DbConstant.CodingDecoding_TABLE;
		} else if (get_CategoryPosition == 3) {
			getTableName = DbConstant.BloodRelations_TABLE;
		} else if (get_CategoryPosition == 4) {
			getTableName = DbConstant.DirectionSenseTest_TABLE;
		} else if (get_CategoryPosition == 5) {
			getTableName = DbConstant.LinearArrangement_TABLE;
		} else if (get_CategoryPosition == 6) {
			getTableName = DbConstant.Cubes_TABLE;
		} else if (get_CategoryPosition == 7) {
			getTableName = DbConstant.Calendar_TABLE;
		} else if (get_CategoryPosition == 8) {
			getTableName = DbConstant.Clock_TABLE;
		} else if (get_CategoryPosition == 9) {
			getTableName = DbConstant.LetterSeries_TABLE;
		} else if (get_CategoryPosition == 10) {
			getTableName = DbConstant.AnalogyTest_TABLE;
		} else if (get_CategoryPosition == 11) {
			getTableName = DbConstant.Miscellaneous_TABLE;
		}
		mDatabase = this.getWritableDatabase();
		String selectQuery = "Select * from " + getTableName + " where "
				+ DbConstant.Ques_Id + "=" + pos;
		Cursor c = mDatabase.rawQuery(selectQuery, null);
		List<Bean> mSMSList = new ArrayList<Bean>();
		if (c.moveToFirst()) {
			do {
				Bean cat = new Bean();
				cat.setQues_Id(c.getString(0));
				cat.setQuestion(c.getString(1));
				cat.setOption_1(c.getString(2));
				cat.setOption_2(c.getString(3));
				cat.setOption_3(c.getString(4));
				cat.setOption_4(c.getString(5));
				cat.setAnswer(c.getString(6));
				cat.setSolution(c.getString(7));
				mSMSList.add(cat);
			} while (c.moveToNext());
		}
		c.close();
		mDatabase.close();
		return mSMSList;
	}

	/**
	 * Row count of a category's table. Number 12 adds Bookmarks to the 1 to 11 mapping, and other
	 * numbers count NumberSeries; unlike the list queries, it leaves mDatabase open.
	 */
	public int getCount(int get_CategoryPosition) {

		String getTableName = DbConstant.NumberSeries_TABLE;
		if (get_CategoryPosition == 1) {
			getTableName = DbConstant.NumberSeries_TABLE;
		} else if (get_CategoryPosition == 2) {
			getTableName = DbConstant.CodingDecoding_TABLE;
		} else if (get_CategoryPosition == 3) {
			getTableName = DbConstant.BloodRelations_TABLE;
		} else if (get_CategoryPosition == 4) {
			getTableName = DbConstant.DirectionSenseTest_TABLE;
		} else if (get_CategoryPosition == 5) {
			getTableName = DbConstant.LinearArrangement_TABLE;
		} else if (get_CategoryPosition == 6) {
			getTableName = DbConstant.Cubes_TABLE;
		} else if (get_CategoryPosition == 7) {
			getTableName = DbConstant.Calendar_TABLE;
		} else if (get_CategoryPosition == 8) {
			getTableName = DbConstant.Clock_TABLE;
		} else if (get_CategoryPosition == 9) {
			getTableName = DbConstant.LetterSeries_TABLE;
		} else if (get_CategoryPosition == 10) {
			getTableName = DbConstant.AnalogyTest_TABLE;
		} else if (get_CategoryPosition == 11) {
			getTableName = DbConstant.Miscellaneous_TABLE;
		} else if (get_CategoryPosition == 12) {
			getTableName = DbConstant.Bookmarks_TABLE;
		}
		mDatabase = this.getWritableDatabase();
		String countQuery = "select count(*) from " + getTableName;
		Cursor c = mDatabase.rawQuery(countQuery, null);
		// count(*) always yields exactly one row, so moveToFirst has a row to land on, and an
		// empty table gives 0.
		c.moveToFirst();
		int count = c.getInt(0);
		c.close();
		return count;
	}

}
