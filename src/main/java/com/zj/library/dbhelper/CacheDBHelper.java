package com.zj.library.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The request cache database at an absolute path: tbl_cache maps a key to the data (UTF-8 blob)
 * and its expiry (absolute milliseconds as text).
 */
public class CacheDBHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;

    public CacheDBHelper(Context context, String dbPath) {
        super(context, dbPath, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists tbl_cache (" +
                "cache_key text primary key, " +
                "svr_key text, " +
                "data blob, " +
                "expire text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
