// Stand-in backend: circle posts, comments, replies, likes, reports, notifications, badges and image uploads.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubserver.StubServer.map;

class CircleApi {

    static class Post {
        long id, userId, created;
        String typeId, content;
        List<String> images;
        final Set<Long> likes = new HashSet<>();
    }

    static class Comment {
        long id, postId, userId, created, rootId, beReplyUserId;
        String content;
    }

    static class Note {
        long id, toUserId, fromUserId, postId, created;
        String type, content, beReplyNickname;
        boolean read;
    }

    private final StubServer s;
    private final Map<Long, Post> mPosts = new HashMap<>();
    private final Map<Long, Comment> mComments = new HashMap<>();
    private final List<Note> mNotes = new ArrayList<>();
    private final List<Object[]> mReports = new ArrayList<>();
    private final Map<String, TreeMap<Long, String>> mUploads = new HashMap<>();

    CircleApi(StubServer server) {
        s = server;
        s.route("circle/api/custom/list", r -> {
            List<Post> posts = new ArrayList<>();
            for (Post p : mPosts.values()) {
                if (p.typeId.equals(r.s("typeId"))) {
                    posts.add(p);
                }
            }
            return StubServer.page(posts, p -> p.id, r.l("maxId"), true, p -> view(p, r.user));
        });
        s.route("circle/api/custom/create", r -> {
            String content = r.s("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Fail("内容不能为空");
            }
            Post p = new Post();
            p.id = s.nextId();
            p.userId = r.user.userId;
            p.created = System.currentTimeMillis();
            p.typeId = r.s("typeId") == null ? "circle" : r.s("typeId");
            p.content = content;
            p.images = takeUploads(r.user, "circle");
            mPosts.put(p.id, p);
            return view(p, r.user);
        });
        s.route("circle/api/custom/detail", r -> view(post(r.l("circleId", 0)), r.user));
        s.route("circle/api/custom/getComments", r -> {
            long postId = post(r.l("rowId", 0)).id;
            List<Comment> list = new ArrayList<>();
            for (Comment c : mComments.values()) {
                if (c.postId == postId && c.rootId == 0) {
                    list.add(c);
                }
            }
            return StubServer.page(list, c -> c.id, r.l("maxId"), false, this::view);
        });
        s.route("circle/api/custom/getReplyComments", r -> {
            long rootId = r.l("commentId", 0);
            List<Comment> list = new ArrayList<>();
            for (Comment c : mComments.values()) {
                if (c.rootId == rootId) {
                    list.add(c);
                }
            }
            return StubServer.page(list, c -> c.id, r.l("maxId"), false, this::view);
        });
        s.route("circle/api/custom/addComment", r -> {
            String content = r.s("content");
            if (content == null || content.trim().isEmpty()) {
                throw new StubServer.Fail("评论不能为空");
            }
            Comment c = new Comment();
            Comment target = mComments.get(r.l("beReplyCommentId", 0));
            if (r.l("beReplyCommentId", 0) != 0 && target == null) {
                throw new StubServer.Fail("评论不存在");
            }
            Post p = post(target != null ? target.postId : r.l("rowId", 0));
            c.id = s.nextId();
            c.postId = p.id;
            c.userId = r.user.userId;
            c.created = System.currentTimeMillis();
            c.content = content;
            if (target != null) {
                c.rootId = target.rootId != 0 ? target.rootId : target.id;
                c.beReplyUserId = target.userId;
            }
            mComments.put(c.id, c);
            notify(target != null ? target.userId : p.userId, r.user, p, target != null ? "reply" : "comment", content,
                    target != null ? name(target.userId) : null);
            return view(c);
        });
        s.route("circle/api/custom/like", r -> {
            Post p = post(r.l("rowId", 0));
            boolean like = Boolean.parseBoolean(r.s("like"));
            if (like && p.likes.add(r.user.userId)) {
                notify(p.userId, r.user, p, "like", null, null);
            } else if (!like) {
                p.likes.remove(r.user.userId);
            }
            return map("isLike", like, "likeTotal", p.likes.size());
        });
        s.route("circle/api/custom/report", r -> {
            post(r.l("rowId", 0));
            mReports.add(new Object[]{r.user.userId, r.s("productId"), r.l("rowId"), r.s("type"), r.s("subType")});
            return null;
        });
        s.route("circle/badge/custom/ls", r -> {
            List<Note> notes = new ArrayList<>();
            for (Note n : mNotes) {
                if (n.toUserId == r.user.userId && (r.l("status", 0) == 1 || !n.read)) {
                    notes.add(n);
                }
            }
            return StubServer.page(notes, n -> n.id, r.l("maxId"), true, n -> {
                n.read = true;
                Post p = mPosts.get(n.postId);
                StubServer.User from = s.users.get(n.fromUserId);
                return map("type", n.type, "content", n.content, "created", n.created, "beReplyNickname", n.beReplyNickname,
                        "fromNickname", name(n.fromUserId), "fromAvatar", from == null ? null : from.avatar, "superRowId", n.postId,
                        "superContent", p == null ? null : p.content,
                        "superImageUrl", p == null || p.images.isEmpty() ? null : p.images.get(0));
            });
        });
        s.route("circle/badge/custom/countBadges", r -> {
            int unread = 0;
            for (Note n : mNotes) {
                unread += n.toUserId == r.user.userId && !n.read ? 1 : 0;
            }
            return map("circleBadges", unread);
        });
        s.route("fdfs/api/custom/uploadImage", r -> {
            String type = String.valueOf(r.contentType);
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            String text = new String(r.raw, StandardCharsets.ISO_8859_1);
            int part = text.indexOf("name=\"file\"");
            int start = part < 0 ? -1 : text.indexOf("\r\n\r\n", part);
            int end = start < 0 ? -1 : text.indexOf("\r\n--" + boundary, start + 4);
            if (!type.contains("boundary=") || end < 0) {
                throw new StubServer.Fail("未收到图片");
            }
            String path = "/img/" + s.nextId() + ".jpg";
            s.images.put(path, Arrays.copyOfRange(r.raw, start + 4, end));
            mUploads.computeIfAbsent(r.user.userId + ":" + r.s("productId"), k -> new TreeMap<>()).put(r.l("count", 1), path);
            Map<String, Object> data = StubServer.listData(new ArrayList<>(), 0, false);
            data.put("url", s.imageUrl(path));
            return data;
        });
    }

    /** Images uploaded by the user for a product since the last take, in upload-count order, as /img/ paths. */
    List<String> takeUploads(StubServer.User u, String productId) {
        TreeMap<Long, String> uploads = mUploads.remove(u.userId + ":" + productId);
        return uploads == null ? new ArrayList<>() : new ArrayList<>(uploads.values());
    }

    private Post post(long id) throws StubServer.Fail {
        Post p = mPosts.get(id);
        if (p == null) {
            throw new StubServer.Fail("内容不存在或已删除");
        }
        return p;
    }

    private String name(long userId) {
        StubServer.User u = s.users.get(userId);
        return u == null ? "已注销用户" : u.nickname;
    }

    private void notify(long toUserId, StubServer.User from, Post p, String type, String content, String beReplyNickname) {
        if (toUserId == from.userId) {
            return;
        }
        Note n = new Note();
        n.id = s.nextId();
        n.toUserId = toUserId;
        n.fromUserId = from.userId;
        n.postId = p.id;
        n.created = System.currentTimeMillis();
        n.type = type;
        n.content = content;
        n.beReplyNickname = beReplyNickname;
        mNotes.add(n);
    }

    private Map<String, Object> view(Post p, StubServer.User viewer) {
        int comments = 0;
        for (Comment c : mComments.values()) {
            comments += c.postId == p.id ? 1 : 0;
        }
        StubServer.User author = s.users.get(p.userId);
        return map("id", p.id, "userId", p.userId, "nickname", name(p.userId), "avatar", author == null ? null : author.avatar,
                "content", p.content, "created", p.created, "images", p.images, "smallImages", p.images,
                "like", p.likes.contains(viewer.userId), "likeTotal", p.likes.size(), "commentTotal", comments, "toTop", false);
    }

    private Object view(Comment c) {
        int replies = 0;
        for (Comment o : mComments.values()) {
            replies += o.rootId == c.id ? 1 : 0;
        }
        StubServer.User author = s.users.get(c.userId);
        return map("commentId", c.id, "userId", c.userId, "nickname", name(c.userId), "avatar", author == null ? null : author.avatar,
                "content", c.content, "created", c.created, "reply", c.rootId != 0, "replyTotals", replies,
                "beReplyNickname", c.beReplyUserId == 0 ? null : name(c.beReplyUserId));
    }
}
