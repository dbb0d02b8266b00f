/*
 * Copies a comic list entry into a new MyCollection, stamps the current time and puts it in the
 * MyCollection box.
 */
package com.selririx.maimeng.dao;

import com.selririx.maimeng.bean.ComicListInfo;
import com.selririx.maimeng.dao.bean.MyCollection;

import java.util.Date;

public class CollectionDao extends BaseDao<MyCollection> {
    public void addCollection(ComicListInfo.EntriesBean bean) {
        MyCollection myCollection = new MyCollection();
        // The comic's own id becomes the object id, so adding the same comic again writes to that
        // same id instead of adding a second object.
        myCollection.setId(bean.getId());
        myCollection.setCover(bean.getCover());
        myCollection.setDesc(bean.getDescription());
        myCollection.setTime(new Date());
        myCollection.setStatus(bean.getStatus());
        myCollection.setAuthor(bean.getAuthor());
        myCollection.setName(bean.getName());
        box.put(myCollection);
    }
}
