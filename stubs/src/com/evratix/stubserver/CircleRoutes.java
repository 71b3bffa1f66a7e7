package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.evratix.stubserver.ApiServer.Table;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Circles (topics): detail, joining (free or reviewed), publishing permission, members and their roles, and the
 * knowledge zone (categories and the files put in them).
 */
public final class CircleRoutes {
    private static final String TOPICS = "topics";
    private static final String MEMBERS = "topic_members";
    private static final String APPLY_LOGS = "topic_apply_logs";
    private static final String CATEGORIES = "topic_knowledge_categories";
    private static final String FILES = "topic_files";
    private static final int MAX_CATEGORIES = 5;

    private CircleRoutes() {
    }

    static void register(ApiServer s) {
        seed(s);
        s.get("api/v2/topics", r -> {
            String type = r.query("type");
            long categoryId = r.queryLong("category_id", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : s.table(TOPICS).where(t -> "passed".equals(ApiServer.getString(t, "status"))
                    && (!"recomment".equals(type) || t.has("recommended") && t.get("recommended").getAsBoolean())
                    && (categoryId <= 0 || t.has("category") && ApiServer.getLong(t.getAsJsonObject("category"), "id", 0) == categoryId))) {
                rows.add(circle(s, row, r.userId()));
            }
            if ("hot".equals(type)) {
                rows.sort(Comparator.comparingLong(c -> -ApiServer.getLong(c, "followers_count", 0)));
            }
            return ApiServer.array(r.page(rows));
        });
        s.get("api/v2/topics/{topic}", r -> circle(s, s.table(TOPICS).require(r.pathLong("topic")), r.userId()));
        s.post("api/v2/topics/{topic}/reports", r -> QARoutes.report(s, r, TOPICS, "topic"));
        s.post("api/v2/topics", r -> {
            long me = r.requireUser();
            JsonObject topic = new JsonObject();
            topic.addProperty("creator_user_id", me);
            topic.addProperty("status", "passed");
            save(s, topic, r.body());
            s.table(TOPICS).insert(topic);
            addMember(s, ApiServer.getLong(topic, "id", 0), me, "creator");
            return circle(s, topic, me);
        });
        s.patch("api/v2/topics/{topic}", r -> {
            long me = r.requireUser();
            JsonObject topic = s.table(TOPICS).require(r.pathLong("topic"));
            if (ApiServer.getLong(topic, "creator_user_id", 0) != me) {
                throw new ApiException(403, "只有圈主可以编辑圈子");
            }
            save(s, topic, r.body());
            return circle(s, topic, me);
        });
        s.put("api/v2/user/topics/{topic}", r -> join(s, r));
        s.delete("api/v2/user/topics/{topic}", r -> {
            long me = r.requireUser();
            JsonObject member = member(s, r.pathLong("topic"), me);
            if (member == null) {
                throw new ApiException(422, "你还没有加入这个圈子");
            }
            if ("creator".equals(ApiServer.getString(member, "role"))) {
                throw new ApiException(422, "圈主不能退出圈子");
            }
            s.table(MEMBERS).remove(ApiServer.getLong(member, "id", 0));
            return ApiServer.message("已退出");
        });
        s.delete("api/v2/groups/{topic}", r -> {
            long topicId = r.pathLong("topic");
            long me = r.requireUser();
            if (ApiServer.getLong(s.table(TOPICS).require(topicId), "creator_user_id", 0) != me
                    && !"admin".equals(ApiServer.getString(s.table(CoreRoutes.USERS).require(me), "role"))) {
                throw new ApiException(403, "只有圈主可以删除圈子");
            }
            s.table(TOPICS).remove(topicId);
            for (JsonObject member : s.table(MEMBERS).where(m -> ApiServer.getLong(m, "topic_id", 0) == topicId)) {
                s.table(MEMBERS).remove(ApiServer.getLong(member, "id", 0));
            }
            return ApiServer.NO_CONTENT;
        });
        s.get("api/v2/topics/{topic}/permission", r -> {
            JsonObject topic = s.table(TOPICS).require(r.pathLong("topic"));
            Long me = r.userId();
            JsonObject member = me == null ? null : member(s, r.pathLong("topic"), me);
            boolean managersOnly = "managers".equals(ApiServer.getString(topic, "publish_permission"));
            JsonObject result = new JsonObject();
            result.addProperty("can_pub", member != null && (!managersOnly || isManager(member)));
            return result;
        });
        s.patch("api/v2/topics/{topic}/notice", r -> {
            JsonObject topic = s.table(TOPICS).require(requireManager(s, r));
            topic.addProperty("notice", r.field("notice") == null ? "" : r.field("notice").trim());
            return ApiServer.message("发布成功");
        });
        s.get("api/v2/topics/{topic}/apply-logs", r -> {
            long topicId = requireManager(s, r);
            String status = r.query("status");
            List<JsonObject> logs = s.table(APPLY_LOGS).where(l -> ApiServer.getLong(l, "topic_id", 0) == topicId
                    && (status == null || status.equals(ApiServer.getString(l, "status"))));
            JsonArray result = new JsonArray();
            for (JsonObject log : r.page(logs)) {
                JsonObject copy = log.deepCopy();
                copy.add("user", CoreRoutes.user(s, ApiServer.getLong(log, "user_id", 0), r.userId()));
                result.add(copy);
            }
            return result;
        });
        s.get("api/v2/topics/{topic}/members", r -> members(s, r));
        s.get("api/v2/topics/{topic}/member-counts", r -> {
            long topicId = r.pathLong("topic");
            s.table(TOPICS).require(topicId);
            JsonObject counts = new JsonObject();
            List<JsonObject> members = s.table(MEMBERS).where(m -> ApiServer.getLong(m, "topic_id", 0) == topicId);
            counts.addProperty("admins_count", members.stream().filter(CircleRoutes::isManager).count());
            counts.addProperty("members_count", members.size());
            counts.addProperty("applys_count", s.table(APPLY_LOGS).where(l -> ApiServer.getLong(l, "topic_id", 0) == topicId
                    && "waiting".equals(ApiServer.getString(l, "status"))).size());
            return counts;
        });
        s.delete("api/v2/topics/{topic}/members/{user}", r -> {
            long topicId = requireManager(s, r);
            JsonObject member = member(s, topicId, r.pathLong("user"));
            if (member == null) {
                throw new ApiException(404, "不是圈子成员");
            }
            if ("creator".equals(ApiServer.getString(member, "role"))) {
                throw new ApiException(403, "不能移出圈主");
            }
            s.table(MEMBERS).remove(ApiServer.getLong(member, "id", 0));
            return ApiServer.message("已移出圈子");
        });
        s.patch("api/v2/topics/{topic}/members/{link}", r -> {
            long topicId = r.pathLong("topic");
            JsonObject me = member(s, topicId, r.requireUser());
            if (me == null || !"creator".equals(ApiServer.getString(me, "role"))) {
                throw new ApiException(403, "只有圈主可以设置管理员");
            }
            JsonObject member = s.table(MEMBERS).require(r.pathLong("link"));
            String role = r.field("role");
            if (ApiServer.getLong(member, "topic_id", 0) != topicId || "creator".equals(ApiServer.getString(member, "role"))) {
                throw new ApiException(403, "不能设置这位成员");
            }
            if (!"deputy".equals(role) && !"member".equals(role)) {
                throw new ApiException(422, "没有这个角色");
            }
            member.addProperty("role", role);
            return ApiServer.message("设置成功");
        });
        s.get("api/v2/topics/{topic}/knowledge-categories", r -> {
            // one classify, the circle's, whose tags are the circle's categories
            long topicId = r.pathLong("topic");
            JsonObject topic = s.table(TOPICS).require(topicId);
            JsonObject classify = new JsonObject();
            classify.addProperty("id", topicId);
            classify.add("name", topic.get("name"));
            classify.addProperty("type", "topic");
            classify.add("tags", ApiServer.array(s.table(CATEGORIES).where(c -> ApiServer.getLong(c, "topic_id", 0) == topicId)));
            JsonArray classifies = new JsonArray();
            classifies.add(classify);
            return classifies;
        });
        s.post("api/v2/topics/{topic}/knowledge-categories", r -> {
            long topicId = requireManager(s, r);
            if (s.table(CATEGORIES).where(c -> ApiServer.getLong(c, "topic_id", 0) == topicId).size() >= MAX_CATEGORIES) {
                throw new ApiException(422, "最多 " + MAX_CATEGORIES + " 个分类");
            }
            return category(s, topicId, requireName(r));
        });
        s.patch("api/v2/topics/{topic}/knowledge-categories/{category}", r -> {
            JsonObject category = topicCategory(s, requireManager(s, r), r.pathLong("category"));
            category.addProperty("name", requireName(r));
            return category;
        });
        s.delete("api/v2/topics/{topic}/knowledge-categories/{category}", r -> {
            JsonObject category = topicCategory(s, requireManager(s, r), r.pathLong("category"));
            long categoryId = ApiServer.getLong(category, "id", 0);
            for (JsonObject file : s.table(FILES).where(f -> ApiServer.getLong(f, "category_id", 0) == categoryId)) {
                file.addProperty("category_id", 0);
            }
            s.table(CATEGORIES).remove(categoryId);
            return ApiServer.message("删除成功");
        });
        s.get("api/v2/topics/{topic}/files", r -> {
            long topicId = r.pathLong("topic");
            long categoryId = r.queryLong("category_id", 0);
            List<JsonObject> files = s.table(FILES).where(f -> ApiServer.getLong(f, "topic_id", 0) == topicId
                    && (categoryId <= 0 || ApiServer.getLong(f, "category_id", 0) == categoryId));
            java.util.Collections.reverse(files);
            JsonArray result = new JsonArray();
            for (JsonObject file : r.page(files)) {
                JsonObject copy = file.deepCopy();
                copy.add("user", CoreRoutes.user(s, ApiServer.getLong(file, "user_id", 0), r.userId()));
                result.add(copy);
            }
            return result;
        });
        s.post("api/v2/topics/{topic}/files", r -> {
            long me = r.requireUser();
            long topicId = r.pathLong("topic");
            if (member(s, topicId, me) == null) {
                throw new ApiException(403, "加入圈子后才能上传");
            }
            JsonObject upload = s.table("files").require(r.fieldLong("file_id", 0));
            if (ApiServer.getLong(upload, "user_id", 0) != me) {
                throw new ApiException(403, "只能上传自己的文件");
            }
            long categoryId = r.fieldLong("category_id", 0);
            topicCategory(s, topicId, categoryId);
            return zoneFile(s, topicId, categoryId, upload, me);
        });
        s.delete("api/v2/topics/files", r -> {
            long me = r.requireUser();
            List<Long> ids = CoreRoutes.ids(r.query("ids"));
            for (long id : ids) {
                JsonObject file = s.table(FILES).require(id);
                JsonObject member = member(s, ApiServer.getLong(file, "topic_id", 0), me);
                if (ApiServer.getLong(file, "user_id", 0) != me && (member == null || !isManager(member))) {
                    throw new ApiException(403, "没有权限删除");
                }
            }
            for (long id : ids) {
                s.table(FILES).remove(id);
            }
            return ApiServer.message("删除成功");
        });
    }

    private static void seed(ApiServer s) {
        JsonObject open = topic(s, "新员工交流圈", "新同事的学习与交流", 1, "free", "all");
        addMember(s, ApiServer.getLong(open, "id", 0), 1, "creator");
        addMember(s, ApiServer.getLong(open, "id", 0), 2, "deputy");
        JsonObject reviewed = topic(s, "技术分享圈", "技术文档与经验分享", 2, "need-audit", "managers");
        addMember(s, ApiServer.getLong(reviewed, "id", 0), 2, "creator");
        open.addProperty("recommended", true);
        open.add("category", ApiServer.GSON.toJsonTree(java.util.Map.of("id", 1, "name", "学习交流")));
        reviewed.add("category", ApiServer.GSON.toJsonTree(java.util.Map.of("id", 2, "name", "技术")));
        JsonObject log = new JsonObject();
        log.add("topic_id", reviewed.get("id"));
        log.addProperty("user_id", 3);
        log.addProperty("status", "waiting");
        s.table(APPLY_LOGS).insert(log);
        JsonObject rules = category(s, ApiServer.getLong(open, "id", 0), "制度文件");
        JsonObject handbook = new JsonObject();
        handbook.addProperty("user_id", 1);
        handbook.addProperty("name", "员工手册.txt");
        handbook.addProperty("mime_type", "text/plain");
        byte[] text = "员工手册：欢迎加入！".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        handbook.addProperty("size", String.valueOf(text.length));
        CoreRoutes.storeFile(s, handbook, text);
        zoneFile(s, ApiServer.getLong(open, "id", 0), ApiServer.getLong(rules, "id", 0), handbook, 1);
    }

    private static JsonObject topic(ApiServer s, String name, String desc, long founder, String joinMode, String publishPermission) {
        JsonObject topic = new JsonObject();
        topic.addProperty("name", name);
        topic.addProperty("desc", desc);
        topic.addProperty("creator_user_id", founder);
        topic.addProperty("join_mode", joinMode);
        topic.addProperty("publish_permission", publishPermission);
        topic.addProperty("visible", "all");
        topic.addProperty("status", "passed");
        topic.addProperty("notice", "欢迎加入" + name);
        topic.add("logo", CoreRoutes.picture(s, "topic.png", new Color(name.hashCode() & 0xFFFFFF)));
        return s.table(TOPICS).insert(topic);
    }

    /**
     * A circle's fields from a create or update body; logo and bg are upload nodes, topic_category_id the category.
     */
    private static void save(ApiServer s, JsonObject topic, JsonObject body) {
        String name = ApiServer.getString(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiException(422, "圈子名称不能为空");
        }
        for (String field : new String[]{"desc", "join_permission", "publish_permission", "visible", "join_mode",
                "invited_audit", "expense", "divide", "labels"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                topic.add(field, body.get(field));
            }
        }
        topic.addProperty("name", name.trim());
        for (String image : new String[]{"logo", "bg"}) {
            if (ApiServer.getString(body, image) != null) {
                topic.add(image, HomeRoutes.image(s, ApiServer.getString(body, image)));
            }
        }
        if (body.has("topic_category_id") && !body.get("topic_category_id").isJsonNull()) {
            JsonObject category = new JsonObject();
            category.add("id", body.get("topic_category_id"));
            topic.add("category", category);
        }
    }

    private static JsonObject addMember(ApiServer s, long topicId, long userId, String role) {
        JsonObject member = new JsonObject();
        member.addProperty("topic_id", topicId);
        member.addProperty("user_id", userId);
        member.addProperty("role", role);
        return s.table(MEMBERS).insert(member);
    }

    private static JsonObject category(ApiServer s, long topicId, String name) {
        JsonObject category = new JsonObject();
        category.addProperty("topic_id", topicId);
        category.addProperty("name", name);
        category.addProperty("weight", 0);
        category.addProperty("description", "");
        category.addProperty("type", "topic");
        return s.table(CATEGORIES).insert(category);
    }

    private static JsonObject zoneFile(ApiServer s, long topicId, long categoryId, JsonObject upload, long userId) {
        JsonObject file = new JsonObject();
        file.addProperty("topic_id", topicId);
        file.addProperty("category_id", categoryId);
        file.addProperty("user_id", userId);
        file.add("title", upload.get("name"));
        file.add("origin_filename", upload.get("name"));
        file.add("hash", upload.get("hash"));
        file.add("mime", upload.get("mime_type"));
        file.add("size", upload.get("size"));
        JsonObject url = new JsonObject();
        url.add("url", upload.get("url"));
        file.add("filename", url);
        file.addProperty("download_times", 0);
        file.addProperty("status", 1);
        s.table(FILES).insert(file);
        JsonObject copy = file.deepCopy();
        copy.add("user", CoreRoutes.user(s, userId, userId));
        return copy;
    }

    static JsonObject member(ApiServer s, long topicId, long userId) {
        return s.table(MEMBERS).first(m -> ApiServer.getLong(m, "topic_id", 0) == topicId && ApiServer.getLong(m, "user_id", 0) == userId);
    }

    private static boolean isManager(JsonObject member) {
        return Arrays.asList("creator", "deputy").contains(ApiServer.getString(member, "role"));
    }

    /**
     * @return the topic id, when the caller manages the topic of the path
     */
    private static long requireManager(ApiServer s, Request r) {
        long topicId = r.pathLong("topic");
        s.table(TOPICS).require(topicId);
        JsonObject member = member(s, topicId, r.requireUser());
        if (member == null || !isManager(member)) {
            throw new ApiException(403, "只有圈主和管理员可以操作");
        }
        return topicId;
    }

    private static JsonObject topicCategory(ApiServer s, long topicId, long categoryId) {
        JsonObject category = s.table(CATEGORIES).require(categoryId);
        if (ApiServer.getLong(category, "topic_id", 0) != topicId) {
            throw new ApiException(404, "分类不存在");
        }
        return category;
    }

    private static String requireName(Request r) {
        String name = r.field("name");
        if (name == null || name.trim().isEmpty()) {
            throw new ApiException(422, "名称不能为空");
        }
        return name.trim();
    }

    /**
     * A circle as the viewer sees it: creator, counts, and whether and how the viewer is in it.
     */
    static JsonObject circle(ApiServer s, JsonObject row, Long viewerId) {
        JsonObject circle = row.deepCopy();
        long id = ApiServer.getLong(row, "id", 0);
        circle.add("creator_user", CoreRoutes.user(s, ApiServer.getLong(row, "creator_user_id", 0), viewerId));
        circle.addProperty("followers_count", s.table(MEMBERS).where(m -> ApiServer.getLong(m, "topic_id", 0) == id).size());
        List<JsonObject> feeds = s.table("feeds").where(f -> inCircle(f, id));
        circle.addProperty("feeds_count", feeds.size());
        circle.addProperty("wendas_count", feeds.stream().filter(f -> "wendas".equals(ApiServer.getString(f, "link_type"))).count());
        JsonObject member = viewerId == null ? null : member(s, id, viewerId);
        circle.addProperty("has_followed", member != null);
        circle.addProperty("role", member == null ? null : ApiServer.getString(member, "role"));
        JsonObject log = viewerId == null ? null : s.table(APPLY_LOGS).first(l -> ApiServer.getLong(l, "topic_id", 0) == id
                && ApiServer.getLong(l, "user_id", 0) == viewerId);
        circle.addProperty("apply_for_status", log == null ? null : ApiServer.getString(log, "status"));
        if (member != null && isManager(member)) {
            List<JsonObject> waiting = s.table(APPLY_LOGS).where(l -> ApiServer.getLong(l, "topic_id", 0) == id
                    && "waiting".equals(ApiServer.getString(l, "status")));
            circle.addProperty("logs_count", waiting.size());
            if (!waiting.isEmpty()) {
                circle.add("first_log", CoreRoutes.user(s, ApiServer.getLong(waiting.get(0), "user_id", 0), viewerId));
            }
        }
        return circle;
    }

    /**
     * Whether the feed was posted to the circle (its "topics" hold the circle's id).
     */
    private static boolean inCircle(JsonObject feed, long topicId) {
        if (feed.has("topics") && feed.get("topics").isJsonArray()) {
            for (JsonElement topic : feed.getAsJsonArray("topics")) {
                if (topic.isJsonPrimitive() && topic.getAsLong() == topicId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Object join(ApiServer s, Request r) {
        long me = r.requireUser();
        long topicId = r.pathLong("topic");
        JsonObject topic = s.table(TOPICS).require(topicId);
        if (member(s, topicId, me) != null) {
            throw new ApiException(422, "你已经加入了");
        }
        if ("need-audit".equals(ApiServer.getString(topic, "join_mode"))) {
            Table logs = s.table(APPLY_LOGS);
            if (logs.first(l -> ApiServer.getLong(l, "topic_id", 0) == topicId && ApiServer.getLong(l, "user_id", 0) == me
                    && "waiting".equals(ApiServer.getString(l, "status"))) == null) {
                JsonObject log = new JsonObject();
                log.addProperty("topic_id", topicId);
                log.addProperty("user_id", me);
                log.addProperty("status", "waiting");
                logs.insert(log);
            }
            return ApiServer.message("申请已提交，等待审核");
        }
        long expense = ApiServer.getLong(topic, "expense", 0);
        if (expense > 0) {
            JsonObject currency = s.table(CoreRoutes.USERS).require(me).getAsJsonObject("currency");
            long sum = ApiServer.getLong(currency, "sum", 0);
            if (sum < expense) {
                throw new ApiException(403, "余额不足");
            }
            currency.addProperty("sum", sum - expense);
        }
        addMember(s, topicId, me, "member");
        if (expense > 0) {
            JsonObject paid = ApiServer.message("已支付并加入");
            paid.addProperty("amount", expense);
            return paid;
        }
        return ApiServer.NO_CONTENT;
    }

    /**
     * Members of the roles asked for ("role": comma list), filtered by name; "after" is a member link id.
     */
    private static JsonArray members(ApiServer s, Request r) {
        long topicId = r.pathLong("topic");
        s.table(TOPICS).require(topicId);
        List<String> roles = r.query("role") == null ? null : Arrays.asList(r.query("role").split(","));
        String name = r.query("name");
        JsonArray result = new JsonArray();
        for (JsonObject member : r.page(s.table(MEMBERS).where(m -> ApiServer.getLong(m, "topic_id", 0) == topicId
                && (roles == null || roles.contains(ApiServer.getString(m, "role")))
                && (name == null || named(s, ApiServer.getLong(m, "user_id", 0), name))))) {
            JsonObject user = CoreRoutes.user(s, ApiServer.getLong(member, "user_id", 0), r.userId());
            user.add("link_id", member.get("id"));
            user.add("role", member.get("role"));
            result.add(user);
        }
        return result;
    }

    private static boolean named(ApiServer s, long userId, String name) {
        JsonObject user = s.table(CoreRoutes.USERS).find(userId);
        return user != null && (ApiServer.getString(user, "name").contains(name) || ApiServer.getString(user, "realname").contains(name));
    }
}
