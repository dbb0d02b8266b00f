/*
 * Creates the three DAO types that the DAO factories hand out. Every package-private method
 * constructs a new object on each call, so nothing is shared between calls.
 */
package com.selririx.maimeng.di;

import com.selririx.maimeng.dao.CollectionDao;
import com.selririx.maimeng.dao.RecordDao;
import com.selririx.maimeng.dao.SearchRecordDao;

public class DaoModule {

    /**
     * 在这里提供数据的来源
     */
    CollectionDao createCollectionDao(){
        return new CollectionDao();
    }

    RecordDao createRecordDao(){
        return new RecordDao();
    }

    SearchRecordDao createSearchRecordDao(){
        return new SearchRecordDao();
    }
}
