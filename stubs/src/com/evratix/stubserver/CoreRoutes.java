package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.evratix.stubserver.ApiServer.Table;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * Users, sign-in, following, ranks and certificates, departments, system configuration, adverts, files and the
 * WeChat mini-program code. Seeds three users (password 123456): demo, alice, bob.
 */
public final class CoreRoutes {
    public static final String USERS = "users";
    public static final String DEMO_LOGIN = "demo";
    public static final String DEMO_PASSWORD = "123456";

    private CoreRoutes() {
    }

    static void register(ApiServer s) {
        seed(s);
        s.post("api/v2/auth/login", r -> login(s, r));
        s.get("api/v2/user", r -> user(s, r.requireUser(), r.requireUser()));
        s.get("api/v2/users", r -> searchUsers(s, r));
        s.put("api/v2/user/followings/{user}", r -> follow(s, r, true));
        s.delete("api/v2/user/followings/{user}", r -> follow(s, r, false));
        s.get("api/v2/users/{user}/followings", r -> {
            long userId = r.pathLong("user");
            s.table(USERS).require(userId);
            return users(s, r.page(s.table("followings").where(f -> ApiServer.getLong(f, "user_id", 0) == userId)),
                    "target_id", r.userId());
        });
        s.get("api/v2/user/follow-mutual", r -> friends(s, r));
        s.patch("api/v2/user/counts", r -> {
            JsonObject me = s.table(USERS).require(r.requireUser());
            String type = r.field("type");
            if (type == null) {
                throw new ApiException(422, "type 不能为空");
            }
            me.getAsJsonObject("unread_counts").addProperty(type, 0);
            return ApiServer.message("已清空");
        });
        s.get("api/v2/user/ranks", r -> ranks(s, r));
        s.get("api/v2/users/{user}/certificates", r -> {
            long userId = r.pathLong("user");
            return ApiServer.array(r.page(s.table("certificates").where(c -> ApiServer.getLong(c, "user_id", 0) == userId)));
        });
        s.patch("api/v2/user/departments/{department}", r -> {
            JsonObject me = s.table(USERS).require(r.requireUser());
            JsonObject department = s.table("departments").require(r.pathLong("department"));
            boolean joined = false;
            for (JsonElement d : me.getAsJsonArray("departments")) {
                joined |= ApiServer.getLong(d.getAsJsonObject(), "id", 0) == ApiServer.getLong(department, "id", 0);
            }
            if (!joined) {
                throw new ApiException(422, "你不在这个部门");
            }
            me.add("main_department", "1".equals(r.field("main")) ? department.deepCopy() : null);
            return ApiServer.message("设置成功");
        });
        s.get("api/v2/bootstrappers", r -> s.table("bootstrappers").require(1));
        s.get("api/v2/advertisingspace", r -> {
            JsonArray spaces = new JsonArray();
            for (JsonObject space : s.table("advertising_spaces").all()) {
                JsonObject copy = space.deepCopy();
                String name = ApiServer.getString(space, "space");
                copy.add("adverts", ApiServer.array(s.table("adverts").where(a -> name.equals(ApiServer.getString(a, "space")))));
                spaces.add(copy);
            }
            return spaces;
        });
        s.get("api/v2/home/recommend", r -> homeRecommend(s));
        s.post("api/v2/files", r -> upload(s, r));
        s.get("api/v2/files/{file}", r -> {
            JsonObject file = s.table("files").require(r.pathLong("file"));
            byte[] data = Base64.getDecoder().decode(ApiServer.getString(s.table("file_data").require(r.pathLong("file")), "data"));
            return new ApiServer.Bytes(data, ApiServer.getString(file, "mime_type"));
        });
        s.get("api/v2/user/files", r -> {
            long me = r.requireUser();
            String keyword = r.query("keyword");
            List<JsonObject> files = s.table("files").where(f -> ApiServer.getLong(f, "user_id", 0) == me
                    && (keyword == null || ApiServer.getString(f, "name").contains(keyword)));
            java.util.Collections.reverse(files);
            return ApiServer.array(r.page(files));
        });
        s.delete("api/v2/user/files", r -> {
            long me = r.requireUser();
            for (long id : ids(r.query("ids"))) {
                JsonObject file = s.table("files").require(id);
                if (ApiServer.getLong(file, "user_id", 0) != me) {
                    throw new ApiException(403, "只能删除自己的文件");
                }
            }
            for (long id : ids(r.query("ids"))) {
                s.table("files").remove(id);
                s.table("file_data").remove(id);
            }
            return ApiServer.message("删除成功");
        });
        s.get("api/v2/wechat/mini-token", r -> {
            r.requireUser();
            String token = ApiServer.randomToken();
            JsonObject row = new JsonObject();
            row.addProperty("token", token);
            row.addProperty("expires", System.currentTimeMillis() + 7200_000L);
            s.table("mini_tokens").insert(row);
            JsonObject result = new JsonObject();
            result.addProperty("access_token", token);
            result.addProperty("expires_in", 7200);
            result.addProperty("errcode", 0);
            return result;
        });
        s.post("api/v2/wechat/mini-qrcode", r -> miniCode(s, r));
    }

    private static void seed(ApiServer s) {
        Table departments = s.table("departments");
        JsonObject tech = department(departments, "技术部", "0");
        JsonObject hr = department(departments, "人力资源部", "0");
        JsonObject demo = addUser(s, DEMO_LOGIN, "演示用户", "13800000001", "成都", tech, hr);
        JsonObject vip = new JsonObject();
        vip.addProperty("level", "low");
        vip.addProperty("name", "普通会员");
        vip.addProperty("end_time", "2099-12-31 23:59:59");
        demo.add("vip", vip);
        for (String title : new String[]{"高级工程师", "内训讲师"}) {
            JsonObject job = new JsonObject();
            job.add("user_id", demo.get("id"));
            job.addProperty("name", title);
            s.table("job_titles").insert(job);
        }
        addUser(s, "alice", "爱丽丝", "13800000002", "成都", tech);
        addUser(s, "bob", "鲍勃", "13800000003", "北京", hr);
        Table followings = s.table("followings");
        follow(followings, 1, 2);
        follow(followings, 2, 1);
        follow(followings, 1, 3);
        Table scores = s.table("score_logs");
        score(scores, 1, 30, 0);
        score(scores, 2, 50, 3);
        score(scores, 3, 20, 12);
        score(scores, 1, 40, 20);
        JsonObject certificate = new JsonObject();
        certificate.addProperty("user_id", 1);
        certificate.addProperty("medal_name", "学习之星");
        certificate.add("medal", picture(s, "medal.png", new Color(0xF5A623)));
        certificate.addProperty("certificate_name", "新员工培训结业证书");
        certificate.add("certificate", picture(s, "certificate.png", new Color(0x4A90E2)));
        s.table("certificates").insert(certificate);

        JsonObject config = new JsonObject();
        config.addProperty("gold_name", "金币");
        config.addProperty("score_name", "积分");
        config.addProperty("vip_switch", true);
        JsonObject index = new JsonObject();
        index.addProperty("vents", true);
        index.addProperty("votes", true);
        config.add("index_setting", index);
        JsonObject invite = new JsonObject();
        invite.addProperty("enable", true);
        invite.addProperty("app_download_url", ApiServer.BASE_URL + "download");
        config.add("invite", invite);
        JsonObject care = new JsonObject();
        care.addProperty("anni_text", "感谢你一路同行，入职周年快乐！");
        care.addProperty("birth_text", "祝你生日快乐！");
        config.add("system_care", care);
        JsonObject mall = new JsonObject();
        mall.addProperty("refund_explain", "收到货后 7 天内可申请退款");
        mall.addProperty("refund_count", 3);
        mall.addProperty("refund_deliver_time", 7);
        mall.addProperty("refund_negotiate_user_time", 3);
        mall.addProperty("default_confirm_receipt", 10);
        config.add("mall", mall);
        s.table("bootstrappers").insert(config);

        JsonObject space = new JsonObject();
        space.addProperty("space", "app:home");
        s.table("advertising_spaces").insert(space);
        JsonObject advert = new JsonObject();
        advert.addProperty("space", "app:home");
        advert.addProperty("title", "欢迎来到学习平台");
        JsonObject data = new JsonObject();
        JsonObject picture = new JsonObject();
        picture.addProperty("image", ApiServer.getString(picture(s, "welcome.png", new Color(0x7ED321)), "url"));
        picture.addProperty("link", ApiServer.BASE_URL + "welcome");
        data.add("image", picture);
        advert.add("data", data);
        s.table("adverts").insert(advert);
    }

    private static JsonObject department(Table departments, String name, String parent) {
        JsonObject department = new JsonObject();
        department.addProperty("name", name);
        department.addProperty("parent_department_id", parent);
        departments.insert(department);
        department.addProperty("department_id", String.valueOf(ApiServer.getLong(department, "id", 0)));
        return department;
    }

    private static JsonObject addUser(ApiServer s, String login, String realName, String phone, String city, JsonObject... departments) {
        JsonObject user = new JsonObject();
        user.addProperty("name", login);
        user.addProperty("realname", realName);
        user.addProperty("phone", phone);
        user.addProperty("email", login + "@example.com");
        user.addProperty("city", city);
        user.addProperty("join_at", ApiServer.now());
        user.add("avatar", picture(s, login + ".png", new Color(login.hashCode() & 0xFFFFFF)));
        JsonArray list = new JsonArray();
        for (JsonObject department : departments) {
            list.add(department.deepCopy());
        }
        user.add("departments", list);
        user.add("main_department", departments[0].deepCopy());
        JsonObject currency = new JsonObject();
        currency.addProperty("sum", 1000);
        user.add("currency", currency);
        JsonObject heart = new JsonObject();
        heart.addProperty("sum", 10);
        user.add("heart", heart);
        user.add("unread_counts", new JsonObject());
        user.addProperty("password", DEMO_PASSWORD);
        s.table(USERS).insert(user);
        user.get("heart").getAsJsonObject().addProperty("user_id", ApiServer.getLong(user, "id", 0));
        return user;
    }

    private static void follow(Table followings, long userId, long targetId) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("target_id", targetId);
        followings.insert(row);
    }

    private static void score(Table scores, long userId, long amount, int daysAgo) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("amount", amount);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        row.addProperty("created_at", format.format(new java.util.Date(System.currentTimeMillis() - daysAgo * 86_400_000L)));
        scores.insert(row);
    }

    private static boolean follows(ApiServer s, long userId, long targetId) {
        return s.table("followings").first(f -> ApiServer.getLong(f, "user_id", 0) == userId
                && ApiServer.getLong(f, "target_id", 0) == targetId) != null;
    }

    /**
     * A user as the viewer sees it: without the password, with follow flags ("follower": the viewer follows the
     * user, "following": the user follows the viewer) and follow counts.
     */
    public static JsonObject user(ApiServer s, long userId, Long viewerId) {
        JsonObject user = s.table(USERS).find(userId);
        if (user == null) {
            return null;
        }
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("follower", viewerId != null && follows(s, viewerId, userId));
        copy.addProperty("following", viewerId != null && follows(s, userId, viewerId));
        JsonObject extra = new JsonObject();
        extra.addProperty("followers_count", s.table("followings").where(f -> ApiServer.getLong(f, "target_id", 0) == userId).size());
        extra.addProperty("followings_count", s.table("followings").where(f -> ApiServer.getLong(f, "user_id", 0) == userId).size());
        copy.add("extra", extra);
        copy.addProperty("feed_topics_count", s.table("topic_members").where(m -> ApiServer.getLong(m, "user_id", 0) == userId
                && s.table("topics").find(ApiServer.getLong(m, "topic_id", 0)) != null).size());
        copy.add("job_titles", ApiServer.array(s.table("job_titles").where(j -> ApiServer.getLong(j, "user_id", 0) == userId)));
        return copy;
    }

    private static JsonArray users(ApiServer s, List<JsonObject> rows, String idField, Long viewerId) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject user = user(s, ApiServer.getLong(row, idField, 0), viewerId);
            if (user != null) {
                array.add(user);
            }
        }
        return array;
    }

    private static JsonObject login(ApiServer s, Request r) {
        String login = r.field("login");
        String password = r.field("password");
        JsonObject account = s.table(USERS).first(u -> login != null && (login.equals(ApiServer.getString(u, "name"))
                || login.equals(ApiServer.getString(u, "phone")) || login.equals(ApiServer.getString(u, "email"))));
        if (account == null || !(password != null && password.equals(ApiServer.getString(account, "password"))
                || LoginRoutes.useCode(s, ApiServer.getString(account, "phone"), r.field("verifiable_code")))) {
            throw new ApiException(422, "账号或密码错误");
        }
        return auth(s, ApiServer.getLong(account, "id", 0));
    }

    static JsonObject auth(ApiServer s, long userId) {
        JsonObject auth = new JsonObject();
        auth.addProperty("token", s.issueToken(userId));
        auth.addProperty("token_type", "Bearer");
        auth.addProperty("expires_in", 7 * 24 * 3600);
        auth.addProperty("user_id", userId);
        auth.add("user", user(s, userId, userId));
        return auth;
    }

    private static JsonArray searchUsers(ApiServer s, Request r) {
        List<Long> ids = ids(r.query("id"));
        String name = r.query("name");
        List<JsonObject> rows = s.table(USERS).where(u -> (ids.isEmpty() || ids.contains(ApiServer.getLong(u, "id", 0)))
                && (name == null || ApiServer.getString(u, "name").contains(name) || ApiServer.getString(u, "realname").contains(name)));
        return users(s, r.page(rows), "id", r.userId());
    }

    private static JsonObject follow(ApiServer s, Request r, boolean follow) {
        long me = r.requireUser();
        long target = r.pathLong("user");
        s.table(USERS).require(target);
        if (target == me) {
            throw new ApiException(422, "不能关注自己");
        }
        Table followings = s.table("followings");
        JsonObject row = followings.first(f -> ApiServer.getLong(f, "user_id", 0) == me && ApiServer.getLong(f, "target_id", 0) == target);
        if (follow && row == null) {
            follow(followings, me, target);
        } else if (!follow && row != null) {
            followings.remove(ApiServer.getLong(row, "id", 0));
        }
        return ApiServer.message(follow ? "关注成功" : "已取消关注");
    }

    private static JsonArray friends(ApiServer s, Request r) {
        long me = r.requireUser();
        long after = r.queryLong("after", 0);
        String keyword = r.query("keyword");
        int limit = (int) r.queryLong("limit", 15);
        JsonArray result = new JsonArray();
        for (JsonObject user : s.table(USERS).all()) {
            long id = ApiServer.getLong(user, "id", 0);
            if (result.size() < limit && id > after && follows(s, me, id) && follows(s, id, me)
                    && (keyword == null || ApiServer.getString(user, "name").contains(keyword)
                    || ApiServer.getString(user, "realname").contains(keyword))) {
                result.add(user(s, id, me));
            }
        }
        return result;
    }

    /**
     * Users ranked by the points they got in the last "days" days (all time without it), optionally in one city
     * or department.
     */
    private static JsonObject ranks(ApiServer s, Request r) {
        long days = r.queryLong("days", 0);
        String city = r.query("city");
        long departmentId = r.queryLong("department_id", 0);
        long since = days > 0 ? System.currentTimeMillis() - days * 86_400_000L : 0;
        Map<Long, Long> amounts = new HashMap<>();
        for (JsonObject log : s.table("score_logs").all()) {
            if (time(ApiServer.getString(log, "created_at")) >= since) {
                amounts.merge(ApiServer.getLong(log, "user_id", 0), ApiServer.getLong(log, "amount", 0), Long::sum);
            }
        }
        List<JsonObject> ranked = new ArrayList<>();
        for (Map.Entry<Long, Long> entry : amounts.entrySet()) {
            JsonObject user = user(s, entry.getKey(), r.userId());
            if (user == null || city != null && !city.equals(ApiServer.getString(user, "city"))
                    || departmentId > 0 && !inDepartment(user, departmentId)) {
                continue;
            }
            JsonObject rank = new JsonObject();
            rank.addProperty("amount_count", entry.getValue());
            rank.add("user", user);
            ranked.add(rank);
        }
        ranked.sort((a, b) -> Long.compare(ApiServer.getLong(b, "amount_count", 0), ApiServer.getLong(a, "amount_count", 0)));
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).addProperty("rank", String.valueOf(i + 1));
        }
        JsonObject result = new JsonObject();
        result.add("rank_list", ApiServer.array(ranked));
        return result;
    }

    private static boolean inDepartment(JsonObject user, long departmentId) {
        for (JsonElement d : user.getAsJsonArray("departments")) {
            if (ApiServer.getLong(d.getAsJsonObject(), "id", 0) == departmentId) {
                return true;
            }
        }
        return false;
    }

    static long time(String value) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Ids from "1,2,3".
     */
    public static List<Long> ids(String value) {
        List<Long> ids = new ArrayList<>();
        if (value != null) {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Long.parseLong(id.trim()));
                }
            }
        }
        return ids;
    }

    private static JsonObject homeRecommend(ApiServer s) {
        JsonObject result = new JsonObject();
        result.addProperty("id", 1);
        result.add("events", latest(s, "events"));
        result.add("infos", latest(s, "infos"));
        result.add("wendas", latest(s, "wendas"));
        result.add("trains", latest(s, "trains"));
        JsonObject courses = new JsonObject();
        // courses only, not their chapters (rows with a pid); hot ones are the most viewed
        List<JsonObject> rows = s.table("courses").where(c -> ApiServer.getLong(c, "pid", 0) == 0 && ApiServer.getString(c, "deleted_at") == null);
        java.util.Collections.reverse(rows);
        courses.add("new", ApiServer.array(rows.subList(0, Math.min(3, rows.size()))));
        courses.add("recommend", ApiServer.array(s.table("courses").where(c -> ApiServer.getLong(c, "pid", 0) == 0 && ApiServer.getLong(c, "recommended", 0) == 1)));
        rows.sort(java.util.Comparator.comparingLong(c -> -ApiServer.getLong(c, "views_count", 0)));
        courses.add("hot", ApiServer.array(rows.subList(0, Math.min(3, rows.size()))));
        result.add("courses", courses);
        return result;
    }

    private static JsonArray latest(ApiServer s, String table) {
        List<JsonObject> rows = s.table(table).all();
        java.util.Collections.reverse(rows);
        return ApiServer.array(rows.subList(0, Math.min(3, rows.size())));
    }

    private static JsonObject upload(ApiServer s, Request r) {
        long me = r.requireUser();
        ApiServer.Upload upload = r.file("file");
        if (upload == null) {
            throw new ApiException(422, "没有文件");
        }
        JsonObject file = new JsonObject();
        file.addProperty("user_id", me);
        file.addProperty("name", upload.name);
        file.addProperty("mime_type", upload.mime);
        file.addProperty("size", String.valueOf(upload.data.length));
        file.addProperty("channel", r.query("channel") == null ? "public" : r.query("channel"));
        storeFile(s, file, upload.data);
        file.addProperty("node", ApiServer.getString(file, "channel") + ":files/" + ApiServer.getLong(file, "id", 0) + "/" + upload.name);
        return file;
    }

    /**
     * Stores a file's row and bytes; its "url" downloads it from this server.
     */
    public static JsonObject storeFile(ApiServer s, JsonObject file, byte[] data) {
        file.addProperty("hash", sha1(data));
        s.table("files").insert(file);
        long id = ApiServer.getLong(file, "id", 0);
        JsonObject blob = new JsonObject();
        blob.addProperty("id", id);
        blob.addProperty("data", Base64.getEncoder().encodeToString(data));
        s.table("file_data").insert(blob);
        file.addProperty("url", ApiServer.BASE_URL + "api/v2/files/" + id);
        return file;
    }

    /**
     * A stored one-colour PNG picture, as the API's image object {"url": ...}.
     */
    public static JsonObject picture(ApiServer s, String name, Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        JsonObject file = new JsonObject();
        file.addProperty("user_id", 0);
        file.addProperty("name", name);
        file.addProperty("mime_type", "image/png");
        byte[] data = png(image);
        file.addProperty("size", String.valueOf(data.length));
        storeFile(s, file, data);
        JsonObject picture = new JsonObject();
        picture.addProperty("url", ApiServer.getString(file, "url"));
        picture.addProperty("mime", "image/png");
        return picture;
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A 29x29 code picture of the scene and page (each module a bit of their SHA-1, mirrored), or WeChat's error
     * JSON for an unknown or expired access token.
     */
    private static Object miniCode(ApiServer s, Request r) {
        String token = r.field("access_token");
        JsonObject row = s.table("mini_tokens").first(t -> ApiServer.getString(t, "token").equals(token));
        if (row == null || ApiServer.getLong(row, "expires", 0) < System.currentTimeMillis()) {
            JsonObject error = new JsonObject();
            error.addProperty("errcode", 40001);
            error.addProperty("errmsg", "invalid credential, access_token is invalid or not latest");
            return error;
        }
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-1").digest((r.field("scene") + "|" + r.field("page")).getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
        int modules = 29;
        int scale = 8;
        BufferedImage image = new BufferedImage(modules * scale, modules * scale, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        // Unlike WeChat's real mini-program code endpoint, which returns a code image that the
        // WeChat app can scan, this stub draws a 29-by-29 grid of black squares taken from the
        // SHA-1 bits of scene and page and mirrors each row. The picture is stable for the same
        // scene and page but encodes nothing a WeChat client could read.
        byte[] bits = Arrays.copyOf(digest, 64);
        for (int i = 20; i < bits.length; i++) {
            bits[i] = (byte) (digest[i % 20] * 31 + i);
        }
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < (modules + 1) / 2; x++) {
                int bit = y * 15 + x;
                if ((bits[(bit / 8) % bits.length] >> (bit % 8) & 1) == 1) {
                    g.fillRect(x * scale, y * scale, scale, scale);
                    g.fillRect((modules - 1 - x) * scale, y * scale, scale, scale);
                }
            }
        }
        g.dispose();
        return new ApiServer.Bytes(png(image), "image/png");
    }
}
