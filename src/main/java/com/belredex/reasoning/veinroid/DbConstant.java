/*
 * Holds the names shared by the database code: the asset file name, the schema version, the
 * question columns and one table name per category.
 */
package com.belredex.reasoning.veinroid;

public class DbConstant {

	/**
	 * Not final: DataBaseHandler's constructor sets it to the database folder with a trailing
	 * slash, and it stays empty until a handler is built.
	 */
	public static String DB_PATH = "";

	public static final String DATABASE_NAME = "Logical_Reasoning.db";
	public static final String DATABASE_NAME_USER = "User_Data.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file, and raising it makes the
	 * next open run onUpgrade.
	 */
	public static final int DB_VERSION = 1; // Database Version

	// Common database fields through database table.
	public static final String Ques_Id = "Ques_Id";
	public static final String Question = "Question";
	public static final String Option_1 = "Option_1";
	public static final String Option_2 = "Option_2";
	public static final String Option_3 = "Option_3";
	public static final String Option_4 = "Option_4";
	public static final String Answer = "Answer";
	public static final String Solution = "Solution";
	
	
	// Table names
	public static final String NumberSeries_TABLE = "NumberSeries";
	public static final String CodingDecoding_TABLE = "CodingDecoding";
	public static final String BloodRelations_TABLE = "BloodRelations";
	public static final String DirectionSenseTest_TABLE = "DirectionSenseTest";
	public static final String LinearArrangement_TABLE = "LinearArrangement";
	public static final String Cubes_TABLE = "Cubes";
	public static final String Calendar_TABLE = "Calendar";
	public static final String Clock_TABLE = "Clock";
	public static final String LetterSeries_TABLE = "LetterSeries";
	public static final String AnalogyTest_TABLE = "AnalogyTest";
	public static final String Miscellaneous_TABLE = "Miscellaneous";
	public static final String PracticeTestI_TABLE = "PracticeTestI";
	public static final String PracticeTestII_TABLE = "PracticeTestII";
	public static final String PracticeTestIII_TABLE = "PracticeTestIII";
	public static final String Bookmarks_TABLE = "Bookmarks";
}
