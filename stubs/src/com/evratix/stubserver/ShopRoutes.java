/*
 * Seeds mall data, then registers the mall routes: two categories, a brand, a book and a cup, a
 * two-province area tree, an address, a cart row, and an order from user 1 to shopkeeper 2 whose
 * refund is under negotiation. Changes to a commodity are limited to its owner, or to a user whose
 * role is admin for topping and deleting. A refund or return not yet refused or agreed can be
 * refused by the shopkeeper. A new negotiation sets the refund to negotiating, and only the order
 * party who did not open a negotiation may pass or refuse it. A pass copies its amounts onto the
 * refund and marks it agreed, and the order status follows each of these steps.
 */
package com.evratix.stubserver;

import com.evratix.stubserver.ApiServer.ApiException;
import com.evratix.stubserver.ApiServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall: commodities, delivery addresses, the shopping cart, and an order's refund with the shopkeeper's refusal
 * and the negotiation between buyer and shopkeeper.
 */
public final class ShopRoutes {
    private static final String COMMODITIES = "commodities";
    private static final String CARTS = "shopping_carts";
    private static final String ORDERS = "mall_orders";
    private static final String REFUNDS = "mall_refunds";
    private static final String NEGOTIATES = "mall_negotiates";
    private static final String LIKES = "mall_commodity_likes";
    private static final String CATEGORIES = "mall_categories";
    private static final String BRANDS = "mall_brands";
    private static final String AREAS = "areas";

    private ShopRoutes() {
    }

    static void register(ApiServer s) {
        seed(s);
        s.get("api/v2/mall/commodities", r -> commodities(s, r));
        s.get("api/v2/mall/commodities/{commodity}", r -> commodityView(s, s.table(COMMODITIES).require(r.pathLong("commodity")).get("id").getAsLong(), r.userId()));
        s.get("api/v2/mall/commodities/{commodity}/buyers", r -> {
            long id = s.table(COMMODITIES).require(r.pathLong("commodity")).get("id").getAsLong();
            JsonArray buyers = new JsonArray();
            for (JsonObject order : s.table(ORDERS).where(o -> ApiServer.getLong(o, "commodity_id", 0) == id)) {
                JsonObject user = CoreRoutes.user(s, ApiServer.getLong(order, "user_id", 0), r.userId());
                user.add("updated_at", order.get("created_at"));
                buyers.add(user);
            }
            return buyers;
        });
        s.get("api/v2/mall/commodities/{commodity}/buy-condition", r -> {
            long me = r.requireUser();
            JsonObject commodity = s.table(COMMODITIES).require(r.pathLong("commodity"));
            long limit = ApiServer.getLong(commodity, "buy_limit_qty", 0);
            long bought = 0;
            for (JsonObject order : s.table(ORDERS).where(o -> ApiServer.getLong(o, "commodity_id", 0) == ApiServer.getLong(commodity, "id", 0)
                    && ApiServer.getLong(o, "user_id", 0) == me)) {
                bought += ApiServer.getLong(order, "quantity", 0);
            }
            JsonObject result = new JsonObject();
            result.addProperty("can_buy", limit <= 0 || bought < limit);
            return result;
        });
        s.put("api/v2/mall/commodities/{commodity}/like", r -> like(s, r, true));
        s.delete("api/v2/mall/commodities/{commodity}/like", r -> like(s, r, false));
        s.post("api/v2/mall/commodities/{commodity}/reports", r -> QARoutes.report(s, r, COMMODITIES, "commodity"));
        s.patch("api/v2/mall/commodities/{commodity}/up", r -> {
            ownCommodity(s, r).add("deleted_at", null);
            return ApiServer.message("已上架");
        });
        s.patch("api/v2/mall/commodities/{commodity}/down", r -> {
            ownCommodity(s, r).addProperty("deleted_at", ApiServer.now());
            return ApiServer.message("已下架");
        });
        s.delete("api/v2/mall/commodities/{commodity}", r -> {
            long me = r.requireUser();
            JsonObject commodity = s.table(COMMODITIES).require(r.pathLong("commodity"));
            if (ApiServer.getLong(commodity, "user_id", 0) != me && !isShopAdmin(s, me)) {
                throw new ApiException(403, "只能删除自己的商品");
            }
            s.table(COMMODITIES).remove(ApiServer.getLong(commodity, "id", 0));
            return ApiServer.message("删除成功");
        });
        for (String top : new String[]{"top", "category-top"}) {
            String field = "top".equals(top) ? "topped_at" : "category_topped_at";
            s.put("api/v2/mall/commodities/{commodity}/" + top, r -> {
                adminCommodity(s, r).addProperty(field, ApiServer.now());
                return null;
            });
            s.delete("api/v2/mall/commodities/{commodity}/" + top, r -> {
                adminCommodity(s, r).add(field, null);
                return null;
            });
        }
        s.put("api/v2/mall/commodities/{commodity}/hit-share", r -> {
            r.requireUser();
            JsonObject commodity = s.table(COMMODITIES).require(r.pathLong("commodity"));
            commodity.addProperty("shares_count", ApiServer.getLong(commodity, "shares_count", 0) + 1);
            return ApiServer.message("ok");
        });
        s.put("api/v2/user-tasks/{task}", r -> {
            long me = r.requireUser();
            String task = r.path("task");
            JsonObject row = s.table("user_tasks").first(t -> ApiServer.getLong(t, "user_id", 0) == me && task.equals(ApiServer.getString(t, "task")));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("user_id", me);
                row.addProperty("task", task);
                s.table("user_tasks").insert(row);
            }
            row.addProperty("count", ApiServer.getLong(row, "count", 0) + 1);
            return ApiServer.message("ok");
        });
        s.get("api/v2/mall/commodity-categories", r -> ApiServer.array(s.table(CATEGORIES).all()));
        s.get("api/v2/mall/brands", r -> ApiServer.array(s.table(BRANDS).all()));
        s.get("api/v2/mall/shopping-carts/count", r -> {
            long me = r.requireUser();
            JsonObject count = new JsonObject();
            count.addProperty("count", s.table(CARTS).where(c -> ApiServer.getLong(c, "user_id", 0) == me).size());
            return count;
        });
        s.post("api/v2/mall/shopping-carts", r -> {
            long me = r.requireUser();
            JsonObject commodity = s.table(COMMODITIES).require(r.fieldLong("commodity_id", 0));
            if (ApiServer.getString(commodity, "deleted_at") != null) {
                throw new ApiException(422, "商品已下架");
            }
            long quantity = r.fieldLong("quantity", 1);
            String option = r.field("commodity_option");
            JsonObject row = s.table(CARTS).first(c -> ApiServer.getLong(c, "user_id", 0) == me
                    && ApiServer.getLong(c, "commodity_id", 0) == ApiServer.getLong(commodity, "id", 0)
                    && java.util.Objects.equals(option, ApiServer.getString(c, "commodity_option")));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("user_id", me);
                row.add("commodity_id", commodity.get("id"));
                row.addProperty("commodity_option", option);
                row.addProperty("quantity", 0);
                s.table(CARTS).insert(row);
            }
            row.addProperty("quantity", ApiServer.getLong(row, "quantity", 0) + quantity);
            return ApiServer.message("已加入购物车");
        });
        s.get("api/v2/mall/addresses", r -> {
            long me = r.requireUser();
            return ApiServer.array(s.table("mall_addresses").where(a -> ApiServer.getLong(a, "user_id", 0) == me));
        });
        s.get("api/v2/areas", r -> {
            long parent = r.queryLong("parent", 0);
            return ApiServer.array(s.table(AREAS).where(a -> ApiServer.getLong(a, "pid", 0) == parent));
        });
        s.get("api/v2/mall/shopping-carts", r -> cart(s, r));
        s.patch("api/v2/mall/shopping-carts/{cart}", r -> {
            JsonObject row = ownCart(s, r);
            long quantity = r.fieldLong("quantity", -1);
            if (quantity < 0) {
                throw new ApiException(422, "数量有误");
            }
            if (quantity == 0) {
                s.table(CARTS).remove(ApiServer.getLong(row, "id", 0));
            } else {
                row.addProperty("quantity", quantity);
            }
            return ApiServer.message("修改成功");
        });
        s.delete("api/v2/mall/shopping-carts", r -> {
            long me = r.requireUser();
            JsonElement ids = r.body().get("shopping_cart_ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new ApiException(422, "请选择商品");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject row = s.table(CARTS).find(id.getAsLong());
                if (row != null && ApiServer.getLong(row, "user_id", 0) == me) {
                    s.table(CARTS).remove(id.getAsLong());
                }
            }
            return ApiServer.message("删除成功");
        });
        s.get("api/v2/mall/orders/{order}", r -> {
            long me = r.requireUser();
            JsonObject order = s.table(ORDERS).require(r.pathLong("order"));
            if (ApiServer.getLong(order, "user_id", 0) != me && ApiServer.getLong(order, "shopkeeper_id", 0) != me) {
                throw new ApiException(403, "无权查看这个订单");
            }
            return order(s, order, me);
        });
        s.patch("api/v2/mall/refunds/{refund}/refuse", r -> refuse(s, r, "refund"));
        s.patch("api/v2/mall/returns/{refund}/refuse", r -> refuse(s, r, "return"));
        s.patch("api/v2/mall/negotiates/{negotiate}/refuse", r -> {
            JsonObject negotiate = s.table(NEGOTIATES).require(r.pathLong("negotiate"));
            JsonObject refund = s.table(REFUNDS).require(ApiServer.getLong(negotiate, "refund_id", 0));
            requireOtherParty(s, r, negotiate, refund);
            negotiate.addProperty("status", "refused");
            negotiate.add("refusal_reason", refusalReason(r));
            s.table(ORDERS).require(ApiServer.getLong(refund, "order_id", 0)).addProperty("status", "RT_NEGO_REFUSE");
            return ApiServer.message("已拒绝");
        });
        s.post("api/v2/mall/refunds/{refund}/negotiates", r -> {
            long me = r.requireUser();
            JsonObject refund = s.table(REFUNDS).require(r.pathLong("refund"));
            JsonObject order = s.table(ORDERS).require(ApiServer.getLong(refund, "order_id", 0));
            if (ApiServer.getLong(order, "user_id", 0) != me && ApiServer.getLong(order, "shopkeeper_id", 0) != me) {
                throw new ApiException(403, "无权协商这个退款");
            }
            JsonObject body = r.body();
            long amount = ApiServer.getLong(body, "pay_amount", -1);
            long score = ApiServer.getLong(body, "pay_score", -1);
            if (amount < 0 || score < 0 || amount > ApiServer.getLong(order, "total_amount", 0)
                    || score > ApiServer.getLong(order, "total_score", 0)) {
                throw new ApiException(422, "协商金额不能超过订单金额");
            }
            JsonObject negotiate = new JsonObject();
            negotiate.add("refund_id", refund.get("id"));
            negotiate.addProperty("user_id", me);
            negotiate.addProperty("pay_amount", amount);
            negotiate.addProperty("pay_score", score);
            negotiate.add("reason", body.get("reason"));
            negotiate.add("images", images(body.get("images")));
            negotiate.addProperty("status", "waiting");
            s.table(NEGOTIATES).insert(negotiate);
            refund.addProperty("status", "negotiating");
            order.addProperty("status", "RT_NEGO_APPLY");
            return ApiServer.message("已发起协商");
        });
        s.patch("api/v2/mall/negotiates/{negotiate}/pass", r -> {
            JsonObject negotiate = s.table(NEGOTIATES).require(r.pathLong("negotiate"));
            JsonObject refund = s.table(REFUNDS).require(ApiServer.getLong(negotiate, "refund_id", 0));
            requireOtherParty(s, r, negotiate, refund);
            if (!"waiting".equals(ApiServer.getString(negotiate, "status"))) {
                throw new ApiException(422, "这次协商已处理");
            }
            negotiate.addProperty("status", "passed");
            refund.add("pay_amount", negotiate.get("pay_amount"));
            refund.add("pay_score", negotiate.get("pay_score"));
            refund.addProperty("status", "agreed");
            s.table(ORDERS).require(ApiServer.getLong(refund, "order_id", 0)).addProperty("status", "RT_NEGO_AGREE");
            return ApiServer.message("已同意协商");
        });
    }

    private static long area(ApiServer s, long parent, String name) {
        JsonObject area = new JsonObject();
        area.addProperty("pid", parent);
        area.addProperty("name", name);
        return s.table(AREAS).insert(area).get("id").getAsLong();
    }

    private static void seed(ApiServer s) {
        for (String name : new String[]{"图书", "办公用品"}) {
            JsonObject category = new JsonObject();
            category.addProperty("name", name);
            s.table(CATEGORIES).insert(category);
        }
        JsonObject brand = new JsonObject();
        brand.addProperty("name", "公司自营");
        brand.add("avatar", CoreRoutes.picture(s, "brand.png", new Color(0x59B6D7)));
        s.table(BRANDS).insert(brand);
        JsonObject book = commodity(s, 2, "新员工入职指南（纸质版）", 3900, 100);
        book.addProperty("type", "score");
        book.addProperty("category_id", 1);
        book.addProperty("brand_id", 1);
        book.add("content_images", contentImages(book));
        JsonObject cup = commodity(s, 2, "公司定制水杯", 5900, 0);
        cup.addProperty("type", "member");
        cup.addProperty("category_id", 2);
        JsonObject extra = new JsonObject();
        extra.addProperty("low", 4900);
        extra.addProperty("middle", 3900);
        cup.add("extra", extra);
        JsonArray sku = new JsonArray();
        for (String[] option : new String[][]{{"白色", "10"}, {"黑色", "0"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("name", option[0]);
            item.addProperty("inventory", Integer.parseInt(option[1]));
            sku.add(item);
        }
        cup.add("sku", sku);
        cup.addProperty("buy_limit_days", 30);
        cup.addProperty("buy_limit_qty", 2);
        // provinces, each city with its counties
        String[][][] areas = {{{"四川省"}, {"成都市", "高新区", "锦江区"}, {"绵阳市", "涪城区"}},
                {{"江苏省"}, {"徐州市", "云龙区", "鼓楼区"}, {"南京市", "玄武区"}}};
        for (String[][] province : areas) {
            long provinceId = area(s, 0, province[0][0]);
            for (int i = 1; i < province.length; i++) {
                long cityId = area(s, provinceId, province[i][0]);
                for (int j = 1; j < province[i].length; j++) {
                    area(s, cityId, province[i][j]);
                }
            }
        }
        JsonObject address = new JsonObject();
        address.addProperty("user_id", 1);
        address.addProperty("name", "演示用户");
        address.addProperty("phone", "13800000001");
        address.addProperty("province", "四川省");
        address.addProperty("city", "成都市");
        address.addProperty("county", "高新区");
        address.addProperty("detail", "天府大道 1 号");
        address.addProperty("postcode", "610000");
        address.addProperty("is_default", true);
        s.table("mall_addresses").insert(address);
        JsonObject cart = new JsonObject();
        cart.addProperty("user_id", 1);
        cart.add("commodity_id", book.get("id"));
        cart.addProperty("quantity", 1);
        s.table(CARTS).insert(cart);
        JsonObject order = new JsonObject();
        order.addProperty("user_id", 1);
        order.addProperty("shopkeeper_id", 2);
        order.add("commodity_id", book.get("id"));
        order.addProperty("quantity", 1);
        order.addProperty("total_amount", 3900);
        order.addProperty("total_score", 100);
        order.addProperty("status", "RT_NEGO_APPLY");
        order.addProperty("refund_count", 1);
        order.add("address", address.deepCopy());
        s.table(ORDERS).insert(order);
        JsonObject refund = new JsonObject();
        refund.add("order_id", order.get("id"));
        refund.addProperty("type", "refund");
        refund.addProperty("reason", "不想要了");
        refund.add("images", new JsonArray());
        refund.addProperty("pay_amount", 3900);
        refund.addProperty("pay_score", 100);
        refund.addProperty("status", "negotiating");
        s.table(REFUNDS).insert(refund);
        JsonObject negotiate = new JsonObject();
        negotiate.add("refund_id", refund.get("id"));
        negotiate.addProperty("user_id", 1);
        negotiate.addProperty("pay_amount", 2000);
        negotiate.addProperty("pay_score", 50);
        negotiate.addProperty("reason", "只退一半可以吗");
        negotiate.add("images", new JsonArray());
        negotiate.addProperty("status", "waiting");
        s.table(NEGOTIATES).insert(negotiate);
    }

    /**
     * The commodity's first photo as its detail picture.
     */
    private static JsonArray contentImages(JsonObject commodity) {
        JsonArray images = new JsonArray();
        images.add(commodity.getAsJsonArray("photos").get(0).getAsJsonObject().get("image").deepCopy());
        return images;
    }

    private static JsonObject commodity(ApiServer s, long userId, String title, long price, long score) {
        JsonObject commodity = new JsonObject();
        commodity.addProperty("user_id", userId);
        commodity.addProperty("title", title);
        commodity.addProperty("type", "physical");
        commodity.addProperty("price", price);
        commodity.addProperty("score", score);
        commodity.addProperty("market_price", price);
        commodity.addProperty("orders_count", 0);
        JsonArray photos = new JsonArray();
        JsonObject photo = new JsonObject();
        photo.add("image", CoreRoutes.picture(s, "commodity.png", new Color(title.hashCode() & 0xFFFFFF)));
        photos.add(photo);
        commodity.add("photos", photos);
        return s.table(COMMODITIES).insert(commodity);
    }

    private static JsonObject commodityView(ApiServer s, long id, Long viewerId) {
        JsonObject row = s.table(COMMODITIES).find(id);
        if (row == null) {
            return null;
        }
        JsonObject commodity = row.deepCopy();
        commodity.add("user", CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), viewerId));
        commodity.getAsJsonObject("user").addProperty("commodities_count",
                s.table(COMMODITIES).where(c -> ApiServer.getLong(c, "user_id", 0) == ApiServer.getLong(row, "user_id", 0)).size());
        commodity.addProperty("liked", viewerId != null && s.table(LIKES).first(l -> ApiServer.getLong(l, "commodity_id", 0) == id
                && ApiServer.getLong(l, "user_id", 0) == viewerId) != null);
        JsonObject stats = new JsonObject();
        stats.addProperty("share_commodities", ApiServer.getLong(row, "shares_count", 0));
        commodity.add("user_done_stats", stats);
        return commodity;
    }

    private static JsonArray commodities(ApiServer s, Request r) {
        String keyword = r.query("keyword");
        long categoryId = r.queryLong("category_id", 0);
        long brandId = r.queryLong("brand_id", 0);
        List<JsonObject> rows = s.table(COMMODITIES).where(c -> (keyword == null || ApiServer.getString(c, "title").contains(keyword))
                && (categoryId <= 0 || ApiServer.getLong(c, "category_id", 0) == categoryId)
                && (brandId <= 0 || ApiServer.getLong(c, "brand_id", 0) == brandId));
        String orderBy = r.query("orderby");
        if (orderBy == null || orderBy.contains("desc")) {
            Collections.reverse(rows);
        }
        JsonArray result = new JsonArray();
        for (JsonObject row : r.page(rows)) {
            result.add(commodityView(s, ApiServer.getLong(row, "id", 0), r.userId()));
        }
        return result;
    }

    /**
     * The signed-in user's cart grouped by shop (the commodity's seller); offset and limit count shops.
     */
    private static JsonObject cart(ApiServer s, Request r) {
        long me = r.requireUser();
        Map<Long, JsonObject> shops = new LinkedHashMap<>();
        List<JsonObject> rows = s.table(CARTS).where(c -> ApiServer.getLong(c, "user_id", 0) == me);
        for (JsonObject row : rows) {
            JsonObject commodity = commodityView(s, ApiServer.getLong(row, "commodity_id", 0), me);
            if (commodity == null) {
                continue;
            }
            long seller = ApiServer.getLong(commodity, "user_id", 0);
            JsonObject shop = shops.get(seller);
            if (shop == null) {
                shop = new JsonObject();
                shop.add("user", commodity.get("user"));
                shop.add("commodities", new JsonArray());
                shops.put(seller, shop);
            }
            JsonObject item = new JsonObject();
            item.add("id", row.get("id"));
            item.add("quantity", row.get("quantity"));
            item.add("commodity", commodity);
            item.add("commodity_option", row.get("commodity_option"));
            shop.getAsJsonArray("commodities").add(item);
        }
        List<JsonObject> list = new ArrayList<>(shops.values());
        int offset = (int) Math.min(r.queryLong("offset", 0), list.size());
        int limit = (int) r.queryLong("limit", 20);
        JsonObject result = new JsonObject();
        result.add("list", ApiServer.array(list.subList(offset, Math.min(list.size(), offset + limit))));
        result.addProperty("total_count", rows.size());
        return result;
    }

    private static JsonObject like(ApiServer s, Request r, boolean like) {
        long me = r.requireUser();
        long id = ApiServer.getLong(s.table(COMMODITIES).require(r.pathLong("commodity")), "id", 0);
        JsonObject row = s.table(LIKES).first(l -> ApiServer.getLong(l, "commodity_id", 0) == id && ApiServer.getLong(l, "user_id", 0) == me);
        if (like && row == null) {
            row = new JsonObject();
            row.addProperty("commodity_id", id);
            row.addProperty("user_id", me);
            s.table(LIKES).insert(row);
        } else if (!like && row != null) {
            s.table(LIKES).remove(ApiServer.getLong(row, "id", 0));
        }
        return ApiServer.message(like ? "收藏成功" : "已取消收藏");
    }

    private static JsonObject ownCommodity(ApiServer s, Request r) {
        JsonObject commodity = s.table(COMMODITIES).require(r.pathLong("commodity"));
        if (ApiServer.getLong(commodity, "user_id", 0) != r.requireUser()) {
            throw new ApiException(403, "不是你的商品");
        }
        return commodity;
    }

    /**
     * A shop admin is a user with the role "admin" (see isShopAdmin).
     */
    private static JsonObject adminCommodity(ApiServer s, Request r) {
        if (!isShopAdmin(s, r.requireUser())) {
            throw new ApiException(403, "没有权限");
        }
        return s.table(COMMODITIES).require(r.pathLong("commodity"));
    }

    private static boolean isShopAdmin(ApiServer s, long userId) {
        return "admin".equals(ApiServer.getString(s.table(CoreRoutes.USERS).find(userId), "role"));
    }

    private static JsonObject ownCart(ApiServer s, Request r) {
        JsonObject row = s.table(CARTS).require(r.pathLong("cart"));
        if (ApiServer.getLong(row, "user_id", 0) != r.requireUser()) {
            throw new ApiException(403, "不是你的购物车");
        }
        return row;
    }

    /**
     * An order with its commodity, buyer, shopkeeper and its refund (negotiations newest first).
     */
    private static JsonObject order(ApiServer s, JsonObject row, long viewerId) {
        JsonObject order = row.deepCopy();
        order.add("commodity", commodityView(s, ApiServer.getLong(row, "commodity_id", 0), viewerId));
        order.add("user", CoreRoutes.user(s, ApiServer.getLong(row, "user_id", 0), viewerId));
        order.add("shopkeeper", CoreRoutes.user(s, ApiServer.getLong(row, "shopkeeper_id", 0), viewerId));
        long orderId = ApiServer.getLong(row, "id", 0);
        JsonObject refund = s.table(REFUNDS).first(f -> ApiServer.getLong(f, "order_id", 0) == orderId);
        if (refund != null) {
            JsonObject copy = refund.deepCopy();
            long refundId = ApiServer.getLong(refund, "id", 0);
            List<JsonObject> negotiates = s.table(NEGOTIATES).where(n -> ApiServer.getLong(n, "refund_id", 0) == refundId);
            Collections.reverse(negotiates);
            copy.add("negotiates", ApiServer.array(negotiates));
            copy.add("expresses", new JsonArray());
            order.add("refund", copy);
        }
        return order;
    }

    private static JsonObject refusalReason(Request r) {
        JsonElement reason = r.body().get("refusal_reason");
        if (reason == null || !reason.isJsonObject() || ApiServer.getString(reason.getAsJsonObject(), "content") == null
                || ApiServer.getString(reason.getAsJsonObject(), "content").trim().isEmpty()) {
            throw new ApiException(422, "请填写拒绝理由");
        }
        JsonObject result = new JsonObject();
        result.add("content", reason.getAsJsonObject().get("content"));
        result.add("images", images(reason.getAsJsonObject().get("images")));
        return result;
    }

    /**
     * Image objects {"node": ...} from a list of upload nodes.
     */
    private static JsonArray images(JsonElement nodes) {
        JsonArray images = new JsonArray();
        if (nodes != null && nodes.isJsonArray()) {
            for (JsonElement node : nodes.getAsJsonArray()) {
                JsonObject image = new JsonObject();
                image.add("node", node);
                images.add(image);
            }
        }
        return images;
    }

    /**
     * The shopkeeper refuses a waiting refund ("refund") or return of goods ("return").
     */
    private static JsonObject refuse(ApiServer s, Request r, String type) {
        long me = r.requireUser();
        JsonObject refund = s.table(REFUNDS).require(r.pathLong("refund"));
        JsonObject order = s.table(ORDERS).require(ApiServer.getLong(refund, "order_id", 0));
        if (ApiServer.getLong(order, "shopkeeper_id", 0) != me) {
            throw new ApiException(403, "只有店主可以处理退款");
        }
        if (!type.equals(ApiServer.getString(refund, "type"))) {
            throw new ApiException(422, "refund".equals(type) ? "这不是退款申请" : "这不是退货申请");
        }
        if ("refused".equals(ApiServer.getString(refund, "status")) || "agreed".equals(ApiServer.getString(refund, "status"))) {
            throw new ApiException(422, "这个申请已处理");
        }
        refund.addProperty("status", "refused");
        refund.add("refusal_reason", refusalReason(r));
        order.addProperty("status", "refund".equals(type) ? "RF_REFUSE" : "RT_REFUSE");
        return ApiServer.message("已拒绝");
    }

    /**
     * Only the party that did not make the negotiation may answer it.
     */
    private static void requireOtherParty(ApiServer s, Request r, JsonObject negotiate, JsonObject refund) {
        long me = r.requireUser();
        JsonObject order = s.table(ORDERS).require(ApiServer.getLong(refund, "order_id", 0));
        boolean party = ApiServer.getLong(order, "user_id", 0) == me || ApiServer.getLong(order, "shopkeeper_id", 0) == me;
        if (!party || ApiServer.getLong(negotiate, "user_id", 0) == me) {
            throw new ApiException(403, "只能由对方处理这次协商");
        }
    }
}
