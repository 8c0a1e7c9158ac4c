/*
 * Shows the signed-in user's favorited voice clips in a paged, pull-to-refresh list, where tapping
 * a row can open the author's profile, play the clip with a wave animation, or start a video call
 * to the author. initData reads the stored user id and type and requests the first page; the
 * presenter then calls back showFavoriteVoiceList, sendVideoCallSuccess and the loading hooks.
 * pageIndex and isRefresh together decide whether a returned page replaces the rows or is appended
 * to them. targetId is rewritten on every row tap and read later when a call succeeds, so the most
 * recently tapped row is the call target.
 */
package lz.liulian.dc.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.VideoCallBean;
import com.bean.VoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.util.AudioUtil;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.MyFavoriteVoiceAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.FavoriteListContract;
import lz.liulian.dc.presenter.FavoriteListPresenter;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.AudioWaveView;
import lz.liulian.dc.view.EmptyView;

/**
 * 我的收藏语音列表
 */
public class FavoriteListActivity extends BaseMVPActivity<FavoriteListPresenter> implements FavoriteListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private MyFavoriteVoiceAdapter favoriteVoiceAdapter;
    /**
     * Next page number to request; it starts at 1 and is advanced by showFavoriteVoiceList after
     * each page arrives.
     */
    private int pageIndex = 1;
    private String mUserId;
    private String userType;//用户身份(2主播)
    private String targetId;//拨打目标id
    /**
     * Lets the base loading indicator appear for the first request only; see showLoading.
     */
    private boolean isShowLoading = true;
    /**
     * True for the first load or a pull-to-refresh, so the result replaces the list; false for
     * load-more, so the result is appended.
     */
    private boolean isRefresh = true;
    private PermissionUtils permissionUtils;
    private AudioUtil audioUtil;//播放音频
    /**
     * Wave view of the row that is playing now, kept so it can be reset when another row starts.
     */
    private AudioWaveView audioWaveView;

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        favoriteVoiceAdapter = new MyFavoriteVoiceAdapter();
        EmptyView emptyView = new EmptyView(this);
        emptyView.setEmptyText("暂无喜欢\n快去发现作品吧～");
        favoriteVoiceAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(favoriteVoiceAdapter);

        // Only these child views of a row deliver clicks to the listener below.
        favoriteVoiceAdapter.addChildClickViewIds(R.id.avatar_iv, R.id.voice_layout, R.id.video_call_iv, R.id.dislike_iv);
        favoriteVoiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //返回选中语音实体
                VoiceBean voiceBean = (VoiceBean) adapter.getData().get(position);
                // Set before the switch on every tap, so a later call success uses this row's
                // member id.
                targetId = String.valueOf(voiceBean.getMemberId());
                switch (view.getId()) {
                    case R.id.avatar_iv://点击头像进入用户信息页
                        UserInfoActivity.startUserInfoActivity(FavoriteListActivity.this, voiceBean.getMemberId(), voiceBean.getPhoto());
                        break;
                    case R.id.video_call_iv://视频通话
                        sendCallRequest();
                        break;
                    case R.id.voice_layout://语音播放
                        // Playback and animation start together, and playAnimation first resets
                        // the row that was animating before.
                        playVoice(voiceBean.getFilePath());
                        playAnimation(adapter, position);
                        break;
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Pull-to-refresh always asks for page 1 and marks the result to replace the
                // current rows.
                presenter.getFavoriteVoiceList(1);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // pageIndex already points one past the last page shown, so this asks for the next
                // page.
                presenter.getFavoriteVoiceList(pageIndex);
            }
        });
    }

    private void playAnimation(BaseQuickAdapter adapter, int position) {
        // Stops the previous row's wave before switching, so only one row animates at a time.
        if (audioWaveView != null) {
            audioWaveView.reset();
        }
        audioWaveView = (AudioWaveView) adapter.getViewByPosition(position, R.id.audio_wave_view);
        audioWaveView.play();
    }

    /**
     * 播放语音
     */
    private void playVoice(String filePath) {
        // Created on the first playback and then reused, which lets onDestroy stop whatever is
        // playing.
        if (audioUtil == null) {
            audioUtil = new AudioUtil();
        }
        audioUtil.play(getContext(), filePath, null);
    }

    /**
     * 发起呼叫请求
     */
    private void sendCallRequest() {
        //校验是否具备权限,如果没有该权限申请
        if (permissionUtils == null) {
            permissionUtils = new PermissionUtils(this);
        }
        // The call request is sent only after the permission callback reports success; on failure
        // nothing is sent.
        permissionUtils.applyVideoPermission(new PermissionUtils.PermissionCallBack() {
            @Override
            public void success() {
                // userType is read from preferences in initData; "2" selects the anchor request,
                // and any other value, including empty, selects the member request, which also
                // passes mUserId.
                if ("2".equals(userType)) {//我是主播
                    presenter.sendCallRequestByAnchor(targetId);
                } else {//我是会员
                    presenter.sendCallRequesetByUser(mUserId, targetId);
                }
            }

            @Override
            public void fail(boolean isPermissionPermanentlyDenied) {

            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Both identity values fall back to empty strings when they are not stored.
        mUserId = UserPreferenceUtil.getString("userId", "");
        userType = UserPreferenceUtil.getString("user_type", "");
        // The first load uses page 1 while isRefresh is still true, so its result replaces the
        // empty list.
        presenter.getFavoriteVoiceList(pageIndex);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_favorite_list;
    }

    @Override
    protected FavoriteListPresenter createPresenter() {
        return new FavoriteListPresenter();
    }

    @Override
    public void showFavoriteVoiceList(List<VoiceBean> list) {
        // Example: the first load or a refresh returns page 1, pageIndex is reset to 1 and then
        // becomes 2; a load-more then asks for 2, appends it, and pageIndex becomes 3.
        if (isRefresh) {
            pageIndex = 1;
            favoriteVoiceAdapter.setNewData(list);
        } else {
            favoriteVoiceAdapter.addData(list);
        }
        pageIndex++;
    }

    @Override
    public void sendVideoCallSuccess(VideoCallBean voiceBean) {
        // Opens the call screen with the presenter's call data and the member id of the row tapped
        // last.
        VideoCallActivity.startVideoCallActivity(this, voiceBean, targetId);
    }

    @Override
    public void showLoading() {
        // Only the first request shows the base loading UI; after that, the refresh layout's
        // header and footer show progress.
        if (isShowLoading) {
            super.showLoading();
            isShowLoading = false;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both are finished because this method cannot tell whether a refresh or a load-more
        // started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a clip that is still playing when the screen closes.
        if (audioUtil != null && audioUtil.isPlay()) {
            audioUtil.stopPlay();
        }
    }
}
