/*
 * Shows the user's task centre: a profile header, the daily sign-in status and two task lists,
 * newbie and daily, where each row can claim a reward or go do the task. onResume asks the
 * presenter for the task list and the sign-in record every time the screen returns. The presenter
 * answers through showTaskList, showSignInfo, signSuccess and receiveAwardSuccess. Reward wording
 * depends on the stored sex value: "1" means gold coins and anything else diamonds, and this
 * drives both the hint text and the toasts. A go-do-it tap maps the task code to a target screen,
 * or posts an event and closes. Scrolling fades in the title bar.
 */
package lz.liulian.dc.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.RewardForSignBean;
import com.bean.TaskListBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenlavel.dynamic.Charles;
import com.fenlavel.dynamic.engine.impl.GlideEngine;
import com.event.ShowDynamicEvent;
import com.event.ShowHomeEvent;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.TaskListAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.TaskRewardContract;
import lz.liulian.dc.presenter.TaskRewardPresenter;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class TaskRewardActivity extends BaseMVPActivity<TaskRewardPresenter> implements TaskRewardContract.View {
    /**
     * Full opacity for Drawable.setAlpha, reached after 100 dp of scrolling.
     */
    private static final int MAX_ALPHA = 255;

    @BindView(R.id.avatar_iv)
    ImageView ivAvatar;
    @BindView(R.id.nickname_tv)
    TextView tvNickName;
    @BindView(R.id.id_tv)
    TextView tvId;
    @BindView(R.id.new_user_task_rv)
    RecyclerView rvNewUserTask;
    @BindView(R.id.daily_task_rv)
    RecyclerView rvDialyTask;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.task_layout)
    LinearLayout llTask;
    @BindView(R.id.daily_sign_tv)
    TextView tvDailySign;
    @BindView(R.id.sign_tv)
    TextView tvSign;
    @BindView(R.id.task_layot)
    LinearLayout taskLayot;

    /**
     * Both adapters use the same row type; their clicks differ only in the award type sent to
     * receiveAward.
     */
    private TaskListAdapter newUserTaskAdapter;
    private TaskListAdapter dialyTaskAdapter;
    /**
     * Read once in initView and compared with "1" wherever coin or diamond wording is chosen.
     */
    private String sex;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so task and sign-in state refresh after the user returns from a
        // task screen.
        presenter.getTaskList();
        presenter.querySignInRecord();
    }

    @Override
    protected TaskRewardPresenter createPresenter() {
        return new TaskRewardPresenter();
    }

    @Override
    protected void initView() {

        // The default is the key string itself, which is not "1", so a missing value selects
        // diamond wording.
        sex = UserPreferenceUtil.getString("userSex", "userSex");
        String avatar = UserPreferenceUtil.getString("userAvatar", "");
        String nickName = UserPreferenceUtil.getString("nickName", "");
        String id = UserPreferenceUtil.getString("userId", "");

        GlideUtils.loadAvatar(avatar, ivAvatar);
        if ("1".equals(sex)) {
            tvDailySign.setText("未签到，签到可领取金币奖励哦~");
        } else {
            tvDailySign.setText("未签到，签到可领取钻石奖励哦~");
        }
        tvNickName.setText(nickName);
        // The id is formatted through a string resource rather than shown raw.
        tvId.setText(getString(R.string.str_id_number, id));

        rvNewUserTask.setLayoutManager(new LinearLayoutManager(this));
        newUserTaskAdapter = new TaskListAdapter();
        rvNewUserTask.setAdapter(newUserTaskAdapter);

        // Only these two child views trigger the listener below.
        newUserTaskAdapter.addChildClickViewIds(R.id.receive_tv, R.id.brought_tv);
        newUserTaskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which showTaskList replaces on each
                // reload.
                TaskListBean.TaskBean taskBean = newUserTaskAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.receive_tv:
                        //领取奖励
                        presenter.receiveAward(taskBean.getId(), "newbie");
                        break;
                    case R.id.brought_tv:
                        //去完成
                        onTaskItemClick(taskBean);
                        break;
                }
            }
        });


        // Same wiring as the newbie list, except that claims are sent with the type "daily".
        rvDialyTask.setLayoutManager(new LinearLayoutManager(this));
        dialyTaskAdapter = new TaskListAdapter();
        rvDialyTask.setAdapter(dialyTaskAdapter);
        dialyTaskAdapter.addChildClickViewIds(R.id.receive_tv, R.id.brought_tv);
        dialyTaskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskListBean.TaskBean taskBean = dialyTaskAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.receive_tv:
                        //领取奖励
                        presenter.receiveAward(taskBean.getId(), "daily");
                        break;
                    case R.id.brought_tv:
                        //去完成
                        onTaskItemClick(taskBean);
                        break;
                }
            }
        });

        setTtitleLayout();
    }

    /**
     * Overload that builds an explicit Intent for the given activity class.
     */
    private void startActivity(Class<?> clas) {
        Intent intent = new Intent(this, clas);
        startActivity(intent);
    }

    private void onTaskItemClick(TaskListBean.TaskBean bean) {
        // A code not listed here falls through with no action.
        switch (bean.getTaskCode()) {
            case "realAuth"://实名认证
                startActivity(RealPictureAuthActivity.class);
                break;
            case "bindMobile"://绑定手机号
                // An already completed phone binding opens nothing.
                if (!bean.isCompleted()) {
                    startActivity(BindMobileActivity.class);
                }
                break;
            case "releaseVoice"://录制语音
                startActivity(VoiceRecordActivity.class);
                break;
            case "uploadPhoto"://上传照片墙
                startActivity(PhotoListActivity.class);
                break;
            case "uploadVideo"://上传视频
                startActivity(VideoListActivity.class);
                break;
            case "firstPay"://充值
            case "dailyFirstPay":
                startActivity(MyWalletActivity.class);
                break;
            case "SupplementaryInfo"://完善个人资料
                startActivity(PersonalInfoActivity.class);
                break;
            case "firstCash":
            case "dailyFirstCash":
                startActivity(WithdrawalActivity.class);
                break;
            case "accost"://搭讪
            case "imChat":
            case "videoChat"://视频聊天
            case "giveGift"://送礼物
            case "receiveGift"://收礼物
                // These tasks post ShowHomeEvent for another screen to handle, then close this
                // one.
                EventBus.getDefault().post(new ShowHomeEvent());
                finish();
                break;
            case "commentator":
                MainActivity.backToHomeDynamic(this);
                finish();
                break;
            // watchAD has no action; showTaskList also drops it from the daily list.
            case "watchAD":
                break;
            case "inviteRegister": //邀请一位用户
                startActivity(ShareActivity.class);
                break;
            case "voiceSignature"://录制或重录语音签名
                startActivity(PersonalInfoActivity.class);
                break;
            case "realAuthID"://人像认证
                startActivity(BeautyAuthActivity.class);
                break;
            case "hobbies": //选择或更换兴趣爱好
                startActivity(PersonalInfoActivity.class);
                break;
            case "selfIntroduction"://简单的自我介绍
                startActivity(IntroduceMyselfActivity.class);
                break;
            case "momentsComment"://动态评论
            case "momentsLike"://动态点赞
                EventBus.getDefault().post(new ShowDynamicEvent());
                finish();
                break;
            case "momentsRelease"://发布动态
                // The picker opens only after storage permission is granted; it allows up to three
                // images, returned under request code 101.
                PermissionUtils permissionUtils = new PermissionUtils(this);
                permissionUtils.applyStoragePermission(new PermissionUtils.PermissionCallBack() {
                    @Override
                    public void success() {
                        Charles.from(TaskRewardActivity.this.getActivity())
                                .choose()
                                .maxSelectable(3)
                                .progressRate(true)
                                .imageEngine(new GlideEngine())
                                .theme(R.style.Charles)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .forImageResult(101);
                    }

                    @Override
                    public void fail(boolean isNoLonger) {
                        ToastUtils.showToast("获取相册权限失败");
                    }
                });
                break;
        }
    }

    private void setTtitleLayout() {
        //设置titleLayout透明
        titleLayout.getBackground().mutate().setAlpha(0);

        // View.setOnScrollChangeListener needs API 23, so on older devices the title bar stays
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //上滑显示
                    int alpha = scrollY * MAX_ALPHA / ConvertUtils.dp2px(100);
                    // Alpha grows linearly over 100 dp of scroll. At 3 px per dp that is 300 px,
                    // so scrollY 150 gives 150*255/300 = 127 by integer division, and any scrollY
                    // of 300 or more is clamped to 255.
                    if (alpha > MAX_ALPHA) {
                        alpha = MAX_ALPHA;
                    } else if (alpha < 0) {
                        alpha = 0;
                    }
                    //为titleLayout设置透明度
                    titleLayout.getBackground().mutate().setAlpha(alpha);

                    //颜色渐变
                    if (alpha > 127) {
                        //黑色
                        ivBack.setImageTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
                        // Dark icon and title are used once alpha passes 127, about half opacity;
                        // the scrollY 150 example gives exactly 127 and so still takes the white
                        // branch.
                        tvTitle.setTextColor(Color.parseColor("#333333"));
                    } else {
                        //白色
                        ivBack.setImageTintList(null);
                        // Clearing the tint list restores the icon's own colours.
                        tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
            });
        }
    }


    @Override
    public void showTaskList(TaskListBean bean) {
        List<TaskListBean.TaskBean> taskNewbieList = bean.getTaskNewbieList();
        // The task layout is only ever made visible here, never hidden, and only when newbie tasks
        // exist.
        if (taskNewbieList != null && !taskNewbieList.isEmpty()) {
            taskLayot.setVisibility(View.VISIBLE);
        }
        newUserTaskAdapter.setNewData(taskNewbieList);
        List<TaskListBean.TaskBean> taskDailyList = bean.getTaskDailyList();
        // Each loop removes only the first matching entry and breaks at once, because continuing a
        // for-each after removing from the list would throw ConcurrentModificationException.
        for (TaskListBean.TaskBean taskBean : taskDailyList) {
            if (taskBean.getTaskCode().equals("inviteRegister")) {
                taskDailyList.remove(taskBean);
                break;
            }
        }
        for (TaskListBean.TaskBean taskBean : taskDailyList) {
            if (taskBean.getTaskCode().equals("watchAD")) {
                taskDailyList.remove(taskBean);
                break;
            }
        }
        // The daily adapter shows the filtered list, without the first inviteRegister and watchAD
        // entries.
        dialyTaskAdapter.setNewData(taskDailyList);
    }

    @Override
    public void showSignInfo(RewardForSignBean bean) {
        // The sign-in section is shown in every case; a null record keeps the unsigned prompt set
        // in initView.
        llTask.setVisibility(View.VISIBLE);
        if (bean != null) {
            showSigned(bean.getAward());
        }
    }

    private void showSigned(int award) {
        // Disabling the button prevents a second sign-in from this screen.
        tvSign.setEnabled(false);
        tvSign.setText("已签到");
        String message;
        if ("1".equals(sex)) {
            message = "已签到，成功领取" + award + "金币";
        } else {
            message = "已签到，成功领取" + award + "钻石";
        }
        SpannableString spannableString = new SpannableString(message);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFAD01"));
        // The coloured span starts after the 8-character prefix and covers only the award digits;
        // for example, an award of 50 spans indices 8 to 10.
        spannableString.setSpan(colorSpan, 8, 8 + String.valueOf(award).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDailySign.setText(spannableString);
    }

    @Override
    public void signSuccess(RewardForSignBean bean) {
        // Uses the same display as an existing record, so a fresh sign-in and a reload look the
        // same.
        showSigned(bean.getAward());
    }

    @Override
    public void receiveAwardSuccess() {
        if ("1".equals(sex)) {
            ToastUtils.showToast("金币领取成功");
        } else {
            ToastUtils.showToast("钻石领取成功");
        }
        // The list is reloaded so the claimed task's row reflects its new state.
        presenter.getTaskList();
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }

    @OnClick(R.id.sign_tv)
    public void sign() {
        presenter.signIn();
    }

    @OnClick(R.id.copy_tv)
    public void copy() {
        // Reads the raw id from preferences, not from the id TextView, which holds formatted text.
        String id = UserPreferenceUtil.getString("userId", "");
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", id);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.showToast("ID复制成功");
    }

    @OnClick(R.id.share_iv)
    public void share() {
        startActivity(new Intent(getActivity(), ShareActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_task_reward;
    }
}
