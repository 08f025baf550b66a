/*
 * Gson fills this response by field name; search_lists stays null when the JSON lacks it.
 */
package com.zaltabex.lib_data.entity;

import com.zaltabex.lib_data.entity.db.VideoInfoEntity;

import java.util.List;

public class VideoResponseListEntity {
    private List<VideoInfoEntity> search_lists;

    public List<VideoInfoEntity> getSearch_lists() {
        return search_lists;
    }
}
