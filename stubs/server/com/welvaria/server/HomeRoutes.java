/*
 * Registers the home, search, store, toy-detail, favourite and booking endpoints on the Backend
 * and adds the contents of seed-home.json to its shared state. Each handler reads the stores, toys
 * and filter dictionaries from that state, filters or sorts them by the request's fields, and
 * reshapes each toy into the record a screen reads through helpers such as hotWeek, listBean,
 * toyInfo and saleToy. Paged lists go through Backend.page. Per-user favourites and bookings are
 * JSON arrays kept on the user object and made empty on first use by list(). The GET search counts
 * each non-empty keyword in searchCounts, which ranks the hot words.
 */
package com.welvaria.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in's endpoints for home feed, search, stores, toy details, favourites and bookings.
 * State (seed-home.json): "stores" with lat/lng, "toys" (one SKU per store; productType 1 rent, 2 second-hand; SKUs of
 * one product share a spuId), the filter dictionaries, "storeHomepages", the home data and "searchCounts" (hot words).
 * Per user: "favs" [{skuId, storeId}] and "appointments" [{skuId, storeId, createTime}]; "cart" [{skuId}] is read.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(Backend b) {
        b.seed("seed-home.json");
        b.route("GET", "home/slider", c -> b.ok(b.state.get("homeSlider")));
        b.route("GET", "home/floor", c -> b.ok(floor(b)));
        b.route("GET", "home/getHomeIconConfig", c -> {
            List<JsonObject> icons = objects(b.state.getAsJsonArray("homeIcons"));
            icons.sort(Comparator.comparingInt(i -> i.get("sort").getAsInt()));
            return b.ok(array(icons));
        });
        b.route("POST", "home/newProduct", c -> {
            List<JsonObject> toys = toys(b, 1);
            toys.sort(Comparator.comparing((JsonObject t) -> str(t, "createTime")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject t : toys.subList(0, Math.min(4, toys.size()))) list.add(hotWeek(b, c.user(), t));
            return b.ok(list);
        });
        b.route("POST", "home/hotCommodity", c -> {
            List<JsonObject> toys = toys(b, 1);
            toys.sort(Comparator.comparingInt((JsonObject t) -> t.get("count").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject t : toys) list.add(hotWeek(b, c.user(), t));
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("POST", "home/offLineStore", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : byDistance(b, c)) {
                JsonObject item = new JsonObject();
                for (String k : new String[]{"id", "storeName", "storeImg", "lngLat"}) item.add(k, s.get(k));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return b.ok(data);
        });
        b.route("POST", "home/getStoreList", c -> {
            JsonObject data = new JsonObject();
            data.add("list", array(byDistance(b, c)));
            return b.ok(data);
        });
        b.route("GET", "home/storeInfo", c -> {
            JsonObject s = store(b, c.intParam("storeId", 0));
            if (s == null) return b.fail("0", "门店不存在");
            JsonObject details = s.deepCopy();
            int count = 0;
            for (JsonObject t : objects(b.state.getAsJsonArray("toys"))) {
                if (t.get("storeId").getAsInt() == s.get("id").getAsInt()) count++;
            }
            details.addProperty("exhibitsCount", count);
            return b.ok(details);
        });
        b.route("GET", "storeHomepage/getStoreHomepage", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject config : objects(b.state.getAsJsonArray("storeHomepages"))) {
                if (config.get("storeId").getAsInt() != c.intParam("storeId", 0)) continue;
                JsonObject item = config.deepCopy();
                JsonArray products = new JsonArray();
                for (String sku : str(config, "proSkuList").split(",")) products.add(listBean(b, c.user(), toy(b, sku.trim())));
                item.add("productList", products);
                list.add(item);
            }
            return b.ok(list);
        });

        b.route("GET", "search/getHotWord", c -> {
            List<Map.Entry<String, JsonElement>> words = new ArrayList<>(b.state.getAsJsonObject("searchCounts").entrySet());
            words.sort(Comparator.comparingInt((Map.Entry<String, JsonElement> e) -> e.getValue().getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> w : words.subList(0, Math.min(8, words.size()))) {
                JsonObject word = new JsonObject();
                word.addProperty("keyword", w.getKey());
                list.add(word);
            }
            return b.ok(list);
        });
        b.route("GET", "search/getLenovoWord", c -> {
            String word = c.param("uname") == null ? "" : c.param("uname");
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject t : toys(b, 1)) if (str(t, "productName").contains(word)) names.add(str(t, "productName"));
            JsonArray stores = new JsonArray();
            for (JsonObject s : objects(b.state.getAsJsonArray("stores"))) {
                if (str(s, "storeName").contains(word) || str(s, "storeAddress").contains(word)) stores.add(s);
            }
            JsonObject data = new JsonObject();
            data.add("product", b.gson.toJsonTree(names));
            data.add("store", stores);
            return b.ok(data);
        });
        // The toy search counts each word asked for, which ranks the hot words; its answer groups the hits by store.
        b.route("GET", "search/list", c -> {
            String word = c.param("keyword") == null ? "" : c.param("keyword").trim();
            JsonObject counts = b.state.getAsJsonObject("searchCounts");
            if (!word.isEmpty()) counts.addProperty(word, counts.has(word) ? counts.get(word).getAsInt() + 1 : 1);
            JsonArray result = new JsonArray();
            int found = 0;
            for (JsonObject s : objects(b.state.getAsJsonArray("stores"))) {
                JsonArray skus = new JsonArray();
                for (JsonObject t : toys(b, 1)) {
                    if (t.get("storeId").getAsInt() == s.get("id").getAsInt() && matches(b, t, word)) {
                        JsonObject sku = t.deepCopy();
                        sku.addProperty("sizeName", sizeName(b, t));
                        sku.addProperty("skuMainImgUrl", img(t));
                        skus.add(sku);
                    }
                }
                if (skus.size() == 0) continue;
                JsonObject store = s.deepCopy();
                store.add("skuBkVos", skus);
                result.add(store);
                found += skus.size();
            }
            return b.envelope("1", "共找到" + found + "件玩具", result);
        });
        b.route("POST", "search/list", c -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject t : toys(b, 1)) {
                if ((c.param("storeId") == null || t.get("storeId").getAsInt() == c.intParam("storeId", 0)) && matches(b, t, c.param("keyword"))
                        && same(t, "brandId", c) && same(t, "categoryId", c) && same(t, "sizeId", c)
                        && same(t, "applyAgeId", c) && same(t, "exerciseAbilityId", c)
                        && (!"1".equals(c.param("onlyHasStock")) || t.get("stockNum").getAsInt() > 0)) {
                    hits.add(t);
                }
            }
            sort(hits, c.param("sort"), "rentPrice");
            JsonArray list = new JsonArray();
            for (JsonObject t : hits) list.add(listBean(b, c.user(), t));
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        // The filter choices are those that the toys of the product type (1 rent, 2 second-hand) carry.
        b.route("GET", "search/searchCondition", c -> {
            List<JsonObject> toys = toys(b, c.intParam("productType", 1));
            JsonObject data = new JsonObject();
            data.add("productBrandVos", used(b, "brands", "brandId", toys, "brandId"));
            data.add("productCategoryVos", used(b, "categories", "categoryId", toys, "categoryId"));
            data.add("productApplyAgeVos", used(b, "ages", "ageId", toys, "applyAgeId"));
            data.add("sizeVoList", used(b, "sizes", "id", toys, "sizeId"));
            data.add("exerciseAbilityVoList", used(b, "abilities", "id", toys, "exerciseAbilityId"));
            data.add("sortVoList", b.state.get("sorts"));
            return b.ok(data);
        });
        b.route("POST", "commissionSale/getInfoList", c -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject t : toys(b, 2)) {
                if (same(t, "brandId", c) && same(t, "categoryId", c)
                        && (c.param("name") == null || str(t, "productName").contains(c.param("name")))) {
                    hits.add(t);
                }
            }
            sort(hits, c.param("sort"), "salePrice");
            JsonArray list = new JsonArray();
            for (JsonObject t : hits) list.add(saleToy(t));
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });

        b.route("POST", "product/info", c -> {
            JsonObject t = toy(b, c.param("skuId"));
            return t == null ? b.fail("0", "商品不存在") : b.ok(toyInfo(b, c.user(), t));
        });
        b.route("POST", "product/desc", c -> {
            JsonObject t = toy(b, c.param("skuId"));
            if (t == null) return b.fail("0", "商品不存在");
            JsonObject image = new JsonObject();
            image.addProperty("imgUrl", img(t));
            JsonArray table = new JsonArray();
            table.add(row("品牌", name(b, "brands", "brandId", t.get("brandId"), "name")));
            table.add(row("适用年龄", name(b, "ages", "ageId", t.get("applyAgeId"), "applyAgeContent")));
            table.add(row("尺寸", sizeName(b, t)));
            table.add(row("市场价", t.get("marketPrice").getAsString() + "元"));
            JsonArray list = new JsonArray();
            list.add(detail(1, "商品图片", image.toString()));
            list.add(detail(3, "商品参数", table.toString()));
            return b.ok(list);
        });
        // The nearest store that has a SKU of the same product in stock, by distance from the caller's position.
        b.route("GET", "product/nearestStore", c -> {
            JsonObject t = toy(b, c.param("skuId"));
            if (t == null || isEmpty(c.param("lat")) || isEmpty(c.param("lng"))) return b.fail("0", "未找到附近门店");
            for (JsonObject s : byDistance(b, c)) {
                for (JsonObject other : toys(b, 1)) {
                    if (other.get("spuId").equals(t.get("spuId")) && other.get("storeId").equals(s.get("id"))
                            && other.get("stockNum").getAsInt() > 0) {
                        return b.ok(s);
                    }
                }
            }
            return b.fail("0", "附近门店暂无此玩具");
        });

        b.route("POST", "user/getSkuFavStatus", c -> c.user() == null ? b.fail("407", "请重新登录")
                : b.ok(holds(c.user(), "favs", c.param("skuId")) ? 1 : 0));
        b.route("POST", "user/doFav", c -> {
            JsonObject user = c.user();
            if (user == null) return b.fail("407", "请重新登录");
            if (toy(b, c.param("skuId")) == null) return b.fail("0", "商品不存在");
            JsonArray favs = list(user, "favs");
            int at = indexOf(favs, c.param("skuId"));
            if (c.intParam("fav", 0) == 1 && at < 0) favs.add(entry(c));
            if (c.intParam("fav", 0) == 0 && at >= 0) favs.remove(at);
            return b.envelope("1", c.intParam("fav", 0) == 1 ? "收藏成功" : "已取消收藏", null);
        });
        // My favourite toys, newest first.
        b.route("POST", "user/getUserFav", c -> {
            JsonObject user = c.user();
            if (user == null) return b.fail("407", "请重新登录");
            List<JsonObject> favs = objects(list(user, "favs"));
            JsonArray toys = new JsonArray();
            for (int i = favs.size() - 1; i >= 0; i--) toys.add(toyInfo(b, user, toy(b, str(favs.get(i), "skuId"))));
            return b.ok(b.page(toys, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        // A toy can be booked only while it is out of stock, once per user.
        b.route("POST", "product/productAppointment", c -> {
            JsonObject user = c.user();
            if (user == null) return b.fail("407", "请重新登录");
            JsonObject t = toy(b, c.param("skuId"));
            if (t == null) return b.fail("0", "商品不存在");
            if (t.get("stockNum").getAsInt() > 0) return b.fail("0", "商品有货, 无需预约");
            JsonArray appointments = list(user, "appointments");
            if (indexOf(appointments, c.param("skuId")) >= 0) return b.fail("0", "您已预约过该商品");
            JsonObject booking = entry(c);
            booking.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            appointments.add(booking);
            return b.envelope("1", "预约成功, 到货后通知您", null);
        });
        b.route("POST", "product/deleteAppointment", c -> {
            JsonObject user = c.user();
            if (user == null) return b.fail("407", "请重新登录");
            JsonArray appointments = list(user, "appointments");
            int at = indexOf(appointments, c.param("skuId"));
            if (at < 0) return b.fail("0", "没有该预约");
            appointments.remove(at);
            return b.envelope("1", "已取消预约", null);
        });
        b.route("POST", "user/getProductAppointment", c -> {
            JsonObject user = c.user();
            if (user == null) return b.fail("407", "请重新登录");
            List<JsonObject> bookings = objects(list(user, "appointments"));
            JsonArray toys = new JsonArray();
            for (int i = bookings.size() - 1; i >= 0; i--) {
                JsonObject toy = toyInfo(b, user, toy(b, str(bookings.get(i), "skuId")));
                toy.add("createTime", bookings.get(i).get("createTime"));
                toys.add(toy);
            }
            return b.ok(b.page(toys, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        // Every booking of the toy, newest first.
        b.route("POST", "product/productAppointmentUserList", c -> {
            JsonObject t = toy(b, c.param("skuId"));
            if (t == null) return b.fail("0", "商品不存在");
            List<JsonObject> records = new ArrayList<>();
            for (Map.Entry<String, JsonElement> u : b.users().entrySet()) {
                JsonElement bookings = u.getValue().getAsJsonObject().get("appointments");
                if (bookings == null) continue;
                for (JsonObject booking : objects(bookings.getAsJsonArray())) {
                    if (!str(booking, "skuId").equals(str(t, "skuId"))) continue;
                    JsonObject record = new JsonObject();
                    record.add("skuId", t.get("skuId"));
                    record.add("productName", t.get("productName"));
                    record.add("storeId", booking.get("storeId"));
                    record.add("createTime", booking.get("createTime"));
                    records.add(record);
                }
            }
            records.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
            return b.ok(b.page(array(records), c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
    }

    /** The home floor's one layout; each module's data travels as JSON text. */
    private static JsonObject floor(Backend b) {
        JsonArray modules = new JsonArray();
        for (JsonObject m : objects(b.state.getAsJsonArray("homeFloor"))) {
            JsonObject module = new JsonObject();
            module.add("moduleType", m.get("moduleType"));
            module.addProperty("moduleData", m.get("moduleData").toString());
            modules.add(module);
        }
        JsonObject layout = new JsonObject();
        layout.add("moduleVoList", modules);
        JsonArray layouts = new JsonArray();
        layouts.add(layout);
        JsonObject data = new JsonObject();
        data.add("layoutVoList", layouts);
        return data;
    }

    /** The stores nearest first, each with lngLat = its distance in metres from the request's lat/lng. */
    private static List<JsonObject> byDistance(Backend b, Backend.Call c) {
        double lat = Double.parseDouble(c.param("lat"));
        double lng = Double.parseDouble(c.param("lng"));
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject s : objects(b.state.getAsJsonArray("stores"))) {
            JsonObject store = s.deepCopy();
            store.addProperty("lngLat", Math.round(metres(lat, lng, s.get("lat").getAsDouble(), s.get("lng").getAsDouble())));
            stores.add(store);
        }
        stores.sort(Comparator.comparingLong(s -> s.get("lngLat").getAsLong()));
        return stores;
    }

    /** Great-circle distance (haversine) in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A toy as the home feed's sections show it. */
    private static JsonObject hotWeek(Backend b, JsonObject user, JsonObject t) {
        JsonObject item = flags(b, user, t);
        for (String k : new String[]{"count", "productName", "rentPrice", "sizeId", "stockNum", "storeId"}) item.add(k, t.get(k));
        item.addProperty("imgUrl", img(t));
        item.addProperty("isMain", 1);
        item.addProperty("sizeName", sizeName(b, t));
        return item;
    }

    /** A toy as a store's toy lists show it. */
    private static JsonObject listBean(Backend b, JsonObject user, JsonObject t) {
        JsonObject item = flags(b, user, t);
        for (String k : new String[]{"count", "productName", "rentPrice", "sizeId", "stockNum", "marketPrice", "salePrice"}) item.add(k, t.get(k));
        item.addProperty("sizeName", sizeName(b, t));
        item.addProperty("skuMainImgUrl", img(t));
        return item;
    }

    /** The toy's full record for its details page. */
    private static JsonObject toyInfo(Backend b, JsonObject user, JsonObject t) {
        JsonObject toy = t.deepCopy();
        for (Map.Entry<String, JsonElement> e : flags(b, user, t).entrySet()) toy.add(e.getKey(), e.getValue());
        toy.addProperty("skuId", str(t, "skuId"));
        toy.addProperty("sizeName", sizeName(b, t));
        toy.addProperty("stockTotalNum", t.get("stockNum").getAsInt());
        toy.addProperty("partImg", "https://img.welvaria.example/toys/" + str(t, "skuId") + "-parts.png");
        toy.addProperty("h5Url", "https://m.app.example/detail/" + str(t, "skuId"));
        JsonObject image = new JsonObject();
        image.addProperty("imgUrl", img(t));
        image.addProperty("imgType", 1);
        JsonArray images = new JsonArray();
        images.add(image);
        toy.add("skuImgVos", images);
        return toy;
    }

    /** A second-hand toy as the sale list shows it. */
    private static JsonObject saleToy(JsonObject t) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"skuId", "spuId", "productName", "productDesc", "sellNum", "categoryId", "brandId",
                "applyAgeId", "sizeId", "productType", "createTime"}) {
            item.add(k, t.get(k));
        }
        item.addProperty("status", 2);
        JsonObject price = new JsonObject();
        price.add("skuId", t.get("skuId"));
        price.add("salePrice", t.get("salePrice"));
        price.add("marketPrice", t.get("marketPrice"));
        item.add("productPriceEntity", price);
        JsonObject stock = new JsonObject();
        stock.add("skuId", t.get("skuId"));
        stock.add("stockNum", t.get("stockNum"));
        item.add("productStockEntity", stock);
        JsonObject image = new JsonObject();
        image.add("skuId", t.get("skuId"));
        image.addProperty("imgUrl", img(t));
        image.addProperty("isMain", 1);
        JsonArray images = new JsonArray();
        images.add(image);
        item.add("productSkuImgEntities", images);
        return item;
    }

    /** skuId with the caller's favourite, booking and cart flags (all 0 without a user). */
    private static JsonObject flags(Backend b, JsonObject user, JsonObject t) {
        JsonObject item = new JsonObject();
        item.add("skuId", t.get("skuId"));
        String sku = str(t, "skuId");
        item.addProperty("isFav", holds(user, "favs", sku) ? 1 : 0);
        item.addProperty("appointment", holds(user, "appointments", sku) ? 1 : 0);
        item.addProperty("cart", holds(user, "cart", sku) ? 1 : 0);
        return item;
    }

    /** Whether the user's list under that key has an entry for the SKU; nothing is made. */
    private static boolean holds(JsonObject user, String key, String skuId) {
        return user != null && user.has(key) && user.get(key).isJsonArray() && indexOf(user.getAsJsonArray(key), skuId) >= 0;
    }

    private static boolean matches(Backend b, JsonObject t, String word) {
        return isEmpty(word) || str(t, "productName").contains(word)
                || name(b, "brands", "brandId", t.get("brandId"), "name").contains(word)
                || name(b, "categories", "categoryId", t.get("categoryId"), "name").contains(word);
    }

    /** True when the request does not filter on the field or the toy has the asked value. */
    private static boolean same(JsonObject t, String field, Backend.Call c) {
        return isEmpty(c.param(field)) || c.param(field).equals(str(t, field));
    }

    /** Sort 2 newest first, 3 cheapest first, 4 dearest first; otherwise the catalogue's order. */
    private static void sort(List<JsonObject> toys, String sort, String price) {
        if ("2".equals(sort)) toys.sort(Comparator.comparing((JsonObject t) -> str(t, "createTime")).reversed());
        if ("3".equals(sort)) toys.sort(Comparator.comparingDouble(t -> t.get(price).getAsDouble()));
        if ("4".equals(sort)) toys.sort(Comparator.comparingDouble((JsonObject t) -> t.get(price).getAsDouble()).reversed());
    }

    /** The dictionary's entries whose id one of the toys carries in its field. */
    private static JsonArray used(Backend b, String dictionary, String id, List<JsonObject> toys, String field) {
        JsonArray entries = new JsonArray();
        for (JsonObject e : objects(b.state.getAsJsonArray(dictionary))) {
            for (JsonObject t : toys) {
                if (str(e, id).equals(str(t, field))) {
                    entries.add(e);
                    break;
                }
            }
        }
        return entries;
    }

    private static String name(Backend b, String dictionary, String id, JsonElement value, String nameField) {
        for (JsonObject e : objects(b.state.getAsJsonArray(dictionary))) {
            if (str(e, id).equals(value.getAsString())) return str(e, nameField);
        }
        return "";
    }

    private static String sizeName(Backend b, JsonObject t) {
        return name(b, "sizes", "id", t.get("sizeId"), "name");
    }

    private static String img(JsonObject t) {
        return "https://img.welvaria.example/toys/" + str(t, "skuId") + ".png";
    }

    private static JsonObject row(String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("value", value);
        return row;
    }

    private static JsonObject detail(int type, String name, String data) {
        JsonObject detail = new JsonObject();
        detail.addProperty("moduleType", type);
        detail.addProperty("moduleName", name);
        detail.addProperty("data", data);
        return detail;
    }

    /** {skuId, storeId} of the request. */
    private static JsonObject entry(Backend.Call c) {
        JsonObject entry = new JsonObject();
        entry.addProperty("skuId", c.intParam("skuId", 0));
        entry.addProperty("storeId", c.intParam("storeId", 0));
        return entry;
    }

    private static List<JsonObject> toys(Backend b, int productType) {
        List<JsonObject> toys = new ArrayList<>();
        for (JsonObject t : objects(b.state.getAsJsonArray("toys"))) {
            if (t.get("productType").getAsInt() == productType) toys.add(t);
        }
        return toys;
    }

    private static JsonObject toy(Backend b, String skuId) {
        for (JsonObject t : objects(b.state.getAsJsonArray("toys"))) if (str(t, "skuId").equals(skuId)) return t;
        return null;
    }

    private static JsonObject store(Backend b, int id) {
        for (JsonObject s : objects(b.state.getAsJsonArray("stores"))) if (s.get("id").getAsInt() == id) return s;
        return null;
    }

    /** The user's list under that key, made empty on first use. */
    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    private static int indexOf(JsonArray entries, String skuId) {
        for (int i = 0; i < entries.size(); i++) {
            JsonElement e = entries.get(i);
            if (e.isJsonObject() && str(e.getAsJsonObject(), "skuId").equals(skuId)) return i;
        }
        return -1;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o);
        return array;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
