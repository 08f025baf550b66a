/*
 * Holds the enum of protocol pages, each pairing a display title with an asset file name.
 */
package com.zaltabex.libbasecoreui.utils;

public class PrivacyConstantsUtils {
    /**
     * The protocol pages of the app, bundled as assets/protocol/&lt;page&gt;.
     */
    public enum ProtocolType {
        USER_PROTOCOL("用户协议", "user_protocol.html"),
        PRIVACY_PROTOCOL("隐私政策", "privacy_protocol.html"),
        BUY_PROTOCOL("会员购买协议", "buy_protocol.html");

        /**
         * PrivacyWebActivity shows title in the action bar and appends page to the protocol asset
         * path.
         */
        public final String title;
        public final String page;

        ProtocolType(String title, String page) {
            this.title = title;
            this.page = page;
        }
    }
}
