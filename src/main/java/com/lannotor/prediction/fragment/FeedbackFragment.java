/*
 * A feedback form that posts a feedback type, contact, content, the user name and device details.
 * initViewsAndEvents clears the first-visible request flag and wires the submit button. submit
 * fills reqParams, marks the request as a post and sends it. refreshListData receives the response
 * and shows a thank-you dialog whose close button ends the host activity.
 */
package com.lannotor.prediction.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.InjectView;

import com.zj.library.entity.SimpleResponseEntity;
import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.presenter.impl.FeedbackPresenterImpl;
import com.lannotor.prediction.utils.AppHelper;

/**
 * 反馈
 */
public class FeedbackFragment extends BaseReqFragment<SimpleResponseEntity> {
    @InjectView(R.id.feedback_suggest)
    RadioButton mSuggest;

    @InjectView(R.id.feedback_bug)
    RadioButton mBug;

    @InjectView(R.id.feedback_part)
    RadioButton mPart;

    @InjectView(R.id.feedback_contact)
    EditText mContact;

    @InjectView(R.id.feedback_content)
    EditText mContent;

    @InjectView(R.id.feedback_submit)
    Button mSubmit;

    @Override
    protected BasePresenter GetPresenter() {
        return new FeedbackPresenterImpl(mContext, this);
    }

    @Override
    public void refreshListData(SimpleResponseEntity simpleResponseEntity) {
        // The response entity is not inspected, so any result that reaches this method shows the
        // same success message.
        AlertDialog.Builder dlg=new AlertDialog.Builder(getContext());
        dlg.setTitle("提示");
        dlg.setMessage("提交成功，谢谢反馈!");
        dlg.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Finishing the activity after dismissing leaves the form entirely, so the user
                // cannot submit the same text twice from it.
                getActivity().finish();
            }
        }).show();
    }

    @Override
    protected void initFragmentViews() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading state is anchored on the contact field rather than the whole form.
        return mContact;
    }

    @Override
    protected void initViewsAndEvents() {
        // Cleared so that showing the form sends no request by itself; the submit button is the
        // path that sends one.
        this.IsFirstVisibleReqData = false;

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        // If no type is checked, "feedback_type" is not written. A value left in reqParams by an
        // earlier submit is then sent again.
        if (mSuggest.isChecked()) {
            reqParams.put("feedback_type", "suggest");
        } else if (mBug.isChecked()) {
            reqParams.put("feedback_type", "bug");
        } else if (mPart.isChecked()) {
            reqParams.put("feedback_type", "part");
        }
        reqParams.put("username", AppHelper.getInstance().getUserName());
        // Contact and content are sent as typed, with no length or emptiness check, so empty
        // strings are posted as they are.
        reqParams.put("contact_num", mContact.getText().toString());
        reqParams.put("feedback_content", mContent.getText().toString());

        reqParams.put("device_id", ZJCommonUtils.getDeviceId(getContext()));
        reqParams.put("device_os", "android");
        reqParams.put("device_os_ver", ZJCommonUtils.getBuildVersion());
        reqParams.put("phone_model", ZJCommonUtils.getPhoneBrand()+" "+ZJCommonUtils.getPhoneModel());
        // Every parameter and the post flag are set before requestDataFromSvr, so the request
        // carries this submit's values.
        mIsPost = true;
        requestDataFromSvr();
    }


}
