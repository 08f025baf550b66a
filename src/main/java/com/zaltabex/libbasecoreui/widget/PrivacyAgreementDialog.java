/*
 * Shows a consent dialog whose body text names the app and the company and embeds two tappable
 * protocol links, plus cancel and confirm buttons with labels the caller supplies. Depending on
 * customJump, each link either reports to the listener or opens PrivacyWebActivity for its
 * protocol. Confirming stores a flag under the privacyDialogIsShow MMKV key, dismisses the dialog,
 * then calls listener.confirm. Cancelling only dismisses and calls listener.cancel, and stores
 * nothing.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;

/**
 * The privacy consent dialog. Confirming stores the consent before the listener runs.
 */
public class PrivacyAgreementDialog extends Dialog {
    private final Activity activity;
    private final int dialogStyle;
    private final String title;
    private final String companyName;
    private final String appName;
    private final String cancelName;
    private final String confirmName;
    private final boolean customJump;
    private final PrivacyDialogConfig.PrivacyDialogListener listener;

    public PrivacyAgreementDialog(Activity activity, int dialogStyle, String title, String companyName, String appName,
                                  String cancelName, String confirmName, boolean customJump,
                                  PrivacyDialogConfig.PrivacyDialogListener listener) {
        super(activity);
        this.activity = activity;
        this.dialogStyle = dialogStyle;
        this.title = title;
        this.companyName = companyName;
        this.appName = appName;
        this.cancelName = cancelName;
        this.confirmName = confirmName;
        this.customJump = customJump;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_privacy);
        // A transparent window background lets only the layout's own background show; the white
        // style below replaces that background on the root.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (dialogStyle == PrivacyDialogConfig.DIALOG_STYLE_WHITE_1) {
            findViewById(R.id.ll_privacy_root).setBackgroundResource(R.drawable.base_bg_dialog);
        }
        ((TextView) findViewById(R.id.tv_privacy_title)).setText(title);
        TextView content = findViewById(R.id.tv_privacy_content);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + appName + "！" + companyName
                + "非常重视您的个人信息和隐私保护。使用前请您仔细阅读");
        appendLink(text, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
        text.append("和");
        appendLink(text, PrivacyConstantsUtils.ProtocolType.PRIVACY_PROTOCOL);
        // The confirm label is spliced into the sentence, so the text quotes the same word that
        // appears on the button.
        text.append("，了解我们如何收集、使用和保护您的信息。点击“").append(confirmName)
                .append("”即表示您已阅读并同意上述协议的全部内容。");
        content.setText(text);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the
        // protocol links would not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        TextView cancel = findViewById(R.id.tv_privacy_cancel);
        cancel.setText(cancelName);
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
        TextView confirm = findViewById(R.id.tv_privacy_confirm);
        confirm.setText(confirmName);
        confirm.setOnClickListener(v -> {
            MmkvUtils.put(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
            dismiss();
            listener.confirm();
        });
    }

    private void appendLink(SpannableStringBuilder text, PrivacyConstantsUtils.ProtocolType type) {
        // start is taken before appending, so the span covers the title plus both brackets. For
        // example, if the text is 40 characters and the title is 4, the span runs from 40 to 46.
        int start = text.length();
        text.append("《").append(type.title).append("》");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With customJump the caller handles navigation: the user protocol goes to
                // clickAgreementText and every other type goes to clickPrivacyText.
                if (customJump) {
                    if (type == PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL) {
                        listener.clickAgreementText();
                    } else {
                        listener.clickPrivacyText();
                    }
                } else {
                    PrivacyWebActivity.start(activity, type);
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
