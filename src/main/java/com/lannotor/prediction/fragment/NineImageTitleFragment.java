/*
 * Shows a titled grid of image-and-caption tiles fetched through NineImageTilePresenterImpl.
 * setItemName adds the item name to the inherited request parameters. When data arrives,
 * refreshListData sets the caption, swaps in the new tile list and resizes the grid to fit its
 * rows. The private adapter reads mDataList on every call, so replacing that field is what changes
 * the tiles it shows. Each tile's picture comes from Base64 data carried in the entity.
 */
package com.lannotor.prediction.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zj.library.fragment.BaseReqFragment;
import com.zj.library.listener.BasePresenter;
import com.lannotor.prediction.R;
import com.lannotor.prediction.entity.ImageTitleEntity;
import com.lannotor.prediction.entity.NineImageTitleEntity;
import com.lannotor.prediction.presenter.impl.NineImageTilePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class NineImageTitleFragment extends BaseReqFragment<NineImageTitleEntity>  {

    @InjectView(R.id.nine_image_title_list)
    GridView mItemList;
    @InjectView(R.id.nine_image_title_caption)
    TextView mCaption;
    @InjectView(R.id.nine_image_title_more)
    TextView mMore;

    /**
     * Stays null until initViewsAndEvents creates it, so refreshListData must not run before the
     * views are set up.
     */
    NineImageGridAdapter mNineImageGridAdapter = null;

    /**
     * Starts empty so the adapter reports zero items before the first response; refreshListData
     * replaces the list rather than copying into it.
     */
    List<ImageTitleEntity> mDataList = new ArrayList<ImageTitleEntity>() ;


    @Override
    protected BasePresenter GetPresenter() {
        return new NineImageTilePresenterImpl(mContext, this);
    }

    @Override
    protected void initFragmentViews()
    {

    }
    public void setItemName(String itemName)
    {
        reqParams.put("itemname",itemName);
    }

    @Override
    public void refreshListData(NineImageTitleEntity nineImageTileEntity) {

        mCaption.setText(nineImageTileEntity.getTitle());
        mDataList = nineImageTileEntity.getData();
        mNineImageGridAdapter.notifyDataSetChanged();
        setListViewHeightBasedOnChildren(mItemList);
        mNineImageGridAdapter.notifyDataSetChanged();

    }

    @Override
    protected View getLoadingTargetView() {
        return mItemList;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_nine_image_title;}

    @Override
    protected void initViewsAndEvents()
    {

        mNineImageGridAdapter =new NineImageGridAdapter(getContext());
        mItemList.setAdapter(mNineImageGridAdapter);
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
    // Sums the heights of every second item, one per row of the two-column grid.
    public static void setListViewHeightBasedOnChildren(GridView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {return;}
        int totalHeight = 0;
        // With 5 tiles the loop measures items 0, 2 and 4, three rows, and takes each row's first
        // tile as its height; an empty list gives a height of 0.
        for (int i = 0; i < listAdapter.getCount(); i+=2) {
            View listItem = listAdapter.getView(i, null, listView);
            // Zero measure specs are UNSPECIFIED, so each tile reports its natural height rather
            // than one limited by the grid.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // The layout params are changed in place and set back so the grid lays out again. The cast
        // needs them to be margin params, and the fixed 10-pixel margins are applied on each pass.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height=totalHeight;
        ((ViewGroup.MarginLayoutParams)params).setMargins(10, 10, 10, 10);
        listView.setLayoutParams(params);
    }

    private class NineImageGridAdapter extends BaseAdapter {

        private Context context;

        public NineImageGridAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public ImageTitleEntity getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A new tile view is inflated only when no recycled one is passed in; its holder is
            // kept in the tag so reused views skip the lookups.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.image_title_item,
                        null);
                holder.img = ButterKnife.findById(convertView, R.id.image_title_imageview);
                holder.tv = ButterKnife.findById(convertView, R.id.image_title_caption);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            ImageTitleEntity entity =  getItem(position);
            holder.tv.setText(entity.getTitle());

            // Image data of 1000 characters or fewer shows no picture, clearing a reused view's
            // earlier bitmap. Otherwise the Base64 data is decoded on every getView call.
            if(null!=entity.getImg_data()&&entity.getImg_data().length()>1000)
            {
                byte[] img_bytes = Base64.decode(entity.getImg_data(), Base64.DEFAULT);
                Bitmap img_bitmap = BitmapFactory.decodeByteArray(img_bytes,0,img_bytes.length);
                holder.img.setImageBitmap(img_bitmap);
            }
            else
            {
                holder.img.setImageBitmap(null);
            }
            return convertView;
        }

        private final class Holder {
            private ImageView img;
            private TextView tv;
        }
    }
}
