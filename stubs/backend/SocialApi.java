/*
 * Stands in for the backend's social area: follows and fans, visitors, blacklist, search and the
 * member lists (recommended, nearby, new), greetings and greeting templates, photo albums and voice
 * cards. Greetings go out as chat messages through the IM stand-in, as the real server sends them.
 */
package backend;

import com.bean.AccostBean;
import com.bean.BlacklistBean;
import com.bean.BlacklistStatusBean;
import com.bean.PhotoBean;
import com.bean.RecommendBean;
import com.bean.RecordBean;
import com.bean.UserBean;
import com.bean.UserListBean;
import com.bean.VoiceBean;
import com.bean.VoiceRecordInfoBean;
import com.bean.VoiceReleaseLimitBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.State.Accost;
import backend.State.Member;
import backend.State.Photo;
import backend.State.Voice;

final class SocialApi {
    private static final int MAX_PHOTOS = 20;
    private static final int VOICES_PER_DAY = 3;
    /** Texts offered for reading aloud on the voice card screen: {tag, title, content}. */
    private static final String[][] VOICE_TEXTS = {
            {"打招呼", "自我介绍", "你好呀，我喜欢旅行和美食，想找一个能一起聊天的人。"},
            {"打招呼", "晚安", "忙碌了一天，给你说一声晚安，愿你今晚好梦。"},
            {"唱歌", "小情歌", "你知道就算大雨让整座城市颠倒，我会给你怀抱。"},
    };
    private final State s;

    SocialApi(Backend b, State s) {
        this.s = s;
        b.on("member-favorite/set", this::follow);
        b.on("member-favorite/check", r -> s.follows(r.me.id, s.member(r.s("anchorId")).id) ? 1 : 0);
        b.on("member-favorite/page-query", this::followList);
        b.on("memberVisitLog/visitTotal", r -> visitors(r.me.id, true).size());
        b.on("memberVisitLog/pageQuery", this::visitList);
        b.on("member/browseInfoLongTime", r -> {
            s.member(r.id("targetMemberId"));
            return null;
        });
        b.on("blacklist", this::block);
        b.on("blacklist/has-black", r -> State.bean(BlacklistStatusBean.class, "data",
                s.blocked(r.me.id, s.member(r.s("blackMemberId")).id) ? 1 : 0));
        b.on("blacklist/page-query", this::blacklist);
        b.on("blacklist/remove", this::unblock);
        b.on("member/search", this::search);
        b.on("member/searchTipList", r -> users(r.me, candidates(r.me, true), 6));
        b.on("anchors/page-query", this::recommend);
        b.on("anchors/query-nearby", this::nearby);
        b.on("anchors/query-new", this::newcomers);
        b.on("member/querySayHelloMember", this::greetCandidates);
        b.on("member/sayHello", this::sayHello);
        b.on("member/greeted", r -> greet(r.me, s.member(r.id("anchorId")), "word"));
        b.on("member/greetedLog", this::greeted);
        b.on("memberAccost/queryAll", this::accosts);
        b.on("memberAccost/save", this::saveAccost);
        b.on("memberAccost/delete", this::deleteAccost);
        b.on("member/saveMemberAccost", this::markAccost);
        b.on("member-photo/release", this::uploadPhoto);
        b.on("member-photo/delete", this::deletePhoto);
        b.on("member-photo/page-query", this::photos);
        b.on("member/inviteUploadPhoto", this::inviteUploadPhoto);
        b.on("voice/voiceInfoAll", r -> voiceTexts());
        b.on("voice/dayCount", r -> State.bean(VoiceReleaseLimitBean.class, "data", voicesToday(r.me) >= VOICES_PER_DAY ? 1 : 0));
        b.on("voice/release", this::releaseVoice);
        b.on("voice/pageQueryAll", r -> State.page(voiceBeans(othersVoices(r.me)), r, 20));
        b.on("voice/reload", this::reloadVoices);
        b.on("voice/browse", r -> {
            voice(r.id("voiceId")).browse++;
            return null;
        });
        b.on("voice/like", this::likeVoice);
        b.on("voice/delete", r -> {
            Voice v = voice(r.id("voiceId"));
            if (v.memberId != r.me.id) {
                throw State.fail("只能删除自己的声音");
            }
            s.voices.remove(v);
            return null;
        });
        b.on("voice/pageQueryFavorite", this::favoriteVoices);
        b.on("voice/pageQueryRelease", this::myVoices);
        b.on("voice/sendVoiceGreet", r -> greet(r.me, s.member(r.id("targetMemberId")), "audio"));
    }

    // ---- follows, visitors, blacklist ----

    private Object follow(Req r) {
        Member target = s.member(r.s("anchorId"));
        if (target.id == r.me.id) {
            throw State.fail("不能关注自己");
        }
        Map<Integer, Long> mine = s.follows.computeIfAbsent(r.me.id, k -> new LinkedHashMap<>());
        if (r.i("op", 1) == 1) {
            if (s.blocked(target.id, r.me.id)) {
                throw State.fail("对方已将你拉黑，无法关注");
            }
            mine.put(target.id, State.now());
        } else {
            mine.remove(target.id);
        }
        return null;
    }

    /** Whom I follow (type 1) or who follows me (type 2, fans), latest follow first. */
    private Object followList(Req r) {
        List<long[]> list = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, Long>> e : s.follows.entrySet()) {
            for (Map.Entry<Integer, Long> f : e.getValue().entrySet()) {
                boolean mine = "1".equals(r.s("type")) ? e.getKey() == r.me.id : f.getKey() == r.me.id;
                if (mine) {
                    list.add(new long[]{"1".equals(r.s("type")) ? f.getKey() : e.getKey(), f.getValue()});
                }
            }
        }
        list.sort((a, b) -> Long.compare(b[1], a[1]));
        List<Member> members = new ArrayList<>();
        for (long[] f : list) {
            members.add(s.members.get((int) f[0]));
        }
        return State.page(users(r.me, members, Integer.MAX_VALUE), r, 20);
    }

    /** Distinct members who visited me (or whom I visited), latest first, with that visit's time. */
    private Map<Integer, Long> visitors(int me, boolean ofMe) {
        Map<Integer, Long> seen = new LinkedHashMap<>();
        for (long[] v : State.newestFirst(s.visits)) {
            int other = (int) (ofMe ? v[0] : v[1]);
            if ((ofMe ? v[1] : v[0]) == me && !seen.containsKey(other)) {
                seen.put(other, v[2]);
            }
        }
        return seen;
    }

    private Object visitList(Req r) {
        List<UserListBean> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : visitors(r.me.id, "kwd".equals(r.s("type"))).entrySet()) {
            list.add(userListBean(r.me, s.members.get(e.getKey()), e.getValue()));
        }
        return State.page(list, r, 20);
    }

    private Object block(Req r) {
        Member target = s.member(r.s("blackMemberId"));
        if (target.id == r.me.id) {
            throw State.fail("不能拉黑自己");
        }
        if (s.blocked(r.me.id, target.id)) {
            throw State.fail("对方已在黑名单中");
        }
        s.blacks.add(new long[]{s.nextId(), r.me.id, target.id, State.now()});
        if (s.follows.containsKey(r.me.id)) {
            s.follows.get(r.me.id).remove(target.id);
        }
        return null;
    }

    private Object blacklist(Req r) {
        List<BlacklistBean> list = new ArrayList<>();
        for (long[] b : State.newestFirst(s.blacks)) {
            if (b[1] == r.me.id) {
                Member m = s.members.get((int) b[2]);
                list.add(State.bean(BlacklistBean.class, "blackMemberId", String.valueOf(m.id), "nickname", m.nickname, "photo", m.photo));
            }
        }
        return State.page(list, r, 20);
    }

    private Object unblock(Req r) {
        int target = s.member(r.s("blackId")).id;
        if (!s.blacks.removeIf(b -> b[1] == r.me.id && b[2] == target)) {
            throw State.fail("对方不在黑名单中");
        }
        return null;
    }

    // ---- member lists ----

    /** Visible members of the other kind (anchors for members, members for anchors), online first. */
    private List<Member> candidates(Member me, boolean otherKind) {
        List<Member> list = new ArrayList<>();
        for (Member m : s.others(me)) {
            if (!otherKind || !m.type.equals(me.type)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Member m) -> s.online(m) == 0));
        return list;
    }

    List<UserBean> users(Member me, List<Member> members, int max) {
        List<UserBean> list = new ArrayList<>();
        for (Member m : members) {
            if (list.size() < max) {
                list.add(State.bean(UserBean.class, "memberId", m.id, "nickname", m.nickname, "photo", m.photo,
                        "city", m.city, "isFavorite", s.follows(me.id, m.id) ? 1 : 0));
            }
        }
        return list;
    }

    private UserListBean userListBean(Member me, Member m, long time) {
        return State.bean(UserListBean.class, "memberId", m.id, "nickname", m.nickname, "photo", m.photo,
                "age", State.age(m), "constellation", m.constellation, "city", m.city, "location", distance(me, m),
                "height", m.height, "weight", m.weight, "status", s.online(m), "realAuth", m.idAuth ? 1 : 0,
                "authenticate", String.valueOf(m.authenticate), "photoList", s.photoUrls(m.id),
                "voiceSignature", s.url(m.voiceSignature), "signature", m.signature, "createTime", time);
    }

    private static double km(Member a, Member b) {
        if (a.latitude == null || a.longitude == null || b.latitude == null || b.longitude == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String distance(Member me, Member m) {
        double km = km(me, m);
        return km == Double.MAX_VALUE ? m.city : String.format("%.1fkm", km);
    }

    private Object search(Req r) {
        String key = r.need("keyWords", "请输入昵称或ID");
        List<Member> found = new ArrayList<>();
        for (Member m : s.others(r.me)) {
            if (m.nickname.contains(key) || String.valueOf(m.id).equals(key)) {
                found.add(m);
            }
        }
        return State.page(users(r.me, found, Integer.MAX_VALUE), r, 20);
    }

    private Object recommend(Req r) {
        List<RecommendBean> list = new ArrayList<>();
        for (Member m : candidates(r.me, true)) {
            list.add(State.bean(RecommendBean.class, "memberId", m.id, "nickname", m.nickname, "photo", m.photo,
                    "realAuth", m.idAuth ? 1 : 0, "authenticate", String.valueOf(m.authenticate), "age", State.age(m),
                    "constellation", m.constellation, "city", m.city, "photoList", s.photoUrls(m.id),
                    "voiceSignature", s.url(m.voiceSignature), "signature", m.signature, "height", m.height, "weight", m.weight));
        }
        return State.page(list, r, 20);
    }

    private Object nearby(Req r) {
        String sex = r.s("sex");
        List<Member> list = new ArrayList<>();
        for (Member m : s.others(r.me)) {
            if (sex.isEmpty() || sex.equals("0") || sex.equals(m.sex)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparingDouble(m -> km(r.me, m)));
        List<UserListBean> beans = new ArrayList<>();
        for (Member m : list) {
            beans.add(userListBean(r.me, m, m.created));
        }
        return State.page(beans, r, 20);
    }

    private Object newcomers(Req r) {
        List<UserListBean> beans = new ArrayList<>();
        for (Member m : State.newestFirst(s.others(r.me))) {
            beans.add(userListBean(r.me, m, m.created));
        }
        return State.page(beans, r, 20);
    }

    // ---- greetings ----

    private boolean greetedToday(int from, int to) {
        for (long[] g : s.greets) {
            if (g[0] == from && g[1] == to && State.day(g[2]).equals(State.day(State.now()))) {
                return true;
            }
        }
        return false;
    }

    private Object greetCandidates(Req r) {
        List<Member> list = new ArrayList<>();
        for (Member m : candidates(r.me, true)) {
            if (s.online(m) != 0 && !greetedToday(r.me.id, m.id)) {
                list.add(m);
            }
        }
        // offered ticked: the greet dialog sends the ticked ones and has no way to tick
        JsonArray beans = State.GSON.toJsonTree(users(r.me, list, 9)).getAsJsonArray();
        beans.forEach(b -> b.getAsJsonObject().addProperty("select", true));
        return beans;
    }

    /** Sends my greeting template of that kind (a plain hello when I have no text one) as a chat message. */
    Object greet(Member me, Member target, String kind) {
        if (target.id == me.id) {
            throw State.fail("不能和自己打招呼");
        }
        if (s.blocked(target.id, me.id)) {
            throw State.fail("对方已将你拉黑");
        }
        Accost template = null;
        for (Accost a : s.accosts) {
            if (a.memberId == me.id && a.type.equals(kind)) {
                template = a;
            }
        }
        if ("audio".equals(kind)) {
            if (template == null) {
                throw State.fail("请先设置语音招呼");
            }
            JsonObject audio = new JsonObject();
            audio.addProperty("url", s.url(template.content));
            audio.addProperty("duration", template.duration);
            s.chat(me, String.valueOf(target.id), "audio", "[语音]", audio);
        } else {
            s.chat(me, String.valueOf(target.id), "word", template == null ? "你好呀，很高兴认识你" : template.content, null);
        }
        s.greets.add(new long[]{me.id, target.id, State.now()});
        s.complete(me, "accost");
        return null;
    }

    private Object sayHello(Req r) {
        String ids = r.need("anchorIdList", "请选择打招呼的对象");
        for (String id : ids.replace("[", "").replace("]", "").split(",")) {
            if (!id.trim().isEmpty() && !greetedToday(r.me.id, s.member(id).id)) {
                greet(r.me, s.member(id), "word");
            }
        }
        return null;
    }

    /** The members I greeted, each once, as the greeted-members dialog shows them. */
    private Object greeted(Req r) {
        Set<Member> list = new LinkedHashSet<>();
        for (long[] g : s.greets) {
            if (g[0] == r.me.id) {
                list.add(s.members.get((int) g[1]));
            }
        }
        return users(r.me, new ArrayList<>(list), list.size());
    }

    private Object accosts(Req r) {
        List<AccostBean> list = new ArrayList<>();
        for (Accost a : s.accosts) {
            if (a.memberId == r.me.id) {
                list.add(State.bean(AccostBean.class, "id", a.id, "type", a.type,
                        "content", "word".equals(a.type) ? a.content : s.url(a.content), "status", "1",
                        "videoPath", s.url(a.videoPath), "duration", a.duration));
            }
        }
        return list;
    }

    private Object saveAccost(Req r) {
        String type = r.need("type", "类型不能为空");
        if (!type.equals("word") && !type.equals("picture") && !type.equals("video") && !type.equals("audio")) {
            throw State.fail("类型不正确");
        }
        String content = r.need("content", "内容不能为空");
        int id = r.i("id", 0);
        Accost a = null;
        for (Accost x : s.accosts) {
            if (x.id == id && x.memberId == r.me.id) {
                a = x;
            }
        }
        if (a == null) {
            if (id != 0) {
                throw State.fail("招呼语不存在");
            }
            a = new Accost();
            a.id = s.nextId();
            a.memberId = r.me.id;
            s.accosts.add(a);
        }
        a.type = type;
        a.content = content;
        a.videoPath = r.s("videoPath").isEmpty() ? null : r.s("videoPath");
        a.duration = r.i("duration", 0);
        return null;
    }

    private Object deleteAccost(Req r) {
        int id = r.id("id");
        if (!s.accosts.removeIf(a -> a.id == id && a.memberId == r.me.id)) {
            throw State.fail("招呼语不存在");
        }
        return null;
    }

    private Object markAccost(Req r) {
        Member target = s.member(r.id("targetMemberId"));
        s.greets.add(new long[]{r.me.id, target.id, State.now()});
        s.complete(r.me, "accost");
        return String.valueOf(target.id);
    }

    // ---- photos ----

    private Object uploadPhoto(Req r) {
        String path = r.need("photoPath", "请选择照片");
        if (s.photoUrls(r.me.id).size() >= MAX_PHOTOS) {
            throw State.fail("最多上传" + MAX_PHOTOS + "张照片");
        }
        Photo p = new Photo();
        p.id = s.nextId();
        p.memberId = r.me.id;
        p.path = path;
        p.width = r.i("width", 0);
        p.height = r.i("height", 0);
        p.time = State.now();
        s.photos.add(p);
        s.complete(r.me, "uploadPhoto");
        return photoBean(p);
    }

    private PhotoBean photoBean(Photo p) {
        return State.bean(PhotoBean.class, "id", p.id, "photoPath", s.url(p.path), "isVerify", "1", "itemType", 0);
    }

    private Object deletePhoto(Req r) {
        int id = r.id("id");
        if (!s.photos.removeIf(p -> p.id == id && p.memberId == r.me.id)) {
            throw State.fail("照片不存在");
        }
        return null;
    }

    private Object photos(Req r) {
        int memberId = r.s("memberId").isEmpty() ? r.me.id : s.member(r.s("memberId")).id;
        List<PhotoBean> list = new ArrayList<>();
        for (Photo p : s.photos) {
            if (p.memberId == memberId) {
                list.add(photoBean(p));
            }
        }
        return State.page(list, r, 20);
    }

    private Object inviteUploadPhoto(Req r) {
        Member target = s.member(r.id("targetMemberId"));
        s.chat(r.me, String.valueOf(target.id), "word", r.me.nickname + "邀请你上传照片，让大家更了解你", null);
        return "邀请已发送";
    }

    // ---- voices ----

    private Voice voice(int id) {
        for (Voice v : s.voices) {
            if (v.id == id) {
                return v;
            }
        }
        throw State.fail("该声音不存在");
    }

    private Object voiceTexts() {
        Map<String, List<Map<String, Object>>> byTag = new LinkedHashMap<>();
        for (int i = 0; i < VOICE_TEXTS.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("id", i + 1);
            item.put("title", VOICE_TEXTS[i][1]);
            item.put("content", VOICE_TEXTS[i][2]);
            byTag.computeIfAbsent(VOICE_TEXTS[i][0], k -> new ArrayList<>()).add(item);
        }
        List<VoiceRecordInfoBean> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byTag.entrySet()) {
            list.add(State.bean(VoiceRecordInfoBean.class, "tag", e.getKey(), "contentArray", e.getValue()));
        }
        return list;
    }

    private int voicesToday(Member me) {
        int n = 0;
        for (Voice v : s.voices) {
            n += v.memberId == me.id && State.day(v.time).equals(State.day(State.now())) ? 1 : 0;
        }
        return n;
    }

    private Object releaseVoice(Req r) {
        String path = r.need("filePath", "请先录制声音");
        if (r.i("duration", 0) <= 0) {
            throw State.fail("录音时间太短");
        }
        if (voicesToday(r.me) >= VOICES_PER_DAY) {
            throw State.fail("抱歉！您今日录制声音已达上限，请明天再来哦！");
        }
        Voice v = new Voice();
        v.id = s.nextId();
        v.memberId = r.me.id;
        v.filePath = path;
        v.duration = r.i("duration", 0);
        v.userType = r.s("userType");
        v.infoId = r.i("voiceInfoId", 0);
        v.time = State.now();
        s.voices.add(v);
        s.complete(r.me, "releaseVoice");
        return null;
    }

    private List<Voice> othersVoices(Member me) {
        List<Voice> list = new ArrayList<>();
        List<Member> visible = s.others(me);
        for (Voice v : State.newestFirst(s.voices)) {
            if (visible.contains(s.members.get(v.memberId))) {
                list.add(v);
            }
        }
        return list;
    }

    private List<VoiceBean> voiceBeans(List<Voice> voices) {
        List<VoiceBean> list = new ArrayList<>();
        for (Voice v : voices) {
            Member m = s.members.get(v.memberId);
            list.add(State.bean(VoiceBean.class, "id", v.id, "memberId", m.id, "nickname", m.nickname, "photo", m.photo,
                    "photoList", s.photoUrls(m.id), "hobbiesList", s.tagList(m.hobbies), "filePath", s.url(v.filePath),
                    "duration", v.duration, "createTime", State.day(v.time), "status", s.online(m)));
        }
        return list;
    }

    private Object reloadVoices(Req r) {
        List<Voice> list = othersVoices(r.me);
        Collections.shuffle(list, s.random);
        return voiceBeans(list.subList(0, Math.min(10, list.size())));
    }

    private Object likeVoice(Req r) {
        Voice v = voice(r.id("voiceId"));
        if (r.i("likeFlag", 1) == 1) {
            v.likes.add(r.me.id);
        } else {
            v.likes.remove(r.me.id);
        }
        return null;
    }

    private Object favoriteVoices(Req r) {
        List<Voice> liked = new ArrayList<>();
        for (Voice v : othersVoices(r.me)) {
            if (v.likes.contains(r.me.id)) {
                liked.add(v);
            }
        }
        return State.page(voiceBeans(liked), r, 20);
    }

    private Object myVoices(Req r) {
        List<RecordBean> list = new ArrayList<>();
        for (Voice v : State.newestFirst(s.voices)) {
            if (v.memberId == r.me.id) {
                String[] text = v.infoId > 0 && v.infoId <= VOICE_TEXTS.length ? VOICE_TEXTS[v.infoId - 1] : new String[]{"", "我的声音", ""};
                list.add(State.bean(RecordBean.class, "title", text[1], "content", text[2], "filePath", s.url(v.filePath)));
            }
        }
        return State.page(list, r, 20);
    }
}
