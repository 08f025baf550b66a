/*
 * Opens the app's greenDAO database once and hands out EntityManager objects that share its single
 * session. init must run before any get*Manager call, because each manager captures the daoSession
 * field as it stands at that moment; BaseApplication.onCreate calls init at start-up. On first
 * run, the database bundled in assets is copied to the database path before DaoMaster opens it.
 */
package com.zaltabex.lib_data.database;

import android.content.Context;

import com.zaltabex.lib_data.entity.db.ArticleEntity;
import com.zaltabex.lib_data.entity.db.AudioDbEntity;
import com.zaltabex.lib_data.entity.db.DaoMaster;
import com.zaltabex.lib_data.entity.db.DaoSession;
import com.zaltabex.lib_data.entity.db.SongDbEntity;
import com.zaltabex.lib_data.entity.db.VideoInfoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DaoUtils {
    private static final String DB_NAME = "guzheng.db";
    /**
     * Null until init runs, and managers created before then hold that null.
     */
    private static DaoSession daoSession;

    /** 首次使用时把 assets 里的 guzheng.db 复制到数据库目录，再用 DaoMaster 打开 */
    public static void init(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        // Once the file exists the asset is never copied again, so a changed asset reaches only
        // fresh installs.
        if (!file.exists()) {
            copyAsset(context, file);
        }
        // Opens by name the same file in the database directory that getDatabasePath pointed to.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, DB_NAME).getWritableDb()).newSession();
    }

    private static void copyAsset(Context context, File file) {
        // The databases directory may not exist yet on a fresh install; the result of mkdirs is
        // not checked.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Turns an I/O error into an unchecked exception, which leaves init before the session
            // is opened.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new manager over the same session; the type parameter only fixes the
     * entity type for insert and delete.
     */
    public static EntityManager<ArticleEntity> getArticleManager() {
        return new EntityManager<>(daoSession);
    }

    public static EntityManager<SongDbEntity> getSongManager() {
        return new EntityManager<>(daoSession);
    }

    public static EntityManager<AudioDbEntity> getAudioManager() {
        return new EntityManager<>(daoSession);
    }

    public static EntityManager<VideoInfoEntity> getVideoManager() {
        return new EntityManager<>(daoSession);
    }
}
