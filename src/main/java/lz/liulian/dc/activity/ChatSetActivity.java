/*
 * Shows chat settings for one other user: avatar and nickname, their id, a pin-to-top switch, and
 * buttons for follow, blacklist, report, clearing local history and opening their profile. The
 * target id and an optional user object arrive as intent extras. Missing user info, blacklist
 * status and follow status are then requested from the presenter, whose answers come back through
 * the ChatSetContract.View callbacks that update fields and labels. hasAddBlacklist and isFavorite
 * mirror server state and decide which request each button click sends.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.AddFavoriteBean;
import com.bean.BlacklistStatusBean;
import com.bean.TagBean;
import com.bean.UserInfoBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ChatSetContract;
import lz.liulian.dc.presenter.ChatSetPresenter;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.LogUtil;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ReportDialog;
import lz.liulian.dc.view.SwitchButton;

import org.greenrobot.eventbus.EventBus;

public class ChatSetActivity extends BaseMVPActivity<ChatSetPresenter> implements ChatSetContract.View{

    /**
     * Extra keys shared by startChatSetting and initView.
     */
    private static final String TARGET_USER_ID = "targetUserId";
    private static final String USER_INFO = "userInfo";

    private UserInfoBean userInfoBean;

    @BindView(R.id.avatar_iv)
    RoundedImageView ivAvatar;
    @BindView(R.id.nickname_tv)
    TextView tvNickname;
    @BindView(R.id.add_black_tv)
    TextView tvAddBlack;
    @BindView(R.id.watch_tv)
    TextView tvAddWatch;
    @BindView(R.id.id_tv)
    TextView tvId;
    @BindView(R.id.switch_btn)
    SwitchButton switchButton;

    private String targetId;
    private boolean hasAddBlacklist;
    private String mUserId;
    /**
     * 0 means not following; any other value is treated as following.
     */
    private int isFavorite = 0;
    private List<TagBean> reportItemList;
    private ReportDialog reportDialog;

    @Override
    protected ChatSetPresenter createPresenter() {
        return new ChatSetPresenter();
    }

    @Override
    protected void initView() {
        // The current user's id, read with an empty default, is sent with the blacklist and
        // user-info requests.
        mUserId = UserPreferenceUtil.getString("userId", "");
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra(USER_INFO);
        targetId = getIntent().getStringExtra(TARGET_USER_ID);

        // The id is shown straight from the extra, before any user info has loaded.
        tvId.setText(targetId);

        if(userInfoBean != null) {
            setView();
        }

        // The initial switch state comes from the conversation's current pin flag, and each toggle
        // is written straight back without a presenter call.
        switchButton.setChecked(ConversationManagerKit.getInstance().isConversationTop(targetId));
        switchButton.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                ConversationManagerKit.getInstance().setConversationTop(targetId, isChecked);
            }
        });
    }

    private void setView() {
        GlideUtils.loadAvatar(userInfoBean.getPhoto(), ivAvatar);
        tvNickname.setText(userInfoBean.getNickname());
    }

    @Override
    protected void initData() {
        super.initData();


        // Relies on initView having already read the extras. User info is fetched only when the
        // caller passed none, and it then arrives through showUserInfo.
        if(userInfoBean == null) {
            presenter.getUserIfo(mUserId, targetId);
        }
        presenter.hasAddBlacklist(targetId, mUserId);
        presenter.favoriteCheck(targetId);
    }

    /**
     * Builds the intent with both extras. userInfoBean may be null, in which case initData fetches
     * it.
     */
    public static void startChatSetting(Context context, String userId, UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, ChatSetActivity.class);
        intent.putExtra(TARGET_USER_ID, userId);
        intent.putExtra(USER_INFO, userInfoBean);
        context.startActivity(intent);
    }

    @Override
    public void hasAddBlacklist(BlacklistStatusBean blacklistStatusBean) {
        // Any non-zero status counts as blacklisted: 0 shows add_black and 1 shows
        // remove_blacklist.
        hasAddBlacklist = blacklistStatusBean.getData() != 0;
        setAddBlackView();
    }

    @Override
    public void addToBlacklistSuccess() {
        hasAddBlacklist = true;
        setAddBlackView();
    }

    private void setAddBlackView() {
        tvAddBlack.setText(hasAddBlacklist ? R.string.remove_blacklist : R.string.add_black);
    }

    @Override
    public void removeFromBlacklistSuccess() {
        hasAddBlacklist = false;
        setAddBlackView();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        userInfoBean = userInfo;
        setView();
    }

    @Override
    public void addAttentionSuccess() {
        // Runs after the toggle request succeeds, so it flips the local state instead of reading
        // it from a reply. With isFavorite at 0, the label becomes cancel_attention, the state
        // becomes 1 and the posted event carries 1. The event's userId is parsed to an int, so the
        // member id or target id must be numeric.
        AddFavoriteBean bean = new AddFavoriteBean();
        if(isFavorite == 0) {
            tvAddWatch.setText(R.string.cancel_attention);
            tvAddWatch.setBackgroundResource(R.drawable.solid_d8d8d8_corner_25_bg);
            bean.isFavorite = 1;
            isFavorite = 1;
        } else {
            tvAddWatch.setBackgroundResource(R.drawable.common_gradient_corner_25_bg);
            tvAddWatch.setText(R.string.add_attention);
            bean.isFavorite = 0;
            isFavorite = 0;
        }
        bean.userId = Integer.parseInt(userInfoBean != null ? userInfoBean.getMemberId() : targetId);
        EventBus.getDefault().post(bean);
    }

    @Override
    public void showReportItemList(List<TagBean> tagBeanList) {
        reportItemList = tagBeanList;
        showReportDialog();
    }

    @Override
    public void isFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;

        // The follow button is made visible here, once the favourite check has answered.
        tvAddWatch.setVisibility(android.view.View.VISIBLE);

        if(isFavorite == 0) {
            tvAddWatch.setBackgroundResource(R.drawable.common_gradient_corner_25_bg);
            tvAddWatch.setText(R.string.add_attention);
        } else {
            tvAddWatch.setText(R.string.cancel_attention);
            tvAddWatch.setBackgroundResource(R.drawable.solid_d8d8d8_corner_25_bg);
        }
    }

    @OnClick(R.id.report_tv)
    public void report() {
        // The report reasons are fetched on the first click, and showReportItemList then opens the
        // dialog. Later clicks reuse the stored list.
        if(reportItemList == null) {
            presenter.getReportItemList();
        }else {
            showReportDialog();
        }
    }

    private void showReportDialog() {
        // The dialog is built once, with the list known at that moment, and reused on every later
        // show.
        if(reportDialog == null) {
            reportDialog = new ReportDialog(this, reportItemList);
            reportDialog.setMyClickListener(new ReportDialog.MyClickListener() {
                @Override
                public void report(String content) {
                    ReportActivity.startReportActivity(ChatSetActivity.this, content, targetId);
                }
            });
        }
        reportDialog.show();
    }

    @OnClick(R.id.add_black_tv)
    public void addBlack() {
        // Which request is sent depends on the last known state. The label changes only in the
        // success callbacks.
        if(hasAddBlacklist) {
            presenter.removeFromBlacklist(targetId);
        }else {
            presenter.addToBlacklist(mUserId, targetId);
        }

    }

    @OnClick(R.id.clear_chat_record_tv)
    public void clearChatHistory() {
        // Deletes only the messages stored on this device for the one-to-one conversation. The
        // outcome is just logged, and the screen does not change.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId).deleteLocalMessage(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtil.debug(TAG, "onError: " + s);
            }

            @Override
            public void onSuccess() {
                LogUtil.debug(TAG, "onSuccess");
            }
        });
    }

    @OnClick(R.id.watch_tv)
    public void addWatch() {
        // Requests the opposite of the current state, so 0 requests 1. The field itself flips only
        // in addAttentionSuccess.
        int isFavorite;
        if(this.isFavorite == 0) {
            isFavorite = 1;
        }else {
            isFavorite = 0;
        }
        if(userInfoBean != null) {
            presenter.addAttention(userInfoBean.getMemberId(), isFavorite);
        } else {
            presenter.addAttention(targetId, isFavorite);
        }
    }

    @OnClick(R.id.user_info_layout)
    public void checkUserInfo() {
        // Skipped when there is no target id. Otherwise it must be numeric, because it is parsed
        // to an int. The photo is passed once the user info has loaded.
        if(!TextUtils.isEmpty(targetId)) {
            UserInfoActivity.startUserInfoActivity(this, Integer.parseInt(targetId), userInfoBean != null ? userInfoBean.getPhoto() : null);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat_set;
    }
}
