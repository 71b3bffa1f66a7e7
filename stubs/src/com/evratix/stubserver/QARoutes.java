/*
 * Registers the question routes after seeding one tag category with three tags, a question from
 * user 1 with an offer of 10, and a feed from user 2 carrying that question's id. Answers are
 * feeds whose link_type is "wendas" and whose link_id is the question id; question() recounts them
 * into comments_count and embeds the first as first_answer. Editing, deleting and adopting go
 * through own, which limits them to the author. An adoption moves the offer from the asker's
 * currency sum to the answerer's, and a question that is already adopted is rejected.
 */
package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Questions (wendas): list, detail, ask, edit, delete, favourite, report; the answers (feeds linked to a question)
 * that a user's questions received, and adopting one.
 */
public final class QARoutes {
    static final String QUESTIONS = "wendas";
    private static final String FAVORITES = "wenda_favorites";
    private static final String TAG_CATEGORIES = "tag_categories";
    private static final String TAGS = "tags";

    private QARoutes() {
    }

    static void register(ApiServer s) {
        seed(s);
        s.get("api/v2/wendas", r -> list(s, r));
        s.post("api/v2/wendas", r -> {
            long me = r.requireUser();
            JsonObject question = new JsonObject();
            question.addProperty("author_id", me);
            question.addProperty("views_count", 0);
            question.addProperty("comments_count", 0);
            question.addProperty("favorites_count", 0);
            question.addProperty("adoption", false);
            fill(s, question, r.body(), me);
            s.table(QUESTIONS).insert(question);
            if (r.body().has("topics") && r.body().get("topics").isJsonArray() && r.body().getAsJsonArray("topics").size() > 0) {
                question.add("topic_id", r.body().getAsJsonArray("topics").get(0));
            }
            return question(s, question, me);
        });
        s.get("api/v2/wendas/answers", r -> answers(s, r));
        s.get("api/v2/tags", r -> {
            String type = r.query("type");
            JsonArray categories = new JsonArray();
            for (JsonObject category : s.table(TAG_CATEGORIES).where(c -> type == null || type.equals(ApiServer.getString(c, "type")))) {
                JsonObject copy = category.deepCopy();
                long id = ApiServer.getLong(category, "id", 0);
                copy.add("tags", ApiServer.array(s.table(TAGS).where(t -> ApiServer.getLong(t, "tag_category_id", 0) == id)));
                categories.add(copy);
            }
            return categories;
        });
        s.get("api/v2/wendas/{id}", r -> {
            JsonObject question = s.table(QUESTIONS).require(r.pathLong("id"));
            DynamicRoutes.count(question, "views_count", 1);
            return question(s, question, r.userId());
        });
        s.patch("api/v2/wendas/{id}", r -> {
            long me = r.requireUser();
            JsonObject question = own(s, r, me);
            fill(s, question, r.body(), me);
            question.addProperty("updated_at", ApiServer.now());
            return question(s, question, me);
        });
        s.delete("api/v2/wendas/{id}", r -> {
            JsonObject question = own(s, r, r.requireUser());
            s.table(QUESTIONS).remove(ApiServer.getLong(question, "id", 0));
            return ApiServer.message("删除成功");
        });
        s.patch("api/v2/wendas/{id}/favorite", r -> favorite(s, r, true));
        s.delete("api/v2/wendas/{id}/favorite", r -> favorite(s, r, false));
        s.post("api/v2/wendas/{id}/reports", r -> report(s, r, QUESTIONS, "id"));
        s.put("api/v2/wendas/{id}/adoptions/{answer}", r -> {
            long me = r.requireUser();
            JsonObject question = own(s, r, me);
            JsonObject answer = s.table("feeds").require(r.pathLong("answer"));
            if (!"wendas".equals(ApiServer.getString(answer, "link_type"))
                    || ApiServer.getLong(answer, "link_id", 0) != ApiServer.getLong(question, "id", 0)) {
                throw new ApiException(422, "这不是该问题的回答");
            }
            if (question.get("adoption").getAsBoolean()) {
                throw new ApiException(422, "已采纳过回答");
            }
            long offer = r.fieldLong("offer", ApiServer.getLong(question, "offer", 0));
            JsonObject asker = s.table(CoreRoutes.USERS).require(me);
            JsonObject answerer = s.table(CoreRoutes.USERS).require(ApiServer.getLong(answer, "user_id", 0));
            JsonObject askerCurrency = asker.getAsJsonObject("currency");
            if (ApiServer.getLong(askerCurrency, "sum", 0) < offer) {
                throw new ApiException(422, "余额不足以支付悬赏");
            }
            askerCurrency.addProperty("sum", ApiServer.getLong(askerCurrency, "sum", 0) - offer);
            JsonObject answererCurrency = answerer.getAsJsonObject("currency");
            answererCurrency.addProperty("sum", ApiServer.getLong(answererCurrency, "sum", 0) + offer);
            question.addProperty("adoption", true);
            answer.addProperty("adoption", true);
            return ApiServer.message("采纳成功");
        });
    }

    /**
     * Keeps a user's report (form field reason) on a row of the table, which names its type.
     */
    static JsonObject report(ApiServer s, Request r, String table, String idName) {
        long me = r.requireUser();
        JsonObject reported = s.table(table).require(r.pathLong(idName));
        String reason = r.field("reason");
        if (reason == null || reason.trim().isEmpty()) {
            throw new ApiException(422, "请填写举报理由");
        }
        JsonObject report = new JsonObject();
        report.addProperty("reportable_type", table);
        report.add("reportable_id", reported.get("id"));
        report.addProperty("user_id", me);
        report.addProperty("reason", reason);
        s.table("reports").insert(report);
        return ApiServer.message("举报成功");
    }

    private static void seed(ApiServer s) {
        JsonObject category = new JsonObject();
        category.addProperty("name", "问答标签");
        category.addProperty("type", "wenda");
        long categoryId = ApiServer.getLong(s.table(TAG_CATEGORIES).insert(category), "id", 0);
        for (String name : new String[]{"入职", "培训", "福利"}) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_category_id", categoryId);
            tag.addProperty("name", name);
            s.table(TAGS).insert(tag);
        }
        JsonObject question = new JsonObject();
        question.addProperty("title", "新员工培训要多久？");
        question.addProperty("content", "想了解一下入职培训的安排。");
        question.addProperty("author_id", 1);
        question.addProperty("offer", 10);
        question.addProperty("views_count", 0);
        question.addProperty("comments_count", 0);
        question.addProperty("favorites_count", 0);
        question.addProperty("adoption", false);
        question.add("tags", new JsonArray());
        s.table(QUESTIONS).insert(question);
        JsonObject answer = new JsonObject();
        answer.addProperty("feed_content", "一般是两周，第一周是公司制度，第二周是岗位技能。");
        answer.addProperty("feed_from", 4);
        JsonObject qaBean = new JsonObject();
        qaBean.add("id", question.get("id"));
        answer.add("qaBean", qaBean);
        DynamicRoutes.publishFeed(s, 2, answer);
    }

    /**
     * Copies the asked fields onto the question; the offer is paid from the asker's currency when set.
     */
    private static void fill(ApiServer s, JsonObject question, JsonObject body, long me) {
        String title = body.has("title") ? ApiServer.getString(body, "title") : ApiServer.getString(question, "title");
        if (title == null || title.trim().isEmpty()) {
            throw new ApiException(422, "问题标题不能为空");
        }
        question.addProperty("title", title);
        for (String field : new String[]{"content", "anonymous", "feed_mark"}) {
            if (body.has(field)) {
                question.add(field, body.get(field));
            }
        }
        if (body.has("offer") && !body.get("offer").isJsonNull()) {
            long offer = body.get("offer").getAsLong();
            if (offer < 0 || offer > ApiServer.getLong(s.table(CoreRoutes.USERS).require(me).getAsJsonObject("currency"), "sum", 0)) {
                throw new ApiException(422, "悬赏不能超过余额");
            }
            question.addProperty("offer", offer);
        }
        if (body.has("tag_id") && !body.get("tag_id").isJsonNull() && body.get("tag_id").getAsLong() > 0) {
            JsonArray tags = new JsonArray();
            JsonObject tag = new JsonObject();
            tag.add("id", body.get("tag_id"));
            JsonObject known = s.table(TAGS).find(body.get("tag_id").getAsLong());
            tag.addProperty("name", known == null ? null : ApiServer.getString(known, "name"));
            tags.add(tag);
            question.add("tags", tags);
        } else if (!question.has("tags")) {
            question.add("tags", new JsonArray());
        }
    }

    private static JsonObject own(ApiServer s, Request r, long me) {
        JsonObject question = s.table(QUESTIONS).require(r.pathLong("id"));
        if (ApiServer.getLong(question, "author_id", 0) != me) {
            throw new ApiException(403, "只能操作自己的问题");
        }
        return question;
    }

    private static boolean favorited(ApiServer s, long questionId, Long userId) {
        return userId != null && s.table(FAVORITES).first(f -> ApiServer.getLong(f, "wenda_id", 0) == questionId
                && ApiServer.getLong(f, "user_id", 0) == userId) != null;
    }

    /**
     * A question as the viewer sees it: author (hidden when anonymous), topic, favourite flag and first answer.
     */
    private static JsonObject question(ApiServer s, JsonObject row, Long viewerId) {
        JsonObject question = row.deepCopy();
        long id = ApiServer.getLong(row, "id", 0);
        boolean anonymous = ApiServer.getLong(row, "anonymous", 0) == 1;
        if (!anonymous || viewerId != null && viewerId == ApiServer.getLong(row, "author_id", 0)) {
            question.add("author", CoreRoutes.user(s, ApiServer.getLong(row, "author_id", 0), viewerId));
        }
        question.addProperty("favorited", favorited(s, id, viewerId));
        List<JsonObject> answers = answersOf(s, id);
        question.addProperty("comments_count", answers.size());
        question.add("first_answer", answers.isEmpty() ? null : DynamicRoutes.feed(s, answers.get(0), viewerId));
        long topicId = ApiServer.getLong(row, "topic_id", 0);
        JsonObject topic = topicId > 0 ? s.table("topics").find(topicId) : null;
        question.add("topic", topic == null ? null : CircleRoutes.circle(s, topic, viewerId));
        return question;
    }

    private static List<JsonObject> answersOf(ApiServer s, long questionId) {
        return s.table("feeds").where(f -> "wendas".equals(ApiServer.getString(f, "link_type")) && ApiServer.getLong(f, "link_id", 0) == questionId);
    }

    private static JsonArray list(ApiServer s, Request r) {
        Long me = r.userId();
        long authorId = r.queryLong("author_id", 0);
        long tagId = r.queryLong("tag_id", 0);
        String keyword = r.query("keyword");
        boolean favoritedOnly = r.query("favorited") != null;
        List<JsonObject> rows = s.table(QUESTIONS).where(q -> (authorId <= 0 || ApiServer.getLong(q, "author_id", 0) == authorId)
                && (keyword == null || (ApiServer.getString(q, "title") + ApiServer.getString(q, "content")).contains(keyword))
                && (tagId <= 0 || hasTag(q, tagId))
                && (!favoritedOnly || favorited(s, ApiServer.getLong(q, "id", 0), me)));
        Collections.reverse(rows);
        String order = r.query("order");
        if (order != null && order.startsWith("comments_count")) {
            rows.sort(Comparator.comparingInt((JsonObject q) -> answersOf(s, ApiServer.getLong(q, "id", 0)).size())
                    .thenComparingLong(q -> ApiServer.getLong(q, "views_count", 0)).reversed());
        }
        JsonArray result = new JsonArray();
        for (JsonObject row : r.page(rows)) {
            result.add(question(s, row, me));
        }
        return result;
    }

    private static boolean hasTag(JsonObject question, long tagId) {
        for (JsonElement tag : question.getAsJsonArray("tags")) {
            if (ApiServer.getLong(tag.getAsJsonObject(), "id", 0) == tagId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject favorite(ApiServer s, Request r, boolean favorite) {
        long me = r.requireUser();
        JsonObject question = s.table(QUESTIONS).require(r.pathLong("id"));
        long id = ApiServer.getLong(question, "id", 0);
        JsonObject row = s.table(FAVORITES).first(f -> ApiServer.getLong(f, "wenda_id", 0) == id && ApiServer.getLong(f, "user_id", 0) == me);
        if (favorite && row == null) {
            JsonObject added = new JsonObject();
            added.addProperty("wenda_id", id);
            added.addProperty("user_id", me);
            s.table(FAVORITES).insert(added);
            DynamicRoutes.count(question, "favorites_count", 1);
        } else if (!favorite && row != null) {
            s.table(FAVORITES).remove(ApiServer.getLong(row, "id", 0));
            DynamicRoutes.count(question, "favorites_count", -1);
        }
        return ApiServer.message(favorite ? "收藏成功" : "已取消收藏");
    }

    /**
     * Answers to the questions of "question_author", newest first, each with its question.
     */
    private static JsonArray answers(ApiServer s, Request r) {
        long author = r.queryLong("question_author", 0);
        String keyword = r.query("keyword");
        List<JsonObject> answers = s.table("feeds").where(f -> {
            if (!"wendas".equals(ApiServer.getString(f, "link_type"))) {
                return false;
            }
            JsonObject question = s.table(QUESTIONS).find(ApiServer.getLong(f, "link_id", 0));
            return question != null && ApiServer.getLong(question, "author_id", 0) == author
                    && (keyword == null || ApiServer.getString(f, "feed_content").contains(keyword));
        });
        Collections.reverse(answers);
        long after = r.queryLong("after", 0);
        if (after > 0) {
            answers.removeIf(f -> ApiServer.getLong(f, "id", 0) >= after);
        }
        int offset = (int) r.queryLong("offset", 0);
        int limit = (int) r.queryLong("limit", 15);
        JsonArray result = new JsonArray();
        for (JsonObject answer : answers.subList(Math.min(offset, answers.size()), Math.min(answers.size(), offset + limit))) {
            JsonObject feed = DynamicRoutes.feed(s, answer, r.userId());
            feed.add("qaBean", question(s, s.table(QUESTIONS).find(ApiServer.getLong(answer, "link_id", 0)), r.userId()));
            result.add(feed);
        }
        return result;
    }
}
