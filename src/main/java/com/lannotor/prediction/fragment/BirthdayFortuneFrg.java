/*
 * Computes a birthday fortune from a name and a date-time the user enters. The picker icon opens
 * BirthdaySelectorView, seeded with the current date text, and writes the chosen value back. The
 * calculate button turns that text into a day and an hour index, puts them into reqParams with the
 * name, and calls requestDataFromSvr. IsFirstVisibleReqData is cleared, leaving the button handler
 * as the only caller of requestDataFromSvr here. refreshListData rebuilds the detail container
 * from scratch: first the five-element counts for birth and for name, then five captioned text
 * blocks.
 */
package com.lannotor.prediction.fragment;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.zj.library.utils.CommonUtils;
import com.lannotor.prediction.R;
import com.lannotor.prediction.activity.BirthdaySelectorView;
import com.lannotor.prediction.entity.BirthdayFortuneEntity;
import com.lannotor.prediction.entity.FiveElementEntity;
import com.lannotor.prediction.presenter.BirthdaySelectorViewListener;
import com.lannotor.prediction.presenter.impl.BirthdayFortunePresenterImpl;

public class BirthdayFortuneFrg extends BaseReqFragment<BirthdayFortuneEntity> {

    /**
     * Group captions for the expandable list. Fortune_Content is sized from this array so group
     * and child indexes line up.
     */
    private static final String[] FORTUNE_ITEM_LIST_NAME = new String[]
            {"年运", "月运", "己运", "主运", "称骨算命"};

    /**
     * One slot per caption; getChild reads it by group index.
     */
    private String[] Fortune_Content = new String[FORTUNE_ITEM_LIST_NAME.length];

    @InjectView(R.id.birthday_fortune_chinesename)
    EditText mChineseName;

    @InjectView(R.id.birthday_fortune_date_text)
    EditText mSelDate;

    @InjectView(R.id.birthday_fortune_date_sel_img)
    ImageView mSelImage;

    @InjectView(R.id.birthday_fortune_detail)
    LinearLayout mFortuneDetail;

    @InjectView(R.id.birthday_fortune_cal)
    Button mCalButton;

    @InjectView(R.id.birthday_fortune_content)
    ExpandableListView mFortuneContent;


    @Override
    protected BasePresenter GetPresenter() {
        return new BirthdayFortunePresenterImpl( mContext, this );
    }

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initFragmentViews() {

    }

    /**
     * An adapter over the five captions with exactly one child per group. Ids are the group
     * position and stay stable because the caption array is fixed.
     */
    private class FortuneContentAdapter extends BaseExpandableListAdapter
    {

        @Override
        public int getGroupCount() {
            return FORTUNE_ITEM_LIST_NAME.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return FORTUNE_ITEM_LIST_NAME[ groupPosition ];
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return Fortune_Content[ groupPosition ];
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return null;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return null;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

    /**
     * Appends one caption and content row to mFortuneDetail. The row is added first, and its two
     * TextViews are then found inside it by id.
     */
    private void addFortuneDetailItem( String caption, String content)
    {
        View view = getLayoutInflater().inflate( R.layout.fortune_detail_item, null );
        mFortuneDetail.addView( view );
        TextView tv = ButterKnife.findById( view, R.id.fortune_detail_item_caption );
        tv.setText(caption);
        tv = ButterKnife.findById( view, R.id.fortune_detail_item_content );
        tv.setText(content);
    }

    private void setFiveEleCount( View containView, int id, int cnt )
    {
        TextView tv = ButterKnife.findById( containView, id );
        // Concatenating with an empty string turns the int into text; passing the int itself to
        // setText would be read as a string resource id.
        tv.setText(""+cnt);
    }

    /**
     * Adds one block holding ten counts: gold, wood, water, fire and soil for the birth data, then
     * the same five for the name.
     */
    private void addFiveEle( FiveElementEntity birth_ele, FiveElementEntity name_ele )
    {
        View view = getLayoutInflater().inflate(R.layout.five_ele_count, null);
        mFortuneDetail.addView( view );


        setFiveEleCount( view, R.id.five_ele_cnt_bir_gold, birth_ele.getGold() );
        setFiveEleCount( view, R.id.five_ele_cnt_bir_wood, birth_ele.getWood() );
        setFiveEleCount( view, R.id.five_ele_cnt_bir_water, birth_ele.getWater() );
        setFiveEleCount( view, R.id.five_ele_cnt_bir_fire, birth_ele.getFire() );
        setFiveEleCount( view, R.id.five_ele_cnt_bir_soil, birth_ele.getSoil() );


        setFiveEleCount( view, R.id.five_ele_cnt_name_gold,name_ele.getGold() );
        setFiveEleCount( view, R.id.five_ele_cnt_name_wood,name_ele.getWood() );
        setFiveEleCount( view, R.id.five_ele_cnt_name_water,name_ele.getWater() );
        setFiveEleCount( view, R.id.five_ele_cnt_name_fire,name_ele.getFire() );
        setFiveEleCount( view, R.id.five_ele_cnt_name_soil,name_ele.getSoil() );




    }


    @Override
    public void refreshListData(BirthdayFortuneEntity result) {

        // Clearing first stops repeated calculations from piling old results under the new ones.
        mFortuneDetail.removeAllViews();
        Log.e( "BirthdayFortuneFrg", "recv data" );

        addFiveEle( result.getFive_ele(), result.getName_five_ele() );
        addFortuneDetailItem( "年运", result.getYear_desc() );
        addFortuneDetailItem( "月运", result.getMonth_desc() );
        addFortuneDetailItem( "己运", result.getDay_desc() );
        // The main-fortune text is the two time descriptions joined with nothing between them.
        addFortuneDetailItem( "主运", result.getTime_desc()+result.getTime_desc2() );
        addFortuneDetailItem( "称骨", result.getBone_desc() );

    }

    /**
     * Loading state is attached to the detail container that refreshListData fills.
     */
    @Override
    protected View getLoadingTargetView() {
        return mFortuneDetail;
    }

    @Override
    protected void initViewsAndEvents() {

        // This is turned off before the listeners are set; below, a request is made only through
        // the calculate button's handler.
        IsFirstVisibleReqData = false;
        mCalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same date text feeds both solarday here and the hour index below.
                reqParams.put("solarday", CommonUtils.getDateByDateTime(mSelDate.getText().toString()) );
                reqParams.put("chinesename",mChineseName.getText().toString());

                int timeidx = CommonUtils.getTimeByDateTime( mSelDate.getText().toString() );
                // Hours 1 to 22 give their branch, (hour+1)/2: for example 1 becomes 1 (丑) and 15
                // becomes 8 (申). Any other value, 0 or 23 (子), becomes 0.
                if( timeidx>=1 && timeidx<23 ) timeidx = (timeidx+1)/2;
                else timeidx = 0;
                reqParams.put("timeidx", "" + timeidx );
                // The parameters are written into the shared reqParams before each request, and
                // every press overwrites the same three keys.
                requestDataFromSvr();
            }
        });

        mSelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new selector is built on each tap and seeded with the current date text.
                BirthdaySelectorView birthdaySelectorView = new BirthdaySelectorView( getContext() );
                birthdaySelectorView.setSolarDateTime( mSelDate.getText().toString() );
                birthdaySelectorView.setOnBirthdaySelecotrListener(new BirthdaySelectorViewListener() {
                    @Override
                    public void onSelectorDate(AlertDialog dialog, String date) {
                        mSelDate.setText( date );
                        // The chosen value replaces the date text, and this listener, not the
                        // selector, closes the dialog.
                        dialog.dismiss();
                    }
                });
                birthdaySelectorView.show();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_birthday_fortune;
    }

}
