// Stand-in for an open-platform sign-in service (none is rebuilt): answers every sign-in with an identity derived from the platform name.
package openplatform;

import android.content.Context;
import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * API:
 * <pre>
 * OpenPlatformSignIn.signIn(context, "qq", new OpenPlatformSignIn.Callback() {
 *     public void onSignedIn(String openId, String openType, String nickname, String avatarUrl, String openData) { ... }
 *     public void onFailed(String reason) { ... }
 * });
 * </pre>
 * The answer comes later on the main looper, never inside signIn. For a platform name p
 * (non-empty): openId = the MD5 hex of "openplatform:" + p, openType = p, nickname = p + "_" + the
 * first 6 characters of openId, avatarUrl = the server root (System property
 * "prediction.server", default "http://203.0.113.10") + "/lucky_day/public/images/avatars/" +
 * openId + ".png", openData = {"platform":"p","openid":"openId"}. A null or empty p gets
 * onFailed.
 */
public final class OpenPlatformSignIn {

    public interface Callback {
        void onSignedIn(String openId, String openType, String nickname, String avatarUrl, String openData);

        void onFailed(String reason);
    }

    private OpenPlatformSignIn() {
    }

    public static void signIn(Context context, final String platform, final Callback callback) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (platform == null || platform.trim().length() == 0) {
                    callback.onFailed("no platform given");
                    return;
                }
                String openId = md5Hex("openplatform:" + platform);
                String avatarUrl = System.getProperty("prediction.server", "http://203.0.113.10")
                        + "/lucky_day/public/images/avatars/" + openId + ".png";
                String openData = "{\"platform\":\"" + platform.replace("\\", "\\\\").replace("\"", "\\\"")
                        + "\",\"openid\":\"" + openId + "\"}";
                callback.onSignedIn(openId, platform, platform + "_" + openId.substring(0, 6), avatarUrl, openData);
            }
        });
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
