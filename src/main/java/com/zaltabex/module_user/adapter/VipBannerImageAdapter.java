package com.zaltabex.module_user.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter type of the VIP screen's banner; the screen holds no banner.
 */
public abstract class VipBannerImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
