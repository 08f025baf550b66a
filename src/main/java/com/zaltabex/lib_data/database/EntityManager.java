/*
 * Typed wrapper over the session shared from DaoUtils. Queries take the entity class on every
 * call, and insert and delete act on the entity's own table. The constructor is package-private,
 * so managers come from DaoUtils.
 */
package com.zaltabex.lib_data.database;

import com.zaltabex.lib_data.entity.db.DaoSession;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class EntityManager<T> {
    private final DaoSession daoSession;

    EntityManager(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * greenDAO's where joins cond and every extra condition with AND.
     */
    public List<T> query(Class<T> cls, WhereCondition cond, WhereCondition... more) {
        return daoSession.queryBuilder(cls).where(cond, more).list();
    }

    /** where: SQL after "SELECT ... FROM TABLE T", e.g. "WHERE VID = ?" or "ORDER BY RANDOM() LIMIT 6". */
    public List<T> query(Class<T> cls, String where, String... args) {
        return daoSession.queryRaw(cls, where, args);
    }

    public long insert(T entity) {
        return daoSession.insert(entity);
    }

    public void delete(T entity) {
        daoSession.delete(entity);
    }
}
