/*
 * Stands in for the backend's money area: call and message prices and the charm grade that unlocks
 * them, charge items, payment orders (Alipay, WeChat app and H5; created here and paid only when the
 * payment stand-in com.alipay.sdk.app.PayTask reports that order's payment ended paid), recharge records, the coin
 * balance and statement, and withdrawal accounts and withdrawals of earned points or invite income.
 */
package backend;

import com.bean.AccountInfoBean;
import com.bean.BillDetailBean;
import com.bean.CashAccountInfoBean;
import com.bean.ChargeItemBean;
import com.bean.ChargeRecordBean;
import com.bean.CharmInfoBean;
import com.bean.MemberAlipayInfoBean;
import com.bean.MemberBankCardInfoBean;
import com.bean.MessageIncomeBean;
import com.bean.PriceBean;
import com.bean.WeChatH5Bean;
import com.bean.WeChatH5PayResultBean;
import com.bean.WeChatPayResultBean;
import com.bean.WithdrawRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.State.Bill;
import backend.State.ChargeItem;
import backend.State.Member;
import backend.State.Order;
import backend.State.Withdrawal;

final class MoneyApi {
    /** Price ladders; the n-th step needs charm grade n. */
    private static final int[] LIVE = {20, 30, 40, 50, 60, 80, 100};
    private static final int[] VOICE = {10, 15, 20, 25, 30};
    private static final int[] MSG = {0, 1, 2, 3, 5};
    private static final int CHARM_PER_GRADE = 1000;
    private final State s;

    MoneyApi(Backend b, State s) {
        this.s = s;
        b.on("price/getLivePrice", r -> prices(r.me, LIVE, r.me.livePrice, "金币/分钟"));
        b.on("price/getVoicePrice", r -> prices(r.me, VOICE, r.me.voicePrice, "金币/分钟"));
        b.on("price/getMsgPrice", r -> prices(r.me, MSG, r.me.msgPrice, "金币/条"));
        b.on("member/setPrice", this::setPrice);
        b.on("member/queryCharmInfo", r -> State.bean(CharmInfoBean.class, "charm", r.me.charm, "grade", grade(r.me),
                "nextLevelCharm", (grade(r.me) + 1) * CHARM_PER_GRADE));
        b.open("pay-order/exchange-list", this::chargeItems);
        b.on("pay-order/checkPayWay", r -> "H5");
        // Unlike a real Alipay app-payment order string, which carries app_id, method, biz_content
        // and an RSA sign, this one carries only a fixed marker and out_trade_no, set to the new
        // order's number.
        b.on("pay-order/alipay-generate", r -> "alipay_sdk=stand-in&out_trade_no=" + order(r, "alipay").no);
        b.on("pay-order/wxPay-generate", this::wxOrder);
        b.on("pay-order/wxH5Pay-generate", this::h5Order);
        b.on("pay-order/queryOrderInfo", this::queryOrder);
        b.on("pay-order/page-query", this::chargeRecords);
        b.on("pay-order/removeAll", r -> {
            r.me.chargeClearedAt = State.now();
            return null;
        });
        b.on("member/queryMemberAccount", r -> State.bean(AccountInfoBean.class, "money", r.me.coins,
                "signInAward", r.me.signInAward, "taskDailyAward", r.me.taskDailyAward, "taskNewbieAward", r.me.taskNewbieAward));
        b.on("member/pageQueryBill", this::bills);
        b.on("im/pageQuery", this::messageIncome);
        b.on("memberCash/accountInfo", r -> cashAccount(r.me, false));
        b.on("promotionCash/accountInfo", r -> cashAccount(r.me, true));
        b.on("memberCash/bindAlipayInfo", r -> bindAccount(r, s.alipay, "alipayAccount", "请输入支付宝账号"));
        b.on("memberCash/bindBankInfo", r -> bindAccount(r, s.bank, "bankAccount", "请输入银行卡号"));
        b.on("memberCash/apply", r -> withdraw(r, false));
        b.on("promotionCash/apply", r -> withdraw(r, true));
        b.on("anchor-cash/page-query", r -> withdrawals(r, false));
        b.on("promotion-user/cash-log", r -> withdrawals(r, true));
    }

    // ---- prices ----

    private static int grade(Member m) {
        return m.charm / CHARM_PER_GRADE;
    }

    private List<PriceBean> prices(Member me, int[] ladder, int current, String unit) {
        List<PriceBean> list = new ArrayList<>();
        for (int i = 0; i < ladder.length; i++) {
            list.add(State.bean(PriceBean.class, "price", ladder[i], "pickerViewText", ladder[i] + unit,
                    "describe", "魅力等级达到V" + i + "才可设置", "operable", grade(me) >= i, "selected", ladder[i] == current));
        }
        return list;
    }

    private Object setPrice(Req r) {
        int price = r.id("price");
        String type = r.need("type", "请选择价格类型");
        int[] ladder = "live".equals(type) ? LIVE : "voice".equals(type) ? VOICE : MSG;
        for (int i = 0; i < ladder.length; i++) {
            if (ladder[i] == price) {
                if (grade(r.me) < i) {
                    throw State.fail("魅力等级达到V" + i + "才可设置该价格");
                }
                if ("live".equals(type)) {
                    r.me.livePrice = price;
                } else if ("voice".equals(type)) {
                    r.me.voicePrice = price;
                } else {
                    r.me.msgPrice = price;
                }
                return null;
            }
        }
        throw State.fail("价格不正确");
    }

    // ---- orders ----

    private Object chargeItems(Req r) {
        List<ChargeItemBean> list = new ArrayList<>();
        for (ChargeItem c : s.chargeItems) {
            if (c.type == r.i("type", 1)) {
                list.add(State.bean(ChargeItemBean.class, "id", c.id, "goldCoin", c.goldCoin, "donate", c.donate,
                        "money", c.money, "typeCode", c.typeCode, "describe", c.describe, "select", list.isEmpty()));
            }
        }
        return list;
    }

    private Order order(Req r, String channel) {
        ChargeItem item = s.chargeItem(r.id("exchangeId"));
        Order o = new Order();
        o.no = "P" + State.now() + s.nextId();
        o.memberId = r.me.id;
        o.itemId = item.id;
        o.channel = channel;
        o.relatedMemberId = r.i("relatedMemberId", 0);
        o.relatedType = r.i("relatedType", 0);
        o.time = State.now();
        s.orders.add(o);
        return o;
    }

    private Object wxOrder(Req r) {
        Order o = order(r, "wechat");
        // Unlike WeChat Pay's app-payment parameters, whose sign is computed over all the other
        // fields with the merchant key, this sign is only the hex hashCode of the order number.
        // The appid and partnerid are fixed values, and prepayid is the order number, not a prepay
        // id from WeChat.
        return State.bean(WeChatPayResultBean.class, "appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", o.no,
                "packageValue", "Sign=WXPay", "noncestr", Long.toHexString(s.random.nextLong()),
                "timestamp", String.valueOf(o.time / 1000), "sign", Integer.toHexString(o.no.hashCode()));
    }

    private Object h5Order(Req r) {
        Order o = order(r, "h5");
        String page = s.base + "/page/h5pay?orderNo=" + o.no;
        return State.bean(WeChatH5Bean.class, "mwebUrl", page, "configUrl", page, "orderNo", o.no);
    }

    /** Status as the app reads it: 1 paid, 0 not paid, 4 no such order. */
    private Object queryOrder(Req r) {
        String no = r.need("orderNo", "订单号不能为空");
        for (Order o : s.orders) {
            if (o.no.equals(no) && o.memberId == r.me.id) {
                // the app asks on its return from the H5 page: that ends the order's payment if nothing did
                if (o.status == 0 && com.alipay.sdk.app.PayTask.pay(o.no)) {
                    s.settle(o);
                }
                ChargeItem item = s.chargeItem(o.itemId);
                return State.bean(WeChatH5PayResultBean.class, "status", String.valueOf(o.status),
                        "goldCoin", item.goldCoin, "donate", item.donate);
            }
        }
        return State.bean(WeChatH5PayResultBean.class, "status", "4");
    }

    private Object chargeRecords(Req r) {
        List<ChargeRecordBean> list = new ArrayList<>();
        for (Order o : State.newestFirst(s.orders)) {
            if (o.memberId == r.me.id && o.status == 1 && o.time > r.me.chargeClearedAt) {
                ChargeItem item = s.chargeItem(o.itemId);
                list.add(State.bean(ChargeRecordBean.class, "amount", item.money, "goldCoin", item.goldCoin + item.donate,
                        "createTime", o.time));
            }
        }
        return State.page(list, r, 20);
    }

    private Object bills(Req r) {
        List<BillDetailBean> list = new ArrayList<>();
        for (Bill b : State.newestFirst(s.bills)) {
            if (b.memberId == r.me.id) {
                Member peer = s.members.get(b.peerId);
                list.add(State.bean(BillDetailBean.class, "type", b.type, "goldCoin", (b.coins > 0 ? "+" : "") + b.coins,
                        "createTime", b.time, "nickname", peer == null ? null : peer.nickname,
                        "photo", peer == null ? null : peer.photo, "detail", b.detail));
            }
        }
        return State.page(list, r, 20);
    }

    /** Paid-message income: the stand-in bills no messages (the IM stand-in sends them), so this lists type-5 bills only. */
    private Object messageIncome(Req r) {
        List<MessageIncomeBean> list = new ArrayList<>();
        for (Bill b : State.newestFirst(s.bills)) {
            if (b.memberId == r.me.id && "5".equals(b.type) && b.coins > 0) {
                Member peer = s.members.get(b.peerId);
                list.add(State.bean(MessageIncomeBean.class, "photo", peer.photo, "nickname", peer.nickname, "source", "chat",
                        "msgType", "word", "amount", String.valueOf(b.coins), "createTime", b.time));
            }
        }
        return State.page(list, r, 20);
    }

    // ---- withdrawals ----

    private Object cashAccount(Member m, boolean share) {
        Map<String, String> a = s.alipay.get(m.id);
        Map<String, String> k = s.bank.get(m.id);
        int pending = 0;
        for (Withdrawal w : s.withdrawals) {
            pending += w.memberId == m.id && w.share == share && w.status == 0 ? (int) w.amount : 0;
        }
        return State.bean(CashAccountInfoBean.class,
                "alipayInfo", a == null ? null : State.bean(MemberAlipayInfoBean.class, "realName", a.get("realName"),
                        "alipayAccount", a.get("alipayAccount"), "mobile", a.get("mobile"), "idNo", a.get("idNo")),
                "bankCardInfo", k == null ? null : State.bean(MemberBankCardInfoBean.class, "realName", k.get("realName"),
                        "bankAccount", k.get("bankAccount"), "mobile", k.get("mobile"), "idNo", k.get("idNo")),
                "amount", share ? m.promotionBalance : (float) (m.points / State.POINTS_PER_YUAN), "integral", m.points,
                "verifyAmount", pending, "balance", m.promotionBalance);
    }

    private Object bindAccount(Req r, Map<Integer, Map<String, String>> accounts, String key, String msg) {
        Map<String, String> a = new HashMap<>();
        a.put(key, r.need(key, msg));
        a.put("realName", r.need("realName", "请输入真实姓名"));
        a.put("idNo", r.s("idNo"));
        a.put("mobile", r.s("mobile"));
        accounts.put(r.me.id, a);
        return null;
    }

    private Object withdraw(Req r, boolean share) {
        int amount = r.id("amount");
        String way = r.need("applyType", "请选择提现方式");
        if (amount <= 0) {
            throw State.fail("请选择提现金额");
        }
        if (!(("alipay".equals(way) ? s.alipay : s.bank).containsKey(r.me.id))) {
            throw State.fail("请先绑定提现账户");
        }
        Member m = r.me;
        if (share ? m.promotionBalance < amount : m.points < amount * State.POINTS_PER_YUAN) {
            throw State.fail("可提现金额不足");
        }
        Withdrawal w = new Withdrawal();
        w.memberId = m.id;
        w.amount = amount;
        w.share = share;
        w.way = way;
        w.time = State.now();
        if (share) {
            m.promotionBalance -= amount;
        } else {
            w.points = amount * State.POINTS_PER_YUAN;
            m.points -= w.points;
        }
        s.withdrawals.add(w);
        s.complete(m, "firstCash");
        s.complete(m, "dailyFirstCash");
        return null;
    }

    private Object withdrawals(Req r, boolean share) {
        List<WithdrawRecordBean> list = new ArrayList<>();
        for (Withdrawal w : State.newestFirst(s.withdrawals)) {
            if (w.memberId == r.me.id && w.share == share) {
                list.add(State.bean(WithdrawRecordBean.class, "amount", String.valueOf((int) w.amount), "integral", w.points,
                        "status", w.status, "createTime", w.time));
            }
        }
        return State.page(list, r, 20);
    }
}
