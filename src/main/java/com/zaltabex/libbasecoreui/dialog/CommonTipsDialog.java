/*
 * Shows a message with two labelled buttons in a window with a transparent background; the message
 * and labels are fixed at construction, while the listeners can be set at any time before a click.
 * The texts are applied in onCreate, which runs on the first show. Both buttons go through
 * bindButton, which picks the cancel or confirm listener by a flag when the click happens.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.R;

/**
 * A question with two buttons. A button closes the dialog, then runs its listener.
 */
public class CommonTipsDialog extends Dialog {
    private final String content;
    private final String cancelText;
    private final String confirmText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    /**
     * Uses the default cancel and confirm labels.
     */
    public CommonTipsDialog(@NonNull Context context, String content) {
        this(context, content, "取消", "确定");
    }

    public CommonTipsDialog(@NonNull Context context, String content, String cancelText, String confirmText) {
        super(context);
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_tips);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.tv_tips_content)).setText(content);
        bindButton(R.id.tv_tips_cancel, cancelText, true);
        bindButton(R.id.tv_tips_confirm, confirmText, false);
    }

    /**
     * The listener is read inside the click handler rather than captured here, so a setter called
     * after show still takes effect; a null listener means the click only closes the dialog.
     */
    private void bindButton(int id, String text, boolean cancel) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            View.OnClickListener listener = cancel ? cancelListener : confirmListener;
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
