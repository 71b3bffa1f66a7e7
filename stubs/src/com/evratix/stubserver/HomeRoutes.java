/*
 * Registers in-memory handlers for study maps, custom task submissions, a user's exams and an
 * exam's ranking, after seeding fixed sample exams, exam results and one study with four tasks.
 * The handlers work on rows of ApiServer tables: study views join each task to the caller's record
 * and passed exam results, a custom submission creates or updates that record, and the ranking
 * orders finished results by score, highest first, then by earlier update time.
 */
package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Study maps (their tasks with each user's progress and custom task records) and exams (a user's exams and an
 * exam's ranking).
 */
public final class HomeRoutes {
    private static final String STUDIES = "studies";
    private static final String TASKS = "study_tasks";
    private static final String RECORDS = "study_task_users";
    private static final String EXAMS = "exams";
    private static final String EXAM_USERS = "exam_users";
    private static final long DAY = 86_400_000L;

    private HomeRoutes() {
    }

    static void register(ApiServer s) {
        seed(s);
        s.get("api/v2/user/studies", r -> {
            long userId = r.query("user_id") == null ? r.requireUser() : r.queryLong("user_id", 0);
            String keyword = r.query("keyword");
            List<JsonObject> studies = s.table(STUDIES).where(m -> keyword == null || ApiServer.getString(m, "title").contains(keyword));
            studies.sort((a, b) -> Long.compare(ApiServer.getLong(a, "sort", 0), ApiServer.getLong(b, "sort", 0)));
            JsonArray result = new JsonArray();
            for (JsonObject study : r.query("limit") == null && r.query("offset") == null ? studies : r.page(studies)) {
                result.add(study(s, study, userId));
            }
            return result;
        });
        s.get("api/v2/studies/{study}", r -> study(s, s.table(STUDIES).require(r.pathLong("study")), r.requireUser()));
        s.post("api/v2/studies/{study}/tasks/{task}/customize", r -> {
            long me = r.requireUser();
            long studyId = r.pathLong("study");
            JsonObject task = s.table(TASKS).require(r.pathLong("task"));
            if (ApiServer.getLong(task, "study_id", 0) != studyId || !"customize".equals(ApiServer.getString(task, "type"))) {
                throw new ApiException(422, "该任务不能提交记录");
            }
            JsonObject body = r.body();
            String content = ApiServer.getString(body, "content");
            JsonArray images = new JsonArray();
            JsonElement nodes = body.get("images");
            if (nodes != null && nodes.isJsonArray()) {
                for (JsonElement node : nodes.getAsJsonArray()) {
                    images.add(image(s, node.getAsString()));
                }
            }
            if ((content == null || content.trim().isEmpty()) && images.size() == 0) {
                throw new ApiException(422, "请填写内容或上传图片");
            }
            JsonObject record = record(s, ApiServer.getLong(task, "id", 0), me);
            if (record != null && ApiServer.getLong(record, "status", 0) == 1) {
                throw new ApiException(422, "该任务已完成");
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("task_id", ApiServer.getLong(task, "id", 0));
                record.addProperty("user_id", me);
                s.table(RECORDS).insert(record);
            }
            JsonObject data = new JsonObject();
            data.addProperty("content", content);
            data.add("images", images);
            record.add("data", data);
            boolean audit = task.getAsJsonObject("data").get("audit").getAsBoolean();
            record.addProperty("status", audit ? 0 : 1);
            record.addProperty("updated_at", ApiServer.now());
            return ApiServer.message(audit ? "提交成功，等待审核" : "提交成功");
        });
        s.get("api/v2/user/exams", r -> {
            long me = r.requireUser();
            String keyword = r.query("keyword");
            List<JsonObject> exams = new ArrayList<>();
            for (JsonObject link : s.table(EXAM_USERS).where(l -> ApiServer.getLong(l, "user_id", 0) == me)) {
                JsonObject exam = s.table(EXAMS).find(ApiServer.getLong(link, "exam_id", 0));
                if (exam != null && (keyword == null || ApiServer.getString(exam, "title").contains(keyword))) {
                    JsonObject copy = exam.deepCopy();
                    copy.add("user", CoreRoutes.user(s, ApiServer.getLong(exam, "user_id", 0), me));
                    copy.add("link", link.deepCopy());
                    exams.add(copy);
                }
            }
            Collections.reverse(exams);
            return ApiServer.array(r.page(exams));
        });
        s.get("api/v2/exams/{exam}/rank", r -> {
            long examId = ApiServer.getLong(s.table(EXAMS).require(r.pathLong("exam")), "id", 0);
            List<JsonObject> scored = s.table(EXAM_USERS).where(l -> ApiServer.getLong(l, "exam_id", 0) == examId
                    && ApiServer.getLong(l, "status", 0) == 2);
            scored.sort((a, b) -> {
                int byScore = Long.compare(ApiServer.getLong(b, "score", 0), ApiServer.getLong(a, "score", 0));
                return byScore != 0 ? byScore : ApiServer.getString(a, "updated_at").compareTo(ApiServer.getString(b, "updated_at"));
            });
            JsonArray result = new JsonArray();
            for (JsonObject link : r.page(scored)) {
                JsonObject rank = new JsonObject();
                rank.add("score", link.get("score"));
                rank.add("submited_at", link.get("updated_at"));
                rank.add("user", CoreRoutes.user(s, ApiServer.getLong(link, "user_id", 0), r.userId()));
                result.add(rank);
            }
            return result;
        });
    }

    private static void seed(ApiServer s) {
        JsonObject passed = exam(s, "新员工制度考试", "公司规章制度", 60, 30);
        JsonObject doing = exam(s, "安全生产考试", "安全生产基础知识", 60, 7);
        JsonObject rating = exam(s, "产品知识考试", "主要产品的功能与卖点", 60, 3);
        examUser(s, passed, 1, 90, 2);
        examUser(s, passed, 2, 95, 2);
        examUser(s, passed, 3, 50, 2);
        examUser(s, doing, 1, 0, 0);
        examUser(s, rating, 1, 0, 1);

        JsonObject study = new JsonObject();
        study.addProperty("title", "新员工入职学习");
        study.addProperty("desc", "入职第一个月完成");
        study.addProperty("certificate_name", "新员工培训结业证书");
        study.addProperty("medal_name", "学习之星");
        study.addProperty("sort", 1);
        s.table(STUDIES).insert(study);
        long studyId = ApiServer.getLong(study, "id", 0);
        JsonArray examItems = new JsonArray();
        examItems.add(item(ApiServer.getLong(passed, "id", 0), ApiServer.getString(passed, "title"), null));
        examItems.add(item(ApiServer.getLong(doing, "id", 0), ApiServer.getString(doing, "title"), null));
        JsonObject course = new JsonObject();
        course.addProperty("id", 1);
        course.addProperty("title", "企业文化");
        course.addProperty("type", 3);
        JsonArray courseItems = new JsonArray();
        courseItems.add(item(1, "企业文化", course));
        task(s, studyId, 1, "学习企业文化课程", "direct_courses", courseItems, null, false);
        task(s, studyId, 2, "通过入职考试", "direct_exams", examItems, null, false);
        task(s, studyId, 3, "提交一份学习心得", "customize", new JsonArray(), "写下入职学习的收获，可附图片", true);
        task(s, studyId, 4, "记录一次部门分享", "customize", new JsonArray(), "记录分享的主题和要点", false);
    }

    private static JsonObject exam(ApiServer s, String title, String desc, int passScore, int endInDays) {
        JsonObject exam = new JsonObject();
        exam.addProperty("title", title);
        exam.addProperty("desc", desc);
        exam.addProperty("user_id", 2);
        exam.addProperty("total_score", 100);
        exam.addProperty("pass_score", passScore);
        exam.addProperty("can_repeat", 1);
        exam.addProperty("open_analyze", 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        exam.addProperty("end_at", format.format(new Date(System.currentTimeMillis() + endInDays * DAY)));
        return s.table(EXAMS).insert(exam);
    }

    private static void examUser(ApiServer s, JsonObject exam, long userId, int score, int status) {
        JsonObject link = new JsonObject();
        link.addProperty("exam_id", ApiServer.getLong(exam, "id", 0));
        link.addProperty("user_id", userId);
        link.addProperty("score", score);
        link.addProperty("status", status);
        s.table(EXAM_USERS).insert(link);
    }

    private static JsonObject item(long id, String title, JsonObject model) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.add("model", model);
        return item;
    }

    private static void task(ApiServer s, long studyId, int sort, String title, String type, JsonArray items, String content, boolean audit) {
        JsonObject task = new JsonObject();
        task.addProperty("study_id", studyId);
        task.addProperty("sort", sort);
        task.addProperty("title", title);
        task.addProperty("type", type);
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("content", content);
        data.addProperty("audit", audit);
        task.add("data", data);
        s.table(TASKS).insert(task);
    }

    private static JsonObject record(ApiServer s, long taskId, long userId) {
        return s.table(RECORDS).first(l -> ApiServer.getLong(l, "task_id", 0) == taskId && ApiServer.getLong(l, "user_id", 0) == userId);
    }

    /**
     * The study map with its tasks as the user stands in them: each task's "link" is the user's record, and
     * "data.count" how many of its exams the user passed (other items count once done).
     */
    private static JsonObject study(ApiServer s, JsonObject row, long userId) {
        JsonObject study = row.deepCopy();
        long studyId = ApiServer.getLong(row, "id", 0);
        List<JsonObject> tasks = s.table(TASKS).where(t -> ApiServer.getLong(t, "study_id", 0) == studyId);
        tasks.sort((a, b) -> Long.compare(ApiServer.getLong(a, "sort", 0), ApiServer.getLong(b, "sort", 0)));
        JsonArray array = new JsonArray();
        for (JsonObject task : tasks) {
            JsonObject copy = task.deepCopy();
            JsonObject record = record(s, ApiServer.getLong(task, "id", 0), userId);
            copy.add("link", record == null ? null : record.deepCopy());
            int count = 0;
            if (copy.get("type").getAsString().endsWith("exams")) {
                for (JsonElement item : copy.getAsJsonObject("data").getAsJsonArray("items")) {
                    long examId = ApiServer.getLong(item.getAsJsonObject(), "id", 0);
                    JsonObject exam = s.table(EXAMS).find(examId);
                    count += s.table(EXAM_USERS).first(l -> ApiServer.getLong(l, "exam_id", 0) == examId
                            && ApiServer.getLong(l, "user_id", 0) == userId && ApiServer.getLong(l, "status", 0) == 2
                            && ApiServer.getLong(l, "score", 0) >= ApiServer.getLong(exam, "pass_score", 0)) == null ? 0 : 1;
                }
            } else if (record != null && ApiServer.getLong(record, "status", 0) == 1) {
                count = copy.getAsJsonObject("data").getAsJsonArray("items").size();
            }
            copy.getAsJsonObject("data").addProperty("count", count);
            array.add(copy);
        }
        study.add("tasks", array);
        return study;
    }

    /**
     * The image {"url", "mime"} of an uploaded file's node ("public:files/3/a.png").
     */
    static JsonObject image(ApiServer s, String node) {
        Matcher m = Pattern.compile("files/(\\d+)").matcher(node);
        if (!m.find()) {
            throw new ApiException(422, "图片无效");
        }
        JsonObject file = s.table("files").require(Long.parseLong(m.group(1)));
        JsonObject image = new JsonObject();
        image.addProperty("url", ApiServer.getString(file, "url"));
        image.addProperty("mime", ApiServer.getString(file, "mime_type"));
        return image;
    }
}
