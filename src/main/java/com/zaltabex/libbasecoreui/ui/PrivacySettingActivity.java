package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;

/**
 * The personalised-recommendation switch, kept under "recommend_switch"; the launcher hands it to
 * the ad SDK at the next start.
 */
public class PrivacySettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_privacy_setting);
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF");
        CompoundButton recommend = findViewById(R.id.sw_recommend);
        recommend.setChecked(MmkvUtils.get("recommend_switch", true));
        recommend.setOnCheckedChangeListener((button, checked) -> MmkvUtils.put("recommend_switch", checked));
    }
}
