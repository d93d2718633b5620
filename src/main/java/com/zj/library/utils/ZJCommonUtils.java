/*
 * Groups stateless app helpers: hashing, JSON conversion between flat string maps and text,
 * friendly time labels, directory sizes and readable byte counts, market and device-identity
 * lookups, and manifest meta-data reading. No state is shared between calls, and each call builds
 * its own formatter, digest or JSON object. Most failures are logged or turned into empty or
 * fallback values rather than thrown.
 */
package com.zj.library.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ZJCommonUtils {

    // 32 位小写十六进制 MD5; null 按空串处理
    public static String MD5encrypt(String str) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Each of the 16 digest bytes becomes two hex digits, giving the 32 characters; MD5
            // and UTF-8 are required on every Java platform, so the catch blocks only rethrow as
            // unchecked.
            byte[] digest = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Map to JSON object text with the keys in sorted order, so the same entries always give the
     * same text (favourites are keyed by its MD5).
     */
    public static String StringToJson(Map<String, String> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            try {
                // Entries are put in TreeMap key order; a null key makes the TreeMap copy throw
                // NullPointerException.
                for (Map.Entry<String, String> entry : new TreeMap<String, String>(map).entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                // A failed put is logged, and the entries already added are still returned.
                Log.e("ZJCommonUtils", "StringToJson: " + e.getMessage());
            }
        }
        return json.toString();
    }

    /**
     * JSON object text to a mutable map of its top-level values as text. Empty, null or invalid
     * text gives an empty map.
     */
    public static Map<String, String> parserJsonString(String str) {
        Map<String, String> map = new HashMap<String, String>();
        // Blank text returns early rather than reaching the parser's exception.
        if (str == null || str.trim().length() == 0) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(str);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                // JSON nulls are skipped, so those keys are absent; numbers, booleans and nested
                // objects become their text, e.g. {"a":1,"c":{"d":2}} gives a="1" and c="{"d":2}".
                if (value != JSONObject.NULL) {
                    map.put(key, value.toString());
                }
            }
        } catch (JSONException e) {
            // Non-object text such as an array fails in the constructor, so the map stays empty.
            Log.e("ZJCommonUtils", "parserJsonString: " + e.getMessage());
        }
        return map;
    }

    /**
     * Friendly text for a local time "yyyy-MM-dd HH:mm:ss" (anything after the seconds is
     * ignored): 刚刚, N分钟前, 今天 HH:mm, 昨天 HH:mm, MM-dd HH:mm this year, else yyyy-MM-dd.
     * Text that does not parse is returned as it is.
     */
    public static String getTimeDisplay(String time) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            // Parsed in the default time zone; the default lenient formatter rolls out-of-range
            // fields over, e.g. "2026-02-30 10:00:00" is read as March 2.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time);
        } catch (ParseException e) {
            return time;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        long diff = now.getTimeInMillis() - then.getTimeInMillis();
        // A time in the future gives a negative diff and skips both relative labels.
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            // Whole minutes, rounded down: 90 seconds ago gives 1分钟前, and the most it gives is 59.
            return (diff / (60 * 1000L)) + "分钟前";
        }
        String hm = new SimpleDateFormat("HH:mm", Locale.US).format(date);
        if (isSameDay(now, then)) {
            return "今天 " + hm;
        }
        // A clone, so moving back a day leaves now unchanged; Calendar handles month and year
        // rollover, so on January 1 the previous December 31 counts as yesterday.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(yesterday, then)) {
            return "昨天 " + hm;
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Year plus day-of-year identifies a calendar day in the zone each calendar was created
        // with.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    // 今天, yyyy-MM-dd
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    // 目录(或文件)下所有文件的字节数, 不存在为 0
    public static long calPathFileSize(String path) {
        if (path == null) {
            return 0;
        }
        return fileSize(new File(path));
    }

    private static long fileSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a directory cannot be read, which counts as empty.
        if (children != null) {
            for (File child : children) {
                // Recurses into every subdirectory and sums file lengths; directories themselves
                // add nothing.
                size += fileSize(child);
            }
        }
        return size;
    }

    // 1023 -> "1023B", 1536 -> "1.50KB", 还有 MB, GB
    public static String FormetFileSize(long size) {
        // DecimalFormat uses the default locale's symbols, so the decimal separator may be a
        // comma.
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            // E.g. 1048576 gives "1.00MB" and 1073741824 gives "1.00GB".
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }

    // 打开应用市场中本应用的页面; 没有应用市场时什么也不做
    public static void GoToMaket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("ZJCommonUtils", "no market app");
        }
    }

    // Settings.Secure.ANDROID_ID, "" if unavailable
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    // 本库的设备标识: ANDROID_ID 与品牌、型号的 MD5
    public static String getZJDeviceId(Context context) {
        // The three parts are joined without separators; an empty ANDROID_ID still yields a hash
        // of brand and model alone.
        return MD5encrypt(getDeviceId(context) + Build.BRAND + Build.MODEL);
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    // application 的 meta-data 值, 没有时为 null
    public static String getMetaValue(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData != null && metaData.containsKey(key)) {
                Object value = metaData.get(key);
                // Meta-data can hold numbers or booleans, which are returned as their text, e.g.
                // an integer 123 as "123".
                return value == null ? null : value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Logged only; the method then returns null, as for a missing key.
            Log.e("ZJCommonUtils", "getMetaValue: " + e.getMessage());
        }
        return null;
    }
}
