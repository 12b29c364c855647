/*
 * SQLiteOpenHelper for the faq table: onCreate builds the table on first open and onUpgrade
 * rebuilds it when the version rises.
 */
package faq;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The FAQ database: one table, faq(_id, question, answer, extra).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE faq (_id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT, answer TEXT, extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any higher version drops the table with all its rows and recreates it empty; no data is
        // carried across.
        db.execSQL("DROP TABLE IF EXISTS faq");
        onCreate(db);
    }
}
