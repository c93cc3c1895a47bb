package com.welvaria.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in's endpoints for VIP cards, daily sign-in, points and delivery addresses, the
 * wallet and the old card catalogue.
 * <p>
 * State (seed-vip.json): memberCards (each of one store, with the memberLevel it grants and its cardTime in days),
 * cardCodes (code -> {cardId, usedBy}), memberIcons, memberRulePage, signPoints (points a sign-in earns),
 * pointProducts (with their stockNum), nextVipNo, nextAddressId; the stores are seed-home.json's. Per user:
 * memberLevel/storeId/storeName/memberEndTime (the card held), integral (points), balance and deposit (money held),
 * "memberOrders" (as MemberOrder), "cards" (each card granted, as Coupon without its status), "signIns" (as SignList), "integralLogs" (as PointRecord), "pointOrders" (as
 * PointOrder) and "addresses" (as Address, at most one with isDefault "1").
 */
final class VipRoutes {

    private VipRoutes() {
    }

    static void install(Backend b) {
        b.seed("seed-vip.json");

        // VIP centre and store cards
        b.route("GET", "user/getMemberRulePage", c -> b.ok(b.state.get("memberRulePage")));
        b.route("GET", "home/getMemberConfig", c -> b.ok(b.state.get("memberIcons")));
        b.route("POST", "user/member/storeMemberList", c -> {
            JsonObject store = store(b, c.intParam("storeId", 0));
            if (store == null) return b.fail("0", "门店不存在");
            JsonObject member = new JsonObject();
            member.add("storeVo", store);
            member.add("memberCardVoList", onSale(b, c.intParam("storeId", 0)));
            return b.ok(member);
        });
        // The old card catalogue: each store that sells cards, with them.
        b.route("GET", "user/member/storeMemberCardList", c -> {
            JsonArray stores = new JsonArray();
            for (JsonObject store : objects(b.state.getAsJsonArray("stores"))) {
                JsonArray cards = onSale(b, store.get("id").getAsInt());
                if (cards.size() == 0) continue;
                JsonObject entry = new JsonObject();
                entry.add("storeVo", store);
                entry.add("memberCardVoList", cards);
                stores.add(entry);
            }
            return b.ok(stores);
        });
        // A card's order costs its price plus the part of its deposit the user does not hold yet; the balance may pay
        // for it. What is left is paid through the pay SDK (api/pay); a fully covered order grants the card at once.
        b.route("POST", "user/member/createMemberOrder", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject card = card(b, c.intParam("cardId", 0));
            if (card == null || card.get("status").getAsInt() != 1) return b.fail("0", "会员卡不存在或已停售");
            BigDecimal deposit = money(card, "deposit").subtract(money(user, "deposit")).max(BigDecimal.ZERO);
            BigDecimal total = money(card, "price").add(deposit);
            BigDecimal balance = c.intParam("isUseBalance", 0) == 1 ? money(user, "balance").min(total) : BigDecimal.ZERO;
            BigDecimal due = total.subtract(balance);
            user.addProperty("balance", money(user, "balance").subtract(balance));
            JsonObject order = new JsonObject();
            order.addProperty("orderCode", "VIP" + next(b, "nextVipNo"));
            for (String k : new String[]{"memberLevel", "storeId", "cardName", "cardId", "cardImageUrl"}) {
                order.add(k, card.get(k));
            }
            order.add("storeName", store(b, card.get("storeId").getAsInt()).get("storeName"));
            order.addProperty("orderTime", now("yyyy-MM-dd HH:mm:ss"));
            order.addProperty("orderAmount", total);
            order.addProperty("deposit", deposit);
            order.addProperty("balance", balance);
            order.addProperty("payAmount", due);
            order.addProperty("receivableAmount", due);
            boolean paid = due.signum() == 0;
            order.addProperty("status", paid ? 2 : 1);
            order.addProperty("isPay", paid ? 1 : 0);
            if (paid) {
                user.addProperty("deposit", money(user, "deposit").add(deposit));
                grant(b, user, card);
            }
            list(user, "memberOrders").add(order);
            JsonObject resp = new JsonObject();
            resp.add("orderCode", order.get("orderCode"));
            resp.addProperty("isPay", paid ? "1" : "0");
            resp.addProperty("orderAmount", total);
            resp.addProperty("receivableAmount", due);
            resp.addProperty("payAmount", due);
            return b.envelope("1", paid ? "开通成功" : "下单成功, 请支付", resp);
        });
        // Redeem a code: each code grants its card once.
        b.route("POST", "user/member/receiveMemberByCode", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            String code = c.param("cardCode");
            JsonObject codes = b.state.getAsJsonObject("cardCodes");
            JsonObject entry = code == null ? null : codes.getAsJsonObject(code.trim());
            if (entry == null) return b.fail("0", "兑换码无效");
            if (entry.has("usedBy")) return b.fail("0", "兑换码已被使用");
            entry.add("usedBy", user.get("userId"));
            JsonObject card = card(b, entry.get("cardId").getAsInt());
            grant(b, user, card);
            return b.ok("兑换成功, 您已获得" + card.get("cardName").getAsString());
        });
        // My VIP-card orders, newest first.
        b.route("GET", "memberCard/order/allOrderList", c -> c.user() == null ? relogin(b)
                : b.ok(b.page(newestFirst(list(c.user(), "memberOrders")), c.intParam("pageNum", 1), c.intParam("pageSize", 10))));

        // Wallet, each list newest first. The balance history is what each card or rental order took from
        // the balance and what a cancelled rental order gave back; the deposit history is the deposit a granted card
        // order paid in and the held deposit a rental order froze; the cards are those granted, usable until endTime.
        b.route("POST", "user/recently", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject o : objects(list(user, "memberOrders"))) {
                if (money(o, "balance").signum() > 0) lines.add(balanceLine(o, "支出", "购买" + o.get("cardName").getAsString()));
            }
            for (JsonObject o : objects(list(user, "orders"))) {
                if (money(o, "balance").signum() == 0) continue;
                lines.add(balanceLine(o, "支出", "租赁订单 " + o.get("orderCode").getAsString()));
                if (o.get("orderStatus").getAsInt() == 106) lines.add(balanceLine(o, "退回", "取消订单 " + o.get("orderCode").getAsString()));
            }
            return b.ok(b.page(newestFirst(lines), c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("POST", "user/getDepositList", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject o : objects(list(user, "memberOrders"))) {
                if (o.get("status").getAsInt() == 2 && money(o, "deposit").signum() > 0) lines.add(depositLine(o, "deposit", 1));
            }
            for (JsonObject o : objects(list(user, "orders"))) {
                if (money(o, "userDeposit").signum() > 0) lines.add(depositLine(o, "userDeposit", 2));
            }
            return b.ok(b.page(newestFirst(lines), c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("POST", "user/member/userMemberCard", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            String now = now("yyyy-MM-dd HH:mm:ss");
            JsonArray cards = new JsonArray();
            for (JsonObject card : objects(newestFirst(list(user, "cards")))) {
                JsonObject coupon = card.deepCopy();
                coupon.addProperty("status", card.get("endTime").getAsString().compareTo(now) >= 0 ? "1" : "0");
                cards.add(coupon);
            }
            return b.ok(b.page(cards, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });

        // Daily sign-in: once a calendar day, for signPoints points.
        b.route("GET", "user/development/getMonthSignIn", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonArray month = new JsonArray();
            String prefix = now("yyyy-MM");
            for (JsonObject s : objects(list(user, "signIns"))) {
                if (s.get("creatTime").getAsString().startsWith(prefix)) month.add(s);
            }
            return b.ok(month);
        });
        b.route("GET", "user/development/signIn", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonArray signs = list(user, "signIns");
            String today = now("yyyy-MM-dd");
            for (JsonObject s : objects(signs)) {
                if (s.get("creatTime").getAsString().startsWith(today)) return b.fail("0", "今天已经签到过了");
            }
            int points = b.state.get("signPoints").getAsInt();
            JsonObject sign = new JsonObject();
            sign.addProperty("id", signs.size() + 1);
            sign.add("userId", user.get("userId"));
            sign.addProperty("number", points);
            sign.addProperty("type", 1);
            sign.addProperty("message", "签到获得" + points + "星球币");
            sign.addProperty("creatTime", now("yyyy-MM-dd HH:mm:ss"));
            signs.add(sign);
            addPoints(user, points, "每日签到", null);
            return b.envelope("1", "签到成功, 获得" + points + "星球币", null);
        });

        // Points: products, history, orders
        b.route("GET", "pointProduct/getPointProductList", c -> b.ok(b.page(
                b.state.getAsJsonArray("pointProducts"), c.intParam("pageNum", 1), c.intParam("pageSize", 10))));
        b.route("GET", "user/getUserIntegralLogs/{userId}/{pageNum}/{pageSize}", c -> {
            if (c.user() == null) return relogin(b);
            String[] parts = c.path.split("/");
            JsonObject user = null;
            for (Map.Entry<String, JsonElement> u : b.users().entrySet()) {
                if (u.getValue().getAsJsonObject().get("userId").getAsString().equals(parts[2])) {
                    user = u.getValue().getAsJsonObject();
                }
            }
            if (user == null) return b.fail("0", "用户不存在");
            return b.ok(b.page(newestFirst(list(user, "integralLogs")), Integer.parseInt(parts[3]), Integer.parseInt(parts[4])));
        });
        // A points product is picked up at its store; pointSaleType 2 also costs salePrice in money.
        b.route("GET", "api/trade/checkIntegralOrder", c -> {
            if (c.user() == null) return relogin(b);
            JsonObject product = pointProduct(b, c.intParam("skuId", 0));
            if (product == null) return b.fail("0", "商品不存在");
            int num = Math.max(1, c.intParam("skuNum", 1));
            BigDecimal cash = cash(product, num);
            JsonObject skuVo = new JsonObject();
            for (String k : new String[]{"skuId", "productName", "productDesc", "salePrice", "stockNum", "storeId", "skuImgVos"}) {
                skuVo.add(k, product.get(k));
            }
            JsonObject item = new JsonObject();
            item.add("skuId", product.get("skuId"));
            item.addProperty("num", num);
            item.add("storeId", product.get("storeId"));
            item.add("skuVo", skuVo);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject check = new JsonObject();
            check.add("userAddress", address(c.user(), c.param("addressId")));
            check.add("storeAddress", store(b, product.get("storeId").getAsInt()));
            check.add("pointEntity", product);
            check.add("skuImgUrl", image(product));
            check.add("storeId", product.get("storeId"));
            check.addProperty("freightAmount", BigDecimal.ZERO);
            check.addProperty("totalProductAmount", cash);
            check.addProperty("totalIntegralAmount", product.get("point").getAsInt() * num);
            check.addProperty("totalAmount", cash);
            check.add("items", items);
            return b.ok(check);
        });
        // Submitting takes the points and the stock; an order with money due waits for payment (301), else it is
        // ready for pickup (302).
        b.route("POST", "api/trade/submitIntegralOrder", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject product = pointProduct(b, c.intParam("skuId", 0));
            if (product == null) return b.fail("0", "商品不存在");
            int num = Math.max(1, c.intParam("skuNum", 1));
            int points = product.get("point").getAsInt() * num;
            if (product.get("stockNum").getAsInt() < num) return b.fail("0", "库存不足");
            if (user.get("integral").getAsInt() < points) return b.fail("0", "星球币不足");
            product.addProperty("stockNum", product.get("stockNum").getAsInt() - num);
            if (product.get("stockNum").getAsInt() == 0) product.addProperty("stockStatus", 0);
            BigDecimal cash = cash(product, num);
            boolean paid = cash.signum() == 0;
            JsonArray orders = list(user, "pointOrders");
            JsonObject order = new JsonObject();
            order.add("userId", user.get("userId"));
            order.addProperty("orderId", orders.size() + 1);
            order.addProperty("orderCode", "JF" + next(b, "nextVipNo"));
            order.addProperty("orderTime", now("yyyy-MM-dd HH:mm:ss"));
            order.addProperty("orderAmount", cash);
            order.addProperty("productAmount", cash);
            order.addProperty("receivableAmount", cash);
            order.addProperty("integral", points);
            order.addProperty("isPay", paid ? 1 : 0);
            order.addProperty("orderStatus", paid ? 302 : 301);
            order.addProperty("orderStatusStr", paid ? "待提货" : "待付款");
            order.add("pointSaleType", product.get("pointSaleType"));
            order.add("pointProductType", product.get("pointProductType"));
            order.add("addressStr", store(b, product.get("storeId").getAsInt()).get("storeAddress"));
            JsonObject detail = new JsonObject();
            detail.add("skuId", product.get("skuId"));
            detail.addProperty("skuNum", num);
            detail.add("skuName", product.get("productName"));
            detail.add("skuImgUrl", image(product));
            JsonArray details = new JsonArray();
            details.add(detail);
            order.add("orderDetailsVos", details);
            orders.add(order);
            addPoints(user, -points, "兑换" + product.get("productName").getAsString(), order.get("orderCode").getAsString());
            JsonObject resp = new JsonObject();
            resp.add("orderCode", order.get("orderCode"));
            resp.addProperty("isPay", paid ? "1" : "0");
            resp.addProperty("orderAmount", cash);
            resp.addProperty("receivableAmount", cash);
            resp.addProperty("payAmount", cash);
            return b.envelope("1", "兑换成功", resp);
        });
        b.route("GET", "api/trade/itemList/boughtQueryIntegralOrderItemList", c -> c.user() == null ? relogin(b)
                : b.ok(b.page(newestFirst(list(c.user(), "pointOrders")), c.intParam("pageNum", 1), c.intParam("pageSize", 10))));

        // Delivery addresses: the default one comes first; setting one default clears the others.
        b.route("GET", "user/address/queryUserAddress", c -> c.user() == null ? relogin(b) : b.ok(list(c.user(), "addresses")));
        b.route("POST", "user/address/addUserAddress", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject address = new JsonObject();
            address.addProperty("addressId", String.valueOf(next(b, "nextAddressId")));
            address.add("userId", user.get("userId"));
            list(user, "addresses").add(address);
            fill(user, address, c);
            return b.ok("添加成功");
        });
        b.route("POST", "user/address/updateUserAddress", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject address = address(user, c.param("addressId"));
            if (address == null) return b.fail("0", "地址不存在");
            fill(user, address, c);
            return b.ok("修改成功");
        });
        b.route("POST", "user/address/updateDefaultUserAddress", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject address = address(user, c.param("addressId"));
            if (address == null) return b.fail("0", "地址不存在");
            makeDefault(user, address);
            return b.ok("设置成功");
        });
        b.route("POST", "user/address/deleteUserAddress", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject address = address(user, c.param("addressId"));
            if (address == null) return b.fail("0", "地址不存在");
            list(user, "addresses").remove(address);
            return b.ok("删除成功");
        });
    }

    /**
     * Copies the form's fields onto the address; with isDefault 1, or as the user's only address, it becomes the
     * default; an edit sent with isDefault 0 is no longer the default.
     */
    private static void fill(JsonObject user, JsonObject address, Backend.Call c) {
        for (String k : new String[]{"userRealName", "mobile", "tel", "provinceId", "provinceName", "cityId", "cityName",
                "countyId", "countyName", "detail"}) {
            address.addProperty(k, c.param(k));
        }
        address.addProperty("isDefault", "0");
        if (c.intParam("isDefault", 0) == 1 || list(user, "addresses").size() == 1) makeDefault(user, address);
    }

    private static void makeDefault(JsonObject user, JsonObject address) {
        for (JsonObject a : objects(list(user, "addresses"))) a.addProperty("isDefault", a == address ? "1" : "0");
    }

    /** The card's level and store, valid cardTime days from now, or from the end of the same store's card still held. */
    private static void grant(Backend b, JsonObject user, JsonObject card) throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar end = Calendar.getInstance();
        if (user.has("memberEndTime") && user.get("storeId").getAsInt() == card.get("storeId").getAsInt()) {
            Date held = day.parse(user.get("memberEndTime").getAsString());
            if (held.after(end.getTime())) end.setTime(held);
        }
        end.add(Calendar.DAY_OF_MONTH, card.get("cardTime").getAsInt());
        user.add("memberLevel", card.get("memberLevel"));
        user.add("storeId", card.get("storeId"));
        user.add("storeName", store(b, card.get("storeId").getAsInt()).get("storeName"));
        user.addProperty("memberEndTime", day.format(end.getTime()));
        JsonObject held = new JsonObject();
        for (String k : new String[]{"cardId", "cardName", "cardDesc"}) held.add(k, card.get(k));
        held.addProperty("endTime", day.format(end.getTime()) + " 23:59:59");
        list(user, "cards").add(held);
    }

    /** The store's cards on sale. */
    private static JsonArray onSale(Backend b, int storeId) {
        JsonArray cards = new JsonArray();
        for (JsonObject card : objects(b.state.getAsJsonArray("memberCards"))) {
            if (card.get("storeId").getAsInt() == storeId && card.get("status").getAsInt() == 1) cards.add(card);
        }
        return cards;
    }

    /** A line of the balance history (as Balance): the balance the order used. */
    private static JsonObject balanceLine(JsonObject order, String dealType, String remark) {
        JsonObject line = new JsonObject();
        line.add("createTime", order.get("orderTime"));
        line.addProperty("remark", remark);
        line.addProperty("dealTypeStr", dealType);
        line.addProperty("amount", money(order, "balance"));
        return line;
    }

    /** A line of the deposit history (as Deposit): dealType 1 paid in, 2 frozen. */
    private static JsonObject depositLine(JsonObject order, String amountKey, int dealType) {
        JsonObject line = new JsonObject();
        line.add("createTime", order.get("orderTime"));
        line.addProperty("amount", money(order, amountKey));
        line.addProperty("dealType", dealType);
        return line;
    }

    /** Changes the user's points and writes the change to their history (dealType 1 earned, 2 spent). */
    private static void addPoints(JsonObject user, int points, String what, String orderCode) {
        user.addProperty("integral", user.get("integral").getAsInt() + points);
        JsonObject log = new JsonObject();
        log.addProperty("integral", Math.abs(points));
        log.addProperty("operationType", what);
        log.addProperty("dealType", points >= 0 ? 1 : 2);
        log.addProperty("orderCode", orderCode);
        log.add("userId", user.get("userId"));
        log.addProperty("gmtCreate", now("yyyy-MM-dd HH:mm:ss"));
        list(user, "integralLogs").add(log);
    }

    private static BigDecimal cash(JsonObject product, int num) {
        return product.get("pointSaleType").getAsInt() == 2 ? money(product, "salePrice").multiply(BigDecimal.valueOf(num)) : BigDecimal.ZERO;
    }

    private static JsonElement image(JsonObject product) {
        return product.getAsJsonArray("skuImgVos").get(0).getAsJsonObject().get("imgUrl");
    }

    private static JsonObject store(Backend b, int id) {
        for (JsonObject s : objects(b.state.getAsJsonArray("stores"))) if (s.get("id").getAsInt() == id) return s;
        return null;
    }

    private static JsonObject card(Backend b, int cardId) {
        for (JsonObject card : objects(b.state.getAsJsonArray("memberCards"))) {
            if (card.get("cardId").getAsInt() == cardId) return card;
        }
        return null;
    }

    private static JsonObject pointProduct(Backend b, int skuId) {
        for (JsonObject p : objects(b.state.getAsJsonArray("pointProducts"))) if (p.get("skuId").getAsInt() == skuId) return p;
        return null;
    }

    private static JsonObject address(JsonObject user, String addressId) {
        for (JsonObject a : objects(list(user, "addresses"))) if (a.get("addressId").getAsString().equals(addressId)) return a;
        return null;
    }

    /** The user's list of that name, made empty on first use. */
    private static JsonArray list(JsonObject user, String name) {
        if (!user.has(name)) user.add(name, new JsonArray());
        return user.getAsJsonArray(name);
    }

    private static JsonArray newestFirst(JsonArray all) {
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
        return out;
    }

    /** The lines by their createTime, newest first; of one time, the one added last first. */
    private static JsonArray newestFirst(List<JsonObject> lines) {
        lines.sort(Comparator.comparing(l -> l.get("createTime").getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject line : lines) out.add(line);
        return newestFirst(out);
    }

    private static Iterable<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private static BigDecimal money(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static int next(Backend b, String counter) {
        int n = b.state.get(counter).getAsInt();
        b.state.addProperty(counter, n + 1);
        return n;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static MockResponse relogin(Backend b) {
        return b.fail("407", "请重新登录");
    }
}
