/*
 * Stands in for the backend's database and its IM push (Tencent's REST API): every member, session,
 * record and catalogue the server holds, in memory, plus the helpers the endpoint classes share
 * (answers built from the app's own beans, paging, IM delivery). Guarded by its own monitor: the
 * dispatcher and the hooks lock it around each request or action.
 */
package backend;

import com.bean.TagBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class State {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String SYSTEM_ID = "10000";
    static final String BUCKET = "demo-bucket";
    /** Points (积分) an earner needs for one yuan of withdrawal. */
    static final int POINTS_PER_YUAN = 10;

    final String base;
    final Random random = new Random();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Set<String> stsTokens = ConcurrentHashMap.newKeySet();
    private int lastId = 1000;
    String loginMode = "normal";
    int latestVersion;
    String versionDesc;
    String noticeTitle;
    String noticeContent;

    final Map<Integer, Member> members = new LinkedHashMap<>();
    final List<Integer> seeded = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, List<TagBean>> tags = new LinkedHashMap<>();
    final Map<String, TagBean> tagsById = new HashMap<>();
    final List<Photo> photos = new ArrayList<>();
    final List<Voice> voices = new ArrayList<>();
    final Map<Integer, Map<Integer, Long>> follows = new HashMap<>();
    final List<long[]> visits = new ArrayList<>();            // {from, to, time}
    final List<long[]> blacks = new ArrayList<>();            // {id, owner, target, time}
    final List<Map<String, String>> reports = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final List<Map<String, String>> evaluations = new ArrayList<>();
    final List<Gift> gifts = new ArrayList<>();
    final List<GiftLog> giftLogs = new ArrayList<>();
    final List<ChargeItem> chargeItems = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final Map<Integer, Call> calls = new LinkedHashMap<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<Integer, Map<String, String>> alipay = new HashMap<>();
    final Map<Integer, Map<String, String>> bank = new HashMap<>();
    final List<Task> tasks = new ArrayList<>();
    final Map<String, Integer> taskStatus = new HashMap<>(); // memberId:taskId[:day] -> 0/1/2
    final List<long[]> signIns = new ArrayList<>();           // {memberId, award, time}
    final List<long[]> awards = new ArrayList<>();            // {memberId, taskId, time}
    final List<Moment> moments = new ArrayList<>();
    final List<Comment> momentComments = new ArrayList<>();
    final List<Video> videos = new ArrayList<>();
    final List<Accost> accosts = new ArrayList<>();
    final List<long[]> greets = new ArrayList<>();            // {from, to, time}
    final List<Income> incomes = new ArrayList<>();
    final List<String[]> banners = new ArrayList<>();         // {name, imageUrl, jumpUrl, navigationBar ("1": on the "me" page)}

    static final class Member {
        int id;
        String type = "1";          // "1" member who pays, "2" anchor who earns
        String sex = "1";
        String nickname;
        String photo;
        String mobile;
        String deviceId;
        String birthday = "2000-01-01";
        String constellation = "摩羯座";
        String province = "";
        String city = "";
        String nativeProvince;
        String nativeCity;
        int height;
        int weight;
        String signature = "";
        String voiceSignature;
        int voiceSignatureDuration;
        List<String> hobbies = new ArrayList<>();
        final Map<String, String> choices = new HashMap<>();   // occupation, income, ... -> tag id
        Double latitude;
        Double longitude;
        int chosenStatus = 4;       // 4 online, 2 do not disturb (Constants.STATUS_*)
        boolean alwaysOnline;
        long lastSeen;
        int accountStatus;          // 0 normal, 1 disabled, 2 banned, 3 frozen, 4 deleting, 5 deleted
        int authenticate;           // real person: 0 none, 1 passed, 2 under review
        boolean idAuth;
        int beautyStatus = 3;       // 3 not applied, 0 under review, 1 passed, 2 refused
        int coins;
        int points;
        int charm;
        float promotionBalance;
        int livePrice = 20;
        int voicePrice = 10;
        int msgPrice;
        int ticket;
        Integer inviterId;
        boolean bindAwardTaken;
        boolean newcomerGiftTaken;
        String introContent;
        String introPhoto;
        long created;
        long costClearedAt;
        long chargeClearedAt;
        int signInAward;
        int taskDailyAward;
        int taskNewbieAward;
    }

    static final class Photo { int id; int memberId; String path; int width; int height; long time; }
    static final class Voice { int id; int memberId; String filePath; int duration; String userType; int infoId; long time; Set<Integer> likes = new HashSet<>(); int browse; }
    static final class Gift { int id; String name; int price; String image; String effects; }
    static final class GiftLog { int from; int to; int giftId; int number; int amount; int roomId; String type; long time; }
    static final class ChargeItem { int id; int type; int goldCoin; int donate; String money; String typeCode; String describe; }
    static final class Order { String no; int memberId; int itemId; String channel; int status; int relatedMemberId; int relatedType; long time; }
    static final class Bill { int memberId; String type; int coins; long time; int peerId; String detail; }
    static final class Withdrawal { int memberId; float amount; int points; int status; boolean share; String way; long time; }
    static final class Task { int id; String code; String kind; int award; String name; }
    static final class Moment { int id; int memberId; String content; String photos; String videoUrl; String videoPhoto; String city; String province; long time; int browse; Map<Integer, Long> likes = new LinkedHashMap<>(); Map<Integer, String> reactions = new HashMap<>(); }
    static final class Comment { int id; int targetId; int memberId; String content; long time; }
    static final class Video { int id; int memberId; String path; String cover; String describe; String city; long time; int browse; Set<Integer> likes = new HashSet<>(); }
    static final class Accost { int id; int memberId; String type; String content; String videoPath; int duration; }
    static final class Income { int memberId; int fromId; String type; float amount; long time; }

    /** A call from its request to its end; roomId doubles as the call's id. */
    static final class Call {
        int roomId;
        boolean video;
        boolean match;
        int callerId;
        int calleeId;
        int payerId;
        int earnerId;
        int price;
        String state = "ringing"; // ringing, open, closed, cancelled, refused, missed
        long created;
        long started;
        long ended;
        long billedUntil;
        int minutes;
        int amount;
    }

    State(String base) {
        this.base = base;
    }

    int nextId() {
        return ++lastId;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    static Backend.Fail fail(String msg) {
        return new Backend.Fail("0", msg);
    }

    /**
     * Builds one of the app's beans from name/value pairs, so the answer carries the field names the
     * app reads; a name the bean does not declare (yet) is left out.
     */
    static <T> T bean(Class<T> type, Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String name = (String) kv[i];
            if (field(type, name) != null && kv[i + 1] != null) {
                o.add(name, GSON.toJsonTree(kv[i + 1]));
            }
        }
        return GSON.fromJson(o, type);
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The page the request asks for (pageIndex from 1, pageSize or def). */
    static <T> List<T> page(List<T> all, Req r, int def) {
        int size = Math.max(1, r.i("pageSize", def));
        int from = (Math.max(1, r.i("pageIndex", 1)) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    // ---- members ----

    Member member(int id) {
        Member m = members.get(id);
        if (m == null || m.accountStatus == 5) {
            throw fail("该用户不存在");
        }
        return m;
    }

    Member member(String id) {
        try {
            return member(Integer.parseInt(id.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            throw fail("该用户不存在");
        }
    }

    Member newMember(String nickname, String sex) {
        Member m = new Member();
        m.id = members.isEmpty() ? 100001 : Collections.max(members.keySet()) + 1;
        m.nickname = nickname;
        m.sex = sex;
        m.type = sex;
        m.photo = url("seed/avatar.png");
        m.created = now();
        members.put(m.id, m);
        return m;
    }

    String issueToken(Member m) {
        tokens.values().removeIf(id -> id == m.id);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.id);
        return token;
    }

    Member byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        Member m = id == null ? null : members.get(id);
        return m == null || m.accountStatus == 5 ? null : m;
    }

    /** Online status as the app reads it: 0 offline, 2 do not disturb, 4 online. */
    int online(Member m) {
        boolean on = m.alwaysOnline || now() - m.lastSeen < 5 * 60 * 1000L;
        return on ? m.chosenStatus : 0;
    }

    String lastOnline(Member m) {
        if (online(m) != 0) {
            return "在线";
        }
        if (m.lastSeen == 0) {
            return "";
        }
        long minutes = (now() - m.lastSeen) / 60000;
        return minutes < 60 ? minutes + "分钟前在线" : minutes < 1440 ? minutes / 60 + "小时前在线" : minutes / 1440 + "天前在线";
    }

    static int age(Member m) {
        try {
            int year = Integer.parseInt(m.birthday.substring(0, 4));
            return Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - year);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    boolean follows(int from, int to) {
        return follows.containsKey(from) && follows.get(from).containsKey(to);
    }

    int fans(int id) {
        int n = 0;
        for (Map<Integer, Long> f : follows.values()) {
            n += f.containsKey(id) ? 1 : 0;
        }
        return n;
    }

    boolean blocked(int owner, int target) {
        for (long[] b : blacks) {
            if (b[1] == owner && b[2] == target) {
                return true;
            }
        }
        return false;
    }

    List<String> photoUrls(int memberId) {
        List<String> list = new ArrayList<>();
        for (Photo p : photos) {
            if (p.memberId == memberId) {
                list.add(url(p.path));
            }
        }
        return list;
    }

    List<TagBean> tagList(List<String> ids) {
        List<TagBean> list = new ArrayList<>();
        for (String id : ids) {
            if (tagsById.containsKey(id)) {
                list.add(tagsById.get(id));
            }
        }
        return list;
    }

    List<TagBean> choice(Member m, String type) {
        String id = m.choices.get(type);
        return id == null ? new ArrayList<>() : tagList(Collections.singletonList(id));
    }

    /** Members other than me that I may see: not blocked either way, account not closed. */
    List<Member> others(Member me) {
        List<Member> list = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.id != me.id && m.accountStatus == 0 && !blocked(me.id, m.id) && !blocked(m.id, me.id)) {
                list.add(m);
            }
        }
        return list;
    }

    // ---- money ----

    void addBill(Member m, String type, int coins, int peerId, String detail) {
        Bill b = new Bill();
        b.memberId = m.id;
        b.type = type;
        b.coins = coins;
        b.time = now();
        b.peerId = peerId;
        b.detail = detail;
        bills.add(b);
    }

    /** Credits an earner: points to withdraw and charm for the price grade. */
    void earn(Member m, int points) {
        m.points += points;
        m.charm += points;
    }

    /** Pays each pending order of m whose payment the payment stand-in reports ended paid. */
    void settlePaid(Member m) {
        for (Order o : orders) {
            if (o.memberId == m.id && o.status == 0 && com.alipay.sdk.app.PayTask.isPaid(o.no)) {
                settle(o);
            }
        }
    }

    void settle(Order o) {
        Member m = members.get(o.memberId);
        ChargeItem item = chargeItem(o.itemId);
        o.status = 1;
        if (item.type == 4) {
            m.ticket = 1;
        }
        m.coins += item.goldCoin + item.donate;
        addBill(m, "1", item.goldCoin + item.donate, 0, "充值" + item.money + "元");
        complete(m, "firstPay");
        complete(m, "dailyFirstPay");
        if (m.inviterId != null && members.containsKey(m.inviterId)) {
            float share = Float.parseFloat(item.money) / 10f;
            members.get(m.inviterId).promotionBalance += share;
            income(m.inviterId, m.id, "充值分成", share);
        }
    }

    void income(int memberId, int fromId, String type, float amount) {
        Income i = new Income();
        i.memberId = memberId;
        i.fromId = fromId;
        i.type = type;
        i.amount = amount;
        i.time = now();
        incomes.add(i);
    }

    ChargeItem chargeItem(int id) {
        for (ChargeItem c : chargeItems) {
            if (c.id == id) {
                return c;
            }
        }
        throw fail("充值项目不存在");
    }

    // ---- tasks ----

    String taskKey(Member m, Task t) {
        return m.id + ":" + t.id + ("daily".equals(t.kind) ? ":" + day(now()) : "");
    }

    /** Marks the member's task with this code done (once; daily ones once a day). */
    void complete(Member m, String code) {
        for (Task t : tasks) {
            if (t.code.equals(code) && taskStatus.getOrDefault(taskKey(m, t), 0) == 0) {
                taskStatus.put(taskKey(m, t), 1);
            }
        }
    }

    // ---- files ----

    /** The address of a stored object: keys as AliOssUtil names them, addresses as they are. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return base + "/oss/" + BUCKET + "/" + path;
    }

    // ---- IM, as the server sends it through Tencent's REST API ----

    /** Sends an IMBaseBean (type code and body, as IMParseUtils reads it) from one IM user to another. */
    void push(String from, String to, String type, Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("body", body == null ? new JsonObject() : GSON.toJsonTree(body));
        send(from, to, o, type, false);
    }

    /** Sends a chat message in the app's own format (privateMsg, as its chat screens read it); extra is its audio, picture... part. */
    void chat(Member from, String to, String msgType, String content, JsonObject extra) {
        JsonObject user = new JsonObject();
        user.addProperty("memberId", from == null ? SYSTEM_ID : String.valueOf(from.id));
        user.addProperty("nickname", from == null ? "系统消息" : from.nickname);
        user.addProperty("photo", from == null ? "" : from.photo);
        user.addProperty("selfSend", from == null ? "0" : "1");
        JsonObject toUser = new JsonObject();
        toUser.addProperty("memberId", to);
        Member target = members.get(Integer.valueOf(to));
        if (target != null) {
            toUser.addProperty("nickname", target.nickname);
            toUser.addProperty("photo", target.photo);
        }
        JsonObject data = new JsonObject();
        data.add("fromUser", user);
        data.add("toUser", toUser);
        data.addProperty("content", content);
        data.addProperty("msgType", msgType);
        data.addProperty("time", now());
        if (extra != null) {
            data.add(msgType, extra);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", "privateMsg");
        o.add("data", data);
        send(user.get("memberId").getAsString(), to, o, content, from != null);
    }

    /** sync: the message is a member's own, which the IM service also shows in that member's sessions. */
    private static void send(String from, String to, JsonElement json, String desc, boolean sync) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        elem.setDesc(desc);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().deliverFromServer(from, to, msg, sync);
    }

    // ---- catalogue ----

    /** What a real server holds before any member acts: tags, gifts, charge items, tasks, banners. */
    void seed() {
        String[][] tagTypes = {
                {"occupation", "学生", "IT互联网", "教师", "医生", "自由职业"},
                {"income", "5千以下", "5千-1万", "1万-2万", "2万以上"},
                {"maritalStatus", "单身", "恋爱中", "离异"},
                {"education", "高中", "大专", "本科", "硕士及以上"},
                {"hobbies", "旅行", "美食", "电影", "音乐", "健身", "摄影", "游戏", "阅读"},
                {"onlineMood", "想聊天", "有点无聊", "求陪伴", "忙碌中"},
                {"visualizeLabel", "温柔", "可爱", "成熟", "阳光"},
                {"housing", "已购房", "租房", "与父母同住"},
                {"signature", "做自己的光，不需要太亮", "慢慢来，比较快"},
                {"voiceSignatureTxtInfo", "你好呀，很高兴认识你", "今天的天气真好，适合聊聊天"},
                {"evaluateLabel", "声音好听", "很有礼貌", "聊得开心"},
                {"evaluateLabelBad", "态度冷淡", "不文明"},
                {"accusationType", "色情低俗", "骚扰谩骂", "欺诈骗钱", "虚假资料", "其他"},
                {"payTips", "充值金币可用于视频、语音通话和送礼物"},
                {"quickReply", "你好呀", "在干嘛呢？", "可以认识一下吗？"},
        };
        for (String[] t : tagTypes) {
            List<TagBean> list = new ArrayList<>();
            for (int i = 1; i < t.length; i++) {
                list.add(addTag(t[0], t[i], "FF6A8E"));
            }
            tags.put(t[0], list);
        }
        tags.put("cashWay", new ArrayList<>(Arrays.asList(addTag("cashWay", "alipay", "valid"),
                addTag("cashWay", "bankCard", "valid"))));
        Object[][] giftRows = {{"玫瑰", 10, "rose.svga"}, {"棒棒糖", 20, ""}, {"爱心", 52, "heart.svga"},
                {"跑车", 520, "car.svga"}, {"城堡", 1314, "castle.svga"}};
        for (Object[] g : giftRows) {
            Gift gift = new Gift();
            gift.id = nextId();
            gift.name = (String) g[0];
            gift.price = (Integer) g[1];
            gift.image = url("seed/gift.png");
            gift.effects = ((String) g[2]).isEmpty() ? "" : url("seed/" + g[2]);
            gifts.add(gift);
        }
        // type 1 wallet, 4 entry fee (ticket), 6 in-call top-up
        Object[][] itemRows = {{1, 60, 0, "6"}, {1, 300, 30, "30"}, {1, 980, 120, "98"}, {1, 1980, 300, "198"},
                {4, 100, 0, "9.9"}, {6, 60, 0, "6"}, {6, 300, 30, "30"}};
        for (Object[] c : itemRows) {
            ChargeItem item = new ChargeItem();
            item.id = nextId();
            item.type = (Integer) c[0];
            item.goldCoin = (Integer) c[1];
            item.donate = (Integer) c[2];
            item.money = (String) c[3];
            item.typeCode = item.type == 4 ? "ticket" : "coin";
            item.describe = item.donate > 0 ? "送" + item.donate + "金币" : "";
            chargeItems.add(item);
        }
        String[][] taskRows = {{"bindMobile", "newbie", "20", "绑定手机号"}, {"realAuth", "newbie", "30", "实名认证"},
                {"uploadPhoto", "newbie", "10", "上传照片墙"}, {"voiceSignature", "newbie", "10", "录制语音签名"},
                {"SupplementaryInfo", "newbie", "10", "完善个人资料"}, {"hobbies", "newbie", "5", "选择兴趣爱好"},
                {"selfIntroduction", "newbie", "5", "自我介绍"}, {"firstPay", "newbie", "50", "首次充值"},
                {"firstCash", "newbie", "20", "首次提现"}, {"uploadVideo", "newbie", "10", "上传视频"},
                {"releaseVoice", "newbie", "10", "录制声音"},
                {"accost", "daily", "5", "搭讪"}, {"videoChat", "daily", "10", "视频聊天"}, {"giveGift", "daily", "5", "送礼物"},
                {"receiveGift", "daily", "5", "收礼物"}, {"momentsRelease", "daily", "5", "发布动态"},
                {"momentsLike", "daily", "2", "动态点赞"}, {"momentsComment", "daily", "2", "动态评论"},
                {"dailyFirstPay", "daily", "20", "每日首充"}, {"dailyFirstCash", "daily", "10", "每日首次提现"},
                {"inviteRegister", "daily", "20", "邀请一位用户"}, {"watchAD", "daily", "2", "观看广告"}};
        for (String[] t : taskRows) {
            Task task = new Task();
            task.id = nextId();
            task.code = t[0];
            task.kind = t[1];
            task.award = Integer.parseInt(t[2]);
            task.name = t[3];
            tasks.add(task);
        }
        banners.add(new String[]{"新人福利", url("seed/banner1.png"), base + "/page/welfare", "1"});
        banners.add(new String[]{"邀请有礼", url("seed/banner2.png"), base + "/page/invite", "1"});
        String[][] people = {{"小雨", "2", "深圳"}, {"安琪", "2", "广州"}, {"糖糖", "2", "上海"},
                {"若溪", "2", "北京"}, {"阿杰", "1", "深圳"}, {"大伟", "1", "杭州"}};
        for (String[] p : people) {
            Member m = newMember(p[0], p[1]);
            m.city = p[2];
            m.province = p[2];
            m.birthday = (1994 + seeded.size()) + "-06-01";
            m.height = "2".equals(p[1]) ? 165 : 178;
            m.weight = "2".equals(p[1]) ? 48 : 70;
            m.photo = url("seed/avatar" + m.id + ".png");
            m.signature = "你好，我是" + p[0];
            m.alwaysOnline = true;
            m.authenticate = 1;
            m.beautyStatus = "2".equals(p[1]) ? 1 : 3;
            m.coins = "1".equals(p[1]) ? 1000 : 0;
            m.latitude = 22.54 + seeded.size() * 0.01;
            m.longitude = 114.05;
            m.hobbies.add(tags.get("hobbies").get(seeded.size() % 8).getId());
            seeded.add(m.id);
        }
    }

    private TagBean addTag(String type, String name, String color) {
        TagBean tag = bean(TagBean.class, "id", String.valueOf(nextId()), "name", name, "color", color);
        tagsById.put(tag.getId(), tag);
        return tag;
    }
}
