/*
 * Stand-in for the sign-in service's screens (/usermodule/route/USER_LOGIN and USER_INFO_ACTIVITY),
 * which are not rebuilt here. It says sign-in is not available and closes; it never logs anyone in.
 */
package com.zaltabex.module_user.signin;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class SignInStandInActivity extends Activity {
    static final String MESSAGE = "登录功能暂不可用";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setText(MESSAGE);
        setContentView(text);
        Toast.makeText(this, MESSAGE, Toast.LENGTH_SHORT).show();
        text.postDelayed(this::finish, 1500);
    }
}
