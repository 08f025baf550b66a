package com.zaltabex.libbasecoreui.utils;

public class PrivacyDialogConfig {
    /**
     * White dialog, title on top, the two buttons side by side.
     */
    public static final int DIALOG_STYLE_WHITE_1 = 1;

    public interface PrivacyDialogListener {
        void cancel();

        void confirm();

        void clickAgreementText();

        void clickPrivacyText();
    }
}
