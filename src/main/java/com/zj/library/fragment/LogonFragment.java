package com.zj.library.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zj.library.R;
import com.zj.library.entity.SimpleResponseEntity;

import openplatform.OpenPlatformSignIn;

/**
 * Login screen: one button per open platform. A successful sign-in fills the open-account fields,
 * then the avatar is fetched and handed to updateAvater, where a subclass sends the login to its
 * server. Nothing is requested when the screen is first shown.
 */
public class LogonFragment extends BaseReqFragment<SimpleResponseEntity> {
    private static final String PLATFORM_QQ = "qq";
    private static final String PLATFORM_WECHAT = "wechat";

    protected String avatarurl;
    protected String openid;
    protected String nickname;
    protected String open_type;
    protected String open_data;

    public LogonFragment() {
        IsFirstVisibleReqData = false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_logon;
    }

    @Override
    protected void initViewsAndEvents() {
        bindPlatformButton(R.id.logon_qq_button, PLATFORM_QQ);
        bindPlatformButton(R.id.logon_wechat_button, PLATFORM_WECHAT);
    }

    private void bindPlatformButton(int buttonId, final String platform) {
        getView().findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn(platform);
            }
        });
    }

    private void signIn(String platform) {
        OpenPlatformSignIn.signIn(getContext(), platform, new OpenPlatformSignIn.Callback() {
            @Override
            public void onSignedIn(String openId, String openType, String nickName, String avatarUrl, String openData) {
                if (!isAdded()) {
                    return;
                }
                openid = openId;
                open_type = openType;
                nickname = nickName;
                avatarurl = avatarUrl;
                open_data = openData;
                loadAvatar();
            }

            @Override
            public void onFailed(String reason) {
                if (isAdded()) {
                    Toast.makeText(getContext(), getString(R.string.logon_failed, reason), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The login goes on without a picture when the avatar cannot be fetched: updateAvater then gets
     * null.
     */
    private void loadAvatar() {
        ImageLoader.getInstance().loadImage(avatarurl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                deliverAvatar(loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                deliverAvatar(null);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                deliverAvatar(null);
            }
        });
    }

    private void deliverAvatar(Bitmap avatar) {
        if (isAdded()) {
            updateAvater(avatar);
        }
    }

    /**
     * Called on the main thread once the open-account fields are set; the bitmap may be null.
     */
    protected void updateAvater(Bitmap avatar) {
    }
}
