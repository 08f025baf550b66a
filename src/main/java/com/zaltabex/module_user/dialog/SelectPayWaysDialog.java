package com.zaltabex.module_user.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog type for choosing a pay channel; the VIP screen uses a bottom sheet instead.
 */
public class SelectPayWaysDialog extends Dialog {
    public SelectPayWaysDialog(Context context) {
        super(context);
    }
}
