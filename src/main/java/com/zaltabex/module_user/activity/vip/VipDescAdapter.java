/*
 * Feeds a horizontal RecyclerView with a fixed set of four feature cards, each an image resource
 * plus a label. The list comes from getList, which builds a new list each time it is called.
 * getItemCount and onBindViewHolder both read this list, so the count is always four and each
 * position maps to the same card every time.
 */
package com.zaltabex.module_user.activity.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.module_user.R;

import java.util.ArrayList;
import java.util.List;

public class VipDescAdapter extends RecyclerView.Adapter<VipDescAdapter.VipDescViewHolder>{

    /**
     * An inner, non-static class, so each instance is tied to an adapter instance.
     */
    public class VipDesc{
        public int image;
        public String desc;

        public VipDesc(int image, String desc) {
            this.image = image;
            this.desc = desc;
        }
    }

    /**
     * The add order decides the display order, left to right.
     */
    private List<VipDesc> getList(){
        List<VipDesc> list = new ArrayList<>();
        list.add(new VipDesc(R.drawable.card_gzmq,"古筝名曲"));
        list.add(new VipDesc(R.drawable.card_kjqp,"考级曲谱"));
        list.add(new VipDesc(R.drawable.card_gz,"古筝"));
        list.add(new VipDesc(R.drawable.card_kcjj,"课程进阶"));
        return list;
    }

    @Override
    public VipDescViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipDescViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adaper_open_vip_desc, parent, false ));
    }

    @Override
    public void onBindViewHolder(VipDescViewHolder holder, int position) {
        // getList runs twice for each bind, once for the image and once for the text.
        holder.imageView.setImageResource(getList().get(position).image);
        holder.textView.setText(getList().get(position).desc);
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    public class VipDescViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;
        public VipDescViewHolder(View itemView) {
            super(itemView);
            // Both view ids must exist in adaper_open_vip_desc, the layout inflated in
            // onCreateViewHolder.
            imageView = itemView.findViewById(R.id.iv_adapter_vip_desc_image);
            textView = itemView.findViewById(R.id.tv_adapter_vip_desc);
        }
    }
}
