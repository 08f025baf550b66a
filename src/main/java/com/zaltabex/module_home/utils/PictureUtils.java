/*
 * Turns a picture file name into a file URI under the app's assets.
 */
package com.zaltabex.module_home.utils;

public class PictureUtils {

    // 曲谱图片随应用打包在 assets/pictures 下
    public static String getImageUri(String name) {
        return "file:///android_asset/pictures/" + name;
    }
}
