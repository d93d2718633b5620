/*
 * Gates app start on permissions and a user check with the server. On each resume, a lacking
 * permission sends the user to PermissionsActivity for a result, and a denied result finishes this
 * screen; with all permissions held, logon either registers (first run or no stored user name) or
 * validates the stored user. A 200 response stores the token, user name and image root path in
 * AppHelper and opens MainActivity; a request error also opens it. isPrevRegister lets a 401
 * trigger one registration, after which another 401 opens MainActivity with a toast.
 */
package com.lannotor.prediction.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.github.obsessive.library.base.BaseAppCompatActivity;
import com.github.obsessive.library.eventbus.EventCenter;
import com.github.obsessive.library.netstatus.NetUtils;
import com.tencent.stat.StatService;
import com.zj.library.activity.BaseActivity;
import com.zj.library.activity.PermissionsActivity;
import com.zj.library.listener.BaseMultiLoadedListener;
import com.zj.library.utils.PermissionsChecker;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.PredictionValidUserEntity;
import com.lannotor.prediction.presenter.impl.PredictionValidUserImpl;
import com.lannotor.prediction.utils.AppHelper;

public class SplashActivity extends BaseActivity{
    /**
     * Ties the PermissionsActivity launch to the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 2; // 请求码

    // 所需的所有权限信息
    static final String[] PERMISSIONS_LIST = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE};
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Set true before every registration request, so onException can tell a 401 after registering
     * from one after validating and retries registration at most once.
     */
    private boolean isPrevRegister = false;
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS_LIST);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the permission screen with all permissions
        // granted proceeds straight to logon.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS_LIST)) {
            // 缺少权限时, 进入权限配置页面
            Log.e("Splash", "permission is not checked");
            startPermissionsActivity();
        } else {
            Log.e("Splash", "permission is checked");
            logon(false);
        }
        StatService.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A PERMISSIONS_DENIED result from the permission screen finishes this activity; otherwise
        // onResume, which follows, logs on.
        if (requestCode == REQUEST_CODE && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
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
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // onResume calls lacksPermissions on this field, so it must be set before the first
        // resume.
        mPermissionsChecker = new PermissionsChecker(this);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void jump2Main(){
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash screen, so back navigation from MainActivity does not
        // return here.
        finish();
    }
    //注册用户
    private void Resiter(){
        // Passing true forces registration whatever AppHelper has stored.
        logon(true);
    }
    //验证用户
    private void logon(boolean register){
        PredictionValidUserImpl predictionValidUserImpl = new PredictionValidUserImpl(new BaseMultiLoadedListener<PredictionValidUserEntity>() {
            @Override
            public void onSuccess(int type, PredictionValidUserEntity predictionValidUserEntity) {
                // Any other status code leaves the user on this screen with nothing stored.
                if (predictionValidUserEntity.getStatus_code() == 200){
                    AppHelper.getInstance().setToken(predictionValidUserEntity.getToken());
                    AppHelper.getInstance().setUserName(predictionValidUserEntity.getName());
                    AppHelper.getInstance().setSvrImageRootPath(predictionValidUserEntity.getImagepath());
                    AppHelper.getInstance().setFirstRun();
                    jump2Main();
                }
            }

            @Override
            public void onError(String msg) {

                Log.e("SplashActivity", "onError: " + msg);
                Toast.makeText(SplashActivity.this, "网络请求失效", Toast.LENGTH_SHORT).show();
                // A request error still moves on, with no new token stored.
                jump2Main();
            }

            @Override
            public void onException(int code, String msg) {
                Log.e("SplashActivity", "code:" + code + "  msg:" + msg);
                // Codes other than 401 are only logged, and the screen stays where it is.
                if (code == 401){
                    // Example: validation returns 401 with isPrevRegister false, so Resiter sends
                    // a registration; if that also returns 401, isPrevRegister is now true and the
                    // toast path opens MainActivity.
                    if (!isPrevRegister){
                        Resiter();
                    }
                    else {
                        Toast.makeText(SplashActivity.this, "请求失效", Toast.LENGTH_SHORT).show();
                        jump2Main();
                    }
                }
            }

        });
        if (register) {
            isPrevRegister = true;
            predictionValidUserImpl.RegisterUser();
        }
        else {
            if (AppHelper.getInstance().isFirstRun() || AppHelper.getInstance().getUserName() == null) {
                isPrevRegister = true;
                predictionValidUserImpl.RegisterUser();
            } else
                predictionValidUserImpl.ValidUser();
        }
    }

}
