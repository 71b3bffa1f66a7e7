/*
 * Maps SendDynamicDataBeanV2 entities to rows of one 35-column SQLite table and back, through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity into a prepared statement, and the two readEntity overloads build or
 * refill an entity from a cursor row. Each column has one fixed ordinal shared by Properties, the
 * CREATE TABLE text, the bind indexes (ordinal plus one) and the cursor indexes (offset plus
 * ordinal), so all of these must change together. Nested objects and lists are written as TEXT by
 * converter instances held by the DAO and parsed back by the same converters, while null fields
 * are stored as SQL NULL.
 */
package com.evratix.thinksnsplus.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evratix.baseproject.base.ImageBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.online_course.OnlineCourseBean;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.train.TrainBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.ActivitiesBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.GoodsBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.ImageListBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.InfoBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.IntegerListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.KnowledgeBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.LongListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.OnlineCourseBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.QABeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.QATopicListBeanConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.StringListConvert;
import com.evratix.thinksnsplus.data.source.local.data_convert.TrainBeanConvert;
import com.zycx.shortvideo.media.VideoInfo;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEND_DYNAMIC_DATA_BEAN_V2".
*/
public class SendDynamicDataBeanV2Dao extends AbstractDao<SendDynamicDataBeanV2, Long> {

    /**
     * Table name for callers; createTable and dropTable spell the same name literally inside their
     * SQL strings, so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "SEND_DYNAMIC_DATA_BEAN_V2";

    /**
     * Properties of entity SendDynamicDataBeanV2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only one flagged as primary key; its column "_id" is declared INTEGER
         * PRIMARY KEY, which SQLite treats as an alias of the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feed_title = new Property(1, String.class, "feed_title", false, "FEED_TITLE");
        public final static Property Feed_content = new Property(2, String.class, "feed_content", false, "FEED_CONTENT");
        public final static Property Feed_from = new Property(3, String.class, "feed_from", false, "FEED_FROM");
        public final static Property Feed_mark = new Property(4, String.class, "feed_mark", false, "FEED_MARK");
        /**
         * Latitude and longitude are kept as TEXT, not numbers, so ordering or range conditions on
         * these properties compare strings character by character.
         */
        public final static Property Feed_latitude = new Property(5, String.class, "feed_latitude", false, "FEED_LATITUDE");
        public final static Property Feed_longtitude = new Property(6, String.class, "feed_longtitude", false, "FEED_LONGTITUDE");
        public final static Property Feed_geohash = new Property(7, String.class, "feed_geohash", false, "FEED_GEOHASH");
        public final static Property Repostable_type = new Property(8, String.class, "repostable_type", false, "REPOSTABLE_TYPE");
        /**
         * Reference ids use Long rather than long, so a missing value round-trips as SQL NULL and
         * comes back as null instead of a number.
         */
        public final static Property Repostable_id = new Property(9, Long.class, "repostable_id", false, "REPOSTABLE_ID");
        public final static Property Cp_repostable_type = new Property(10, String.class, "cp_repostable_type", false, "CP_REPOSTABLE_TYPE");
        public final static Property Cp_repostable_id = new Property(11, Long.class, "cp_repostable_id", false, "CP_REPOSTABLE_ID");
        /**
         * A null amount is written as NULL and stays distinct from an amount of 0 when read back.
         */
        public final static Property Amount = new Property(12, Long.class, "amount", false, "AMOUNT");
        /**
         * From here to ordinal 24, and at 27 and 34, the entity field is an object or list but the
         * property type is String, because the column holds the converter's text form; query
         * conditions on these properties compare that text, not the object.
         */
        public final static Property Images = new Property(13, String.class, "images", false, "IMAGES");
        public final static Property Photos = new Property(14, String.class, "photos", false, "PHOTOS");
        public final static Property Video = new Property(15, String.class, "video", false, "VIDEO");
        public final static Property MVideoInfo = new Property(16, String.class, "mVideoInfo", false, "M_VIDEO_INFO");
        public final static Property Topics = new Property(17, String.class, "topics", false, "TOPICS");
        public final static Property QATopicListBean = new Property(18, String.class, "qATopicListBean", false, "Q_ATOPIC_LIST_BEAN");
        public final static Property MGoodsBean = new Property(19, String.class, "mGoodsBean", false, "M_GOODS_BEAN");
        public final static Property Knowledge = new Property(20, String.class, "knowledge", false, "KNOWLEDGE");
        public final static Property InfoBean = new Property(21, String.class, "infoBean", false, "INFO_BEAN");
        public final static Property ActivitiesBean = new Property(22, String.class, "activitiesBean", false, "ACTIVITIES_BEAN");
        public final static Property OnlineCourseBean = new Property(23, String.class, "onlineCourseBean", false, "ONLINE_COURSE_BEAN");
        public final static Property TrainBean = new Property(24, String.class, "trainBean", false, "TRAIN_BEAN");
        public final static Property Courses_id = new Property(25, Long.class, "courses_id", false, "COURSES_ID");
        public final static Property Courses_chapter_id = new Property(26, Long.class, "courses_chapter_id", false, "COURSES_CHAPTER_ID");
        public final static Property QaBean = new Property(27, String.class, "qaBean", false, "QA_BEAN");
        public final static Property Mall_order_id = new Property(28, Long.class, "mall_order_id", false, "MALL_ORDER_ID");
        public final static Property Knowledge_order_id = new Property(29, Long.class, "knowledge_order_id", false, "KNOWLEDGE_ORDER_ID");
        public final static Property Theme = new Property(30, Long.class, "theme", false, "THEME");
        /**
         * Anonymous and Is_vent (ordinal 33) are the only primitive int properties; their columns
         * are NOT NULL, and they are always bound and read without a null check.
         */
        public final static Property Anonymous = new Property(31, int.class, "anonymous", false, "ANONYMOUS");
        /**
         * File is a plain String with no converter, unlike the object fields around it.
         */
        public final static Property File = new Property(32, String.class, "file", false, "FILE");
        public final static Property Is_vent = new Property(33, int.class, "is_vent", false, "IS_VENT");
        public final static Property Atuser_id_list = new Property(34, String.class, "atuser_id_list", false, "ATUSER_ID_LIST");
    }

    /**
     * Converters are created once per DAO and reused for every row. Each pairs
     * convertToDatabaseValue, used by bindValues, with convertToEntityProperty, used by
     * readEntity, so any change to a stored text format must keep both directions able to read
     * rows already in the table.
     */
    private final StringListConvert imagesConverter = new StringListConvert();
    private final ImageListBeanConvert photosConverter = new ImageListBeanConvert();
    /**
     * Video and VideoInfo use converters nested in the entity class, while the other converters
     * come from the data_convert package.
     */
    private final SendDynamicDataBeanV2.VideoConvert videoConverter = new SendDynamicDataBeanV2.VideoConvert();
    private final SendDynamicDataBeanV2.VideoInfoConvert mVideoInfoConverter = new SendDynamicDataBeanV2.VideoInfoConvert();
    /**
     * Topics hold Integers while the at-user id list holds Longs, so each needs its own list
     * converter.
     */
    private final IntegerListConvert topicsConverter = new IntegerListConvert();
    private final QATopicListBeanConvert qATopicListBeanConverter = new QATopicListBeanConvert();
    private final GoodsBeanConvert mGoodsBeanConverter = new GoodsBeanConvert();
    private final KnowledgeBeanConvert knowledgeConverter = new KnowledgeBeanConvert();
    private final InfoBeanConvert infoBeanConverter = new InfoBeanConvert();
    private final ActivitiesBeanConvert activitiesBeanConverter = new ActivitiesBeanConvert();
    private final OnlineCourseBeanConvert onlineCourseBeanConverter = new OnlineCourseBeanConvert();
    private final TrainBeanConvert trainBeanConverter = new TrainBeanConvert();
    private final QABeanConvert qaBeanConverter = new QABeanConvert();
    /**
     * Turns the List<Long> of at-user ids into one TEXT value and back.
     */
    private final LongListConvert atuser_id_listConverter = new LongListConvert();

    /**
     * Constructor without a session; passes only the table configuration to AbstractDao.
     */
    public SendDynamicDataBeanV2Dao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao along with the configuration.
     */
    public SendDynamicDataBeanV2Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "SEND_DYNAMIC_DATA_BEAN_V2"
        // (...), which does nothing when the table exists; with false, calling this on an existing
        // table raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches Properties ordinals. AUTOINCREMENT makes a row inserted with a NULL
        // id receive a rowid larger than any used in the table before. FEED_MARK is UNIQUE, so two
        // rows with the same non-null mark violate the constraint, though SQLite allows several
        // NULL marks. ANONYMOUS and IS_VENT are NOT NULL, matching their primitive int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_DYNAMIC_DATA_BEAN_V2\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FEED_TITLE\" TEXT," + // 1: feed_title
                "\"FEED_CONTENT\" TEXT," + // 2: feed_content
                "\"FEED_FROM\" TEXT," + // 3: feed_from
                "\"FEED_MARK\" TEXT UNIQUE ," + // 4: feed_mark
                "\"FEED_LATITUDE\" TEXT," + // 5: feed_latitude
                "\"FEED_LONGTITUDE\" TEXT," + // 6: feed_longtitude
                "\"FEED_GEOHASH\" TEXT," + // 7: feed_geohash
                "\"REPOSTABLE_TYPE\" TEXT," + // 8: repostable_type
                "\"REPOSTABLE_ID\" INTEGER," + // 9: repostable_id
                "\"CP_REPOSTABLE_TYPE\" TEXT," + // 10: cp_repostable_type
                "\"CP_REPOSTABLE_ID\" INTEGER," + // 11: cp_repostable_id
                "\"AMOUNT\" INTEGER," + // 12: amount
                "\"IMAGES\" TEXT," + // 13: images
                "\"PHOTOS\" TEXT," + // 14: photos
                "\"VIDEO\" TEXT," + // 15: video
                "\"M_VIDEO_INFO\" TEXT," + // 16: mVideoInfo
                "\"TOPICS\" TEXT," + // 17: topics
                "\"Q_ATOPIC_LIST_BEAN\" TEXT," + // 18: qATopicListBean
                "\"M_GOODS_BEAN\" TEXT," + // 19: mGoodsBean
                "\"KNOWLEDGE\" TEXT," + // 20: knowledge
                "\"INFO_BEAN\" TEXT," + // 21: infoBean
                "\"ACTIVITIES_BEAN\" TEXT," + // 22: activitiesBean
                "\"ONLINE_COURSE_BEAN\" TEXT," + // 23: onlineCourseBean
                "\"TRAIN_BEAN\" TEXT," + // 24: trainBean
                "\"COURSES_ID\" INTEGER," + // 25: courses_id
                "\"COURSES_CHAPTER_ID\" INTEGER," + // 26: courses_chapter_id
                "\"QA_BEAN\" TEXT," + // 27: qaBean
                "\"MALL_ORDER_ID\" INTEGER," + // 28: mall_order_id
                "\"KNOWLEDGE_ORDER_ID\" INTEGER," + // 29: knowledge_order_id
                "\"THEME\" INTEGER," + // 30: theme
                "\"ANONYMOUS\" INTEGER NOT NULL ," + // 31: anonymous
                "\"FILE\" TEXT," + // 32: file
                "\"IS_VENT\" INTEGER NOT NULL ," + // 33: is_vent
                "\"ATUSER_ID_LIST\" TEXT);"); // 34: atuser_id_list
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; true turns that case
        // into a no-op. Dropping removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_DYNAMIC_DATA_BEAN_V2\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SendDynamicDataBeanV2 entity) {
        // A statement can be reused across entities, and clearBindings resets every parameter to
        // NULL. Null fields below are simply skipped, so without this reset a skipped parameter
        // would keep the previous entity's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the Property ordinal: id, ordinal 0, binds to 1. A
        // null id leaves parameter 1 NULL, which lets SQLite assign the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Strings are bound only when non-null; an empty string is stored as empty text, not NULL,
        // and reads back as empty text.
        String feed_title = entity.getFeed_title();
        if (feed_title != null) {
            stmt.bindString(2, feed_title);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(3, feed_content);
        }
 
        String feed_from = entity.getFeed_from();
        if (feed_from != null) {
            stmt.bindString(4, feed_from);
        }
 
        // Because FEED_MARK is UNIQUE, binding a mark that another row already holds makes this
        // row's insert or update fail the constraint unless the statement itself resolves
        // conflicts.
        String feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindString(5, feed_mark);
        }
 
        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(6, feed_latitude);
        }
 
        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(7, feed_longtitude);
        }
 
        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(8, feed_geohash);
        }
 
        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(9, repostable_type);
        }
 
        // Long wrappers reach bindLong only after the null check; passing a null Long would throw
        // on unboxing.
        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(10, repostable_id);
        }
 
        String cp_repostable_type = entity.getCp_repostable_type();
        if (cp_repostable_type != null) {
            stmt.bindString(11, cp_repostable_type);
        }
 
        Long cp_repostable_id = entity.getCp_repostable_id();
        if (cp_repostable_id != null) {
            stmt.bindLong(12, cp_repostable_id);
        }
 
        Long amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(13, amount);
        }
 
        // From here, list and object fields are bound as their converter's String output. Example:
        // photos has ordinal 14, so its text goes to parameter 15 and is later read from cursor
        // column offset + 14.
        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(14, imagesConverter.convertToDatabaseValue(images));
        }
 
        List<ImageBean> photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(15, photosConverter.convertToDatabaseValue(photos));
        }
 
        // The entity's own Video type, separate from the library VideoInfo below; both end up as
        // TEXT.
        SendDynamicDataBeanV2.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(16, videoConverter.convertToDatabaseValue(video));
        }
 
        VideoInfo mVideoInfo = entity.getMVideoInfo();
        if (mVideoInfo != null) {
            stmt.bindString(17, mVideoInfoConverter.convertToDatabaseValue(mVideoInfo));
        }
 
        List<Integer> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(18, topicsConverter.convertToDatabaseValue(topics));
        }
 
        QATopicListBean qATopicListBean = entity.getQATopicListBean();
        if (qATopicListBean != null) {
            stmt.bindString(19, qATopicListBeanConverter.convertToDatabaseValue(qATopicListBean));
        }
 
        GoodsBean mGoodsBean = entity.getMGoodsBean();
        if (mGoodsBean != null) {
            stmt.bindString(20, mGoodsBeanConverter.convertToDatabaseValue(mGoodsBean));
        }
 
        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(21, knowledgeConverter.convertToDatabaseValue(knowledge));
        }
 
        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(22, infoBeanConverter.convertToDatabaseValue(infoBean));
        }
 
        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(23, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }
 
        OnlineCourseBean onlineCourseBean = entity.getOnlineCourseBean();
        if (onlineCourseBean != null) {
            stmt.bindString(24, onlineCourseBeanConverter.convertToDatabaseValue(onlineCourseBean));
        }
 
        TrainBean trainBean = entity.getTrainBean();
        if (trainBean != null) {
            stmt.bindString(25, trainBeanConverter.convertToDatabaseValue(trainBean));
        }
 
        Long courses_id = entity.getCourses_id();
        if (courses_id != null) {
            stmt.bindLong(26, courses_id);
        }
 
        Long courses_chapter_id = entity.getCourses_chapter_id();
        if (courses_chapter_id != null) {
            stmt.bindLong(27, courses_chapter_id);
        }
 
        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(28, qaBeanConverter.convertToDatabaseValue(qaBean));
        }
 
        Long mall_order_id = entity.getMall_order_id();
        if (mall_order_id != null) {
            stmt.bindLong(29, mall_order_id);
        }
 
        Long knowledge_order_id = entity.getKnowledge_order_id();
        if (knowledge_order_id != null) {
            stmt.bindLong(30, knowledge_order_id);
        }
 
        Long theme = entity.getTheme();
        if (theme != null) {
            stmt.bindLong(31, theme);
        }
        // Anonymous is a primitive int with no null case, so it is always bound; the int widens to
        // long for bindLong.
        stmt.bindLong(32, entity.getAnonymous());
 
        // file is written as raw text at parameter 33, without conversion.
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(33, file);
        }
        // Same as anonymous: is_vent, ordinal 33, always goes to parameter 34.
        stmt.bindLong(34, entity.getIs_vent());
 
        // Last parameter, 35, matches ordinal 34 and the final column; a new column needs a new
        // parameter after this one in both bindValues overloads.
        List<Long> atuser_id_list = entity.getAtuser_id_list();
        if (atuser_id_list != null) {
            stmt.bindString(35, atuser_id_listConverter.convertToDatabaseValue(atuser_id_list));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SendDynamicDataBeanV2 entity) {
        // Same bindings as the DatabaseStatement overload but on Android's SQLiteStatement. Keep
        // the two in step on order and null handling, or rows written through one path would
        // differ from rows written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String feed_title = entity.getFeed_title();
        if (feed_title != null) {
            stmt.bindString(2, feed_title);
        }
 
        String feed_content = entity.getFeed_content();
        if (feed_content != null) {
            stmt.bindString(3, feed_content);
        }
 
        String feed_from = entity.getFeed_from();
        if (feed_from != null) {
            stmt.bindString(4, feed_from);
        }
 
        String feed_mark = entity.getFeed_mark();
        if (feed_mark != null) {
            stmt.bindString(5, feed_mark);
        }
 
        String feed_latitude = entity.getFeed_latitude();
        if (feed_latitude != null) {
            stmt.bindString(6, feed_latitude);
        }
 
        String feed_longtitude = entity.getFeed_longtitude();
        if (feed_longtitude != null) {
            stmt.bindString(7, feed_longtitude);
        }
 
        String feed_geohash = entity.getFeed_geohash();
        if (feed_geohash != null) {
            stmt.bindString(8, feed_geohash);
        }
 
        String repostable_type = entity.getRepostable_type();
        if (repostable_type != null) {
            stmt.bindString(9, repostable_type);
        }
 
        Long repostable_id = entity.getRepostable_id();
        if (repostable_id != null) {
            stmt.bindLong(10, repostable_id);
        }
 
        String cp_repostable_type = entity.getCp_repostable_type();
        if (cp_repostable_type != null) {
            stmt.bindString(11, cp_repostable_type);
        }
 
        Long cp_repostable_id = entity.getCp_repostable_id();
        if (cp_repostable_id != null) {
            stmt.bindLong(12, cp_repostable_id);
        }
 
        Long amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(13, amount);
        }
 
        // images (List<String>) and photos (List<ImageBean>) need different converters even though
        // both become TEXT, at parameters 14 and 15.
        List<String> images = entity.getImages();
        if (images != null) {
            stmt.bindString(14, imagesConverter.convertToDatabaseValue(images));
        }
 
        List<ImageBean> photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(15, photosConverter.convertToDatabaseValue(photos));
        }
 
        SendDynamicDataBeanV2.Video video = entity.getVideo();
        if (video != null) {
            stmt.bindString(16, videoConverter.convertToDatabaseValue(video));
        }
 
        VideoInfo mVideoInfo = entity.getMVideoInfo();
        if (mVideoInfo != null) {
            stmt.bindString(17, mVideoInfoConverter.convertToDatabaseValue(mVideoInfo));
        }
 
        List<Integer> topics = entity.getTopics();
        if (topics != null) {
            stmt.bindString(18, topicsConverter.convertToDatabaseValue(topics));
        }
 
        QATopicListBean qATopicListBean = entity.getQATopicListBean();
        if (qATopicListBean != null) {
            stmt.bindString(19, qATopicListBeanConverter.convertToDatabaseValue(qATopicListBean));
        }
 
        GoodsBean mGoodsBean = entity.getMGoodsBean();
        if (mGoodsBean != null) {
            stmt.bindString(20, mGoodsBeanConverter.convertToDatabaseValue(mGoodsBean));
        }
 
        KownledgeBean knowledge = entity.getKnowledge();
        if (knowledge != null) {
            stmt.bindString(21, knowledgeConverter.convertToDatabaseValue(knowledge));
        }
 
        InfoBean infoBean = entity.getInfoBean();
        if (infoBean != null) {
            stmt.bindString(22, infoBeanConverter.convertToDatabaseValue(infoBean));
        }
 
        ActivitiesBean activitiesBean = entity.getActivitiesBean();
        if (activitiesBean != null) {
            stmt.bindString(23, activitiesBeanConverter.convertToDatabaseValue(activitiesBean));
        }
 
        OnlineCourseBean onlineCourseBean = entity.getOnlineCourseBean();
        if (onlineCourseBean != null) {
            stmt.bindString(24, onlineCourseBeanConverter.convertToDatabaseValue(onlineCourseBean));
        }
 
        TrainBean trainBean = entity.getTrainBean();
        if (trainBean != null) {
            stmt.bindString(25, trainBeanConverter.convertToDatabaseValue(trainBean));
        }
 
        // courses_id and courses_chapter_id are plain Longs between two converter fields. Shifting
        // an index by one here would put a number into a converter's column or converter text into
        // an integer column.
        Long courses_id = entity.getCourses_id();
        if (courses_id != null) {
            stmt.bindLong(26, courses_id);
        }
 
        Long courses_chapter_id = entity.getCourses_chapter_id();
        if (courses_chapter_id != null) {
            stmt.bindLong(27, courses_chapter_id);
        }
 
        QABean qaBean = entity.getQaBean();
        if (qaBean != null) {
            stmt.bindString(28, qaBeanConverter.convertToDatabaseValue(qaBean));
        }
 
        Long mall_order_id = entity.getMall_order_id();
        if (mall_order_id != null) {
            stmt.bindLong(29, mall_order_id);
        }
 
        Long knowledge_order_id = entity.getKnowledge_order_id();
        if (knowledge_order_id != null) {
            stmt.bindLong(30, knowledge_order_id);
        }
 
        Long theme = entity.getTheme();
        if (theme != null) {
            stmt.bindLong(31, theme);
        }
        // No null check is needed: a primitive int getter cannot return null, and the NOT NULL
        // column requires a value.
        stmt.bindLong(32, entity.getAnonymous());
 
        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(33, file);
        }
        stmt.bindLong(34, entity.getIs_vent());
 
        List<Long> atuser_id_list = entity.getAtuser_id_list();
        if (atuser_id_list != null) {
            stmt.bindString(35, atuser_id_listConverter.convertToDatabaseValue(atuser_id_list));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL _id yields null rather than a number.
        // Example: with offset 0, the key comes from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SendDynamicDataBeanV2 readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, each taken from cursor column offset + ordinal. offset
        // lets this entity's columns start later in a wider row: with offset 35, anonymous comes
        // from column 66. Nullable columns are checked with isNull first so NULL becomes Java
        // null, and converter columns are parsed only when non-null.
        SendDynamicDataBeanV2 entity = new SendDynamicDataBeanV2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feed_title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feed_content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // feed_from
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // feed_mark
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // feed_latitude
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // feed_longtitude
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // feed_geohash
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // repostable_type
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // repostable_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cp_repostable_type
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // cp_repostable_id
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // amount
            cursor.isNull(offset + 13) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 13)), // images
            cursor.isNull(offset + 14) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 14)), // photos
            cursor.isNull(offset + 15) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 15)), // video
            cursor.isNull(offset + 16) ? null : mVideoInfoConverter.convertToEntityProperty(cursor.getString(offset + 16)), // mVideoInfo
            cursor.isNull(offset + 17) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 17)), // topics
            cursor.isNull(offset + 18) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 18)), // qATopicListBean
            cursor.isNull(offset + 19) ? null : mGoodsBeanConverter.convertToEntityProperty(cursor.getString(offset + 19)), // mGoodsBean
            cursor.isNull(offset + 20) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 20)), // knowledge
            cursor.isNull(offset + 21) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 21)), // infoBean
            cursor.isNull(offset + 22) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 22)), // activitiesBean
            cursor.isNull(offset + 23) ? null : onlineCourseBeanConverter.convertToEntityProperty(cursor.getString(offset + 23)), // onlineCourseBean
            cursor.isNull(offset + 24) ? null : trainBeanConverter.convertToEntityProperty(cursor.getString(offset + 24)), // trainBean
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // courses_id
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // courses_chapter_id
            cursor.isNull(offset + 27) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 27)), // qaBean
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // mall_order_id
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // knowledge_order_id
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // theme
            cursor.getInt(offset + 31), // anonymous
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // file
            cursor.getInt(offset + 33), // is_vent
            cursor.isNull(offset + 34) ? null : atuser_id_listConverter.convertToEntityProperty(cursor.getString(offset + 34)) // atuser_id_list
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SendDynamicDataBeanV2 entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructor
        // path. Every setter runs, so a NULL column overwrites a previously set field with null
        // instead of leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeed_title(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeed_content(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeed_from(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeed_mark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFeed_latitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFeed_longtitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFeed_geohash(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepostable_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Long columns use getLong only after isNull, so a stored NULL returns to the entity as
        // null.
        entity.setRepostable_id(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCp_repostable_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCp_repostable_id(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setAmount(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        // Converter columns must be read with the same converter that wrote them, or the parsed
        // value will not match what was saved.
        entity.setImages(cursor.isNull(offset + 13) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setPhotos(cursor.isNull(offset + 14) ? null : photosConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setVideo(cursor.isNull(offset + 15) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setMVideoInfo(cursor.isNull(offset + 16) ? null : mVideoInfoConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setTopics(cursor.isNull(offset + 17) ? null : topicsConverter.convertToEntityProperty(cursor.getString(offset + 17)));
        entity.setQATopicListBean(cursor.isNull(offset + 18) ? null : qATopicListBeanConverter.convertToEntityProperty(cursor.getString(offset + 18)));
        entity.setMGoodsBean(cursor.isNull(offset + 19) ? null : mGoodsBeanConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setKnowledge(cursor.isNull(offset + 20) ? null : knowledgeConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setInfoBean(cursor.isNull(offset + 21) ? null : infoBeanConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setActivitiesBean(cursor.isNull(offset + 22) ? null : activitiesBeanConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setOnlineCourseBean(cursor.isNull(offset + 23) ? null : onlineCourseBeanConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setTrainBean(cursor.isNull(offset + 24) ? null : trainBeanConverter.convertToEntityProperty(cursor.getString(offset + 24)));
        entity.setCourses_id(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setCourses_chapter_id(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setQaBean(cursor.isNull(offset + 27) ? null : qaBeanConverter.convertToEntityProperty(cursor.getString(offset + 27)));
        entity.setMall_order_id(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setKnowledge_order_id(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setTheme(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        // Anonymous and is_vent skip isNull because their columns are NOT NULL.
        entity.setAnonymous(cursor.getInt(offset + 31));
        entity.setFile(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIs_vent(cursor.getInt(offset + 33));
        // Final column, offset + 34: the at-user id list, stored as converter text.
        entity.setAtuser_id_list(cursor.isNull(offset + 34) ? null : atuser_id_listConverter.convertToEntityProperty(cursor.getString(offset + 34)));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(SendDynamicDataBeanV2 entity, long rowId) {
        // Copies the rowid SQLite returned for the insert into the entity's id, which works
        // because _id aliases the rowid. After this, hasKey is true, and the returned value serves
        // as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SendDynamicDataBeanV2 entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SendDynamicDataBeanV2 entity) {
        // Unlike getKey, this needs a non-null entity, because getId is called on it directly. An
        // entity whose id was never set, for example one not yet inserted, reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update operations on these entities.
        return true;
    }
    
}
