/*
 * Wraps the SQLite database from DBHelper.getInstance in thin insert, update, delete and query
 * calls. Insert, Update, isOpen and close use the field set by open(), so open() must run before
 * them; Delete, Query and RawQuery instead fetch a readable database from the helper on every
 * call.
 */
package com.selteza.ccelstdatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BaseDao {
  private SQLiteDatabase dataBase;
  private DBHelper dbHelper;
  private Context context;

  public BaseDao(Context context) {
    dbHelper = DBHelper.getInstance(context);
    this.context = context;
  }

  public void open() {
    try {
      // If opening for writing throws, the readable database is used instead, so later Insert or
      // Update calls may fail.
      this.dataBase = this.dbHelper.getWritableDatabase();
    } catch (Exception e) {
      this.dataBase = this.dbHelper.getReadableDatabase();
    }
  }

  public void close() {
    this.dataBase.close();
    this.dbHelper.close();
  }

  public boolean isOpen() {
    // Throws NullPointerException when open() has not been called yet.
    return this.dataBase.isOpen();
  }

  public long Insert(String table, ContentValues values) {
    return this.dataBase.insert(table, null, values);
  }

  public long Update(String table, ContentValues values, String whereClause, String[] whereArgs) {
    return this.dataBase.update(table, values, whereClause, whereArgs);
  }

  public int Delete(String table, String whereClause, String[] whereArgs) {
    // Returns the number of rows removed; a null whereClause removes every row of the table.
    return this.dbHelper.getReadableDatabase().delete(table, whereClause, whereArgs);
  }

  public Cursor Query(String table, String whereClause, String[] whereArgs) {
    Cursor cursor = this.dbHelper.getReadableDatabase().query(table, null, whereClause, whereArgs, null, null, null);
    // On an empty result moveToFirst returns false, so callers should check getCount before
    // reading, and they must close the returned cursor.
    cursor.moveToFirst();
    return cursor;
  }
  public Cursor Query(String table, String[] col, String whereClause) {
    Cursor cursor = this.dbHelper.getReadableDatabase().query(table, col, whereClause, null, null, null, null);
    cursor.moveToFirst();
    return cursor;
  }

  public Cursor Query(String table) {
    Cursor cursor = this.dbHelper.getReadableDatabase().query(table, null, null, null, null, null, null);
    cursor.moveToFirst();
    return cursor;
  }

  /**
   * Runs a raw SQL query and returns the cursor positioned on the first row.
   */
  public Cursor RawQuery(String query, String[] selectionArgs){
    Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery(query, selectionArgs);
    cursor.moveToFirst();
    return cursor;
  }

  /**
   * Queries the given columns of a table and advances the cursor to the next row.
   */
  public Cursor Query(String table, String[] columnsName, String where , String[] whereArgs) {
    Cursor cursor = this.dbHelper.getReadableDatabase().query(table, columnsName, where, whereArgs, null, null, null);
    // A new cursor starts before its first row, so moveToNext here lands on the first row, just as
    // moveToFirst does in the other overloads.
    cursor.moveToNext();
    return cursor;
  }

}
