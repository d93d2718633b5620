/*
 * Finishes a third-party login. updateAvater fills reqParams with the stored user name and the
 * open-platform fields held by LogonFragment, sets mIsPost and sends the request. refreshListData
 * handles the answer: a result of exactly "ok" saves login state and profile fields into AppHelper
 * and closes the activity; anything else shows a failure toast.
 */
package com.lannotor.prediction.fragment;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.zj.library.entity.SimpleResponseEntity;
import com.zj.library.fragment.LogonFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.presenter.impl.LogonPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

/**
 * <p/>
 * 用户Fragment实现
 * <p/>
 */
public class LuckyLogonFragment extends LogonFragment {
    @Override
    protected BasePresenter GetPresenter() {
        return new LogonPresenterImpl(getContext(), this);
    }

    @Override
    public void refreshListData(SimpleResponseEntity listDataEntity) {
        // Writing the comparison as "ok".equals means a null result counts as failure instead of
        // throwing.
        if ("ok".equals(listDataEntity.getResult())) {
            Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
            // The fields saved here come from the same inherited values updateAvater sent, so
            // AppHelper keeps the identity the server accepted.
            AppHelper.getInstance().setIsLogon(true);
            AppHelper.getInstance().setAvatarUrl(avatarurl);
            AppHelper.getInstance().setOpenId(openid);
            AppHelper.getInstance().setOpenNickName(nickname);
            AppHelper.getInstance().setOpenType(open_type);
            getActivity().finish();
        }else{
            Toast.makeText(getContext(), "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void updateAvater(Bitmap bitmap) {
        reqParams.put("user_id", AppHelper.getInstance().getUserName());
        reqParams.put("open_id", openid);
        reqParams.put("open_type", open_type);
        reqParams.put("open_data", open_data);
        reqParams.put("nickname", nickname);

        Log.e("LuckyLogonFragment", ZJCommonUtils.StringToJson(reqParams));
        // The flag is set before requestDataFromSvr so this request goes out with it on.
        mIsPost = true;
        requestDataFromSvr();
    }
}
