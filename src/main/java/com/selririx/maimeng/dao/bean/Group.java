/*
 * Entity for a group with a to-many link to MyCollection objects; GroupCursor assigns its id and
 * its store reference when it is put.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

/**
 * 分组类，关联多个收藏的漫画
 */
@Entity
public class Group {
    private long id;

    /**
     * Filled in by GroupCursor.attachBoxStore after each put; transient keeps it out of Java
     * serialization.
     */
    transient BoxStore __boxStore ;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ToMany<MyCollection> myCollections = new ToMany<>(this, Group_.myCollections);


}
