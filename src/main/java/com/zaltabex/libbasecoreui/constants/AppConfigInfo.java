/*
 * Fixed text constants: the developer and app display names, and the string identifiers of the two
 * payment channels.
 */
package com.zaltabex.libbasecoreui.constants;

public class AppConfigInfo {
    public static final String APP_COMPANY = "古筝学习开发团队";
    public static final String APP_NAME = "古筝学习";
    public static final String PAY_CHANNEL_WECHAT = "wechat";
    public static final String PAY_CHANNEL_ZFB = "alipay";
}
