/*
 * Shows voice cards from VoicePresenter as a stack, plays the top card's audio and turns like,
 * dislike and greeting actions into presenter calls or a chat screen. The like and dislike buttons
 * animate card 0 off screen, remove it and call onCardSwiped. That reports the action, schedules
 * playback of the new top card 200 ms later through mHandler, and requests more cards when two
 * remain. getVoiceListSuccess replaces the list contents and switches between the card stack and
 * the reload panel. Playback state is held in audioUtil, which initData creates; pausePlay does
 * nothing until the first list response has arrived.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.RecordBean;
import com.bean.VoiceBean;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.util.AudioUtil;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.VoiceListAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.VoiceContract;
import lz.liulian.dc.presenter.VoicePresenter;
import lz.liulian.dc.util.CardItemTouchHelperCallback;
import lz.liulian.dc.util.CardLayoutManager;
import lz.liulian.dc.view.EmptyView;
import lz.liulian.dc.view.TitleBar;

public class SoundEncounterActivity extends BaseMVPActivity<VoicePresenter> implements VoiceContract.View {

    @BindView(R.id.voice_rv)
    RecyclerView rvVoice;
    @BindView(R.id.voice_reload)
    RelativeLayout voiceReload;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * The page number sent with each getVoiceList request; it starts at 1.
     */
    private int pageIndex = 1;

    private VoiceListAdapter voiceAdapter;

    /**
     * This list is handed to the adapter, and getVoiceListSuccess clears both it and the adapter
     * data before refilling it.
     */
    private List<VoiceBean> voiceList = new ArrayList<>();

    /**
     * True for the first load and for manual reloads, and false for the automatic next-page load,
     * so that an empty automatic response does not hide cards still on screen.
     */
    private boolean isReload = true;

    //是否有更多的数据
    private boolean isHaveNext = true;

    /**
     * Set while a like or dislike fly-out animation runs, so a second tap cannot animate the same
     * top card again.
     */
    private boolean isAnimate;

    //播放
    private AudioUtil audioUtil;

    /**
     * Becomes true after the first list response, even an empty one; until then pausePlay and
     * onPause leave audioUtil alone.
     */
    private boolean isInitData;

    /**
     * Time of the last greeting tap that was accepted, used for the 1500 ms throttle.
     */
    private long clickTime = 0;

    private Handler mHandler = new Handler();
    /**
     * Runs after a card leaves the stack: it stops playback when no cards are left, otherwise it
     * starts the audio of the new top card.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (voiceAdapter.getData().size() == 0) {
                pausePlay();
            } else {
                startPlay();
            }
        }
    };

    @Override
    protected void initView() {
        emptyView.setEmptyText("没有更多了~");

        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                // Asks for the user's own recordings; the answer arrives in showMyVoiceList.
                presenter.getMyVoiceList(1);
            }
        });

        voiceAdapter = new VoiceListAdapter();
        voiceAdapter.setNewData(voiceList);
        rvVoice.setAdapter(voiceAdapter);

        // The touch helper is created before the layout manager because CardLayoutManager takes
        // it, and it is then attached to the same RecyclerView.
        CardItemTouchHelperCallback cardCallback = new CardItemTouchHelperCallback(rvVoice.getAdapter(), voiceAdapter.getData());
        ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        CardLayoutManager cardLayoutManager = new CardLayoutManager(rvVoice, touchHelper);
        rvVoice.setLayoutManager(cardLayoutManager);
        touchHelper.attachToRecyclerView(rvVoice);

        // Child clicks are delivered only for these ids, so each id handled in the switch must
        // also be registered here.
        voiceAdapter.addChildClickViewIds(R.id.voice_signature_layout, R.id.hi_iv, R.id.like_iv, R.id.dislike_iv);
        voiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.voice_signature_layout:
                        // Tapping the signature area toggles playback of the top card.
                        if (audioUtil.isPlay()) {
                            pausePlay();
                        } else {
                            playAudio();
                        }
                        break;
                    //点击了打招呼
                    case R.id.hi_iv:
                        if (!voiceAdapter.getData().isEmpty()) {
                            // The greeting always targets item 0, the top card, whatever position
                            // was reported.
                            VoiceBean bean = voiceAdapter.getData().get(0);
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(TIMConversationType.C2C);
                            chatInfo.setId(String.valueOf(bean.getMemberId()));
                            chatInfo.setChatName(bean.getNickname());
                            chatInfo.setPhoto(bean.getPhoto());

                            long currentTime = System.currentTimeMillis();
                            // Only taps more than 1500 ms after the last accepted one open the
                            // chat; for taps at 0, 1000 and 1600 ms, the chat opens at 0 and 1600
                            // ms, because only accepted taps reset clickTime.
                            if (currentTime - clickTime > 1500) {
                                clickTime = currentTime;
                                ChatActivity.startChatActivity(getActivity(), chatInfo);
                            }
                        }
                        break;
                    //点击了like
                    case R.id.like_iv:
                        setLike();
                        break;
                    case R.id.dislike_iv:
                        setDislike();
                        break;
                }

            }
        });

        voiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stops audio before leaving for the profile screen.
                pausePlay();
                VoiceBean bean = voiceAdapter.getData().get(position);
                UserInfoActivity.startUserInfoActivity(getActivity(), bean.getMemberId(), bean.getPhoto());
            }
        });

    }

    private void onCardSwiped(VoiceBean bean, int direction) {
        // Direction 4 comes from setLike and 1 from setDislike; only a like follows the member and
        // likes the voice, while both report the card as browsed.
        if (direction == 4) {
            //点击了喜欢，关注对方
            presenter.addAttention(String.valueOf(bean.getMemberId()), 1);
            //声音喜欢
            presenter.setVoiceLike(bean.getId());
        }
        //收藏或者不喜欢都要上传
        presenter.browseVoice(bean.getId());

        // Cancels any pending runnable so that fast successive swipes start playback only once,
        // for the final top card.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 200);

        //剩余2条时自动加载下一页
        if (2 == voiceAdapter.getData().size() && isHaveNext) {
            isReload = false;
            presenter.getVoiceList(pageIndex);
        }

        //当前没有数据时显示暂无数据
        if (voiceAdapter.getData().isEmpty()) {
            voiceReload.setVisibility(View.VISIBLE);
            rvVoice.setVisibility(View.GONE);
        }
    }

    @Override
    protected VoicePresenter createPresenter() {
        return new VoicePresenter();
    }

    @Override
    protected void initData() {
        super.initData();

        // audioUtil is created before the first request, so the playback methods can rely on it
        // once data arrives.
        audioUtil = new AudioUtil();

        presenter.getVoiceList(pageIndex);
    }

    @Override
    public void getVoiceFail() {

    }

    @Override
    public void getVoiceListSuccess(List<VoiceBean> list) {
        // The stack is shown only when a non-empty page arrives while the adapter is empty;
        // otherwise the reload panel appears only for the first load or a manual reload.
        if (list != null && !list.isEmpty() && voiceAdapter.getData().isEmpty()) {
            voiceReload.setVisibility(View.GONE);
            rvVoice.setVisibility(View.VISIBLE);
        } else {
            if (isReload) {
                voiceReload.setVisibility(View.VISIBLE);
                rvVoice.setVisibility(View.GONE);
            }
        }

        if (list != null && !list.isEmpty()) {
            //列表小于10条则认为到底了
            if (list.size() < 10) {
                isHaveNext = false;
            } else {
                isHaveNext = true;
            }
            voiceList.clear();
            // The new page replaces the current data instead of being appended, so any cards still
            // shown are dropped.
            voiceAdapter.getData().clear();
            voiceList.addAll(list);
            voiceAdapter.notifyDataSetChanged();
        }

        isInitData = true;
    }

    private void playAudio() {
        // Resumes a paused clip, otherwise starts the top card from the beginning.
        if (audioUtil.isPause()) {
            continuePlay();
        } else {
            startPlay();
        }
    }

    private void startPlay() {
        setPlayView();
        if (!voiceAdapter.getData().isEmpty()) {
            // Plays the file path of the top card, and the pause state is shown again when the
            // clip finishes.
            audioUtil.play(getContext(), voiceAdapter.getData().get(0).getFilePath(), new AudioUtil.PlayCallBack() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }

                @Override
                public void onCompletion(MediaPlayer mp) {
                    setPauseView();
                }
            });
        }
    }

    private void continuePlay() {
        setPlayView();
        audioUtil.resume();
    }

    private void setPlayView() {
        if (voiceAdapter.getData().isEmpty()) {
            return;
        }

        voiceAdapter.setPlay();

    }

    public void pausePlay() {
        // Guards against calls made before the first list response, such as a runnable firing or
        // the activity pausing early.
        if (isInitData) {
            mHandler.removeCallbacks(mRunnable);
            audioUtil.pause();
            setPauseView();
        }

    }

    private void setPauseView() {
        if (!voiceAdapter.getData().isEmpty()) {
            voiceAdapter.setPause();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInitData) {
            pausePlay();
        }
    }

    @OnClick(R.id.reload_tv)
    public void reloadData() {
        // Clears the cards and cancels pending playback before asking the presenter to reload;
        // isReload is set so that an empty reply shows the panel again.
        voiceList.clear();
        voiceAdapter.getData().clear();
        mHandler.removeCallbacks(mRunnable);
        isReload = true;
        presenter.getReloadVoiceList();
    }

    public void setDislike() {
        if (isAnimate || voiceAdapter.getData().isEmpty()) {
            return;
        }

        // Slides the top card's content one screen width to the left while rotating it 25 degrees
        // over 600 ms.
        ViewCompat.animate(voiceAdapter.getViewByPosition(0, R.id.content_layout))
                .translationX(-ScreenUtils.getScreenWidth())
                .rotation(-25)
                .setDuration(600)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        isAnimate = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // The card is removed and the adapter notified before onCardSwiped runs,
                        // so its two-left and empty checks see the remaining count.
                        view.setVisibility(View.GONE);
                        VoiceBean bean = voiceAdapter.getData().get(0);

                        voiceAdapter.getData().remove(0);
                        voiceAdapter.notifyDataSetChanged();
                        onCardSwiped(bean, 1);
                        isAnimate = false;
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        // A cancelled animation only resets the flag; the card stays in the list.
                        isAnimate = false;
                    }
                })
                .start();
    }

    public void setLike() {
        if (isAnimate || voiceAdapter.getData().isEmpty()) {
            return;
        }

        // Mirror of setDislike: the card flies right with a positive rotation and is reported with
        // direction 4.
        ViewCompat.animate(voiceAdapter.getViewByPosition(0, R.id.content_layout))
                .translationX(ScreenUtils.getScreenWidth())
                .rotation(25)
                .setDuration(600)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        isAnimate = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        view.setVisibility(View.GONE);
                        VoiceBean bean = voiceAdapter.getData().get(0);

                        voiceAdapter.getData().remove(0);
                        voiceAdapter.notifyDataSetChanged();
                        onCardSwiped(bean, 4);
                        isAnimate = false;
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        isAnimate = false;
                    }
                })
                .start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // audioUtil is null if the activity is destroyed before initData ran.
        if (null != audioUtil) {
            audioUtil.playEndOrFail();
        }
    }

    @Override
    public void showMyVoiceList(List<RecordBean> list) {
        // 有声音就传值过去，没有就启动录制页
        if (list != null && !list.isEmpty()) {
            Intent intent = new Intent(getContext(), MyVoiceListActivity.class);
            intent.putExtra("bean", list.get(0));
            startActivity(intent);
        } else {
            startActivity(new Intent(getContext(), VoiceRecordActivity.class));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sound_encounter;
    }
}
