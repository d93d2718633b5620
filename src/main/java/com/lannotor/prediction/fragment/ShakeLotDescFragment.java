/*
 * Shows the explanation of one drawn lot and lets the user ask for a reading of it. setInitParams
 * parses the JSON init data into detailData, which initViewsAndEvents then uses to fill the title,
 * text and image. The click handler on the question view passes class_id, idx and title on to
 * UserQuestionFragment. Because of this, init data must be set before the views are set up.
 */
package com.lannotor.prediction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zj.library.fragment.BaseFragment;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.AppWithBarActivity;
import com.lannotor.prediction.utils.AppHelper;

import java.util.HashMap;
import java.util.Map;

public class ShakeLotDescFragment extends BaseFragment {
	@InjectView(R.id.shakelot_desc_title)TextView mTitle;
	@InjectView(R.id.shakelot_desc_image)ImageView mImage;
	@InjectView(R.id.shakelot_desc_content)TextView mContent;
	@InjectView(R.id.shakelot_desc_ques_master)TextView mQA;
	
    /**
     * Stays null until setInitParams runs, and initViewsAndEvents and the click handler both read
     * it.
     */
    Map<String,String> detailData = null;
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_shake_lot_desc;
	}

	@Override
	public void setInitParams(String jsonInitData) {
		detailData = ZJCommonUtils.parserJsonString(jsonInitData);
	}
	@Override
	protected void initViewsAndEvents() {
		mTitle.setText(detailData.get("title"));
		mContent.setText(detailData.get("detail"));
		// AppHelper turns the img value into a full URL, and it is loaded with no emptiness check.
		String imgUrl = AppHelper.getInstance().getImageUrlByShakeLotMD5(detailData.get("img"));
		ImageLoader.getInstance().displayImage(imgUrl, mImage);
		
		mQA.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
            	Map<String,String> init_params = new HashMap<String,String>();
            	init_params.put("class_id", detailData.get("class_id"));
            	init_params.put("idx", detailData.get("idx"));
            	init_params.put("title",detailData.get("title"));
            	// The fragment key carries this screen's class name as a plain string.
            	init_params.put("fragment", "ShakeLotDescFragment");
    			String jsonParams = ZJCommonUtils.StringToJson(init_params);
    			// The target screen is named by string, and its title is the fixed prefix plus the
    			// lot title shown on screen.
    			AppHelper.getInstance().jump2Fragment(AppWithBarActivity.class,getContext(),
            			"UserQuestionFragment", "问大师解签:"+mTitle.getText().toString(), 
            			jsonParams);
            }
		});
	}
}
