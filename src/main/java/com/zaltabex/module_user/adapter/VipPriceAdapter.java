/*
 * Shows GoodsEntity items as selectable price rows in a RecyclerView, each with a name and a
 * "¥"-prefixed price, and keeps one row index as the selected one. onBindViewHolder marks and
 * colours each row by comparing its position with currentPosition. A click on a row's container
 * stores the new index, which rebinds every row, then passes the index and item to the optional
 * OnListClickListener. refreshData swaps the list and rebinds without changing the selected index.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {
    private Context mContext;
    private List<GoodsEntity> goodsEntityList;
    /**
     * Index of the selected row; because it starts at 0, the first item is selected before any
     * click.
     */
    private int currentPosition = 0;
    private StrikethroughSpan strikethroughSpan;
    private SpannableString spannableString;
    public VipPriceAdapter(Context context, List<GoodsEntity> mList) {
        mContext = context;
        goodsEntityList = mList;
        strikethroughSpan = new StrikethroughSpan();
    }
    @Override
    public VipPriceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        return new VipPriceAdapter.ViewHolder(view);
    }
    /**
     * Optional: clicks still change the selection while this is null.
     */
    private OnListClickListener<GoodsEntity> onItemClick;

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(final VipPriceAdapter.ViewHolder holder, final int position) {
        final GoodsEntity goodsEntity = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsEntity.getGoods_name());
        holder.tvFirstPrice.setText("¥"+goodsEntity.getGoods_price());
        // The selected row gets the highlight colour on both texts and a selected image. Every
        // other row is reset explicitly, because a recycled holder keeps the state of the row it
        // showed before.
        if(currentPosition==position){
            holder.imageView.setSelected(true);
            holder.tvFirstPrice.setTextColor(Color.parseColor("#FB634C"));
            holder.tvVipName.setTextColor(Color.parseColor("#FB634C"));
        }else{
            holder.imageView.setSelected(false);
            holder.tvFirstPrice.setTextColor(Color.parseColor("#333333"));
            holder.tvVipName.setTextColor(Color.parseColor("#333333"));

        }
        // The listener captures position and goodsEntity at bind time, and any selection change
        // rebinds all rows. The selection is stored before the callback, so a listener that reads
        // getCurrentPosition already sees the clicked index.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentPosition(position);
                if(onItemClick!=null){
                    onItemClick.itemClick(position, goodsEntity);
                }
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Rebinds every row so the previously selected row loses its highlight, since only the new
        // index is stored and not the old one.
        notifyDataSetChanged();

    }

    /**
     * 更新数据
     *
     * @param mList
     */

    public void refreshData(List<GoodsEntity> mList) {
        // Stores the given list reference without copying it. currentPosition stays as it was, so
        // the same index remains selected in the new list.
        this.goodsEntityList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the current list on each call, so the list must not be null.
        return goodsEntityList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvVipName;
        public TextView tvFirstPrice;

        public ImageView imageView;
        public LinearLayout itemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            itemContainer=itemView.findViewById(R.id.itemContainer);
            tvVipName = itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = itemView.findViewById(R.id.tvFirstPrice);
            imageView=itemView.findViewById(R.id.ivVipSelect);
        }
    }

}
