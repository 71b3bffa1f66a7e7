/*
 * Maps UserInfoBean objects to rows of the USER_INFO_BEAN SQLite table and back through greenDAO's
 * AbstractDao, keyed by the Long user_id held in the _id column. Each field's ordinal in
 * Properties is its cursor offset when reading, and that ordinal plus one is its parameter
 * position when binding. createTable, both bindValues overloads and both readEntity methods must
 * therefore list the 39 columns in one shared order. Nested objects and lists pass through
 * converter fields that turn them into TEXT on write and back into objects on read, and booleans
 * are stored as the integers 0 and 1. After an insert, the row id SQLite reports is written back
 * into the entity as its key.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.data.beans.department.DepartMentBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.ImageBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.MineVipBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO_BEAN".*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * Table name for this DAO; it matches the quoted literal in createTable and dropTable, so a
     * rename has to change all three together.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key; its column is named _id rather than
         * USER_ID, so a query built on User_id addresses the _id column.
         */
        public final static Property User_id = new Property(0, Long.class, "user_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Intro = new Property(4, String.class, "intro", false, "INTRO");
        /**
         * Properties of a primitive type such as this int map to NOT NULL columns, because the
         * entity field cannot hold null and bindValues binds these values on every call.
         */
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        /**
         * Booleans are kept as INTEGER 0 or 1; the same holds for Follower, Initial_password,
         * Has_deleted and Blacked.
         */
        public final static Property Following = new Property(7, boolean.class, "following", false, "FOLLOWING");
        public final static Property Follower = new Property(8, boolean.class, "follower", false, "FOLLOWER");
        public final static Property Created_at = new Property(9, String.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(10, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Local_update = new Property(11, long.class, "local_update", false, "LOCAL_UPDATE");
        public final static Property Deleted_at = new Property(12, String.class, "deleted_at", false, "DELETED_AT");
        public final static Property Birth_at = new Property(13, String.class, "birth_at", false, "BIRTH_AT");
        public final static Property Join_at = new Property(14, String.class, "join_at", false, "JOIN_AT");
        /**
         * This and the other converter-backed properties (Departments, Avatar, Cover, Currency,
         * Extra, Verified, Tags, Job_titles, Vip) are typed String because the column holds the
         * converter's text form, not the object the entity exposes.
         */
        public final static Property Main_department = new Property(15, String.class, "main_department", false, "MAIN_DEPARTMENT");
        public final static Property Departments = new Property(16, String.class, "departments", false, "DEPARTMENTS");
        public final static Property Feishu_user_id = new Property(17, String.class, "feishu_user_id", false, "FEISHU_USER_ID");
        public final static Property Avatar = new Property(18, String.class, "avatar", false, "AVATAR");
        public final static Property LocalAvatar = new Property(19, String.class, "localAvatar", false, "LOCAL_AVATAR");
        public final static Property Cover = new Property(20, String.class, "cover", false, "COVER");
        public final static Property Currency = new Property(21, String.class, "currency", false, "CURRENCY");
        public final static Property Extra = new Property(22, String.class, "extra", false, "EXTRA");
        public final static Property Verified = new Property(23, String.class, "verified", false, "VERIFIED");
        public final static Property Tags = new Property(24, String.class, "tags", false, "TAGS");
        public final static Property Im_pwd_hash = new Property(25, String.class, "im_pwd_hash", false, "IM_PWD_HASH");
        public final static Property Friends_count = new Property(26, int.class, "friends_count", false, "FRIENDS_COUNT");
        public final static Property Feed_topics_count = new Property(27, int.class, "feed_topics_count", false, "FEED_TOPICS_COUNT");
        public final static Property Initial_password = new Property(28, boolean.class, "initial_password", false, "INITIAL_PASSWORD");
        public final static Property Has_deleted = new Property(29, boolean.class, "has_deleted", false, "HAS_DELETED");
        public final static Property Blacked = new Property(30, boolean.class, "blacked", false, "BLACKED");
        public final static Property Can_pub = new Property(31, int.class, "can_pub", false, "CAN_PUB");
        public final static Property Job_titles = new Property(32, String.class, "job_titles", false, "JOB_TITLES");
        public final static Property Realname = new Property(33, String.class, "realname", false, "REALNAME");
        public final static Property Invite_code = new Property(34, String.class, "invite_code", false, "INVITE_CODE");
        public final static Property Inviter = new Property(35, int.class, "inviter", false, "INVITER");
        public final static Property Vip = new Property(36, String.class, "vip", false, "VIP");
        public final static Property Commodities_count = new Property(37, int.class, "commodities_count", false, "COMMODITIES_COUNT");
        /**
         * Ordinal 38 is the last one; with offset 0 the role is read from cursor column 38 and
         * bound at parameter 39, so a new property would take ordinal 39 and would have to be
         * appended at the matching place in every method below.
         */
        public final static Property Role = new Property(38, String.class, "role", false, "ROLE");
    }


    /**
     * Converters are held one per column and reused for every row that is written or read; the
     * same converter class can appear twice, as for avatar and cover, with each column getting its
     * own instance.
     */
    private final UserInfoBean.DepartmentConverter main_departmentConverter = new UserInfoBean.DepartmentConverter();
    private final UserInfoBean.DepartmentsConverter departmentsConverter = new UserInfoBean.DepartmentsConverter();
    private final ImageBeanConvert avatarConverter = new ImageBeanConvert();
    private final ImageBeanConvert coverConverter = new ImageBeanConvert();
    private final UserInfoBean.IntegrationBeanConverter currencyConverter = new UserInfoBean.IntegrationBeanConverter();
    private final UserInfoBean.ExtraParamsConverter extraConverter = new UserInfoBean.ExtraParamsConverter();
    private final UserInfoBean.VerifiedBeanConverter verifiedConverter = new UserInfoBean.VerifiedBeanConverter();
    private final UserInfoBean.UserTagsBeanConverter tagsConverter = new UserInfoBean.UserTagsBeanConverter();
    /**
     * Job titles are a List of DepartMentBean, so they use the same converter class as
     * departments, in a separate instance.
     */
    private final UserInfoBean.DepartmentsConverter job_titlesConverter = new UserInfoBean.DepartmentsConverter();
    private final MineVipBeanConvert vipConverter = new MineVipBeanConvert();

    /**
     * Builds the DAO from its table configuration alone, passing no DaoSession to the superclass.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to AbstractDao.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals; _id is INTEGER PRIMARY KEY, which
        // makes it an alias of SQLite's row id, primitive fields get NOT NULL and object fields
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: user_id
                "\"NAME\" TEXT," + // 1: name
                "\"PHONE\" TEXT," + // 2: phone
                "\"EMAIL\" TEXT," + // 3: email
                "\"INTRO\" TEXT," + // 4: intro
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"LOCATION\" TEXT," + // 6: location
                "\"FOLLOWING\" INTEGER NOT NULL ," + // 7: following
                "\"FOLLOWER\" INTEGER NOT NULL ," + // 8: follower
                "\"CREATED_AT\" TEXT," + // 9: created_at
                "\"UPDATED_AT\" TEXT," + // 10: updated_at
                "\"LOCAL_UPDATE\" INTEGER NOT NULL ," + // 11: local_update
                "\"DELETED_AT\" TEXT," + // 12: deleted_at
                "\"BIRTH_AT\" TEXT," + // 13: birth_at
                "\"JOIN_AT\" TEXT," + // 14: join_at
                "\"MAIN_DEPARTMENT\" TEXT," + // 15: main_department
                "\"DEPARTMENTS\" TEXT," + // 16: departments
                "\"FEISHU_USER_ID\" TEXT," + // 17: feishu_user_id
                "\"AVATAR\" TEXT," + // 18: avatar
                "\"LOCAL_AVATAR\" TEXT," + // 19: localAvatar
                "\"COVER\" TEXT," + // 20: cover
                "\"CURRENCY\" TEXT," + // 21: currency
                "\"EXTRA\" TEXT," + // 22: extra
                "\"VERIFIED\" TEXT," + // 23: verified
                "\"TAGS\" TEXT," + // 24: tags
                "\"IM_PWD_HASH\" TEXT," + // 25: im_pwd_hash
                "\"FRIENDS_COUNT\" INTEGER NOT NULL ," + // 26: friends_count
                "\"FEED_TOPICS_COUNT\" INTEGER NOT NULL ," + // 27: feed_topics_count
                "\"INITIAL_PASSWORD\" INTEGER NOT NULL ," + // 28: initial_password
                "\"HAS_DELETED\" INTEGER NOT NULL ," + // 29: has_deleted
                "\"BLACKED\" INTEGER NOT NULL ," + // 30: blacked
                "\"CAN_PUB\" INTEGER NOT NULL ," + // 31: can_pub
                "\"JOB_TITLES\" TEXT," + // 32: job_titles
                "\"REALNAME\" TEXT," + // 33: realname
                "\"INVITE_CODE\" TEXT," + // 34: invite_code
                "\"INVITER\" INTEGER NOT NULL ," + // 35: inviter
                "\"VIP\" TEXT," + // 36: vip
                "\"COMMODITIES_COUNT\" INTEGER NOT NULL ," + // 37: commodities_count
                "\"ROLE\" TEXT);"); // 38: role
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true
        // the statement is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's parameters from the entity, where parameter n carries the property
     * whose ordinal is n minus 1, for example name (ordinal 1) at parameter 2 and role (ordinal
     * 38) at parameter 39.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // The statement is reused from row to row, so earlier values are cleared first; without
        // this step, a field that is null now would keep the previous entity's value instead of
        // becoming SQL NULL.
        stmt.clearBindings();
 
        // A null user_id is left unbound, so _id receives NULL and SQLite assigns a fresh row id
        // on insert; a set id is written as given.
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        // Primitive fields are bound without a null check because they can never be null, which
        // matches their NOT NULL columns.
        stmt.bindLong(6, entity.getSex());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        // A true flag is written as 1 and false as 0; readEntity turns any nonzero value back into
        // true.
        stmt.bindLong(8, entity.getFollowing() ? 1L: 0L);
        stmt.bindLong(9, entity.getFollower() ? 1L: 0L);
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(11, updated_at);
        }
        stmt.bindLong(12, entity.getLocal_update());
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(13, deleted_at);
        }
 
        String birth_at = entity.getBirth_at();
        if (birth_at != null) {
            stmt.bindString(14, birth_at);
        }
 
        String join_at = entity.getJoin_at();
        if (join_at != null) {
            stmt.bindString(15, join_at);
        }
 
        // Object-valued fields are turned into text by their converter, and the converter is
        // called only for a non-null value, so a null object is stored as SQL NULL.
        DepartMentBean main_department = entity.getMain_department();
        if (main_department != null) {
            stmt.bindString(16, main_departmentConverter.convertToDatabaseValue(main_department));
        }
 
        List<DepartMentBean> departments = entity.getDepartments();
        if (departments != null) {
            stmt.bindString(17, departmentsConverter.convertToDatabaseValue(departments));
        }
 
        String feishu_user_id = entity.getFeishu_user_id();
        if (feishu_user_id != null) {
            stmt.bindString(18, feishu_user_id);
        }
 
        // Avatar and cover use the same ImageBeanConvert text format but go through separate
        // instances, at parameters 19 and 21.
        ImageBean avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(19, avatarConverter.convertToDatabaseValue(avatar));
        }
 
        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(20, localAvatar);
        }
 
        ImageBean cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(21, coverConverter.convertToDatabaseValue(cover));
        }
 
        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(22, currencyConverter.convertToDatabaseValue(currency));
        }
 
        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(23, extraConverter.convertToDatabaseValue(extra));
        }
 
        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(24, verifiedConverter.convertToDatabaseValue(verified));
        }
 
        List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(25, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(26, im_pwd_hash);
        }
        // Counts are int on the entity and widen to long without loss when bound.
        stmt.bindLong(27, entity.getFriends_count());
        stmt.bindLong(28, entity.getFeed_topics_count());
        stmt.bindLong(29, entity.getInitial_password() ? 1L: 0L);
        stmt.bindLong(30, entity.getHas_deleted() ? 1L: 0L);
        stmt.bindLong(31, entity.getBlacked() ? 1L: 0L);
        stmt.bindLong(32, entity.getCan_pub());
 
        // Job titles are serialized like departments but land at parameter 33, ordinal 32.
        List<DepartMentBean> job_titles = entity.getJob_titles();
        if (job_titles != null) {
            stmt.bindString(33, job_titlesConverter.convertToDatabaseValue(job_titles));
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(34, realname);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(35, invite_code);
        }
        stmt.bindLong(36, entity.getInviter());
 
        MineVipBean vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(37, vipConverter.convertToDatabaseValue(vip));
        }
        // The index, not the order of these calls, decides the column: 38 here is ordinal 37,
        // commodities_count.
        stmt.bindLong(38, entity.getCommodities_count());
 
        // Role fills the last parameter, 39, which matches the table's 39 columns.
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(39, role);
        }
    }

    /**
     * Binds the same values for Android's SQLiteStatement as the DatabaseStatement overload above;
     * the two must stay identical, so a change to one has to be made in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // carry values forward into fields that are null now.
        stmt.clearBindings();
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(1, user_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        stmt.bindLong(6, entity.getSex());
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, location);
        }
        // Same 1L/0L encoding as in the other overload, at parameters 8 and 9.
        stmt.bindLong(8, entity.getFollowing() ? 1L: 0L);
        stmt.bindLong(9, entity.getFollower() ? 1L: 0L);
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(10, created_at);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(11, updated_at);
        }
        // local_update is a long and goes straight into its INTEGER column with no conversion.
        stmt.bindLong(12, entity.getLocal_update());
 
        String deleted_at = entity.getDeleted_at();
        if (deleted_at != null) {
            stmt.bindString(13, deleted_at);
        }
 
        String birth_at = entity.getBirth_at();
        if (birth_at != null) {
            stmt.bindString(14, birth_at);
        }
 
        String join_at = entity.getJoin_at();
        if (join_at != null) {
            stmt.bindString(15, join_at);
        }
 
        DepartMentBean main_department = entity.getMain_department();
        if (main_department != null) {
            // The text written here must be readable by convertToEntityProperty in readEntity;
            // both directions use this same converter instance.
            stmt.bindString(16, main_departmentConverter.convertToDatabaseValue(main_department));
        }
 
        List<DepartMentBean> departments = entity.getDepartments();
        if (departments != null) {
            stmt.bindString(17, departmentsConverter.convertToDatabaseValue(departments));
        }
 
        String feishu_user_id = entity.getFeishu_user_id();
        if (feishu_user_id != null) {
            stmt.bindString(18, feishu_user_id);
        }
 
        ImageBean avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(19, avatarConverter.convertToDatabaseValue(avatar));
        }
 
        String localAvatar = entity.getLocalAvatar();
        if (localAvatar != null) {
            stmt.bindString(20, localAvatar);
        }
 
        ImageBean cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(21, coverConverter.convertToDatabaseValue(cover));
        }
 
        IntegrationBean currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindString(22, currencyConverter.convertToDatabaseValue(currency));
        }
 
        UserInfoBean.UserInfoExtraBean extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(23, extraConverter.convertToDatabaseValue(extra));
        }
 
        VerifiedBean verified = entity.getVerified();
        if (verified != null) {
            stmt.bindString(24, verifiedConverter.convertToDatabaseValue(verified));
        }
 
        List<UserTagBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(25, tagsConverter.convertToDatabaseValue(tags));
        }
 
        String im_pwd_hash = entity.getIm_pwd_hash();
        if (im_pwd_hash != null) {
            stmt.bindString(26, im_pwd_hash);
        }
        stmt.bindLong(27, entity.getFriends_count());
        stmt.bindLong(28, entity.getFeed_topics_count());
        stmt.bindLong(29, entity.getInitial_password() ? 1L: 0L);
        stmt.bindLong(30, entity.getHas_deleted() ? 1L: 0L);
        stmt.bindLong(31, entity.getBlacked() ? 1L: 0L);
        // can_pub is an int bound as a long at parameter 32, with no check on its range.
        stmt.bindLong(32, entity.getCan_pub());
 
        List<DepartMentBean> job_titles = entity.getJob_titles();
        if (job_titles != null) {
            stmt.bindString(33, job_titlesConverter.convertToDatabaseValue(job_titles));
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(34, realname);
        }
 
        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(35, invite_code);
        }
        stmt.bindLong(36, entity.getInviter());
 
        MineVipBean vip = entity.getVip();
        if (vip != null) {
            // The vip object is stored as MineVipBeanConvert's text form at parameter 37 and is
            // skipped, leaving NULL, when absent.
            stmt.bindString(37, vipConverter.convertToDatabaseValue(vip));
        }
        stmt.bindLong(38, entity.getCommodities_count());
 
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(39, role);
        }
    }

    /**
     * Reads only the key column at the given offset; a NULL _id yields a null key instead of
     * whatever getLong would report for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, so the argument order must
        // match that constructor's parameters as well as the column ordinals; with offset 0, name
        // comes from column 1 and role from column 38, and a larger offset reads this table's
        // columns from later in a wider cursor.
        UserInfoBean entity = new UserInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // intro
            cursor.getInt(offset + 5), // sex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // location
            cursor.getShort(offset + 7) != 0, // following
            cursor.getShort(offset + 8) != 0, // follower
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created_at
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // updated_at
            cursor.getLong(offset + 11), // local_update
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // deleted_at
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // birth_at
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // join_at
            cursor.isNull(offset + 15) ? null : main_departmentConverter.convertToEntityProperty(cursor.getString(offset + 15)), // main_department
            cursor.isNull(offset + 16) ? null : departmentsConverter.convertToEntityProperty(cursor.getString(offset + 16)), // departments
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // feishu_user_id
            cursor.isNull(offset + 18) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 18)), // avatar
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // localAvatar
            cursor.isNull(offset + 20) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 20)), // cover
            cursor.isNull(offset + 21) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 21)), // currency
            cursor.isNull(offset + 22) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 22)), // extra
            cursor.isNull(offset + 23) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 23)), // verified
            cursor.isNull(offset + 24) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 24)), // tags
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // im_pwd_hash
            cursor.getInt(offset + 26), // friends_count
            cursor.getInt(offset + 27), // feed_topics_count
            cursor.getShort(offset + 28) != 0, // initial_password
            cursor.getShort(offset + 29) != 0, // has_deleted
            cursor.getShort(offset + 30) != 0, // blacked
            cursor.getInt(offset + 31), // can_pub
            cursor.isNull(offset + 32) ? null : job_titlesConverter.convertToEntityProperty(cursor.getString(offset + 32)), // job_titles
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // realname
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // invite_code
            cursor.getInt(offset + 35), // inviter
            cursor.isNull(offset + 36) ? null : vipConverter.convertToEntityProperty(cursor.getString(offset + 36)), // vip
            cursor.getInt(offset + 37), // commodities_count
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // role
        );
        // Converter-backed columns were decoded only when non-NULL, so the converters never
        // receive a null string from this method, and each value was decoded by the same instance
        // that encoded it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Overwrites every field of an existing entity from the row using the same mapping as the
        // constructor path; a field whose column is NULL is set to null rather than left
        // unchanged.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // NOT NULL columns are read without an isNull check, so sex, local_update and the counts
        // take the stored number directly.
        entity.setSex(cursor.getInt(offset + 5));
        entity.setLocation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getShort(...) != 0 maps 1 to true and 0 to false, the inverse of the 1L/0L written in
        // bindValues.
        entity.setFollowing(cursor.getShort(offset + 7) != 0);
        entity.setFollower(cursor.getShort(offset + 8) != 0);
        entity.setCreated_at(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUpdated_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLocal_update(cursor.getLong(offset + 11));
        entity.setDeleted_at(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBirth_at(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJoin_at(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Main department is one object and departments a list, each decoded from its own text
        // column by the converter that wrote it.
        entity.setMain_department(cursor.isNull(offset + 15) ? null : main_departmentConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setDepartments(cursor.isNull(offset + 16) ? null : departmentsConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setFeishu_user_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAvatar(cursor.isNull(offset + 18) ? null : avatarConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setLocalAvatar(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCover(cursor.isNull(offset + 20) ? null : coverConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setCurrency(cursor.isNull(offset + 21) ? null : currencyConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setExtra(cursor.isNull(offset + 22) ? null : extraConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setVerified(cursor.isNull(offset + 23) ? null : verifiedConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setTags(cursor.isNull(offset + 24) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setIm_pwd_hash(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFriends_count(cursor.getInt(offset + 26));
        entity.setFeed_topics_count(cursor.getInt(offset + 27));
        entity.setInitial_password(cursor.getShort(offset + 28) != 0);
        entity.setHas_deleted(cursor.getShort(offset + 29) != 0);
        entity.setBlacked(cursor.getShort(offset + 30) != 0);
        entity.setCan_pub(cursor.getInt(offset + 31));
        // Job titles come back as a List of DepartMentBean through their own converter instance,
        // from column offset plus 32.
        entity.setJob_titles(cursor.isNull(offset + 32) ? null : job_titlesConverter.convertToEntityProperty(cursor.getString(offset + 32)));
        entity.setRealname(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setInvite_code(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setInviter(cursor.getInt(offset + 35));
        entity.setVip(cursor.isNull(offset + 36) ? null : vipConverter.convertToEntityProperty(cursor.getString(offset + 36)));
        entity.setCommodities_count(cursor.getInt(offset + 37));
        // Role at offset plus 38 is the final column; adding a property means extending this list,
        // the constructor call above, both bindValues overloads, createTable and Properties.
        entity.setRole(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id SQLite returns after an insert is the key
        // itself; a row inserted with a null user_id that receives row id 42 leaves the entity
        // with user_id 42, and 42 is returned.
        entity.setUser_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserInfoBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserInfoBean entity) {
        // Unlike getKey, this reads from the entity directly, so it needs a non-null argument;
        // false means the entity has no key yet, as before its first insert with a null id.
        return entity.getUser_id() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returns true unconditionally, the flag AbstractDao consults to learn whether this entity
        // type is updateable.
        return true;
    }
    
}
