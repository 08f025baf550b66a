/*
 * Each setter looks the view up by id in the row on every call and returns the holder, so calls
 * chain inside RVBaseAdapter.convert, for example holder.setText(...).setImageFromGlide(...).
 */
package com.teldalin.custom.adapter.find_id;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Row holder with chainable setters addressed by view id.
 */
public class RVBaseViewHolder extends RecyclerView.ViewHolder {
    public RVBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The view with viewId must exist and be a TextView, or the cast or the null reference throws.
     */
    public RVBaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public RVBaseViewHolder setImageFromImage(int viewId, int resId) {
        ((ImageView) itemView.findViewById(viewId)).setImageResource(resId);
        return this;
    }

    public RVBaseViewHolder setImageFromGlide(int viewId, String url, int placeholder, int error) {
        ImageView imageView = itemView.findViewById(viewId);
        // Glide ties the request to the view, so a recycled row's new load replaces its old one.
        // placeholder shows while loading and error shows on failure.
        Glide.with(imageView).load(url).placeholder(placeholder).error(error).into(imageView);
        return this;
    }
}
