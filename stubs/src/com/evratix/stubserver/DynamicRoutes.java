package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.evratix.stubserver.ApiServer.Table;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Feeds, their comments and replies, votes, finger hearts (with the rules to choose from) and membership.
 */
public final class DynamicRoutes {
    private static final String FEEDS = "feeds";
    private static final String COMMENTS = "feed_comments";
    private static final String VOTES = "votes";
    private static final String VOTE_RECORDS = "vote_records";
    private static final String HEARTS = "hearts";

    private DynamicRoutes() {
    }

    static void register(ApiServer s) {
        seed(s);
        s.post("api/v2/feeds", r -> {
            JsonObject feed = publishFeed(s, r.requireUser(), r.body());
            JsonObject result = ApiServer.message("发布成功");
            result.add("id", feed.get("id"));
            return result;
        });
        s.get("api/v2/feeds/principles", r -> ApiServer.array(s.table("heart_principles").all()));
        s.get("api/v2/feeds/{feed}/comments/{comment}", r -> {
            JsonObject comment = s.table(COMMENTS).require(r.pathLong("comment"));
            if (ApiServer.getLong(comment, "feed_id", 0) != r.pathLong("feed")) {
                throw new ApiException(404, "评论不存在");
            }
            return comment(s, comment, r.userId());
        });
        s.get("api/v2/feeds/comments/{comment}/replies", r -> replies(s, r));
        s.post("api/v2/feeds/{feed}/comments", r -> sendComment(s, r));
        s.delete("api/v2/feeds/{feed}/comments/{comment}", r -> {
            long me = r.requireUser();
            JsonObject comment = s.table(COMMENTS).require(r.pathLong("comment"));
            if (ApiServer.getLong(comment, "user_id", 0) != me) {
                throw new ApiException(403, "只能删除自己的评论");
            }
            s.table(COMMENTS).remove(ApiServer.getLong(comment, "id", 0));
            count(s.table(FEEDS).find(ApiServer.getLong(comment, "feed_id", 0)), "feed_comment_count", -1);
            count(s.table(COMMENTS).find(ApiServer.getLong(comment, "pid", 0)), "reply_count", -1);
            return ApiServer.message("删除成功");
        });
        s.post("api/v2/feeds/comments/{comment}/like", r -> likeComment(s, r, true));
        s.delete("api/v2/feeds/comments/{comment}/like", r -> likeComment(s, r, false));
        s.post("api/v2/feeds/comments/{comment}/reports", r -> QARoutes.report(s, r, COMMENTS, "comment"));
        s.post("api/v2/votes", r -> publishVote(s, r));
        s.post("api/v2/votes/{vote}/submit", r -> submitVote(s, r));
        s.get("api/v2/votes/{vote}/records", r -> {
            JsonObject vote = visibleVote(s, r);
            JsonArray records = new JsonArray();
            for (JsonElement option : vote.getAsJsonArray("data")) {
                JsonObject record = new JsonObject();
                int index = option.getAsJsonObject().get("index").getAsInt();
                record.addProperty("index", index);
                record.add("title", option.getAsJsonObject().get("title"));
                record.add("users", voters(s, vote, index, 0, Integer.MAX_VALUE, r.userId()));
                records.add(record);
            }
            return records;
        });
        s.get("api/v2/votes/{vote}/options/{index}/users", r -> voters(s, visibleVote(s, r), (int) r.pathLong("index"),
                (int) r.queryLong("offset", 0), (int) r.queryLong("limit", 15), r.userId()));
        s.get("api/v2/user/hearts/count", r -> heartCount(s, r.requireUser()));
        s.get("api/v2/user/hearts", r -> heartRecords(s, r));
        s.get("api/v2/vip/config", r -> {
            JsonObject levels = new JsonObject();
            for (JsonObject level : s.table("vip_levels").all()) {
                JsonObject copy = level.deepCopy();
                levels.add(ApiServer.getString(level, "level"), copy);
            }
            JsonObject config = new JsonObject();
            config.add("config", levels);
            return config;
        });
        s.get("api/v2/feeds", r -> feeds(s, r));
        s.get("api/v2/feeds/{feed}", r -> feed(s, s.table(FEEDS).require(r.pathLong("feed")), r.userId()));
        s.delete("api/v2/feeds/{feed}", r -> {
            JsonObject feed = s.table(FEEDS).require(r.pathLong("feed"));
            if (ApiServer.getLong(feed, "user_id", 0) != r.requireUser()) {
                throw new ApiException(403, "只能删除自己的动态");
            }
            s.table(FEEDS).remove(ApiServer.getLong(feed, "id", 0));
            return ApiServer.message("删除成功");
        });
        s.post("api/v2/feeds/{feed}/like", r -> mark(s, r, "feed_likes", "feed_digg_count", true));
        s.delete("api/v2/feeds/{feed}/like", r -> mark(s, r, "feed_likes", "feed_digg_count", false));
        s.post("api/v2/feeds/{feed}/collection", r -> mark(s, r, "feed_collections", null, true));
        s.delete("api/v2/feeds/{feed}/collection", r -> mark(s, r, "feed_collections", null, false));
        s.post("api/v2/feeds/{feed}/reports", r -> QARoutes.report(s, r, FEEDS, "feed"));
        s.get("api/v2/feeds/{feed}/comments", r -> {
            long feedId = s.table(FEEDS).require(r.pathLong("feed")).get("id").getAsLong();
            long after = r.queryLong("after", 0);
            List<JsonObject> rows = s.table(COMMENTS).where(c -> ApiServer.getLong(c, "feed_id", 0) == feedId
                    && ApiServer.getLong(c, "pid", 0) == 0 && (after <= 0 || ApiServer.getLong(c, "id", 0) < after));
            Collections.reverse(rows);
            JsonArray page = new JsonArray();
            for (JsonObject row : rows.subList(0, (int) Math.min(rows.size(), r.queryLong("limit", 15)))) {
                page.add(comment(s, row, r.userId()));
            }
            return page;
        });
        s.put("api/v2/user/blacks/{user}", r -> black(s, r, true));
        s.put("api/v2/user/black/{user}", r -> {
            if (!"admin".equals(ApiServer.getString(s.table(CoreRoutes.USERS).require(r.requireUser()), "role"))) {
                throw new ApiException(403, "没有权限");
            }
            s.table(CoreRoutes.USERS).require(r.pathLong("user")).addProperty("disabled", true);
            return ApiServer.message("操作成功");
        });
        s.delete("api/v2/user/blacks/{user}", r -> black(s, r, false));
        s.get("api/v2/user/topics", r -> {
            long me = r.requireUser();
            JsonArray circles = new JsonArray();
            for (JsonObject member : s.table("topic_members").where(m -> ApiServer.getLong(m, "user_id", 0) == me)) {
                JsonObject topic = s.table("topics").find(ApiServer.getLong(member, "topic_id", 0));
                if (topic != null) {
                    circles.add(CircleRoutes.circle(s, topic, me));
                }
            }
            return circles;
        });
        s.post("api/v2/vip/orders/alipay", r -> vipOrder(s, r, "alipay"));
        s.post("api/v2/vip/orders/wechat", r -> vipOrder(s, r, "wechat"));
        s.patch("api/v2/user/vip", r -> {
            JsonObject me = s.table(CoreRoutes.USERS).require(r.requireUser());
            JsonObject target = vipLevel(s, r.field("vip_type"));
            JsonElement vip = me.get("vip");
            if (vip == null || vip.isJsonNull()) {
                throw new ApiException(422, "请先开通会员");
            }
            JsonObject current = vipLevel(s, ApiServer.getString(vip.getAsJsonObject(), "level"));
            long price = ApiServer.getLong(target, "month_price", 0) - ApiServer.getLong(current, "month_price", 0);
            if (price <= 0) {
                throw new ApiException(422, "已是该等级或更高等级的会员");
            }
            JsonObject currency = me.getAsJsonObject("currency");
            if (ApiServer.getLong(currency, "sum", 0) < price) {
                throw new ApiException(422, "余额不足");
            }
            currency.addProperty("sum", ApiServer.getLong(currency, "sum", 0) - price);
            vip.getAsJsonObject().add("level", target.get("level"));
            vip.getAsJsonObject().add("name", target.get("name"));
            return ApiServer.message("升级成功");
        });
    }

    private static void seed(ApiServer s) {
        for (String name : new String[]{"乐于助人", "专业过硬", "积极进取", "团队协作"}) {
            JsonObject principle = new JsonObject();
            principle.addProperty("name", name);
            s.table("heart_principles").insert(principle);
        }
        heart(s, 2, 1, 1);
        heart(s, 3, 1, 0);
        heart(s, 1, 2, 0);
        vipLevelRow(s, "low", "普通会员", 1000, 10000);
        vipLevelRow(s, "middle", "高级会员", 3000, 30000);
    }

    private static void heart(ApiServer s, long senderId, long userId, int bonus) {
        JsonObject heart = new JsonObject();
        heart.addProperty("sender_id", senderId);
        heart.addProperty("user_id", userId);
        heart.addProperty("bonus", bonus);
        heart.addProperty("feed_id", 0);
        s.table(HEARTS).insert(heart);
    }

    private static void vipLevelRow(ApiServer s, String level, String name, long monthPrice, long yearPrice) {
        JsonObject row = new JsonObject();
        row.addProperty("level", level);
        row.addProperty("name", name);
        row.addProperty("month_price", monthPrice);
        row.addProperty("year_price", yearPrice);
        s.table("vip_levels").insert(row);
    }

    private static JsonObject vipLevel(ApiServer s, String level) {
        JsonObject row = s.table("vip_levels").first(v -> ApiServer.getString(v, "level").equals(level));
        if (row == null) {
            throw new ApiException(422, "没有这个会员等级");
        }
        return row;
    }

    static void count(JsonObject row, String field, int delta) {
        if (row != null) {
            row.addProperty(field, Math.max(0, ApiServer.getLong(row, field, 0) + delta));
        }
    }

    /**
     * Stores a feed from the fields of SendDynamicDataBeanV2 (and a vote's or an answer's), by the user.
     */
    static JsonObject publishFeed(ApiServer s, long userId, JsonObject body) {
        JsonObject feed = new JsonObject();
        for (String field : new String[]{"feed_content", "feed_mark", "feed_from", "feed_latitude", "feed_longtitude",
                "feed_geohash", "repostable_type", "repostable_id", "cp_repostable_type", "amount", "anonymous", "is_vent"}) {
            if (body.has(field)) {
                feed.add(field, body.get(field));
            }
        }
        if (body.has("cp_repostable_id") && (!body.has("repostable_id") || body.get("repostable_id").isJsonNull())) {
            feed.add("repostable_id", body.get("cp_repostable_id"));
        }
        for (String[] source : new String[][]{{"trainBean", "trains"}, {"onlineCourseBean", "courses"}, {"activitiesBean", "activities"},
                {"mGoodsBean", "commodities"}}) {
            if (body.has(source[0]) && body.get(source[0]).isJsonObject()) {
                feed.addProperty("link_type", source[1]);
                feed.add("link_id", body.getAsJsonObject(source[0]).get("id"));
            }
        }
        if (body.has("qaBean") && body.get("qaBean").isJsonObject()) {
            JsonObject question = s.table(QARoutes.QUESTIONS).require(ApiServer.getLong(body.getAsJsonObject("qaBean"), "id", 0));
            feed.addProperty("link_type", "wendas");
            feed.add("link_id", question.get("id"));
            feed.addProperty("adoption", false);
        }
        if (body.has("video") && body.get("video").isJsonObject()) {
            JsonObject video = body.getAsJsonObject("video");
            s.table("files").require(ApiServer.getLong(video, "video_id", 0));
            feed.add("video", video);
        }
        String content = ApiServer.getString(feed, "feed_content");
        if ((content == null || content.trim().isEmpty()) && !feed.has("repostable_type") && !body.has("images") && !feed.has("video")) {
            throw new ApiException(422, "内容不能为空");
        }
        feed.addProperty("user_id", userId);
        feed.addProperty("feed_digg_count", 0);
        feed.addProperty("feed_comment_count", 0);
        JsonArray images = new JsonArray();
        if (body.has("images") && body.get("images").isJsonArray()) {
            for (JsonElement node : body.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.add("node", node);
                images.add(image);
            }
        }
        feed.add("images", images);
        feed.add("topics", body.has("topics") ? body.get("topics") : new JsonArray());
        return s.table(FEEDS).insert(feed);
    }

    /**
     * A feed as the viewer sees it: its author, the viewer's like and collection, its vote, and for a repost of a feed
     * the reposted author and text ("mLetter"); for an answer, its question ("qaBean").
     */
    static JsonObject feed(ApiServer s, JsonObject row, Long viewerId) {
        JsonObject feed = row.deepCopy();
        long id = ApiServer.getLong(row, "id", 0);
        JsonObject author = CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), viewerId);
        author.addProperty("blacked", viewerId != null && s.table("blacks").first(b -> ApiServer.getLong(b, "user_id", 0) == viewerId
                && ApiServer.getLong(b, "target_id", 0) == ApiServer.getLong(row, "user_id", 0)) != null);
        feed.add("userInfoBean", author);
        feed.addProperty("has_digg", viewerId != null && marked(s, "feed_likes", id, viewerId));
        feed.addProperty("has_collect", viewerId != null && marked(s, "feed_collections", id, viewerId));
        JsonArray topics = new JsonArray();
        if (row.has("topics") && row.get("topics").isJsonArray()) {
            for (com.google.gson.JsonElement topicId : row.getAsJsonArray("topics")) {
                JsonObject topic = topicId.isJsonPrimitive() ? s.table("topics").find(topicId.getAsLong()) : null;
                if (topic != null) {
                    topics.add(topic);
                }
            }
        }
        feed.add("topics", topics);
        if (row.has("video")) {
            feed.add("video", video(s, row.getAsJsonObject("video")));
        }
        String repostable = ApiServer.getString(row, "repostable_type");
        long repostableId = ApiServer.getLong(row, "repostable_id", 0);
        JsonObject vote = "votes".equals(repostable) ? s.table(VOTES).find(repostableId) : null;
        if (vote != null) {
            feed.add("vote", vote(s, vote, viewerId));
        }
        if ("feeds".equals(repostable) || "feeds".equals(ApiServer.getString(row, "cp_repostable_type"))) {
            JsonObject origin = s.table(FEEDS).find(repostableId);
            JsonObject letter = new JsonObject();
            letter.addProperty("id", String.valueOf(repostableId));
            letter.addProperty("type", "feeds");
            letter.addProperty("dynamic_type", "dynamic_word");
            letter.addProperty("deleted", origin == null);
            if (origin != null) {
                letter.add("name", CoreRoutes.user(s, ApiServer.getLong(origin, "user_id", 0), viewerId).get("name"));
                letter.add("content", origin.get("feed_content"));
            }
            feed.add("mLetter", letter);
        }
        JsonObject question = "wendas".equals(ApiServer.getString(row, "link_type"))
                ? s.table(QARoutes.QUESTIONS).find(ApiServer.getLong(row, "link_id", 0)) : null;
        if (question != null) {
            feed.add("qaBean", question.deepCopy());
        }
        return feed;
    }

    /**
     * A feed's video as the app reads it: the file's url, the file as its resource, and its cover picture if one was sent.
     */
    private static JsonObject video(ApiServer s, JsonObject stored) {
        JsonObject video = new JsonObject();
        JsonObject resource = new JsonObject();
        resource.add("url", s.table("files").require(ApiServer.getLong(stored, "video_id", 0)).get("url"));
        video.add("url", resource.get("url"));
        video.add("resource", resource);
        JsonObject coverFile = s.table("files").find(ApiServer.getLong(stored, "cover_id", 0));
        if (coverFile != null) {
            JsonObject cover = new JsonObject();
            cover.add("url", coverFile.get("url"));
            video.add("cover", cover);
        }
        return video;
    }

    private static boolean marked(ApiServer s, String table, long feedId, long userId) {
        return s.table(table).first(m -> ApiServer.getLong(m, "feed_id", 0) == feedId && ApiServer.getLong(m, "user_id", 0) == userId) != null;
    }

    /**
     * Likes or collects a feed for the user (or takes it back), keeping the feed's count field if one is named.
     */
    private static JsonObject mark(ApiServer s, Request r, String table, String countField, boolean on) {
        long me = r.requireUser();
        JsonObject feed = s.table(FEEDS).require(r.pathLong("feed"));
        long feedId = ApiServer.getLong(feed, "id", 0);
        JsonObject row = s.table(table).first(m -> ApiServer.getLong(m, "feed_id", 0) == feedId && ApiServer.getLong(m, "user_id", 0) == me);
        if (on && row == null) {
            JsonObject mark = new JsonObject();
            mark.addProperty("feed_id", feedId);
            mark.addProperty("user_id", me);
            s.table(table).insert(mark);
        } else if (!on && row != null) {
            s.table(table).remove(ApiServer.getLong(row, "id", 0));
        } else {
            return ApiServer.message("ok");
        }
        if (countField != null) {
            count(feed, countField, on ? 1 : -1);
        }
        return ApiServer.message("操作成功");
    }

    private static JsonObject black(ApiServer s, Request r, boolean add) {
        long me = r.requireUser();
        long target = s.table(CoreRoutes.USERS).require(r.pathLong("user")).get("id").getAsLong();
        JsonObject row = s.table("blacks").first(b -> ApiServer.getLong(b, "user_id", 0) == me && ApiServer.getLong(b, "target_id", 0) == target);
        if (add && row == null) {
            JsonObject black = new JsonObject();
            black.addProperty("user_id", me);
            black.addProperty("target_id", target);
            s.table("blacks").insert(black);
        } else if (!add && row != null) {
            s.table("blacks").remove(ApiServer.getLong(row, "id", 0));
        }
        return ApiServer.message(add ? "已加入黑名单" : "已移出黑名单");
    }

    /**
     * A page of feeds, newest first, older than "after": by list type, or the feeds linked to a source.
     */
    private static JsonArray feeds(ApiServer s, Request r) {
        Long me = r.userId();
        String type = r.query("type") == null ? "new" : r.query("type");
        long source = r.queryLong("source", 0);
        long user = r.queryLong("user", 0);
        long after = r.queryLong("after", 0);
        List<JsonObject> rows = s.table(FEEDS).where(f -> {
            long id = ApiServer.getLong(f, "id", 0);
            long author = ApiServer.getLong(f, "user_id", 0);
            String link = ApiServer.getString(f, "link_type");
            boolean linked = ApiServer.getLong(f, "link_id", 0) == source;
            boolean ofType;
            switch (type) {
                case "tucao":
                    ofType = ApiServer.getLong(f, "is_vent", 0) == 1;
                    break;
                case "newFollow":
                    ofType = me != null && s.table("followings").first(x -> ApiServer.getLong(x, "user_id", 0) == me
                            && ApiServer.getLong(x, "target_id", 0) == author) != null;
                    break;
                case "votes":
                    ofType = "votes".equals(ApiServer.getString(f, "repostable_type"));
                    break;
                case "trains":
                case "courses":
                case "activities":
                case "commodities":
                    ofType = type.equals(link) && linked;
                    break;
                case "qa_detail_new":
                case "qa_detial_hot":
                    ofType = "wendas".equals(link) && linked;
                    break;
                case "qa_list_mine":
                    ofType = "wendas".equals(link) && me != null && author == me;
                    break;
                case "circles":
                    ofType = f.has("topics") && f.get("topics").toString().matches(".*\\b" + source + "\\b.*");
                    break;
                case "circle_qa_comment":
                    ofType = "wendas".equals(link) && f.has("topics") && f.get("topics").toString().matches(".*\\b" + source + "\\b.*");
                    break;
                default:
                    ofType = true;
            }
            return ofType && (user <= 0 || author == user) && (after <= 0 || id < after);
        });
        Collections.reverse(rows);
        if ("qa_detial_hot".equals(type)) {
            rows.sort((a, b) -> Long.compare(ApiServer.getLong(b, "feed_digg_count", 0), ApiServer.getLong(a, "feed_digg_count", 0)));
        }
        JsonArray page = new JsonArray();
        for (JsonObject row : rows.subList(0, (int) Math.min(rows.size(), r.queryLong("limit", 15)))) {
            page.add(feed(s, row, me));
        }
        return page;
    }

    private static JsonObject comment(ApiServer s, JsonObject row, Long viewerId) {
        JsonObject comment = row.deepCopy();
        long id = ApiServer.getLong(row, "id", 0);
        comment.addProperty("comment_id", id);
        comment.addProperty("state", 2);
        comment.addProperty("liked", viewerId != null && s.table("comment_likes").first(l -> ApiServer.getLong(l, "comment_id", 0) == id
                && ApiServer.getLong(l, "user_id", 0) == viewerId) != null);
        comment.add("commentUser", CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), viewerId));
        long replyUser = ApiServer.getLong(row, "reply_to_user_id", 0);
        if (replyUser > 0) {
            comment.add("replyUser", CoreRoutes.user(s, replyUser, viewerId));
        }
        return comment;
    }

    private static JsonObject sendComment(ApiServer s, Request r) {
        long me = r.requireUser();
        JsonObject feed = s.table(FEEDS).require(r.pathLong("feed"));
        String content = r.field("body");
        if (content == null || content.trim().isEmpty()) {
            throw new ApiException(422, "评论内容不能为空");
        }
        long pid = r.fieldLong("pid", 0);
        JsonObject parent = pid > 0 ? s.table(COMMENTS).require(pid) : null;
        JsonObject comment = new JsonObject();
        comment.add("feed_id", feed.get("id"));
        comment.addProperty("user_id", me);
        comment.addProperty("comment_content", content);
        comment.addProperty("pid", pid);
        comment.addProperty("reply_id", r.fieldLong("reply_id", 0));
        comment.addProperty("reply_to_user_id", r.fieldLong("reply_user", 0));
        comment.addProperty("comment_mark", r.fieldLong("comment_mark", 0));
        comment.addProperty("annoymouse", r.fieldLong("anonymous", 0) == 1);
        comment.add("atuser_list", r.body().has("at_users") ? r.body().get("at_users") : new JsonArray());
        comment.addProperty("likes_count", 0);
        comment.addProperty("reply_count", 0);
        s.table(COMMENTS).insert(comment);
        count(feed, "feed_comment_count", 1);
        count(parent, "reply_count", 1);
        return comment(s, comment, me);
    }

    /**
     * A comment with a page of its replies: "after"/"child" ascending, "before" the nearest ones first.
     */
    private static JsonObject replies(ApiServer s, Request r) {
        JsonObject parent = s.table(COMMENTS).require(r.pathLong("comment"));
        long parentId = ApiServer.getLong(parent, "id", 0);
        long after = r.queryLong("after", 0);
        long before = r.queryLong("before", 0);
        long child = r.queryLong("child", 0);
        int limit = (int) r.queryLong("limit", 15);
        List<JsonObject> replies = s.table(COMMENTS).where(c -> ApiServer.getLong(c, "pid", 0) == parentId
                && ApiServer.getLong(c, "id", 0) > after && (before <= 0 || ApiServer.getLong(c, "id", 0) < before)
                && ApiServer.getLong(c, "id", 0) >= child);
        if (before > 0) {
            Collections.reverse(replies);
        }
        JsonArray page = new JsonArray();
        for (JsonObject reply : replies.subList(0, Math.min(limit, replies.size()))) {
            page.add(comment(s, reply, r.userId()));
        }
        JsonObject result = new JsonObject();
        result.add("comment", comment(s, parent, r.userId()));
        result.add("replys", page);
        return result;
    }

    private static JsonObject likeComment(ApiServer s, Request r, boolean like) {
        long me = r.requireUser();
        JsonObject comment = s.table(COMMENTS).require(r.pathLong("comment"));
        long id = ApiServer.getLong(comment, "id", 0);
        Table likes = s.table("comment_likes");
        JsonObject row = likes.first(l -> ApiServer.getLong(l, "comment_id", 0) == id && ApiServer.getLong(l, "user_id", 0) == me);
        if (like && row == null) {
            JsonObject liked = new JsonObject();
            liked.addProperty("comment_id", id);
            liked.addProperty("user_id", me);
            likes.insert(liked);
            count(comment, "likes_count", 1);
        } else if (!like && row != null) {
            likes.remove(ApiServer.getLong(row, "id", 0));
            count(comment, "likes_count", -1);
        }
        return ApiServer.message(like ? "点赞成功" : "已取消点赞");
    }

    private static JsonObject publishVote(ApiServer s, Request r) {
        long me = r.requireUser();
        JsonObject body = r.body();
        String title = ApiServer.getString(body, "title");
        JsonArray options = body.has("data") && body.get("data").isJsonArray() ? body.getAsJsonArray("data") : new JsonArray();
        if (title == null || title.trim().isEmpty()) {
            throw new ApiException(422, "投票标题不能为空");
        }
        if (options.size() < 2 || options.size() > 10) {
            throw new ApiException(422, "投票选项应为 2 到 10 个");
        }
        JsonObject vote = new JsonObject();
        vote.addProperty("user_id", me);
        vote.addProperty("title", title);
        for (String field : new String[]{"type", "file", "anonymous", "public", "time_limit", "limit_start_at", "limit_end_at"}) {
            vote.add(field, body.has(field) ? body.get(field) : null);
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < options.size(); i++) {
            JsonObject option = new JsonObject();
            option.addProperty("index", i);
            option.add("title", options.get(i));
            data.add(option);
        }
        vote.add("data", data);
        s.table(VOTES).insert(vote);
        JsonObject feed = new JsonObject();
        feed.addProperty("feed_content", title);
        feed.add("feed_mark", body.get("feed_mark"));
        feed.add("feed_from", body.get("feed_from"));
        feed.addProperty("repostable_type", "votes");
        feed.add("repostable_id", vote.get("id"));
        if (body.has("topics") && !body.get("topics").isJsonNull()) {
            JsonArray topics = new JsonArray();
            topics.add(body.get("topics"));
            feed.add("topics", topics);
        }
        publishFeed(s, me, feed);
        JsonObject result = ApiServer.message("发布成功");
        result.add("id", vote.get("id"));
        return result;
    }

    private static int status(JsonObject vote) {
        if (ApiServer.getLong(vote, "time_limit", 0) != 1) {
            return 1;
        }
        long now = System.currentTimeMillis();
        String start = ApiServer.getString(vote, "limit_start_at");
        String end = ApiServer.getString(vote, "limit_end_at");
        if (start != null && now < CoreRoutes.time(start)) {
            return 0;
        }
        return end != null && now > CoreRoutes.time(end) ? 2 : 1;
    }

    /**
     * A vote as the viewer sees it: status, counts per option and what the viewer chose.
     */
    private static JsonObject vote(ApiServer s, JsonObject row, Long viewerId) {
        JsonObject vote = row.deepCopy();
        long id = ApiServer.getLong(row, "id", 0);
        List<JsonObject> records = s.table(VOTE_RECORDS).where(v -> ApiServer.getLong(v, "vote_id", 0) == id);
        boolean voted = false;
        for (JsonElement option : vote.getAsJsonArray("data")) {
            int index = option.getAsJsonObject().get("index").getAsInt();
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
        vote.addProperty("status", status(row));
        JsonObject file = s.table("files").find(ApiServer.getLong(row, "file", 0));
        vote.add("file", file == null ? null : file.deepCopy());
        return vote;
    }

    private static JsonObject submitVote(ApiServer s, Request r) {
        long me = r.requireUser();
        JsonObject vote = s.table(VOTES).require(r.pathLong("vote"));
        long id = ApiServer.getLong(vote, "id", 0);
        int status = status(vote);
        if (status != 1) {
            throw new ApiException(422, status == 0 ? "投票还没开始" : "投票已结束");
        }
        if (s.table(VOTE_RECORDS).first(v -> ApiServer.getLong(v, "vote_id", 0) == id && ApiServer.getLong(v, "user_id", 0) == me) != null) {
            throw new ApiException(422, "你已经投过票了");
        }
        JsonObject body = r.body();
        JsonArray indexes = body.has("index") && body.get("index").isJsonArray() ? body.getAsJsonArray("index") : new JsonArray();
        int options = vote.getAsJsonArray("data").size();
        if (indexes.size() == 0 || ApiServer.getLong(vote, "type", 0) == 0 && indexes.size() > 1) {
            throw new ApiException(422, "请选择一个选项");
        }
        for (JsonElement index : indexes) {
            if (index.getAsInt() < 0 || index.getAsInt() >= options) {
                throw new ApiException(422, "没有这个选项");
            }
        }
        for (JsonElement index : indexes) {
            JsonObject record = new JsonObject();
            record.addProperty("vote_id", id);
            record.add("index", index);
            record.addProperty("user_id", me);
            record.addProperty("anonymous", ApiServer.getLong(body, "anonymous", 0));
            s.table(VOTE_RECORDS).insert(record);
        }
        return vote(s, vote, me);
    }

    private static JsonObject visibleVote(ApiServer s, Request r) {
        JsonObject vote = s.table(VOTES).require(r.pathLong("vote"));
        Long me = r.userId();
        if (ApiServer.getLong(vote, "public", 0) != 1 && (me == null || ApiServer.getLong(vote, "user_id", 0) != me)) {
            throw new ApiException(403, "投票结果未公开");
        }
        return vote;
    }

    /**
     * Who chose an option; nobody is shown for an anonymous vote.
     */
    private static JsonArray voters(ApiServer s, JsonObject vote, int index, int offset, int limit, Long viewerId) {
        long id = ApiServer.getLong(vote, "id", 0);
        JsonArray users = new JsonArray();
        if (ApiServer.getLong(vote, "anonymous", 0) == 1) {
            return users;
        }
        List<JsonObject> records = s.table(VOTE_RECORDS).where(v -> ApiServer.getLong(v, "vote_id", 0) == id
                && ApiServer.getLong(v, "index", -1) == index && ApiServer.getLong(v, "anonymous", 0) != 1);
        int from = Math.min(offset, records.size());
        int to = (int) Math.min(records.size(), (long) offset + limit);
        for (JsonObject record : records.subList(from, to)) {
            users.add(CoreRoutes.user(s, ApiServer.getLong(record, "user_id", 0), viewerId));
        }
        return users;
    }

    private static JsonObject heartCount(ApiServer s, long me) {
        JsonObject count = new JsonObject();
        int bonus = 0;
        int noBonus = 0;
        int sendBonus = 0;
        int sendNoBonus = 0;
        for (JsonObject heart : s.table(HEARTS).all()) {
            boolean withBonus = ApiServer.getLong(heart, "bonus", 0) > 0;
            if (ApiServer.getLong(heart, "user_id", 0) == me) {
                if (withBonus) bonus++; else noBonus++;
            }
            if (ApiServer.getLong(heart, "sender_id", 0) == me) {
                if (withBonus) sendBonus++; else sendNoBonus++;
            }
        }
        count.addProperty("total", bonus + noBonus);
        count.addProperty("bonus", bonus);
        count.addProperty("nobonus", noBonus);
        count.addProperty("send_total", sendBonus + sendNoBonus);
        count.addProperty("send_bonus", sendBonus);
        count.addProperty("send_nobonus", sendNoBonus);
        return count;
    }

    /**
     * The user's hearts (type 0 received, 1 sent), newest day first, one container per day; "after" is the id of
     * the last container already shown, "date" keeps one day.
     */
    private static JsonArray heartRecords(ApiServer s, Request r) {
        long me = r.requireUser();
        String mine = r.queryLong("type", 0) == 1 ? "sender_id" : "user_id";
        String date = r.query("date");
        Map<String, JsonObject> days = new LinkedHashMap<>();
        List<JsonObject> hearts = s.table(HEARTS).where(h -> ApiServer.getLong(h, mine, 0) == me);
        Collections.reverse(hearts);
        for (JsonObject heart : hearts) {
            String day = ApiServer.getString(heart, "created_at").substring(0, 10);
            if (date != null && !date.equals(day)) {
                continue;
            }
            JsonObject container = days.get(day);
            if (container == null) {
                container = new JsonObject();
                container.addProperty("id", days.size() + 1);
                container.addProperty("user_id", me);
                container.addProperty("date", day);
                container.add("list", new JsonArray());
                container.addProperty("bonus", 0);
                container.addProperty("nobonus", 0);
                days.put(day, container);
            }
            JsonObject record = heart.deepCopy();
            record.add("user", CoreRoutes.user(s, ApiServer.getLong(heart, "user_id", 0), me));
            record.add("sender", CoreRoutes.user(s, ApiServer.getLong(heart, "sender_id", 0), me));
            container.getAsJsonArray("list").add(record);
            count(container, ApiServer.getLong(heart, "bonus", 0) > 0 ? "bonus" : "nobonus", 1);
        }
        return ApiServer.array(r.page(new ArrayList<>(days.values())));
    }

    /**
     * An unpaid membership order; payment itself goes through the pay SDK, which is not rebuilt.
     */
    private static JsonObject vipOrder(ApiServer s, Request r, String channel) {
        long me = r.requireUser();
        JsonObject level = vipLevel(s, r.field("vip_type"));
        long amount = r.fieldLong("amount", 1);
        boolean yearly = r.fieldLong("cost_type", 0) == 1;
        if (amount < 1) {
            throw new ApiException(422, "数量有误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("user_id", me);
        order.add("vip_type", level.get("level"));
        order.addProperty("amount", amount);
        order.addProperty("cost_type", yearly ? 1 : 0);
        order.addProperty("price", amount * ApiServer.getLong(level, yearly ? "year_price" : "month_price", 0));
        order.addProperty("channel", channel);
        order.addProperty("status", "unpaid");
        s.table("vip_orders").insert(order);
        String orderNo = "VIP" + ApiServer.getLong(order, "id", 0);
        if ("alipay".equals(channel)) {
            order.addProperty("pay_data", "out_trade_no=" + orderNo + "&total_amount=" + ApiServer.getLong(order, "price", 0)
                    + "&subject=" + ApiServer.getString(level, "name"));
        } else {
            JsonObject payData = new JsonObject();
            payData.addProperty("partnerid", "stand-in");
            payData.addProperty("prepayid", orderNo);
            payData.addProperty("packagestr", "Sign=WXPay");
            payData.addProperty("noncestr", ApiServer.randomToken());
            payData.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            payData.addProperty("sign", Integer.toHexString((orderNo + ApiServer.getLong(order, "price", 0)).hashCode()));
            order.add("pay_data", payData);
        }
        return order;
    }
}
