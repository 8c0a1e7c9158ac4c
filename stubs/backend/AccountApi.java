/*
 * Stands in for the backend's account area: device login, SMS codes and mobile binding, first-login
 * profile, the member's profile and settings, verification (real person, identity, beauty), account
 * deletion, and the system catalogue (dictionary tags, banners, notice, version), feedback, reports
 * and the OSS STS credentials that lz.liulian.dc.util.AliOssUtil asks for.
 */
package backend;

import com.bean.AliOssBean;
import com.bean.AuthStatusBean;
import com.bean.BannerBean;
import com.bean.BeautyAuthStatusBean;
import com.bean.LoginInfoBean;
import com.bean.MemberInfo;
import com.bean.MemberIntroduceBean;
import com.bean.ShareVoBean;
import com.bean.SmsVerfiyCodeBean;
import com.bean.SystemNoticeBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;
import com.bean.VersionInfoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.State.Member;

final class AccountApi {
    private static final String[] PROFILE_CHOICES = {"occupation", "income", "maritalStatus", "education"};
    private final State s;

    AccountApi(Backend b, State s) {
        this.s = s;
        b.open("member/deviceRegister", this::deviceRegister);
        b.open("sms-send", this::sendSms);
        b.on("member/fruitBindMobile", this::bindMobile);
        b.on("member/register-personal", this::registerPersonal);
        b.on("member/showDetail", this::showDetail);
        b.on("member/update", this::update);
        b.on("member/update-location", this::updateLocation);
        b.on("member/queryMemberInfo", this::memberInfo);
        b.on("member/verify-info", this::verifyInfo);
        b.on("member/checkApplyCertified", r -> beautyConditions(r.me));
        b.on("member/apply", this::beautyApply);
        b.on("member/apply-status", r -> State.bean(AuthStatusBean.class, "status", r.me.beautyStatus));
        b.on("member/authenticate", this::realPersonAuth);
        b.on("member/idAuthenticate", this::idAuth);
        b.on("member/setStatus", this::setStatus);
        b.on("member/onlineMood", this::onlineMood);
        b.on("member/accountDelete", this::accountDelete);
        b.on("member-online/keep", r -> null);
        b.on("memberIntroduce/query", this::introduce);
        b.on("memberIntroduce/save", this::saveIntroduce);
        b.open("app/version", this::version);
        b.on("system/notice", r -> s.noticeTitle == null ? null : State.bean(SystemNoticeBean.class,
                "title", s.noticeTitle, "content", s.noticeContent, "popupTime", 0));
        b.open("banner/all", r -> banners());
        b.open("system-dict/type", r -> s.tags.getOrDefault(String.valueOf(r.fields.get("type")), new ArrayList<>()));
        b.on("memberFeedback", this::feedback);
        b.on("member-report", this::report);
        b.on("sts-cert", this::sts);
    }

    // ---- login ----

    private Object deviceRegister(Req r) {
        String device = r.header("deviceId").isEmpty() ? r.header("macId") : r.header("deviceId");
        if (device.isEmpty()) {
            throw State.fail("无法识别设备，请稍后重试");
        }
        Member m = null;
        for (Member x : s.members.values()) {
            if (device.equals(x.deviceId) && x.accountStatus != 5) {
                m = x;
            }
        }
        if (m == null) {
            m = s.newMember("用户" + (s.members.size() + 1), "1");
            m.deviceId = device;
        }
        if (m.accountStatus == 1 || m.accountStatus == 2 || m.accountStatus == 3) {
            throw State.fail("该账号已被冻结，如有疑问请联系客服");
        }
        if (m.accountStatus == 4) {
            m.accountStatus = 0; // logging in again withdraws a pending deletion
        }
        m.lastSeen = State.now();
        return login(m, s.issueToken(m));
    }

    LoginInfoBean login(Member m, String token) {
        return State.bean(LoginInfoBean.class, "id", String.valueOf(m.id), "type", m.type, "token", token,
                "sig", "sig-" + m.id + "-" + token.substring(0, 8), "videoSig", "trtc-" + m.id + "-" + token.substring(8, 16),
                "status", String.valueOf(m.accountStatus), "nickname", m.nickname, "nicknameWomen", m.nickname, "sex", m.sex,
                "isVip", "0", "photo", m.photo, "mobile", m.mobile, "birthday", m.birthday.matches("\\d{4}-\\d{2}-\\d{2}")
                        ? String.valueOf(java.sql.Date.valueOf(m.birthday).getTime()) : m.birthday, // the app reads epoch ms
                "todayRegister", State.day(m.created).equals(State.day(State.now())) ? 1 : 0,
                "lastLoginWay", "device", "authenticate", m.authenticate, "loginMode", s.loginMode,
                "ticket", m.ticket, "isVerifyVersion", 0);
    }

    private Object sendSms(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw State.fail("请输入正确的手机号");
        }
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(mobile, code);
        System.out.println("[短信] " + mobile + " 收到验证码 " + code);
        return new SmsVerfiyCodeBean();
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty()) {
            throw State.fail("请输入验证码");
        }
        if (!code.equals(s.smsCodes.get(mobile))) {
            throw State.fail("验证码错误");
        }
        s.smsCodes.remove(mobile);
    }

    private Object bindMobile(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw State.fail("请输入正确的手机号");
        }
        for (Member x : s.members.values()) {
            if (x.id != r.me.id && mobile.equals(x.mobile) && x.accountStatus != 5) {
                throw State.fail("该手机号已绑定其他账号");
            }
        }
        checkCode(mobile, r.s("code"));
        r.me.mobile = mobile;
        s.complete(r.me, "bindMobile");
        return null;
    }

    private Object registerPersonal(Req r) {
        String nickname = r.need("nickname", "请输入昵称");
        String sex = r.need("sex", "请选择性别");
        if (!sex.equals("1") && !sex.equals("2")) {
            throw State.fail("请选择性别");
        }
        r.me.nickname = nickname;
        r.me.sex = sex;
        r.me.type = sex;
        if (!r.s("birthday").isEmpty()) {
            r.me.birthday = r.s("birthday");
        }
        setHobbies(r.me, r.s("hobbies"));
        String token = r.header("token");
        return login(r.me, token);
    }

    // ---- profile ----

    UserInfoBean userInfo(Member m, Member viewer) {
        return State.bean(UserInfoBean.class, "id", String.valueOf(m.id), "memberId", String.valueOf(m.id),
                "nickname", m.nickname, "photo", m.photo, "sex", m.sex, "age", State.age(m), "birthday", m.birthday.matches("\\d{4}-\\d{2}-\\d{2}")
                        ? String.valueOf(java.sql.Date.valueOf(m.birthday).getTime()) : m.birthday, // the app reads epoch ms
                "constellation", m.constellation, "city", m.city, "nativeProvince", m.nativeProvince,
                "nativeCity", m.nativeCity, "height", m.height, "weight", m.weight, "mobile", m.mobile,
                "signature", m.signature, "voiceSignature", s.url(m.voiceSignature),
                "voiceSignatureDuration", m.voiceSignatureDuration, "status", m == viewer ? m.chosenStatus : s.online(m),
                "lastOnLineTimeDesc", s.lastOnline(m), "authenticate", m.authenticate, "realAuth", m.idAuth ? "1" : "0",
                "remark", m.accountStatus, "fans", s.fans(m.id), "favorite", s.follows.getOrDefault(m.id, new HashMap<>()).size(),
                "money", m == viewer ? m.coins : 0, "integral", m == viewer ? m.points : 0,
                "hobbiesList", s.tagList(m.hobbies), "occupationV", s.choice(m, "occupation"),
                "maritalStatusV", s.choice(m, "maritalStatus"), "incomeV", s.choice(m, "income"),
                "educationV", s.choice(m, "education"), "onlineMoodV", s.choice(m, "onlineMood"),
                "promotionShareVO", State.bean(ShareVoBean.class, "title", "来和" + m.nickname + "视频聊天吧", "content", m.signature,
                        "shareUrl", s.base + "/page/invite?uId=" + viewer.id));
    }

    private Object showDetail(Req r) {
        String target = r.s("targetId");
        Member m = target.isEmpty() || target.equals(String.valueOf(r.me.id)) ? r.me : s.members.get(parse(target));
        if (m == null) {
            throw State.fail("该用户不存在");
        }
        if (m != r.me) {
            s.visits.add(new long[]{r.me.id, m.id, State.now()});
        }
        return userInfo(m, r.me);
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private Object update(Req r) {
        Member m = r.me;
        Map<String, String> f = r.fields;
        if (f.containsKey("nickname")) {
            m.nickname = r.need("nickname", "昵称不能为空");
        }
        if (f.containsKey("photo")) {
            m.photo = s.url(r.need("photo", "请上传头像"));
        }
        if (f.containsKey("signature")) {
            m.signature = r.s("signature");
        }
        if (f.containsKey("birthday")) {
            m.birthday = r.need("birthday", "请选择生日");
            m.constellation = r.s("constellation");
        }
        if (f.containsKey("nativeProvince")) {
            m.nativeProvince = r.s("nativeProvince");
            m.nativeCity = r.s("nativeCity");
        }
        if (f.containsKey("height")) {
            m.height = r.id("height");
        }
        if (f.containsKey("weight")) {
            m.weight = r.id("weight");
        }
        if (f.containsKey("hobbies")) {
            setHobbies(m, r.s("hobbies"));
            s.complete(m, "hobbies");
        }
        for (String choice : PROFILE_CHOICES) {
            if (f.containsKey(choice)) {
                if (!s.tagsById.containsKey(r.s(choice))) {
                    throw State.fail("选项不存在");
                }
                m.choices.put(choice, r.s(choice));
            }
        }
        if (f.containsKey("voiceSignature")) {
            m.voiceSignature = r.need("voiceSignature", "请先录制语音签名");
            m.voiceSignatureDuration = r.i("voiceSignatureDuration", 0);
            s.complete(m, "voiceSignature");
        }
        if (m.height > 0 && m.weight > 0 && m.choices.keySet().containsAll(Arrays.asList(PROFILE_CHOICES))) {
            s.complete(m, "SupplementaryInfo");
        }
        return null;
    }

    private void setHobbies(Member m, String ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (s.tagsById.containsKey(id.trim())) {
                list.add(id.trim());
            }
        }
        m.hobbies = list;
    }

    private Object updateLocation(Req r) {
        r.me.province = r.s("province");
        r.me.city = r.s("city");
        try {
            // empty fields hide the location (the setting screen's switch)
            r.me.latitude = r.s("latitude").isEmpty() ? null : Double.valueOf(r.s("latitude"));
            r.me.longitude = r.s("longitude").isEmpty() ? null : Double.valueOf(r.s("longitude"));
        } catch (NumberFormatException e) {
            throw State.fail("位置信息不正确");
        }
        return null;
    }

    private Object memberInfo(Req r) {
        Member m = r.s("targetMemberId").isEmpty() ? r.me : s.members.get(parse(r.s("targetMemberId")));
        if (m == null) {
            throw State.fail("该用户不存在");
        }
        return State.bean(MemberInfo.class, "memberId", m.id, "nickname", m.nickname, "photo", m.photo,
                "status", m.accountStatus, "onlineStatus", m == r.me ? m.chosenStatus : s.online(m),
                "authenticate", m.authenticate, "idAuthenticate", m.idAuth ? 1 : 0);
    }

    private Object verifyInfo(Req r) {
        Member m = r.me;
        // edits are published at once (member/update), so nothing waits for review
        return State.bean(VerifyInfoBean.class, "nickname", m.nickname, "nicknameHasVerify", false, "photo", m.photo,
                "photoHasVerify", false, "signature", m.signature, "signatureHasVerify", false,
                "voiceSignatureUrl", s.url(m.voiceSignature), "voiceSignatureDuration", m.voiceSignatureDuration,
                "voiceSignatureHasVerify", false);
    }

    private BeautyAuthStatusBean beautyConditions(Member m) {
        boolean info = m.height > 0 && m.weight > 0 && !m.hobbies.isEmpty();
        return State.bean(BeautyAuthStatusBean.class, "authenticate", m.authenticate == 1, "idAuthenticate", m.idAuth,
                "personalInfo", info, "mobile", m.mobile != null);
    }

    private Object beautyApply(Req r) {
        BeautyAuthStatusBean c = beautyConditions(r.me);
        if (!c.isIdAuthenticate()) {
            throw State.fail("请先完成实名认证");
        }
        if (!c.isPersonalInfo()) {
            throw State.fail("请先完善个人资料");
        }
        if (!c.isMobile()) {
            throw State.fail("请先绑定手机号");
        }
        if (r.me.beautyStatus == 0 || r.me.beautyStatus == 1) {
            throw State.fail(r.me.beautyStatus == 0 ? "认证审核中，请耐心等待" : "您已通过认证");
        }
        r.me.beautyStatus = 0;
        return null;
    }

    private Object realPersonAuth(Req r) {
        r.need("photoPath", "请上传认证照片");
        if (r.me.authenticate == 1) {
            throw State.fail("您已完成真人认证");
        }
        r.me.authenticate = 2;
        return null;
    }

    private Object idAuth(Req r) {
        r.need("name", "请输入真实姓名");
        String idNo = r.need("idNo", "请输入身份证号");
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            throw State.fail("身份证号格式不正确");
        }
        if (r.me.idAuth) {
            throw State.fail("您已完成实名认证");
        }
        r.me.idAuth = true;
        s.complete(r.me, "realAuth");
        return null;
    }

    private Object setStatus(Req r) {
        int status = r.id("status");
        if (status != 2 && status != 4) {
            throw State.fail("状态不正确");
        }
        r.me.chosenStatus = status;
        return null;
    }

    private Object onlineMood(Req r) {
        String mood = r.need("onlineMood", "请选择在线心情");
        if (!s.tags.get("onlineMood").contains(s.tagsById.get(mood))) {
            throw State.fail("在线心情不存在");
        }
        r.me.choices.put("onlineMood", mood);
        return null;
    }

    private Object accountDelete(Req r) {
        r.me.accountStatus = 4;
        s.tokens.values().removeIf(id -> id == r.me.id);
        return null;
    }

    private Object introduce(Req r) {
        Member m = r.s("targetMemberId").isEmpty() ? r.me : s.member(r.s("targetMemberId"));
        if (m.introContent == null && m.introPhoto == null) {
            return null;
        }
        return State.bean(MemberIntroduceBean.class, "content", m.introContent, "photoPath", s.url(m.introPhoto), "isVerify", "1");
    }

    private Object saveIntroduce(Req r) {
        String content = r.need("content", "请输入自我介绍");
        r.me.introContent = content;
        if (!r.s("photoPath").isEmpty()) {
            r.me.introPhoto = r.s("photoPath");
        }
        s.complete(r.me, "selfIntroduction");
        return null;
    }

    // ---- system ----

    private Object version(Req r) {
        int current;
        try {
            current = Integer.parseInt(r.header("version"));
        } catch (NumberFormatException e) {
            current = 0;
        }
        return s.versionDesc != null && s.latestVersion > current ? State.bean(VersionInfoBean.class, "versionDesc", s.versionDesc) : null;
    }

    private List<BannerBean> banners() {
        List<BannerBean> list = new ArrayList<>();
        for (String[] b : s.banners) {
            list.add(State.bean(BannerBean.class, "bannerName", b[0], "bannerUrl", b[1], "jumpUrl", b[2], "navigationBar", b[3]));
        }
        return list;
    }

    private Object feedback(Req r) {
        Map<String, String> f = new HashMap<>();
        f.put("memberId", String.valueOf(r.me.id));
        f.put("content", r.need("content", "请输入反馈内容"));
        f.put("contact", r.s("contact"));
        s.feedback.add(f);
        return null;
    }

    private Object report(Req r) {
        Member target = s.member(r.need("reportMemberId", "请选择举报对象"));
        Map<String, String> f = new HashMap<>();
        f.put("memberId", String.valueOf(r.me.id));
        f.put("reportMemberId", String.valueOf(target.id));
        f.put("type", r.need("type", "请选择举报类型"));
        f.put("reason", r.s("reason"));
        f.put("operatorMobile", r.s("operatorMobile"));
        s.reports.add(f);
        return null;
    }

    private Object sts(Req r) {
        String token = UUID.randomUUID().toString();
        s.stsTokens.add(token);
        String cdn = s.base + "/oss/" + State.BUCKET + "/";
        return State.bean(AliOssBean.class, "accessKeyId", "STS." + r.me.id, "accessKeySecret",
                UUID.randomUUID().toString().replace("-", ""), "securityToken", token, "cdnPhotoUrl", cdn, "cdnVideoUrl", cdn);
    }
}
