/*
 * Seeds two tags for user 1 and registers GET routes for a user's tags and joined circles; circles
 * are paged, reversed by order=desc, and hidden ones dropped unless type=all.
 */
package com.evratix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A user's personal center: their tags and the circles they have joined.
 */
final class PersonalCenterRoutes {
    private static final String TAGS = "user_tags";

    private PersonalCenterRoutes() {
    }

    static void register(ApiServer s) {
        for (String name : new String[]{"技术达人", "篮球"}) {
            JsonObject tag = new JsonObject();
            tag.addProperty("user_id", 1);
            tag.addProperty("name", name);
            s.table(TAGS).insert(tag);
        }
        s.get("api/v2/users/{user}/tags", r -> {
            long userId = ApiServer.getLong(s.table(CoreRoutes.USERS).require(r.pathLong("user")), "id", 0);
            return ApiServer.array(s.table(TAGS).where(t -> ApiServer.getLong(t, "user_id", 0) == userId));
        });
        // type passed: only the circles anyone may see (not hidden ones); "all" is for the user themself
        s.get("api/v2/users/{user}/topics", r -> {
            long userId = ApiServer.getLong(s.table(CoreRoutes.USERS).require(r.pathLong("user")), "id", 0);
            boolean all = "all".equals(r.query("type"));
            JsonArray circles = new JsonArray();
            List<JsonObject> members = s.table("topic_members").where(m -> ApiServer.getLong(m, "user_id", 0) == userId);
            if ("desc".equals(r.query("order"))) {
                java.util.Collections.reverse(members);
            }
            for (JsonObject member : r.page(members)) {
                JsonObject topic = s.table("topics").find(ApiServer.getLong(member, "topic_id", 0));
                if (topic != null && (all || !"hidden".equals(ApiServer.getString(topic, "visible")))) {
                    circles.add(CircleRoutes.circle(s, topic, r.userId()));
                }
            }
            return circles;
        });
    }
}
