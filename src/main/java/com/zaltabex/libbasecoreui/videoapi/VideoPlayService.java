package com.zaltabex.libbasecoreui.videoapi;

import com.zaltabex.lib_data.entity.VideoResponseListEntity;
import com.zaltabex.lib_net.common.NetCall;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Video back-end: playlists by id (old and new API) and the playable address of a video.
 */
public interface VideoPlayService {
    @GET("api/video/list")
    NetCall<VideoResponseListEntity> getVideoList(@Query("keyword") String keyword, @Query("type") String type, @Query("page") int pageIndex);

    @GET("api/video/bsy/list")
    NetCall<VideoResponseListEntity> getBsyVideoList(@Query("keyword") String keyword, @Query("type") String type, @Query("page") int pageIndex);

    @GET("api/video/path")
    NetCall<String> getVideoPath(@Query("path") String path);

    @GET("api/video/bsy/path")
    NetCall<String> getBsyVideoPath(@Query("path") String path);
}
