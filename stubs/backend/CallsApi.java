/*
 * Stands in for the backend's video and voice call area: call requests, answers, refusals and
 * cancellations, rooms and their per-minute billing, random matching, gifts, call records and call
 * evaluation. Each step reaches the other party as the real server sends it, through the IM stand-in
 * (IMBaseBean type codes 1, 4-10 that lz.liulian.dc.util.IMParseUtils parses), and the party that is
 * not the app's logged-in IM user enters and leaves the TRTC stand-in's room.
 */
package backend;

import com.bean.BeforeCallVideoBean;
import com.bean.CallRecordBean;
import com.bean.CoinLackBean;
import com.bean.ForChatAmountBean;
import com.bean.GiftBean;
import com.bean.GiftReceivedBean;
import com.bean.GiftSendEvent;
import com.bean.GiftSendResultBean;
import com.bean.IMBaseBean;
import com.bean.IntegralBean;
import com.bean.JoinRoomBean;
import com.bean.MatchChatCountBean;
import com.bean.MeetBean;
import com.bean.RevenueBean;
import com.bean.RoomClosedBean;
import com.bean.TopicBean;
import com.bean.VideoCallAgreeBean;
import com.bean.VideoCallBean;
import com.bean.VideoCallDeductionBean;
import com.bean.VideoCallIncometBean;
import com.bean.VideoCallReqeustBean;
import com.tencent.imsdk.TIMManager;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.State.Call;
import backend.State.Gift;
import backend.State.GiftLog;
import backend.State.Member;

final class CallsApi {
    private static final long RING_TIMEOUT = 60 * 1000L;
    private static final int SCREENSHOT_INTERVAL = 60;
    private static final int SCREENSHOT_MAX_TIME = 180;
    /** Chat topics offered in a conversation: {tag, lines...}. */
    private static final String[][] TOPICS = {
            {"破冰", "你平时喜欢做什么？", "最近有看什么好看的电影吗？"},
            {"兴趣", "你喜欢旅行吗？去过哪些地方？", "你最喜欢吃什么？"},
    };
    private final State s;
    /** Members waiting to be matched: {memberId, 1 video / 0 voice}. */
    private final List<int[]> queue = new ArrayList<>();

    CallsApi(Backend b, State s) {
        this.s = s;
        for (String kind : new String[]{"live", "voice"}) {
            boolean video = kind.equals("live");
            b.on(kind + "/apply-chat", r -> request(r.me, s.member(r.s("anchorId")), video, false));
            b.on(kind + "/anchor-apply-chat", r -> request(r.me, s.member(r.s("memberId")), video, false));
            b.on(kind + "/cancel-chat-member", r -> cancel(r.me, r.s("anchorId")));
            b.on(kind + "/accept-chat", r -> accept(r.me, r.s("memberId")));
            b.on(kind + "/cancel-chat-anchor", r -> refuse(r.me, r.s("memberId")));
            b.on(kind + "/confirmIM", this::inRoom);
            b.on(kind + "/stop-chat-anchor", this::stop);
            b.on(kind + "/stop-chat-member", this::stop);
            b.on(kind + "/online-verifyAnchor", this::inRoom);
            b.on(kind + "/online-verifyMember", this::inRoom);
        }
        b.on("member/sking/chat/cancelChatMember", r -> cancel(r.me, r.s("memberId")));
        b.on("voice/cancelChatAnchor", r -> cancel(r.me, r.s("memberId")));
        b.on("member/sking/chat/anchorMemberChat", r -> accept(r.me, r.s("anchorId")));
        b.on("voice/memberAcceptChat", r -> accept(r.me, r.s("anchorId")));
        b.on("member/sking/chat/cancelChatByToMember", r -> refuse(r.me, r.s("anchorId")));
        b.on("voice/rejectChatByMember", r -> refuse(r.me, r.s("anchorId")));
        b.on("live/cancelLoginPopup", r -> refuse(r.me, r.s("anchorId")));
        b.on("live/stopChatByPorno", this::stop);
        b.on("live/faceInvisibleTips", this::inRoom);
        b.on("live/screenshot", this::inRoom);
        b.on("member/beforeCallVideo", this::beforeCall);
        b.on("im/talkRepository", r -> topics());
        b.on("member/sking/chat/queryCount", r -> new ForChatAmountBean());
        b.on("member/queryPriceMsg", r -> {
            Member target = s.member(r.id("targetMemberId"));
            return payer(r.me, target) == r.me ? target.msgPrice : 0;
        });
        b.on("memberMatchChat/add", r -> joinMatch(r.me, true));
        b.on("memberMatchChatVoice/add", r -> joinMatch(r.me, false));
        b.on("memberMatchChat/quit", this::quitMatch);
        b.on("memberMatchChatVoice/quit", this::quitMatch);
        b.on("memberMatchChatVoice/totalCount", r -> new MatchChatCountBean());
        b.on("member/pageQueryMeet", this::meetList);
        b.open("gift/query-all", r -> gifts());
        b.on("gift/give", this::sendGift);
        b.on("gift-log/page-query", this::giftLog);
        b.on("gift-log/page-query/received", this::receivedGifts);
        b.on("live-room/page-query", this::records);
        b.on("live-room/income", this::income);
        b.on("live-room/page-query-consumed", this::costs);
        b.on("live-room/remove-all", r -> {
            r.me.costClearedAt = State.now();
            return null;
        });
        b.on("anchor-evaluate/save", this::evaluate);
        TIMManager.getInstance().setSendCheck((from, to) -> {
            synchronized (s) {
                return chargeMessage(s.members.get(Integer.valueOf(from)), s.members.get(Integer.valueOf(to)));
            }
        });
    }

    /** The IM server asks before a chat message goes out: its payer pays the receiver's price, or it is refused (20006). */
    private int chargeMessage(Member from, Member to) {
        if (from == null || to == null || payer(from, to) != from || to.msgPrice == 0) {
            return 0;
        }
        if (from.coins < to.msgPrice) {
            return 20006;
        }
        from.coins -= to.msgPrice;
        s.earn(to, to.msgPrice);
        s.addBill(from, "5", -to.msgPrice, to.id, "私信");
        s.addBill(to, "5", to.msgPrice, from.id, "私信");
        return 0;
    }

    // ---- parties ----

    /** Who pays for calls between two members: the member ("1") talking to an anchor ("2"), else the caller. */
    static Member payer(Member caller, Member callee) {
        return !caller.type.equals(callee.type) && "2".equals(caller.type) ? callee : caller;
    }

    private Member peer(Call c, int me) {
        return s.members.get(c.callerId == me ? c.calleeId : c.callerId);
    }

    private static boolean simulated(Member m) {
        return !String.valueOf(m.id).equals(TIMManager.getInstance().getLoginUser());
    }

    /** The type code a refusal or cancellation carries: 7 when an anchor did it, 6 otherwise. */
    private static String cancelType(Member who) {
        return "2".equals(who.type) ? IMBaseBean.CALL_REQUEST_CANCEL_BY_ANCHOR : IMBaseBean.CALL_REQUEST_CANCEL;
    }

    private void expireRinging() {
        for (Call c : s.calls.values()) {
            if ("ringing".equals(c.state) && State.now() - c.created > RING_TIMEOUT) {
                c.state = "missed";
                c.ended = State.now();
            }
        }
    }

    private Call active(int memberId) {
        expireRinging();
        for (Call c : s.calls.values()) {
            if ((c.callerId == memberId || c.calleeId == memberId) && ("ringing".equals(c.state) || "open".equals(c.state))) {
                return c;
            }
        }
        return null;
    }

    private Call ringing(int callerId, int calleeId) {
        Call c = active(calleeId);
        return c != null && "ringing".equals(c.state) && c.callerId == callerId ? c : null;
    }

    /** The room named by the request's roomId, which I must be in and which must be in that state. */
    private Call room(Req r, String state) {
        Call c = s.calls.get(r.id("roomId"));
        if (c == null || (c.callerId != r.me.id && c.calleeId != r.me.id)) {
            throw State.fail("房间不存在");
        }
        if (state != null && !state.equals(c.state)) {
            throw State.fail("通话已结束");
        }
        return c;
    }

    private Object inRoom(Req r) {
        room(r, "open");
        return null;
    }

    private VideoCallBean callBean(Call c, Member shown, Member viewer) {
        String tips = s.members.get(c.payerId) == viewer && c.price > 0 ? "接通后每分钟" + c.price + "金币" : "";
        return State.bean(VideoCallBean.class, "nickname", shown.nickname, "photo", shown.photo, "price", String.valueOf(c.price),
                "tips", tips, "freeCall", 0, "screenshotInterval", SCREENSHOT_INTERVAL, "screenshotMaxTime", SCREENSHOT_MAX_TIME);
    }

    private Call newCall(Member caller, Member callee, boolean video, boolean match) {
        Call c = new Call();
        c.roomId = s.nextId();
        c.video = video;
        c.match = match;
        c.callerId = caller.id;
        c.calleeId = callee.id;
        Member payer = payer(caller, callee);
        Member earner = payer == caller ? callee : caller;
        c.payerId = payer.id;
        c.earnerId = earner.id;
        c.price = video ? earner.livePrice : earner.voicePrice;
        c.created = State.now();
        if (payer.coins < c.price) {
            // the one asking: the caller, or in a match the member who joins the waiting one
            throw payer == (match ? callee : caller) ? new Backend.Fail("-2", "金币不足，请先充值") : State.fail("对方金币不足，暂时无法通话");
        }
        s.calls.put(c.roomId, c);
        return c;
    }

    // ---- call steps ----

    VideoCallBean request(Member me, Member target, boolean video, boolean fromHook) {
        if (target.id == me.id) {
            throw State.fail("不能和自己通话");
        }
        if (s.blocked(target.id, me.id)) {
            throw State.fail("对方已将你拉黑，无法通话");
        }
        if (s.blocked(me.id, target.id)) {
            throw State.fail("请先将对方移出黑名单");
        }
        if (target.accountStatus != 0) {
            throw State.fail("对方账号异常，无法通话");
        }
        int status = fromHook ? target.chosenStatus : s.online(target);
        if (status == 0) {
            throw State.fail("对方不在线，请稍后再试");
        }
        if (status == 2) {
            throw State.fail("对方开启了勿扰模式");
        }
        if (active(target.id) != null) {
            throw State.fail("对方正在通话中，请稍后再试");
        }
        if (active(me.id) != null) {
            throw State.fail("您正在通话中");
        }
        Call c = newCall(me, target, video, false);
        s.push(String.valueOf(me.id), String.valueOf(target.id), IMBaseBean.CALL_REQUEST, State.bean(VideoCallReqeustBean.class,
                "sender", me.id, "nickname", me.nickname, "photo", me.photo, "callType", video ? "video" : "voice",
                "price", String.valueOf(c.price), "freeCall", 0, "matchCall", 0, "screenshotInterval", SCREENSHOT_INTERVAL,
                "screenshotMaxTime", SCREENSHOT_MAX_TIME));
        return callBean(c, target, me);
    }

    private Object cancel(Member me, String calleeId) {
        Member callee = s.member(calleeId);
        Call c = ringing(me.id, callee.id);
        if (c == null) {
            throw State.fail("通话已结束");
        }
        c.state = "cancelled";
        c.ended = State.now();
        s.push(String.valueOf(me.id), String.valueOf(callee.id), cancelType(me), null);
        return callBean(c, callee, me);
    }

    Object refuse(Member me, String callerId) {
        Member caller = s.member(callerId);
        Call c = ringing(caller.id, me.id);
        if (c == null) {
            throw State.fail("通话已结束");
        }
        c.state = "refused";
        c.ended = State.now();
        s.push(String.valueOf(me.id), String.valueOf(caller.id), cancelType(me), null);
        return null;
    }

    VideoCallAgreeBean accept(Member me, String callerId) {
        Member caller = s.member(callerId);
        Call c = ringing(caller.id, me.id);
        if (c == null) {
            throw State.fail("对方已取消通话");
        }
        Member payer = s.members.get(c.payerId);
        if (payer.coins < c.price) {
            throw payer == me ? new Backend.Fail("-2", "金币不足，请先充值") : State.fail("对方金币不足，暂时无法通话");
        }
        open(c);
        return State.bean(VideoCallAgreeBean.class, "data", c.roomId);
    }

    /** Opens the room: the caller (both sides of a match) hears of it (type 5), the simulated side enters, the first minute is billed. */
    private void open(Call c) {
        Member caller = s.members.get(c.callerId);
        Member callee = s.members.get(c.calleeId);
        c.state = "open";
        c.started = State.now();
        c.billedUntil = c.started;
        joined(c, callee, caller);
        if (c.match) {
            joined(c, caller, callee);
        }
        for (Member m : new Member[]{caller, callee}) {
            if (simulated(m)) {
                TRTCCloud.simulateRemoteEnter(c.roomId, String.valueOf(m.id));
            }
        }
        bill(c);
    }

    private void joined(Call c, Member peer, Member to) {
        s.push(String.valueOf(peer.id), String.valueOf(to.id), IMBaseBean.CALL_REQUEST_AGREE, State.bean(JoinRoomBean.class,
                "anchorId", peer.id, "roomId", c.roomId, "freeCall", 0, "matchCall", c.match ? 1 : 0,
                "screenshotInterval", SCREENSHOT_INTERVAL, "photo", peer.photo, "nickname", peer.nickname,
                "screenshotMaxTime", SCREENSHOT_MAX_TIME));
    }

    /** Bills the rooms whose paid minute has run out (the clock calls this every second). */
    void tick() {
        for (Call c : new ArrayList<>(s.calls.values())) {
            if ("open".equals(c.state) && State.now() >= c.billedUntil) {
                bill(c);
            }
        }
    }

    /** Bills one minute ahead: the payer's coins move to the earner; without enough coins the room closes. */
    void bill(Call c) {
        Member payer = s.members.get(c.payerId);
        Member earner = s.members.get(c.earnerId);
        if (payer.coins < c.price) {
            close(c, 0);
            return;
        }
        payer.coins -= c.price;
        s.earn(earner, c.price);
        c.billedUntil += 60 * 1000L;
        c.minutes++;
        c.amount += c.price;
        s.push(String.valueOf(earner.id), String.valueOf(payer.id), IMBaseBean.COIN_AMOUNT_UPDATE,
                State.bean(VideoCallDeductionBean.class, "money", payer.coins));
        if (payer.coins < c.price) {
            s.push(String.valueOf(earner.id), String.valueOf(payer.id), IMBaseBean.COIN_LESS_THAN_ONE_MINUTE, new CoinLackBean());
        }
    }

    /** Ends an open room; every party but the one who hung up (0: the server) hears of it (type 9). */
    void close(Call c, int byId) {
        c.state = "closed";
        c.ended = State.now();
        Member payer = s.members.get(c.payerId);
        Member earner = s.members.get(c.earnerId);
        String detail = (c.video ? "视频通话" : "语音通话") + c.minutes + "分钟";
        s.addBill(payer, "2", -c.amount, earner.id, detail);
        s.addBill(earner, "2", c.amount, payer.id, detail);
        for (Member m : new Member[]{payer, earner}) {
            if (m.id != byId) {
                s.push(String.valueOf(peer(c, m.id).id), String.valueOf(m.id), IMBaseBean.VIDEO_CHAT_ROOM_CLOSED, new RoomClosedBean());
            }
            if (simulated(m)) {
                TRTCCloud.simulateRemoteLeave(c.roomId, String.valueOf(m.id), 0);
            }
            s.complete(m, "videoChat");
        }
    }

    private Object stop(Req r) {
        Call c = room(r, null);
        if ("open".equals(c.state)) {
            close(c, r.me.id);
        }
        return null;
    }

    /** Another member ends whatever call it is in: hangs up a room, or cancels or refuses a ringing call. */
    void hangUp(Member m) {
        Call c = active(m.id);
        if (c == null) {
            throw State.fail("该用户不在通话中");
        }
        if ("open".equals(c.state)) {
            close(c, m.id);
        } else if (c.callerId == m.id) {
            cancel(m, String.valueOf(c.calleeId));
        } else {
            refuse(m, String.valueOf(c.callerId));
        }
    }

    /** Another member answers the call ringing for it. */
    void answer(Member m) {
        Call c = active(m.id);
        if (c == null || !"ringing".equals(c.state) || c.calleeId != m.id) {
            throw State.fail("没有待接听的通话");
        }
        accept(m, String.valueOf(c.callerId));
    }

    private Object beforeCall(Req r) {
        Member target = s.member(r.id("targetMemberId"));
        Member earner = payer(r.me, target) == r.me ? target : r.me;
        return State.bean(BeforeCallVideoBean.class, "type", earner.livePrice == 0 ? "freeCall" : "payCall",
                "describe", "视频通话 " + earner.livePrice + "金币/分钟", "voiceDescribe", "语音通话 " + earner.voicePrice + "金币/分钟");
    }

    private List<TopicBean> topics() {
        List<TopicBean> list = new ArrayList<>();
        for (String[] t : TOPICS) {
            List<Map<String, String>> lines = new ArrayList<>();
            for (int i = 1; i < t.length; i++) {
                Map<String, String> line = new HashMap<>();
                line.put("content", t[i]);
                lines.add(line);
            }
            list.add(State.bean(TopicBean.class, "tag", t[0], "contentArray", lines));
        }
        return list;
    }

    // ---- matching ----

    /** Queues a member for a random match, or pairs it at once with one of the other kind waiting. */
    String joinMatch(Member me, boolean video) {
        queue.removeIf(q -> q[0] == me.id);
        for (int[] q : new ArrayList<>(queue)) {
            Member other = s.members.get(q[0]);
            if ((q[1] == 1) == video && !other.type.equals(me.type) && active(other.id) == null
                    && !s.blocked(me.id, other.id) && !s.blocked(other.id, me.id)) {
                Call c = newCall(other, me, video, true);
                queue.remove(q);
                open(c);
                return null; // the match reaches both over IM (type 5), as when the other joins second
            }
        }
        queue.add(new int[]{me.id, video ? 1 : 0});
        return null;
    }

    private Object quitMatch(Req r) {
        queue.removeIf(q -> q[0] == r.me.id);
        return null;
    }

    private List<Call> matches(Member me) {
        List<Call> list = new ArrayList<>();
        for (Call c : State.newestFirst(new ArrayList<>(s.calls.values()))) {
            if (c.match && (c.callerId == me.id || c.calleeId == me.id)) {
                list.add(c);
            }
        }
        return list;
    }

    private Object meetList(Req r) {
        List<MeetBean> list = new ArrayList<>();
        for (Call c : matches(r.me)) {
            Member p = peer(c, r.me.id);
            list.add(State.bean(MeetBean.class, "nickname", p.nickname, "photo", p.photo));
        }
        return State.page(list, r, 20);
    }

    // ---- gifts ----

    private List<GiftBean> gifts() {
        List<GiftBean> list = new ArrayList<>();
        for (Gift g : s.gifts) {
            list.add(State.bean(GiftBean.class, "id", g.id, "name", g.name, "price", g.price, "imagePath", g.image, "effects", g.effects));
        }
        return list;
    }

    private Gift gift(int id) {
        for (Gift g : s.gifts) {
            if (g.id == id) {
                return g;
            }
        }
        throw State.fail("礼物不存在");
    }

    private Object sendGift(Req r) {
        Member to = s.member(r.need("anchorId", "请选择送礼对象"));
        if (to.id == r.me.id) {
            throw State.fail("不能给自己送礼物");
        }
        Gift g = gift(r.id("giftId"));
        int number = Math.max(1, r.i("number", 1));
        int cost = g.price * number;
        if (r.me.coins < cost) {
            throw new Backend.Fail("-2", "金币不足，请先充值");
        }
        r.me.coins -= cost;
        s.earn(to, cost);
        GiftLog log = new GiftLog();
        log.from = r.me.id;
        log.to = to.id;
        log.giftId = g.id;
        log.number = number;
        log.amount = cost;
        log.roomId = r.i("roomId", 0);
        log.type = r.s("type");
        log.time = State.now();
        s.giftLogs.add(log);
        s.addBill(r.me, "3", -cost, to.id, g.name + "x" + number);
        s.addBill(to, "3", cost, r.me.id, g.name + "x" + number);
        s.complete(r.me, "giveGift");
        s.complete(to, "receiveGift");
        GiftSendEvent event = State.bean(GiftSendEvent.class, "sender", r.me.id, "receiver", to.id, "effects", g.effects);
        s.push(String.valueOf(r.me.id), String.valueOf(to.id), IMBaseBean.TYPE_GIFT, event);
        s.push(String.valueOf(to.id), String.valueOf(r.me.id), IMBaseBean.TYPE_GIFT, event);
        return State.bean(GiftSendResultBean.class, "data", r.me.coins);
    }

    /** Gift log as points earned (queryType 2, the default) or gifts sent (1), newest first. */
    private Object giftLog(Req r) {
        boolean received = r.i("queryType", 2) == 2;
        List<IntegralBean> list = new ArrayList<>();
        for (GiftLog log : State.newestFirst(s.giftLogs)) {
            if ((received ? log.to : log.from) == r.me.id) {
                list.add(State.bean(IntegralBean.class, "giftName", gift(log.giftId).name, "number", log.number,
                        "amount", log.amount, "createTime", log.time));
            }
        }
        return State.page(list, r, 20);
    }

    /** One entry per kind of gift the member has received. */
    private Object receivedGifts(Req r) {
        Member m = r.s("anchorId").isEmpty() ? r.me : s.member(r.s("anchorId"));
        Set<Integer> kinds = new LinkedHashSet<>();
        for (GiftLog log : s.giftLogs) {
            if (log.to == m.id) {
                kinds.add(log.giftId);
            }
        }
        List<GiftReceivedBean> list = new ArrayList<>();
        for (int i = 0; i < kinds.size(); i++) {
            list.add(new GiftReceivedBean());
        }
        return State.page(list, r, 20);
    }

    // ---- records ----

    private int seconds(Call c) {
        return c.started == 0 ? 0 : (int) ((c.ended == 0 ? State.now() : c.ended) - c.started) / 1000;
    }

    private Object records(Req r) {
        List<CallRecordBean> list = new ArrayList<>();
        expireRinging();
        for (Call c : State.newestFirst(new ArrayList<>(s.calls.values()))) {
            if ((c.callerId == r.me.id || c.calleeId == r.me.id) && c.ended != 0) {
                Member p = peer(c, r.me.id);
                list.add(State.bean(CallRecordBean.class, "memberId", String.valueOf(p.id), "photo", p.photo,
                        "nickname", p.nickname, "callType", c.video ? "video" : "voice", "freeCall", 0,
                        "matchCall", c.match ? 1 : 0, "durationTime", seconds(c), "createTime", c.created, "status", s.online(p)));
            }
        }
        return State.page(list, r, 20);
    }

    private Object income(Req r) {
        room(r, null);
        return new RevenueBean();
    }

    private Object costs(Req r) {
        List<VideoCallIncometBean> list = new ArrayList<>();
        for (Call c : State.newestFirst(new ArrayList<>(s.calls.values()))) {
            boolean mine = c.payerId == r.me.id || c.earnerId == r.me.id;
            if (mine && c.started != 0 && c.ended != 0 && c.created > r.me.costClearedAt) {
                Member p = peer(c, r.me.id);
                list.add(State.bean(VideoCallIncometBean.class, "photo", p.photo, "nickname", p.nickname,
                        "callType", c.video ? "video" : "voice", "freeCall", 0, "matchCall", c.match ? 1 : 0,
                        "durationTime", seconds(c), "amount", String.valueOf(c.amount), "createTime", c.created));
            }
        }
        return State.page(list, r, 20);
    }

    private Object evaluate(Req r) {
        Member anchor = s.member(r.need("anchorId", "评价对象不存在"));
        if (anchor.id == r.me.id) {
            throw State.fail("不能评价自己");
        }
        Map<String, String> e = new HashMap<>(r.fields);
        e.put("evaluatorId", String.valueOf(r.me.id));
        s.evaluations.add(e);
        return null;
    }
}
