package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.widget.MyActionBar;

/**
 * Shows one of the bundled protocol pages.
 */
public class PrivacyWebActivity extends BaseActivity {
    private static final String KEY_TYPE = "PROTOCOL_TYPE";

    /**
     * The enum is put in as a Serializable extra, which onCreate reads back under the same key.
     * The screen must be started this way so that the type is present.
     */
    public static void start(Context context, PrivacyConstantsUtils.ProtocolType type) {
        context.startActivity(new Intent(context, PrivacyWebActivity.class).putExtra(KEY_TYPE, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_privacy_web);
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF");
        PrivacyConstantsUtils.ProtocolType type = (PrivacyConstantsUtils.ProtocolType) getIntent().getSerializableExtra(KEY_TYPE);
        ((MyActionBar) findViewById(R.id.myActionBar)).setTitle(type.title);
        ((WebView) findViewById(R.id.web_privacy)).loadUrl("file:///android_asset/protocol/" + type.page);
    }
}
