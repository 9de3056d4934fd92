package com.galmerel.marathinonvejrecipe.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The recipe database. Main_recipe holds one row a recipe: name, ing (ingredients) and desc
 * (procedure), each stored encrypted as CipherUtil reads it, and type_id, the number of the recipe's
 * section, counted from 1. The table is created on first open.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(Context context) {
		super(context, "recipes.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Main_recipe (name TEXT, ing TEXT, desc TEXT, type_id INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public SQLiteDatabase openDatabase() {
		return getWritableDatabase();
	}
}
