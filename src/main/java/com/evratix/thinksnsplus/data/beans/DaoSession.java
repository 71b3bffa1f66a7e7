/*
 * Built by DaoMaster.newSession. For each entity it clones the shared DaoConfig, gives the copy an
 * identity scope of the requested type, and builds the DAO over it. It then registers that DAO
 * under its entity class, so the session's generic calls can find it. Cloning keeps each session's
 * object cache apart from other sessions.
 */
package com.evratix.thinksnsplus.data.beans;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity of {@link DaoMaster}'s schema, over one database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig dynamicDetailBeanDaoConfig;
    private final DaoConfig sendDynamicDataBeanV2DaoConfig;
    private final DaoConfig jsonCacheBeanDaoConfig;

    private final UserInfoBeanDao userInfoBeanDao;
    private final DynamicDetailBeanDao dynamicDetailBeanDao;
    private final SendDynamicDataBeanV2Dao sendDynamicDataBeanV2Dao;
    private final JsonCacheBeanDao jsonCacheBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config, so initIdentityScope and clearIdentityScope
        // affect only this session's cache. A DAO class missing from daoConfigMap makes get return
        // null and clone throw a NullPointerException.
        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);
        dynamicDetailBeanDaoConfig = daoConfigMap.get(DynamicDetailBeanDao.class).clone();
        dynamicDetailBeanDaoConfig.initIdentityScope(type);
        sendDynamicDataBeanV2DaoConfig = daoConfigMap.get(SendDynamicDataBeanV2Dao.class).clone();
        sendDynamicDataBeanV2DaoConfig.initIdentityScope(type);
        jsonCacheBeanDaoConfig = daoConfigMap.get(JsonCacheBeanDao.class).clone();
        jsonCacheBeanDaoConfig.initIdentityScope(type);
        // Each config's scope is set before its DAO is built because the DAO takes the identity
        // scope from its config when constructed.
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        dynamicDetailBeanDao = new DynamicDetailBeanDao(dynamicDetailBeanDaoConfig, this);
        sendDynamicDataBeanV2Dao = new SendDynamicDataBeanV2Dao(sendDynamicDataBeanV2DaoConfig, this);
        jsonCacheBeanDao = new JsonCacheBeanDao(jsonCacheBeanDaoConfig, this);

        // Maps each entity class to its DAO. AbstractDaoSession methods such as insert(entity)
        // look up the DAO by the entity's class, so an unregistered entity cannot go through them.
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(DynamicDetailBean.class, dynamicDetailBeanDao);
        registerDao(SendDynamicDataBeanV2.class, sendDynamicDataBeanV2Dao);
        registerDao(JsonCacheBean.class, jsonCacheBeanDao);
    }

    /**
     * Empties the identity caches of this session only. Later loads then read rows from the
     * database again instead of returning cached objects.
     */
    public void clear() {
        userInfoBeanDaoConfig.clearIdentityScope();
        dynamicDetailBeanDaoConfig.clearIdentityScope();
        sendDynamicDataBeanV2DaoConfig.clearIdentityScope();
        jsonCacheBeanDaoConfig.clearIdentityScope();
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public DynamicDetailBeanDao getDynamicDetailBeanDao() {
        return dynamicDetailBeanDao;
    }

    public SendDynamicDataBeanV2Dao getSendDynamicDataBeanV2Dao() {
        return sendDynamicDataBeanV2Dao;
    }

    public JsonCacheBeanDao getJsonCacheBeanDao() {
        return jsonCacheBeanDao;
    }

}
