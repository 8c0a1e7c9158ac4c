/*
 * Declares the HTTP endpoints the app calls on its backend as one Retrofit interface: Retrofit
 * builds the implementation at runtime, and each method becomes a POST whose typed result arrives
 * through an RxJava Observable wrapping BaseBean. Methods marked @FormUrlEncoded send their @Field
 * or @FieldMap arguments as an application/x-www-form-urlencoded body; the others post with no
 * form parameters at all. Most paths are relative and resolve against the Retrofit base URL, while
 * the ones beginning with "/" resolve against the host root. The interface keeps no state of its
 * own, so several endpoints are linked only by the identifiers they pass along, such as the int
 * roomId shared by the live/ and voice/ call, verify, confirm and stop requests. The three String
 * constants are full web page addresses that callers open directly.
 */
package com.api;

import com.bean.AccostBean;
import com.bean.AccountInfoBean;
import com.bean.AgeGroupInfoBean;
import com.bean.AliOssBean;
import com.bean.AnchorEvaluateBean;
import com.bean.AnchorStatusSetResultBean;
import com.bean.AuthStatusBean;
import com.bean.BannerBean;
import com.bean.BatchAccostQueryMemberBean;
import com.bean.BeautyAuthStatusBean;
import com.bean.BeforeCallVideoBean;
import com.bean.BillDetailBean;
import com.bean.BlacklistBean;
import com.bean.BlacklistStatusBean;
import com.bean.CallRecordBean;
import com.bean.CashAccountInfoBean;
import com.bean.ChargeItemBean;
import com.bean.ChargeRecordBean;
import com.bean.CharmInfoBean;
import com.bean.CommentRecordBean;
import com.bean.DynamicCommentBean;
import com.bean.DynamicListBean;
import com.bean.ForChatAmountBean;
import com.bean.ForChatUserBean;
import com.bean.GiftBean;
import com.bean.GiftIncomeBean;
import com.bean.GiftReceivedBean;
import com.bean.GiftSendResultBean;
import com.bean.GradeInfoBean;
import com.bean.GradeIntroduceBean;
import com.bean.GreetStatusBean;
import com.bean.GreetedUserBean;
import com.bean.IntegralBean;
import com.bean.InviteInfoBean;
import com.bean.InviteRecordBean;
import com.bean.InvitedInfoBean;
import com.bean.InvitedUsersBean;
import com.bean.JoinChatResultBean;
import com.bean.LivePriceBean;
import com.bean.LoginInfoBean;
import com.bean.MatchChatCountBean;
import com.bean.MeetBean;
import com.bean.MemberInfo;
import com.bean.MemberIntroduceBean;
import com.bean.MessageIncomeBean;
import com.bean.NewUserGiftBean;
import com.bean.PageQueryScrollBean;
import com.bean.PhotoBean;
import com.bean.PriceBean;
import com.bean.QueryBindBean;
import com.bean.RankBean;
import com.bean.RecommendBean;
import com.bean.RecordBean;
import com.bean.RevenueBean;
import com.bean.RewardForSignBean;
import com.bean.ShareContentBean;
import com.bean.SmsVerfiyCodeBean;
import com.bean.StarBean;
import com.bean.SubVideoCommentBean;
import com.bean.SystemNoticeBean;
import com.bean.TagBean;
import com.bean.TaskListBean;
import com.bean.TaskNewbieBean;
import com.bean.TiktokVideoBean;
import com.bean.TodayIncomeBean;
import com.bean.TopicBean;
import com.bean.UserBean;
import com.bean.UserInfoBean;
import com.bean.UserListBean;
import com.bean.VerifyInfoBean;
import com.bean.VersionInfoBean;
import com.bean.VideoBean;
import com.bean.VideoCallAgreeBean;
import com.bean.VideoCallBean;
import com.bean.VideoCallIncometBean;
import com.bean.VideoCommentBean;
import com.bean.VoiceBean;
import com.bean.VoiceMatchBean;
import com.bean.VoiceRecordInfoBean;
import com.bean.VoiceReleaseLimitBean;
import com.bean.WXPublicAccountBean;
import com.bean.WeChatH5Bean;
import com.bean.WeChatH5PayResultBean;
import com.bean.WeChatPayResultBean;
import com.bean.WithdrawInfoBean;
import com.bean.WithdrawRecordBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口信息
 */

public interface ApiService {
    /**
     * Fields declared in an interface are implicitly public static final, so callers read this as
     * ApiService.THIRD_PARTY_PROTOCOL without any Retrofit instance. It is a complete absolute
     * URL, is not tied to any endpoint method, and never goes through the base URL or the form
     * encoding used by the methods below.
     */
    String THIRD_PARTY_PROTOCOL = "https://agreements.example/agreement?appId=com.yuyue.cn&type=thirdPartyInfo";//第三方共享
    /**
     * Built the same way as THIRD_PARTY_PROTOCOL, differing only in the value of its type query
     * parameter, so the same agreement page is opened showing a different document. It is likewise
     * a compile-time constant that callers use directly, outside Retrofit.
     */
    String PERSONAL_PROTOCOL = "https://agreements.example/agreement?appId=com.yuyue.cn&type=personalInfo";//个人信息保护包含共享条款和授权条款

    /**
     * A standalone absolute page address like the two agreement constants above, kept apart from
     * the endpoint methods and never combined with the Retrofit base URL.
     */
    String DIAMOND_PROTOCOL = "http://pages.example/integralAgreement";//金币用途说明


    /**
     * 获取直播价格列表
     *
     * @return
     */
    @POST("live-price/list")
    Observable<BaseBean<List<LivePriceBean>>> getLivePricelist();

    /**
     * 获取直播价格列表
     *
     * @return
     */
    @POST("live-price/list")
    Observable<BaseBean<List<LivePriceBean>>> getPriceList();

    /**
     * 获取语音信息列表
     *
     * @return
     */
    @POST("voice/voiceInfoAll")
    Observable<BaseBean<List<VoiceRecordInfoBean>>> getVoiceRecordInfo();

    /**
     * 匹配聊天历史数量查询
     *
     * @return
     */
    @POST("memberMatchChat/totalCount")
    Observable<BaseBean<MatchChatCountBean>> getTotalCount();

    /**
     * 匹配聊天加入匹配
     *
     * @return
     */
    @POST("memberMatchChat/add")
    Observable<BaseBean> addMatchChat();

    /**
     * 匹配聊天转圈中退出匹配
     *
     * @return
     */
    @POST("memberMatchChat/quit")
    Observable<BaseBean> quitMatchChat();


    /**
     * 语音检测用户发布权限
     *
     * @return
     */
    @POST("voice/dayCount")
    Observable<BaseBean<VoiceReleaseLimitBean>> verifyVoiceReleaseLimit();


    /**
     * 实名认证---申请美女主播
     * 部分字段可以不填 不能为空 为空值接收是null
     */
    @POST("member/apply")
    Observable<BaseBean<Object>> applyAuth();

    /**
     * 实名认证---申请美女主播
     * 部分字段可以不填 不能为空 为空值接收是null
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/apply")
    Observable<BaseBean> applyAuth(
            @FieldMap(encoded = true) HashMap<String, String> map
    );

    /**
     * 登录---手机号验证码登录
     * 不能为空，为空传 空字符串 ""
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/login")
    Observable<BaseBean<LoginInfoBean>> login(
            @Field("mobile") String tel, @Field("code") String code,
            @Field("channelId") String channelId, @Field("uId") String uId
    );

    /**
     * 登录---获取验证码
     * type：验证码业务类型    LOGIN：登录    BANK_CARD：绑定银行卡
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sms-send")
    Observable<BaseBean<SmsVerfiyCodeBean>> getSmsVerifyCode(@Field("mobile") String tel,
                                                             @Field("type") String type);

    /**
     * 获取印象标签
     * type：标签类型，MALE_ANCHOR：男主播 FEMALE_ANCHOR：女主播 ROULETTE：走圈传递信息
     *
     * @param type 上述接口参数
     * @return
     */
    @FormUrlEncoded
    @POST("system-dict/type")
    Observable<BaseBean<List<TagBean>>> getTagList(
            @Field("type") String type
    );


    /**
     * 用户---用户详情
     * MID：当前用户ID    targetId：要查询的用户ID    ，不能为空，为空传 空字符串 ""
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/showDetail")
    Observable<BaseBean<UserInfoBean>> checkUserInfo2(@Field("MID") String MID, @Field("targetId") String targetId);

    /**
     * 长时间浏览某用户资料
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/browseInfoLongTime")
    Observable<BaseBean> browseInfoLongTime(@Field("targetMemberId") int id);

    /**
     * 视频浏览
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member-video/browse")
    Observable<BaseBean<Object>> browseVideo(@Field("videoId") int id);

    /**
     * 语音视频黑名单添加接口
     * *MID：当前用户ID    blackMemberId：要加入黑名单的用户ID
     *
     * @return
     */
    @FormUrlEncoded
    @POST("blacklist")
    Observable<BaseBean<Object>> addBlacklist(@Field("MID") String MID, @Field("blackMemberId") String blackMemberId);

    /**
     * 用户---加入/关注    不能为空，为空传 空字符串 ""
     *
     * @param anchorid
     * @param status   added = 1 unadd = 0
     * @return
     */
    @FormUrlEncoded
    @POST("member-favorite/set")
    Observable<BaseBean> addAttention(@Field("anchorId") String anchorid, @Field("op") int status);


    /**
     * 通话截图上传
     *
     * @param pictureId 截图地址
     * @return
     */
    @FormUrlEncoded
    @POST("live/screenshot")
    Observable<BaseBean<Object>> screenshot(@Field("roomId") int roomId, @Field("picFullUrl") String pictureId);

    /**
     * 获取阿里云oss配置
     *
     * @return
     */
    @POST("sts-cert")
    Observable<BaseBean<AliOssBean>> getAliOssConfig();

    /**
     * 创建微信支付请求
     * 不能为空，为空传""
     *
     * @param channel 微信 wxPay 支付宝 aliPay
     * @return
     */
    @FormUrlEncoded
    @POST("pay-order/wxPay-generate")
    Observable<BaseBean<WeChatPayResultBean>> getWeixinPayInfo(
            @Field("channel") String channel,
            @Field("exchangeId") int exchangeId, @Field("relatedMemberId") int otherUserId, @Field("relatedType") int chargeStyle
    );

    /**
     * 获取微信公众号信息
     *
     * @return wxShowTitle: 公众号名称，   wxShowAccount:  公众号ID
     */
    @POST("wxGzhFollowTips")
    Observable<BaseBean<WXPublicAccountBean>> getWXPublicAccount();


    /**
     * 创建支付宝支付请求
     *
     * @param type channel 微信 wxPay 支付宝 aliPay
     * @return
     */
    @FormUrlEncoded
    @POST("pay-order/alipay-generate")
    Observable<BaseBean<String>> getAliPayInfo(
            @Field("channel") String type,
            @Field("exchangeId") int exchangeId, @Field("relatedMemberId") int otherUserId, @Field("relatedType") int chargeStyle
    );

    /**
     * 当前用户的收益和提现状态
     *
     * @return 累计收益，当前收益，金额提现状态 NONE：可提现
     * APPLYING：申请中 WITHDRAW：已提现
     */
    @FormUrlEncoded
    @POST("anchor-cash/account-info")
    Observable<BaseBean<WithdrawInfoBean>> getAnchorWithdrawInfo(
            @Field("MID") String MID
    );

    /**
     * 创建微信H5支付请求
     *
     * @return
     */
    @FormUrlEncoded
    @POST("pay-order/wxH5Pay-generate")
    Observable<BaseBean<WeChatH5Bean>> getWeChatH5PayProduct(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("pay-order/wxH5Pay-generate")
    Observable<BaseBean<WeChatH5Bean>> getWeChatH5Pay(
            @FieldMap Map<String, String> params
    );


    /**
     * 轮询查询支付结果
     *
     * @return
     */
    @FormUrlEncoded
    @POST("pay-order/queryOrderInfo")
    Observable<BaseBean<WeChatH5PayResultBean>> getWeChatH5PayResult(
            @Field("orderNo") String orderNo
    );

    /**
     * 用户获取任务列表
     *
     * @return
     */
    @POST("member/queryTask")
    Observable<BaseBean<TaskListBean>> getTaskList();

    /**
     * 用户获取奖励记录分页
     *
     * @param taskType 任务类型
     * @return
     */
    @FormUrlEncoded
    @POST("member/pageQueryTask")
    Observable<BaseBean<List<TaskListBean.TaskBean>>> getTaskRewardList(
            @Field("pageIndex") int pageIndex, @Field("taskType") String taskType
    );

    /**
     * 领取任务奖励
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/receiveAward")
    Observable<BaseBean<Object>> receiveAward(@Field("id") int customerId, @Field("taskType") String taskType);


    /**
     * 查询聊天问答信息
     *
     * @return
     */
    @POST("im/talkRepository")
    Observable<BaseBean<List<TopicBean>>> getChatTopic();


    /**
     * 用户对主播互相关注关系
     *
     * @param anchorid
     * @return
     */
    @FormUrlEncoded
    @POST("member-favorite/check")
    Observable<BaseBean<Integer>> favoriteCheck(@Field("anchorId") String anchorid);

    /**
     * 查询求聊状态
     *
     * @return
     */
    @POST("member/sking/chat/userAskingStatus")
    Observable<BaseBean<JoinChatResultBean>> getForChatStatus();

    /**
     * 是否展示直播
     *
     * @return 0：隐藏 1：展示
     */
    @POST("zuJiLive/displayStatus")
    Observable<BaseBean<Integer>> getLiveDisplayStatus();

    /**
     * 设置直播状态
     *
     * @param status 0表示隐藏直播列表,1表示显示 整数
     * @return
     */
    @FormUrlEncoded
    @POST("anchors/status")
    Observable<BaseBean<AnchorStatusSetResultBean>> setAnchorStatus(@Field("status") int status);

    /**
     * 设置直播关联
     *
     * @return
     */
    @FormUrlEncoded
    @POST("zuJiLive/setRelated")
    Observable<BaseBean<Object>> setLiveRelated(
            @Field("openId") String openId);


    /**
     * 获取充值流水分页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("pay-order/page-query")
    Observable<BaseBean<List<ChargeRecordBean>>> getChargeRecordList(@Field("MID") String MID, @Field("descType") int payType, @Field("pageIndex") int pageIndex);

    /**
     * 通话记录分页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live-room/page-query")
    Observable<BaseBean<List<CallRecordBean>>> getCallRecordlist(@Field("pageIndex") int pageIndex);

    /**
     * 获取视频通话收益
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live-room/income")
    Observable<BaseBean<RevenueBean>> getCallRevenue(@Field("roomId") String roomId);

    /**
     * 获取充值配置列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("pay-order/exchange-list")
    Observable<BaseBean<List<ChargeItemBean>>> getChargePackageList(@Field("type") int type);

    /**
     * 用户返回主播编辑资料接口
     * <p>
     * avatar：头像
     * realName：姓名
     * ageRange：年龄范围
     * desc：自我介绍
     * wxAccount:微信账号
     * province：省份
     * city：城市
     * weight:体重
     * height:身高
     * 不能为空，为空传 空字符串 ""
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/update")
    Observable<BaseBean> updateUserInfo(
            @FieldMap(encoded = true) HashMap<String, String> map
    );

    /**
     * 设置主播地址
     */
    @FormUrlEncoded
    @POST("member/update-location")
    Observable<BaseBean<Object>> submitUserLocate(@Field("province") String province, @Field("city") String city, @Field("latitude") String latitudeStr, @Field("longitude") String longitudeStr);


    /**
     * 绑定邀请码
     */
    @FormUrlEncoded
    @POST("promotion-user/bind")
    Observable<BaseBean<Object>> getBindUID(@Field("uId") int pUid);

    /**
     * 金币流水
     */
    @FormUrlEncoded
    @POST("gift-log/page-query")
    Observable<BaseBean<List<IntegralBean>>> getIntegralList(@Field("descType") int type, @Field("queryType") int querType, @Field("pageIndex") int pageIndex);


    /**
     * 获取绑定邀请码奖励
     *
     * @return 0没有  大于零 绑定邀请码后的金币
     */
    @POST("promotion-user/getBindAward")
    Observable<BaseBean<Integer>> getBindAward();

    /**
     * 获取分享赚的的配置
     */
    @POST("promotion-user/shareWay")
    Observable<BaseBean<ShareContentBean>> getShareContentList();


    /**
     * 查询邀请信息
     */
    @FormUrlEncoded
    @POST("promotion-user/info")
    Observable<BaseBean<InviteInfoBean>> getInviteInfo(@Field("MID") String MID);

    /**
     * 获取所有视频
     *
     * @param pageIndex
     * @return
     */
    @FormUrlEncoded
    @POST("member-video/recommend")
    Observable<BaseBean<List<TiktokVideoBean>>> getAllVideoList(
            @Field("pageIndex") int pageIndex
    );

    @FormUrlEncoded
    @POST("live/cancelLoginPopup")
    Observable<BaseBean<Object>> closeSimulateCall(@Field("anchorId") String anchorId);

    /**
     * 主播审核情况
     */
    @POST("/member/verify-info")
    Observable<BaseBean<VerifyInfoBean>> getVerifyInfo();

    /**
     * 微信登录
     */

    @FormUrlEncoded
    @POST("member/weChat-login")
    Observable<BaseBean<LoginInfoBean>> loginByWechat(
            @FieldMap(encoded = true) HashMap<String, String> map
    );

    /**
     * 一键登录
     */

    @FormUrlEncoded
    @POST("member/quickLogin")
    Observable<BaseBean<LoginInfoBean>> quickLogin(
            @Field("token") String token,
            @Field("channelId") String channelId, @Field("uId") String uId
    );

    /**
     * 登录---绑定手机号
     * 不能为空，为空传 空字符串 ""
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/bind-mobile")
    Observable<BaseBean<Object>> bindMobile(
            @Field("mobile") String mobile, @Field("code") String code
    );

    //绑定手机
    @FormUrlEncoded
    @POST("member/fruitBindMobile")
    Observable<BaseBean<Object>> bindMobilePhone(
            @Field("mobile") String mobile, @Field("code") String code
    );

    /**
     * Sends a single onlineMood form field and expects no typed data back. A null argument is left
     * out of the body by Retrofit, while an empty string is still sent as onlineMood with an empty
     * value, so the two cases reach the server differently.
     */
    @FormUrlEncoded
    @POST("member/onlineMood")
    Observable<BaseBean<Object>> setOnlineMood(@Field("onlineMood") String onlineMood);

    /**
     * 上传日志
     */
    @FormUrlEncoded
    @POST("/saveBugLog")
    Observable<BaseBean> pushEventLog(@Field("content") String content);

    /**
     * 视频聊天配置信息
     */
    @POST("price/getLivePrice")
    Observable<BaseBean<List<PriceBean>>> getLivePriceList();

    /**
     * 语音聊天配置信息
     */
    @POST("price/getVoicePrice")
    Observable<BaseBean<List<PriceBean>>> getVoicePriceList();

    /**
     * 私信配置信息
     */
    @POST("price/getMsgPrice")
    Observable<BaseBean<List<PriceBean>>> getMsgPriceList();

    /**
     * 提交用户反馈
     */
    @FormUrlEncoded
    @POST("memberFeedback")
    Observable<BaseBean<Object>> submitFeedback(@Field("MID") String MID,
                                                @Field("content") String content,
                                                @Field("contact") String contact
    );

    /**
     * 提现申请
     */
    @FormUrlEncoded
    @POST("anchor-cash/apply")
    Observable<BaseBean<Object>> submitWithdraw(@Field("memberId") String memberId,
                                                @Field("amount") String amount,
                                                @Field("alipay") String alipay,
                                                @Field("realName") String realName,
                                                @Field("code") String code
    );

    /**
     * 获取所有消息流水
     */
    @FormUrlEncoded
    @POST("im/pageQuery")
    Observable<BaseBean<List<MessageIncomeBean>>> getMessageChatIncomeList(@Field("pageIndex") int pageIndex);

    /**
     * 查询私信价格
     */
    @FormUrlEncoded
    @POST("member/queryPriceMsg")
    Observable<BaseBean<Integer>> queryPriceMsg(@Field("targetMemberId") int targetMemberId);

    /**
     * 搜索主播列表
     */
    @FormUrlEncoded
    @POST("member/search")
    Observable<BaseBean<List<UserBean>>> searchAnchor(@Field("keyWords") String tags, @Field("pageIndex") int pageIndex);

    /**
     * 拒绝通话
     */
    @FormUrlEncoded
    @POST("live/cancel-chat-anchor")
    Observable<BaseBean<Object>> refuseVideoChatByAnchor(@Field("MID") String roomId, @Field("memberId") String callUserId);

    /**
     * 拒绝语音通话
     */
    @FormUrlEncoded
    @POST("voice/cancel-chat-anchor")
    Observable<BaseBean<Object>> refuseVoiceChatByAnchor(@Field("MID") String roomId, @Field("memberId") String callUserId);

    /**
     * 取消通话
     */
    @FormUrlEncoded
    @POST("live/cancel-chat-member")
    Observable<BaseBean<Object>> cancelVideoCallByUser(@Field("MID") String mid, @Field("anchorId") String anchorId);

    /**
     * 取消语音通话
     */
    @FormUrlEncoded
    @POST("voice/cancel-chat-member")
    Observable<BaseBean<Object>> cancelVoiceCallByUser(@Field("MID") String mid, @Field("anchorId") String anchorId);

    /**
     * 同意通话
     */
    @FormUrlEncoded
    @POST("live/accept-chat")
    Observable<BaseBean<VideoCallAgreeBean>> agreeVideoChat(@Field("MID") String roomId, @Field("memberId") String callUserId);

    /**
     * 同意语音通话
     */
    @FormUrlEncoded
    @POST("voice/accept-chat")
    Observable<BaseBean<VideoCallAgreeBean>> agreeVoiceChat(@Field("MID") String roomId, @Field("memberId") String callUserId);

    /**
     * 获取排行榜
     */
    @POST("member/anchorList")
    Observable<BaseBean<RankBean>> getAnchorRankList();

    /**
     * 语音匹配加入匹配
     */
    @POST("memberMatchChatVoice/add")
    Observable<BaseBean> addMatchChatVoice();

    /**
     * 语音匹配退出匹配
     */
    @POST("memberMatchChatVoice/quit")
    Observable<BaseBean> quitMatchChatVoice();

    /**
     * 查询认证申请状态
     */
    @POST("member/apply-status")
    Observable<BaseBean<AuthStatusBean>> getBeautyAuthStatus();

    /**
     * 真人照片认证
     */
    @FormUrlEncoded
    @POST("member/authenticate")
    Observable<BaseBean<Object>> realPicAuth(@Field("authPhotoPath") String authPhotoPath, @Field("photoPath") String photoPath, @Field("type") String type);

    /**
     * 查询语音匹配信息
     */
    @POST("memberMatchChatVoice/queryMatchVoiceInfo")
    Observable<BaseBean<List<VoiceMatchBean>>> queryMatchVoiceInfo();

    /**
     * 获取当前的排名总排行榜
     */
    @POST("member/memberList")
    Observable<BaseBean<RankBean>> getUserRankList();

    /**
     * 查询用户信息
     * memberId 目标用户id
     */
    @FormUrlEncoded
    @POST("member/queryMemberInfo")
    Observable<BaseBean<MemberInfo>> queryMemberInfo(@Field("targetMemberId") String memberId);

    /**
     * 发送邮箱
     */
    @FormUrlEncoded
    @POST("member/sendEmail")
    Observable<BaseBean<Object>> sendEmail(@Field("email") String email);

    /**
     * h5签到返回接口
     *
     * @return
     */
    @POST("member/signIn")
    Observable<BaseBean<RewardForSignBean>> signIn();

    /**
     * 获取签到记录信息
     *
     * @return
     */
    @POST("member/querySignInRecord")
    Observable<BaseBean<RewardForSignBean>> querySignInRecord();


    /**
     * 签到记录分页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/pageQuerySignIn")
    Observable<BaseBean<List<RewardForSignBean>>> getSignRecord(@Field("pageIndex") int pageIndex);

    /**
     * 查询是否收费
     */
    @FormUrlEncoded
    @POST("member/beforeCallVideo")
    Observable<BaseBean<BeforeCallVideoBean>> getBeforeCallVideoType(@Field("targetMemberId") int otherId);

    /**
     * 获取访客总数
     */
    @POST("memberVisitLog/visitTotal")
    Observable<BaseBean<Integer>> getVisitorAmount();

    /**
     * 获取最近来访用户
     */
    @FormUrlEncoded
    @POST("memberVisitLog/pageQuery")
    Observable<BaseBean<List<UserListBean>>> getVisitorList(@Field("pageIndex") int pageIndex, @Field("type") String type);


    /**
     * 主播评价列表
     */
    @FormUrlEncoded
    @POST("anchor-evaluate/page-query")
    Observable<BaseBean<List<AnchorEvaluateBean>>> getAnchorEvaluateList(@Field("anchorId") String anchorId, @Field("pageIndex") int pageIndex, @Field("type") int type);

    /**
     * 人脸不可见提示
     */
    @FormUrlEncoded
    @POST("live/faceInvisibleTips")
    Observable<BaseBean<Object>> faceInvisibleTips(@Field("roomId") int roomId);

    /**
     * 人脸不可见停止通话
     */
    @FormUrlEncoded
    @POST("live/faceInvisibleStop")
    Observable<BaseBean<Object>> faceInvisibleStop(@Field("roomId") int roomId);

    /**
     * 视频通话主播在线校验
     */
    @FormUrlEncoded
    @POST("live/online-verifyAnchor")
    Observable<BaseBean<Object>> anchorOnlineVerfiy(@Field("roomId") int roomId);

    /**
     * 语音通话主播在线校验
     */
    @FormUrlEncoded
    @POST("voice/online-verifyAnchor")
    Observable<BaseBean<Object>> anchorVoiceOnlineVerfiy(@Field("roomId") int roomId);

    /**
     * 语音通话用户在线校验
     */
    @FormUrlEncoded
    @POST("voice/online-verifyMember")
    Observable<BaseBean<Object>> userVoiceOnlineVerfiy(@Field("roomId") int roomId);

    /**
     * 视频通话用户在线校验
     */
    @FormUrlEncoded
    @POST("live/online-verifyMember")
    Observable<BaseBean<Object>> userOnlineVerfiy(@Field("roomId") int roomId);

    /*
     *保存通话中断日志
     */
    @POST("live/saveInterruptLog")
    Observable<BaseBean<Object>> saveInterruptLog();

    /**
     * 因色情内容停止通话
     *
     * @param roomId 房间id
     * @return
     */
    @FormUrlEncoded
    @POST("live/stopChatByPorno")
    Observable<BaseBean<Object>> stopChatByPorno(@Field("roomId") int roomId);

    /**
     * 发送视频聊天
     */
    @FormUrlEncoded
    @POST("live/apply-chat")
    Observable<BaseBean<VideoCallBean>> sendVideoChatRequest(
            @Field("MID") String MID,
            @Field("anchorId") String anchorId);

    /**
     * 发送视频聊天
     */
    @FormUrlEncoded
    @POST("live/anchor-apply-chat")
    Observable<BaseBean<VideoCallBean>> sendVideoChatRequest(
            @Field("memberId") String MID);


    /**
     * 发送语音聊天
     */
    @FormUrlEncoded
    @POST("voice/apply-chat")
    Observable<BaseBean<VideoCallBean>> sendVoiceChatRequest(
            @Field("MID") String MID,
            @Field("anchorId") String anchorId);

    /**
     * 发送语音聊天
     */
    @FormUrlEncoded
    @POST("voice/anchor-apply-chat")
    Observable<BaseBean<VideoCallBean>> sendVoiceChatRequest(
            @Field("memberId") String MID);

    /**
     * 提现记录分页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("anchor-cash/page-query")
    Observable<BaseBean<List<WithdrawRecordBean>>> getWithdrawList(@Field("descType") int descType, @Field("pageIndex") int pageIndex);


    /**
     * 拒绝视频通话
     */
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatByToMember")
    Observable<BaseBean<Object>> refuseCallByUser(@Field("anchorId") String anchorId);


    /**
     * 拒绝语音通话
     */
    @FormUrlEncoded
    @POST("voice/rejectChatByMember")
    Observable<BaseBean<Object>> refuseVoiceCallByUser(@Field("anchorId") String anchorId);

    /**
     * 同意视频
     */
    @FormUrlEncoded
    @POST("member/sking/chat/anchorMemberChat")
    Observable<BaseBean<VideoCallAgreeBean>> agreeCallByUser(@Field("anchorId") String anchorId);

    /**
     * 同意语音通话
     */
    @FormUrlEncoded
    @POST("voice/memberAcceptChat")
    Observable<BaseBean<VideoCallAgreeBean>> agreeVoiceCallByUser(@Field("anchorId") String anchorId);

    /**
     * 查询邀请绑定
     */
    @POST("promotion-user/queryBind")
    Observable<BaseBean<QueryBindBean>> getQueryBind();

    /**
     * 礼物消费记录分页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("gift-log/page-query")
    Observable<BaseBean<List<GiftIncomeBean>>> getGiftCostList(@Field("MID") String MID, @Field("pageIndex") int pageIndex);

    /**
     * 获取视频通话的消费流水
     */
    @FormUrlEncoded
    @POST("live-room/page-query-consumed")
    Observable<BaseBean<List<VideoCallIncometBean>>> getVideoCallCostList(@Field("MID") String MID, @Field("pageIndex") int pageIndex);

    /**
     * 删除打赏流水全部
     */
    @FormUrlEncoded
    @POST("gift-log/remove-all")
    Observable<BaseBean<Object>> removeAllGiftCostRecord(@Field("MID") String MID);

    /**
     * 删除视频通话消费流水全部
     */
    @FormUrlEncoded
    @POST("live-room/remove-all")
    Observable<BaseBean<Object>> removeVideoCallCostRecord(@Field("MID") String MID);

    /**
     * 获取评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/page-query")
    Observable<BaseBean<List<VideoCommentBean>>> getVideoCommentList(@Field("videoId") int videoId, @Field("pageIndex") int pageIndex);

    /**
     * 视频的点赞
     */
    @FormUrlEncoded
    @POST("member-video/like")
    Observable<BaseBean<Object>> starVideo(@Field("videoId") int videoId, @Field("likeFlag") String likeFlag);


    /**
     * 视频评论的点赞
     */
    @FormUrlEncoded
    @POST("member-video/comment/like")
    Observable<BaseBean<Object>> starComment(@Field("commentId") int videoId, @Field("likeFlag") String likeFlag);


    /**
     * 视频的点评
     */
    @FormUrlEncoded
    @POST("member-video/comment/release")
    Observable<BaseBean<VideoCommentBean>> submitVideoComment(@Field("videoId") int videoId, @Field("content") String content);

    /**
     * 回复评论
     */
    @FormUrlEncoded
    @POST("member-video/comment/sub/release")
    Observable<BaseBean<SubVideoCommentBean>> replyVideoComment(@Field("parentCommentId") int commentId, @Field("content") String content);


    /**
     * 上传视频
     */
    @FormUrlEncoded
    @POST("member-video/release")
    Observable<BaseBean<VideoBean>> uploadVideo(@Field("memberId") String memberId, @Field("videoPath") String videoPath,
                                                @Field("videoFirstPhotoUrl") String videoFirstPhotoUrl, @Field("describe") String describe,
                                                @Field("province") String province, @Field("city") String city, @Field("latitude") String latitude, @Field("longitude") String longitude);


    /**
     * 获取评论回复
     */
    @FormUrlEncoded
    @POST("member-video/comment/sub/page-query")
    Observable<BaseBean<List<SubVideoCommentBean>>> getSubCommentList(@Field("rootCommentId") int subCommentId, @Field("pageIndex") int pageIndex);

    /**
     * 获取收到的打招呼用户
     */
    @POST("member/greetedLog")
    Observable<BaseBean<List<GreetedUserBean>>> getGreetedUserList();

    /**
     * 微信提现
     */
    @FormUrlEncoded
    @POST("anchor-cash/applyWxPay")
    Observable<BaseBean<Object>> submitWithdrawForWx(@Field("memberId") String memberId,
                                                     @Field("amount") String amount,
                                                     @Field("openid") String openid,
                                                     @Field("wxNickname") String wxNickname
    );

    /**
     * 分享收益微信提现
     */
    @FormUrlEncoded
    @POST("promotion-user/applyWxPay")
    Observable<BaseBean<Object>> submitWithdrawForWxByShare(@Field("amount") String amount,
                                                            @Field("memberId") String memberId,
                                                            @Field("openid") String openid,
                                                            @Field("wxNickname") String wxNickname
    );

    /**
     * 查询可打招呼的用户
     */

    @POST("member/querySayHelloMember")
    Observable<BaseBean<List<UserBean>>> getGreetUserList();

    /**
     * 批量打招呼
     */
    @FormUrlEncoded
    @POST("member/sayHello")
    Observable<BaseBean<Object>> greet(@Field("anchorIdList") String id);//id,id2……

    /**
     * 收到的礼物列表
     */
    @FormUrlEncoded
    @POST("gift-log/page-query/received")
    Observable<BaseBean<List<GiftReceivedBean>>> getReceivedGiftList(@Field("anchorId") String anchorId, @Field("pageIndex") int pageIndex);


    /**
     * 删除搭讪
     *
     * @param id 搭讪id
     * @return
     */
    @FormUrlEncoded
    @POST("memberAccost/delete")
    Observable<BaseBean<Object>> deleteAccost(@Field("id") int id);

    /**
     * 举报用户
     * 不能为空，为空传 空字符串 ""
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member-report")
    Observable<BaseBean<Object>> reportUser(@Field("MID") String id,
                                            @Field("reportMemberId") String officialId,
                                            @Field("operatorMobile") String mobile,
                                            @Field("reason") String content,
                                            @Field("type") String type);


    /**
     * 系统公告
     */
    @POST("system/notice")
    Observable<BaseBean<SystemNoticeBean>> getSystemNotice();

    /**
     * 礼物滚动记录分页
     */
    @FormUrlEncoded
    @POST("gift-log/pageQueryScroll")
    Observable<BaseBean<List<PageQueryScrollBean>>> queryGifScroll(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);


    /**
     * 账户激活
     *
     * @return
     */
    @POST("member/activate")
    Observable<BaseBean<Object>> setActivate();

    /**
     * 账户注销申请
     *
     * @return
     */
    @POST("member/accountDelete")
    Observable<BaseBean<Object>> setAccountDelete();

    /**
     * 批量搭讪查询用户
     *
     * @return
     */
    @POST("memberAccost/batchAccostQueryMember")
    Observable<BaseBean<BatchAccostQueryMemberBean>> batchAccostQueryMember();

    /**
     * 查询全部搭讪
     *
     * @return
     */
    @POST("memberAccost/queryAll")
    Observable<BaseBean<List<AccostBean>>> queryAccost();


    /**
     * 保存搭讪
     *
     * @return
     */
    @FormUrlEncoded
    @POST("memberAccost/save")
    Observable<BaseBean<Object>> saveAccost(@Field("content") String content, @Field("type") String id,
                                            @Field("videoPath") String operatorMobile, @Field("id") int accostid, @Field("duration") int duration);

    /**
     * 查询是否已拉黑
     *
     * @return
     */
    @FormUrlEncoded
    @POST("blacklist/has-black")
    Observable<BaseBean<BlacklistStatusBean>> hasAddBlacklist(@Field("blackMemberId") String activeUserId,//被操作人id（被拉黑人id）
                                                              @Field("operatorId") String passiveUserId//进行操作的用户id（自己）

    );

    /**
     * 语音视频黑名单列表接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("blacklist/page-query")
    Observable<BaseBean<List<BlacklistBean>>> getBlacklist(@Field("MID") String memberid, @Field("pageIndex") int pageIndex);

    /**
     * 语音视频黑名单删除接口
     * <p>
     *
     * @return
     */
    @FormUrlEncoded
    @POST("blacklist/remove")
    Observable<BaseBean<Object>> removeBlacklist(@Field("blackId") String memberid);


    /**
     * 删除图片
     * <p>
     * id:图片的id
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member-photo/delete")
    Observable<BaseBean> deletePhoto(@Field("id") int id);

    /**
     * 邀请用户列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("promotion-user/pageQueryWoman")
    Observable<BaseBean<List<InvitedUsersBean>>> queryInviteUsers(@Field("pageIndex") int pageIndex,
                                                                  @Field("startDate") String startDate,
                                                                  @Field("endDate") String endDate
    );

    /**
     * 邀请用户详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("promotion-user/dataDetail")
    Observable<BaseBean<InvitedInfoBean>> getInviteUserDetail(@Field("targetMemberId") int memberId);


    /**
     * 查询账户信息
     */
    @POST("member/queryMemberAccount")
    Observable<BaseBean<AccountInfoBean>> queryAccountInfo();


    /**
     * 账单分页
     */
    @FormUrlEncoded
    @POST("member/pageQueryBill")
    Observable<BaseBean<List<BillDetailBean>>> getBillList(@Field("pageIndex") int pageIndex);

    /**
     * 新手任务列表
     */
    @POST("member/queryTaskNewbieList")
    Observable<BaseBean<List<TaskNewbieBean>>> getQueryTaskNewbieList();

    /**
     * 等级介绍
     *
     * @return
     */
    @POST("vip-info/queryGrade")
    Observable<BaseBean<List<GradeIntroduceBean>>> getGradeIntroduce();

    /**
     * 上传图片
     * width:图片的宽
     * height:图片的高
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member-photo/release")
    Observable<BaseBean<PhotoBean>> uploadPhoto(
            @Field("photoPath") String localFile, @Field("width") int picWidth, @Field("height") int picHeight);


    /**
     * 查询魅力值信息
     *
     * @return
     */
    @POST("member/queryCharmInfo")
    Observable<BaseBean<CharmInfoBean>> queryCharmInfo();


    /**
     * 查询年龄段信息
     *
     * @return
     */
    @POST("member/ageGroupInfo")
    Observable<BaseBean<List<AgeGroupInfoBean>>> queryAgeGroupInfo();


    /**
     * 获取礼物列表
     *
     * @return
     */
    @POST("gift/query-all")
    Observable<BaseBean<List<GiftBean>>> getGiftList();


    /**
     * 获取用户图片分页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member-photo/page-query")
    Observable<BaseBean<List<PhotoBean>>> getPhotoList(@Field("memberId") String memberId, @Field("pageIndex") int pageIndex);

    /**
     * 用户打招呼总入口
     *
     * @return
     */
    @POST("member/greetedStatus")
    Observable<BaseBean<GreetStatusBean>> getGreetStatus();

    /**
     * 打招呼的入口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/greeted")
    Observable<BaseBean<Object>> greet(@Field("MID") String MID, @Field("anchorId") int anchorId);

    /**
     * 删除视频
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member-video/delete")
    Observable<BaseBean> deleteVideo(@Field("videoId") int videoId);


    /**
     * 获取用户图片分页
     * <p>
     * pageIndex 页码
     * memberId 用户id
     * @return
     */
    @FormUrlEncoded
    @POST("member-photo/page-query")
    Observable<BaseBean<List<PhotoBean>>> memberPhotos(@Field("pageIndex") String pageIndex, @Field("memberId") String memberId);


    /**
     * 邀请上传图片
     * <p>
     * targetMemberId  目标用户id
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/member/inviteUploadPhoto")
    Observable<BaseBean<Object>> inviteUploadPhoto(@Field("targetMemberId") int targetMemberId);

    /**
     * 删除朋友圈
     * <p>
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/moments/delete")
    Observable<BaseBean> deleteMoments(@Field("momentsId") int momentsId);

    /**
     * 相遇列表分页
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/pageQueryMeet")
    Observable<BaseBean<List<MeetBean>>> getMeetList(@Field("pageIndex") int pageIndex,
                                                     @Field("pageSize") int pageSize
    );


    /**
     * 新人礼包
     *
     * @return
     */
    @POST("member/newcomerGift")
    Observable<BaseBean<NewUserGiftBean>> getNewUserGift();


    @POST("promotion-user/todayIncome")
    Observable<BaseBean<TodayIncomeBean>> todayIncome();

    /**
     * 检查认证申请条件
     *
     * @return
     */
    @POST("member/checkApplyCertified")
    Observable<BaseBean<BeautyAuthStatusBean>> checkBeautyAuthCondition();

    /**
     * 发朋友圈
     * content：文字
     * city:市
     * province:省
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/moments/release")
    Observable<BaseBean> releaseMoments(
            @Field("photoUrlList") String thumbs,
            @Field("videoPhotoUrl") String videoThumb,
            @Field("videoUrl") String videoUrl,
            @Field("city") String city,
            @Field("content") String content,
            @Field("memberId") int memberId,
            @Field("province") String province);


    /**
     * Its path begins with "/", so Retrofit resolves it against the root of the base URL's host
     * and drops any path segment the base URL carries, unlike relative paths such as
     * "moments/pageQueryLikeNotify". momentsId is a primitive int and is therefore always sent,
     * while a null type is left out of the body.
     */
    @FormUrlEncoded
    @POST("/moments/pronounce")
    Observable<BaseBean> pronounceMoments(@Field("momentsId") int momentsId
            , @Field("type") String type
    );

    /**
     * 点赞
     * <p>
     * momentsId：朋友圈id
     * likeFlag ：（0取消1点赞）
     *
     * @param momentsId 动态ID
     * @param likeFlag  0不点赞1点赞
     * @return
     */
    @FormUrlEncoded
    @POST("/moments/like")
    Observable<BaseBean> likeMoments(@Field("momentsId") int momentsId, @Field("likeFlag") int likeFlag);


    /**
     * 查询动态总数
     * <p>
     *
     * @return
     */
    @POST("/moments/queryTotal")
    Observable<BaseBean<Integer>> getQueryTotal();

    /**
     * 新增浏览量
     * <p>
     * momentsId：朋友圈id
     *
     * @param momentsId 动态ID
     * @return
     */
    @FormUrlEncoded
    @POST("/moments/browse")
    Observable<BaseBean> momentsBrowse(@Field("momentsId") int momentsId);

    /**
     * 消息未读个数
     */
    @POST("member/queryNoReceiveCount")
    Observable<BaseBean<Integer>> queryNoReceiveCount();


    /**
     * 评论删除
     * <p>
     * commentId：评论id
     *
     * @param commentId 评论ID
     * @return
     */
    @FormUrlEncoded
    @POST("/momentsComment/delete")
    Observable<BaseBean> momentsCommentDelete(@Field("commentId") int commentId);


    /**
     * 评论点赞
     * <p>
     * commentId：评论id likeFlag ：（0取消1点赞）
     *
     * @param commentId 评论ID
     * @return
     */
    @FormUrlEncoded
    @POST("/momentsComment/like")
    Observable<BaseBean> momentsCommentLike(@Field("commentId") int commentId, @Field("likeFlag") String likeFlag);


    /**
     * 发评论
     * <p>
     * momentsId：朋友圈id
     * content 文字内容
     *
     * @param momentsId 动态ID
     * @return
     */
    @FormUrlEncoded
    @POST("/momentsComment/release")
    Observable<BaseBean> releaseComment(@Field("momentsId") int momentsId, @Field("content") String content);


    /**
     * 查询朋友圈列表
     *
     * @param pageIndex 页码
     * @return
     */
    @FormUrlEncoded
    @POST("/moments/index")
    Observable<BaseBean<List<DynamicListBean>>> getMomentsList(@Field("pageIndex") int pageIndex
    );


    /**
     * 查询朋友圈列表
     * <p>
     * targetMemberId：用户id
     *
     * @param pageIndex 页码
     * @return
     */
    @FormUrlEncoded
    @POST("/moments/pageQuery")
    Observable<BaseBean<List<DynamicListBean>>> momentsPageQuery(@Field("pageIndex") int pageIndex,
                                                                 @Field("targetMemberId") String targetMemberId
    );

    /**
     * 查询评论列表
     * <p>
     * momentsId  动态ID
     *
     * @param pageIndex 页码
     * @return
     */
    @FormUrlEncoded
    @POST("/momentsComment/pageQuery")
    Observable<BaseBean<List<DynamicCommentBean>>> getMomentsComments(@Field("momentsId") int momentsId, @Field("pageIndex") int pageIndex);


    /**
     * 查询评论列表
     * <p>
     * rootCommentId: 主评论ID
     *
     * @param pageIndex 页码
     * @return
     */
    @FormUrlEncoded
    @POST("/momentsComment/pageQuerySub")
    Observable<BaseBean<List<DynamicCommentBean>>> getMomentsCommentsSub(@Field("rootCommentId") int rootCommentId, @Field("pageIndex") int pageIndex);


    /**
     * 发二级条评论
     * <p>
     * parentCommentId：评论id
     * content 文字内容
     *
     * @param momentsId 父评论ID
     * @return
     */
    @FormUrlEncoded
    @POST("/momentsComment/releaseSub")
    Observable<BaseBean> releaseCommentSub(@Field("parentCommentId") int momentsId, @Field("content") String content);


    /**
     * 拉取动态消息评论
     * <p>
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/moments/pageQueryCommentNotify")
    Observable<BaseBean<List<CommentRecordBean>>> momentsCommentNotify(@Field("pageIndex") int pageIndex);


    /**
     * 拉取动态点赞消息
     * <p>
     *
     * @return
     */
    @FormUrlEncoded
    @POST("moments/pageQueryLikeNotify")
    Observable<BaseBean<List<StarBean>>> momentsLikeNotify(@Field("pageIndex") int pageIndex);

    /**
     * 获取我的点赞
     * <p>
     *
     * @return
     */
    @FormUrlEncoded
    @POST("moments/pageQueryMyLike")
    Observable<BaseBean<List<StarBean>>> myLikeNotify(@Field("pageIndex") int pageIndex);

    /**
     * 绑定支付宝提现账户
     */
    @FormUrlEncoded
    @POST("memberCash/bindAlipayInfo")
    Observable<BaseBean<Object>> bindAlipayInfo(@Field("alipayAccount") String alipayAccount, @Field("idNo") String idNo,
                                                @Field("mobile") String mobile, @Field("realName") String realName);

    /**
     * 绑定银行卡提现账户
     */
    @FormUrlEncoded
    @POST("memberCash/bindBankInfo")
    Observable<BaseBean<Object>> bindBankInfo(@Field("bankAccount") String bankAccount, @Field("idNo") String idNo,
                                              @Field("mobile") String mobile, @Field("realName") String realName);

    /**
     * 语音浏览
     */
    @FormUrlEncoded
    @POST("voice/browse")
    Observable<BaseBean<Object>> browseVoice(@Field("voiceId") int voiceId);

    /**
     * 主播取消视频求聊
     */
    @FormUrlEncoded
    @POST("member/sking/chat/cancelChatMember")
    Observable<BaseBean<VideoCallBean>> cancelVideoChatByAnchor(@Field("memberId") String memberId);

    /**
     * 主播取消语音聊天
     */
    @FormUrlEncoded
    @POST("voice/cancelChatAnchor")
    Observable<BaseBean<VideoCallBean>> cancelVoiceChatByAnchor(@Field("memberId") String memberId);

    /**
     * 查询支付方式
     */
    @POST("pay-order/checkPayWay")
    Observable<BaseBean<String>> checkPayWay();

    /**
     * 主播结束视频通话
     */
    @FormUrlEncoded
    @POST("live/stop-chat-anchor")
    Observable<BaseBean<Object>> closeLiveRoomByAnchor(@Field("roomId") int roomId);

    /**
     * 用户结束视频通话
     */
    @FormUrlEncoded
    @POST("live/stop-chat-member")
    Observable<BaseBean<Object>> closeLiveRoomByUser(@Field("roomId") int roomId);

    /**
     * 主播结束语音通话
     */
    @FormUrlEncoded
    @POST("voice/stop-chat-anchor")
    Observable<BaseBean<Object>> closeVoiceRoomByAnchor(@Field("roomId") int roomId);

    /**
     * 用户结束语音通话
     */
    @FormUrlEncoded
    @POST("voice/stop-chat-member")
    Observable<BaseBean<Object>> closeVoiceRoomByUser(@Field("roomId") int roomId);

    /**
     * 提交通话评价
     */
    @FormUrlEncoded
    @POST("anchor-evaluate/save")
    Observable<BaseBean<Object>> commitCallEvaluate(@Field("anchorId") String anchorId, @Field("memberId") String memberId,
                                                    @Field("evaluateLabelId") String evaluateLabelId, @Field("roomId") String roomId,
                                                    @Field("type") String type);

    /**
     * 视频通话IM确认
     */
    @FormUrlEncoded
    @POST("live/confirmIM")
    Observable<BaseBean<String>> confirmIM(@Field("roomId") int roomId, @Field("type") String type);

    /**
     * 语音通话IM确认
     */
    @FormUrlEncoded
    @POST("voice/confirmIM")
    Observable<BaseBean<String>> confirmVoiceIM(@Field("roomId") int roomId, @Field("type") String type);

    /**
     * 设备注册
     */
    @POST("member/deviceRegister")
    Observable<BaseBean<LoginInfoBean>> deviceRegister();

    /**
     * 获取轮播图
     */
    @POST("banner/all")
    Observable<BaseBean<List<BannerBean>>> getBannerlist();

    /**
     * 视频评论消息分页
     */
    @FormUrlEncoded
    @POST("member-comment/page-query")
    Observable<BaseBean<List<CommentRecordBean>>> getCommentMsglist(@Field("pageIndex") int pageIndex);

    /**
     * 点赞消息分页
     */
    @FormUrlEncoded
    @POST("member-like/page-query")
    Observable<BaseBean<List<StarBean>>> getFabulouslist(@Field("pageIndex") int pageIndex);

    /**
     * 关注/粉丝列表分页
     */
    @FormUrlEncoded
    @POST("member-favorite/page-query")
    Observable<BaseBean<List<UserBean>>> getFansList(@Field("pageIndex") int pageIndex, @Field("type") String type);

    /**
     * 收藏的语音分页
     */
    @FormUrlEncoded
    @POST("voice/pageQueryFavorite")
    Observable<BaseBean<List<VoiceBean>>> getFavoriteVoiceList(@Field("pageIndex") int pageIndex);

    /**
     * 求聊列表分页
     */
    @FormUrlEncoded
    @POST("member/sking/chat/list")
    Observable<BaseBean<List<ForChatUserBean>>> getForChatList(@Field("pageIndex") int pageIndex);

    /**
     * 求聊总数
     */
    @POST("member/sking/chat/queryCount")
    Observable<BaseBean<ForChatAmountBean>> getForChatTotalAmount();

    /**
     * 邀请收益记录分页
     */
    @FormUrlEncoded
    @POST("promotion-user/income-log")
    Observable<BaseBean<List<InviteRecordBean>>> getInviteRecord(@Field("descType") int descType, @Field("pageIndex") int pageIndex);

    /**
     * 用户提现账户信息
     */
    @POST("memberCash/accountInfo")
    Observable<BaseBean<CashAccountInfoBean>> getMemberCashAccountInfo();

    /**
     * 查询用户自我介绍
     */
    @FormUrlEncoded
    @POST("memberIntroduce/query")
    Observable<BaseBean<MemberIntroduceBean>> getMemberIntroduce(@Field("targetMemberId") String targetMemberId);

    /**
     * 我的等级信息
     */
    @FormUrlEncoded
    @POST("h5/my-grade")
    Observable<BaseBean<GradeInfoBean>> getMyGradeInfo(@Field("memberId") String memberId);

    /**
     * 我发布的语音分页
     */
    @FormUrlEncoded
    @POST("voice/pageQueryRelease")
    Observable<BaseBean<List<RecordBean>>> getMyReleaseVoiceList(@Field("pageIndex") int pageIndex);

    /**
     * 附近的人分页
     */
    @FormUrlEncoded
    @POST("anchors/query-nearby")
    Observable<BaseBean<List<UserListBean>>> getNearbyList(@Field("pageIndex") int pageIndex, @Field("sex") String sex,
                                                           @Field("pageSize") int pageSize);

    /**
     * 新用户列表分页
     */
    @FormUrlEncoded
    @POST("anchors/query-new")
    Observable<BaseBean<List<UserListBean>>> getNewUserList(@Field("pageIndex") int pageIndex);

    /**
     * 推广提现账户信息
     */
    @POST("promotionCash/accountInfo")
    Observable<BaseBean<CashAccountInfoBean>> getPromotionCashAccountInfo();

    /**
     * 推荐列表分页
     */
    @FormUrlEncoded
    @POST("anchors/page-query")
    Observable<BaseBean<List<RecommendBean>>> getRecommendlist(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * 按年龄段的推荐列表分页
     */
    @FormUrlEncoded
    @POST("anchors/page-query")
    Observable<BaseBean<List<RecommendBean>>> getRecommendlist(@Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
                                                               @Field("ageGroup") int ageGroup);

    /**
     * 刷新语音列表
     */
    @POST("voice/reload")
    Observable<BaseBean<List<VoiceBean>>> getReloadVoiceList();

    /**
     * 搜索页推荐主播
     */
    @POST("member/searchTipList")
    Observable<BaseBean<List<UserBean>>> getSearchRecommendAnchor();

    /**
     * 分享收益提现记录分页
     */
    @FormUrlEncoded
    @POST("promotion-user/cash-log")
    Observable<BaseBean<List<WithdrawRecordBean>>> getShareWithdrawList(@Field("descType") int descType, @Field("pageIndex") int pageIndex);

    /**
     * 语音匹配总数查询
     */
    @POST("memberMatchChatVoice/totalCount")
    Observable<BaseBean<MatchChatCountBean>> getTotalCountVoice();

    /**
     * 获取版本信息
     */
    @POST("app/version")
    Observable<BaseBean<VersionInfoBean>> getVersionInfo();

    /**
     * 用户视频分页
     */
    @FormUrlEncoded
    @POST("member-video/page-query")
    Observable<BaseBean<List<VideoBean>>> getVideoList(@Field("memberId") String memberId, @Field("pageIndex") int pageIndex);

    /**
     * 语音列表分页
     */
    @FormUrlEncoded
    @POST("voice/pageQueryAll")
    Observable<BaseBean<List<VoiceBean>>> getVoiceList(@Field("pageIndex") int pageIndex);

    /**
     * 加入求聊
     */
    @FormUrlEncoded
    @POST("member/sking/chat/saveSkingChat")
    Observable<BaseBean<JoinChatResultBean>> joinChat(@Field("skingV") String skingV);

    /**
     * 保持在线
     */
    @POST("member-online/keep")
    Observable<BaseBean<Object>> keepOnline();

    /**
     * 记录搭讪
     */
    @FormUrlEncoded
    @POST("member/saveMemberAccost")
    Observable<BaseBean<String>> markAccost(@Field("targetMemberId") int targetMemberId);

    /**
     * 批量记录搭讪
     */
    @FormUrlEncoded
    @POST("member/saveMemberAccostList")
    Observable<BaseBean<Object>> markAccostList(@Field("targetIdList") ArrayList<Integer> targetIdList);

    /**
     * 用户提现申请
     */
    @FormUrlEncoded
    @POST("memberCash/apply")
    Observable<BaseBean<Object>> memberCashApply(@Field("amount") int amount, @Field("applyType") String applyType);

    /**
     * 完善个人信息
     */
    @FormUrlEncoded
    @POST("member/register-personal")
    Observable<BaseBean<LoginInfoBean>> perfectPersonalInfo(@Field("nickname") String nickname, @Field("birthday") String birthday,
                                                            @Field("sex") String sex, @Field("hobbies") String hobbies);

    /**
     * 推广收益提现申请
     */
    @FormUrlEncoded
    @POST("promotionCash/apply")
    Observable<BaseBean<Object>> promotionCashApply(@Field("amount") int amount, @Field("applyType") String applyType);

    /**
     * 发布语音
     */
    @FormUrlEncoded
    @POST("voice/release")
    Observable<BaseBean<Object>> releaseVoice(@Field("duration") int duration, @Field("filePath") String filePath,
                                              @Field("userType") String userType, @Field("voiceInfoId") int voiceInfoId);

    /**
     * 删除全部充值记录
     */
    @POST("pay-order/removeAll")
    Observable<BaseBean<Object>> removeChargeRecord();

    /**
     * 发送求聊请求
     */
    @FormUrlEncoded
    @POST("member/sking/chat/apply-chat")
    Observable<BaseBean<VideoCallBean>> sendForChatRequest(@Field("memberId") String memberId, @Field("type") String type);

    /**
     * 赠送礼物
     */
    @FormUrlEncoded
    @POST("gift/give")
    Observable<BaseBean<GiftSendResultBean>> sendGift(@Field("MID") String MID, @Field("anchorId") String anchorId,
                                                      @Field("giftId") int giftId, @Field("number") int number,
                                                      @Field("roomId") int roomId, @Field("type") String type);

    /**
     * 发送语音招呼
     */
    @FormUrlEncoded
    @POST("voice/sendVoiceGreet")
    Observable<BaseBean<Object>> sendVocieGreet(@Field("targetMemberId") int targetMemberId);

    /**
     * 记录直播浏览
     */
    @FormUrlEncoded
    @POST("zuJiLive/browseLog")
    Observable<BaseBean<Object>> setBrowseLog(@Field("userId") String userId, @Field("thumb") String thumb,
                                              @Field("nickname") String nickname, @Field("permission") int permission);

    /**
     * 身份证实名认证
     */
    @FormUrlEncoded
    @POST("member/idAuthenticate")
    Observable<BaseBean<Object>> setIdAuthenticate(@Field("name") String name, @Field("idNo") String idNo);

    /**
     * 设置主播通话价格
     */
    @FormUrlEncoded
    @POST("anchors/price")
    Observable<BaseBean<Object>> setLivePrice(@Field("memberId") String memberId, @Field("price") String price);

    /**
     * 设置价格
     */
    @FormUrlEncoded
    @POST("member/setPrice")
    Observable<BaseBean> setPrice(@Field("price") int price, @Field("type") String type);

    /**
     * 设置状态
     */
    @FormUrlEncoded
    @POST("member/setStatus")
    Observable<BaseBean> setStatus(@Field("status") int status);

    /**
     * 语音点赞
     */
    @FormUrlEncoded
    @POST("voice/like")
    Observable<BaseBean<Object>> setVoiceLike(@Field("voiceId") int voiceId, @Field("likeFlag") int likeFlag);

    /**
     * 分享收益提现
     */
    @FormUrlEncoded
    @POST("promotion-user/cash-apply")
    Observable<BaseBean<Object>> submitWithdrawByShare(@Field("amount") String amount,
                                                       @Field("alipay") String alipay,
                                                       @Field("realName") String realName,
                                                       @Field("code") String code
    );

    /**
     * token登录
     */
    @FormUrlEncoded
    @POST("member/token-login")
    Observable<BaseBean<LoginInfoBean>> tokenLogin(@Field("MID") String MID, @Field("token") String token);

    /**
     * 保存用户自我介绍
     */
    @FormUrlEncoded
    @POST("memberIntroduce/save")
    Observable<BaseBean> updateMemberIntroduce(@Field("content") String content, @Field("photoPath") String photoPath);

    /**
     * 删除语音
     */
    @FormUrlEncoded
    @POST("voice/delete")
    Observable<BaseBean<Object>> voiceDelete(@Field("voiceId") int voiceId);
}
