/*
 * Reads and writes one JSON string under user_info and derives the login and VIP checks from it.
 * Each check parses the stored string again, so the next call sees a save at once.
 */
package com.zaltabex.libbasecoreui.user;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * Login and VIP state of the user, kept with MmkvUtils. Logged out until a user is saved.
 */
public class UserInfoUtils {
    private static final String KEY_USER_INFO = "user_info";
    private static final UserInfoUtils instance = new UserInfoUtils();

    public static UserInfoUtils getInstance() {
        return instance;
    }

    public UserInfoEntity getUserInfoEntity() {
        String json = MmkvUtils.get(KEY_USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, UserInfoEntity.class);
    }

    public void saveUserInfo(UserInfoEntity entity) {
        // Saving null writes an empty string, which getUserInfoEntity reads back as null, meaning
        // logged out.
        MmkvUtils.put(KEY_USER_INFO, entity == null ? "" : GsonUtils.toJson(entity));
    }

    public boolean isLogin() {
        UserInfoEntity entity = getUserInfoEntity();
        return entity != null && !TextUtils.isEmpty(entity.getToken()) && entity.getUserInfo() != null;
    }

    public boolean isVip() {
        if (!isLogin()) {
            return false;
        }
        UserInfoEntity.UserInfo info = getUserInfoEntity().getUserInfo();
        // Example: vip_expire_time 0 with forever_vip false gives false; any expiry later than the
        // current time gives true.
        return info.isForever_vip() || info.getVip_expire_time() > System.currentTimeMillis();
    }

    public boolean isForeverVip() {
        return isLogin() && getUserInfoEntity().getUserInfo().isForever_vip();
    }
}
