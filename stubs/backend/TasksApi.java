/*
 * Stands in for the backend's tasks and invitations area: newbie and daily tasks (done by the
 * member's own actions elsewhere in the stand-in) and their rewards, daily sign-in, the newcomer
 * gift, grade levels, and invitations: binding an inviter, the bind reward, invitees, their
 * detail, invite income and the share content.
 */
package backend;

import com.bean.GradeIntroduceBean;
import com.bean.InviteInfoBean;
import com.bean.InviteRecordBean;
import com.bean.InvitedInfoBean;
import com.bean.InvitedUsersBean;
import com.bean.NewUserGiftBean;
import com.bean.QueryBindBean;
import com.bean.RewardForSignBean;
import com.bean.ShareContentBean;
import com.bean.TaskListBean;
import com.bean.TodayIncomeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.State.Call;
import backend.State.GiftLog;
import backend.State.Income;
import backend.State.Member;
import backend.State.Task;

final class TasksApi {
    private static final int BIND_AWARD = 20;
    private static final int NEWCOMER_COINS = 30;
    private final State s;

    TasksApi(Backend b, State s) {
        this.s = s;
        b.on("member/queryTask", r -> State.bean(TaskListBean.class, "taskNewbieList", tasks(r.me, "newbie"),
                "taskDailyList", tasks(r.me, "daily")));
        b.on("member/receiveAward", this::receiveAward);
        b.on("member/signIn", this::signIn);
        b.on("member/querySignInRecord", r -> {
            long[] today = signedOn(r.me, State.now());
            return today == null ? null : State.bean(RewardForSignBean.class, "award", (int) today[1], "createTime", today[2]);
        });
        b.on("member/pageQuerySignIn", this::signRecords);
        b.on("member/pageQueryTask", this::awardRecords);
        b.on("member/newcomerGift", this::newcomerGift);
        b.on("vip-info/queryGrade", r -> grades());
        b.on("promotion-user/bind", this::bindInviter);
        b.on("promotion-user/queryBind", r -> State.bean(QueryBindBean.class, "uId", r.me.inviterId == null ? 0 : r.me.inviterId,
                "bindAwardStatus", r.me.bindAwardTaken ? 1 : 0));
        b.on("promotion-user/getBindAward", this::bindAward);
        b.on("promotion-user/income-log", this::incomeLog);
        b.on("promotion-user/pageQueryWoman", this::invitees);
        b.on("promotion-user/dataDetail", this::inviteeDetail);
        b.on("promotion-user/todayIncome", this::todayIncome);
        b.on("promotion-user/info", r -> State.bean(InviteInfoBean.class, "shareUrl", s.base + "/page/invite?uId=" + r.me.id,
                "qrCode", s.url("seed/qrcode" + r.me.id + ".png")));
        b.on("promotion-user/shareWay", this::shareContent);
    }

    /** Rewards are coins (金币) for men and points (钻石) for women, as the task screen says. */
    private static void reward(Member m, int award) {
        if ("1".equals(m.sex)) {
            m.coins += award;
        } else {
            m.points += award;
        }
    }

    // ---- tasks ----

    private List<Map<String, Object>> tasks(Member me, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Task t : s.tasks) {
            if (t.kind.equals(kind)) {
                list.add(task(t, s.taskStatus.getOrDefault(s.taskKey(me, t), 0), 0));
            }
        }
        return list;
    }

    /** A TaskListBean.TaskBean: status 0 to do, 1 done and its reward waiting, 2 reward received. */
    private static Map<String, Object> task(Task t, int status, long time) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("id", t.id);
        bean.put("taskCode", t.code);
        bean.put("taskName", t.name);
        bean.put("status", String.valueOf(status));
        bean.put("award", t.award);
        bean.put("completed", status != 0);
        if (time != 0) {
            bean.put("createTime", time);
        }
        return bean;
    }

    private Object receiveAward(Req r) {
        int id = r.id("id");
        for (Task t : s.tasks) {
            if (t.id == id) {
                String key = s.taskKey(r.me, t);
                int status = s.taskStatus.getOrDefault(key, 0);
                if (status == 0) {
                    throw State.fail("任务还未完成");
                }
                if (status == 2) {
                    throw State.fail("奖励已领取");
                }
                s.taskStatus.put(key, 2);
                s.awards.add(new long[]{r.me.id, t.id, State.now()});
                reward(r.me, t.award);
                if ("daily".equals(t.kind)) {
                    r.me.taskDailyAward += t.award;
                } else {
                    r.me.taskNewbieAward += t.award;
                }
                return null;
            }
        }
        throw State.fail("任务不存在");
    }

    private long[] signedOn(Member m, long time) {
        for (long[] sign : s.signIns) {
            if (sign[0] == m.id && State.day(sign[2]).equals(State.day(time))) {
                return sign;
            }
        }
        return null;
    }

    /** Signing in gives 10 plus 5 for each consecutive day before today, at most 40. */
    private Object signIn(Req r) {
        long now = State.now();
        if (signedOn(r.me, now) != null) {
            throw State.fail("今日已签到");
        }
        int streak = 0;
        while (signedOn(r.me, now - (streak + 1) * 86400000L) != null) {
            streak++;
        }
        int award = Math.min(40, 10 + 5 * streak);
        s.signIns.add(new long[]{r.me.id, award, now});
        reward(r.me, award);
        r.me.signInAward += award;
        return State.bean(RewardForSignBean.class, "award", award, "createTime", now);
    }

    private Object signRecords(Req r) {
        List<RewardForSignBean> list = new ArrayList<>();
        for (long[] sign : State.newestFirst(s.signIns)) {
            if (sign[0] == r.me.id) {
                list.add(State.bean(RewardForSignBean.class, "award", (int) sign[1], "createTime", sign[2]));
            }
        }
        return State.page(list, r, 20);
    }

    /** Task rewards received, of one kind (newbie or daily) or all, newest first. */
    private Object awardRecords(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long[] a : State.newestFirst(s.awards)) {
            for (Task t : s.tasks) {
                if (a[0] == r.me.id && t.id == a[1] && (r.s("taskType").isEmpty() || t.kind.equals(r.s("taskType")))) {
                    list.add(task(t, 2, a[2]));
                }
            }
        }
        return State.page(list, r, 20);
    }

    private Object newcomerGift(Req r) {
        if (r.me.newcomerGiftTaken || State.now() - r.me.created > 7 * 86400000L) {
            throw State.fail("暂无可领取的新人礼包");
        }
        r.me.newcomerGiftTaken = true;
        r.me.coins += NEWCOMER_COINS;
        s.addBill(r.me, "1", NEWCOMER_COINS, 0, "新人礼包");
        return new NewUserGiftBean();
    }

    /** The charm grades V0 to V6 that unlock prices. */
    private Object grades() {
        List<GradeIntroduceBean> list = new ArrayList<>();
        for (int g = 0; g <= 6; g++) {
            list.add(new GradeIntroduceBean());
        }
        return list;
    }

    // ---- invitations ----

    private Object bindInviter(Req r) {
        Member inviter = s.member(r.id("uId"));
        if (inviter.id == r.me.id) {
            throw State.fail("不能绑定自己的邀请码");
        }
        if (r.me.inviterId != null) {
            throw State.fail("您已绑定过邀请人");
        }
        if (inviter.inviterId != null && inviter.inviterId == r.me.id) {
            throw State.fail("不能绑定自己邀请的用户");
        }
        r.me.inviterId = inviter.id;
        s.income(inviter.id, r.me.id, "邀请注册", 0);
        s.complete(inviter, "inviteRegister");
        return null;
    }

    private Object bindAward(Req r) {
        if (r.me.inviterId == null) {
            throw State.fail("请先绑定邀请人");
        }
        if (r.me.bindAwardTaken) {
            throw State.fail("奖励已领取");
        }
        r.me.bindAwardTaken = true;
        r.me.coins += BIND_AWARD;
        s.addBill(r.me, "1", BIND_AWARD, r.me.inviterId, "绑定邀请人奖励");
        return BIND_AWARD;
    }

    private Object incomeLog(Req r) {
        List<InviteRecordBean> list = new ArrayList<>();
        for (Income i : State.newestFirst(s.incomes)) {
            if (i.memberId == r.me.id) {
                Member from = s.members.get(i.fromId);
                list.add(State.bean(InviteRecordBean.class, "photo", from.photo, "nickname", from.nickname, "type", i.type,
                        "amount", String.format("%.2f", i.amount), "createTime", i.time));
            }
        }
        return State.page(list, r, 20);
    }

    private Object invitees(Req r) {
        String from = r.s("startDate");
        String to = r.s("endDate");
        List<InvitedUsersBean> list = new ArrayList<>();
        for (Member m : State.newestFirst(new ArrayList<>(s.members.values()))) {
            String day = State.day(m.created);
            if (m.inviterId != null && m.inviterId == r.me.id && (from.isEmpty() || day.compareTo(from) >= 0)
                    && (to.isEmpty() || day.compareTo(to) <= 0)) {
                list.add(State.bean(InvitedUsersBean.class, "memberId", m.id, "photo", m.photo, "nickname", m.nickname,
                        "createTime", String.valueOf(m.created), "status", s.online(m), "integral", m.charm));
            }
        }
        return State.page(list, r, 20);
    }

    private Object inviteeDetail(Req r) {
        Member m = s.member(r.id("targetMemberId"));
        if (m.inviterId == null || m.inviterId != r.me.id) {
            throw State.fail("该用户不是您邀请的用户");
        }
        int videoSeconds = 0;
        int videoAmount = 0;
        int callOut = 0;
        int answered = 0;
        int received = 0;
        for (Call c : s.calls.values()) {
            if (c.callerId == m.id) {
                callOut++;
            }
            if (c.calleeId == m.id) {
                received++;
                answered += c.started != 0 ? 1 : 0;
            }
            if ((c.callerId == m.id || c.calleeId == m.id) && c.started != 0 && c.ended != 0) {
                videoSeconds += (int) ((c.ended - c.started) / 1000);
                videoAmount += c.earnerId == m.id ? c.amount : 0;
            }
        }
        int giftCount = 0;
        int giftAmount = 0;
        int sent = 0;
        for (GiftLog g : s.giftLogs) {
            giftCount += g.to == m.id ? g.number : 0;
            giftAmount += g.to == m.id ? g.amount : 0;
            sent += g.from == m.id ? g.number : 0;
        }
        int invited = 0;
        for (Member x : s.members.values()) {
            invited += x.inviterId != null && x.inviterId == m.id ? 1 : 0;
        }
        float yuan = State.POINTS_PER_YUAN;
        return State.bean(InvitedInfoBean.class, "memberId", m.id, "authTime", m.beautyStatus == 1 ? State.day(m.created) : "",
                "realAuthTime", m.authenticate == 1 ? State.day(m.created) : "", "onlineDurationTotal", "",
                "amountTotal", m.charm / yuan, "videoDurationTotal", videoSeconds / 60 + "分钟", "videoAmountTotal", videoAmount / yuan,
                "giftCountTotal", giftCount, "giftAmountTotal", giftAmount / yuan, "inviteCountTotal", invited,
                "inviteAmountTotal", 0f, "receivedCountTotal", received, "sendCountTotal", sent, "callOutCountTotal", callOut,
                "answerCountTotal", answered, "answerRate", received == 0 ? "0%" : answered * 100 / received + "%");
    }

    private Object todayIncome(Req r) {
        float today = 0;
        float total = 0;
        for (Income i : s.incomes) {
            if (i.memberId == r.me.id) {
                total += i.amount;
                today += State.day(i.time).equals(State.day(State.now())) ? i.amount : 0;
            }
        }
        return State.bean(TodayIncomeBean.class, "todayAmount", String.format("%.2f", today), "totalAmount", String.format("%.2f", total));
    }

    private Object shareContent(Req r) {
        List<Map<String, Object>> links = new ArrayList<>();
        for (String text : new String[]{"来这里认识有趣的人，注册就送金币", "我在这里等你，快来和我视频聊天吧"}) {
            Map<String, Object> link = new HashMap<>();
            link.put("content", text + " " + s.base + "/page/invite?uId=" + r.me.id);
            link.put("appIcon", s.url("seed/icon.png"));
            link.put("select", links.isEmpty());
            links.add(link);
        }
        return State.bean(ShareContentBean.class, "linkShareList", links);
    }
}
