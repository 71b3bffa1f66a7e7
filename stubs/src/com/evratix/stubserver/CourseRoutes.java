package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.Collections;
import java.util.List;

/**
 * Online courses: series (type 3) with their chapters (pid), single video (1) and text (2) courses, the course
 * categories with their tags, favourites, likes, the viewer's progress ("link") and the votes a chapter carries;
 * the paid knowledge items and their orders.
 */
public final class CourseRoutes {
    static final String COURSES = "courses";
    private static final String CATEGORIES = "course_categories";
    private static final String TAGS = "course_tags";
    private static final String FAVORITES = "course_favorites";
    private static final String LIKES = "course_likes";
    private static final String LINKS = "course_links";
    private static final String VOTES = "votes";
    private static final String VOTE_RECORDS = "vote_records";
    private static final String KNOWLEDGE = "knowledge";
    private static final String KNOWLEDGE_ORDERS = "knowledge_orders";
    private static final int SERIES = 3;

    private CourseRoutes() {
    }

    static void register(ApiServer s) {
        seed(s);
        s.get("api/v2/courses/categories", r -> {
            JsonArray categories = new JsonArray();
            for (JsonObject category : s.table(CATEGORIES).all()) {
                JsonObject copy = category.deepCopy();
                long id = ApiServer.getLong(category, "id", 0);
                copy.add("tags", ApiServer.array(s.table(TAGS).where(t -> ApiServer.getLong(t, "category_id", 0) == id)));
                categories.add(copy);
            }
            return categories;
        });
        s.get("api/v2/courses", r -> list(s, r));
        s.get("api/v2/courses/{id}", r -> course(s, s.table(COURSES).require(r.pathLong("id")), r.userId()));
        s.delete("api/v2/courses/{id}", r -> {
            owned(s, r).addProperty("deleted_at", ApiServer.now());
            return ApiServer.message("下架成功");
        });
        s.delete("api/v2/courses/{id}/force-delete", r -> {
            long id = ApiServer.getLong(owned(s, r), "id", 0);
            for (JsonObject chapter : s.table(COURSES).where(c -> ApiServer.getLong(c, "pid", 0) == id)) {
                s.table(COURSES).remove(ApiServer.getLong(chapter, "id", 0));
            }
            s.table(COURSES).remove(id);
            return ApiServer.message("删除成功");
        });
        s.put("api/v2/courses/{id}/favorite", r -> mark(s, r, FAVORITES, true, "已关注"));
        s.delete("api/v2/courses/{id}/unfavorite", r -> mark(s, r, FAVORITES, false, "已取消关注"));
        s.put("api/v2/courses/{id}/like", r -> mark(s, r, LIKES, true, "点赞成功"));
        s.delete("api/v2/courses/{id}/like", r -> mark(s, r, LIKES, false, "已取消点赞"));
        s.get("api/v2/courses/{id}/favorites", r -> {
            long id = ApiServer.getLong(s.table(COURSES).require(r.pathLong("id")), "id", 0);
            List<JsonObject> rows = rows(s, FAVORITES, id);
            Collections.reverse(rows);
            JsonArray users = new JsonArray();
            for (JsonObject row : r.page(rows)) {
                users.add(CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), r.userId()));
            }
            return users;
        });
        s.post("api/v2/courses/{id}/completed", r -> complete(s, r, r.body().get("data")));
        s.post("api/v2/courses/{id}/read", r -> complete(s, r, null));
        s.get("api/v2/knowledge/orders", r -> knowledgeOrders(s, r));
    }

    /**
     * role "author": the orders of the viewer's knowledge, else the viewer's own orders; "with" embeds knowledge, user.
     */
    private static JsonArray knowledgeOrders(ApiServer s, Request r) {
        long me = r.requireUser();
        boolean author = "author".equals(r.query("role"));
        String with = r.query("with") == null ? "" : r.query("with");
        List<JsonObject> rows = s.table(KNOWLEDGE_ORDERS).where(o -> author
                ? ApiServer.getLong(s.table(KNOWLEDGE).require(ApiServer.getLong(o, "knowledge_id", 0)), "author_id", 0) == me
                : ApiServer.getLong(o, "user_id", 0) == me);
        JsonArray orders = new JsonArray();
        for (JsonObject row : r.page(rows)) {
            JsonObject order = row.deepCopy();
            if (with.contains("knowledge")) {
                order.add("knowledge", s.table(KNOWLEDGE).require(ApiServer.getLong(row, "knowledge_id", 0)).deepCopy());
            }
            if (with.contains("user")) {
                order.add("user", CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), me));
            }
            orders.add(order);
        }
        return orders;
    }

    /**
     * Marks a video or text course (a chapter or a single one) finished by the viewer, keeping the play data.
     */
    private static JsonObject complete(ApiServer s, Request r, JsonElement data) {
        long me = r.requireUser();
        JsonObject course = s.table(COURSES).require(r.pathLong("id"));
        if (ApiServer.getLong(course, "type", SERIES) == SERIES) {
            throw new ApiException(422, "请学习具体章节");
        }
        long id = ApiServer.getLong(course, "id", 0);
        JsonObject link = link(s, id, me);
        if (link == null) {
            link = new JsonObject();
            link.addProperty("user_id", me);
            link.addProperty("course_id", id);
            s.table(LINKS).insert(link);
        }
        link.add("data", data);
        link.addProperty("status", 1);
        link.addProperty("updated_at", ApiServer.now());
        return ApiServer.message("已完成");
    }

    private static JsonArray list(ApiServer s, Request r) {
        Long me = r.userId();
        long pid = r.queryLong("pid", 0);
        long tagId = r.queryLong("tag_id", 0);
        long authorId = r.queryLong("user_id", 0);
        boolean favorite = r.queryLong("favorite", 0) == 1;
        if (favorite && me == null) {
            throw new ApiException(401, "请先登录");
        }
        String keyword = r.query("keywords");
        List<JsonObject> rows = s.table(COURSES).where(c -> ApiServer.getString(c, "deleted_at") == null
                && ApiServer.getLong(c, "pid", 0) == pid
                && (tagId <= 0 || ApiServer.getLong(c, "tag_id", 0) == tagId)
                && (authorId <= 0 || ApiServer.getLong(c, "user_id", 0) == authorId)
                && (keyword == null || ApiServer.getString(c, "title").contains(keyword))
                && (!favorite || mark(s, FAVORITES, ApiServer.getLong(c, "id", 0), me) != null));
        if (pid == 0) {
            Collections.reverse(rows);
        }
        JsonArray courses = new JsonArray();
        for (JsonObject row : r.page(rows)) {
            courses.add(course(s, row, me));
        }
        return courses;
    }

    /**
     * A course as the viewer sees it: author, counts, the viewer's favourite/like flags, progress and votes. A
     * series' progress is made from its chapters: none started gives no link, all finished status 1, else 0.
     */
    static JsonObject course(ApiServer s, JsonObject row, Long viewerId) {
        JsonObject course = row.deepCopy();
        long id = ApiServer.getLong(row, "id", 0);
        course.remove("vote_ids");
        course.remove("tag_id");
        if (ApiServer.getLong(row, "pid", 0) == 0) {
            course.add("pid", null);
        }
        course.add("user", CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), viewerId));
        course.addProperty("favorites_count", rows(s, FAVORITES, id).size());
        course.addProperty("likes_count", rows(s, LIKES, id).size());
        course.addProperty("comments_count", s.table("feeds").where(f -> "courses".equals(ApiServer.getString(f, "link_type"))
                && ApiServer.getLong(f, "link_id", 0) == id).size());
        List<JsonObject> chapters = s.table(COURSES).where(c -> ApiServer.getLong(c, "pid", 0) == id
                && ApiServer.getString(c, "deleted_at") == null);
        course.addProperty("children_count", chapters.size());
        course.addProperty("favorited", viewerId != null && mark(s, FAVORITES, id, viewerId) != null);
        course.addProperty("liked", viewerId != null && mark(s, LIKES, id, viewerId) != null);
        JsonObject link = null;
        if (viewerId != null && ApiServer.getLong(row, "type", SERIES) == SERIES) {
            int done = 0;
            int started = 0;
            for (JsonObject chapter : chapters) {
                JsonObject chapterLink = link(s, ApiServer.getLong(chapter, "id", 0), viewerId);
                if (chapterLink != null) {
                    started++;
                    done += ApiServer.getLong(chapterLink, "status", 0) == 1 ? 1 : 0;
                }
            }
            if (started > 0) {
                link = new JsonObject();
                link.addProperty("id", 0);
                link.addProperty("user_id", viewerId);
                link.addProperty("course_id", id);
                link.addProperty("status", done == chapters.size() ? 1 : 0);
            }
        } else if (viewerId != null) {
            link = link(s, id, viewerId);
        }
        course.add("link", link == null ? null : link.deepCopy());
        JsonArray votes = new JsonArray();
        if (row.has("vote_ids")) {
            for (JsonElement voteId : row.getAsJsonArray("vote_ids")) {
                JsonObject vote = s.table(VOTES).find(voteId.getAsLong());
                if (vote != null) {
                    votes.add(vote(s, vote, viewerId));
                }
            }
        }
        course.add("votes", votes);
        return course;
    }

    /**
     * A vote with each option's count and the viewer's choice, as the vote submit answers it.
     */
    private static JsonObject vote(ApiServer s, JsonObject row, Long viewerId) {
        JsonObject vote = row.deepCopy();
        long id = ApiServer.getLong(row, "id", 0);
        List<JsonObject> records = s.table(VOTE_RECORDS).where(v -> ApiServer.getLong(v, "vote_id", 0) == id);
        boolean voted = false;
        for (JsonElement option : vote.getAsJsonArray("data")) {
            long index = ApiServer.getLong(option.getAsJsonObject(), "index", -1);
            int count = 0;
            boolean mine = false;
            for (JsonObject record : records) {
                if (ApiServer.getLong(record, "index", -1) == index) {
                    count++;
                    mine |= viewerId != null && ApiServer.getLong(record, "user_id", 0) == viewerId;
                }
            }
            option.getAsJsonObject().addProperty("vote_count", count);
            option.getAsJsonObject().addProperty("voted", mine);
            voted |= mine;
        }
        vote.addProperty("total_count", records.size());
        vote.addProperty("voted", voted);
        vote.addProperty("status", 1);
        return vote;
    }

    private static JsonObject owned(ApiServer s, Request r) {
        long me = r.requireUser();
        JsonObject course = s.table(COURSES).require(r.pathLong("id"));
        if (ApiServer.getLong(course, "user_id", 0) != me) {
            throw new ApiException(403, "只能操作自己的课程");
        }
        return course;
    }

    private static JsonObject mark(ApiServer s, Request r, String table, boolean on, String message) {
        long me = r.requireUser();
        long id = ApiServer.getLong(s.table(COURSES).require(r.pathLong("id")), "id", 0);
        JsonObject row = mark(s, table, id, me);
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("user_id", me);
            row.addProperty("course_id", id);
            s.table(table).insert(row);
        } else if (!on && row != null) {
            s.table(table).remove(ApiServer.getLong(row, "id", 0));
        }
        return ApiServer.message(message);
    }

    private static JsonObject mark(ApiServer s, String table, long courseId, long userId) {
        return s.table(table).first(m -> ApiServer.getLong(m, "course_id", 0) == courseId
                && ApiServer.getLong(m, "user_id", 0) == userId);
    }

    private static JsonObject link(ApiServer s, long courseId, long userId) {
        return mark(s, LINKS, courseId, userId);
    }

    private static List<JsonObject> rows(ApiServer s, String table, long courseId) {
        return s.table(table).where(m -> ApiServer.getLong(m, "course_id", 0) == courseId);
    }

    private static void seed(ApiServer s) {
        JsonObject category = new JsonObject();
        category.addProperty("name", "课程分类");
        category.addProperty("weight", 0);
        category.addProperty("description", "在线课程的分类");
        category.addProperty("type", "courses");
        s.table(CATEGORIES).insert(category);
        long basics = tag(s, category, "入门必修");
        long advanced = tag(s, category, "专业进阶");

        long intro = course(s, 0, SERIES, 1, basics, "新员工入职培训", "带你了解公司与工作方式", null, new Color(0x4A90E2));
        s.table(COURSES).find(intro).addProperty("recommended", 1);
        s.table(COURSES).find(intro).addProperty("views_count", 128);
        JsonObject video = new JsonObject();
        video.add("cover", CoreRoutes.picture(s, "company-cover.png", new Color(0x50E3C2)));
        JsonObject file = new JsonObject();
        file.addProperty("user_id", 1);
        file.addProperty("name", "company.mp4");
        file.addProperty("mime_type", "video/mp4");
        video.addProperty("url", ApiServer.getString(CoreRoutes.storeFile(s, file, new byte[0]), "url"));
        long company = course(s, intro, 1, 1, basics, "第一节 公司介绍", "公司的历史与文化", null, new Color(0x50E3C2));
        JsonObject chapter = s.table(COURSES).find(company);
        chapter.add("video", video);
        JsonObject vote = new JsonObject();
        vote.addProperty("user_id", 1);
        vote.addProperty("title", "公司成立于哪一年？");
        vote.addProperty("type", 0);
        vote.addProperty("public", 1);
        vote.addProperty("time_limit", 0);
        vote.addProperty("right_index", 1);
        JsonArray options = new JsonArray();
        String[] years = {"2010年", "2015年", "2020年"};
        for (int i = 0; i < years.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("index", i);
            option.addProperty("title", years[i]);
            options.add(option);
        }
        vote.add("data", options);
        s.table(VOTES).insert(vote);
        JsonArray voteIds = new JsonArray();
        voteIds.add(vote.get("id"));
        chapter.add("vote_ids", voteIds);
        course(s, intro, 2, 1, basics, "第二节 规章制度", "考勤与报销",
                "一、考勤：工作日 9:00 前打卡。\n二、报销：每月 25 日前提交上月票据。", new Color(0xB8E986));
        long speaking = course(s, 0, 1, 2, advanced, "高效沟通技巧", "让表达更清晰的五个方法", null, new Color(0xF5A623));
        s.table(COURSES).find(speaking).addProperty("views_count", 256);
        long project = course(s, 0, SERIES, 2, advanced, "项目管理实战", "从立项到交付", null, new Color(0x9013FE));
        s.table(COURSES).find(project).addProperty("views_count", 64);
        long start = course(s, project, 2, 2, advanced, "第一节 立项", "目标与范围", "先写清目标，再定范围与里程碑。", new Color(0xBD10E0));
        s.table(COURSES).find(start).addProperty("views_count", 512);
        knowledgeOrder(s, knowledge(s, 2, "产品设计入门", 30), 1);
        knowledgeOrder(s, knowledge(s, 1, "Android 开发笔记", 50), 3);
    }

    private static long knowledge(ApiServer s, long authorId, String title, long score) {
        JsonObject knowledge = new JsonObject();
        knowledge.addProperty("author_id", authorId);
        knowledge.addProperty("title", title);
        knowledge.addProperty("score", score);
        return ApiServer.getLong(s.table(KNOWLEDGE).insert(knowledge), "id", 0);
    }

    private static void knowledgeOrder(ApiServer s, long knowledgeId, long userId) {
        JsonObject order = new JsonObject();
        order.addProperty("knowledge_id", knowledgeId);
        order.addProperty("user_id", userId);
        s.table(KNOWLEDGE_ORDERS).insert(order);
    }

    private static long tag(ApiServer s, JsonObject category, String name) {
        JsonObject tag = new JsonObject();
        tag.add("category_id", category.get("id"));
        tag.addProperty("name", name);
        return ApiServer.getLong(s.table(TAGS).insert(tag), "id", 0);
    }

    private static long course(ApiServer s, long pid, int type, long userId, long tagId, String title, String desc,
                               String content, Color color) {
        JsonObject course = new JsonObject();
        if (pid > 0) {
            course.addProperty("pid", pid);
        }
        course.addProperty("type", type);
        course.addProperty("user_id", userId);
        course.addProperty("tag_id", tagId);
        course.addProperty("title", title);
        course.addProperty("desc", desc);
        course.addProperty("content", content);
        course.add("avatar", CoreRoutes.picture(s, "course-" + title.hashCode() + ".png", color));
        course.add("deleted_at", null);
        return ApiServer.getLong(s.table(COURSES).insert(course), "id", 0);
    }
}
