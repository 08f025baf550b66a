package com.zaltabex.lib_data.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

@Entity
public class AudioDbEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id(autoincrement = true)
    private Long id;
    private String kind_scd;
    private String name;
    private String oss_file;

    @Generated
    public AudioDbEntity(Long id, String kind_scd, String name, String oss_file) {
        this.id = id;
        this.kind_scd = kind_scd;
        this.name = name;
        this.oss_file = oss_file;
    }

    @Generated
    public AudioDbEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKind_scd() {
        return this.kind_scd;
    }

    public void setKind_scd(String kind_scd) {
        this.kind_scd = kind_scd;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOss_file() {
        return this.oss_file;
    }

    public void setOss_file(String oss_file) {
        this.oss_file = oss_file;
    }
}
