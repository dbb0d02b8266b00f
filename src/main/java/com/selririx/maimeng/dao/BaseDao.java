/*
 * Shared DAO base: the constructor reads the entity class from the subclass's type argument and
 * opens that entity's box, which every get, check and remove method then uses.
 */
package com.selririx.maimeng.dao;

import com.selririx.maimeng.MTC;

import io.objectbox.Box;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public class BaseDao<T> {
    private Class<T> entityClass;
    protected Box<T> box;

    public Box<T> getBox() {
        return box;
    }

    /**
     * Works only when called from a direct subclass with a concrete type argument, such as
     * CollectionDao, or the ParameterizedType cast fails; MTC.getBoxStore() must already return a
     * store at this point.
     */
    protected BaseDao() {
        // 从子类声明的泛型参数取得实体类型
        entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        box = MTC.getBoxStore().boxFor(entityClass);
    }

    public T getById(long id) {
        return getBox().get(id);
    }

    /**
     * True when getById finds an object; box.get returns null for an absent id.
     */
    public boolean hasId(int id) {
        return getById(id) != null;
    }

    public List<T> getAll() {
        return box.getAll();
    }

    public void delete(int id) {
        box.remove(id);
    }

    public void deleteAll() {
        box.removeAll();
    }
}
