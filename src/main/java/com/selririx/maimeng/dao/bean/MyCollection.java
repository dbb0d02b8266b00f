/*
 * ObjectBox entity for one favourite comic, whose id is the comic's own id, so saving the same
 * comic again targets the same stored object. Besides the id it keeps the display fields
 * (description, cover, name, status, author) and a time. The id has no getter; the class's own
 * comment explains who reads it.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;

/**
 * 收藏的漫画，id 为漫画的 id
 */
@Entity
public class MyCollection {
    /**
     * Package-private: MyCollectionCursor and MyCollection_ read and write it directly.
     */
    @Id
    long id;
    private String desc;
    private String cover;
    private String name;
    private String status;
    private String author;
    private Date time;

    public void setId(long id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
