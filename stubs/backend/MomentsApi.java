/*
 * Stands in for the backend's moments and short-video area: publishing, feeds, likes, reactions,
 * views, comments, the like and comment notices (also pushed to the author over IM, types 34/35),
 * and members' short videos with their likes.
 */
package backend;

import com.bean.CommentRecordBean;
import com.bean.DynamicListBean;
import com.bean.StarBean;
import com.bean.TiktokVideoBean;
import com.bean.VideoBean;
import com.bean.IMBaseBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.State.Comment;
import backend.State.Member;
import backend.State.Moment;
import backend.State.Video;

final class MomentsApi {
    private static final List<String> REACTIONS = Arrays.asList("gaoleng", "kuxiao", "haoye", "like");
    private final State s;

    MomentsApi(Backend b, State s) {
        this.s = s;
        b.on("moments/release", this::release);
        b.on("moments/index", r -> State.page(beans(r.me, visible(r.me, 0)), r, 20));
        b.on("moments/pageQuery", r -> State.page(beans(r.me, visible(r.me, s.member(r.need("targetMemberId", "该用户不存在")).id)), r, 20));
        b.on("moments/pronounce", this::pronounce);
        b.on("moments/like", this::like);
        b.on("moments/browse", r -> {
            moment(r.id("momentsId")).browse++;
            return null;
        });
        b.on("moments/delete", this::delete);
        b.on("moments/queryTotal", r -> visible(r.me, r.me.id).size());
        b.on("momentsComment/release", this::comment);
        b.on("moments/pageQueryCommentNotify", this::commentNotices);
        b.on("moments/pageQueryLikeNotify", this::likeNotices);
        b.on("moments/pageQueryMyLike", this::myLikes);
        b.on("member-video/release", this::releaseVideo);
        b.on("member-video/page-query", this::videos);
        b.on("member-video/delete", this::deleteVideo);
        b.on("member-video/recommend", this::recommendVideos);
        b.on("member-video/browse", r -> {
            video(r.id("videoId")).browse++;
            return null;
        });
        b.on("member-video/like", this::likeVideo);
    }

    // ---- moments ----

    private Moment moment(int id) {
        for (Moment m : s.moments) {
            if (m.id == id) {
                return m;
            }
        }
        throw State.fail("该动态不存在");
    }

    /** Moments I may see, newest first; only one member's when memberId is not 0. */
    private List<Moment> visible(Member me, int memberId) {
        List<Member> others = s.others(me);
        List<Moment> list = new ArrayList<>();
        for (Moment m : State.newestFirst(s.moments)) {
            Member author = s.members.get(m.memberId);
            if ((memberId == 0 || m.memberId == memberId) && (author == me || others.contains(author))) {
                list.add(m);
            }
        }
        return list;
    }

    private int reactions(Moment m, String type) {
        int n = 0;
        for (String t : m.reactions.values()) {
            n += t.equals(type) ? 1 : 0;
        }
        return n;
    }

    private List<DynamicListBean> beans(Member me, List<Moment> moments) {
        List<DynamicListBean> list = new ArrayList<>();
        for (Moment m : moments) {
            Member a = s.members.get(m.memberId);
            list.add(State.bean(DynamicListBean.class, "id", m.id, "memberId", a.id, "nickname", a.nickname,
                    "photo", a.photo, "sex", Integer.parseInt(a.sex), "age", State.age(a), "city", m.city,
                    "lastOnLineTimeDesc", s.lastOnline(a), "isVerify", 1, "content", m.content, "createTime", m.time,
                    "photoUrlList", m.photos, "videoPhotoUrl", m.videoPhoto, "videoUrl", m.videoUrl,
                    "browseTotal", m.browse, "likeTotal", m.likes.size(), "isLike", m.likes.containsKey(me.id) ? 1 : 0,
                    "isPronounce", m.reactions.containsKey(me.id) ? 1 : 0, "pronounceGaolengTotal", reactions(m, "gaoleng"),
                    "pronounceKuxiaoTotal", reactions(m, "kuxiao"), "pronounceHaoyeTotal", reactions(m, "haoye"),
                    "pronounceLikeTotal", reactions(m, "like")));
        }
        return list;
    }

    private Object release(Req r) {
        Moment m = new Moment();
        m.content = r.s("content");
        m.photos = r.s("photoUrlList");
        m.videoUrl = r.s("videoUrl");
        m.videoPhoto = r.s("videoPhotoUrl");
        if (m.content.isEmpty() && m.photos.isEmpty() && m.videoUrl.isEmpty()) {
            throw State.fail("请输入动态内容或添加图片、视频");
        }
        if (m.photos.split(";").length > 3) {
            throw State.fail("最多发布3张图片");
        }
        m.id = s.nextId();
        m.memberId = r.me.id;
        m.city = r.s("city");
        m.province = r.s("province");
        m.time = State.now();
        s.moments.add(m);
        s.complete(r.me, "momentsRelease");
        return null;
    }

    private Object pronounce(Req r) {
        Moment m = moment(r.id("momentsId"));
        String type = r.need("type", "请选择表态");
        if (!REACTIONS.contains(type)) {
            throw State.fail("表态类型不正确");
        }
        m.reactions.put(r.me.id, type);
        return null;
    }

    private Object like(Req r) {
        Moment m = moment(r.id("momentsId"));
        if (r.i("likeFlag", 1) == 1) {
            if (m.likes.put(r.me.id, State.now()) == null && m.memberId != r.me.id) {
                s.push(String.valueOf(r.me.id), String.valueOf(m.memberId), IMBaseBean.MOMENTS_LIKE_NOTICE, null);
            }
            s.complete(r.me, "momentsLike");
        } else {
            m.likes.remove(r.me.id);
        }
        return null;
    }

    private Object delete(Req r) {
        Moment m = moment(r.id("momentsId"));
        if (m.memberId != r.me.id) {
            throw State.fail("只能删除自己的动态");
        }
        s.moments.remove(m);
        s.momentComments.removeIf(c -> c.targetId == m.id);
        return null;
    }

    private Object comment(Req r) {
        Moment m = moment(r.id("momentsId"));
        Comment c = new Comment();
        c.id = s.nextId();
        c.targetId = m.id;
        c.memberId = r.me.id;
        c.content = r.need("content", "请输入评论内容");
        c.time = State.now();
        s.momentComments.add(c);
        if (m.memberId != r.me.id) {
            s.push(String.valueOf(r.me.id), String.valueOf(m.memberId), IMBaseBean.MOMENTS_COMMENT_NOTICE, null);
        }
        s.complete(r.me, "momentsComment");
        return null;
    }

    private String firstPicture(Moment m) {
        return m.photos.isEmpty() ? m.videoPhoto : m.photos.split(";")[0];
    }

    private Object commentNotices(Req r) {
        List<CommentRecordBean> list = new ArrayList<>();
        for (Comment c : State.newestFirst(s.momentComments)) {
            Moment m = moment(c.targetId);
            Member a = s.members.get(c.memberId);
            if (m.memberId == r.me.id && c.memberId != r.me.id) {
                list.add(State.bean(CommentRecordBean.class, "commentMemberId", a.id, "photo", a.photo, "nickname", a.nickname,
                        "content", c.content, "createTime", c.time, "videoFirstPhotoUrl", firstPicture(m)));
            }
        }
        return State.page(list, r, 20);
    }

    /** Likes as StarBeans, newest first: each {memberId shown, time}. */
    private Object stars(Req r, List<long[]> likes) {
        likes.sort((a, b) -> Long.compare(b[1], a[1]));
        List<StarBean> list = new ArrayList<>();
        for (long[] like : likes) {
            Member who = s.members.get((int) like[0]);
            list.add(State.bean(StarBean.class, "memberId", who.id, "nickname", who.nickname, "photo", who.photo, "createTime", like[1]));
        }
        return State.page(list, r, 20);
    }

    private Object likeNotices(Req r) {
        List<long[]> likes = new ArrayList<>();
        for (Moment m : s.moments) {
            if (m.memberId == r.me.id) {
                for (Map.Entry<Integer, Long> e : m.likes.entrySet()) {
                    if (e.getKey() != r.me.id) {
                        likes.add(new long[]{e.getKey(), e.getValue()});
                    }
                }
            }
        }
        return stars(r, likes);
    }

    private Object myLikes(Req r) {
        List<long[]> likes = new ArrayList<>();
        for (Moment m : s.moments) {
            Long time = m.likes.get(r.me.id);
            if (time != null && m.memberId != r.me.id) {
                likes.add(new long[]{m.memberId, time});
            }
        }
        return stars(r, likes);
    }

    // ---- short videos ----

    private Video video(int id) {
        for (Video v : s.videos) {
            if (v.id == id) {
                return v;
            }
        }
        throw State.fail("该视频不存在");
    }

    private VideoBean videoBean(Video v) {
        return State.bean(VideoBean.class, "id", v.id, "videoPath", s.url(v.path), "videoFirstPhotoUrl", s.url(v.cover),
                "isVerify", "1", "itemType", 0);
    }

    private Object releaseVideo(Req r) {
        Video v = new Video();
        v.id = s.nextId();
        v.memberId = r.me.id;
        v.path = r.need("videoPath", "请选择视频");
        v.cover = r.s("videoFirstPhotoUrl");
        v.describe = r.s("describe");
        v.city = r.s("city");
        v.time = State.now();
        s.videos.add(v);
        s.complete(r.me, "uploadVideo");
        return videoBean(v);
    }

    private Object videos(Req r) {
        int memberId = r.s("memberId").isEmpty() ? r.me.id : s.member(r.s("memberId")).id;
        List<VideoBean> list = new ArrayList<>();
        for (Video v : State.newestFirst(s.videos)) {
            if (v.memberId == memberId) {
                list.add(videoBean(v));
            }
        }
        return State.page(list, r, 20);
    }

    private Object deleteVideo(Req r) {
        Video v = video(r.id("videoId"));
        if (v.memberId != r.me.id) {
            throw State.fail("只能删除自己的视频");
        }
        s.videos.remove(v);
        return null;
    }

    private Object recommendVideos(Req r) {
        List<Member> others = s.others(r.me);
        List<TiktokVideoBean> list = new ArrayList<>();
        for (Video v : State.newestFirst(s.videos)) {
            Member a = s.members.get(v.memberId);
            if (others.contains(a)) {
                list.add(State.bean(TiktokVideoBean.class, "id", v.id, "memberId", a.id, "nickname", a.nickname,
                        "photo", a.photo, "videoPath", s.url(v.path), "isLike", v.likes.contains(r.me.id) ? 1 : 0,
                        "likeTotal", v.likes.size(), "commentTotal", 0, "isFavorite", s.follows(r.me.id, a.id) ? 1 : 0));
            }
        }
        return State.page(list, r, 20);
    }

    private Object likeVideo(Req r) {
        Video v = video(r.id("videoId"));
        if ("1".equals(r.s("likeFlag"))) {
            v.likes.add(r.me.id);
        } else {
            v.likes.remove(r.me.id);
        }
        return null;
    }
}
