package com.zaltabex.lib_paysdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int umeng_socialize_back_icon = 2131231846;
        public static final int umeng_socialize_btn_bg = 2131231847;
        public static final int umeng_socialize_copy = 2131231848;
        public static final int umeng_socialize_copyurl = 2131231849;
        public static final int umeng_socialize_delete = 2131231850;
        public static final int umeng_socialize_edit_bg = 2131231851;
        public static final int umeng_socialize_fav = 2131231852;
        public static final int umeng_socialize_menu_default = 2131231853;
        public static final int umeng_socialize_more = 2131231854;
        public static final int umeng_socialize_share_music = 2131231855;
        public static final int umeng_socialize_share_video = 2131231856;
        public static final int umeng_socialize_share_web = 2131231857;
        public static final int umeng_socialize_wechat = 2131231858;
        public static final int umeng_socialize_wxcircle = 2131231859;
    }

    public static final class id {
        private id() {
        }

        public static final int progress_bar_parent = 2131296788;
        public static final int root = 2131296816;
        public static final int socialize_image_view = 2131296877;
        public static final int socialize_text_view = 2131296878;
        public static final int umeng_back = 2131297123;
        public static final int umeng_del = 2131297124;
        public static final int umeng_image_edge = 2131297125;
        public static final int umeng_share_btn = 2131297126;
        public static final int umeng_share_icon = 2131297127;
        public static final int umeng_socialize_follow = 2131297128;
        public static final int umeng_socialize_follow_check = 2131297129;
        public static final int umeng_socialize_share_bottom_area = 2131297130;
        public static final int umeng_socialize_share_edittext = 2131297131;
        public static final int umeng_socialize_share_titlebar = 2131297132;
        public static final int umeng_socialize_share_word_num = 2131297133;
        public static final int umeng_socialize_titlebar = 2131297134;
        public static final int umeng_title = 2131297135;
        public static final int umeng_web_title = 2131297136;
        public static final int webView = 2131297171;
    }

    public static final class layout {
        private layout() {
        }

        public static final int socialize_share_menu_item = 2131493218;
        public static final int umeng_socialize_oauth_dialog = 2131493241;
        public static final int umeng_socialize_share = 2131493242;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820575;
        public static final int umeng_socialize_sharetodouban = 2131821111;
        public static final int umeng_socialize_sharetolinkin = 2131821112;
        public static final int umeng_socialize_sharetorenren = 2131821113;
        public static final int umeng_socialize_sharetosina = 2131821114;
        public static final int umeng_socialize_sharetotencent = 2131821115;
        public static final int umeng_socialize_sharetotwitter = 2131821116;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_UMDefault = 2131886576;
        public static final int umeng_socialize_popup_dialog = 2131886840;
    }
}
