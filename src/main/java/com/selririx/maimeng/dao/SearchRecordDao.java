/*
 * Saves search inputs and checks whether an input is already stored by querying the inputName
 * property.
 */
package com.selririx.maimeng.dao;

import com.selririx.maimeng.dao.bean.SearchRecord;
import com.selririx.maimeng.dao.bean.SearchRecord_;

public class SearchRecordDao extends BaseDao<SearchRecord> {
    /**
     * The id stays at its default, so each call adds a new record even for a repeated input.
     */
    public void addSearchRecord(String inputName) {
        SearchRecord record = new SearchRecord();
        record.setInputName(inputName);
        box.put(record);
    }

    public boolean hasSearchRecord(String inputName) {
        // Exact match on inputName; true when at least one record matches.
        return box.query().equal(SearchRecord_.inputName, inputName).build().findFirst()!=null;
    }
}
