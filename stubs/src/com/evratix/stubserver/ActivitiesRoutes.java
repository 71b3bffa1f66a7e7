package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * Activities (events) and their categories; a user marks an event as interesting, wants to join it or
 * favourites it, and the logs of those marks are listed.
 */
public final class ActivitiesRoutes {
    private static final String EVENTS = "events";
    private static final String CATEGORIES = "event_categories";
    private static final String MARKS = "event_marks";
    private static final String INTERESTED = "interested";
    private static final String WANT_JOIN = "want_join";
    private static final String FAVORITE = "favorite";

    private ActivitiesRoutes() {
    }

    static void register(ApiServer s) {
        for (String name : new String[]{"培训讲座", "团建活动", "公益志愿"}) {
            JsonObject category = new JsonObject();
            category.addProperty("name", name);
            s.table(CATEGORIES).insert(category);
        }
        JsonObject seed = new JsonObject();
        seed.addProperty("title", "新员工见面会");
        seed.addProperty("category_id", 2);
        seed.addProperty("date", "2030-01-15 14:00:00");
        seed.addProperty("content", "认识新同事，了解公司文化。");
        seed.addProperty("area", "四川省 成都市");
        seed.addProperty("address", "天府大道 1 号 3 楼");
        seed.addProperty("expense", 0);
        seed.addProperty("user_id", 2);
        s.table(EVENTS).insert(seed);

        s.get("api/v2/events", r -> events(s, r));
        s.get("api/v2/event-categories", r -> {
            String keyword = r.query("keyword");
            return ApiServer.array(r.page(s.table(CATEGORIES).where(c -> keyword == null || ApiServer.getString(c, "name").contains(keyword))));
        });
        s.get("api/v2/event-categories/{category}", r -> s.table(CATEGORIES).require(r.pathLong("category")));
        s.post("api/v2/events", r -> {
            long me = r.requireUser();
            JsonObject event = new JsonObject();
            event.addProperty("user_id", me);
            fill(s, event, r.body());
            s.table(EVENTS).insert(event);
            if (r.body().has("feed_content")) {
                JsonObject feed = new JsonObject();
                feed.add("feed_content", r.body().get("feed_content"));
                feed.add("feed_mark", r.body().get("feed_mark"));
                feed.add("feed_from", r.body().get("feed_from"));
                feed.addProperty("repostable_type", EVENTS);
                feed.add("repostable_id", event.get("id"));
                DynamicRoutes.publishFeed(s, me, feed);
            }
            return event(s, event, me);
        });
        s.get("api/v2/events/interested-logs", r -> logs(s, r, INTERESTED));
        s.get("api/v2/events/want-join-logs", r -> logs(s, r, WANT_JOIN));
        s.get("api/v2/events/{event}", r -> event(s, s.table(EVENTS).require(r.pathLong("event")), r.userId()));
        s.patch("api/v2/events/{event}", r -> {
            long me = r.requireUser();
            JsonObject event = own(s, r, me);
            fill(s, event, r.body());
            event.addProperty("updated_at", ApiServer.now());
            return event(s, event, me);
        });
        s.delete("api/v2/events/{event}", r -> {
            JsonObject event = own(s, r, r.requireUser());
            long id = ApiServer.getLong(event, "id", 0);
            s.table(EVENTS).remove(id);
            for (JsonObject mark : s.table(MARKS).where(m -> ApiServer.getLong(m, "event_id", 0) == id)) {
                s.table(MARKS).remove(ApiServer.getLong(mark, "id", 0));
            }
            return ApiServer.message("删除成功");
        });
        s.put("api/v2/events/{event}/interested", r -> mark(s, r, INTERESTED, true));
        s.delete("api/v2/events/{event}/interested", r -> mark(s, r, INTERESTED, false));
        s.put("api/v2/events/{event}/want-join", r -> mark(s, r, WANT_JOIN, true));
        s.put("api/v2/events/{event}/favorite", r -> mark(s, r, FAVORITE, true));
        s.delete("api/v2/events/{event}/favorite", r -> mark(s, r, FAVORITE, false));
        s.post("api/v2/events/{event}/reports", r -> QARoutes.report(s, r, EVENTS, "event"));
    }

    private static void fill(ApiServer s, JsonObject event, JsonObject body) {
        for (String field : new String[]{"title", "date", "content", "area", "address", "expense", "longitude", "latitude"}) {
            if (body.has(field) && !body.get(field).isJsonNull()) {
                event.add(field, body.get(field));
            }
        }
        if (ApiServer.getString(event, "title") == null || ApiServer.getString(event, "title").trim().isEmpty()) {
            throw new ApiException(422, "活动标题不能为空");
        }
        if (body.has("category_id") && !body.get("category_id").isJsonNull()) {
            s.table(CATEGORIES).require(body.get("category_id").getAsLong());
            event.add("category_id", body.get("category_id"));
        }
        if (body.has("avatar") && !body.get("avatar").isJsonNull()) {
            JsonObject avatar = new JsonObject();
            avatar.add("node", body.get("avatar"));
            event.add("avatar", avatar);
        }
        if (body.has("topics") && body.get("topics").isJsonArray() && body.getAsJsonArray("topics").size() > 0) {
            event.add("topic_id", body.getAsJsonArray("topics").get(0));
        }
    }

    private static JsonObject own(ApiServer s, Request r, long me) {
        JsonObject event = s.table(EVENTS).require(r.pathLong("event"));
        if (ApiServer.getLong(event, "user_id", 0) != me) {
            throw new ApiException(403, "只能操作自己发布的活动");
        }
        return event;
    }

    private static JsonObject markOf(ApiServer s, long eventId, long userId, String type) {
        return s.table(MARKS).first(m -> ApiServer.getLong(m, "event_id", 0) == eventId && ApiServer.getLong(m, "user_id", 0) == userId
                && type.equals(ApiServer.getString(m, "type")));
    }

    private static int marks(ApiServer s, long eventId, String type) {
        return s.table(MARKS).where(m -> ApiServer.getLong(m, "event_id", 0) == eventId && type.equals(ApiServer.getString(m, "type"))).size();
    }

    /**
     * An event as the viewer sees it: category, creator, circle, counts and the viewer's marks.
     */
    private static JsonObject event(ApiServer s, JsonObject row, Long viewerId) {
        JsonObject event = row.deepCopy();
        long id = ApiServer.getLong(row, "id", 0);
        long categoryId = ApiServer.getLong(row, "category_id", 0);
        event.add("category", categoryId > 0 ? s.table(CATEGORIES).find(categoryId) : null);
        event.add("creator", CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), viewerId));
        long topicId = ApiServer.getLong(row, "topic_id", 0);
        JsonObject topic = topicId > 0 ? s.table("topics").find(topicId) : null;
        event.add("topic", topic == null ? null : CircleRoutes.circle(s, topic, viewerId));
        event.addProperty("interesteds_count", marks(s, id, INTERESTED));
        event.addProperty("want_joins_count", marks(s, id, WANT_JOIN));
        event.addProperty("favorites_count", marks(s, id, FAVORITE));
        event.addProperty("interested", viewerId != null && markOf(s, id, viewerId, INTERESTED) != null);
        event.addProperty("wantJoin", viewerId != null && markOf(s, id, viewerId, WANT_JOIN) != null);
        event.addProperty("favorited", viewerId != null && markOf(s, id, viewerId, FAVORITE) != null);
        return event;
    }

    /**
     * Events by filter; list_type (interested, want_join, favorited, created) keeps the signed-in user's ones;
     * "ob" orders by a count field, newest first otherwise.
     */
    private static JsonArray events(ApiServer s, Request r) {
        String keyword = r.query("keyword");
        long categoryId = r.queryLong("category_id", 0);
        String area = r.query("area");
        long userId = r.queryLong("user_id", 0);
        String listType = r.query("list_type");
        Long me = listType == null ? r.userId() : r.requireUser();
        List<JsonObject> rows = s.table(EVENTS).where(e -> {
            long id = ApiServer.getLong(e, "id", 0);
            return (keyword == null || (ApiServer.getString(e, "title") + ApiServer.getString(e, "content")).contains(keyword))
                    && (categoryId <= 0 || ApiServer.getLong(e, "category_id", 0) == categoryId)
                    && (area == null || String.valueOf(ApiServer.getString(e, "area")).contains(area))
                    && (userId <= 0 || ApiServer.getLong(e, "user_id", 0) == userId)
                    && (listType == null
                    || "created".equals(listType) && ApiServer.getLong(e, "user_id", 0) == me
                    || INTERESTED.equals(listType) && markOf(s, id, me, INTERESTED) != null
                    || WANT_JOIN.equals(listType) && markOf(s, id, me, WANT_JOIN) != null
                    || "favorited".equals(listType) && markOf(s, id, me, FAVORITE) != null);
        });
        Collections.reverse(rows);
        String ob = r.query("ob");
        JsonArray result = new JsonArray();
        for (JsonObject row : rows) {
            result.add(event(s, row, me));
        }
        if (ob != null) {
            List<JsonElement> sorted = new java.util.ArrayList<>();
            result.forEach(sorted::add);
            sorted.sort((a, b) -> Long.compare(ApiServer.getLong(b.getAsJsonObject(), ob, 0), ApiServer.getLong(a.getAsJsonObject(), ob, 0)));
            result = new JsonArray();
            for (JsonElement element : sorted) {
                result.add(element);
            }
        }
        int page = (int) r.queryLong("page", 0);
        int limit = (int) r.queryLong("limit", 15);
        int offset = page > 0 ? (page - 1) * limit : (int) r.queryLong("offset", 0);
        JsonArray slice = new JsonArray();
        for (int i = offset; i < Math.min(result.size(), offset + limit); i++) {
            slice.add(result.get(i));
        }
        return slice;
    }

    private static JsonObject mark(ApiServer s, Request r, String type, boolean add) {
        long me = r.requireUser();
        long id = ApiServer.getLong(s.table(EVENTS).require(r.pathLong("event")), "id", 0);
        JsonObject mark = markOf(s, id, me, type);
        if (add && mark == null) {
            mark = new JsonObject();
            mark.addProperty("event_id", id);
            mark.addProperty("user_id", me);
            mark.addProperty("type", type);
            s.table(MARKS).insert(mark);
        } else if (!add && mark != null) {
            s.table(MARKS).remove(ApiServer.getLong(mark, "id", 0));
        }
        return ApiServer.message("操作成功");
    }

    private static JsonArray logs(ApiServer s, Request r, String type) {
        long userId = r.queryLong("user_id", 0);
        long eventId = r.queryLong("event_id", 0);
        List<JsonObject> rows = s.table(MARKS).where(m -> type.equals(ApiServer.getString(m, "type"))
                && (userId <= 0 || ApiServer.getLong(m, "user_id", 0) == userId)
                && (eventId <= 0 || ApiServer.getLong(m, "event_id", 0) == eventId));
        Collections.reverse(rows);
        JsonArray result = new JsonArray();
        for (JsonObject row : r.page(rows)) {
            JsonObject log = row.deepCopy();
            log.add("user", CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), r.userId()));
            result.add(log);
        }
        return result;
    }
}
