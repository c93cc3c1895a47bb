/*
 * Registers the community routes on the backend. It first loads seed-note.json, then turns every
 * phone reference into a userId through b.user: the people list becomes the follows map and is
 * then dropped, and the notes, comments, albums and their like and praise lists are changed in
 * place. The routes read and change b.state directly. The caller's id comes from me(), which is 0
 * when nobody is logged in. The notes() and visible() methods hide deleted notes and other users'
 * hidden notes. List routes page with b.page, and actions answer through done() with code "1".
 */
package com.welvaria.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

/**
 * The backend stand-in's endpoints for community notes, likes, comments, albums, reports, search and topics.
 * <p>
 * State it keeps (seed-note.json; user references there are phones, turned into userIds by install):
 * <ul>
 * <li>notes: [{id, userId, noteType 1 photo / 2 video / 3 ad, noteTitle, noteContent, noteTopicId, userNoteResourceVos,
 * userNoteProductVos, url and simpleGraph (video), isSecondHand, wechatCode, lat, lng, addressStr, gmtCreate,
 * status (2 shown, 4 deleted), noteVisible (1 shown, 0 hidden), likeUserIds, linkType and linkUrl (ad)}], nextNoteId</li>
 * <li>comments: [{id, noteId, userId, content, parentCommentId, replyCommentId, status (1, 0 deleted), gmtCreate,
 * praiseUserIds}], nextCommentId</li>
 * <li>albums: [{albumId, userId, albumName, albumDesc, visibleOnly, noteIds}], nextAlbumId</li>
 * <li>topics: [{id, topicName, topicDesc, iconUrl, viewTime, gmtCreate}]; topicFollows: {userId: [topicId]}</li>
 * <li>follows: {userId: [userId followed]}; reports: [{userId, reportId, reason, type}]; searchWords: {keyword: count}</li>
 * </ul>
 */
final class NoteRoutes {

    private NoteRoutes() {
    }

    static void install(Backend b) {
        b.seed("seed-note.json");
        JsonObject follows = new JsonObject();
        for (JsonElement e : b.state.getAsJsonArray("people")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject user = b.user(p.get("phone").getAsString());
            user.addProperty("userName", p.get("userName").getAsString());
            user.addProperty("iconUrl", p.get("iconUrl").getAsString());
            JsonArray ids = new JsonArray();
            for (JsonElement f : p.getAsJsonArray("follows")) ids.add(b.user(f.getAsString()).get("userId"));
            follows.add(user.get("userId").getAsString(), ids);
        }
        b.state.remove("people");
        b.state.add("follows", follows);
        for (String key : new String[]{"notes", "comments", "albums"}) {
            for (JsonElement e : b.state.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("phone")) o.add("userId", b.user(o.remove("phone").getAsString()).get("userId"));
                for (String list : new String[]{"likeUserIds", "praiseUserIds"}) {
                    if (!o.has(list)) continue;
                    JsonArray ids = new JsonArray();
                    for (JsonElement phone : o.getAsJsonArray(list)) ids.add(b.user(phone.getAsString()).get("userId"));
                    o.add(list, ids);
                }
            }
        }

        // Feeds: 2 discover (or a search when "search" is given), 4 second-hand, 1 notes of those I follow, 3 nearby.
        b.route("POST", "homeV3/findNoteList", c -> {
            int me = me(c);
            String search = c.param("search");
            if (search != null) return b.ok(b.page(search(b, c, me, search), c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
            boolean second = c.intParam("status", 2) == 4;
            List<JsonObject> notes = notes(b, me, n -> second ? num(n, "isSecondHand", 0) == 1 : true);
            return b.ok(b.page(items(b, notes, me, null), c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("POST", "homeV3/nearbyFollowNoteList", c -> {
            int me = me(c);
            String search = c.param("search") == null ? "" : c.param("search");
            Predicate<JsonObject> found = n -> n.get("noteType").getAsInt() != 3 && text(n).contains(search);
            if (c.intParam("status", 1) == 1) {
                if (me == 0) return b.fail("407", "请重新登录");
                JsonArray followed = ids(b, "follows", me);
                return b.ok(b.page(items(b, notes(b, me, found.and(n -> followed.contains(n.get("userId")))), me, null),
                        c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
            }
            double[] at = {Double.parseDouble(c.param("latOne") == null ? "0" : c.param("latOne")),
                    Double.parseDouble(c.param("lngOne") == null ? "0" : c.param("lngOne"))};
            List<JsonObject> near = notes(b, me, found.and(n -> n.has("lat")));
            near.sort(Comparator.comparingDouble(n -> distance(at, n)));
            return b.ok(b.page(items(b, near, me, at), c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("POST", "homeV3/videoList", c -> {
            int me = me(c);
            JsonArray page = b.page(details(b, notes(b, me, n -> n.get("noteType").getAsInt() == 2), me),
                    c.intParam("pageNum", 1), c.intParam("pageSize", 10)).getAsJsonArray("list");
            return b.ok(page);
        });
        b.route("GET", "note/getOneNoteInfo", c -> {
            JsonObject note = note(b, c.intParam("noteId", 0));
            if (note == null || !visible(note, me(c))) return b.fail("0", "笔记不存在");
            return b.ok(detail(b, note, me(c)));
        });

        // Likes, collections into albums, hiding and deleting.
        b.route("GET", "note/noteLikeOrNot/{noteId}", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            JsonObject note = note(b, last(c));
            if (note == null) return b.fail("0", "笔记不存在");
            return done(b, toggle(likes(note), me(c)) ? "点赞成功" : "取消点赞");
        });
        b.route("GET", "note/noteCollectionOrNot/{noteId}", c -> {
            int me = me(c);
            if (me == 0) return b.fail("407", "请重新登录");
            int noteId = last(c);
            if (note(b, noteId) == null) return b.fail("0", "笔记不存在");
            String albumId = c.param("albumId");
            for (JsonObject album : albums(b, me)) {
                JsonArray noteIds = album.getAsJsonArray("noteIds");
                if (albumId == null) {
                    noteIds.remove(new JsonPrimitive(noteId));
                } else if (album.get("albumId").getAsString().equals(albumId)) {
                    if (!noteIds.contains(new JsonPrimitive(noteId))) noteIds.add(noteId);
                    return done(b, "收藏成功");
                }
            }
            return albumId == null ? done(b, "取消收藏") : b.fail("0", "专辑不存在");
        });
        b.route("GET", "noteCollectAlbum/myCollectionAlbumList", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            JsonArray list = new JsonArray();
            for (JsonObject album : albums(b, me(c))) {
                JsonObject a = new JsonObject();
                a.add("albumId", album.get("albumId"));
                a.add("albumName", album.get("albumName"));
                a.add("visibleOnly", album.get("visibleOnly"));
                JsonArray noteIds = album.getAsJsonArray("noteIds");
                if (noteIds.size() > 0) a.addProperty("albumImg", mainImg(note(b, noteIds.get(0).getAsInt())));
                list.add(a);
            }
            return b.ok(list);
        });
        b.route("POST", "noteCollectAlbum/createCollectionAlbum", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            String name = c.param("albumName");
            if (name == null || name.trim().isEmpty()) return b.fail("0", "专辑标题不能为空");
            JsonObject album = new JsonObject();
            album.addProperty("albumId", next(b, "nextAlbumId"));
            album.addProperty("userId", me(c));
            album.addProperty("albumName", name.trim());
            if (c.param("albumDesc") != null) album.addProperty("albumDesc", c.param("albumDesc"));
            album.addProperty("visibleOnly", c.intParam("visibleOnly", 0));
            JsonArray noteIds = new JsonArray();
            String given = c.param("noteIds");
            if (given != null && !given.isEmpty()) for (String id : given.split(",")) noteIds.add(Integer.parseInt(id.trim()));
            album.add("noteIds", noteIds);
            b.state.getAsJsonArray("albums").add(album);
            return done(b, "创建成功");
        });
        b.route("GET", "note/updateNoteVisible", c -> {
            JsonObject note = mine(b, c);
            if (note == null) return c.user() == null ? b.fail("407", "请重新登录") : b.fail("0", "只能修改自己的笔记");
            note.addProperty("noteVisible", num(note, "noteVisible", 1) == 1 ? 0 : 1);
            return done(b, note.get("noteVisible").getAsInt() == 1 ? "笔记已显示" : "笔记已隐藏");
        });
        b.route("POST", "note/updateNoteStatus", c -> {
            JsonObject note = mine(b, c);
            if (note == null) return c.user() == null ? b.fail("407", "请重新登录") : b.fail("0", "只能删除自己的笔记");
            note.addProperty("status", c.intParam("status", 4));
            return done(b, "删除成功");
        });
        b.route("POST", "note/noteReport", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            JsonObject report = new JsonObject();
            report.addProperty("userId", me(c));
            for (String k : new String[]{"reportId", "reason", "type"}) report.addProperty(k, c.intParam(k, 0));
            b.state.getAsJsonArray("reports").add(report);
            return done(b, "举报成功，我们会尽快处理");
        });

        // Comments: top level, replies under their top comment, likes, deletion.
        b.route("GET", "comment/getFatherComment", c -> {
            int noteId = c.intParam("noteId", 0);
            JsonArray list = commits(b, x -> x.get("noteId").getAsInt() == noteId && x.get("parentCommentId").getAsInt() == 0, me(c));
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("GET", "comment/getSecondCommengs", c -> {
            int parent = c.intParam("commentId", 0);
            JsonArray list = commits(b, x -> x.get("parentCommentId").getAsInt() == parent, me(c));
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("POST", "comment/addComment", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            String content = c.param("content");
            if (content == null || content.trim().isEmpty()) return b.fail("0", "评论内容不能为空");
            // A reply names its top comment or the reply it answers; its note is the top comment's.
            JsonObject reply = comment(b, c.intParam("replyCommentId", 0));
            JsonObject parent = comment(b, reply != null ? top(reply) : c.intParam("parentCommentId", 0));
            int noteId = parent != null ? parent.get("noteId").getAsInt() : c.intParam("noteId", 0);
            if ((reply != null || c.param("parentCommentId") != null) && parent == null || note(b, noteId) == null) {
                return b.fail("0", "评论的内容不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", next(b, "nextCommentId"));
            comment.addProperty("noteId", noteId);
            comment.addProperty("userId", me(c));
            comment.addProperty("content", content);
            comment.addProperty("parentCommentId", parent == null ? 0 : parent.get("id").getAsInt());
            comment.addProperty("replyCommentId", reply == null ? 0 : reply.get("id").getAsInt());
            comment.addProperty("status", 1);
            comment.addProperty("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            comment.add("praiseUserIds", new JsonArray());
            b.state.getAsJsonArray("comments").add(comment);
            return done(b, "评论成功");
        });
        b.route("GET", "comment/commentPraise", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            JsonObject comment = comment(b, c.intParam("commentId", 0));
            if (comment == null) return b.fail("0", "评论不存在");
            JsonArray praises = comment.getAsJsonArray("praiseUserIds");
            boolean liked = praises.contains(new JsonPrimitive(me(c)));
            if (liked != (c.intParam("type", 1) == 1)) toggle(praises, me(c));
            return done(b, liked ? "已取消" : "点赞成功");
        });
        b.route("GET", "comment/updateCommentStatus", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            JsonObject comment = comment(b, c.intParam("commentId", 0));
            if (comment == null || comment.get("noteId").getAsInt() != c.intParam("noteId", 0)) return b.fail("0", "评论不存在");
            // The comment's author may delete it, and so may the note's author on their own note.
            if (comment.get("userId").getAsInt() != me(c) && note(b, comment.get("noteId").getAsInt()).get("userId").getAsInt() != me(c)) {
                return b.fail("0", "只能删除自己的评论");
            }
            comment.addProperty("status", 0);
            return done(b, "删除成功");
        });

        // Topics.
        b.route("GET", "homeV3/hotTopic", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject topic : hotTopics(b, me(c))) {
                JsonObject t = topic.deepCopy();
                t.addProperty("num", topicNotes(b, t, me(c)).size());
                list.add(t);
            }
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
        b.route("GET", "searchV3/getHotTopics", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject topic : hotTopics(b, me(c))) {
                JsonObject t = topic.deepCopy();
                List<JsonObject> notes = topicNotes(b, t, me(c));
                t.addProperty("num", notes.size());
                t.addProperty("isFollowed", ids(b, "topicFollows", me(c)).contains(t.get("id")));
                t.add("homeNoteVos", items(b, notes.subList(0, Math.min(3, notes.size())), me(c), null));
                list.add(t);
            }
            return b.ok(list);
        });
        b.route("GET", "noteTopic/getOneNoteTopicDetail", c -> {
            int me = me(c);
            JsonObject topic = topic(b, c.intParam("noteTopicId", 0));
            if (topic == null) return b.fail("0", "未找到此话题");
            List<JsonObject> notes = topicNotes(b, topic, me);
            if (c.intParam("type", 1) == 2) notes.sort(Comparator.comparingInt(n -> -likes(n).size()));
            JsonObject home = topic.deepCopy();
            home.addProperty("num", notes.size());
            home.addProperty("isFollow", ids(b, "topicFollows", me).contains(topic.get("id")));
            home.add("homeNoteVos", b.page(items(b, notes, me, null), c.intParam("pageNum", 1), c.intParam("pageSize", 10)).get("list"));
            return b.ok(home);
        });
        b.route("GET", "note/followTopicOrNot", c -> {
            if (me(c) == 0) return b.fail("407", "请重新登录");
            if (topic(b, c.intParam("topicId", 0)) == null) return b.fail("0", "未找到此话题");
            return done(b, toggle(ids(b, "topicFollows", me(c)), c.intParam("topicId", 0)) ? "关注成功" : "取消关注");
        });

        // Search words, users and topics.
        b.route("POST", "searchV3/getHotKeyWords", c -> {
            List<Map.Entry<String, JsonElement>> words = new ArrayList<>(b.state.getAsJsonObject("searchWords").entrySet());
            words.sort(Comparator.comparingInt(e -> -e.getValue().getAsInt()));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : words.subList(0, Math.min(10, words.size()))) {
                JsonObject word = new JsonObject();
                word.addProperty("id", list.size() + 1);
                word.addProperty("keyword", e.getKey());
                word.add("time", e.getValue());
                list.add(word);
            }
            return b.ok(list);
        });
        b.route("GET", "searchV3/getNoteLenovoWords", c -> {
            String typed = c.param("noteTitle") == null ? "" : c.param("noteTitle");
            JsonArray titles = new JsonArray();
            for (JsonObject n : notes(b, me(c), n -> n.get("noteType").getAsInt() != 3)) {
                if (title(n).contains(typed) && !titles.contains(new JsonPrimitive(title(n))) && titles.size() < 10) {
                    titles.add(title(n));
                }
            }
            return b.ok(titles);
        });
        b.route("POST", "homeV3/searchUserAndTopic", c -> {
            int me = me(c);
            String search = c.param("search") == null ? "" : c.param("search").toLowerCase();
            JsonArray list = new JsonArray();
            if (c.intParam("searchTopicUserType", 1) == 2) {
                for (JsonElement e : b.state.getAsJsonArray("topics")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!t.get("topicName").getAsString().toLowerCase().contains(search)) continue;
                    JsonObject found = new JsonObject();
                    for (String k : new String[]{"id", "topicName", "iconUrl"}) found.add(k, t.get(k));
                    found.addProperty("num", topicNotes(b, t, me).size());
                    found.addProperty("isFollowed", ids(b, "topicFollows", me).contains(t.get("id")));
                    list.add(found);
                }
            } else {
                for (Map.Entry<String, JsonElement> e : b.users().entrySet()) {
                    JsonObject u = e.getValue().getAsJsonObject();
                    if (!u.has("userName") || u.get("userName").isJsonNull()
                            || !u.get("userName").getAsString().toLowerCase().contains(search)) continue;
                    int id = u.get("userId").getAsInt();
                    List<JsonObject> notes = notes(b, me, n -> n.get("userId").getAsInt() == id);
                    JsonObject found = new JsonObject();
                    for (String k : new String[]{"userId", "userName", "iconUrl"}) found.add(k, u.get(k));
                    found.add("nickName", u.get("userName"));
                    found.addProperty("isFollowed", ids(b, "follows", me).contains(u.get("userId")));
                    found.addProperty("followNum", ids(b, "follows", id).size());
                    found.addProperty("followMeNum", fans(b, id));
                    found.addProperty("noteNum", notes.size());
                    found.add("homeNoteVoList", items(b, notes.subList(0, Math.min(3, notes.size())), me, null));
                    list.add(found);
                }
            }
            return b.ok(b.page(list, c.intParam("pageNum", 1), c.intParam("pageSize", 10)));
        });
    }

    /** Search of notes: noteSearchType 1 photo, 2 video, 3 second-hand (else any); searchType 0 best match, 1 newest, 2 most liked. */
    private static JsonArray search(Backend b, Backend.Call c, int me, String search) {
        JsonObject words = b.state.getAsJsonObject("searchWords");
        if (c.intParam("pageNum", 1) == 1) words.addProperty(search, words.has(search) ? words.get(search).getAsInt() + 1 : 1);
        int kind = c.intParam("noteSearchType", 0);
        List<JsonObject> notes = notes(b, me, n -> n.get("noteType").getAsInt() != 3 && text(n).contains(search)
                && (kind == 3 ? num(n, "isSecondHand", 0) == 1 : kind != 1 && kind != 2 || n.get("noteType").getAsInt() == kind));
        int order = c.intParam("searchType", 0);
        if (order == 0) notes.sort(Comparator.comparingInt(n -> title(n).contains(search) ? 0 : 1));
        if (order == 2) notes.sort(Comparator.comparingInt(n -> -likes(n).size()));
        return items(b, notes, me, null);
    }

    /** The notes the viewer may see that match, newest first. */
    private static List<JsonObject> notes(Backend b, int me, Predicate<JsonObject> match) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = b.state.getAsJsonArray("notes");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject n = all.get(i).getAsJsonObject();
            if (visible(n, me) && match.test(n)) list.add(n);
        }
        return list;
    }

    private static boolean visible(JsonObject note, int me) {
        return num(note, "status", 2) != 4 && (num(note, "noteVisible", 1) == 1 || note.get("userId").getAsInt() == me);
    }

    /** Feed cards (MomentItem); with a place, each card carries its distance in metres as lngLat. */
    private static JsonArray items(Backend b, List<JsonObject> notes, int me, double[] at) {
        JsonArray list = new JsonArray();
        for (JsonObject n : notes) {
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "noteType", "noteTitle", "simpleGraph", "status", "isSecondHand", "linkType", "linkUrl"}) {
                if (n.has(k)) item.add(k, n.get(k));
            }
            item.addProperty("mainImgUrl", mainImg(n));
            JsonArray likes = likes(n);
            item.addProperty("isLike", likes.contains(new JsonPrimitive(me)));
            item.addProperty("likeNum", likes.size());
            JsonObject author = user(b, n.get("userId").getAsInt());
            item.add("userNickName", author.get("userName"));
            item.add("userIconUrl", author.get("iconUrl"));
            if (at != null) item.addProperty("lngLat", Math.round(distance(at, n)));
            list.add(item);
        }
        return list;
    }

    private static JsonArray details(Backend b, List<JsonObject> notes, int me) {
        JsonArray list = new JsonArray();
        for (JsonObject n : notes) list.add(detail(b, n, me));
        return list;
    }

    /** One note as the viewer sees it (MomentDetails). */
    private static JsonObject detail(Backend b, JsonObject note, int me) {
        JsonObject d = note.deepCopy();
        d.remove("likeUserIds");
        JsonArray likes = likes(note);
        d.addProperty("isLike", likes.contains(new JsonPrimitive(me)));
        d.addProperty("likeNum", likes.size());
        int collects = 0;
        boolean mine = false;
        List<Integer> collectors = new ArrayList<>();
        for (JsonElement e : b.state.getAsJsonArray("albums")) {
            JsonObject album = e.getAsJsonObject();
            int owner = album.get("userId").getAsInt();
            if (album.getAsJsonArray("noteIds").contains(note.get("id")) && !collectors.contains(owner)) {
                collectors.add(owner);
                collects++;
                mine |= owner == me;
            }
        }
        d.addProperty("collectNum", collects);
        d.addProperty("isCollection", mine);
        d.addProperty("commentNum", commits(b, x -> x.get("noteId").getAsInt() == note.get("id").getAsInt(), me).size());
        d.addProperty("isFollow", ids(b, "follows", me).contains(note.get("userId")));
        d.addProperty("isShowSecond", num(note, "isShowSecond", num(note, "isSecondHand", 0)));
        d.addProperty("mainImgUrl", mainImg(note));
        JsonObject author = user(b, note.get("userId").getAsInt());
        d.add("userNickName", author.get("userName"));
        d.add("userIconUrl", author.get("iconUrl"));
        JsonObject topic = topic(b, note.has("noteTopicId") ? note.get("noteTopicId").getAsInt() : 0);
        if (topic != null) d.add("noteTopicName", topic.get("topicName"));
        return d;
    }

    /** The live comments that match, oldest first, as Commit; a top comment carries its reply count and latest reply. */
    private static JsonArray commits(Backend b, Predicate<JsonObject> match, int me) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.state.getAsJsonArray("comments")) {
            JsonObject x = e.getAsJsonObject();
            if (x.get("status").getAsInt() == 1 && match.test(x)) list.add(commit(b, x, me));
        }
        return list;
    }

    private static JsonObject commit(Backend b, JsonObject x, int me) {
        JsonObject c = x.deepCopy();
        c.remove("praiseUserIds");
        JsonArray praises = x.getAsJsonArray("praiseUserIds");
        c.addProperty("praiseNum", praises.size());
        c.addProperty("isLike", praises.contains(new JsonPrimitive(me)));
        JsonObject author = user(b, x.get("userId").getAsInt());
        c.add("nickName", author.get("userName"));
        c.add("userIconUrl", author.get("iconUrl"));
        c.addProperty("isAuthor", note(b, x.get("noteId").getAsInt()).get("userId").equals(x.get("userId")));
        int parent = x.get("parentCommentId").getAsInt();
        c.addProperty("commentLevel", parent == 0 ? 1 : 2);
        if (parent > 0) c.add("parentCommentUserId", find(b.state.getAsJsonArray("comments"), "id", parent).get("userId"));
        JsonObject reply = find(b.state.getAsJsonArray("comments"), "id", x.get("replyCommentId").getAsInt());
        if (reply != null) {
            c.add("replyCommentUserId", reply.get("userId"));
            c.add("replyCommentUserName", user(b, reply.get("userId").getAsInt()).get("userName"));
        }
        if (parent == 0) {
            JsonArray replies = commits(b, r -> r.get("parentCommentId").equals(x.get("id")), me);
            c.addProperty("replyCommentNum", replies.size());
            if (replies.size() > 0) c.add("userNoteCommentVo", replies.get(replies.size() - 1));
        }
        return c;
    }

    private static List<JsonObject> hotTopics(Backend b, int me) {
        List<JsonObject> topics = new ArrayList<>();
        for (JsonElement e : b.state.getAsJsonArray("topics")) topics.add(e.getAsJsonObject());
        topics.sort(Comparator.comparingInt(t -> -topicNotes(b, t, me).size()));
        return topics;
    }

    private static List<JsonObject> topicNotes(Backend b, JsonObject topic, int me) {
        return notes(b, me, n -> n.has("noteTopicId") && n.get("noteTopicId").equals(topic.get("id")));
    }

    private static String mainImg(JsonObject note) {
        if (note.has("userNoteResourceVos") && note.getAsJsonArray("userNoteResourceVos").size() > 0) {
            return note.getAsJsonArray("userNoteResourceVos").get(0).getAsJsonObject().get("url").getAsString();
        }
        return note.has("simpleGraph") ? note.get("simpleGraph").getAsString() : null;
    }

    private static String text(JsonObject note) {
        return title(note) + " " + (note.has("noteContent") ? note.get("noteContent").getAsString() : "");
    }

    private static String title(JsonObject note) {
        return note.has("noteTitle") ? note.get("noteTitle").getAsString() : "";
    }

    /** A number of the record, or the default when it has none. */
    private static int num(JsonObject o, String key, int fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
    }

    /** The ids of the users who like the note. */
    private static JsonArray likes(JsonObject note) {
        if (!note.has("likeUserIds")) note.add("likeUserIds", new JsonArray());
        return note.getAsJsonArray("likeUserIds");
    }

    private static double distance(double[] at, JsonObject note) {
        double lat1 = Math.toRadians(at[0]), lat2 = Math.toRadians(note.get("lat").getAsDouble());
        double dLng = Math.toRadians(note.get("lng").getAsDouble() - at[1]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static int me(Backend.Call c) {
        return c.user() == null ? 0 : c.user().get("userId").getAsInt();
    }

    /** The id at the end of the path, as in note/noteLikeOrNot/{noteId}. */
    private static int last(Backend.Call c) {
        return Integer.parseInt(c.path.substring(c.path.lastIndexOf('/') + 1));
    }

    /** The caller's own live note named by the noteId parameter, or null. */
    private static JsonObject mine(Backend b, Backend.Call c) {
        JsonObject note = note(b, c.intParam("noteId", 0));
        return note == null || me(c) == 0 || note.get("userId").getAsInt() != me(c) || num(note, "status", 2) == 4 ? null : note;
    }

    private static JsonObject note(Backend b, int id) {
        return find(b.state.getAsJsonArray("notes"), "id", id);
    }

    /** The live comment of that id, or null. */
    private static JsonObject comment(Backend b, int id) {
        JsonObject c = find(b.state.getAsJsonArray("comments"), "id", id);
        return c == null || c.get("status").getAsInt() != 1 ? null : c;
    }

    /** The top comment a comment sits under (itself when it is one). */
    private static int top(JsonObject comment) {
        int parent = comment.get("parentCommentId").getAsInt();
        return parent > 0 ? parent : comment.get("id").getAsInt();
    }

    private static JsonObject topic(Backend b, int id) {
        return find(b.state.getAsJsonArray("topics"), "id", id);
    }

    private static JsonObject user(Backend b, int userId) {
        for (Map.Entry<String, JsonElement> e : b.users().entrySet()) {
            if (e.getValue().getAsJsonObject().get("userId").getAsInt() == userId) return e.getValue().getAsJsonObject();
        }
        return new JsonObject();
    }

    private static List<JsonObject> albums(Backend b, int me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.state.getAsJsonArray("albums")) {
            if (e.getAsJsonObject().get("userId").getAsInt() == me) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static int fans(Backend b, int userId) {
        int n = 0;
        for (Map.Entry<String, JsonElement> e : b.state.getAsJsonObject("follows").entrySet()) {
            if (e.getValue().getAsJsonArray().contains(new JsonPrimitive(userId))) n++;
        }
        return n;
    }

    /** The list under that user in a {userId: [id]} map of the state; an empty one is kept there on first use. */
    private static JsonArray ids(Backend b, String map, int userId) {
        JsonObject m = b.state.getAsJsonObject(map);
        if (!m.has(String.valueOf(userId)) && userId > 0) m.add(String.valueOf(userId), new JsonArray());
        return userId > 0 ? m.getAsJsonArray(String.valueOf(userId)) : new JsonArray();
    }

    /** Adds the id when absent, else removes it; true when it is now in. */
    private static boolean toggle(JsonArray ids, int id) {
        JsonPrimitive p = new JsonPrimitive(id);
        if (ids.remove(p)) return false;
        ids.add(p);
        return true;
    }

    private static JsonObject find(JsonArray all, String key, int id) {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static MockResponse done(Backend b, String message) {
        return b.envelope("1", message, null);
    }

    private static int next(Backend b, String counter) {
        int id = b.state.get(counter).getAsInt();
        b.state.addProperty(counter, id + 1);
        return id;
    }
}
