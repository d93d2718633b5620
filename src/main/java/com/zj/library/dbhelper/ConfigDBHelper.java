package com.zj.library.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The settings database at an absolute path: tbl_config (key/value) and tbl_fav (favourites keyed
 * by the MD5 of their data). favtime is filled on insert with the local time,
 * yyyy-MM-dd HH:mm:ss.SSS, so "order by favtime desc" lists the newest first.
 */
public class ConfigDBHelper extends SQLiteOpenHelper {
    private static final int DB_VERSION = 1;

    public ConfigDBHelper(Context context, String dbPath) {
        super(context, dbPath, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists tbl_config (" +
                "param_key text primary key, " +
                "param_val text)");
        db.execSQL("create table if not exists tbl_fav (" +
                "favuri text primary key, " +
                "caption text, " +
                "img text, " +
                "data text, " +
                "favtime text default (strftime('%Y-%m-%d %H:%M:%f', 'now', 'localtime')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
