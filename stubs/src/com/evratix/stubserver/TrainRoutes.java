package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.evratix.stubserver.ApiServer.Table;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Trainings (open ones users join, invite ones with chosen users), their applicants and check-in, likes and
 * favourites, training areas, the department tree and finding users by department.
 */
public final class TrainRoutes {
    private static final String TRAINS = "trains";
    private static final String APPLIES = "train_users";
    private static final String LIKES = "train_likes";
    private static final String FAVORITES = "train_favorites";
    private static final String[] FIELDS = {"title", "desc", "uname", "date", "start_at", "end_at", "area", "address"};

    private TrainRoutes() {
    }

    static void register(ApiServer s) {
        seed(s);
        s.get("api/v2/trains", r -> {
            String keyword = r.query("keywords");
            return trains(s, r, newestFirst(s.table(TRAINS).where(t -> keyword == null || ApiServer.getString(t, "title").contains(keyword))));
        });
        s.get("api/v2/trains-index", r -> trains(s, r, s.table(TRAINS).where(t -> CoreRoutes.time(ApiServer.getString(t, "end_at")) > System.currentTimeMillis())));
        s.get("api/v2/train-areas", r -> {
            JsonArray areas = new JsonArray();
            for (JsonObject area : s.table("train_areas").all()) {
                areas.add(ApiServer.getString(area, "name"));
            }
            return areas;
        });
        s.post("api/v2/trains", r -> {
            long me = r.requireUser();
            JsonObject train = new JsonObject();
            train.addProperty("user_id", me);
            train.addProperty("type", r.fieldLong("type", 0));
            save(s, r, train);
            s.table(TRAINS).insert(train);
            invite(s, train, r);
            return train(s, train, me);
        });
        s.patch("api/v2/trains/{id}", r -> {
            JsonObject train = owned(s, r);
            save(s, r, train);
            invite(s, train, r);
            train.addProperty("updated_at", ApiServer.now());
            return train(s, train, r.userId());
        });
        s.get("api/v2/trains/{id}", r -> train(s, s.table(TRAINS).require(r.pathLong("id")), r.userId()));
        s.post("api/v2/trains/{id}/report", r -> QARoutes.report(s, r, TRAINS, "id"));
        s.delete("api/v2/trains/{id}", r -> {
            long id = ApiServer.getLong(owned(s, r), "id", 0);
            s.table(TRAINS).remove(id);
            for (String table : new String[]{APPLIES, LIKES, FAVORITES}) {
                for (JsonObject row : rows(s, table, id)) {
                    s.table(table).remove(ApiServer.getLong(row, "id", 0));
                }
            }
            return ApiServer.message("删除成功");
        });
        s.post("api/v2/trains/{id}/join", r -> {
            long me = r.requireUser();
            JsonObject train = s.table(TRAINS).require(r.pathLong("id"));
            long id = ApiServer.getLong(train, "id", 0);
            if (ApiServer.getLong(train, "type", 0) != 0) {
                throw new ApiException(422, "该培训仅限受邀人员参加");
            }
            if (apply(s, id, me) != null) {
                throw new ApiException(422, "你已报名该培训");
            }
            long limit = ApiServer.getLong(train, "join_limit", 0);
            if (limit > 0 && rows(s, APPLIES, id).size() >= limit) {
                throw new ApiException(422, "报名人数已满");
            }
            if (CoreRoutes.time(ApiServer.getString(train, "start_at")) <= System.currentTimeMillis()) {
                throw new ApiException(422, "培训已开始");
            }
            addApply(s, id, me);
            return ApiServer.message("报名成功");
        });
        s.post("api/v2/trains/{id}/push", r -> {
            JsonObject train = owned(s, r);
            for (JsonObject apply : rows(s, APPLIES, ApiServer.getLong(train, "id", 0))) {
                JsonObject user = s.table(CoreRoutes.USERS).find(ApiServer.getLong(apply, "user_id", 0));
                if (user != null) {
                    JsonObject counts = user.getAsJsonObject("unread_counts");
                    counts.addProperty("trains", ApiServer.getLong(counts, "trains", 0) + 1);
                }
            }
            return ApiServer.message("推送成功");
        });
        s.post("api/v2/trains/{id}/checkin", r -> {
            long me = r.requireUser();
            JsonObject train = s.table(TRAINS).require(r.pathLong("id"));
            if (ApiServer.getLong(train, "checkin", 0) != 1) {
                throw new ApiException(422, "该培训无需签到");
            }
            JsonObject apply = apply(s, ApiServer.getLong(train, "id", 0), me);
            if (apply == null) {
                throw new ApiException(422, "你未报名该培训");
            }
            apply.addProperty("checked", 1);
            apply.addProperty("updated_at", ApiServer.now());
            return ApiServer.message("签到成功");
        });
        s.get("api/v2/trains/{id}/checkin-users", r -> {
            long id = ApiServer.getLong(owned(s, r), "id", 0);
            String checked = r.query("checked");
            List<JsonObject> applies = s.table(APPLIES).where(a -> ApiServer.getLong(a, "train_id", 0) == id
                    && (checked == null || checked.equals(ApiServer.getString(a, "checked"))));
            JsonArray result = new JsonArray();
            for (JsonObject apply : r.query("limit") == null ? applies : r.page(applies)) {
                JsonObject copy = ApiServer.copy(apply);
                copy.add("user", CoreRoutes.user(s, ApiServer.getLong(apply, "user_id", 0), r.userId()));
                result.add(copy);
            }
            return result;
        });
        s.get("api/v2/user/trains/created", r -> {
            long me = r.requireUser();
            return trains(s, r, newestFirst(s.table(TRAINS).where(t -> ApiServer.getLong(t, "user_id", 0) == me)));
        });
        s.get("api/v2/user/trains/participated", r -> {
            long me = r.requireUser();
            return trains(s, r, newestFirst(s.table(TRAINS).where(t -> apply(s, ApiServer.getLong(t, "id", 0), me) != null)));
        });
        s.get("api/v2/user/trains/collected", r -> {
            long me = r.requireUser();
            return trains(s, r, newestFirst(s.table(TRAINS).where(t -> mark(s, FAVORITES, ApiServer.getLong(t, "id", 0), me) != null)));
        });
        s.patch("api/v2/trains/{id}/like", r -> mark(s, r, LIKES, true));
        s.delete("api/v2/trains/{id}/like", r -> mark(s, r, LIKES, false));
        s.patch("api/v2/trains/{id}/favorite", r -> mark(s, r, FAVORITES, true));
        s.delete("api/v2/trains/{id}/favorite", r -> mark(s, r, FAVORITES, false));
        s.get("api/v2/departments", r -> {
            String parent = r.query("parent_department_id") == null ? "0" : r.query("parent_department_id");
            return ApiServer.array(r.page(s.table("departments").where(d -> parent.equals(ApiServer.getString(d, "parent_department_id")))));
        });
        s.get("api/v2/user/find-by-departments", r -> {
            long me = r.requireUser();
            String name = r.query("name");
            Set<String> departments = departmentTree(s, r.query("department"));
            List<JsonObject> users = s.table(CoreRoutes.USERS).where(u -> ApiServer.getLong(u, "id", 0) != me
                    && (name == null || ApiServer.getString(u, "name").contains(name) || ApiServer.getString(u, "realname").contains(name))
                    && (departments == null || inAny(u, departments)));
            JsonArray result = new JsonArray();
            for (JsonObject user : r.page(users)) {
                result.add(CoreRoutes.user(s, ApiServer.getLong(user, "id", 0), me));
            }
            return result;
        });
    }

    private static void seed(ApiServer s) {
        for (String area : new String[]{"成都", "北京", "上海", "线上"}) {
            JsonObject row = new JsonObject();
            row.addProperty("name", area);
            s.table("train_areas").insert(row);
        }
        JsonObject open = seedTrain(s, 2, 0, "新员工入职培训", "公司制度、产品与工作流程介绍", "王老师", 1, 2, 30);
        JsonObject safety = seedTrain(s, 1, 0, "安全生产培训", "消防与用电安全常识", "李老师", 2, 2, 0);
        JsonObject product = seedTrain(s, 3, 1, "季度产品培训", "本季度新产品功能讲解", "赵老师", 3, 3, 0);
        addApply(s, ApiServer.getLong(safety, "id", 0), 2).addProperty("checked", 1);
        addApply(s, ApiServer.getLong(safety, "id", 0), 3);
        addApply(s, ApiServer.getLong(product, "id", 0), 1);
        addApply(s, ApiServer.getLong(open, "id", 0), 3);
        Table departments = s.table("departments");
        JsonObject tech = departments.first(d -> "技术部".equals(ApiServer.getString(d, "name")));
        if (tech != null) {
            for (String name : new String[]{"前端组", "后端组"}) {
                JsonObject department = new JsonObject();
                department.addProperty("name", name);
                department.addProperty("parent_department_id", ApiServer.getString(tech, "department_id"));
                departments.insert(department);
                department.addProperty("department_id", String.valueOf(ApiServer.getLong(department, "id", 0)));
            }
        }
    }

    private static JsonObject seedTrain(ApiServer s, long userId, int type, String title, String desc, String teacher,
                                        int daysAhead, int hours, int joinLimit) {
        JsonObject train = new JsonObject();
        train.addProperty("user_id", userId);
        train.addProperty("type", type);
        train.addProperty("title", title);
        train.addProperty("desc", desc);
        train.addProperty("uname", teacher);
        // Starts at 09:00 local time, daysAhead days on, so it starts and ends on one local day.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, daysAhead);
        day.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH), 9, 0, 0);
        train.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime()));
        train.addProperty("start_at", utc(day.getTimeInMillis()));
        train.addProperty("end_at", utc(day.getTimeInMillis() + hours * 3_600_000L));
        train.addProperty("area", "成都");
        train.addProperty("address", "天府软件园 A 区 3 楼");
        train.addProperty("checkin", 1);
        train.addProperty("join_limit", joinLimit);
        JsonObject cover = CoreRoutes.picture(s, "train.png", new java.awt.Color(title.hashCode() & 0xFFFFFF));
        String url = ApiServer.getString(cover, "url");
        cover.addProperty("node", "public:files/" + url.substring(url.lastIndexOf('/') + 1) + "/train.png");
        train.add("cover", cover);
        train.add("files", new JsonArray());
        return s.table(TRAINS).insert(train);
    }

    private static String utc(long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(millis));
    }

    /**
     * Copies the form's values into the stored training, checking what a training needs.
     */
    private static void save(ApiServer s, Request r, JsonObject train) {
        for (String field : FIELDS) {
            if (r.field(field) != null) {
                train.addProperty(field, r.field(field));
            }
        }
        for (String field : new String[]{"start_at", "end_at"}) {
            String iso = ApiServer.getString(train, field);
            if (iso != null && iso.endsWith("Z")) {
                train.addProperty(field, iso.replace('T', ' ').substring(0, 19));
            }
        }
        for (String field : new String[]{"title", "start_at", "end_at"}) {
            if (ApiServer.getString(train, field) == null || ApiServer.getString(train, field).trim().isEmpty()) {
                throw new ApiException(422, field + " 不能为空");
            }
        }
        if (CoreRoutes.time(ApiServer.getString(train, "start_at")) >= CoreRoutes.time(ApiServer.getString(train, "end_at"))) {
            throw new ApiException(422, "结束时间必须晚于开始时间");
        }
        train.addProperty("checkin", r.fieldLong("checkin", ApiServer.getLong(train, "checkin", 0)));
        train.addProperty("join_limit", r.fieldLong("join_limit", ApiServer.getLong(train, "join_limit", 0)));
        if (r.field("exam_id") != null) {
            train.addProperty("exam_id", r.fieldLong("exam_id", 0));
        }
        if (r.field("cover") != null) {
            train.add("cover", image(s, r.field("cover")));
        }
        if (r.field("files") != null) {
            JsonArray files = new JsonArray();
            for (JsonElement id : r.body().getAsJsonArray("files")) {
                JsonObject file = ApiServer.copy(s.table("files").require(id.getAsLong()));
                JsonObject filename = new JsonObject();
                filename.addProperty("url", ApiServer.getString(file, "url"));
                filename.addProperty("node", "public:files/" + id.getAsLong() + "/" + ApiServer.getString(file, "name"));
                file.add("filename", filename);
                files.add(file);
            }
            train.add("files", files);
        }
    }

    /**
     * An invite training's chosen users become its applicants; users no longer chosen leave.
     */
    private static void invite(ApiServer s, JsonObject train, Request r) {
        long id = ApiServer.getLong(train, "id", 0);
        if (ApiServer.getLong(train, "type", 0) != 1 || r.field("user_ids") == null) {
            return;
        }
        Set<Long> chosen = new HashSet<>();
        for (JsonElement userId : r.body().getAsJsonArray("user_ids")) {
            chosen.add(s.table(CoreRoutes.USERS).require(userId.getAsLong()).get("id").getAsLong());
        }
        for (JsonObject apply : rows(s, APPLIES, id)) {
            if (!chosen.remove(ApiServer.getLong(apply, "user_id", 0))) {
                s.table(APPLIES).remove(ApiServer.getLong(apply, "id", 0));
            }
        }
        for (Long userId : chosen) {
            addApply(s, id, userId);
        }
    }

    /**
     * The cover {"node", "url"} of an uploaded file's node ("public:files/3/a.png").
     */
    private static JsonObject image(ApiServer s, String node) {
        Matcher m = Pattern.compile("files/(\\d+)").matcher(node);
        if (!m.find()) {
            throw new ApiException(422, "封面无效");
        }
        JsonObject cover = new JsonObject();
        cover.addProperty("node", node);
        cover.addProperty("url", ApiServer.getString(s.table("files").require(Long.parseLong(m.group(1))), "url"));
        return cover;
    }

    /**
     * The training as the viewer sees it: owner, counts, the viewer's like/join/check-in state, exam and links.
     */
    static JsonObject train(ApiServer s, JsonObject row, Long viewerId) {
        JsonObject train = ApiServer.copy(row);
        long id = ApiServer.getLong(row, "id", 0);
        long viewer = viewerId == null ? 0 : viewerId;
        List<JsonObject> applies = rows(s, APPLIES, id);
        JsonArray links = new JsonArray();
        for (JsonObject apply : applies) {
            JsonObject link = ApiServer.copy(apply);
            link.add("user", CoreRoutes.user(s, ApiServer.getLong(apply, "user_id", 0), viewerId));
            links.add(link);
        }
        JsonObject mine = apply(s, id, viewer);
        train.add("user", CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), viewerId));
        train.add("links", links);
        train.addProperty("joined_count", applies.size());
        train.addProperty("joined", mine != null);
        train.addProperty("checked", mine != null && ApiServer.getLong(mine, "checked", 0) == 1);
        train.addProperty("likes_count", rows(s, LIKES, id).size());
        train.addProperty("liked", mark(s, LIKES, id, viewer) != null);
        train.addProperty("comments_count", s.table("feeds").where(f -> "trains".equals(ApiServer.getString(f, "link_type"))
                && ApiServer.getLong(f, "link_id", 0) == id).size());
        if (train.has("exam_id")) {
            train.add("exam", ApiServer.copy(s.table("exams").find(ApiServer.getLong(row, "exam_id", 0))));
        }
        return train;
    }

    private static JsonArray trains(ApiServer s, Request r, List<JsonObject> rows) {
        JsonArray result = new JsonArray();
        for (JsonObject row : r.page(rows)) {
            result.add(train(s, row, r.userId()));
        }
        return result;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /**
     * @throws ApiException 403 unless the caller created the training or is an administrator
     */
    private static JsonObject owned(ApiServer s, Request r) {
        long me = r.requireUser();
        JsonObject train = s.table(TRAINS).require(r.pathLong("id"));
        if (ApiServer.getLong(train, "user_id", 0) != me && !"admin".equals(ApiServer.getString(s.table(CoreRoutes.USERS).find(me), "role"))) {
            throw new ApiException(403, "你没有权限操作该培训");
        }
        return train;
    }

    private static List<JsonObject> rows(ApiServer s, String table, long trainId) {
        return s.table(table).where(a -> ApiServer.getLong(a, "train_id", 0) == trainId);
    }

    private static JsonObject apply(ApiServer s, long trainId, long userId) {
        return mark(s, APPLIES, trainId, userId);
    }

    private static JsonObject addApply(ApiServer s, long trainId, long userId) {
        JsonObject apply = new JsonObject();
        apply.addProperty("user_id", userId);
        apply.addProperty("train_id", trainId);
        apply.addProperty("checked", 0);
        return s.table(APPLIES).insert(apply);
    }

    private static JsonObject mark(ApiServer s, String table, long trainId, long userId) {
        return s.table(table).first(m -> ApiServer.getLong(m, "train_id", 0) == trainId && ApiServer.getLong(m, "user_id", 0) == userId);
    }

    /**
     * Sets or clears the caller's like or favourite of the training.
     */
    private static JsonObject mark(ApiServer s, Request r, String table, boolean on) {
        long me = r.requireUser();
        long id = ApiServer.getLong(s.table(TRAINS).require(r.pathLong("id")), "id", 0);
        JsonObject row = mark(s, table, id, me);
        if (on && row == null) {
            JsonObject mark = new JsonObject();
            mark.addProperty("user_id", me);
            mark.addProperty("train_id", id);
            s.table(table).insert(mark);
        } else if (!on && row != null) {
            s.table(table).remove(ApiServer.getLong(row, "id", 0));
        }
        return ApiServer.message(on ? "操作成功" : "已取消");
    }

    /**
     * The ids of the department named last in a space-separated level path and of all departments below it; null
     * for no path.
     */
    private static Set<String> departmentTree(ApiServer s, String path) {
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        String[] levels = path.trim().split("\\s+");
        String name = levels[levels.length - 1];
        Set<String> ids = new HashSet<>();
        List<String> pending = new ArrayList<>();
        for (JsonObject d : s.table("departments").where(d -> name.equals(ApiServer.getString(d, "name")))) {
            pending.add(ApiServer.getString(d, "department_id"));
        }
        while (!pending.isEmpty()) {
            String id = pending.remove(0);
            if (ids.add(id)) {
                for (JsonObject child : s.table("departments").where(d -> id.equals(ApiServer.getString(d, "parent_department_id")))) {
                    pending.add(ApiServer.getString(child, "department_id"));
                }
            }
        }
        return ids;
    }

    private static boolean inAny(JsonObject user, Set<String> departmentIds) {
        for (JsonElement d : user.getAsJsonArray("departments")) {
            if (departmentIds.contains(ApiServer.getString(d.getAsJsonObject(), "department_id"))) {
                return true;
            }
        }
        return false;
    }
}
