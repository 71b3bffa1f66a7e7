package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

/**
 * Aliyun OSS as the app's uploads use it, on this server: temporary credentials (api/v2/sts), resumable (multipart)
 * uploads into the bucket, and the upload callback that records the finished file as the user's (api/v2/files).
 */
public final class SmallRoutes {
    public static final String BUCKET = "hr-app-example";
    private static final String OBJECT = BUCKET + "/{y}/{m}/{d}/{name}";

    private SmallRoutes() {
    }

    public static void register(ApiServer s) {
        s.get("api/v2/sts", r -> sts());
        s.post("api/v2/sts/callback", r -> callback(s, r.body()));
        s.post(OBJECT, r -> r.query("uploadId") == null ? initiate(s, r) : complete(s, r));
        s.put(OBJECT, r -> uploadPart(s, r));
        s.delete(OBJECT, r -> {
            s.table("oss_uploads").remove(uploadId(s, r));
            return ApiServer.NO_CONTENT;
        });
    }

    private static JsonObject sts() {
        JsonObject token = new JsonObject();
        token.addProperty("StatusCode", 200);
        token.addProperty("AccessKeyId", "STS." + ApiServer.randomToken());
        token.addProperty("AccessKeySecret", ApiServer.randomToken());
        token.addProperty("SecurityToken", ApiServer.randomToken());
        // The expiration is fixed far ahead in this stub, whereas Aliyun STS issues credentials
        // that expire within hours.
        token.addProperty("Expiration", "2099-12-31T00:00:00Z");
        return token;
    }

    private static String key(Request r) {
        return r.path("y") + "/" + r.path("m") + "/" + r.path("d") + "/" + r.path("name");
    }

    private static ApiServer.Bytes xml(String body) {
        return new ApiServer.Bytes(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8), "application/xml");
    }

    private static ApiServer.Bytes initiate(ApiServer s, Request r) {
        JsonObject upload = new JsonObject();
        upload.addProperty("key", key(r));
        upload.add("parts", new JsonObject());
        s.table("oss_uploads").insert(upload);
        return xml("<InitiateMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key(r) + "</Key><UploadId>"
                + upload.get("id").getAsString() + "</UploadId></InitiateMultipartUploadResult>");
    }

    private static long uploadId(ApiServer s, Request r) {
        long id = r.queryLong("uploadId", 0);
        JsonObject upload = s.table("oss_uploads").find(id);
        if (upload == null || !key(r).equals(ApiServer.getString(upload, "key"))) {
            throw new ApiException(404, "NoSuchUpload");
        }
        return id;
    }

    private static ApiServer.Bytes uploadPart(ApiServer s, Request r) {
        JsonObject upload = s.table("oss_uploads").find(uploadId(s, r));
        upload.getAsJsonObject("parts").addProperty(r.query("partNumber"), Base64.getEncoder().encodeToString(r.rawBody()));
        // This stub answers with no ETag header, whereas OSS UploadPart returns the part's ETag,
        // which CompleteMultipartUpload expects back.
        return new ApiServer.Bytes(new byte[0], "application/xml");
    }

    /**
     * Joins the parts in their order into the object; with a callback (header x-oss-callback) the storage reports the
     * upload to the app server and answers with that server's answer.
     */
    private static Object complete(ApiServer s, Request r) {
        JsonObject upload = s.table("oss_uploads").remove(uploadId(s, r));
        // This stub joins every stored part by number and ignores the part list in the request
        // body, unlike OSS, which assembles only the listed parts whose ETags match.
        Map<Integer, byte[]> parts = new TreeMap<>();
        for (Map.Entry<String, JsonElement> part : upload.getAsJsonObject("parts").entrySet()) {
            parts.put(Integer.parseInt(part.getKey()), Base64.getDecoder().decode(part.getValue().getAsString()));
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (byte[] part : parts.values()) {
            data.write(part, 0, part.length);
        }
        JsonObject object = new JsonObject();
        object.addProperty("key", key(r));
        object.addProperty("data", Base64.getEncoder().encodeToString(data.toByteArray()));
        s.table("oss_objects").insert(object);
        String callback = r.header("x-oss-callback");
        if (callback == null) {
            return xml("<CompleteMultipartUploadResult><Bucket>" + BUCKET + "</Bucket><Key>" + key(r)
                    + "</Key></CompleteMultipartUploadResult>");
        }
        // OSS itself POSTs callbackBody to callbackUrl with its ${...} variables filled in; this
        // stub calls no URL and parses callbackBody literally as a form.
        JsonObject param = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject();
        return callback(s, form(ApiServer.getString(param, "callbackBody")));
    }

    private static JsonObject form(String body) {
        JsonObject fields = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            try {
                fields.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) {
                throw new ApiException(400, "callbackBody 有误");
            }
        }
        return fields;
    }

    /**
     * The uploaded object (filename) becomes a file of the user (user_id) under its original name.
     */
    private static JsonObject callback(ApiServer s, JsonObject fields) {
        String key = ApiServer.getString(fields, "filename");
        JsonObject object = s.table("oss_objects").first(o -> key != null && key.equals(ApiServer.getString(o, "key")));
        if (object == null) {
            throw new ApiException(404, "文件不存在");
        }
        JsonObject file = new JsonObject();
        file.addProperty("user_id", ApiServer.getLong(fields, "user_id", 0));
        file.addProperty("name", ApiServer.getString(fields, "origin_filename"));
        file.addProperty("mime_type", ApiServer.getString(fields, "mime"));
        byte[] data = Base64.getDecoder().decode(ApiServer.getString(object, "data"));
        file.addProperty("size", String.valueOf(data.length));
        file.addProperty("channel", "public");
        return CoreRoutes.storeFile(s, file, data);
    }
}
