/*
 * A lazily created singleton keeps string data in the SQLite table tbl_cache, one row per
 * cache_key, with a server key and an expire string beside it. initCache must run before any other
 * method, because it builds the CacheDBHelper that every method opens. Each operation opens a
 * database, runs one statement or query, then closes it, so no connection stays open between
 * calls. setCacheData picks an update or an insert after checking whether the key already has a
 * row. Data is stored as UTF-8 bytes and decoded back in getDataByKey.
 */
package com.zj.library.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zj.library.dbhelper.CacheDBHelper;

import java.io.UnsupportedEncodingException;

public class CacheHelper {
    private static final String CACHE_DATABASE_NAME = "/cache.db";


    /**
     * volatile makes a thread that skips the lock see a fully built instance, which double-checked
     * locking needs.
     */
    private volatile static CacheHelper INSTANCE = null;

    private CacheHelper() {
    }

    public static CacheHelper getInstance() {
        if (null == INSTANCE) {
            synchronized (CacheHelper.class) {
                // The second check stops two threads that both passed the first check from each
                // creating an instance.
                if (null == INSTANCE) {
                    INSTANCE = new CacheHelper();
                }
            }
        }

        return INSTANCE;
    }

    private CacheDBHelper mCacheDB = null;

    public long getCacheTime() {
        return mCacheTime;
    }

    /**
     * 10 * 60 * 1000 = 600000 ms; here it is only read through getCacheTime.
     */
    private long mCacheTime = 10 * 60 * 1000; // 10分钟

    private String mCachePath;
    private String mCacheDbFileName;

    private Context mContext;

    //初始化
    public void initCache(Context context, String cachePath) {
        mCachePath = cachePath;
        mContext = context;

        // For example, cachePath "/data/app/cache" gives "/data/app/cache/cache.db".
        mCacheDbFileName = mCachePath + CACHE_DATABASE_NAME;
        Log.e("CacheHelper", "cache db:" + mCacheDbFileName);
        mCacheDB = new CacheDBHelper(mContext, mCacheDbFileName);
    }

    /**
     * 设置缓存
     *
     * @param strKey  缓存KEY，用于外部查询
     * @param strData 获取的实际数据
     * @return 是否设置成功
     */
    public boolean setCacheData(String strKey, String strData, String strExpire, String strSvrKey) {
        // Existing key means update, otherwise insert, so writes through this method keep at most
        // one row per cache_key.
        if (keyIsExists(strKey)) {
            return updateCacheData(strKey, strData, strExpire, strSvrKey);
        } else {
            return addCacheData(strKey, strData, strExpire, strSvrKey);
        }
    }

    public void ClearCache() {
        SQLiteDatabase db = mCacheDB.getWritableDatabase();
        // A null where clause deletes every row.
        db.delete("tbl_cache", null, null); //全部删除
        db.execSQL("VACUUM"); //删除之后可执行此方法释放数据库文件的空闲空间.
        db.close();
    }

    private boolean addCacheData(String strKey, String strData, String strExpire, String strSvrKey) {
        SQLiteDatabase db = mCacheDB.getWritableDatabase();
        boolean bRet = true;
        // UTF-8 is a standard charset, so the catch should not run; if it did, an empty byte array
        // would be stored.
        byte[] ret = new byte[0];
        try {
            ret = strData.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            db.execSQL("insert into tbl_cache (cache_key, svr_key,data,expire) values (?,?,?,?);", new Object[]{strKey, strSvrKey, ret, strExpire});
        } catch (SQLException e) {
            // SQL errors come back as false instead of being thrown, and the database is still
            // closed below.
            bRet = false;
        }
        db.close();
        return bRet;
    }

    private boolean updateCacheData(String strKey, String strData, String strExpire, String strSvrKey) {
        SQLiteDatabase db = mCacheDB.getWritableDatabase();
        String sql = "update tbl_cache set svr_key=?,data=?,expire=? " +
                "where cache_key=?";
        boolean bRet = true;
        byte[] ret = new byte[0];
        try {
            ret = strData.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Arguments follow the placeholders: svr_key, data, expire, then the key for the WHERE
            // clause.
            db.execSQL(sql, new Object[]{strSvrKey, ret, strExpire, strKey});
        } catch (SQLException e) {
            bRet = false;
        }

        db.close();
        return bRet;
    }

    private boolean keyIsExists(String strKey) {
        SQLiteDatabase db = mCacheDB.getReadableDatabase();
        // Only whether a row exists matters; the selected column is never read.
        Cursor cursor = db.query("tbl_cache", new String[]{"expire"}, "cache_key=?",
                new String[]{strKey}, null, null, null);
        boolean bReturn = false;
        if (cursor.moveToNext()) {
            bReturn = true;
        }
        cursor.close();
        db.close();

        return bReturn;
    }

    public String getDataByKey(String strKey) {
        SQLiteDatabase db = mCacheDB.getReadableDatabase();
        Cursor cursor = db.query("tbl_cache", new String[]{"data"}, "cache_key=?",
                new String[]{strKey}, null, null, null);
        // Stays null when the key has no row.
        String strReturn = null;
        if (cursor.moveToNext()) {
            try {
                // Reverses the UTF-8 encoding done in addCacheData and updateCacheData.
                strReturn = new String(cursor.getBlob(0), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        cursor.close();
        db.close();

        return strReturn;
    }

    public String getSvrKeyByKey(String strKey) {
        SQLiteDatabase db = mCacheDB.getReadableDatabase();
        Cursor cursor = db.query("tbl_cache", new String[]{"svr_key"}, "cache_key=?",
                new String[]{strKey}, null, null, null);
        String strReturn = null;
        if (cursor.moveToNext()) {
            strReturn = cursor.getString(0);
        }
        cursor.close();
        db.close();

        return strReturn;
    }

    public String getExpireByKey(String strKey) {
        SQLiteDatabase db = mCacheDB.getReadableDatabase();
        Cursor cursor = db.query("tbl_cache", new String[]{"expire"}, "cache_key=?",
                new String[]{strKey}, null, null, null);
        // A missing key yields "0" here, while the other getters return null.
        String strReturn = "0";
        if (cursor.moveToNext()) {
            strReturn = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return strReturn;
    }
}
