/*
 * Lets the user type a question and post it together with the JSON context string given through
 * setInitParams. initFragmentViews sets IsFirstVisibleReqData to false. The submit button runs
 * submitQuestion, which fills reqParams, sets mIsPost and calls requestDataFromSvr.
 * refreshListData then shows a success toast when the result is "ok", and otherwise shows the
 * server's reason.
 */
package com.lannotor.prediction.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.zj.library.entity.SimpleResponseEntity;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.presenter.impl.UserQuestionPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

import java.util.Map;

public class UserQuestionFragment extends BaseReqFragment<SimpleResponseEntity> {

    @InjectView(R.id.frg_user_question_top_image_view)
    ImageView mTopImage;
    @InjectView(R.id.frg_user_question_tips)
    TextView mTips;
    @InjectView(R.id.user_question_content)
    EditText mContent;
    @InjectView(R.id.user_question_submit)
    Button mSubmit;

    /**
     * Raw JSON string from setInitParams; it is sent unchanged under "data" and is also parsed for
     * its title.
     */
    private String data;

    @Override
    public void setInitParams(String param) {
        data = param;
    }


    @Override
    protected BasePresenter GetPresenter() {
        return new UserQuestionPresenterImpl(mContext, this);
    }

    private void submitQuestion() {
        mIsPost = true;
        // reqParams is cleared first, so each submission sends only four keys: the raw data
        // string, its title field, the user name and the typed text.
        reqParams.clear();
        Map<String, String> json_map = ZJCommonUtils.parserJsonString(data);
        reqParams.put("data", data);
        reqParams.put("title", json_map.get("title"));
        reqParams.put("username", AppHelper.getInstance().getUserName());
        // The question text is sent exactly as typed, including when it is empty.
        reqParams.put("desc", mContent.getText().toString());

        Log.e("UserQuestion", "reqParams:" + ZJCommonUtils.StringToJson(reqParams));
        requestDataFromSvr();
    }


    @Override
    protected void initViewsAndEvents() {

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitQuestion();
            }
        });
    }

    @Override
    protected void initFragmentViews() {
        IsFirstVisibleReqData = false;
    }

    @Override
    public void refreshListData(SimpleResponseEntity entity) {
        // The result is compared with "ok" exactly; a null result would throw here.
        if (entity.getResult().equals("ok")) {
            Toast.makeText(getContext(), "问题提交成功，24小时后请在『我的-》消息』内查看回复", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), entity.getReason(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mTips;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_question;
    }



}
