package com.obvenia.uchida001tmhr.dietrec;

import java.util.ArrayList;
import java.util.List;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The only per-instance state is the constant values and the upgrade flags. The database handles
 * are static, so two instances opened one after the other share whichever handle was stored last.
 */
public class DatabaseManager {

	/**
	 * Names for the users and users-order-root stores. The queries below spell their table names
	 * as literal strings and do not use these constants, so changing a constant does not change
	 * any query.
	 */
	public static final String DB_NAME_users_database = "users_database";
	public static final String DB_NAME_users_order_root_database = "users_order_root_database";

	/**
	 * booleanToInteger writes DB_TRUE and DB_FALSE into morning_flag and night_flag.
	 * integerToBoolean treats only DB_TRUE as true.
	 */
	public final int DB_FALSE = 0;
	public final int DB_TRUE = 1;
	/**
	 * Long 0 and 1 kept next to the int pair. The purchase methods below store whatever long the
	 * caller passes and never compare it with these.
	 */
	public final long DB_PURCHASED_NO = 0L;
	public final long DB_PURCHASED_YES = 1L;
	/**
	 * The settings insert and update write these into register_button_in_action_bar, as the long
	 * values 1 and 0.
	 */
	public final long DB_SETTING_FALSE = 0L;
	public final long DB_SETTING_TRUE = 1L;

	// onUpgrade()で実行されたアップグレードを記録し、openDatabase_All()で対応するメソッドを呼んだ後falseに戻す
	private boolean DATABASE_VERSION_UP_VER_1_TO_2 = false;
	/**
	 * Each onUpgrade call receives one (oldVersion, newVersion) pair and its branches test
	 * mutually exclusive pairs, so one upgrade raises at most one of these flags. They are
	 * instance fields written by the non-static helper, so only the DatabaseManager whose
	 * openDatabase triggered the upgrade sees the flag set.
	 */
	private boolean DATABASE_VERSION_UP_VER_1_TO_3 = false;
	private boolean DATABASE_VERSION_UP_VER_2_TO_3 = false;
	private boolean DATABASE_VERSION_UP_VER_1_TO_4 = false;
	private boolean DATABASE_VERSION_UP_VER_2_TO_4 = false;
	private boolean DATABASE_VERSION_UP_VER_3_TO_4 = false;
	private boolean DATABASE_VERSION_UP_VER_1_TO_5 = false;
	private boolean DATABASE_VERSION_UP_VER_2_TO_5 = false;
	private boolean DATABASE_VERSION_UP_VER_3_TO_5 = false;
	private boolean DATABASE_VERSION_UP_VER_4_TO_5 = false;
	private boolean DATABASE_VERSION_UP_VER_1_TO_6 = false;
	private boolean DATABASE_VERSION_UP_VER_2_TO_6 = false;
	private boolean DATABASE_VERSION_UP_VER_3_TO_6 = false;
	private boolean DATABASE_VERSION_UP_VER_4_TO_6 = false;
	private boolean DATABASE_VERSION_UP_VER_5_TO_6 = false;
	private boolean DATABASE_VERSION_UP_VER_1_TO_7 = false;
	private boolean DATABASE_VERSION_UP_VER_2_TO_7 = false;
	private boolean DATABASE_VERSION_UP_VER_3_TO_7 = false;
	private boolean DATABASE_VERSION_UP_VER_4_TO_7 = false;
	private boolean DATABASE_VERSION_UP_VER_5_TO_7 = false;
	private boolean DATABASE_VERSION_UP_VER_6_TO_7 = false;
	private boolean DATABASE_VERSION_UP_VER_1_TO_8 = false;
	private boolean DATABASE_VERSION_UP_VER_2_TO_8 = false;
	private boolean DATABASE_VERSION_UP_VER_3_TO_8 = false;
	private boolean DATABASE_VERSION_UP_VER_4_TO_8 = false;
	private boolean DATABASE_VERSION_UP_VER_5_TO_8 = false;
	private boolean DATABASE_VERSION_UP_VER_6_TO_8 = false;
	private boolean DATABASE_VERSION_UP_VER_7_TO_8 = false;

	/**
	 * Both constructors ignore their arguments and open nothing. Until an open method runs, a new
	 * instance can only use handles that some earlier instance already stored in the static
	 * fields.
	 */
	public DatabaseManager(Context context) {
	}

	public DatabaseManager() {
	}

	// 通常のMySQLiteOpenHelper
	private class MySQLiteOpenHelper extends SQLiteOpenHelper {
		/**
		 * File name passed to SQLiteOpenHelper. dropDatabase_AllForImport looks this name up
		 * through getDatabaseName to delete the file.
		 */
		private static final String DB = "diet_rec_001.db";
		// DBバージョン
		// 中身変更時、一番下(onUpgrade())のif(newVersion==x){〜}のxを一つ繰り上げる
		private static final int DB_VERSION = 8;

		/**
		 * Schema for a fresh install. onCreate runs this and no ALTER statement, so it has to list
		 * every column that the ALTER constants below add to older files. Every measurement and
		 * target column is not null with no default, which is why the step-counter inserts put a
		 * zero into each one. There is no unique constraint on user and date, so several rows may
		 * share the same pair.
		 */
		private static final String CREATE_TABLE = "create table " + "diet_rec_table" + " ( "
				+ "_id integer primary key autoincrement, " + "user integer not null, "
				+ "date text not null, " + "morning_flag integer not null, "
				+ "actual_weight real not null, " + "actual_body_fat_percentage real not null, "
				+ "actual_BMI real not null, " + "actual_muscle_mass real not null, "
				+ "actual_body_temp real not null, " + "actual_pressure_high real not null, "
				+ "actual_pressure_low real not null, " + "actual_pulse real not null, "
				+ "actual_spo2 real not null, " + "actual_training real not null, " // 訓練強度
				+ "actual_calories real not null, " // 消費カロリー
				+ "night_flag integer not null, " + "actual_weight_night real not null, "
				+ "actual_body_fat_percentage_night real not null, "
				+ "actual_BMI_night real not null, " + "actual_body_temp_night real not null, "
				+ "actual_pressure_high_night real not null, "
				+ "actual_pressure_low_night real not null, "
				+ "actual_muscle_mass_night real not null, "
				+ "actual_spo2_night real not null, " + "actual_pulse_night real not null, "
				+ "actual_training_night real not null, " // 訓練強度(夜)
				+ "actual_calories_night real not null, " // 消費カロリー(夜)
				+ "target_weight real not null, " + "target_body_fat_percentage real not null, "
				+ "target_BMI real not null, " + "target_muscle_mass real not null, "
				+ "target_pressure_high real not null, " + "target_pressure_low real not null, "
				+ "target_training real not null, " // 訓練強度(目標値)
				+ "target_calories real not null, " // 消費カロリー(目標値)
				+ "stamp_O integer, " + "stamp_X integer, " + "stamp_triangle integer, "
				+ "stamp_star integer, " + "comment text" + " );";

		// ALTERコマンド(行追加。CREATE時、すでに追加されている場合は不要)
		private static final String ALTER_TABLE_diet_rec_table_morning_flag = "alter table "
				+ "diet_rec_table" + " add " + "morning_flag" + " integer default 1;";
		/**
		 * Each ALTER adds one column with a default, so rows written before the upgrade get a
		 * value without being rewritten. After the upgrade, old rows read morning_flag 1,
		 * night_flag 0 and 0.0 in each added real column.
		 */
		private static final String ALTER_TABLE_diet_rec_table_night_flag = "alter table "
				+ "diet_rec_table" + " add " + "night_flag" + " integer default 0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_weight_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_weight_night" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_body_fat_percentage_night = "alter table "
				+ "diet_rec_table"
				+ " add "
				+ "actual_body_fat_percentage_night"
				+ " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_BMI_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_BMI_night" + " real default 0.0;";
		/**
		 * The body temperature pair is what separates version 3 from version 2. The 2-to-3 branch
		 * consists only of these two ALTERs.
		 */
		private static final String ALTER_TABLE_diet_rec_table_actual_body_temp = "alter table "
				+ "diet_rec_table" + " add " + "actual_body_temp" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_body_temp_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_body_temp_night" + " real default 0.0;";
		/**
		 * The pressure and pulse columns, for both halves of the day, plus the two pressure
		 * targets make up the eight columns that version 4 adds.
		 */
		private static final String ALTER_TABLE_diet_rec_table_actual_pressure_high = "alter table "
				+ "diet_rec_table" + " add " + "actual_pressure_high" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_pressure_low = "alter table "
				+ "diet_rec_table" + " add " + "actual_pressure_low" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_pulse = "alter table "
				+ "diet_rec_table" + " add " + "actual_pulse" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_pressure_high_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_pressure_high_night" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_pressure_low_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_pressure_low_night" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_pulse_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_pulse_night" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_target_pressure_high = "alter table "
				+ "diet_rec_table" + " add " + "target_pressure_high" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_target_pressure_low = "alter table "
				+ "diet_rec_table" + " add " + "target_pressure_low" + " real default 0.0;";
		/**
		 * Rows from before this column existed are given user 1 by the default, so records made
		 * before there was a user column belong to user 1 after the upgrade.
		 */
		private static final String ALTER_TABLE_diet_rec_table_user = "alter table "
				+ "diet_rec_table" + " add " + "user" + " integer default 1;";
		/**
		 * The spo2 pair is the version 6 addition.
		 */
		private static final String ALTER_TABLE_diet_rec_table_actual_spo2 = "alter table "
				+ "diet_rec_table" + " add " + "actual_spo2" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_spo2_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_spo2_night" + " real default 0.0;";
		/**
		 * The three muscle mass columns (day, night, target) are the version 7 addition.
		 */
		private static final String ALTER_TABLE_diet_rec_table_actual_muscle_mass = "alter table "
				+ "diet_rec_table" + " add " + "actual_muscle_mass" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_actual_muscle_mass_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_muscle_mass_night" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_target_muscle_mass = "alter table "
				+ "diet_rec_table" + " add " + "target_muscle_mass" + " real default 0.0;";
		/**
		 * The six training and calorie columns, from here through target_calories, are the version
		 * 8 addition.
		 */
		private static final String ALTER_TABLE_diet_rec_table_actual_training = "alter table "
				+ "diet_rec_table" + " add " + "actual_training" + " real default 0.0;"; // 訓練強度
		private static final String ALTER_TABLE_diet_rec_table_actual_training_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_training_night" + " real default 0.0;"; // 訓練強度(夜)
		private static final String ALTER_TABLE_diet_rec_table_actual_calories = "alter table "
				+ "diet_rec_table" + " add " + "actual_calories" + " real default 0.0;"; // 消費カロリー
		private static final String ALTER_TABLE_diet_rec_table_actual_calories_night = "alter table "
				+ "diet_rec_table" + " add " + "actual_calories_night" + " real default 0.0;"; // 消費カロリー(夜)
		private static final String ALTER_TABLE_diet_rec_table_target_training = "alter table "
				+ "diet_rec_table" + " add " + "target_training" + " real default 0.0;";
		private static final String ALTER_TABLE_diet_rec_table_target_calories = "alter table "
				+ "diet_rec_table" + " add " + "target_calories" + " real default 0.0;"; // 消費カロリー(目標値)

		private static final String DROP_TABLE = "drop table " + "diet_rec_table" + ";";

		/**
		 * SQLiteOpenHelper compares the version passed here with the version stored in the file.
		 * That comparison decides whether onCreate, onUpgrade or neither runs on the first
		 * getWritableDatabase.
		 */
		public MySQLiteOpenHelper(Context context) {
			super(context, DB, null, DB_VERSION);
		}

		/**
		 * Runs only when the file does not exist yet. onUpgrade is not called in that case, so a
		 * fresh install raises none of the upgrade flags and openDatabase_All calls no hook.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE);
		}

		/**
		 * Each branch matches one exact (oldVersion, newVersion) pair, adds every column
		 * introduced after oldVersion and then raises its flag. The helper always passes
		 * DB_VERSION 8, so only branches with newVersion 8 can match. For example, a version 5
		 * file takes the 5-to-8 branch and runs 11 ALTERs. SQLiteOpenHelper wraps this call in a
		 * transaction, so one failing ALTER rolls back the whole branch and leaves the stored
		 * version unchanged.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// 行追加で対応
			if (oldVersion == 1 && newVersion == 2) {
				// A version 1 file has none of the later columns, so every 1-to-N branch starts
				// with these five version 2 columns and then adds the rest.
				db.execSQL(ALTER_TABLE_diet_rec_table_morning_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_night_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_weight_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_fat_percentage_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_BMI_night);

				// The flag is set only after every ALTER of the branch has succeeded. An exception
				// from execSQL leaves it false, so no hook runs for a failed upgrade.
				DATABASE_VERSION_UP_VER_1_TO_2 = true;
			}
			if (oldVersion == 1 && newVersion == 3) {
				// The 1-to-3 branch adds the two body temperature columns on top of the five that
				// 1-to-2 adds, seven in all.
				db.execSQL(ALTER_TABLE_diet_rec_table_morning_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_night_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_weight_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_fat_percentage_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_BMI_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);

				DATABASE_VERSION_UP_VER_1_TO_3 = true;
			}
			if (oldVersion == 2 && newVersion == 3) {
				// A version 2 file already has the morning and night columns, so each 2-to-N
				// branch begins at the body temperature pair.
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);

				DATABASE_VERSION_UP_VER_2_TO_3 = true;
			}
			if (oldVersion == 1 && newVersion == 4) {
				db.execSQL(ALTER_TABLE_diet_rec_table_morning_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_night_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_weight_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_fat_percentage_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_BMI_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				// The 1-to-4 branch adds 15 columns: the five version 2 columns, the two
				// temperature columns and the eight pressure and pulse columns.
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);

				DATABASE_VERSION_UP_VER_1_TO_4 = true;
			}
			if (oldVersion == 2 && newVersion == 4) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);

				DATABASE_VERSION_UP_VER_2_TO_4 = true;
			}
			if (oldVersion == 3 && newVersion == 4) {
				// The 3-to-4 branch consists of exactly the eight version 4 columns.
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);

				DATABASE_VERSION_UP_VER_3_TO_4 = true;
			}
			if (oldVersion == 1 && newVersion == 5) {
				db.execSQL(ALTER_TABLE_diet_rec_table_morning_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_night_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_weight_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_fat_percentage_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_BMI_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				// Version 5 brings only the user column, which is why the 4-to-5 branch is this
				// single ALTER.
				db.execSQL(ALTER_TABLE_diet_rec_table_user);

				DATABASE_VERSION_UP_VER_1_TO_5 = true;
			}
			if (oldVersion == 2 && newVersion == 5) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);

				DATABASE_VERSION_UP_VER_2_TO_5 = true;
			}
			if (oldVersion == 3 && newVersion == 5) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);

				DATABASE_VERSION_UP_VER_3_TO_5 = true;
			}
			if (oldVersion == 4 && newVersion == 5) {
				// The lone ALTER of the 4-to-5 branch gives every old record user 1 through the
				// column default.
				db.execSQL(ALTER_TABLE_diet_rec_table_user);

				DATABASE_VERSION_UP_VER_4_TO_5 = true;
			}
			if (oldVersion == 1 && newVersion == 6) {
				db.execSQL(ALTER_TABLE_diet_rec_table_morning_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_night_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_weight_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_fat_percentage_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_BMI_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				// The spo2 pair is added last in every N-to-6 branch. The 5-to-6 branch is just
				// these two statements.
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);

				DATABASE_VERSION_UP_VER_1_TO_6 = true;
			}
			if (oldVersion == 2 && newVersion == 6) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);

				DATABASE_VERSION_UP_VER_2_TO_6 = true;
			}
			if (oldVersion == 3 && newVersion == 6) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);

				DATABASE_VERSION_UP_VER_3_TO_6 = true;
			}
			if (oldVersion == 4 && newVersion == 6) {
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);

				DATABASE_VERSION_UP_VER_4_TO_6 = true;
			}
			if (oldVersion == 5 && newVersion == 6) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);

				DATABASE_VERSION_UP_VER_5_TO_6 = true;
			}
			if (oldVersion == 1 && newVersion == 7) {
				db.execSQL(ALTER_TABLE_diet_rec_table_morning_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_night_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_weight_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_fat_percentage_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_BMI_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				// Each N-to-7 branch ends with the three muscle mass columns. The 6-to-7 branch is
				// only these three.
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);

				DATABASE_VERSION_UP_VER_1_TO_7 = true;
			}
			if (oldVersion == 2 && newVersion == 7) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);

				DATABASE_VERSION_UP_VER_2_TO_7 = true;
			}
			if (oldVersion == 3 && newVersion == 7) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);

				DATABASE_VERSION_UP_VER_3_TO_7 = true;
			}
			if (oldVersion == 4 && newVersion == 7) {
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);

				DATABASE_VERSION_UP_VER_4_TO_7 = true;
			}
			if (oldVersion == 5 && newVersion == 7) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);

				DATABASE_VERSION_UP_VER_5_TO_7 = true;
			}
			if (oldVersion == 6 && newVersion == 7) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);

				DATABASE_VERSION_UP_VER_6_TO_7 = true;
			}
			// In an upgraded file the columns end up in ALTER order rather than CREATE_TABLE
			// order. Every record query here lists its columns explicitly, so cursors come back in
			// projection order whatever the physical order is.
			if (oldVersion == 1 && newVersion == 8) {
				db.execSQL(ALTER_TABLE_diet_rec_table_morning_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_night_flag);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_weight_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_fat_percentage_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_BMI_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);
				// These six training and calorie ALTERs close every N-to-8 branch. The 7-to-8
				// branch consists of exactly these six.
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_calories);

				DATABASE_VERSION_UP_VER_1_TO_8 = true;
			}
			if (oldVersion == 2 && newVersion == 8) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_body_temp_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_calories);

				DATABASE_VERSION_UP_VER_2_TO_8 = true;
			}
			if (oldVersion == 3 && newVersion == 8) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_high_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pressure_low_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_pulse_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_high);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_pressure_low);
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_calories);

				DATABASE_VERSION_UP_VER_3_TO_8 = true;
			}
			if (oldVersion == 4 && newVersion == 8) {
				db.execSQL(ALTER_TABLE_diet_rec_table_user);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_calories);

				DATABASE_VERSION_UP_VER_4_TO_8 = true;
			}
			if (oldVersion == 5 && newVersion == 8) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_spo2_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_calories);

				DATABASE_VERSION_UP_VER_5_TO_8 = true;
			}
			if (oldVersion == 6 && newVersion == 8) {
				// A version 6 file lacks the muscle mass and the training and calorie groups, nine
				// columns in all.
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_muscle_mass_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_muscle_mass);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_calories);
				
				DATABASE_VERSION_UP_VER_6_TO_8 = true;
			}
			if (oldVersion == 7 && newVersion == 8) {
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_training_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories);
				db.execSQL(ALTER_TABLE_diet_rec_table_actual_calories_night);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_training);
				db.execSQL(ALTER_TABLE_diet_rec_table_target_calories);

				DATABASE_VERSION_UP_VER_7_TO_8 = true;
			}
		}

	}

	/**
	 * Shared handle for the record file. It is static, so it outlives the instance that opened it,
	 * and it is null until some instance calls openDatabase.
	 */
	private static SQLiteDatabase myDb;

	/**
	 * Builds a new helper and calls getWritableDatabase, which creates or upgrades the file and
	 * may raise an upgrade flag on this instance. The returned handle replaces whatever the static
	 * field held. Calling openDatabase alone raises flags, but only openDatabase_All consumes
	 * them.
	 */
	public SQLiteDatabase openDatabase(Context context) {
		MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context);
		myDb = helper.getWritableDatabase();
		return myDb;
	}

	/**
	 * Returns the handle last stored by any instance, or null if no open has run yet.
	 */
	public SQLiteDatabase getSQLiteDatabase() {
		return myDb;
	}

	// アップグレード後にopenDatabase_All()から呼ばれる処理(現在は処理なし)
	public void onUpgradeDatabaseVer1to2() {
	};

	/**
	 * Like every hook in this class, this one is empty. openDatabase_All calls it at most once
	 * after the matching upgrade, so code placed in any hook runs only after all six files are
	 * open and upgraded.
	 */
	public void onUpgradeDatabaseVer1to3() {
	};

	public void onUpgradeDatabaseVer2to3() {
	};

	public void onUpgradeDatabaseVer1to4() {
	};

	public void onUpgradeDatabaseVer2to4() {
	};

	public void onUpgradeDatabaseVer3to4() {
	};

	public void onUpgradeDatabaseVer1to5() {
	};

	public void onUpgradeDatabaseVer2to5() {
	};

	public void onUpgradeDatabaseVer3to5() {
	};

	public void onUpgradeDatabaseVer4to5() {
	};

	public void onUpgradeDatabaseVer1to6() {
	};

	public void onUpgradeDatabaseVer2to6() {
	};

	public void onUpgradeDatabaseVer3to6() {
	};

	public void onUpgradeDatabaseVer4to6() {
	};

	public void onUpgradeDatabaseVer5to6() {
	};

	public void onUpgradeDatabaseVer1to7() {
	};

	public void onUpgradeDatabaseVer2to7() {
	};

	public void onUpgradeDatabaseVer3to7() {
	};

	public void onUpgradeDatabaseVer4to7() {
	};

	public void onUpgradeDatabaseVer5to7() {
	};

	public void onUpgradeDatabaseVer6to7() {
	};
	
	public void onUpgradeDatabaseVer1to8() {
	};

	public void onUpgradeDatabaseVer2to8() {
	};

	public void onUpgradeDatabaseVer3to8() {
	};

	public void onUpgradeDatabaseVer4to8() {
	};

	public void onUpgradeDatabaseVer5to8() {
	};

	public void onUpgradeDatabaseVer6to8() {
	};
	
	public void onUpgradeDatabaseVer7to8() {
	};

	// 以下のメソッドにてvoid onUpgradeDatabaseVer..to..()の呼び出しが必要な時はtrue,それ以外はfalse
	public void openDatabase_All(Context context) {
		// All six opens happen before any hook runs, so a hook finds every handle set and every
		// schema current. Each flag is cleared right after its hook runs. A second
		// openDatabase_All on the same instance therefore repeats no hook, and it would not
		// upgrade again anyway because the stored version already matches.
		openDatabase(context);
		openDatabase_UsersDatabase(context);
		openDatabase_UsersOrderRootDatabase(context);
		openDatabase_CurrentUserDatabase(context);
		openDatabase_PurchaseDatabase(context);
		openDatabase_SettingDatabase(context);
		// Example: after a version 6 record file is upgraded, only DATABASE_VERSION_UP_VER_6_TO_8
		// is true, so of the record hooks only onUpgradeDatabaseVer6to8 runs.
		if (DATABASE_VERSION_UP_VER_1_TO_2) {
			onUpgradeDatabaseVer1to2();
			DATABASE_VERSION_UP_VER_1_TO_2 = false;
		}
		if (DATABASE_VERSION_UP_VER_1_TO_3) {
			onUpgradeDatabaseVer1to3();
			DATABASE_VERSION_UP_VER_1_TO_3 = false;
		}
		if (DATABASE_VERSION_UP_VER_2_TO_3) {
			onUpgradeDatabaseVer2to3();
			DATABASE_VERSION_UP_VER_2_TO_3 = false;
		}
		if (DATABASE_VERSION_UP_VER_1_TO_4) {
			onUpgradeDatabaseVer1to4();
			DATABASE_VERSION_UP_VER_1_TO_4 = false;
		}
		if (DATABASE_VERSION_UP_VER_2_TO_4) {
			onUpgradeDatabaseVer2to4();
			DATABASE_VERSION_UP_VER_2_TO_4 = false;
		}
		if (DATABASE_VERSION_UP_VER_3_TO_4) {
			onUpgradeDatabaseVer3to4();
			DATABASE_VERSION_UP_VER_3_TO_4 = false;
		}
		if (DATABASE_VERSION_UP_VER_1_TO_5) {
			onUpgradeDatabaseVer1to5();
			DATABASE_VERSION_UP_VER_1_TO_5 = false;
		}
		if (DATABASE_VERSION_UP_VER_2_TO_5) {
			onUpgradeDatabaseVer2to5();
			DATABASE_VERSION_UP_VER_2_TO_5 = false;
		}
		if (DATABASE_VERSION_UP_VER_3_TO_5) {
			onUpgradeDatabaseVer3to5();
			DATABASE_VERSION_UP_VER_3_TO_5 = false;
		}
		if (DATABASE_VERSION_UP_VER_4_TO_5) {
			onUpgradeDatabaseVer4to5();
			DATABASE_VERSION_UP_VER_4_TO_5 = false;
		}
		if (DATABASE_VERSION_UP_VER_1_TO_6) {
			onUpgradeDatabaseVer1to6();
			DATABASE_VERSION_UP_VER_1_TO_6 = false;
		}
		if (DATABASE_VERSION_UP_VER_2_TO_6) {
			onUpgradeDatabaseVer2to6();
			DATABASE_VERSION_UP_VER_2_TO_6 = false;
		}
		if (DATABASE_VERSION_UP_VER_3_TO_6) {
			onUpgradeDatabaseVer3to6();
			DATABASE_VERSION_UP_VER_3_TO_6 = false;
		}
		if (DATABASE_VERSION_UP_VER_4_TO_6) {
			onUpgradeDatabaseVer4to6();
			DATABASE_VERSION_UP_VER_4_TO_6 = false;
		}
		if (DATABASE_VERSION_UP_VER_5_TO_6) {
			onUpgradeDatabaseVer5to6();
			DATABASE_VERSION_UP_VER_5_TO_6 = false;
		}
		if (DATABASE_VERSION_UP_VER_1_TO_7) {
			onUpgradeDatabaseVer1to7();
			DATABASE_VERSION_UP_VER_1_TO_7 = false;
		}
		if (DATABASE_VERSION_UP_VER_2_TO_7) {
			onUpgradeDatabaseVer2to7();
			DATABASE_VERSION_UP_VER_2_TO_7 = false;
		}
		if (DATABASE_VERSION_UP_VER_3_TO_7) {
			onUpgradeDatabaseVer3to7();
			DATABASE_VERSION_UP_VER_3_TO_7 = false;
		}
		if (DATABASE_VERSION_UP_VER_4_TO_7) {
			onUpgradeDatabaseVer4to7();
			DATABASE_VERSION_UP_VER_4_TO_7 = false;
		}
		if (DATABASE_VERSION_UP_VER_5_TO_7) {
			onUpgradeDatabaseVer5to7();
			DATABASE_VERSION_UP_VER_5_TO_7 = false;
		}
		if (DATABASE_VERSION_UP_VER_6_TO_7) {
			onUpgradeDatabaseVer6to7();
			DATABASE_VERSION_UP_VER_6_TO_7 = false;
		}
		if (DATABASE_VERSION_UP_VER_1_TO_8) {
			onUpgradeDatabaseVer1to8();
			DATABASE_VERSION_UP_VER_1_TO_8 = false;
		}
		if (DATABASE_VERSION_UP_VER_2_TO_8) {
			onUpgradeDatabaseVer2to8();
			DATABASE_VERSION_UP_VER_2_TO_8 = false;
		}
		if (DATABASE_VERSION_UP_VER_3_TO_8) {
			onUpgradeDatabaseVer3to8();
			DATABASE_VERSION_UP_VER_3_TO_8 = false;
		}
		if (DATABASE_VERSION_UP_VER_4_TO_8) {
			onUpgradeDatabaseVer4to8();
			DATABASE_VERSION_UP_VER_4_TO_8 = false;
		}
		if (DATABASE_VERSION_UP_VER_5_TO_8) {
			onUpgradeDatabaseVer5to8();
			DATABASE_VERSION_UP_VER_5_TO_8 = false;
		}
		if (DATABASE_VERSION_UP_VER_6_TO_8) {
			onUpgradeDatabaseVer6to8();
			DATABASE_VERSION_UP_VER_6_TO_8 = false;
		}
		if (DATABASE_VERSION_UP_VER_7_TO_8) {
			onUpgradeDatabaseVer7to8();
			DATABASE_VERSION_UP_VER_7_TO_8 = false;
		}
		// The settings flags are handled after all the record flags. openDatabase_SettingDatabase
		// raises them above through MySQLiteOpenHelper_SettingDatabase.onUpgrade.
		if (SETTING_DATABASE_VERSION_UP_VER_1_TO_2) {
			onUpgradeSettingDatabaseVer1to2();
			SETTING_DATABASE_VERSION_UP_VER_1_TO_2 = false;
		}
		if (SETTING_DATABASE_VERSION_UP_VER_1_TO_3) {
			onUpgradeSettingDatabaseVer1to3();
			SETTING_DATABASE_VERSION_UP_VER_1_TO_3 = false;
		}
		if (SETTING_DATABASE_VERSION_UP_VER_2_TO_3) {
			onUpgradeSettingDatabaseVer2to3();
			SETTING_DATABASE_VERSION_UP_VER_2_TO_3 = false;
		}
		if (SETTING_DATABASE_VERSION_UP_VER_1_TO_4) {
			onUpgradeSettingDatabaseVer1to4();
			SETTING_DATABASE_VERSION_UP_VER_1_TO_4 = false;
		}
		if (SETTING_DATABASE_VERSION_UP_VER_2_TO_4) {
			onUpgradeSettingDatabaseVer2to4();
			SETTING_DATABASE_VERSION_UP_VER_2_TO_4 = false;
		}
		if (SETTING_DATABASE_VERSION_UP_VER_3_TO_4) {
			onUpgradeSettingDatabaseVer3to4();
			SETTING_DATABASE_VERSION_UP_VER_3_TO_4 = false;
		}
		if (SETTING_DATABASE_VERSION_UP_VER_1_TO_5) {
			onUpgradeSettingDatabaseVer1to5();
			SETTING_DATABASE_VERSION_UP_VER_1_TO_5 = false;
		}
		if (SETTING_DATABASE_VERSION_UP_VER_2_TO_5) {
			onUpgradeSettingDatabaseVer2to5();
			SETTING_DATABASE_VERSION_UP_VER_2_TO_5 = false;
		}
		if (SETTING_DATABASE_VERSION_UP_VER_3_TO_5) {
			onUpgradeSettingDatabaseVer3to5();
			SETTING_DATABASE_VERSION_UP_VER_3_TO_5 = false;
		}
		if (SETTING_DATABASE_VERSION_UP_VER_4_TO_5) {
			onUpgradeSettingDatabaseVer4to5();
			SETTING_DATABASE_VERSION_UP_VER_4_TO_5 = false;
		}
	}

	// insert
	public long insertDatabase(long user, String date, boolean morning_night_flag,
			float actual1weight, float actual1body_fat_percentage, float actual1BMI,
			float actual1muscle_mass, float actual1body_temp, float actual1pressure_high,
			float actual1pressure_low, float actual1pulse, float actual1spo2, float actual1training,
			float actual1calories, boolean night_flag, float actual2weight,
			float actual2body_fat_percentage, float actual2BMI, float actual2muscle_mass,
			float actual2body_temp, float actual2pressure_high, float actual2pressure_low,
			float actual2pulse, float actual2spo2, float actual2training, float actual2calories,
			float target_weight, float target_body_fat_percentage, float target_BMI,
			float target_muscle_mass, float target_pressure_high, float target_pressure_low,
			float target_training, float target_calories, int stamp_O, int stamp_X,
			int stamp_triangle, int stamp_star, String comment) {
		// Writes one complete record. Values with the 1 prefix go to the daytime columns and
		// values with the 2 prefix go to the _night columns, and the two booleans become 1 or 0
		// through booleanToInteger. Nothing checks for an existing row with the same user and
		// date, so calling this twice leaves two rows, which the date-based update and delete then
		// handle together. Returns the new _id, or -1 if SQLite rejects the row, for example a
		// null date against the not null constraint.
		ContentValues values = new ContentValues();

		values.put("user", user);
		values.put("date", date);
		values.put("morning_flag", booleanToInteger(morning_night_flag));
		values.put("actual_weight", actual1weight);
		values.put("actual_body_fat_percentage", actual1body_fat_percentage);
		values.put("actual_BMI", actual1BMI);
		values.put("actual_muscle_mass", actual1muscle_mass);
		values.put("actual_body_temp", actual1body_temp);
		values.put("actual_pressure_high", actual1pressure_high);
		values.put("actual_pressure_low", actual1pressure_low);
		values.put("actual_pulse", actual1pulse);
		values.put("actual_spo2", actual1spo2);
		values.put("actual_training", actual1training);
		values.put("actual_calories", actual1calories);

		values.put("night_flag", booleanToInteger(night_flag));
		values.put("actual_weight_night", actual2weight);
		values.put("actual_body_fat_percentage_night", actual2body_fat_percentage);
		values.put("actual_BMI_night", actual2BMI);
		values.put("actual_muscle_mass_night", actual2muscle_mass);
		values.put("actual_body_temp_night", actual2body_temp);
		values.put("actual_pressure_high_night", actual2pressure_high);
		values.put("actual_pressure_low_night", actual2pressure_low);
		values.put("actual_pulse_night", actual2pulse);
		values.put("actual_spo2_night", actual2spo2);
		values.put("actual_training_night", actual2training);
		values.put("actual_calories_night", actual2calories);

		values.put("target_weight", target_weight);
		values.put("target_body_fat_percentage", target_body_fat_percentage);
		values.put("target_BMI", target_BMI);
		values.put("target_muscle_mass", target_muscle_mass);
		values.put("target_pressure_high", target_pressure_high);
		values.put("target_pressure_low", target_pressure_low);
		values.put("target_training", target_training);
		values.put("target_calories", target_calories);

		values.put("stamp_O", stamp_O);
		values.put("stamp_X", stamp_X);
		values.put("stamp_triangle", stamp_triangle);
		values.put("stamp_star", stamp_star);

		values.put("comment", comment);

		// Requires openDatabase to have run on some instance, since myDb is otherwise null.
		return myDb.insert("diet_rec_table", null, values);

	}
	
	// insert from step counter (morning training and calories)
	public long insertDatabaseFromStepCounterMorning(long user, String date, float actual1training, float actual1calories) {
		// Creates a row that carries only the morning training and calorie values. morning_flag is
		// 1, night_flag is 0, each stamp is 0 and the comment is empty text. The zeros in the
		// measurement and target columns are required: CREATE_TABLE declares them not null with no
		// default, so leaving one out would make insert return -1 on a freshly created file.
		ContentValues values = new ContentValues();

		values.put("user", user);
		values.put("date", date);
		values.put("morning_flag", booleanToInteger(true));
		values.put("actual_training", actual1training);
		values.put("actual_calories", actual1calories);

		values.put("actual_weight", 0.0f);
		values.put("actual_body_fat_percentage", 0.0f);
		values.put("actual_BMI", 0.0f);
		values.put("actual_muscle_mass", 0.0f);
		values.put("actual_body_temp", 0.0f);
		values.put("actual_pressure_high", 0.0f);
		values.put("actual_pressure_low", 0.0f);
		values.put("actual_pulse", 0.0f);
		values.put("actual_spo2", 0.0f);

		values.put("night_flag", booleanToInteger(false));
		values.put("actual_weight_night", 0.0f);
		values.put("actual_body_fat_percentage_night", 0.0f);
		values.put("actual_BMI_night", 0.0f);
		values.put("actual_muscle_mass_night", 0.0f);
		values.put("actual_body_temp_night", 0.0f);
		values.put("actual_pressure_high_night", 0.0f);
		values.put("actual_pressure_low_night", 0.0f);
		values.put("actual_pulse_night", 0.0f);
		values.put("actual_spo2_night", 0.0f);
		values.put("actual_training_night", 0.0f);
		values.put("actual_calories_night", 0.0f);

		values.put("target_weight", 0.0f);
		values.put("target_body_fat_percentage", 0.0f);
		values.put("target_BMI", 0.0f);
		values.put("target_muscle_mass", 0.0f);
		values.put("target_pressure_high", 0.0f);
		values.put("target_pressure_low", 0.0f);
		values.put("target_training", 0.0f);
		values.put("target_calories", 0.0f);

		values.put("stamp_O", 0);
		values.put("stamp_X", 0);
		values.put("stamp_triangle", 0);
		values.put("stamp_star", 0);

		values.put("comment", "");

		return myDb.insert("diet_rec_table", null, values);

	}
	
	// insert from step counter (night training and calories)
	public long insertDatabaseFromStepCounterNight(long user, String date, float actual1training, float actual1calories) {
		// Mirror of the morning variant. The parameters named actual1training and actual1calories
		// are stored in the _night columns, night_flag is 1 and morning_flag is 0, and every other
		// not null column gets a zero for the same reason.
		ContentValues values = new ContentValues();

		values.put("user", user);
		values.put("date", date);
		values.put("night_flag", booleanToInteger(true));
		values.put("actual_training_night", actual1training);
		values.put("actual_calories_night", actual1calories);

		values.put("morning_flag", booleanToInteger(false));
		values.put("actual_weight", 0.0f);
		values.put("actual_body_fat_percentage", 0.0f);
		values.put("actual_BMI", 0.0f);
		values.put("actual_muscle_mass", 0.0f);
		values.put("actual_body_temp", 0.0f);
		values.put("actual_pressure_high", 0.0f);
		values.put("actual_pressure_low", 0.0f);
		values.put("actual_pulse", 0.0f);
		values.put("actual_spo2", 0.0f);
		values.put("actual_training", 0.0f);
		values.put("actual_calories", 0.0f);

		values.put("actual_weight_night", 0.0f);
		values.put("actual_body_fat_percentage_night", 0.0f);
		values.put("actual_BMI_night", 0.0f);
		values.put("actual_muscle_mass_night", 0.0f);
		values.put("actual_body_temp_night", 0.0f);
		values.put("actual_pressure_high_night", 0.0f);
		values.put("actual_pressure_low_night", 0.0f);
		values.put("actual_pulse_night", 0.0f);
		values.put("actual_spo2_night", 0.0f);

		values.put("target_weight", 0.0f);
		values.put("target_body_fat_percentage", 0.0f);
		values.put("target_BMI", 0.0f);
		values.put("target_muscle_mass", 0.0f);
		values.put("target_pressure_high", 0.0f);
		values.put("target_pressure_low", 0.0f);
		values.put("target_training", 0.0f);
		values.put("target_calories", 0.0f);

		values.put("stamp_O", 0);
		values.put("stamp_X", 0);
		values.put("stamp_triangle", 0);
		values.put("stamp_star", 0);

		values.put("comment", "");

		return myDb.insert("diet_rec_table", null, values);

	}

	// delete
	public void deleteDatabase(long user, String date) {

		// The user id goes into the SQL as a number literal, while the date is bound as a ?
		// argument. Every row for that user and date is removed, duplicates included. The method
		// returns nothing, so a caller cannot tell whether any row matched.
		String where = "user=" + user + " AND date=?";

		// String.valueOf turns a null date into the text "null", which matches only rows whose
		// date is that exact text.
		myDb.delete("diet_rec_table", where, new String[] { String.valueOf(date) });
	}

	/**
	 * A null where clause deletes every record of every user.
	 */
	public void deleteDatabase() {
		myDb.delete("diet_rec_table", null, null);
	}
	
	/**
	 * Removes all records of one user. deleteAllDatabase_ForUser calls this together with the
	 * users and settings deletes.
	 */
	public void deleteDatabase_ForUser(long user) {
		String where = "user=" + user;
		myDb.delete("diet_rec_table", where, null);
	}
	

	// update
	public long replaceDatabase(long user, String date, boolean flag_morning_night, float weight,
			float body_fat_percentage, float BMI, float muscle_mass, float body_temp,
			float pressure_high, float pressure_low, float pulse, float spo2, float training,
			float calories, boolean flag_night, float weight_night, float body_fat_percentage_night,
			float BMI_night, float muscle_mass_night, float body_temp_night,
			float pressure_high_night, float pressure_low_night, float pulse_night,
			float spo2_night, float training_night, float calories_night, float target_weight,
			float target_body_fat_percentage, float target_BMI, float target_muscle_mass,
			float target_pressure_high, float target_pressure_low, float target_training,
			float target_calories, int stamp_O, int stamp_X, int stamp_triangle, int stamp_star,
			String comment) {

		// Overwrites every measurement, target, stamp and comment column of the rows that match
		// user and date; user, date and _id stay unchanged. Returns the number of rows changed. A
		// return of 0 means no such row exists and nothing was created, so the caller has to
		// insert instead. If duplicates exist, each of them receives the same values.
		String where = "user=" + user + " AND date=?";
		ContentValues values = new ContentValues();
		values.put("morning_flag", booleanToInteger(flag_morning_night));
		values.put("actual_weight", weight);
		values.put("actual_body_fat_percentage", body_fat_percentage);
		values.put("actual_BMI", BMI);
		values.put("actual_muscle_mass", muscle_mass);
		values.put("actual_body_temp", body_temp);
		values.put("actual_pressure_high", pressure_high);
		values.put("actual_pressure_low", pressure_low);
		values.put("actual_pulse", pulse);
		values.put("actual_spo2", spo2);
		values.put("actual_training", training);
		values.put("actual_calories", calories);

		values.put("night_flag", booleanToInteger(flag_night));
		values.put("actual_weight_night", weight_night);
		values.put("actual_body_fat_percentage_night", body_fat_percentage_night);
		values.put("actual_BMI_night", BMI_night);
		values.put("actual_muscle_mass_night", muscle_mass_night);
		values.put("actual_body_temp_night", body_temp_night);
		values.put("actual_pressure_high_night", pressure_high_night);
		values.put("actual_pressure_low_night", pressure_low_night);
		values.put("actual_pulse_night", pulse_night);
		values.put("actual_spo2_night", spo2_night);
		values.put("actual_training_night", training_night);
		values.put("actual_calories_night", calories_night);

		values.put("target_weight", target_weight);
		values.put("target_body_fat_percentage", target_body_fat_percentage);
		values.put("target_BMI", target_BMI);
		values.put("target_muscle_mass", target_muscle_mass);
		values.put("target_pressure_high", target_pressure_high);
		values.put("target_pressure_low", target_pressure_low);
		values.put("target_training", target_training);
		values.put("target_calories", target_calories);

		values.put("stamp_O", stamp_O);
		values.put("stamp_X", stamp_X);
		values.put("stamp_triangle", stamp_triangle);
		values.put("stamp_star", stamp_star);

		values.put("comment", comment);

		return myDb.update("diet_rec_table", values, where, new String[] { String.valueOf(date) });
	}
	
	// update from step counter (morning training and calories)
	public long replaceDatabaseFromStepCounterMorning(long user, String date, float actual1training, float actual1calories) {
		// Touches only morning_flag and the two morning training and calorie columns, so readings
		// already in the row are kept. For example, a row with actual_weight 60.5 still holds 60.5
		// after this call. Returns 0 when no row exists for that user and date.
		String where = "user=" + user + " AND date=?";
		ContentValues values = new ContentValues();
		values.put("morning_flag", booleanToInteger(true));
		values.put("actual_training", actual1training);
		values.put("actual_calories", actual1calories);

		return myDb.update("diet_rec_table", values, where, new String[] { String.valueOf(date) });
	}
	
	// update from step counter (night training and calories)
	public long replaceDatabaseFromStepCounterNight(long user, String date, float actual2training, float actual2calories) {
		// Night counterpart: sets night_flag to 1 and writes the two _night training and calorie
		// columns, leaving every other column as it was.
		String where = "user=" + user + " AND date=?";
		ContentValues values = new ContentValues();
		values.put("night_flag", booleanToInteger(true));
		values.put("actual_training_night", actual2training);
		values.put("actual_calories_night", actual2calories);

		return myDb.update("diet_rec_table", values, where, new String[] { String.valueOf(date) });
	}

	// query
	public Cursor queryDatabase(long user, String date) {

		// All five record queries use this same 40-column projection, so a column index read from
		// one cursor is valid for the others. date is text, so "date ASC" sorts by string
		// comparison, and the result is chronological only when the date strings compare in
		// calendar order.
		String where = "user=" + user + " AND date=?";

		Cursor c = myDb.query("diet_rec_table", new String[] { "_id", "user", "date",
				"morning_flag", "actual_weight", "actual_body_fat_percentage", "actual_BMI",
				"actual_muscle_mass", "actual_body_temp", "actual_pressure_high",
				"actual_pressure_low", "actual_pulse", "actual_spo2", "actual_training",
				"actual_calories", "night_flag", "actual_weight_night",
				"actual_body_fat_percentage_night", "actual_BMI_night", "actual_muscle_mass_night",
				"actual_body_temp_night", "actual_pressure_high_night", "actual_pressure_low_night",
				"actual_pulse_night", "actual_spo2_night", "actual_training_night",
				"actual_calories_night", "target_weight", "target_body_fat_percentage",
				"target_BMI", "target_muscle_mass", "target_pressure_high", "target_pressure_low",
				"target_training", "target_calories", "stamp_O", "stamp_X", "stamp_triangle",
				"stamp_star", "comment" }, where, new String[] { String.valueOf(date) }, null, null, "date ASC", null);
		// The caller owns the returned cursor and has to close it.
		return c;
	}
	
	/**
	 * Returns all rows of one user, ordered by ascending date text.
	 */
	public Cursor queryDatabase(long user) {

		String where = "user=" + user;

		Cursor c = myDb.query("diet_rec_table", new String[] { "_id", "user", "date",
				"morning_flag", "actual_weight", "actual_body_fat_percentage", "actual_BMI",
				"actual_muscle_mass", "actual_body_temp", "actual_pressure_high",
				"actual_pressure_low", "actual_pulse", "actual_spo2", "actual_training",
				"actual_calories", "night_flag", "actual_weight_night",
				"actual_body_fat_percentage_night", "actual_BMI_night", "actual_muscle_mass_night",
				"actual_body_temp_night", "actual_pressure_high_night", "actual_pressure_low_night",
				"actual_pulse_night", "actual_spo2_night", "actual_training_night",
				"actual_calories_night", "target_weight", "target_body_fat_percentage",
				"target_BMI", "target_muscle_mass", "target_pressure_high", "target_pressure_low",
				"target_training", "target_calories", "stamp_O", "stamp_X", "stamp_triangle",
				"stamp_star", "comment" }, where, null, null, null, "date ASC", null);
		return c;
	}

	/**
	 * Same rows as queryDatabase(long), in reverse date order, so the newest date string comes
	 * first.
	 */
	public Cursor queryDatabase_DateDesc(long user) {

		String where = "user=" + user;

		Cursor c = myDb.query("diet_rec_table", new String[] { "_id", "user", "date",
				"morning_flag", "actual_weight", "actual_body_fat_percentage", "actual_BMI",
				"actual_muscle_mass", "actual_body_temp", "actual_pressure_high",
				"actual_pressure_low", "actual_pulse", "actual_spo2", "actual_training",
				"actual_calories", "night_flag", "actual_weight_night",
				"actual_body_fat_percentage_night", "actual_BMI_night", "actual_muscle_mass_night",
				"actual_body_temp_night", "actual_pressure_high_night", "actual_pressure_low_night",
				"actual_pulse_night", "actual_spo2_night", "actual_training_night",
				"actual_calories_night", "target_weight", "target_body_fat_percentage",
				"target_BMI", "target_muscle_mass", "target_pressure_high", "target_pressure_low",
				"target_training", "target_calories", "stamp_O", "stamp_X", "stamp_triangle",
				"stamp_star", "comment" }, where, null, null, null, "date DESC", null);
		return c;
	}

	/**
	 * Builds a search filter. The where clause grows by AND terms while args collects the ? values
	 * in the same order, and SQLite binds them in that order. Example: user 3, date null, flag_O
	 * true, other flags false and comment {"run", ""} give "user=3 AND date LIKE '%' AND stamp_O=1
	 * AND comment LIKE ?" with args {"%run%"}.
	 */
	public Cursor queryDatabase(long user, String date, boolean flag_O, boolean flag_X,
			boolean flag_triangle, boolean flag_star, String[] comment) {

		String where = "user=" + user;
		List<String> args = new ArrayList<String>();

		// With no date, LIKE '%' matches any non-null text, and date is declared not null, so
		// every date of the user is kept. A non-null date is compared exactly.
		if (date == null) {
			where = where + " AND date LIKE '%'";
		} else {
			where = where + " AND date=?";
			args.add(date);
		}

		// A false flag adds no condition at all, so false means "either value" rather than "stamp
		// is 0". Only a stored value of exactly 1 counts as stamped.
		if (flag_O == true) {
			where = where + " AND stamp_O=1";
		}
		if (flag_X == true) {
			where = where + " AND stamp_X=1";
		}
		if (flag_triangle == true) {
			where = where + " AND stamp_triangle=1";
		}
		if (flag_star == true) {
			where = where + " AND stamp_star=1";
		}
		// The comment array must not be null, because the for-each loop would throw
		// NullPointerException on it. Each non-empty term adds its own LIKE clause, so every term
		// must appear somewhere in the comment, in any order. Null and empty terms are skipped.
		for (String str_comment : comment) {
			if (str_comment != null && !str_comment.equals("")) {
				where = where.concat(" AND comment LIKE ?");
				args.add("%" + str_comment + "%");
			}
		}

		// args becomes an array even when it is empty. That is consistent, because the where
		// clause then contains no ? placeholder.
		Cursor c = myDb.query("diet_rec_table", new String[] { "_id", "user", "date",
				"morning_flag", "actual_weight", "actual_body_fat_percentage", "actual_BMI",
				"actual_muscle_mass", "actual_body_temp", "actual_pressure_high",
				"actual_pressure_low", "actual_pulse", "actual_spo2", "actual_training",
				"actual_calories", "night_flag", "actual_weight_night",
				"actual_body_fat_percentage_night", "actual_BMI_night", "actual_muscle_mass_night",
				"actual_body_temp_night", "actual_pressure_high_night", "actual_pressure_low_night",
				"actual_pulse_night", "actual_spo2_night", "actual_training_night",
				"actual_calories_night", "target_weight", "target_body_fat_percentage",
				"target_BMI", "target_muscle_mass", "target_pressure_high", "target_pressure_low",
				"target_training", "target_calories", "stamp_O", "stamp_X", "stamp_triangle",
				"stamp_star", "comment" }, where, args.toArray(new String[0]), null, null, "date ASC", null);
		return c;
	}

	/**
	 * Returns every record of every user in _id order, which is insertion order and not date
	 * order.
	 */
	public Cursor queryDatabaseAll() {

		Cursor c = myDb.query("diet_rec_table", new String[] { "_id", "user", "date",
				"morning_flag", "actual_weight", "actual_body_fat_percentage", "actual_BMI",
				"actual_muscle_mass", "actual_body_temp", "actual_pressure_high",
				"actual_pressure_low", "actual_pulse", "actual_spo2", "actual_training",
				"actual_calories", "night_flag", "actual_weight_night",
				"actual_body_fat_percentage_night", "actual_BMI_night", "actual_muscle_mass_night",
				"actual_body_temp_night", "actual_pressure_high_night", "actual_pressure_low_night",
				"actual_pulse_night", "actual_spo2_night", "actual_training_night",
				"actual_calories_night", "target_weight", "target_body_fat_percentage",
				"target_BMI", "target_muscle_mass", "target_pressure_high", "target_pressure_low",
				"target_training", "target_calories", "stamp_O", "stamp_X", "stamp_triangle",
				"stamp_star", "comment" }, null, null, null, null, "_id ASC", null);
		return c;
	}

	/**
	 * These settings statements are declared in the outer class but run only from
	 * MySQLiteOpenHelper_SettingDatabase.onUpgrade. item_display is first added with its default.
	 * Every upgrade from version 1 or 2 to version 3 or later then overwrites item_display in
	 * every existing row with the fixed value of the UPDATE statement.
	 */
	private static final String ALTER_TABLE_setting_table_item_display = "alter table " + "setting_database" + " add " + "item_display" + " integer default 1048575;";
	private static final String UPDATE_TABLE_setting_table_item_display = "update " + "setting_database" + " set item_display=2147483647;";
	private static final String ALTER_TABLE_setting_table_muscle_mass = "alter table " + "setting_database" + " add " + "target_muscle_mass" + " real default 0.0;";
	/**
	 * The two diet date columns default to empty text, so upgraded rows hold text rather than null
	 * in them.
	 */
	private static final String ALTER_TABLE_setting_table_diet_start = "alter table " + "setting_database" + " add " + "target_diet_start" + " text default '';";
	private static final String ALTER_TABLE_setting_table_diet_goal = "alter table " + "setting_database" + " add " + "target_diet_goal" + " text default '';";
	private static final String ALTER_TABLE_setting_table_training = "alter table " + "setting_database" + " add " + "target_training" + " real default 0.0;";
	private static final String ALTER_TABLE_setting_table_calories = "alter table " + "setting_database" + " add " + "target_calories" + " real default 0.0;"; // 消費カロリー(目標値)

	private class MySQLiteOpenHelper_SettingDatabase extends SQLiteOpenHelper {
		/**
		 * The settings file has its own version counter, independent of the record file's
		 * DB_VERSION.
		 */
		private static final String DB_setting_database = "diet_rec_setting_database_001.db";
		// DBバージョン
		// 中身変更時、一番下(onUpgrade())のif(newVersion==x){〜}のxを一つ繰り上げる
		private static final int DB_VERSION_setting_database = 5;

		/**
		 * Unlike the record table, no column here is not null, so an insert that leaves a column
		 * out stores null. Each row carries a user number, and the per-user query, update and
		 * delete select rows by it.
		 */
		private static final String CREATE_TABLE_setting_database = "create table " + "setting_database" + " ( "
				+ "_id integer primary key autoincrement, " + "user integer, " + "target_tall real, " + "target_weight real, "
				+ "target_body_fat_percentage real, " + "target_BMI real, " + "target_muscle_mass real, " + "target_diet_start text, " + "target_diet_goal text, " + "target_pressure_high real, "
				+ "target_pressure_low real, " + "target_training real, " + "target_calories real, " + "morning_night integer, " + "temperature_unit integer, " + "background_color integer, "
				+ "register_button_in_action_bar integer," + "item_display integer " + " );";

		private static final String DROP_TABLE_setting_database = "drop table " + "setting_database" + ";";

		/**
		 * The version 5 passed here makes SQLiteOpenHelper call onUpgrade with newVersion 5 for
		 * any older settings file.
		 */
		public MySQLiteOpenHelper_SettingDatabase(Context context) {
			super(context, DB_setting_database, null, DB_VERSION_setting_database);
		}

		/**
		 * A fresh settings file raises none of the SETTING_ flags, because onUpgrade does not run.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_setting_database);
		}

		/**
		 * Same scheme as the record helper: one branch per exact version pair, each adding what
		 * came after oldVersion and raising a flag on the outer instance.
		 * DB_VERSION_setting_database is 5, so only the N-to-5 branches can match. For example, a
		 * version 3 file gets the two diet date columns plus training and calories, and its
		 * item_display values are kept.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			// The 1-to-2 branch only adds item_display, so existing rows take the column default.
			if (oldVersion == 1 && newVersion == 2) {
				db.execSQL(ALTER_TABLE_setting_table_item_display);
				SETTING_DATABASE_VERSION_UP_VER_1_TO_2 = true;
			}
			if (oldVersion == 1 && newVersion == 3) {
				db.execSQL(ALTER_TABLE_setting_table_item_display);
				// The UPDATE has to follow the ALTER because the column must exist before it can
				// be set. A version 2 file already has the column, so the 2-to-N branches run only
				// the UPDATE.
				db.execSQL(UPDATE_TABLE_setting_table_item_display);
				db.execSQL(ALTER_TABLE_setting_table_muscle_mass);
				SETTING_DATABASE_VERSION_UP_VER_1_TO_3 = true;
			}
			if (oldVersion == 2 && newVersion == 3) {
				db.execSQL(UPDATE_TABLE_setting_table_item_display);
				db.execSQL(ALTER_TABLE_setting_table_muscle_mass);
				SETTING_DATABASE_VERSION_UP_VER_2_TO_3 = true;
			}
			if (oldVersion == 1 && newVersion == 4) {
				db.execSQL(ALTER_TABLE_setting_table_item_display);
				db.execSQL(UPDATE_TABLE_setting_table_item_display);
				db.execSQL(ALTER_TABLE_setting_table_muscle_mass);
				db.execSQL(ALTER_TABLE_setting_table_diet_start);
				db.execSQL(ALTER_TABLE_setting_table_diet_goal);
				SETTING_DATABASE_VERSION_UP_VER_1_TO_4 = true;
			}
			if (oldVersion == 2 && newVersion == 4) {
				db.execSQL(UPDATE_TABLE_setting_table_item_display);
				db.execSQL(ALTER_TABLE_setting_table_muscle_mass);
				db.execSQL(ALTER_TABLE_setting_table_diet_start);
				db.execSQL(ALTER_TABLE_setting_table_diet_goal);
				SETTING_DATABASE_VERSION_UP_VER_2_TO_4 = true;
			}
			if (oldVersion == 3 && newVersion == 4) {
				// A version 3 file already has item_display with its value overwritten and has
				// muscle mass, so the 3-to-N branches skip both steps.
				db.execSQL(ALTER_TABLE_setting_table_diet_start);
				db.execSQL(ALTER_TABLE_setting_table_diet_goal);
				SETTING_DATABASE_VERSION_UP_VER_3_TO_4 = true;
			}
			if (oldVersion == 1 && newVersion == 5) {
				db.execSQL(ALTER_TABLE_setting_table_item_display);
				db.execSQL(UPDATE_TABLE_setting_table_item_display);
				db.execSQL(ALTER_TABLE_setting_table_muscle_mass);
				db.execSQL(ALTER_TABLE_setting_table_diet_start);
				db.execSQL(ALTER_TABLE_setting_table_diet_goal);
				db.execSQL(ALTER_TABLE_setting_table_training);
				db.execSQL(ALTER_TABLE_setting_table_calories);
				SETTING_DATABASE_VERSION_UP_VER_1_TO_5 = true;
			}
			if (oldVersion == 2 && newVersion == 5) {
				db.execSQL(UPDATE_TABLE_setting_table_item_display);
				db.execSQL(ALTER_TABLE_setting_table_muscle_mass);
				db.execSQL(ALTER_TABLE_setting_table_diet_start);
				db.execSQL(ALTER_TABLE_setting_table_diet_goal);
				db.execSQL(ALTER_TABLE_setting_table_training);
				db.execSQL(ALTER_TABLE_setting_table_calories);
				SETTING_DATABASE_VERSION_UP_VER_2_TO_5 = true;
			}
			if (oldVersion == 3 && newVersion == 5) {
				db.execSQL(ALTER_TABLE_setting_table_diet_start);
				db.execSQL(ALTER_TABLE_setting_table_diet_goal);
				db.execSQL(ALTER_TABLE_setting_table_training);
				db.execSQL(ALTER_TABLE_setting_table_calories);
				SETTING_DATABASE_VERSION_UP_VER_3_TO_5 = true;
			}
			if (oldVersion == 4 && newVersion == 5) {
				// The 4-to-5 branch adds only the two training and calorie target columns.
				db.execSQL(ALTER_TABLE_setting_table_training);
				db.execSQL(ALTER_TABLE_setting_table_calories);
				SETTING_DATABASE_VERSION_UP_VER_4_TO_5 = true;
			}
		}
	}

	/**
	 * Static handle for the settings file, null until some instance runs
	 * openDatabase_SettingDatabase.
	 */
	private static SQLiteDatabase mydb_setting_database;

	public SQLiteDatabase openDatabase_SettingDatabase(Context context) {
		MySQLiteOpenHelper_SettingDatabase helper = new MySQLiteOpenHelper_SettingDatabase(context);
		mydb_setting_database = helper.getWritableDatabase();
		return mydb_setting_database;
	}

	/**
	 * Static, so it can be called without an instance. Returns null before any settings open.
	 */
	public static SQLiteDatabase getSQLiteDatabase_SettingDatabase() {
		return mydb_setting_database;
	}

	/**
	 * Raised in the settings helper's onUpgrade and cleared by openDatabase_All after the matching
	 * hook. Like the record flags, they live on the instance that opened the file.
	 */
	private boolean SETTING_DATABASE_VERSION_UP_VER_1_TO_2 = false;
	private boolean SETTING_DATABASE_VERSION_UP_VER_1_TO_3 = false;
	private boolean SETTING_DATABASE_VERSION_UP_VER_2_TO_3 = false;
	private boolean SETTING_DATABASE_VERSION_UP_VER_1_TO_4 = false;
	private boolean SETTING_DATABASE_VERSION_UP_VER_2_TO_4 = false;
	private boolean SETTING_DATABASE_VERSION_UP_VER_3_TO_4 = false;
	private boolean SETTING_DATABASE_VERSION_UP_VER_1_TO_5 = false;
	private boolean SETTING_DATABASE_VERSION_UP_VER_2_TO_5 = false;
	private boolean SETTING_DATABASE_VERSION_UP_VER_3_TO_5 = false;
	private boolean SETTING_DATABASE_VERSION_UP_VER_4_TO_5 = false;

	/**
	 * Empty, like the record hooks. openDatabase_All calls it once for each flagged settings
	 * upgrade.
	 */
	public void onUpgradeSettingDatabaseVer1to2() {
	};

	public void onUpgradeSettingDatabaseVer1to3() {
	};

	public void onUpgradeSettingDatabaseVer2to3() {
	};

	public void onUpgradeSettingDatabaseVer1to4() {
	};

	public void onUpgradeSettingDatabaseVer2to4() {
	};

	public void onUpgradeSettingDatabaseVer3to4() {
	};

	public void onUpgradeSettingDatabaseVer1to5() {
	};

	public void onUpgradeSettingDatabaseVer2to5() {
	};

	public void onUpgradeSettingDatabaseVer3to5() {
	};

	public void onUpgradeSettingDatabaseVer4to5() {
	};

	// insert
	public long insertDatabase_SettingDatabase(long userId, float targetTall, float targetWeight,
			float targetBodyFatPercentage, float targetBMI, float targetMuscleMass, String targetDietStart,
			String targetDietGoal, float targetPressureHigh, float targetPressureLow,
			float targetTraining, float targetCalories,
			int morningNight, int temperatureUnit, int backgroundColor, boolean flag_register_button, int ItemDisplay) {
		// Adds a settings row for userId without checking whether one already exists. Every column
		// is written, so no column default applies. Returns the new _id, or -1 on failure.
		ContentValues values = new ContentValues();

		values.put("user", userId);
		values.put("target_tall", targetTall);
		values.put("target_weight", targetWeight);
		values.put("target_body_fat_percentage", targetBodyFatPercentage);
		values.put("target_BMI", targetBMI);
		values.put("target_muscle_mass", targetMuscleMass);
		values.put("target_diet_start", targetDietStart);
		values.put("target_diet_goal", targetDietGoal);
		values.put("target_pressure_high", targetPressureHigh);
		values.put("target_pressure_low", targetPressureLow);
		values.put("target_training", targetTraining);
		values.put("target_calories", targetCalories);
		values.put("morning_night", morningNight);
		values.put("temperature_unit", temperatureUnit);
		values.put("background_color", backgroundColor);
		values.put("item_display", ItemDisplay);
		// The boolean is stored as the long DB_SETTING_TRUE or DB_SETTING_FALSE, so readers get 1
		// or 0 from the column.
		if (flag_register_button) {
			values.put("register_button_in_action_bar", DB_SETTING_TRUE);
		} else {
			values.put("register_button_in_action_bar", DB_SETTING_FALSE);
		}

		return mydb_setting_database.insert("setting_database", null, values);

	}

	// query
	public Cursor queryDatabase_SettingDatabase() {

		// Returns the settings rows of all users in _id order.
		Cursor c = mydb_setting_database.query("setting_database", new String[] { "_id",
				"user", "target_tall", "target_weight", "target_body_fat_percentage", "target_BMI", "target_muscle_mass", "target_diet_start", "target_diet_goal", "target_pressure_high",
				"target_pressure_low", "target_training", "target_calories", "morning_night", "temperature_unit", "background_color", "register_button_in_action_bar", "item_display" }, null,
				null, null, null, "_id ASC", null);
		return c;
	}

	// query
	public Cursor queryDatabase_SettingDatabase(long userId) {

		// Returns one user's rows, oldest _id first. replaceDatabase_SettingDatabase walks this
		// cursor to find the rows it updates.
		String where = "user=" + userId;

		Cursor c = mydb_setting_database.query("setting_database", new String[] { "_id",
				"user", "target_tall", "target_weight", "target_body_fat_percentage", "target_BMI", "target_muscle_mass", "target_diet_start", "target_diet_goal", "target_pressure_high",
				"target_pressure_low", "target_training", "target_calories", "morning_night", "temperature_unit", "background_color", "register_button_in_action_bar", "item_display" }, where, null, null,
				null, "_id ASC", null);
		return c;
	}

	// update
	public void replaceDatabase_SettingDatabase(long userId, float targetTall, float targetWeight,
			float targetBodyFatPercentage, float targetBMI, float targetMuscleMass, String targetDietStart,
			String targetDietGoal, float targetPressureHigh, float targetPressureLow,
			float targetTraining, float targetCalories,
			int morningNight, int temperatureUnit, int backgroundColor, boolean flag_register_button, int ItemDisplay) {
		// Updates each existing settings row of the user, addressing each row by its _id. If the
		// user has no row, nothing is written and nothing is inserted, so the caller must insert
		// first.
		Cursor c = queryDatabase_SettingDatabase(userId);
		boolean hasRow = c.moveToFirst();
		while (hasRow) {

			long id = c.getLong(c.getColumnIndexOrThrow("_id"));

			// Because rows are matched by _id, every row of the user ends up with identical values
			// even when several exist.
			String where = "_id=" + id;
			ContentValues values = new ContentValues();
			values.put("user", userId);
			values.put("target_tall", targetTall);
			values.put("target_weight", targetWeight);
			values.put("target_body_fat_percentage", targetBodyFatPercentage);
			values.put("target_BMI", targetBMI);
			values.put("target_muscle_mass", targetMuscleMass);
			values.put("target_diet_start", targetDietStart);
			values.put("target_diet_goal", targetDietGoal);
			values.put("target_pressure_high", targetPressureHigh);
			values.put("target_pressure_low", targetPressureLow);
			values.put("target_training", targetTraining);
			values.put("target_calories", targetCalories);
			values.put("morning_night", morningNight);
			values.put("temperature_unit", temperatureUnit);
			values.put("background_color", backgroundColor);
			values.put("item_display", ItemDisplay);
			if (flag_register_button) {
				values.put("register_button_in_action_bar", DB_SETTING_TRUE);
			} else {
				values.put("register_button_in_action_bar", DB_SETTING_FALSE);
			}

			mydb_setting_database.update("setting_database", values, where, null);

			hasRow = c.moveToNext();
		}
		// The cursor is closed here after all updates have been issued.
		c.close();

	}

	// delete
	public void deleteDatabase_SettingDatabase() {
		// Deletes the settings of every user.
		mydb_setting_database.delete("setting_database", null, null);
	}
	// delete
	public void deleteDatabase_SettingDatabase(long userId) {

		// Deletes all settings rows of one user.
		String where = "user=" + userId;

		mydb_setting_database.delete("setting_database", where, null);
	}


	
	/**
	 * Removes the user's records, the users_database row whose _id equals userId, and the user's
	 * settings, in that order. The same number therefore serves as the user column in two files
	 * and as the primary key in the third. Each delete goes through a different static handle, so
	 * the records, users and settings open methods must all have run.
	 */
	public void deleteAllDatabase_ForUser(long userId) {
		
		deleteDatabase_ForUser(userId);
		deleteDatabase_UsersDatabase(userId);
		deleteDatabase_SettingDatabase(userId);

	}
	
	public void dropDatabase_AllForImport(Context context) {
		// Constructing a helper neither opens nor creates its file; it is used here only to obtain
		// the file name for Context.deleteDatabase. deleteDatabase returns false when a file does
		// not exist, and that result is ignored.
		context.deleteDatabase((new MySQLiteOpenHelper(context)).getDatabaseName());
		context.deleteDatabase((new MySQLiteOpenHelper_CurrentUserDatabase(context)).getDatabaseName());
		context.deleteDatabase((new MySQLiteOpenHelper_UsersDatabase(context)).getDatabaseName());

	}

	/**
	 * Maps true to DB_TRUE (1) and false to DB_FALSE (0) for the two flag columns.
	 */
	public int booleanToInteger(boolean flag) {
		if (flag) {
			return DB_TRUE;
		}
		return DB_FALSE;
	}

	/**
	 * Only exactly 1 reads as true; 0, 2 and -1 all read as false.
	 */
	public boolean integerToBoolean(int value) {
		return value == DB_TRUE;
	}

	/**
	 * Unlike the other handles this one is public, but only openDatabase_CurrentUserDatabase
	 * assigns it in this class.
	 */
	public static SQLiteDatabase mydb_current_user_database;

	public SQLiteDatabase openDatabase_CurrentUserDatabase(Context context) {
		MySQLiteOpenHelper_CurrentUserDatabase helper = new MySQLiteOpenHelper_CurrentUserDatabase(context);
		mydb_current_user_database = helper.getWritableDatabase();
		return mydb_current_user_database;
	}

	public static SQLiteDatabase getSQLiteDatabase_CurrentUserDatabase() {
		return mydb_current_user_database;
	}

	// insert
	public long insertDatabase_CurrentUserDatabase(long id) {
		// Appends a row holding the user number instead of replacing an existing one.
		// replaceDatabase_CurrentUserDatabase edits only the first row by _id, so rows added after
		// the first are never changed by it.
		ContentValues values = new ContentValues();

		values.put("user", id);

		return mydb_current_user_database.insert("current_user_database", null, values);

	}

	// select
	public Cursor queryDatabase_CurrentUserDatabase() {
		// Rows come back in _id order, so the first row is the oldest, and that is the row
		// replaceDatabase_CurrentUserDatabase edits.
		Cursor c = mydb_current_user_database.query("current_user_database", new String[] { "_id",
				"user" }, null, null, null, null, "_id ASC", null);

		return c;
	}

	// replace
	public long replaceDatabase_CurrentUserDatabase(long id) {
		// Finds the _id of the first row and updates only that row to the given user. With an
		// empty table _id stays 0, and because AUTOINCREMENT ids start at 1 the clause "_id=0"
		// matches nothing. The method then returns 0 and creates no row, so
		// insertDatabase_CurrentUserDatabase has to run once before it.
		Cursor c = queryDatabase_CurrentUserDatabase();
		boolean hasRow = c.moveToFirst();
		long _id = 0;
		if (hasRow) {
			_id = c.getLong(c.getColumnIndexOrThrow("_id"));
		}
		// The cursor is closed before the update because only the _id is needed from it.
		c.close();

		String where = "_id=" + _id;
		ContentValues values = new ContentValues();
		values.put("user", id);

		return mydb_current_user_database.update("current_user_database", values, where, null);

	}

	/**
	 * Empties the table. After this, replaceDatabase_CurrentUserDatabase changes nothing until a
	 * new row is inserted.
	 */
	public void deleteDatabase_CurrentUserDatabase() {
		mydb_current_user_database.delete("current_user_database", null, null);
	}

	/**
	 * Static nested class, unlike the record and settings helpers, so it cannot touch the
	 * instance's upgrade flags. Its version is 1 and onUpgrade does nothing.
	 */
	private static class MySQLiteOpenHelper_CurrentUserDatabase extends SQLiteOpenHelper {
		/**
		 * dropDatabase_AllForImport deletes this file by the name given here.
		 */
		private static final String DB_current_user_database = "sutdy_plan_current_user_database_001.db";

		// DBバージョン
		// 中身変更時、一番下(onUpgrade())のif(newVersion==x){〜}のxを一つ繰り上げる
		private static final int DB_VERSION_current_user_database = 1;

		/**
		 * Each row holds one user number. No constraint limits the table to a single row.
		 */
		private static final String CREATE_TABLE_current_user_database = "create table "
				+ "current_user_database" + " ( " + "_id integer primary key autoincrement, "
				+ "user integer" + " );";

		private static final String DROP_TABLE_current_user_database = "drop table " + "current_user_database" + ";";

		public MySQLiteOpenHelper_CurrentUserDatabase(Context context) {
			super(context, DB_current_user_database, null, DB_VERSION_current_user_database);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_current_user_database);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Static handle for the purchase file, null until openDatabase_PurchaseDatabase runs.
	 */
	private static SQLiteDatabase mydb_purchase_database;

	public SQLiteDatabase openDatabase_PurchaseDatabase(Context context) {
		MySQLiteOpenHelper_PurchaseDatabase helper = new MySQLiteOpenHelper_PurchaseDatabase(context);
		mydb_purchase_database = helper.getWritableDatabase();
		return mydb_purchase_database;
	}

	public static SQLiteDatabase getSQLiteDatabase_PurchaseDatabase() {
		return mydb_purchase_database;
	}

	// insert
	public long insertDatabase_PurchaseDatabase(long purchased) {
		// Appends a row with the given purchased value and returns its _id, or -1 on failure.
		ContentValues values = new ContentValues();

		values.put("purchased", purchased);

		return mydb_purchase_database.insert("purchase_database", null, values);

	}

	// select
	public Cursor queryDatabase_PurchaseDatabase() {
		// Rows come back in _id order. The caller closes the cursor.
		Cursor c = mydb_purchase_database.query("purchase_database", new String[] { "_id",
				"purchased" }, null, null, null, null, "_id ASC", null);

		return c;
	}

	// replace
	public void replaceDatabase_PurchaseDatabase(long purchased) {
		// Writes the value into every existing row. An empty table stays empty, so the first value
		// has to be stored with insertDatabase_PurchaseDatabase.
		Cursor c = queryDatabase_PurchaseDatabase();
		boolean hasRow = c.moveToFirst();
		if (hasRow) {
			do {
				long id = c.getLong(c.getColumnIndexOrThrow("_id"));

				String where = "_id=" + id;
				ContentValues values = new ContentValues();
				values.put("purchased", purchased);

				mydb_purchase_database.update("purchase_database", values, where, null);
			} while (c.moveToNext());
		}
	}

	/**
	 * Version 1 schema with an empty onUpgrade, so raising the version here would run no migration
	 * step.
	 */
	private static class MySQLiteOpenHelper_PurchaseDatabase extends SQLiteOpenHelper {
		private static final String DB_purchase_database = "diet_rec_purchase_database_001.db";

		private static final int DB_VERSION_purchase_database = 1;

		private static final String CREATE_TABLE_purchase_database = "create table "
				+ "purchase_database" + " ( " + "_id integer primary key autoincrement, "
				+ "purchased integer" + " );";

		private static final String DROP_TABLE_purchase_database = "drop table " + "purchase_database" + ";";

		public MySQLiteOpenHelper_PurchaseDatabase(Context context) {
			super(context, DB_purchase_database, null, DB_VERSION_purchase_database);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_purchase_database);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Each users_database row holds a user name as text, prev_id and next_id linking to
	 * neighbouring rows by _id, and users_order for the display position.
	 */
	private static class MySQLiteOpenHelper_UsersDatabase extends SQLiteOpenHelper {
		private static final String DB_users_database = "diet_rec_users_database_001.db";

		// DBバージョン
		// 中身変更時、一番下(onUpgrade())のif(newVersion==x){〜}のxを一つ繰り上げる
		private static final int DB_VERSION_users_database = 1;

		// userのmappingリスト
		private static final String CREATE_TABLE_users_database = "create table " + "users_database" + " ( "
				+ "_id integer primary key autoincrement, " + "user text not null, " + "prev_id integer, "
				+ "next_id integer, " + "users_order integer " + " );";

		private static final String DROP_TABLE_users_database = "drop table " + "users_database" + ";";

		/**
		 * Like the other single-version helpers, it only creates the table. getWritableDatabase
		 * never triggers a migration.
		 */
		public MySQLiteOpenHelper_UsersDatabase(Context context) {
			super(context, DB_users_database, null, DB_VERSION_users_database);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_users_database);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}

	/**
	 * Static handle for the user list, shared by all instances.
	 */
	private static SQLiteDatabase mydb_users_database;

	public SQLiteDatabase openDatabase_UsersDatabase(Context context) {
		MySQLiteOpenHelper_UsersDatabase helper = new MySQLiteOpenHelper_UsersDatabase(context);
		mydb_users_database = helper.getWritableDatabase();
		return mydb_users_database;
	}

	public static SQLiteDatabase getSQLiteDatabase_UsersDatabase() {
		return mydb_users_database;
	}

	// insert
	public long insertDatabase_UsersDatabase(String user, long prev_id, long next_id, long order) {
		// Stores the name with the links and order exactly as passed. Neighbouring rows and the
		// root keep their links until the caller changes them with the NextId and PrevId replace
		// methods below. Returns the new _id.
		ContentValues values = new ContentValues();

		values.put("user", user);
		values.put("prev_id", prev_id);
		values.put("next_id", next_id);
		values.put("users_order", order);

		return mydb_users_database.insert("users_database", null, values);

	}

	// query
	public Cursor queryDatabase_UsersDatabase() {

		// Returns all users sorted by users_order, the value that scan_UsersDatabaseOrder
		// renumbers. Rows with equal order come back in no defined relative order.
		Cursor c = mydb_users_database.query("users_database", new String[] { "_id", "user", "prev_id",
				"next_id", "users_order" }, null, null, null, null, "users_order ASC", null);
		return c;
	}

	// query
	public Cursor queryDatabase_UsersDatabase(String user) {

		// Looks up by name through a bound argument. The column is not unique, so every user with
		// that name comes back.
		String where = "user=?";

		Cursor c = mydb_users_database.query("users_database", new String[] { "_id", "user", "prev_id",
				"next_id", "users_order" }, where, new String[] { String.valueOf(user) }, null, null, "users_order ASC", null);
		return c;
	}

	// query
	public Cursor queryDatabase_UsersDatabase(long id) {

		// Returns at most one row, since _id is the primary key.
		String where = "_id=" + id;

		Cursor c = mydb_users_database.query("users_database", new String[] { "_id", "user", "prev_id",
				"next_id", "users_order" }, where, null, null, null, "users_order ASC", null);
		return c;
	}



	// update
	public void replaceDatabase_UsersDatabase(int listViewPosition, String user) {
		// Renames the user at a zero-based list position by walking the rows in users_order order
		// and updating the one whose index equals listViewPosition. Example: with order values 1,
		// 2 and 5, listViewPosition 2 renames the row whose order is 5. A position past the end,
		// or a negative one, changes nothing.
		Cursor c = queryDatabase_UsersDatabase();
		boolean hasRow = c.moveToFirst();
		int position = 0;
		while (hasRow) {

			if (position == listViewPosition) {
				long id = c.getLong(c.getColumnIndexOrThrow("_id"));

				String where = "_id=" + id;
				ContentValues values = new ContentValues();
				values.put("user", user);

				mydb_users_database.update("users_database", values, where, null);
			}

			// position advances together with the cursor, so it always equals the cursor's
			// zero-based row index.
			hasRow = c.moveToNext();
			position++;
		}
		c.close();

	}

	// delete
	public void deleteDatabase_UsersDatabase() {
		// Deletes every user row.
		mydb_users_database.delete("users_database", null, null);
	}

	public void deleteDatabase_UsersDatabase(long id) {

		// Deletes one user row by _id. prev_id and next_id values stored in other rows are not
		// changed.
		String where = "_id=" + id;

		mydb_users_database.delete("users_database", where, null);
	}

	/**
	 * Holds the head of the user list. Its next_id is where scan_UsersDatabaseOrder starts
	 * walking.
	 */
	private static class MySQLiteOpenHelper_UsersOrderRootDatabase extends SQLiteOpenHelper {
		private static final String DB_users_order_root_database = "diet_rec_users_order_root_database_001.db";

		private static final int DB_VERSION_users_order_root_database = 1;

		/**
		 * Same link and order columns as users_database but no name. The replace methods below
		 * write prev_id, next_id and users_order.
		 */
		private static final String CREATE_TABLE_users_order_root_database = "create table "
				+ "users_order_root_database" + " ( " + "_id integer primary key autoincrement, "
				+ "prev_id integer, " + "next_id integer, " + "users_order integer" + " );";

		private static final String DROP_TABLE_users_order_root_database = "drop table " + "users_order_root_database" + ";";

		public MySQLiteOpenHelper_UsersOrderRootDatabase(Context context) {
			super(context, DB_users_order_root_database, null, DB_VERSION_users_order_root_database);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_users_order_root_database);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Static handle for the root file, null until openDatabase_UsersOrderRootDatabase runs.
	 */
	private static SQLiteDatabase mydb_users_order_root_database;

	public SQLiteDatabase openDatabase_UsersOrderRootDatabase(Context context) {
		MySQLiteOpenHelper_UsersOrderRootDatabase helper = new MySQLiteOpenHelper_UsersOrderRootDatabase(
				context);
		mydb_users_order_root_database = helper.getWritableDatabase();
		return mydb_users_order_root_database;
	}

	public static SQLiteDatabase getSQLiteDatabase_UsersOrderRootDatabase() {
		return mydb_users_order_root_database;
	}

	// insert
	public long insertDatabase_UsersOrderRootDatabase(long prev_id, long next_id, long order) {
		// Appends a root row. The replace methods later rewrite every root row together, and the
		// scan reads only the oldest one.
		ContentValues values = new ContentValues();

		values.put("prev_id", prev_id);
		values.put("next_id", next_id);
		values.put("users_order", order);

		return mydb_users_order_root_database.insert("users_order_root_database", null, values);

	}

	// delete()
	public long deleteDatabase_UsersOrderRootDatabase() {

		// Empties the root table and returns the number of deleted rows. Afterwards the scan finds
		// no head and renumbers nothing.
		return mydb_users_order_root_database.delete("users_order_root_database", null, null);
	}

	// select
	public Cursor queryDatabase_UsersOrderRootDatabase() {
		// Rows come back in _id order, so scan_UsersDatabaseOrder reads the oldest root row.
		Cursor c = mydb_users_order_root_database.query("users_order_root_database", new String[] {
				"_id", "prev_id", "next_id", "users_order" }, null, null, null, null, "_id ASC", null);

		return c;
	}

	// replace
	public void replaceDatabase_UsersOrderRootDatabase(long prev_id, long next_id, long order) {
		// Writes the same prev_id, next_id and order into every root row. With no root row nothing
		// is stored, so one has to be inserted first.
		Cursor c = queryDatabase_UsersOrderRootDatabase();
		boolean hasRow = c.moveToFirst();
		if (hasRow) {
			do {
				long id = c.getLong(c.getColumnIndexOrThrow("_id"));

				String where = "_id=" + id;
				ContentValues values = new ContentValues();
				values.put("prev_id", prev_id);
				values.put("next_id", next_id);
				values.put("users_order", order);

				mydb_users_order_root_database.update("users_order_root_database", values, where, null);
			} while (c.moveToNext());
		}
		// This closes the cursor after all root rows have been updated.
		c.close();
	}

	/**
	 * Repoints one user's forward link. A value of 0 ends the chain for scan_UsersDatabaseOrder.
	 */
	public void replaceDatabase_UsersDatabaseNextId(long id, long next_id) {
		String where = "_id=" + id;
		ContentValues values = new ContentValues();
		values.put("next_id", next_id);

		mydb_users_database.update("users_database", values, where, null);
	}

	/**
	 * Repoints one user's backward link. The scan here follows only next_id, so prev_id has no
	 * effect on the renumbered order.
	 */
	public void replaceDatabase_UsersDatabasePrevId(long id, long prev_id) {
		String where = "_id=" + id;
		ContentValues values = new ContentValues();
		values.put("prev_id", prev_id);

		mydb_users_database.update("users_database", values, where, null);
	}

	/**
	 * Sets the head of the list in every root row. scan_UsersDatabaseOrder starts from this value,
	 * and 0 makes the scan treat the list as empty.
	 */
	public void replaceDatabase_UsersOrderRootDatabaseNextId(long next_id) {
		Cursor c = queryDatabase_UsersOrderRootDatabase();
		boolean hasRow = c.moveToFirst();
		if (hasRow) {
			do {
				long id = c.getLong(c.getColumnIndexOrThrow("_id"));

				String where = "_id=" + id;
				ContentValues values = new ContentValues();
				values.put("next_id", next_id);

				mydb_users_order_root_database.update("users_order_root_database", values, where, null);
			} while (c.moveToNext());
		}
		c.close();
	}

	/**
	 * Sets prev_id in every root row. Within this class only the root query reads it back.
	 */
	public void replaceDatabase_UsersOrderRootDatabasePrevId(long prev_id) {
		Cursor c = queryDatabase_UsersOrderRootDatabase();
		boolean hasRow = c.moveToFirst();
		if (hasRow) {
			do {
				long id = c.getLong(c.getColumnIndexOrThrow("_id"));

				String where = "_id=" + id;
				ContentValues values = new ContentValues();
				values.put("prev_id", prev_id);

				mydb_users_order_root_database.update("users_order_root_database", values, where, null);
			} while (c.moveToNext());
		}
		c.close();
	}

	///////// users database
	public void replaceDatabase_UsersDatabaseOrder(long id, long order) {
		// Sets one user's display position. Within this class only scan_UsersDatabaseOrder calls
		// it.
		String where = "_id=" + id;
		ContentValues values = new ContentValues();
		values.put("users_order", order);

		mydb_users_database.update("users_database", values, where, null);

	}

	// ルートのnext_idからリストをたどり、users_orderを1から振り直す
	public void scan_UsersDatabaseOrder() {
		// count numbers the users from 1 in link order. next_id 0 marks both the end of the chain
		// and the absence of a head.
		long count = 0;
		long next_id = 0;
		Cursor c0 = queryDatabase_UsersOrderRootDatabase();
		// With no root row next_id stays 0, so the loop below does not run and no order changes.
		if (c0.moveToFirst()) {
			next_id = c0.getLong(c0.getColumnIndexOrThrow("next_id"));
		}
		c0.close();

		// Walks the next_id chain. For example, with root next_id 5, row 5 holding next_id 2 and
		// row 2 holding next_id 0, row 5 gets order 1 and row 2 gets order 2. The chain has to end
		// in 0 or in a missing _id; a chain that loops back keeps this loop running.
		while (next_id != 0) {
			Cursor c = queryDatabase_UsersDatabase(next_id);
			// A next_id that points to a deleted row stops the walk there, and users reachable
			// only beyond it keep their previous order.
			if (c.moveToFirst()) {
				// The pre-increment makes the first user get 1 rather than 0.
				replaceDatabase_UsersDatabaseOrder(next_id, ++count);
				// The next link is read from the cursor fetched before the update. The update
				// changed only users_order, so the link value is the same either way.
				next_id = c.getLong(c.getColumnIndexOrThrow("next_id"));
			} else {
				// A missing row sets next_id to 0, which ends the loop after the cursor is closed.
				next_id = 0;
			}
			c.close();
		}
	}

}
