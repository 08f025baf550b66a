/*
 * A dialog that cannot be cancelled and holds one line of text; show(String) replaces the text and
 * then displays it, so one instance can be reused with new messages.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;

/**
 * The loading dialog of the base screens: a spinner with a message.
 */
public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.base_dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches cannot close it, so callers must dismiss it themselves.
        setCancelable(false);
        message = findViewById(R.id.tv_loading);
    }

    public void show(String text) {
        message.setText(text);
        show();
    }
}
