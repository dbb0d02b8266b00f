/*
 * ObjectBox entity for a reading position, at most one per comic because the id is the comic id.
 * It holds the chapter name, the chapter index and the page within that chapter, which the reader
 * saves on pause and the detail screen reads to highlight a chapter and resume.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 阅读记录，id 为漫画的 id
 */
@Entity
public class Record {
    @Id
    private long id;
    private String name;
    private int index;
    private int position;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
