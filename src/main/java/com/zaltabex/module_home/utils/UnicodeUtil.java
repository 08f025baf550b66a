package com.zaltabex.module_home.utils;

import com.blankj.utilcode.util.StringUtils;

public class UnicodeUtil {

    // unicode 转字符串
    public static String unicode2String(String unicode) {
        if (StringUtils.isEmpty(unicode)) {
            return null;
        }
        StringBuilder string = new StringBuilder();
        int i = 0;
        while (true) {
            int index = unicode.indexOf("\\u", i);
            if (index == -1) {
                break;
            }
            string.append(unicode, i, index);
            if (index + 5 < unicode.length()) {
                int data = Integer.parseInt(unicode.substring(index + 2, index + 5 + 1), 16);
                string.append((char) data);
                i = index + 5 + 1;
            } else {
                // 末尾不完整的转义原样保留
                i = index;
                break;
            }
        }
        // Appends the text after the last escape, including an incomplete trailing one.
        string.append(unicode.substring(i));
        return string.toString();
    }
}
