/*
 * Binds each video to a JCVideoPlayerStandard and keeps every bound player in a list, so release
 * can stop them all. It also fires a one-time callback on the first bind that happens after a
 * listener is set.
 */
package lz.liulian.dc.adapter;

import android.view.View;

import com.bean.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;

/**
 * 功能：播放器适配器
 */
public class VideoPlayerViewAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private List<JCVideoPlayerStandard> videoPlayerList;
    private boolean isFirstLoad;
    private OnFirstVideoLoad onFirstVideoLoad;

    public VideoPlayerViewAdapter() {
        super(R.layout.video_player_view_page_item);
        videoPlayerList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        JCVideoPlayerStandard videoPlayer = helper.getView(R.id.video_player);
        videoPlayer.setUp(item.getVideoPath(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
        videoPlayer.startButton.setVisibility(View.VISIBLE);

        // Appended on every bind, so the list grows by one each time a row is bound.
        videoPlayerList.add(videoPlayer);

        // isFirstLoad is set only when a listener is present, so the callback fires once, at the
        // first bind after setOnFirstVideoLoad.
        if (!isFirstLoad && onFirstVideoLoad != null) {
            isFirstLoad = true;
            onFirstVideoLoad.onFirstVideoLoad();
        }
    }

    /**
     * Releases every player recorded by convert and keeps the list itself.
     */
    public void release() {
        for (int i = 0; i < videoPlayerList.size(); i++) {
            JCVideoPlayerStandard jcVideoPlayerStandard = videoPlayerList.get(i);
            if (jcVideoPlayerStandard != null) {
                jcVideoPlayerStandard.release();
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<JCVideoPlayerStandard> getVideoPlayerList() {
        return videoPlayerList;
    }

    public void setOnFirstVideoLoad(OnFirstVideoLoad onFirstVideoLoad) {
        this.onFirstVideoLoad = onFirstVideoLoad;
    }

    public interface OnFirstVideoLoad {
        void onFirstVideoLoad();
    }
}
