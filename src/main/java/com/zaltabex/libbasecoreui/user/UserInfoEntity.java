/*
 * A token plus a nested profile of name and VIP data. UserInfoUtils stores the whole object as
 * JSON, so the field names, underscores included, are the JSON keys.
 */
package com.zaltabex.libbasecoreui.user;

/**
 * The signed-in user as the app keeps it.
 */
public class UserInfoEntity {
    /**
     * Login requires this to be non-empty together with a non-null userInfo.
     */
    private String token;
    private UserInfo userInfo;

    public UserInfoEntity(String token, UserInfo userInfo) {
        this.token = token;
        this.userInfo = userInfo;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Read-only through its getters; forever_vip makes the user VIP whatever vip_expire_time
     * holds.
     */
    public static class UserInfo {
        private String user_name;
        /**
         * End of the VIP membership in milliseconds since the epoch; 0 when never VIP.
         */
        private long vip_expire_time;
        private boolean forever_vip;

        public UserInfo(String user_name, long vip_expire_time, boolean forever_vip) {
            this.user_name = user_name;
            this.vip_expire_time = vip_expire_time;
            this.forever_vip = forever_vip;
        }

        public String getUser_name() {
            return user_name;
        }

        public long getVip_expire_time() {
            return vip_expire_time;
        }

        public boolean isForever_vip() {
            return forever_vip;
        }
    }
}
