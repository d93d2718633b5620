/*
 * Runs a shake-to-draw screen. An accelerometer reading above a threshold starts a worker thread
 * that posts three timed messages to MyHandler, which vibrates, plays a sound and steps the
 * drawing image, and on the last message draws a random lot number and asks the server for its
 * reading. The reading arrives in refreshListData, which shows the lot's image and reveals the
 * button that opens the reading screen with the lot's data as JSON. The launch parameters from
 * setInitParams supply the lot set id, the highest lot number, the title and the image. isShake
 * blocks a new sequence while one runs, and a nonzero lotIdx makes the handler ignore later
 * messages, so each instance draws one lot.
 */
package com.lannotor.prediction.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.obsessive.library.eventbus.EventCenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.entity.ShakeLotDescEntity;
import com.lannotor.prediction.presenter.impl.ShakeLotDescPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Random;
import org.json.JSONObject;

/**
 *  ShakeLots 动画动态
 */
public class ShakeLotsAniFragment extends BaseReqFragment<ShakeLotDescEntity> implements SensorEventListener{
    /**
     * Tag for the shake log line in onSensorChanged.
     */
    private final static String TAG = "ShakeLotsFragment";

    private SensorManager mSensorManager;
    private Sensor mAccelerometerSensor;

    /**
     * Message codes the shake thread sends in this order, about 500 ms apart.
     */
    private final static int START_SHAKE = 1; // 开始摇动(第一阶段)
    private final static int AGAIN_SHAKE  = 2; // 再次摇动(第二阶段)
    private final static int END_SHAKE = 3;  // 摇动到结束(第三阶段)

    // 入口参数
    private String class_id; // 签筒ID

    /**
     * Upper bound for the draw. The drawn lot falls in 1 to max_count, and this stays 0 if the
     * parameter did not parse.
     */
    private int max_count; // 签筒最大签号

    /**
     * Lot set title and image name from the launch parameters, shown by initView; img is turned
     * into a URL there.
     */
    private String title; // 签名

    private String img;  // 签图片

    // 回调回来的签解
    private ShakeLotDescEntity shakeLotDescEntity;

    // 解签垫图ImageView
    @InjectView(R.id.shakelot_ani_image)
    ImageView mAniImage;

    // 签筒列表Item Image
    @InjectView(R.id.shakelots_list_item_image)
    ImageView mItemImage;

    // 签筒列表item
    @InjectView(R.id.shakelots_list_item_title_text)
    TextView mTitleText;

    // 解签按钮
    @InjectView(R.id.shakelot_ani_parser_lot)
    TextView mParserLot;

    /**
     * Set when a shake is detected and cleared on END_SHAKE, so sensor events during the roughly
     * one-second sequence start no second thread.
     */
    private boolean isShake = false;

    private MyHandler mHandler;

    /**
     * Built in initViewsAndEvents with no looper argument, so it uses that thread's looper, and
     * the worker thread's messages run there instead of on the sensor callback.
     */
    private static class MyHandler extends Handler {
        private WeakReference<ShakeLotsAniFragment> mReference;
        private ShakeLotsAniFragment mFragment;

        public MyHandler(ShakeLotsAniFragment fragment) {
            mReference = new WeakReference<ShakeLotsAniFragment>(fragment);
            if (mReference != null) {
                mFragment = mReference.get();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // lotIdx becomes at least 1 once a lot is drawn, after which every message is skipped.
            if (mFragment.lotIdx == 0) {
                switch (msg.what) {
                    case START_SHAKE:
                        mFragment.mVibrator.vibrate(300); // 震动300毫秒
                        // Only the first stage plays the sound: volume 1 on both channels,
                        // priority 0, loop 0 (play once), rate 1 (normal speed).
                        mFragment.mSoundPool.play(mFragment.mWeiChatAudio, 1, 1, 0, 0, 1);

                        mFragment.startAnimation(false); // 开始下一帧动画
                        break;
                    case AGAIN_SHAKE:
                        mFragment.mVibrator.vibrate(300); // 震动300毫秒
                        mFragment.startAnimation(false); // 开始下一帧动画
                        break;
                    case END_SHAKE:
                        mFragment.isShake = false;
                        mFragment.startAnimation(true); // 抽签并请求解签数据
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 0 means no lot drawn yet; startAnimation(true) sets it to 1..max_count.
     */
    private int lotIdx = 0; // 抽的签号

    // 微信摇一摇 - 声音
    private SoundPool mSoundPool;
    /**
     * Sound id returned by SoundPool.load and passed to play in the handler.
     */
    private int mWeiChatAudio;

    // 震动
    private Vibrator mVibrator;

    @Override
    protected BasePresenter GetPresenter() {
        // The presenter performs the request started in startAnimation and delivers its result to
        // refreshListData.
        return new ShakeLotDescPresenterImpl(mContext, this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void refreshListData(ShakeLotDescEntity data) {
        // Stored for jumpToLotDescFragment, which reads its title, detail and image.
        shakeLotDescEntity = data;

        String imgUrl = AppHelper.getInstance().getImageUrlByShakeLotMD5(data.getImg());
        ImageLoader.getInstance().displayImage(imgUrl, mAniImage);

        // The button appears only once a reading exists, so a click always finds
        // shakeLotDescEntity set.
        mParserLot.setVisibility(View.VISIBLE);
    }

    @Override
    public void setInitParams(String params) {
        // params is the JSON built by ShakeLotsListFragment.navigateToNewsDetail, with class_id,
        // max_count, title and img as strings.
        Map<String, String> paramsMap = ZJCommonUtils.parserJsonString(params);

        class_id = paramsMap.get("class_id");
        String max_countStr = paramsMap.get("max_count");
        title = paramsMap.get("title");
        img = paramsMap.get("img");

        try {
            if (paramsMap != null) {
                // A missing max_count gives parseInt a null, which also throws
                // NumberFormatException, so max_count stays 0 in both cases.
                max_count = Integer.parseInt(max_countStr);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shakelot_ani;
    }

    /**
     * The listener is registered in initViewsAndEvents and again each time the screen is shown.
     */
    @Override
    protected void onUserInvisible() {
        if(mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onUserVisible() {
        // Registration needs the sensor found in initViewsAndEvents; a device with no
        // accelerometer registers nothing.
        if (mAccelerometerSensor != null) {
            mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViewsAndEvents makes a pool for each view, so each is released with its view.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }

    private void initView() {
        // Hidden until refreshListData receives a reading.
        mParserLot.setVisibility(View.GONE);

        String imgUrl = AppHelper.getInstance().getImageUrlByShakeLotMD5(img);
        ImageLoader.getInstance().displayImage(imgUrl, mItemImage);
        mTitleText.setText(title);
    }

    @Override
    protected void initViewsAndEvents() {
        // 进入此页面不需要加载数据
        IsFirstVisibleReqData = false;

        // SENSOR_DELAY_UI below is the delivery rate Android suits to UI updates.
        mSensorManager =(SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);

        // 重力感应实例
        if (mSensorManager != null) {
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null) {
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

        // initView uses title and img, so setInitParams must run before this point.
        initView();

        mHandler = new MyHandler(this);

        // One stream at a time on the system audio stream.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        // Loads the shake sound with priority 1; the returned id is what play uses.
        mWeiChatAudio = mSoundPool.load(mContext, R.raw.shakelots, 1);

        // 震动
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);

        mParserLot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reading for the drawn lot.
                jumpToLotDescFragment();
            }
        });
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Values are in m/s²; the accelerometer includes gravity, so a phone lying still reads
            // about 9.8 on one axis, below the threshold of 17.
            float[] values = event.values;    //这里的values数组的三个值就是x,y,z三轴的重力加速度数值
            float gravityX = values[0];
            float gravityY = values[1];
            float gravityZ = values[2];

            final int threshold = 17; // 摇动判定阈值
            // One axis past 17 in either direction is enough, e.g. x = -18.2 gives 18.2 > 17.
            if ((Math.abs(gravityX) > threshold ||  // 或逻辑
                    Math.abs(gravityY) > threshold || Math.abs(gravityZ) > threshold) && !isShake) {
                isShake = true;

                // The sleeps run off the sensor callback; START goes out at about 0 ms, AGAIN at
                // about 500 ms and END at about 1000 ms.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();

                        try {
                            Log.d(TAG, "onSensorChanged: 摇动");
                            mHandler.obtainMessage(START_SHAKE).sendToTarget();
                            Thread.sleep(500);

                            mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                            Thread.sleep(500);

                            mHandler.obtainMessage(END_SHAKE).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // 跳转到解签页
    private void jumpToLotDescFragment() {
        // {"class_id":"1", "idx":"1294", "title":"内容", "detail":"详情", "img":"图片"}; quote
        // escapes the texts, which may hold quotes or line breaks.
        String params = "{\"class_id\":\"" + class_id + "\", " +
                "\"idx\":\"" + lotIdx + "\"," +
                "\"title\":" + JSONObject.quote(shakeLotDescEntity.getTitle()) + "," +
                "\"detail\":" + JSONObject.quote(shakeLotDescEntity.getdetail()) + "," +
                "\"img\":\"" + shakeLotDescEntity.getImg() + "\"}";

        // Passes the fragment name, the screen title and the JSON params to AppHelper for
        // AppWithBarActivity.
        AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class, getContext(),
                "ShakeLotDescFragment", "解签", params);
    }

    // 开始下一步动画效果
    private int mCurrentIdx = 0;
    /**
     * drawLot true draws a lot and requests its reading, false shows the next frame of the drawing
     * image.
     */
    private void startAnimation(boolean drawLot) {
        if (drawLot) {
            Random random = new Random();
            // For example, max_count 100 yields a lot from 1 to 100.
            lotIdx = random.nextInt(max_count) + 1;

            // 更新参数，并请求解签数据
            reqParams.put("class_id", class_id);
            // reqParams is inherited; requestDataFromSvr sends these values, and the answer comes
            // back through refreshListData.
            reqParams.put("idx", lotIdx + "");

            requestDataFromSvr();
        } else {
            // Cycles through frames 1 to 6, then wraps to 1. Each shake advances two frames (START
            // and AGAIN).
            mCurrentIdx++;
            if (mCurrentIdx > 6)
                mCurrentIdx = 1;

            switch (mCurrentIdx) {
                case 1:
                    mAniImage.setImageResource(R.mipmap.shakelot_a_1);
                    break;
                case 2:
                    mAniImage.setImageResource(R.mipmap.shakelot_a_2);
                    break;
                case 3:
                    mAniImage.setImageResource(R.mipmap.shakelot_a_3);
                    break;
                case 4:
                    mAniImage.setImageResource(R.mipmap.shakelot_a_4);
                    break;
                case 5:
                    mAniImage.setImageResource(R.mipmap.shakelot_a_5);
                    break;
                case 6:
                    mAniImage.setImageResource(R.mipmap.shakelot_a_6);
                    break;
                default:
                    break;
            }
        }
    }
}
