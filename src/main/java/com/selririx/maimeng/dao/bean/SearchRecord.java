/*
 * ObjectBox entity holding one entered search string, with id as its key and inputName as the text
 * typed.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 搜索记录
 */
@Entity
public class SearchRecord {
    @Id
    private long id;
    private String inputName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }
}
