package com.zaltabex.libbasecoreui.constants;

public class ConfigConstants {
    /**
     * Keys stored with MmkvUtils, used through name().
     */
    public enum MMKVKEY {
        privacyDialogIsShow
    }
}
