/*
 * Screen with a text field and a send button. A click trims the text and rejects an empty value
 * with a toast; otherwise it posts the text form-encoded as content to api/feedback on the
 * configured back-end. On success a toast is shown and the screen closes. On error the message it
 * carries is shown and the screen stays open for another try.
 */
package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.NetCall;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.baseswitch.SwitchNetConstants;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sends the user's feedback text to the server.
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Retrofit interface for the single feedback call, created against SwitchNetConstants.baseUrl
     * on each click.
     */
    interface FeedBackService {
        @FormUrlEncoded
        @POST("api/feedback")
        NetCall<String> feedBack(@Field("content") String content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_feed_back);
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF");
        EditText etContent = findViewById(R.id.et_feed_back);
        findViewById(R.id.tv_feed_back_send).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Input made only of whitespace is empty after trim, so "  " sends nothing.
            if (content.isEmpty()) {
                showToast("请输入反馈内容");
                return;
            }
            // A new Retrofit instance is built for every send.
            RetrofitUtils.getRetrofitBuilder(SwitchNetConstants.baseUrl).build().create(FeedBackService.class)
                    .feedBack(content).with(this).subscribe(new DefaultObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            showToast("提交成功，感谢您的反馈");
                            finish();
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });
        });
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
