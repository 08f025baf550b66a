/*
 * Callback run when the gated action is allowed to proceed.
 */
package com.zaltabex.libbasecoreui.AdDialog;

public interface AdDialogClickListener {
    void sureClick();
}
