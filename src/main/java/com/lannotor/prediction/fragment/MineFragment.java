/*
 * Builds the user's profile screen, with a login row and entries for feedback, favorites,
 * messages, app rating and cache clearing. Login state, avatar URL, nickname and cache size are
 * read from the AppHelper singleton. The feedback, favorites and message rows open their screens
 * by asking AppHelper to host a named fragment in AppWithBarActivity with a title.
 * initViewsAndEvents wires the click handlers, shows the cache size and fills the header when
 * logged in. onResume repeats that header and cache refresh each time the fragment resumes.
 */
package com.lannotor.prediction.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.obsessive.library.eventbus.EventCenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.fragment.BaseFragment;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.utils.AppHelper;

public class MineFragment extends BaseFragment {

    /**
     * Fields are filled by MineFragment$$ViewInjector.inject; the rows are plain Views because
     * only their click listeners are used.
     */
    @InjectView(R.id.re_mine_feedback)
    View mFeedBack;
    @InjectView(R.id.iv_mine_avatar)
    ImageView avatarImg;
    @InjectView(R.id.tv_mine_name)
    TextView mNickName;
    @InjectView(R.id.re_mine)
    View mMine;
    @InjectView(R.id.re_mine_fav)
    View mFav;
    @InjectView(R.id.re_mine_message)
    View mMessage;
    @InjectView(R.id.iv_mine_app_good_img)
    View mAppGood;
    @InjectView(R.id.re_mine_clear_buffer)
    View mClearBuffer;
    @InjectView(R.id.iv_mine_cache_size)
    TextView mCacheSize;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {

        // Tapping the login row either asks to log out, when AppHelper reports a logged-in user,
        // or opens the login fragment with an empty argument string.
        mMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.getInstance().getIsLogon()) {
                    // The confirmation dialog's negative button only dismisses it; the positive
                    // one performs the logout.
                    AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                    b.setTitle("提示");
                    b.setMessage("退出当前登录账号?");
                    b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Logging out resets the header to the default avatar and a fixed
                            // placeholder name before clearing the flag in AppHelper; the cache
                            // text and other rows are left as they are.
                            avatarImg.setImageResource(R.mipmap.default_avatar);
                            mNickName.setText("未登录");
                            dialog.dismiss();
                            AppHelper.getInstance().setIsLogon(false);
                        }
                    }).show();
                }
                else {
                    AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(),
                            LuckyLogonFragment.class.getSimpleName(), "登录", "");
                }
            }
        });

        mFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(),
                        FeedbackFragment.class.getSimpleName(), "用户反馈", "");
            }
        });

        mFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(),
                        FavListFragment.class.getSimpleName(), "用户收藏", "");
            }
        });

        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(),
                        UserMsgFragment.class.getSimpleName(), "消息列表", "");
            }
        });

        mAppGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZJCommonUtils.GoToMaket(getContext());
            }
        });

        mClearBuffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cache label is read again right after clearing, so it shows the size
                // AppHelper reports once the clear call returns.
                AppHelper.getInstance().clearCacheBuffer();
                mCacheSize.setText(AppHelper.getInstance().getCacheSize());
            }
        });

        mCacheSize.setText(AppHelper.getInstance().getCacheSize());

        if(AppHelper.getInstance().getIsLogon())
        {
            String imageUrl = AppHelper.getInstance().getAvatarUrl();
            // The avatar is loaded only for a URL longer than 10 characters; a null or shorter
            // value leaves the current image, such as the default avatar, in place, while the
            // nickname is set either way.
            if(null!=imageUrl&&imageUrl.length()>10)
            {
                ImageLoader.getInstance().displayImage(imageUrl, avatarImg);
            }
            mNickName.setText(AppHelper.getInstance().getOpenNickName());


        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Logs the cache size at error level, then repeats the header and cache refresh from
        // initViewsAndEvents, so a login or cache change made in another screen shows when this
        // one resumes.
        Log.e("MineFragment", "cache:"+ AppHelper.getInstance().getCacheSize());
        mCacheSize.setText(AppHelper.getInstance().getCacheSize());
        if(AppHelper.getInstance().getIsLogon())
        {
            String imageUrl = AppHelper.getInstance().getAvatarUrl();
            if(null!=imageUrl&&imageUrl.length()>10)
            {
                ImageLoader.getInstance().displayImage(imageUrl, avatarImg);
            }
            mNickName.setText(AppHelper.getInstance().getOpenNickName());


        }
    }
    private void Login(){
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected  void onEventComming(EventCenter eventCenter){}
}
