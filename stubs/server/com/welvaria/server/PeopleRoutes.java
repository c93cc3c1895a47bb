package com.welvaria.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/** The backend stand-in's endpoints for profiles, follows and fans, finding friends, blacklist, invites. */
final class PeopleRoutes {

    /** growth experience above which each level starts (level 1 below the first) */
    private static final int[] LEVELS = {500, 1200, 2400, 3800, 5400, 7200, 9200, 11400};
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private PeopleRoutes() {
    }

    static void install(Backend b) {
        b.seed("seed-people.json");
        for (Map.Entry<String, JsonElement> u : b.state.getAsJsonObject("peopleUsers").entrySet()) {
            b.users().add(u.getKey(), u.getValue());
        }
        for (Map.Entry<String, JsonElement> f : b.state.getAsJsonObject("peopleFollows").entrySet()) {
            following(b, Integer.parseInt(f.getKey())).addAll(f.getValue().getAsJsonArray());
        }
        b.state.remove("peopleUsers");
        b.state.remove("peopleFollows");
        // When each follow was made ("fan>followed": time): the seeded ones as the stand-in starts.
        JsonObject followTimes = new JsonObject();
        for (Map.Entry<String, JsonElement> f : b.state.getAsJsonObject("follows").entrySet()) {
            for (JsonElement id : f.getValue().getAsJsonArray()) followTimes.addProperty(f.getKey() + ">" + id, now());
        }
        b.state.add("followTimes", followTimes);
        b.route("GET", "note/userNoteStaticsInfo", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            JsonObject user = byId(b, c.intParam("userId", 0));
            if (user == null) return b.fail("0", "用户不存在");
            JsonObject info = user.deepCopy();
            info.addProperty("followNum", following(b, id(user)).size());
            info.addProperty("followMeNum", fans(b, id(user)).size());
            info.addProperty("followed", following(b, id(me)).contains(new JsonPrimitive(id(user))));
            int likes = 0;
            int collects = 0;
            for (JsonObject note : notes(b, 0, n -> n.get("userId").getAsInt() == id(user))) {
                likes += likes(note).size();
                collects += collectors(b, note).size();
            }
            info.addProperty("likeNum", likes);
            info.addProperty("collectNum", collects);
            return b.ok(info);
        });
        // The note tabs of a profile: a user's notes (of one type when given), and the notes I like.
        b.route("GET", "note/noteList", c -> {
            int userId = c.intParam("userId", 0);
            int type = c.intParam("noteType", 0);
            return notePage(b, c, n -> n.get("userId").getAsInt() == userId && (type == 0 || n.get("noteType").getAsInt() == type));
        });
        b.route("GET", "note/myNoteLike", c -> notePage(b, c, n -> likes(n).contains(c.user().get("userId"))));
        // The topics a user follows, each with its number of notes and whether the caller follows it.
        b.route("GET", "note/topicFollow", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            JsonArray list = new JsonArray();
            for (JsonElement e : b.state.getAsJsonArray("topics")) {
                JsonObject topic = e.getAsJsonObject();
                if (!topics(b, c.intParam("userId", 0)).contains(topic.get("id"))) continue;
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "topicName", "iconUrl"}) item.add(key, topic.get(key));
                item.addProperty("num", notes(b, id(me), n -> topic.get("id").equals(n.get("noteTopicId"))).size());
                item.addProperty("isFollowed", topics(b, id(me)).contains(topic.get("id")));
                list.add(item);
            }
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        // The growth page of the caller's level: level n for n-1 thresholds passed.
        b.route("GET", "user/getDevelopmentPage", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            int exp = me.has("growthExperience") ? me.get("growthExperience").getAsInt() : 0;
            int level = 1;
            for (int threshold : LEVELS) {
                if (exp > threshold) level++;
            }
            JsonObject page = new JsonObject();
            page.addProperty("id", level);
            return b.ok(page);
        });
        // A toggle: follows the user, or unfollows one already followed. Nobody follows themselves.
        b.route("GET", "note/followOrNot/{userId}", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            JsonObject user = byId(b, Integer.parseInt(last(c.path)));
            if (user == null) return b.fail("0", "用户不存在");
            if (id(user) == id(me)) return b.fail("0", "不能关注自己");
            JsonArray following = following(b, id(me));
            JsonPrimitive target = new JsonPrimitive(id(user));
            boolean followed = following.remove(target);
            if (!followed) following.add(target);
            if (followed) b.state.getAsJsonObject("followTimes").remove(id(me) + ">" + target);
            else b.state.getAsJsonObject("followTimes").addProperty(id(me) + ">" + target, now());
            return b.envelope("1", followed ? "已取消关注" : "关注成功", null);
        });
        b.route("GET", "note/myFollow", c -> userPage(b, c, following(b, c.intParam("userId", 0))));
        b.route("GET", "note/myFans", c -> userPage(b, c, fans(b, c.intParam("userId", 0))));
        // Everyone the caller neither follows nor has blocked, with their latest notes.
        b.route("GET", "user/recommendFriends", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            JsonArray ids = ids(b, u -> id(u) != id(me) && !following(b, id(me)).contains(new JsonPrimitive(id(u)))
                    && !isBlocked(b, id(me), id(u)));
            return userPage(b, c, ids);
        });
        // The registered users among the phone numbers of the caller's contacts.
        b.route("POST", "user/getMailListFriends", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            List<String> phones = c.request.getRequestUrl().queryParameterValues("phoneNumbers");
            return b.ok(userList(b, me, ids(b, u -> id(u) != id(me) && phones.contains(str(u, "loginMobile")))));
        });
        b.route("GET", "user/searchFriends/{searchWords}", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            String words = URLDecoder.decode(last(c.path), "UTF-8");
            return b.ok(userList(b, me, ids(b, u -> id(u) != id(me)
                    && (str(u, "loginMobile").contains(words) || String.valueOf(str(u, "userName")).contains(words)))));
        });
        // The caller's blacklist: status 0 blocked, 2 unblocked (listed until blocked again).
        b.route("GET", "user/pullBlackList", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            JsonArray list = new JsonArray();
            for (JsonElement e : b.state.getAsJsonArray("blacklist")) {
                JsonObject record = e.getAsJsonObject();
                if (record.get("userId").getAsInt() != id(me)) continue;
                JsonObject item = record.deepCopy();
                JsonObject user = byId(b, record.get("beUserId").getAsInt());
                item.add("loginMobile", user.get("loginMobile"));
                item.add("beNickName", user.get("userName"));
                item.add("beIconUrl", user.get("iconUrl"));
                list.add(item);
            }
            return b.ok(list);
        });
        // status 1 blocks the user (one record per pair), 2 unblocks.
        b.route("GET", "user/pullBlack", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            JsonObject user = byId(b, c.intParam("userId", 0));
            if (user == null) return b.fail("0", "用户不存在");
            if (id(user) == id(me)) return b.fail("0", "不能拉黑自己");
            boolean block = c.intParam("status", 1) == 1;
            JsonObject record = blocked(b, id(me), id(user));
            if (record == null) {
                if (!block) return b.fail("0", "该用户不在黑名单中");
                JsonArray blacklist = b.state.getAsJsonArray("blacklist");
                record = new JsonObject();
                record.addProperty("id", blacklist.size() + 1);
                record.addProperty("userId", id(me));
                record.addProperty("beUserId", id(user));
                blacklist.add(record);
            }
            record.addProperty("status", block ? 0 : 2);
            record.addProperty("creatTime", now());
            return b.envelope("1", block ? "已拉黑" : "已移出黑名单", null);
        });
        // The invitation link names the inviter.
        b.route("GET", "common/getShareUrl", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            return b.ok(b.state.get("shareUrl").getAsString() + id(me));
        });
        b.route("GET", "user/getSharePhoto", c -> b.ok(b.state.get("sharePhoto")));
        // A stored file's URL: the upload's number and the part's file name.
        b.route("POST", "file/upload", c -> {
            if (c.user() == null) return relogin(b);
            Matcher name = FILE_NAME.matcher(c.request.getBody().clone().readUtf8());
            if (!name.find()) return b.fail("0", "请选择文件");
            JsonArray uploads = b.state.getAsJsonArray("uploads");
            String url = b.state.get("uploadUrl").getAsString() + (uploads.size() + 1) + "/" + name.group(1);
            uploads.add(url);
            return b.ok(url);
        });
        // The parent's nickname, description, city and avatar, and the baby's profile (made on first save).
        b.route("POST", "userMyBaby/updateBabyInfo", c -> {
            JsonObject me = c.user();
            if (me == null) return relogin(b);
            if (c.intParam("userId", 0) != id(me)) return b.fail("0", "只能修改自己的资料");
            String nickName = c.param("nickName");
            if (ids(b, u -> id(u) != id(me) && nickName.equals(str(u, "userName"))).size() > 0) {
                return b.fail("0", "昵称已被使用");
            }
            JsonObject baby = me.has("userMyBabyVo") && me.get("userMyBabyVo").isJsonObject()
                    ? me.getAsJsonObject("userMyBabyVo") : null;
            if (baby == null) {
                baby = new JsonObject();
                baby.addProperty("babyId", b.state.get("nextBabyId").getAsInt());
                b.state.addProperty("nextBabyId", baby.get("babyId").getAsInt() + 1);
                baby.addProperty("userId", id(me));
                me.add("userMyBabyVo", baby);
            }
            baby.addProperty("babyNickName", c.param("babyNickName"));
            baby.addProperty("babyDirthDay", c.param("babyDirthDay"));
            baby.addProperty("babySex", c.intParam("babySex", 0));
            baby.addProperty("babyIconUrl", c.param("babyIconUrl"));
            me.addProperty("userName", nickName);
            me.addProperty("iconUrl", c.param("babyIconUrl"));
            me.addProperty("isShow", c.intParam("isShow", 1));
            if (c.param("personalizedSignature") != null) me.addProperty("personalizedSignature", c.param("personalizedSignature"));
            if (c.param("permanentAddress") != null) me.addProperty("permanentAddress", c.param("permanentAddress"));
            return b.envelope("1", "保存成功", null);
        });
    }

    private static MockResponse relogin(Backend b) {
        return b.fail("407", "请重新登录");
    }

    /** One page of users by id, each as the caller sees them. */
    private static MockResponse userPage(Backend b, Backend.Call c, JsonArray ids) {
        JsonObject me = c.user();
        if (me == null) return relogin(b);
        return b.ok(b.page(userList(b, me, ids), c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
    }

    /** The users of those ids as UserList items: counts, and whether the viewer follows each. */
    private static JsonArray userList(Backend b, JsonObject viewer, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject user = byId(b, id.getAsInt());
            JsonObject item = new JsonObject();
            for (String key : new String[]{"userId", "userName", "loginMobile", "iconUrl", "personalizedSignature"}) {
                item.add(key, user.get(key));
            }
            item.addProperty("followNum", following(b, id.getAsInt()).size());
            item.addProperty("followMeNum", fans(b, id.getAsInt()).size());
            item.addProperty("isFollowed", following(b, id(viewer)).contains(id));
            List<JsonObject> notes = notes(b, id(viewer), n -> n.get("userId").equals(id));
            item.addProperty("noteNum", notes.size());
            item.addProperty("myNoteNum", notes.size());
            item.add("homeNoteVoList", cards(notes.subList(0, Math.min(3, notes.size())), b, id(viewer)));
            list.add(item);
        }
        return list;
    }

    /** One page of the notes that match, as the caller sees them. */
    private static MockResponse notePage(Backend b, Backend.Call c, Predicate<JsonObject> match) {
        JsonObject me = c.user();
        if (me == null) return relogin(b);
        return b.ok(b.page(cards(notes(b, id(me), match), b, id(me)), c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
    }

    /** The notes (NoteRoutes' state) that the viewer may see and that match, newest first; ads left out. */
    private static List<JsonObject> notes(Backend b, int viewer, Predicate<JsonObject> match) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = b.state.getAsJsonArray("notes");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            boolean shown = !n.has("noteVisible") || n.get("noteVisible").getAsInt() == 1 || n.get("userId").getAsInt() == viewer;
            boolean deleted = n.has("status") && n.get("status").getAsInt() == 4;
            if (!deleted && shown && n.get("noteType").getAsInt() != 3 && match.test(n)) list.add(n);
        }
        return list;
    }

    /** The notes as feed cards (MomentItem). */
    private static JsonArray cards(List<JsonObject> notes, Backend b, int viewer) {
        JsonArray list = new JsonArray();
        for (JsonObject n : notes) {
            JsonObject card = new JsonObject();
            for (String key : new String[]{"id", "noteType", "noteTitle", "simpleGraph", "status", "isSecondHand"}) card.add(key, n.get(key));
            JsonArray images = n.getAsJsonArray("userNoteResourceVos");
            card.add("mainImgUrl", images != null && images.size() > 0 ? images.get(0).getAsJsonObject().get("url") : n.get("simpleGraph"));
            card.addProperty("isLike", likes(n).contains(new JsonPrimitive(viewer)));
            card.addProperty("likeNum", likes(n).size());
            JsonObject author = byId(b, n.get("userId").getAsInt());
            card.add("userNickName", author.get("userName"));
            card.add("userIconUrl", author.get("iconUrl"));
            list.add(card);
        }
        return list;
    }

    private static JsonArray likes(JsonObject note) {
        return note.has("likeUserIds") ? note.getAsJsonArray("likeUserIds") : new JsonArray();
    }

    /** The users who keep the note in one of their albums. */
    private static JsonArray collectors(Backend b, JsonObject note) {
        JsonArray users = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("albums")) {
            JsonObject album = e.getAsJsonObject();
            if (album.getAsJsonArray("noteIds").contains(note.get("id")) && !users.contains(album.get("userId"))) users.add(album.get("userId"));
        }
        return users;
    }

    /** The topic ids the user follows (NoteRoutes' topicFollows). */
    private static JsonArray topics(Backend b, int userId) {
        JsonObject follows = b.state.getAsJsonObject("topicFollows");
        return follows.has(String.valueOf(userId)) ? follows.getAsJsonArray(String.valueOf(userId)) : new JsonArray();
    }

    /** The ids of the users that pass the test, in seed order. */
    private static JsonArray ids(Backend b, Predicate<JsonObject> test) {
        JsonArray ids = new JsonArray();
        for (Map.Entry<String, JsonElement> u : b.users().entrySet()) {
            if (test.test(u.getValue().getAsJsonObject())) ids.add(id(u.getValue().getAsJsonObject()));
        }
        return ids;
    }

    static JsonObject byId(Backend b, int userId) {
        for (Map.Entry<String, JsonElement> u : b.users().entrySet()) {
            if (id(u.getValue().getAsJsonObject()) == userId) return u.getValue().getAsJsonObject();
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The ids that user follows, kept in the state under follows.{userId}. */
    static JsonArray following(Backend b, int userId) {
        JsonObject follows = b.state.getAsJsonObject("follows");
        if (!follows.has(String.valueOf(userId))) follows.add(String.valueOf(userId), new JsonArray());
        return follows.getAsJsonArray(String.valueOf(userId));
    }

    private static JsonArray fans(Backend b, int userId) {
        return ids(b, u -> following(b, id(u)).contains(new JsonPrimitive(userId)));
    }

    /** The caller's blacklist record of that user, or null. */
    private static JsonObject blocked(Backend b, int userId, int beUserId) {
        for (JsonElement e : b.state.getAsJsonArray("blacklist")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("userId").getAsInt() == userId && record.get("beUserId").getAsInt() == beUserId) return record;
        }
        return null;
    }

    private static boolean isBlocked(Backend b, int userId, int beUserId) {
        JsonObject record = blocked(b, userId, beUserId);
        return record != null && record.get("status").getAsInt() == 0;
    }

    private static int id(JsonObject user) {
        return user.get("userId").getAsInt();
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String str(JsonObject o, String key) {
        return !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }
}
