/*
 * Keeps key/value settings in tbl_config and favourite entries in tbl_fav of one SQLite database,
 * reached through a single shared instance. initConfig must run first, because every database
 * method uses the ConfigDBHelper it creates. Each database method asks the helper for a database,
 * runs one statement or query, and closes it before returning. The synchronized methods and
 * getParamValue's block all lock the instance, so their work does not interleave. Favourites are
 * looked up by the MD5 of their data string, and setParamValue chooses between update and insert
 * by first checking whether the key exists.
 */
package com.zj.library.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zj.library.dbhelper.ConfigDBHelper;
import com.zj.library.entity.FavEntity;

import java.util.ArrayList;
import java.util.List;

public class LocalConfigFile {

    /**
     * Appended to the name passed to initConfig, so a localName of "abc" gives the path
     * "abc/config.db".
     */
    private final static String CONFIG_DATABASE_NAME = "/config.db";



    private Context mContext;
    /**
     * Null until initConfig runs, so any database method called earlier fails with a
     * NullPointerException.
     */
    private ConfigDBHelper mConfigDB = null;

    private String mConfigFileName;

    /**
     * Page size for getFavList; page idx starts at row offset idx * 20.
     */
    private final static int FAV_PAGE_COUNT = 20;


    /**
     * volatile so that a thread seeing a non-null reference in the unlocked check also sees a
     * fully built object.
     */
    private static volatile LocalConfigFile instance = null;

    /**
     * Double-checked locking: the class lock is taken only while no instance exists, and the
     * second check keeps two racing threads from each creating one.
     */
    public static LocalConfigFile getInstance() {
        if (instance == null) {
            synchronized (LocalConfigFile.class) {
                if (instance == null) {
                    instance = new LocalConfigFile();
                }
            }
        }
        return (instance);
    }

    private LocalConfigFile() {

    }

    /**
     * Must run before any database method; calling it again replaces mConfigDB with a helper for
     * the new path.
     */
    public void initConfig(Context context, String localName) {
        this.mContext = context;

        mConfigFileName = localName + LocalConfigFile.CONFIG_DATABASE_NAME;

        Log.e("CacheHelper", "config db:" + mConfigFileName);

        mConfigDB = new ConfigDBHelper(mContext, mConfigFileName);

        Log.e("ConfigHelper", "config db: open succ");

    }

    /**
     * The upsert takes two steps, keyIsExists and then update or insert; the instance lock keeps
     * other locked methods from writing the same key in between. Returns false when the chosen
     * statement throws SQLException.
     */
    public synchronized boolean setParamValue(String key, String val) {
        if (keyIsExists(key)) {

            return (updateParamValue(key, val));

        } else {
            return (addParamValue(key, val));
        }

    }

    /**
     * Null or empty data returns false before any database access; otherwise one row is inserted
     * with favuri set to the MD5 of data, and false means the insert threw SQLException.
     */
    public synchronized boolean addFav(String caption, String data, String img) {
        if (data == null) {
            return (false);
        }
        if (data.length() <= 0) {
            return (false);
        }

        // isFavExists and deleteFav hash their argument the same way, so the same data string
        // always finds this row.
        String hash = ZJCommonUtils.MD5encrypt(data);

        SQLiteDatabase db = mConfigDB.getWritableDatabase();

        Object[] bindArgs = new Object[]{hash, caption, img, data};

        boolean ret = true;
        try {
            // Bound arguments carry caption, img and data, so quotes inside them need no escaping.
            db.execSQL("insert into tbl_fav(favuri,caption,img,data) values(?,?,?,?);", bindArgs);
        } catch (SQLException e) {
            ret = false;
        }

        // Reached on failure too, since the catch only records the result.
        db.close();

        return (ret);
    }

    /**
     * Reports whether any row has favuri equal to the MD5 of data; null or empty data gives false
     * without a query.
     */
    public synchronized boolean isFavExists(String data) {
        if (data != null && data.length() > 0) {

            String fields[] = new String[1];

            String hash = ZJCommonUtils.MD5encrypt(data);
            fields[0] = "caption";

            SQLiteDatabase db = mConfigDB.getReadableDatabase();

            // Only the caption column is fetched, since just the presence of a row matters.
            Cursor result = db.query("tbl_fav", fields, "favuri=?", new String[]{hash}, null, null, null);

            boolean moveToNext = result.moveToNext();

            result.close();
            db.close();

            return moveToNext;

        } else return (false);
    }


    /**
     * Removes every favourite row; returns false when the delete throws SQLException.
     */
    public synchronized boolean clearFav() {
        SQLiteDatabase db = mConfigDB.getWritableDatabase();

        boolean ret = true;
        try {
            db.execSQL("delete from tbl_fav");
        } catch (SQLException e) {
            ret = false;
        }

        db.close();

        return (ret);
    }

    /**
     * Same null and empty checks as addFav; deletes all rows whose favuri matches the MD5 of data,
     * and data with no matching row still returns true because no exception occurs.
     */
    public synchronized boolean deleteFav(String data) {
        if (data == null) {
            return (false);
        }
        if (data.length() <= 0) {
            return (false);
        }

        SQLiteDatabase db = mConfigDB.getWritableDatabase();

        String sql = "delete from tbl_fav where favuri='";
        sql += ZJCommonUtils.MD5encrypt(data);
        sql += "'";

        boolean ret = true;
        try {
            db.execSQL(sql);
        } catch (SQLException e) {
            ret = false;
        }

        db.close();

        return (ret);
    }

    /**
     * idx is a zero-based page number; the result holds up to 20 entries with the newest favtime
     * first, and it is empty once the page lies past the last row.
     */
    public synchronized List<FavEntity> getFavList(int idx) {
        SQLiteDatabase sd = mConfigDB.getReadableDatabase();

        String limit = "";
        // The limit string is "offset,count": idx 2 gives "40,20", which is rows 41 to 60.
        limit += (idx * FAV_PAGE_COUNT);
        limit += ",";
        limit += FAV_PAGE_COUNT;

        List<FavEntity> result = new ArrayList<FavEntity>();

        // The five column names travel as one comma-separated string that SQLite takes as the
        // select list, so getString indexes 0 to 4 read favuri, caption, data, img and favtime in
        // that order.
        Cursor dbc = sd.query("tbl_fav", new String[]{"favuri,caption,data,img,favtime"}, null, null, null, null, "favtime desc", limit);
        while (dbc.moveToNext()) {
            FavEntity entity = new FavEntity();

            entity.setUri(dbc.getString(0));
            entity.setCaption(dbc.getString(1));
            entity.setData(dbc.getString(2));

            entity.setImg(dbc.getString(3));
            entity.setFavtime(dbc.getString(4));

            result.add(entity);
        }
        dbc.close();
        sd.close();

        return (result);
    }


    /**
     * Called only from setParamValue, which already holds the instance lock.
     */
    private boolean addParamValue(String key, String val) {
        SQLiteDatabase db = mConfigDB.getWritableDatabase();

        Object[] bindArgs = new Object[]{key, val};

        boolean ret = true;
        try {
            db.execSQL("insert into tbl_config (param_key, param_val) values (?,?);", bindArgs);
        } catch (SQLException e) {
            ret = false;
        }

        db.close();
        return (ret);
    }

    private boolean updateParamValue(String key, String val) {
        SQLiteDatabase db = mConfigDB.getWritableDatabase();

        String sql = "update tbl_config set param_val=? where param_key=?";

        // The arguments go val first and then key, to match the placeholder order in the
        // statement.
        Object[] bindArgs = new Object[]{val, key};

        boolean ret = true;
        try {
            db.execSQL(sql, bindArgs);
        } catch (SQLException e) {
            ret = false;
        }

        db.close();
        return (ret);
    }

    /**
     * Same lookup as getParamValue, but it only tests whether a row exists.
     */
    private boolean keyIsExists(String key) {
        SQLiteDatabase db = mConfigDB.getReadableDatabase();

        String fields[] = new String[1];
        fields[0] = "param_val";

        Cursor result = db.query("tbl_config", fields, "param_key=?", new String[]{key}, null, null, null);

        boolean moveToNext = result.moveToNext();

        result.close();
        db.close();

        return moveToNext;
    }

    /**
     * Returns null when no row has the key.
     */
    public String getParamValue(String key) {
        // Locking on this shares the lock of the synchronized methods, so a read cannot overlap
        // setParamValue's check-and-write.
        synchronized (this) {

            SQLiteDatabase db = mConfigDB.getReadableDatabase();

            String fields[] = new String[1];
            fields[0] = "param_val";

            Cursor result = db.query("tbl_config", fields, "param_key=?", new String[]{key}, null, null, null);

            String result_str = null;

            // On a fresh cursor moveToNext moves to the first row; if several rows share the key,
            // only the first one read is returned.
            if (result.moveToNext()) {
                result_str = result.getString(0);
            }

            result.close();
            db.close();

            return result_str;
        }
    }

}
