package com.welvaria.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The backend stand-in's endpoints for the older screens that no other routes file serves: product reviews, the old
 * cart's minusCart and buying a toy outright (favourites, wallet and cards are in HomeRoutes and VipRoutes).
 * <p>
 * State (seed-old.json): "salePrices" (skuId -> the price of buying that rental toy outright, copied onto the toy as
 * salePrice; a toy without one is not sold) and "productReviews" [{skuId, nickName, iconUrl, level, content,
 * createTime, srcList}]. A toy bought outright becomes one of the user's "saleOrders", as OrderRoutes keeps them.
 */
final class OldRoutes {

    private OldRoutes() {
    }

    static void install(Backend b) {
        b.seed("seed-old.json");
        JsonObject prices = b.state.getAsJsonObject("salePrices");
        for (JsonObject t : OrderRoutes.objects(b.state.getAsJsonArray("toys"))) {
            if (prices.has(OrderRoutes.str(t, "skuId"))) t.add("salePrice", prices.get(OrderRoutes.str(t, "skuId")));
        }

        // Reviews of a toy, newest first; level 4 and 5 count as good.
        b.route("POST", "product/queryCommentTwo", c -> {
            List<JsonObject> reviews = reviews(b, c.param("skuId"));
            int good = 0;
            for (JsonObject r : reviews) if (r.get("level").getAsInt() >= 4) good++;
            JsonObject data = b.page(array(reviews), 1, 10);
            data.addProperty("goodRate", reviews.isEmpty() ? 0 : (float) good / reviews.size());
            return b.ok(data);
        });
        b.route("POST", "product/queryComment", c -> b.ok(b.page(array(reviews(b, c.param("skuId"))),
                c.intParam("pageNum", 1), c.intParam("pageSize", 10))));

        // The rental cart's line loses num toys; a line left with none is taken out.
        b.route("POST", "cart/minusCart", c -> {
            JsonObject user = c.user();
            if (user == null) return OrderRoutes.relogin(b);
            JsonArray cart = OrderRoutes.list(user, "cart");
            JsonObject line = OrderRoutes.line(cart, c.param("skuId"));
            if (line == null) return b.fail("0", "购物车中没有该商品");
            int num = line.get("num").getAsInt() - c.intParam("num", 1);
            if (num > 0) {
                line.addProperty("num", num);
            } else {
                cart.remove(line);
            }
            return b.envelope("1", "已减少", OrderRoutes.cartList(b, user));
        });

        // Buying a toy outright: delivered, FREIGHT unless a member, paid by the sale price.
        b.route("POST", "order/checkSales", c -> {
            if (c.user() == null) return OrderRoutes.relogin(b);
            Object quote = sale(b, c);
            return quote instanceof String ? b.fail("0", (String) quote) : b.ok(quote);
        });
        b.route("POST", "order/submitSales", c -> {
            JsonObject user = c.user();
            if (user == null) return OrderRoutes.relogin(b);
            Object quote = sale(b, c);
            if (quote instanceof String) return b.fail("0", (String) quote);
            JsonObject q = (JsonObject) quote;
            JsonObject address = OrderRoutes.address(user, c.param("addressId"));
            if (address == null) return b.fail("0", "请选择收货地址");
            if (OrderRoutes.isEmpty(c.param("deliverDate")) || OrderRoutes.isEmpty(c.param("deliverTime"))) {
                return b.fail("0", "请选择送货时间");
            }
            if (OrderRoutes.money(q, "totalAmount").compareTo(new BigDecimal(c.param("totalAmount"))) != 0) {
                return b.fail("0", "订单金额已变化, 请重新确认");
            }
            JsonObject item = q.getAsJsonArray("items").get(0).getAsJsonObject();
            JsonObject toy = OrderRoutes.toy(b, c.param("skuId"), 1);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", OrderRoutes.next(b));
            order.addProperty("orderCode", "S" + order.get("orderId").getAsString());
            order.add("userId", user.get("userId"));
            order.add("addressId", address.get("addressId"));
            order.add("addressEntity", address.deepCopy());
            order.add("orderAmount", q.get("totalAmount"));
            order.add("receivableAmount", q.get("totalAmount"));
            order.add("productAmount", q.get("totalProductAmount"));
            order.add("freightAmount", q.get("freightAmount"));
            order.addProperty("deliverDate", c.param("deliverDate"));
            order.addProperty("deliverTime", c.param("deliverTime"));
            order.addProperty("orderTime", OrderRoutes.now());
            JsonObject detail = new JsonObject();
            detail.add("skuId", toy.get("skuId"));
            detail.add("skuNum", item.get("num"));
            detail.add("skuName", toy.get("productName"));
            detail.addProperty("skuImgUrl", OrderRoutes.img(toy));
            detail.add("salePrice", toy.get("salePrice"));
            JsonArray details = new JsonArray();
            details.add(detail);
            order.add("orderConsignDetailVos", details);
            OrderRoutes.saleStatus(order, 201);
            OrderRoutes.stock(b, item, -item.get("num").getAsInt());
            OrderRoutes.list(user, "saleOrders").add(order);
            return b.envelope("1", "下单成功, 请支付", OrderRoutes.resp(order));
        });
    }

    /** The price of buying skuNum of the rental toy skuId outright (the app's Order), or why it can't be bought. */
    private static Object sale(Backend b, Backend.Call c) {
        JsonObject toy = OrderRoutes.toy(b, c.param("skuId"), 1);
        if (toy == null) return "商品不存在";
        if (!toy.has("salePrice")) return OrderRoutes.str(toy, "productName") + " 不单独出售";
        int num = c.intParam("skuNum", 1);
        if (num < 1 || num > toy.get("stockNum").getAsInt()) {
            return OrderRoutes.str(toy, "productName") + " 库存不足";
        }
        BigDecimal products = OrderRoutes.money(toy, "salePrice").multiply(BigDecimal.valueOf(num));
        JsonObject user = c.user();
        boolean member = user.has("memberLevel") && user.get("memberLevel").getAsInt() > 0;
        BigDecimal freight = member ? BigDecimal.ZERO : OrderRoutes.FREIGHT;
        JsonObject sku = OrderRoutes.toyOf(toy);
        sku.add("salePrice", toy.get("salePrice"));
        JsonObject item = new JsonObject();
        item.add("skuId", toy.get("skuId"));
        item.addProperty("num", num);
        item.add("toy", sku);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject quote = new JsonObject();
        quote.add("items", items);
        quote.addProperty("totalProductAmount", OrderRoutes.cents(products));
        quote.addProperty("freightAmount", OrderRoutes.cents(freight));
        quote.addProperty("totalAmount", OrderRoutes.cents(products.add(freight)));
        return quote;
    }

    private static List<JsonObject> reviews(Backend b, String skuId) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonObject r : OrderRoutes.objects(b.state.getAsJsonArray("productReviews"))) {
            if (OrderRoutes.str(r, "skuId").equals(skuId)) reviews.add(r);
        }
        reviews.sort(Comparator.comparing((JsonObject r) -> OrderRoutes.str(r, "createTime")).reversed());
        return reviews;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o);
        return array;
    }
}
