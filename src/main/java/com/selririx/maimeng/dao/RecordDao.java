/*
 * Saves reading progress for a comic as a Record holding its name, chapter index and position.
 */
package com.selririx.maimeng.dao;

import com.selririx.maimeng.dao.bean.Record;

public class RecordDao extends BaseDao<Record> {
    public void addRecord(long comicId, String comicName, int index, int position) {
        Record record = new Record();
        // Keyed by the comic id, so each comic keeps one record that later calls overwrite.
        record.setId(comicId);
        record.setName(comicName);
        record.setIndex(index);
        record.setPosition(position);
        box.put(record);
    }
}
