/*
 * Handles verify codes, phone binding and socialite sign-up against in-memory ApiServer tables: a
 * code is a random four-digit row stored per phone, useCode accepts only the newest one for that
 * phone and then deletes all its codes, and a socialite sign-up creates a user and a link row
 * before returning CoreRoutes.auth for that user.
 */
package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

/**
 * SMS verify codes (the message a phone would get is the row in the "verify_codes" table), signing in with a code,
 * binding a phone, and new accounts made from a third-party sign-in (socialite).
 */
public final class LoginRoutes {
    public static final String VERIFY_CODES = "verify_codes";
    public static final String SOCIALITES = "socialites";
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginRoutes() {
    }

    static void register(ApiServer s) {
        s.post("api/v2/verifycodes", r -> sendCode(s, r, true));
        s.post("api/v2/verifycodes/register", r -> sendCode(s, r, false));
        s.put("api/v2/user/phone", r -> bindPhone(s, r));
        s.put("api/v2/socialite/{provider}", r -> registerBySocialite(s, r));
    }

    private static JsonObject userByPhone(ApiServer s, String phone) {
        return s.table(CoreRoutes.USERS).first(u -> phone.equals(ApiServer.getString(u, "phone")));
    }

    /**
     * @param member true: the phone must be a user's (signing in); false: no user may have it (binding)
     */
    private static JsonObject sendCode(ApiServer s, Request r, boolean member) {
        String phone = r.field("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiException(422, "请输入正确的手机号");
        }
        boolean used = userByPhone(s, phone) != null;
        if (member && !used) {
            throw new ApiException(404, "该手机号未注册");
        }
        if (!member && used) {
            throw new ApiException(422, "该手机号已被使用");
        }
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
        s.table(VERIFY_CODES).insert(row);
        return ApiServer.message("获取成功");
    }

    /**
     * @return whether the code is the last one sent to the phone; it is used up then
     */
    static boolean useCode(ApiServer s, String phone, String code) {
        if (phone == null || code == null) {
            return false;
        }
        List<JsonObject> codes = s.table(VERIFY_CODES).where(c -> phone.equals(ApiServer.getString(c, "phone")));
        if (codes.isEmpty() || !code.equals(ApiServer.getString(codes.get(codes.size() - 1), "code"))) {
            return false;
        }
        for (JsonObject c : codes) {
            s.table(VERIFY_CODES).remove(ApiServer.getLong(c, "id", 0));
        }
        return true;
    }

    private static JsonObject bindPhone(ApiServer s, Request r) {
        JsonObject me = s.table(CoreRoutes.USERS).require(r.requireUser());
        String phone = r.field("phone");
        if (phone == null || userByPhone(s, phone) != null) {
            throw new ApiException(422, "该手机号已被使用");
        }
        if (!useCode(s, phone, r.field("verifiable_code"))) {
            throw new ApiException(422, "验证码错误或已失效");
        }
        me.addProperty("phone", phone);
        return ApiServer.message("绑定成功");
    }

    private static JsonObject registerBySocialite(ApiServer s, Request r) {
        String provider = r.path("provider");
        String token = r.field("access_token");
        String name = r.field("name");
        if (token == null || token.isEmpty()) {
            throw new ApiException(422, "第三方授权已失效");
        }
        if (s.table(SOCIALITES).first(l -> provider.equals(ApiServer.getString(l, "provider"))
                && token.equals(ApiServer.getString(l, "access_token"))) != null) {
            throw new ApiException(422, "该第三方账号已绑定其他用户");
        }
        if (name == null || name.trim().isEmpty()) {
            throw new ApiException(422, "用户名不能为空");
        }
        if (s.table(CoreRoutes.USERS).first(u -> name.equals(ApiServer.getString(u, "name"))) != null) {
            throw new ApiException(422, "用户名已被使用");
        }
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("join_at", ApiServer.now());
        long userId = ApiServer.getLong(s.table(CoreRoutes.USERS).insert(user), "id", 0);
        JsonObject link = new JsonObject();
        link.addProperty("provider", provider);
        link.addProperty("access_token", token);
        link.addProperty("user_id", userId);
        s.table(SOCIALITES).insert(link);
        return CoreRoutes.auth(s, userId);
    }
}
