/*
 * Declares the store schema for ObjectBox and pairs it with each entity's metadata.
 * buildModelBytes lists four entities, each with its ids, properties and the single
 * Group-to-MyCollection relation, and serializes them. buildModel wraps those bytes in a
 * BoxStoreBuilder and registers the four EntityInfo singletons. The ids here must agree with the
 * __ENTITY_ID values and the second Property argument in the underscore classes.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * 构建数据库模型，并注册各个实体
 */
public class ObjectBoxModel {

    /**
     * Returns the builder unbuilt, so the caller still has to build the store.
     */
    public static BoxStoreBuilder buildModel(){
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModelBytes());
        builder.entity(Group_.__INSTANCE);
        builder.entity(MyCollection_.__INSTANCE);
        builder.entity(Record_.__INSTANCE);
        builder.entity(SearchRecord_.__INSTANCE);
        return builder;
    }

    private static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats the id and long value given to SearchRecord, the highest entity id, 4.
        modelBuilder.lastEntityId(4, 2505861390255239478L);
        // Zero because no entity declares an index.
        modelBuilder.lastIndexId(0, 0);
        // Repeats the id and long value of the myCollections relation declared for Group.
        modelBuilder.lastRelationId(1, 4616418119470173040L);
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Group");
        entityBuilder.id(2, 8552152959484337979L).lastPropertyId(1, 7488042863955490049L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7488042863955490049L).flags(5);
        // The target is entity 1 with MyCollection's long value, tying the relation to
        // MyCollection.
        entityBuilder.relation("myCollections", 1, 4616418119470173040L, 1, 8699208959836505960L);
        entityBuilder.entityDone();
        entityBuilder = modelBuilder.entity("MyCollection");
        // lastPropertyId repeats the id and long value of author, property 7.
        entityBuilder.id(1, 8699208959836505960L).lastPropertyId(7, 3513099458287364368L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3232490684014233646L).flags(133);
        entityBuilder.property("desc", 9).id(2, 4366486312038453007L);
        entityBuilder.property("cover", 9).id(3, 1103162751011811333L);
        // Each property id here must equal the second Property argument in MyCollection_; name is
        // 5 in both places.
        entityBuilder.property("name", 9).id(5, 3948644640204751108L);
        entityBuilder.property("status", 9).id(6, 1459824881156873142L);
        entityBuilder.property("author", 9).id(7, 3513099458287364368L);
        entityBuilder.property("time", 10).id(4, 3373144502925877325L);
        entityBuilder.entityDone();
        entityBuilder = modelBuilder.entity("Record");
        // lastPropertyId 5 repeats the values of position, the highest Record property id.
        entityBuilder.id(3, 4595820373387229180L).lastPropertyId(5, 3331453447220174531L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7035471328799773174L).flags(133);
        entityBuilder.property("position", 5).id(5, 3331453447220174531L).flags(4);
        entityBuilder.property("index", 5).id(3, 8065163283146521735L).flags(4);
        entityBuilder.property("name", 9).id(4, 7106674055854488768L);
        entityBuilder.entityDone();
        entityBuilder = modelBuilder.entity("SearchRecord");
        entityBuilder.id(4, 2505861390255239478L).lastPropertyId(2, 963871367083939489L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4053382632414738928L).flags(5);
        entityBuilder.property("inputName", 9).id(2, 963871367083939489L);
        entityBuilder.entityDone();

        // Serialized model bytes, consumed by the BoxStoreBuilder in buildModel.
        return modelBuilder.build();
    }
}
