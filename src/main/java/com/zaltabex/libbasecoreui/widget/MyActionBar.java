/*
 * A FrameLayout that inflates its own bar layout into itself and fills it from XML attributes: a
 * title, an optional right icon or right text, and a back arrow that shows unless it is turned
 * off. Tapping the back arrow hands off to the hosting Activity's back handling. Callers attach
 * handlers to the right icon and the right text through the click setters, and can change the
 * title or icon later.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.R;

/**
 * Title bar of the screens: back arrow (closes the screen), title, right icon or right text.
 */
public class MyActionBar extends FrameLayout {
    private final TextView tvTitle;
    private final ImageView ivRight;
    private final TextView tvRight;

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.base_action_bar, this, true);
        ImageView ivBack = findViewById(R.id.iv_bar_back);
        tvTitle = findViewById(R.id.tv_bar_title);
        ivRight = findViewById(R.id.iv_bar_right);
        tvRight = findViewById(R.id.tv_bar_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyActionBar);
        setTitle(a.getString(R.styleable.MyActionBar_mab_title));
        // A resource id of 0 means the attribute was not set, so the icon stays hidden; the right
        // text likewise shows only when its attribute is present.
        int rightIcon = a.getResourceId(R.styleable.MyActionBar_mab_rightIcon, 0);
        if (rightIcon != 0) {
            setRightIcon(rightIcon);
        }
        String rightText = a.getString(R.styleable.MyActionBar_mab_rightText);
        if (rightText != null) {
            tvRight.setText(rightText);
            tvRight.setVisibility(VISIBLE);
        }
        ivBack.setVisibility(a.getBoolean(R.styleable.MyActionBar_mab_showBack, true) ? VISIBLE : GONE);
        a.recycle();
        ivBack.setOnClickListener(v -> {
            // This reacts only when the view's context is itself an Activity; with any other
            // context the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightIcon(int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightIconClick(OnBaseClick<Integer> click) {
        // The handler receives the clicked view's id, so one handler shared by the icon and the
        // text can tell them apart.
        ivRight.setOnClickListener(v -> click.onClick(v.getId()));
    }

    public void setRightTextClick(OnBaseClick<Integer> click) {
        tvRight.setOnClickListener(v -> click.onClick(v.getId()));
    }
}
