package com.welvaria.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in's endpoints for posting photo and video notes, drafts and note albums.
 * <p>
 * A posted note goes into NoteRoutes' "notes" list (same record shape), so the feeds and my page list it; a new topic
 * named by the note goes into "topics"; albums are NoteRoutes' "albums" [{albumId, userId, albumName, albumDesc,
 * visibleOnly, noteIds}]. Own state (seed-post.json): "landmarks" [{name, address, pname, cityname, adname, lat, lng}]
 * and "uploads" [url] of every uploaded file. Products come from HomeRoutes' "toys".
 */
final class PostRoutes {

    /** Landmarks within this many metres count as nearby. */
    private static final double NEARBY = 3000;

    private PostRoutes() {
    }

    static void install(Backend b) {
        b.seed("seed-post.json");

        // Uploads (the absolute 203.0.113.10 URL reaches here with /gateway/ stripped): one URL per "files" part.
        b.route("POST", "file/uploadNote", c -> {
            if (c.user() == null) return b.fail("407", "请重新登录");
            List<String> names = files(c, "files");
            if (names.isEmpty()) return b.fail("0", "请选择图片");
            JsonArray urls = new JsonArray();
            for (String name : names) urls.add(upload(b, "https://img.welvaria.example/upload/", name));
            return b.ok(urls);
        });
        // A photo note names its uploaded images; a video note carries the video as the "file" part.
        b.route("POST", "note/createNote", c -> {
            if (c.user() == null) return b.fail("407", "请重新登录");
            JsonObject body = c.param("params") == null ? new JsonObject() : JsonParser.parseString(c.param("params")).getAsJsonObject();
            if (str(body, "noteTitle").trim().isEmpty() || str(body, "noteContent").trim().isEmpty()) {
                return b.fail("0", "请输入标题和内容");
            }
            int type = num(body, "noteType");
            List<String> video = files(c, "file");
            JsonArray images = body.has("resourceDtoList") && body.get("resourceDtoList").isJsonArray()
                    ? body.getAsJsonArray("resourceDtoList") : new JsonArray();
            if (type == 2 ? video.isEmpty() : type != 1 || images.size() == 0) return b.fail("0", "请上传图片或视频");
            int id = b.state.get("nextNoteId").getAsInt();
            b.state.addProperty("nextNoteId", id + 1);
            JsonObject note = new JsonObject();
            note.addProperty("id", id);
            note.add("userId", c.user().get("userId"));
            note.addProperty("noteType", type);
            for (String k : new String[]{"noteTitle", "noteContent", "addressStr", "wechatCode"}) {
                if (!str(body, k).isEmpty()) note.addProperty(k, str(body, k));
            }
            int topic = topic(b, num(body, "noteTopicId"), str(body, "topicName").trim());
            if (topic > 0) note.addProperty("noteTopicId", topic);
            note.addProperty("isSecondHand", num(body, "isSecondHand"));
            note.addProperty("isShowSecond", num(body, "isShowSecond"));
            if (body.has("lat") && body.get("lat").getAsDouble() > 0 && body.get("lng").getAsDouble() > 0) {
                note.add("lat", body.get("lat"));
                note.add("lng", body.get("lng"));
            }
            note.addProperty("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            note.addProperty("status", 2);
            note.addProperty("noteVisible", 1);
            note.add("likeUserIds", new JsonArray());
            if (type == 2) {
                String url = upload(b, "https://video.welvaria.example/upload/", video.get(0));
                note.addProperty("url", url);
                note.addProperty("simpleGraph", url + ".jpg");
            } else {
                JsonArray resources = new JsonArray();
                for (JsonElement e : images) {
                    JsonObject image = e.getAsJsonObject();
                    JsonObject resource = new JsonObject();
                    resource.addProperty("userNoteId", id);
                    resource.addProperty("type", 1);
                    for (String k : new String[]{"url", "width", "height", "tags"}) {
                        if (image.has(k) && !image.get(k).isJsonNull()) resource.add(k, image.get(k));
                    }
                    resources.add(resource);
                }
                note.add("userNoteResourceVos", resources);
            }
            JsonArray products = new JsonArray();
            if (body.has("skuIds") && body.get("skuIds").isJsonArray()) {
                for (JsonElement sku : body.getAsJsonArray("skuIds")) {
                    JsonObject toy = find(b.state.getAsJsonArray("toys"), "skuId", sku.getAsInt());
                    if (toy == null) return b.fail("0", "商品不存在");
                    JsonObject product = new JsonObject();
                    product.add("skuId", toy.get("skuId"));
                    product.add("skuName", toy.get("productName"));
                    for (String k : new String[]{"productType", "marketPrice", "salePrice", "rentPrice"}) {
                        if (toy.has(k)) product.add(k, toy.get(k));
                    }
                    product.addProperty("skuUrl", "https://img.welvaria.example/toys/" + toy.get("skuId").getAsString() + ".png");
                    product.addProperty("userNoteId", id);
                    products.add(product);
                }
            }
            note.add("userNoteProductVos", products);
            b.state.getAsJsonArray("notes").add(note);
            return b.envelope("1", "发布成功", null);
        });

        // Pickers of the post screen: topics by name, places near a point or by address, rentable products.
        b.route("POST", "noteTopic/searchTopic", c -> {
            String name = c.param("topicName") == null ? "" : c.param("topicName").trim();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.state.getAsJsonArray("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (name.isEmpty() || !t.get("topicName").getAsString().contains(name)) continue;
                JsonObject found = t.deepCopy();
                int n = 0;
                for (JsonElement note : b.state.getAsJsonArray("notes")) {
                    if (t.get("id").equals(note.getAsJsonObject().get("noteTopicId"))) n++;
                }
                found.addProperty("num", n);
                list.add(found);
            }
            return b.ok(list);
        });
        b.route("GET", "note/getNearbyLandmarks", c -> {
            double[] at = {Double.parseDouble(c.param("lat")), Double.parseDouble(c.param("lng"))};
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : b.state.getAsJsonArray("landmarks")) {
                if (distance(at, e.getAsJsonObject()) <= NEARBY) near.add(e.getAsJsonObject());
            }
            near.sort(Comparator.comparingDouble(l -> distance(at, l)));
            if (near.isEmpty()) return b.fail("0", "附近没有地标");
            JsonObject area = new JsonObject();
            area.add("province", near.get(0).get("pname"));
            area.add("city", near.get(0).get("cityname"));
            area.add("district", near.get(0).get("adname"));
            JsonObject data = new JsonObject();
            data.add("addressComponent", area);
            data.add("pois", pois(near));
            return b.ok(data);
        });
        b.route("GET", "note/getNearbyLandmarksByAddress", c -> {
            String address = c.param("address") == null ? "" : c.param("address").trim();
            JsonArray found = new JsonArray();
            for (JsonElement e : b.state.getAsJsonArray("landmarks")) {
                JsonObject l = e.getAsJsonObject();
                String text = str(l, "pname") + str(l, "cityname") + str(l, "adname") + str(l, "address") + str(l, "name");
                if (!address.isEmpty() && text.contains(address)) found.add(l);
            }
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : b.page(found, c.intParam("pageNum", 1), c.intParam("pageSize", 40)).getAsJsonArray("list")) {
                hits.add(e.getAsJsonObject());
            }
            return b.ok(pois(hits));
        });
        b.route("POST", "product/getRentProdcutList", c -> {
            String keyword = c.param("keyword") == null ? "" : c.param("keyword");
            JsonArray list = new JsonArray();
            for (JsonElement e : b.state.getAsJsonArray("toys")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("productType").getAsInt() != c.intParam("productType", 1)
                        || t.get("storeId").getAsInt() != c.intParam("storeId", 1)
                        || !t.get("productName").getAsString().contains(keyword)) continue;
                JsonObject item = new JsonObject();
                item.add("skuId", t.get("skuId"));
                item.add("productName", t.get("productName"));
                item.addProperty("skuMainImgUrl", "https://img.welvaria.example/toys/" + t.get("skuId").getAsString() + ".png");
                list.add(item);
            }
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });

        // Albums: a user's albums (others see only the public ones), one album's notes, moving, removing, editing.
        b.route("GET", "noteCollectAlbum/getAllCollectionAlbum", c -> {
            int me = me(c);
            int owner = c.intParam("userId", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : b.state.getAsJsonArray("albums")) {
                JsonObject album = e.getAsJsonObject();
                if (album.get("userId").getAsInt() != owner || owner != me && num(album, "visibleOnly") == 1) continue;
                JsonObject a = new JsonObject();
                for (String k : new String[]{"albumId", "albumName", "albumDesc", "visibleOnly"}) {
                    if (album.has(k)) a.add(k, album.get(k));
                }
                a.add("collectNoteList", cards(b, album, me));
                list.add(a);
            }
            return b.ok(list);
        });
        b.route("GET", "noteCollectAlbum/getNoteListByCollectionAlbum", c -> {
            JsonObject album = find(b.state.getAsJsonArray("albums"), "albumId", c.intParam("albumId", 0));
            if (album == null || album.get("userId").getAsInt() != me(c) && num(album, "visibleOnly") == 1) {
                return b.fail("0", "专辑不存在");
            }
            return b.ok(b.page(cards(b, album, me(c)), c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("GET", "noteCollectAlbum/intoCollectionAlbum", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            JsonObject target = mine(b, c.intParam("albumId", 0), me(c));
            if (target == null) return b.fail("0", "专辑不存在");
            List<JsonPrimitive> ids = noteIds(c);
            for (JsonElement e : b.state.getAsJsonArray("albums")) {
                if (e.getAsJsonObject().get("userId").getAsInt() == me(c)) {
                    for (JsonPrimitive id : ids) e.getAsJsonObject().getAsJsonArray("noteIds").remove(id);
                }
            }
            for (JsonPrimitive id : ids) target.getAsJsonArray("noteIds").add(id);
            return b.envelope("1", "移动成功", null);
        });
        b.route("GET", "noteCollectAlbum/moveOutCollectionAlbum", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            List<JsonPrimitive> ids = noteIds(c);
            for (JsonElement e : b.state.getAsJsonArray("albums")) {
                if (e.getAsJsonObject().get("userId").getAsInt() == me(c)) {
                    for (JsonPrimitive id : ids) e.getAsJsonObject().getAsJsonArray("noteIds").remove(id);
                }
            }
            return b.envelope("1", "移除成功", null);
        });
        b.route("POST", "noteCollectAlbum/updateCollectionAlbum", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            JsonObject album = mine(b, c.intParam("albumId", 0), me(c));
            if (album == null) return b.fail("0", "专辑不存在");
            if (c.param("status") != null && c.intParam("status", 1) == 0) {
                b.state.getAsJsonArray("albums").remove(album);
                return b.envelope("1", "删除成功", null);
            }
            String name = c.param("albumName") == null ? "" : c.param("albumName").trim();
            if (name.isEmpty()) return b.fail("0", "专辑标题不能为空");
            album.addProperty("albumName", name);
            if (c.param("albumDesc") != null) album.addProperty("albumDesc", c.param("albumDesc"));
            album.addProperty("visibleOnly", c.intParam("visibleOnly", 0));
            return b.envelope("1", "修改成功", null);
        });
    }

    /** The file names of the multipart parts of that name, in order. */
    private static List<String> files(Backend.Call c, String part) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("name=\"" + part + "\"; filename=\"([^\"]*)\"").matcher(c.request.getBody().clone().readUtf8());
        while (m.find()) names.add(m.group(1));
        return names;
    }

    /** Keeps an uploaded file and returns its new URL. */
    private static String upload(Backend b, String folder, String name) {
        JsonArray uploads = b.state.getAsJsonArray("uploads");
        String url = folder + (uploads.size() + 1) + "-" + name;
        uploads.add(url);
        return url;
    }

    /** The note's topic: the given id when it exists, else the topic of that name, made when new; 0 for none. */
    private static int topic(Backend b, int id, String name) {
        JsonArray topics = b.state.getAsJsonArray("topics");
        if (id > 0 && find(topics, "id", id) != null) return id;
        if (name.isEmpty()) return 0;
        int max = 0;
        for (JsonElement e : topics) {
            if (e.getAsJsonObject().get("topicName").getAsString().equals(name)) return e.getAsJsonObject().get("id").getAsInt();
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject topic = new JsonObject();
        topic.addProperty("id", max + 1);
        topic.addProperty("topicName", name);
        topic.addProperty("viewTime", 0);
        topic.addProperty("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        topics.add(topic);
        return max + 1;
    }

    private static JsonArray pois(List<JsonObject> landmarks) {
        JsonArray pois = new JsonArray();
        for (JsonObject l : landmarks) {
            JsonObject poi = new JsonObject();
            for (String k : new String[]{"name", "address", "pname", "cityname", "adname"}) poi.add(k, l.get(k));
            pois.add(poi);
        }
        return pois;
    }

    /** The album's notes the viewer may see, as feed cards (MomentItem). */
    private static JsonArray cards(Backend b, JsonObject album, int me) {
        JsonArray cards = new JsonArray();
        for (JsonElement id : album.getAsJsonArray("noteIds")) {
            JsonObject n = find(b.state.getAsJsonArray("notes"), "id", id.getAsInt());
            if (n == null || num(n, "status") == 4 || n.has("noteVisible") && num(n, "noteVisible") == 0 && n.get("userId").getAsInt() != me) {
                continue;
            }
            JsonObject card = new JsonObject();
            for (String k : new String[]{"id", "noteType", "noteTitle", "status", "isSecondHand"}) {
                if (n.has(k)) card.add(k, n.get(k));
            }
            String img = n.has("simpleGraph") ? n.get("simpleGraph").getAsString()
                    : n.getAsJsonArray("userNoteResourceVos").get(0).getAsJsonObject().get("url").getAsString();
            card.addProperty("mainImgUrl", img);
            card.addProperty("simpleGraph", img);
            JsonArray likes = n.has("likeUserIds") ? n.getAsJsonArray("likeUserIds") : new JsonArray();
            card.addProperty("likeNum", likes.size());
            card.addProperty("isLike", likes.contains(new JsonPrimitive(me)));
            for (Map.Entry<String, JsonElement> u : b.users().entrySet()) {
                if (u.getValue().getAsJsonObject().get("userId").equals(n.get("userId"))) {
                    card.add("userNickName", u.getValue().getAsJsonObject().get("userName"));
                    card.add("userIconUrl", u.getValue().getAsJsonObject().get("iconUrl"));
                }
            }
            cards.add(card);
        }
        return cards;
    }

    /** The caller's album of that id, or null. */
    private static JsonObject mine(Backend b, int albumId, int me) {
        JsonObject album = find(b.state.getAsJsonArray("albums"), "albumId", albumId);
        return album == null || album.get("userId").getAsInt() != me ? null : album;
    }

    /** The "noteIds" parameter, ids joined by ";" (or ","). */
    private static List<JsonPrimitive> noteIds(Backend.Call c) {
        List<JsonPrimitive> ids = new ArrayList<>();
        if (c.param("noteIds") == null) return ids;
        for (String id : c.param("noteIds").split("[;,]")) {
            if (!id.trim().isEmpty()) ids.add(new JsonPrimitive(Integer.parseInt(id.trim())));
        }
        return ids;
    }

    private static double distance(double[] at, JsonObject place) {
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(place.get("lat").getAsDouble());
        double dLng = Math.toRadians(place.get("lng").getAsDouble() - at[1]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static int me(Backend.Call c) {
        return c.user() == null ? 0 : c.user().get("userId").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static JsonObject find(JsonArray all, String key, int id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
