/*
 * Registers the user's message-centre routes on the backend, after loading seed-message.json and
 * changing each notice's phone into that user's userId. Every route gives 407 when there is no
 * logged-in user. The routes scan their state arrays from the end, so they list newest entries
 * first. They build the reply objects at call time from the notes, comments, albums and follows
 * that NoteRoutes keeps in the same state. Each route pages its result with b.page, and all routes
 * but messageList return only the page's list.
 */
package com.welvaria.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * The backend stand-in's endpoints for notices, comments and mentions, likes, new fans.
 * <p>
 * State it keeps (seed-message.json): notices: [{id, userId (absent: sent to everyone), msgType 1 order / 2 web /
 * 3 products, title, content (JSON text), createTime}], oldest first. The other lists are read from the community
 * state that NoteRoutes keeps: comments, notes' likeUserIds, albums' noteIds and follows.
 */
final class MessageRoutes {

    private MessageRoutes() {
    }

    static void install(Backend b) {
        b.seed("seed-message.json");
        for (JsonElement e : b.state.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("phone")) o.add("userId", b.user(o.remove("phone").getAsString()).get("userId"));
        }

        // My notices, newest first.
        b.route("POST", "user/message/messageList", c -> {
            JsonObject me = c.user();
            if (me == null) return b.fail("407", "请重新登录");
            JsonArray list = new JsonArray();
            JsonArray all = b.state.getAsJsonArray("notices");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (!n.has("userId") || n.get("userId").equals(me.get("userId"))) {
                    JsonObject m = n.deepCopy();
                    m.remove("userId");
                    list.add(m);
                }
            }
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });

        // Others' comments on my notes (type 1) and their replies to my comments (type 2), newest first.
        b.route("GET", "user/message/noteCommentMessageLists", c -> {
            JsonObject me = c.user();
            if (me == null) return b.fail("407", "请重新登录");
            JsonElement myId = me.get("userId");
            JsonArray comments = b.state.getAsJsonArray("comments");
            JsonArray list = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject x = comments.get(i).getAsJsonObject();
                if (x.get("status").getAsInt() != 1 || x.get("userId").equals(myId)) continue;
                int answered = x.get("replyCommentId").getAsInt() > 0 ? x.get("replyCommentId").getAsInt() : x.get("parentCommentId").getAsInt();
                JsonObject old = find(comments, "id", answered);
                JsonObject note = find(b.state.getAsJsonArray("notes"), "id", x.get("noteId").getAsInt());
                int type = old != null && old.get("userId").equals(myId) ? 2 : answered == 0 && note.get("userId").equals(myId) ? 1 : 0;
                if (type == 0) continue;
                JsonObject author = user(b, x.get("userId"));
                JsonArray praises = x.getAsJsonArray("praiseUserIds");
                JsonObject item = new JsonObject();
                item.add("commentId", x.get("id"));
                item.addProperty("type", type);
                item.add("userId", x.get("userId"));
                item.add("userName", author.get("userName"));
                item.add("iconUrl", author.get("iconUrl"));
                item.add("newContent", x.get("content"));
                item.add("oldContent", type == 2 ? old.get("content") : note.get("noteTitle"));
                item.add("createTime", x.get("gmtCreate"));
                item.addProperty("isLike", praises.contains(myId));
                item.addProperty("praiseNum", praises.size());
                item.add("noteStatus", note.get("status"));
                addNote(item, note);
                list.add(item);
            }
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)).get("list"));
        });

        // Likes (type 1) and collections into others' albums (type 2) of my notes, newest note first.
        b.route("GET", "user/message/getLikeCollentionUserMessages", c -> {
            JsonObject me = c.user();
            if (me == null) return b.fail("407", "请重新登录");
            JsonArray notes = b.state.getAsJsonArray("notes");
            JsonArray list = new JsonArray();
            for (int i = notes.size() - 1; i >= 0; i--) {
                JsonObject note = notes.get(i).getAsJsonObject();
                if (!note.get("userId").equals(me.get("userId"))) continue;
                JsonArray likers = note.has("likeUserIds") ? note.getAsJsonArray("likeUserIds") : new JsonArray();
                for (int j = likers.size() - 1; j >= 0; j--) list.add(likeCollect(b, note, likers.get(j), 1, list.size() + 1));
                for (JsonElement e : b.state.getAsJsonArray("albums")) {
                    JsonObject album = e.getAsJsonObject();
                    if (album.getAsJsonArray("noteIds").contains(note.get("id")) && !album.get("userId").equals(me.get("userId"))) {
                        list.add(likeCollect(b, note, album.get("userId"), 2, list.size() + 1));
                    }
                }
            }
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)).get("list"));
        });

        // The users who follow me, each with whether I follow them back.
        b.route("GET", "user/message/followUserLists", c -> {
            JsonObject me = c.user();
            if (me == null) return b.fail("407", "请重新登录");
            JsonPrimitive myId = me.getAsJsonPrimitive("userId");
            JsonObject follows = b.state.getAsJsonObject("follows");
            JsonArray mine = follows.has(myId.getAsString()) ? follows.getAsJsonArray(myId.getAsString()) : new JsonArray();
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : follows.entrySet()) {
                if (!e.getValue().getAsJsonArray().contains(myId)) continue;
                JsonPrimitive fanId = new JsonPrimitive(Integer.parseInt(e.getKey()));
                JsonObject fan = user(b, fanId);
                JsonObject item = new JsonObject();
                item.add("userId", fanId);
                item.add("userFollowId", myId);
                item.add("nickName", fan.get("userName"));
                item.add("iconUrl", fan.get("iconUrl"));
                item.addProperty("isFollow", mine.contains(fanId));
                item.add("gmtCreate", b.state.getAsJsonObject("followTimes").get(fanId + ">" + myId));
                list.add(item);
            }
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)).get("list"));
        });
    }

    private static JsonObject likeCollect(Backend b, JsonObject note, JsonElement userId, int type, int id) {
        JsonObject user = user(b, userId);
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("type", type);
        item.add("userId", userId);
        item.add("nickName", user.get("userName"));
        item.add("userIconUrl", user.get("iconUrl"));
        item.add("objectId", note.get("id"));
        item.add("content", note.get("noteTitle"));
        item.add("status", note.get("status"));
        addNote(item, note);
        return item;
    }

    /** The note's id, type and main picture (its first image, or a video's cover). */
    private static void addNote(JsonObject item, JsonObject note) {
        item.add("noteId", note.get("id"));
        item.add("noteType", note.get("noteType"));
        JsonArray images = note.getAsJsonArray("userNoteResourceVos");
        item.add("noteUrl", images != null && images.size() > 0 ? images.get(0).getAsJsonObject().get("url") : note.get("simpleGraph"));
    }

    private static JsonObject user(Backend b, JsonElement userId) {
        for (Map.Entry<String, JsonElement> e : b.users().entrySet()) {
            if (e.getValue().getAsJsonObject().get("userId").equals(userId)) return e.getValue().getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonObject find(JsonArray all, String key, int id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }
}
