/*
 * Serves the rental cart, rental orders, payment and second-hand purchase routes that install
 * registers on the given Backend, answering from its in-memory JSON state. Every handler that
 * reads a user first checks c.user() and answers relogin's 407 failure when it is null. Checkout
 * takes two calls: lease or saleQuote prices the cart, and the submit route prices it again and
 * refuses a totalAmount that no longer matches. It then takes the stock, draws an order number
 * from next, and moves the lines from the cart into the user's order list. Cancelling gives the
 * stock back and, for a rental, the balance as well.
 */
package com.welvaria.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in's endpoints for rental cart and orders, payment, reviews, second-hand purchases.
 * <p>
 * State: the toys and stores of seed-home.json (a toy's stockNum is taken by an order and given back by its
 * cancellation); seed-order.json: nextOrderNo, deliverTimes. Per user: "cart" [{skuId, storeId, num, check}],
 * "saleCart" [{skuId, storeId, num}], "orders" (rental orders as the app's Order, plus orderAddress, pickStoreVo,
 * recoveryType and comments), "saleOrders" (as SaleOrder); the addresses are the user's "addresses" (VipRoutes),
 * "balance" and "deposit" the money the user holds.
 * <p>
 * Pricing: rent = rentPrice a day x num x days (7 unless asked); the deposit is paid with it; a delivered order pays
 * FREIGHT out and FREIGHT back, waived for members; the held deposit, then the balance if asked, count against it.
 */
final class OrderRoutes {

    static final BigDecimal FREIGHT = new BigDecimal("10.00");
    private static final int DEFAULT_DAYS = 7;

    /** order/list's orderStatus (5 all, then the tabs 待支付, 待发货, 待收货, 待归还) -> the statuses it shows. */
    private static final Map<Integer, List<Integer>> TABS = new HashMap<>();
    /** Order status -> the words the app shows for it (1xx rental, 2xx second-hand). */
    private static final Map<Integer, String> STATUS = new HashMap<>();

    static {
        TABS.put(0, Arrays.asList(101));
        TABS.put(1, Arrays.asList(102, 1021, 1022));
        TABS.put(2, Arrays.asList(103));
        TABS.put(3, Arrays.asList(1031, 104));
        String[] names = {"101", "待支付", "102", "待发货", "1021", "拣货中", "1022", "配送中", "103", "待收货",
                "1031", "已签收", "104", "租赁中", "1041", "上门回收中", "1042", "到店归还中", "10411", "回收中",
                "105", "已完成", "106", "已取消", "201", "待付款", "202", "待发货", "203", "待收货", "205", "已完成",
                "206", "已取消"};
        for (int i = 0; i < names.length; i += 2) STATUS.put(Integer.parseInt(names[i]), names[i + 1]);
    }

    private OrderRoutes() {
    }

    static void install(Backend b) {
        b.seed("seed-order.json");

        // Rental cart
        b.route("POST", "cart/addCart", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject toy = toy(b, c.param("skuId"), 1);
            if (toy == null) return b.fail("0", "商品不存在");
            JsonObject line = line(list(user, "cart"), str(toy, "skuId"));
            int num = (line == null ? 0 : line.get("num").getAsInt()) + c.intParam("num", 1);
            if (num > toy.get("stockNum").getAsInt()) return b.fail("0", str(toy, "productName") + " 库存不足");
            if (line == null) {
                line = entry(toy);
                line.addProperty("check", true);
                list(user, "cart").add(line);
            }
            line.addProperty("num", num);
            return b.envelope("1", "加入购物车成功", cartList(b, user));
        });
        // The old cart screen reads the same answer as the app's CartList: its lines and chosen count.
        b.route("GET", "cart/getUserCart", c -> {
            if (c.user() == null) return relogin(b);
            JsonObject data = cartList(b, c.user());
            data.add("storeVoList", cartData(b, list(c.user(), "cart"), true).get("storeVoList"));
            return b.ok(data);
        });
        b.route("GET", "cart/getCartTotalChooseNum", c -> {
            if (c.user() == null) return relogin(b);
            int chosen = 0;
            for (JsonObject line : objects(list(c.user(), "cart"))) if (line.get("check").getAsBoolean()) chosen += line.get("num").getAsInt();
            return b.ok(String.valueOf(chosen));
        });
        b.route("POST", "cart/updateCartItemChecked", c -> {
            if (c.user() == null) return relogin(b);
            for (JsonObject line : lines(list(c.user(), "cart"), c.param("skuIds"))) line.addProperty("check", "true".equals(c.param("check")));
            return b.ok(cartData(b, list(c.user(), "cart"), true));
        });
        b.route("POST", "cart/batchDeleteCart", c -> {
            if (c.user() == null) return relogin(b);
            remove(list(c.user(), "cart"), c.param("skuIds"));
            return b.envelope("1", "删除成功", cartData(b, list(c.user(), "cart"), true));
        });

        // Rental order
        b.route("GET", "order/getDeliverDateVo", c -> b.ok(deliver(b)));
        b.route("POST", "delivery/station/getStationAreas", c -> {
            JsonArray stations = new JsonArray();
            for (JsonObject s : objects(b.state.getAsJsonArray("stores"))) {
                if (s.get("storeType").getAsInt() == 1) continue;
                JsonObject station = new JsonObject();
                for (String k : new String[]{"id", "storeName", "storeAddress", "tel"}) station.add(k, s.get(k));
                stations.add(station);
            }
            JsonObject data = new JsonObject();
            data.add("stationList", stations);
            return b.ok(data);
        });
        b.route("POST", "order/checkLease", c -> {
            if (c.user() == null) return relogin(b);
            Object lease = lease(b, c);
            return lease instanceof String ? b.fail("0", (String) lease) : b.ok(lease);
        });
        b.route("POST", "order/submitLease", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            Object lease = lease(b, c);
            if (lease instanceof String) return b.fail("0", (String) lease);
            JsonObject order = (JsonObject) lease;
            if (isEmpty(c.param("addressId"))) return b.fail("0", "请填写收货地址");
            if (money(order, "totalAmount").compareTo(new BigDecimal(c.param("totalAmount"))) != 0) {
                return b.fail("0", "订单金额已变化, 请重新确认");
            }
            order.addProperty("orderId", String.valueOf(next(b)));
            order.addProperty("orderCode", "L" + order.get("orderId").getAsString());
            order.addProperty("orderType", 1);
            order.addProperty("orderTime", now());
            order.addProperty("orderImg", "[]");
            order.addProperty("deliverDate", c.param("deliverDate"));
            order.addProperty("deliverTime", c.param("deliverTime"));
            order.add("comments", new JsonArray());
            boolean paid = money(order, "receivableAmount").signum() == 0;
            order.addProperty("isPay", paid ? "1" : "0");
            status(order, paid ? 102 : 101);
            user.addProperty("balance", money(user, "balance").subtract(money(order, "balance")));
            StringBuilder skuIds = new StringBuilder();
            for (JsonObject item : objects(order.getAsJsonArray("items"))) {
                stock(b, item, -item.get("num").getAsInt());
                skuIds.append(item.get("skuId").getAsString()).append(',');
            }
            remove(list(user, "cart"), skuIds.toString());
            list(user, "orders").add(order);
            return b.envelope("1", paid ? "下单成功" : "下单成功, 请支付", resp(order));
        });

        // Payment: the order is found among all of the user's orders; the money comes through the pay
        // SDK, whose answer never reaches this server, so an order stays unpaid here.
        b.route("POST", "api/pay", c -> {
            if (c.user() == null) return relogin(b);
            JsonObject order = anyOrder(c.user(), c.param("orderCode"));
            if (order == null) return b.fail("0", "订单不存在");
            if ("1".equals(str(order, "isPay"))) return b.fail("0", "订单已支付");
            int status = order.has("orderStatus") ? order.get("orderStatus").getAsInt() : 0;
            if (status == 106 || status == 206) return b.fail("0", "订单已取消");
            String code = str(order, "orderCode");
            String amount = text(payable(order));
            JsonObject data = new JsonObject();
            // The pay parameters below are fixed placeholders. The WeChat sign is a Java hashCode
            // of the order code plus amount, and the Alipay string carries no sign field at all.
            // Real WeChat Pay and Alipay app-pay parameters are signed with the merchant's key,
            // and this stub does no such signing.
            if (c.intParam("payPlatform", 0) == 3) {
                data.addProperty("alipayParam", "app_id=2021000000000000&method=alipay.trade.app.pay&biz_content="
                        + "{\"out_trade_no\":\"" + code + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"星球玩具订单\"}");
            } else {
                data.addProperty("appid", "wx0000000000000000");
                data.addProperty("partnerid", "1900000000");
                data.addProperty("prepayid", "wx-prepay-" + code);
                data.addProperty("package", "Sign=WXPay");
                data.addProperty("noncestr", Integer.toHexString(code.hashCode()));
                data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                data.addProperty("sign", Integer.toHexString((code + amount).hashCode()).toUpperCase());
            }
            return b.ok(data);
        });

        // My rental orders
        b.route("POST", "order/list", c -> {
            if (c.user() == null) return relogin(b);
            List<Integer> wanted = TABS.get(c.intParam("orderStatus", 5));
            JsonArray all = new JsonArray();
            List<JsonObject> orders = objects(list(c.user(), "orders"));
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (wanted == null || wanted.contains(orders.get(i).get("orderStatus").getAsInt())) all.add(orders.get(i));
            }
            JsonObject page = b.page(all, c.intParam("pageNumber", 1), c.intParam("pageSize", 10));
            JsonObject data = new JsonObject();
            data.add("list", page.get("list"));
            data.add("totalPages", page.get("pages"));
            return b.ok(data);
        });
        b.route("POST", "order/detail", c -> {
            if (c.user() == null) return relogin(b);
            JsonObject order = find(list(c.user(), "orders"), c.param("orderCode"));
            return order == null ? b.fail("0", "订单不存在") : b.ok(detail(order));
        });
        b.route("POST", "order/cancel", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject order = find(list(user, "orders"), c.param("orderCode"));
            if (order == null) return b.fail("0", "订单不存在");
            int status = order.get("orderStatus").getAsInt();
            if (status != 101) return b.fail("0", status == 106 ? "订单已取消" : "订单当前不能取消");
            for (JsonObject item : objects(order.getAsJsonArray("items"))) stock(b, item, item.get("num").getAsInt());
            user.addProperty("balance", money(user, "balance").add(money(order, "balance")));
            status(order, 106);
            return b.envelope("1", "取消订单成功", null);
        });
        // recoveryType 2 = picked up at home, 1 = brought to the store.
        b.route("POST", "order/returnOrder", c -> {
            if (c.user() == null) return relogin(b);
            JsonObject order = find(list(c.user(), "orders"), c.param("orderCode"));
            if (order == null) return b.fail("0", "订单不存在");
            int status = order.get("orderStatus").getAsInt();
            if (status != 1031 && status != 104) return b.fail("0", "订单当前不能归还");
            order.addProperty("recoveryType", c.intParam("recoveryType", 1));
            status(order, c.intParam("recoveryType", 1) == 2 ? 1041 : 1042);
            return b.envelope("1", "归还申请已提交", null);
        });
        // commentType 3 rates the service, 2 the delivery (its objectId is the deliverer); once each per order.
        b.route("POST", "order/comment", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject order = null;
            for (JsonObject o : objects(list(user, "orders"))) if (str(o, "orderId").equals(c.param("orderId"))) order = o;
            if (order == null) return b.fail("0", "订单不存在");
            int status = order.get("orderStatus").getAsInt();
            if (status != 1031 && status != 104 && status != 105) return b.fail("0", "订单当前不能评价");
            int type = c.intParam("commentType", 0);
            if (type == 2 && (deliverer(order) == null || !deliverer(order).equals(c.param("objectId")))) {
                return b.fail("0", "该订单没有配送员");
            }
            int level = c.intParam("level", 0);
            if (level < 1 || level > 5) return b.fail("0", type == 3 ? "请为服务评分" : "请为配送评分");
            for (JsonObject done : objects(order.getAsJsonArray("comments"))) {
                if (done.get("commentType").getAsInt() == type) return b.fail("0", "您已评价过");
            }
            JsonObject comment = c.json().deepCopy();
            comment.addProperty("createTime", now());
            order.getAsJsonArray("comments").add(comment);
            return b.envelope("1", "评价成功", null);
        });

        // Sale cart: the GETs change it.
        b.route("GET", "saleCart/addCart", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject toy = toy(b, c.param("skuId"), 2);
            if (toy == null) return b.fail("0", "商品不存在");
            JsonObject line = line(list(user, "saleCart"), str(toy, "skuId"));
            int num = (line == null ? 0 : line.get("num").getAsInt()) + c.intParam("num", 1);
            if (num > toy.get("stockNum").getAsInt()) return b.fail("0", str(toy, "productName") + " 库存不足");
            if (line == null) {
                line = entry(toy);
                list(user, "saleCart").add(line);
            }
            line.addProperty("num", num);
            return b.envelope("1", "加入购物车成功", null);
        });
        b.route("GET", "saleCart/minusCart", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            JsonObject line = line(list(user, "saleCart"), c.param("skuId"));
            if (line == null) return b.fail("0", "购物车中没有该商品");
            int num = line.get("num").getAsInt() - c.intParam("num", 1);
            if (num > 0) {
                line.addProperty("num", num);
            } else {
                remove(list(user, "saleCart"), c.param("skuId"));
            }
            return b.envelope("1", "已减少", cartData(b, list(user, "saleCart"), false));
        });
        b.route("GET", "saleCart/getUserCart", c -> c.user() == null ? relogin(b) : b.ok(cartData(b, list(c.user(), "saleCart"), false)));
        b.route("GET", "saleCart/batchDeleteCart", c -> {
            if (c.user() == null) return relogin(b);
            remove(list(c.user(), "saleCart"), c.param("skuIds"));
            return b.envelope("1", "删除成功", cartData(b, list(c.user(), "saleCart"), false));
        });

        // Second-hand purchase; addressId 0 = picked up at the toys' store.
        b.route("GET", "api/trade/checkSalesOrderByCart", c -> {
            if (c.user() == null) return relogin(b);
            Object quote = saleQuote(b, c);
            return quote instanceof String ? b.fail("0", (String) quote) : b.ok(quote);
        });
        b.route("POST", "api/trade/submitSalesOrderByCart", c -> {
            JsonObject user = c.user();
            if (user == null) return relogin(b);
            Object quote = saleQuote(b, c);
            if (quote instanceof String) return b.fail("0", (String) quote);
            JsonObject q = (JsonObject) quote;
            if (money(q, "totalAmount").compareTo(new BigDecimal(c.param("totalAmount"))) != 0) {
                return b.fail("0", "订单金额已变化, 请重新确认");
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", next(b));
            order.addProperty("orderCode", "S" + order.get("orderId").getAsString());
            order.add("userId", user.get("userId"));
            order.addProperty("addressId", c.intParam("addressId", 0));
            order.add("addressEntity", q.get("userAddress"));
            order.add("storeVo", q.get("storeAddress"));
            order.add("orderAmount", q.get("totalAmount"));
            order.add("receivableAmount", q.get("totalAmount"));
            order.add("productAmount", q.get("totalProductAmount"));
            order.add("freightAmount", q.get("freightAmount"));
            order.addProperty("isPay", 0);
            order.addProperty("orderTime", now());
            JsonArray details = new JsonArray();
            StringBuilder skuIds = new StringBuilder();
            for (JsonObject item : objects(q.getAsJsonArray("items"))) {
                JsonObject toy = toy(b, item.get("skuId").getAsString(), 2);
                stock(b, item, -item.get("num").getAsInt());
                JsonObject detail = new JsonObject();
                detail.add("skuId", item.get("skuId"));
                detail.add("skuNum", item.get("num"));
                detail.add("skuName", toy.get("productName"));
                detail.addProperty("skuImgUrl", img(toy));
                detail.add("salePrice", toy.get("salePrice"));
                details.add(detail);
                skuIds.append(item.get("skuId").getAsString()).append(',');
            }
            order.add("orderConsignDetailVos", details);
            saleStatus(order, 201);
            remove(list(user, "saleCart"), skuIds.toString());
            list(user, "saleOrders").add(order);
            return b.envelope("1", "下单成功, 请支付", resp(order));
        });
        b.route("POST", "commissionSaleOrder/PageInfo", c -> {
            if (c.user() == null) return relogin(b);
            JsonArray all = new JsonArray();
            List<JsonObject> orders = objects(list(c.user(), "saleOrders"));
            for (int i = orders.size() - 1; i >= 0; i--) all.add(orders.get(i));
            return b.ok(b.page(all, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("GET", "api/trade/cancelSalesOrder/{orderCode}", c -> {
            if (c.user() == null) return relogin(b);
            JsonObject order = find(list(c.user(), "saleOrders"), c.path.substring(c.path.lastIndexOf('/') + 1));
            if (order == null) return b.fail("0", "订单不存在");
            int status = order.get("orderStatus").getAsInt();
            if (status != 201) return b.fail("0", status == 206 ? "订单已取消" : "订单当前不能取消");
            for (JsonObject item : objects(order.getAsJsonArray("orderConsignDetailVos"))) {
                JsonObject line = new JsonObject();
                line.add("skuId", item.get("skuId"));
                stock(b, line, item.get("skuNum").getAsInt());
            }
            saleStatus(order, 206);
            return b.envelope("1", "取消订单成功", null);
        });
    }

    /**
     * The priced lease of the cart's checked toys, as order/checkLease answers it, or why there is none. addressId
     * "0" is a pickup at the station storeId; otherwise the toys are delivered from their store.
     */
    private static Object lease(Backend b, Backend.Call c) {
        JsonObject user = c.user();
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : objects(list(user, "cart"))) if (line.get("check").getAsBoolean()) lines.add(line);
        if (lines.isEmpty()) return "请挑选玩具";
        int storeId = lines.get(0).get("storeId").getAsInt();
        int days = c.intParam("rentTime", DEFAULT_DAYS);
        BigDecimal rent = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            if (line.get("storeId").getAsInt() != storeId) return "请选择同一门店的玩具";
            JsonObject toy = toy(b, line.get("skuId").getAsString(), 1);
            int num = line.get("num").getAsInt();
            if (num > toy.get("stockNum").getAsInt()) return str(toy, "productName") + " 库存不足";
            rent = rent.add(money(toy, "rentPrice").multiply(BigDecimal.valueOf((long) num * days)));
            deposit = deposit.add(money(toy, "deposit").multiply(BigDecimal.valueOf(num)));
            JsonObject item = new JsonObject();
            item.add("skuId", toy.get("skuId"));
            item.addProperty("num", num);
            item.add("toy", toyOf(toy));
            items.add(item);
        }
        boolean pickup = "0".equals(c.param("addressId"));
        JsonObject order = new JsonObject();
        if (pickup) {
            JsonObject station = store(b, c.intParam("storeId", 0));
            if (station == null) return "请选择自提门店";
            order.add("storeEntity", station.deepCopy());
            JsonObject pick = new JsonObject();
            for (String k : new String[]{"storeName", "tel", "storeAddress"}) pick.add(k, station.get(k));
            order.add("pickStoreVo", pick);
        } else {
            order.add("storeEntity", store(b, storeId).deepCopy());
            if (!isEmpty(c.param("addressId"))) {
                JsonObject address = address(user, c.param("addressId"));
                if (address == null) return "收货地址不存在";
                order.add("orderAddress", address.deepCopy());
            }
        }
        order.addProperty("addressId", c.param("addressId"));
        order.addProperty("storeType", pickup ? 2 : 1);
        BigDecimal freight = pickup ? BigDecimal.ZERO : FREIGHT;
        BigDecimal memberDeduct = user.has("memberLevel") && user.get("memberLevel").getAsInt() > 0
                ? freight.add(freight) : BigDecimal.ZERO;
        BigDecimal userDeposit = money(user, "deposit").min(deposit);
        BigDecimal due = rent.add(deposit).add(freight).add(freight).subtract(memberDeduct).subtract(userDeposit);
        BigDecimal balance = "true".equals(c.param("isUseBalance")) ? money(user, "balance").min(due) : BigDecimal.ZERO;
        order.add("items", items);
        order.addProperty("rentTime", String.valueOf(days));
        order.addProperty("productAmount", cents(rent));
        order.addProperty("totalProductAmount", cents(rent));
        order.addProperty("totalProductDepositAmount", cents(deposit));
        order.addProperty("depositAmount", cents(deposit));
        order.addProperty("freightAmount", cents(freight));
        order.addProperty("backFreightAmount", cents(freight));
        order.addProperty("batteryAmount", cents(BigDecimal.ZERO));
        order.addProperty("memberDeductAmount", cents(memberDeduct));
        order.addProperty("userDeposit", cents(userDeposit));
        order.addProperty("userBalance", cents(money(user, "balance")));
        order.addProperty("balance", cents(balance));
        order.addProperty("totalAmount", cents(due));
        order.addProperty("orderAmount", cents(due));
        order.addProperty("receivableAmount", cents(due.subtract(balance)));
        return order;
    }

    /** The second-hand purchase of the sale cart's skuIds, as checkSalesOrderByCart answers it, or why there is none. */
    private static Object saleQuote(Backend b, Backend.Call c) {
        JsonObject user = c.user();
        List<JsonObject> lines = lines(list(user, "saleCart"), c.param("skuIds"));
        if (lines.isEmpty()) return "购物车中没有这些商品";
        BigDecimal products = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject toy = toy(b, line.get("skuId").getAsString(), 2);
            int num = line.get("num").getAsInt();
            if (num > toy.get("stockNum").getAsInt()) return str(toy, "productName") + " 已售出";
            products = products.add(money(toy, "salePrice").multiply(BigDecimal.valueOf(num)));
            JsonObject sku = toyOf(toy);
            sku.addProperty("productType", 2);
            sku.add("salePrice", toy.get("salePrice"));
            JsonObject item = new JsonObject();
            item.add("skuId", toy.get("skuId"));
            item.addProperty("num", num);
            item.addProperty("check", true);
            item.add("storeId", toy.get("storeId"));
            item.add("skuVo", sku);
            items.add(item);
        }
        JsonObject quote = new JsonObject();
        BigDecimal freight = BigDecimal.ZERO;
        if (c.intParam("addressId", 0) == 0) {
            JsonObject store = store(b, lines.get(0).get("storeId").getAsInt());
            JsonObject pick = new JsonObject();
            for (String k : new String[]{"id", "storeName", "storeAddress", "tel"}) pick.add(k, store.get(k));
            quote.add("storeAddress", pick);
        } else {
            JsonObject address = address(user, c.param("addressId"));
            if (address == null) return "收货地址不存在";
            quote.add("userAddress", address.deepCopy());
            freight = user.has("memberLevel") && user.get("memberLevel").getAsInt() > 0 ? BigDecimal.ZERO : FREIGHT;
        }
        quote.add("items", items);
        quote.addProperty("totalProductAmount", cents(products));
        quote.addProperty("freightAmount", cents(freight));
        quote.addProperty("totalAmount", cents(products.add(freight)));
        return quote;
    }

    /** A cart (rental or sale) grouped by store, with the totals of its checked lines: rent for 7 days, deposit. */
    private static JsonObject cartData(Backend b, JsonArray cart, boolean rental) {
        JsonArray stores = new JsonArray();
        BigDecimal rent = BigDecimal.ZERO;
        BigDecimal deposit = BigDecimal.ZERO;
        BigDecimal price = BigDecimal.ZERO;
        for (JsonObject line : objects(cart)) {
            JsonObject toy = toy(b, line.get("skuId").getAsString(), rental ? 1 : 2);
            int num = line.get("num").getAsInt();
            JsonObject store = null;
            for (JsonObject s : objects(stores)) if (s.get("id").equals(line.get("storeId"))) store = s;
            if (store == null) {
                JsonObject known = store(b, line.get("storeId").getAsInt());
                store = new JsonObject();
                store.add("id", known.get("id"));
                store.add("storeName", known.get("storeName"));
                store.add("storeType", known.get("storeType"));
                store.add("cartItemSkuVoList", new JsonArray());
                stores.add(store);
            }
            JsonObject item = new JsonObject();
            item.addProperty("skuId", str(toy, "skuId"));
            item.add("storeId", line.get("storeId"));
            item.add("skuName", toy.get("productName"));
            item.addProperty("skuImgUrl", img(toy));
            item.addProperty("price", text(money(toy, rental ? "rentPrice" : "salePrice")));
            item.addProperty("num", num);
            boolean checked = !rental || line.get("check").getAsBoolean();
            item.addProperty("check", checked);
            store.getAsJsonArray("cartItemSkuVoList").add(item);
            if (!checked) continue;
            if (rental) {
                rent = rent.add(money(toy, "rentPrice").multiply(BigDecimal.valueOf((long) num * DEFAULT_DAYS)));
                deposit = deposit.add(money(toy, "deposit").multiply(BigDecimal.valueOf(num)));
            } else {
                price = price.add(money(toy, "salePrice").multiply(BigDecimal.valueOf(num)));
            }
        }
        JsonObject data = new JsonObject();
        data.add("storeVoList", stores);
        data.addProperty("rentPrice", text(rent));
        data.addProperty("deposit", text(deposit));
        data.addProperty("totalPrice", text(rental ? rent.add(deposit) : price));
        return data;
    }

    /** The rental cart as cart/addCart answers it (the app's CartList). */
    static JsonObject cartList(Backend b, JsonObject user) {
        JsonObject data = cartData(b, list(user, "cart"), true);
        JsonArray lines = new JsonArray();
        int chosen = 0;
        for (JsonObject line : objects(list(user, "cart"))) {
            JsonObject cart = new JsonObject();
            cart.add("skuId", line.get("skuId"));
            cart.add("num", line.get("num"));
            cart.add("checked", line.get("check"));
            cart.add("toy", toyOf(toy(b, line.get("skuId").getAsString(), 1)));
            lines.add(cart);
            if (line.get("check").getAsBoolean()) chosen += line.get("num").getAsInt();
        }
        data.remove("storeVoList");
        data.add("cartList", lines);
        data.addProperty("chooseTotalNum", chosen);
        return data;
    }

    /** The order as order/detail answers it (the app's OrderDetail). */
    private static JsonObject detail(JsonObject order) {
        JsonArray products = new JsonArray();
        boolean serviceRated = false;
        for (JsonObject done : objects(order.getAsJsonArray("comments"))) serviceRated |= done.get("commentType").getAsInt() == 3;
        for (JsonObject item : objects(order.getAsJsonArray("items"))) {
            JsonObject toy = item.getAsJsonObject("toy");
            JsonObject product = new JsonObject();
            product.add("skuName", toy.get("productName"));
            product.add("skuNo", item.get("skuId"));
            product.add("skuImgUrl", toy.getAsJsonArray("skuImgVos").get(0).getAsJsonObject().get("imgUrl"));
            product.add("skuNum", item.get("num"));
            product.add("rentPrice", toy.get("rentPrice"));
            product.add("deposit", toy.get("deposit"));
            product.add("rentTime", order.get("rentTime"));
            product.addProperty("isComment", serviceRated ? 1 : 0);
            products.add(product);
        }
        JsonObject detail = new JsonObject();
        detail.add("order", order);
        detail.add("orderProductVos", products);
        detail.add("orderAddress", order.get("orderAddress"));
        detail.add("pickStoreVo", order.get("pickStoreVo"));
        if (deliverer(order) != null) {
            JsonObject deliver = new JsonObject();
            deliver.addProperty("id", deliverer(order));
            detail.add("deliverEntity", deliver);
        }
        detail.addProperty("comment", serviceRated);
        return detail;
    }

    /** Who delivered the order: its store, for a delivered order; null for a pickup. */
    private static String deliverer(JsonObject order) {
        return order.get("storeType").getAsInt() == 1 ? str(order.getAsJsonObject("storeEntity"), "id") : null;
    }

    /** Delivery days from tomorrow on (key = the date sent back, value = what is shown) and the day's slots. */
    private static JsonObject deliver(Backend b) {
        JsonArray dates = new JsonArray();
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(option(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()),
                    new SimpleDateFormat("MM月dd日").format(day.getTime())));
        }
        JsonArray times = new JsonArray();
        for (JsonElement slot : b.state.getAsJsonArray("deliverTimes")) times.add(option(slot.getAsString(), slot.getAsString()));
        JsonObject data = new JsonObject();
        data.add("dates", dates);
        data.add("times", times);
        return data;
    }

    /** What the order's payer owes, whichever kind of order it is. */
    private static BigDecimal payable(JsonObject order) {
        for (String k : new String[]{"receivableAmount", "payAmount", "orderAmount", "totalAmount"}) {
            if (order.has(k) && !order.get(k).isJsonNull()) return order.get(k).getAsBigDecimal();
        }
        return BigDecimal.ZERO;
    }

    /** The order (an entry with isPay) of that code among any of the user's lists. */
    private static JsonObject anyOrder(JsonObject user, String orderCode) {
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement o : e.getValue().getAsJsonArray()) {
                if (o.isJsonObject() && o.getAsJsonObject().has("isPay")
                        && str(o.getAsJsonObject(), "orderCode").equals(orderCode)) return o.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject resp(JsonObject order) {
        JsonObject resp = new JsonObject();
        resp.add("orderCode", order.get("orderCode"));
        resp.addProperty("isPay", str(order, "isPay"));
        resp.add("orderAmount", order.get("orderAmount"));
        resp.add("receivableAmount", order.get("receivableAmount"));
        resp.add("payAmount", order.get("receivableAmount"));
        return resp;
    }

    /** A toy as an order line carries it (the app's Toy). */
    static JsonObject toyOf(JsonObject t) {
        JsonObject toy = new JsonObject();
        toy.addProperty("skuId", str(t, "skuId"));
        for (String k : new String[]{"productName", "productDesc", "rentPrice", "deposit", "storeId"}) {
            if (t.has(k)) toy.add(k, t.get(k));
        }
        JsonObject image = new JsonObject();
        image.addProperty("imgUrl", img(t));
        JsonArray images = new JsonArray();
        images.add(image);
        toy.add("skuImgVos", images);
        return toy;
    }

    private static void status(JsonObject order, int status) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatusStr", STATUS.get(status));
    }

    static void saleStatus(JsonObject order, int status) {
        status(order, status);
        order.addProperty("isPay", status == 202 || status == 203 || status == 205 ? 1 : 0);
    }

    /** Changes the stock of the line's toy by delta. */
    static void stock(Backend b, JsonObject line, int delta) {
        for (JsonObject t : objects(b.state.getAsJsonArray("toys"))) {
            if (str(t, "skuId").equals(line.get("skuId").getAsString())) t.addProperty("stockNum", t.get("stockNum").getAsInt() + delta);
        }
    }

    static int next(Backend b) {
        int no = b.state.get("nextOrderNo").getAsInt();
        b.state.addProperty("nextOrderNo", no + 1);
        return no;
    }

    /** A new cart line {skuId, storeId} of the toy. */
    private static JsonObject entry(JsonObject toy) {
        JsonObject line = new JsonObject();
        line.add("skuId", toy.get("skuId"));
        line.add("storeId", toy.get("storeId"));
        return line;
    }

    static JsonObject line(JsonArray cart, String skuId) {
        List<JsonObject> found = lines(cart, skuId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The cart lines whose skuId is one of the comma-joined skuIds. */
    private static List<JsonObject> lines(JsonArray cart, String skuIds) {
        List<String> ids = Arrays.asList((skuIds == null ? "" : skuIds).split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject line : objects(cart)) if (ids.contains(line.get("skuId").getAsString())) found.add(line);
        return found;
    }

    private static void remove(JsonArray cart, String skuIds) {
        for (JsonObject line : lines(cart, skuIds)) cart.remove(line);
    }

    private static JsonObject find(JsonArray orders, String orderCode) {
        for (JsonObject o : objects(orders)) if (str(o, "orderCode").equals(orderCode)) return o;
        return null;
    }

    static JsonObject address(JsonObject user, String addressId) {
        for (JsonObject a : objects(list(user, "addresses"))) if (str(a, "addressId").equals(addressId)) return a;
        return null;
    }

    /** The toy of that sku and product type (1 rent, 2 second-hand), or null. */
    static JsonObject toy(Backend b, String skuId, int productType) {
        for (JsonObject t : objects(b.state.getAsJsonArray("toys"))) {
            if (str(t, "skuId").equals(skuId) && t.get("productType").getAsInt() == productType) return t;
        }
        return null;
    }

    private static JsonObject store(Backend b, int id) {
        for (JsonObject s : objects(b.state.getAsJsonArray("stores"))) if (s.get("id").getAsInt() == id) return s;
        return null;
    }

    /** The toy images' address, as HomeRoutes gives it. */
    static String img(JsonObject t) {
        return "https://img.welvaria.example/toys/" + str(t, "skuId") + ".png";
    }

    private static JsonObject option(String key, String value) {
        JsonObject option = new JsonObject();
        option.addProperty("key", key);
        option.addProperty("value", value);
        return option;
    }

    static MockResponse relogin(Backend b) {
        return b.fail("407", "请重新登录");
    }

    /** The user's list under that key, made empty on first use. */
    static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    static BigDecimal money(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    static BigDecimal cents(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    private static String text(BigDecimal amount) {
        return cents(amount).toPlainString();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
