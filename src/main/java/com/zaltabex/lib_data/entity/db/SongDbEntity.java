package com.zaltabex.lib_data.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class SongDbEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;
    private String classify;
    private String title;
    private String imglist;
    private String url;

    @Generated
    public SongDbEntity(Long id, String classify, String title, String imglist, String url) {
        this.id = id;
        this.classify = classify;
        this.title = title;
        this.imglist = imglist;
        this.url = url;
    }

    @Generated
    public SongDbEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassify() {
        return this.classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImglist() {
        return this.imglist;
    }

    public void setImglist(String imglist) {
        this.imglist = imglist;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
