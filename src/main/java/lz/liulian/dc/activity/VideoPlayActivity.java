/*
 * Shows a horizontally paged list of videos that starts at a chosen index and plays the page the
 * user settles on. The caller passes a VideoBean list and a start position through the intent, and
 * getBundleData reads both along with the screen width. initView wires the adapter, a horizontal
 * layout, a PagerSnapHelper and a scroll listener. The listener adds up horizontal scroll in
 * currentGameOffset and derives currentPosition from it in computeGameRvCurrentItemPos; when
 * scrolling stops, it presses the start button of the player at that position. Playback is
 * released on pause, and the adapter is released on destroy.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.VideoBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.VideoPlayerViewAdapter;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.SystemUtils;

public class VideoPlayActivity extends BaseActivity {
    private List<VideoBean> videoUrlList;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VideoPlayerViewAdapter videoPlayerViewAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page width in pixels; the position math assumes each page is exactly this wide.
     */
    private int displayWidth;
    public static final String URLS = "urls";
    public static final String POSITION = "position";
    private PagerSnapHelper pagerSnapHelper;
    private int currentPosition;
    /**
     * Running sum of horizontal scroll in pixels, measured from the left edge of page 0.
     */
    private int currentGameOffset;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        videoUrlList = (List<VideoBean>) getIntent().getSerializableExtra(URLS);
        // Falls back to page 0 when the extra is missing.
        currentPosition = getIntent().getIntExtra(POSITION, 0);
        displayWidth = SystemUtils.getDisplayWidth(this);
    }

    public static void startAcitivity(Context context, ArrayList<VideoBean> list, int position) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        // The list goes in as a Serializable extra, so VideoBean must be serializable for the
        // intent to be delivered.
        intent.putExtra(URLS, list);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every player so sound does not carry on after the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void initView() {

        videoPlayerViewAdapter = new VideoPlayerViewAdapter();
        videoPlayerViewAdapter.setNewData(videoUrlList);
        recyclerView.setAdapter(videoPlayerViewAdapter);

        videoPlayerViewAdapter.setOnFirstVideoLoad(new VideoPlayerViewAdapter.OnFirstVideoLoad() {
            @Override
            public void onFirstVideoLoad() {
                try {
                    // Starts the first video as soon as it loads; an empty player list or a failed
                    // cast is only printed, and nothing plays.
                    JCVideoPlayerStandard standard = (JCVideoPlayerStandard) videoPlayerViewAdapter.getVideoPlayerList().get(0);
                    standard.startButton.performClick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when the snap settles; the view at currentPosition can be null if it
                // is not laid out, and the resulting exception is caught and printed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        VideoBean data = videoUrlList.get(currentPosition);
                        JCVideoPlayerStandard standard = (JCVideoPlayerStandard) videoPlayerViewAdapter.getViewByPosition(currentPosition, R.id.video_player);
                        // Skipping the click when the video is already playing keeps the start
                        // button from toggling a running video.
                        if (standard.currentState != JCVideoPlayer.CURRENT_STATE_PLAYING) {
                            standard.startButton.performClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dx != 0) {
                    currentGameOffset += dx;
                    computeGameRvCurrentItemPos();
                }
            }
        });

        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.scrollToPosition(currentPosition);
        // Seeds the offset with the start of the opening page so later dx sums stay in step; for
        // example, width 1080 and position 2 give 2160.
        currentGameOffset = displayWidth * currentPosition;
    }

    private void computeGameRvCurrentItemPos() {
        // Guards the division below when the width is unknown.
        if (displayWidth <= 0) return;
        // Switches page once the offset is half a page or more away from the current page start.
        // With width 1080 at position 2 (start 2160), scrolling 500 gives 2660, a gap of 500,
        // which is below 540, so the position stays 2. Scrolling 600 gives 2760, a gap of 600, and
        // round(2760 / 1080 = 2.56) makes it 3.
        boolean isScrollMoreHalfScreen = Math.abs(currentGameOffset - currentPosition * displayWidth) >= displayWidth / 2;
        if (isScrollMoreHalfScreen) {
            currentPosition = Math.round(currentGameOffset / (float) displayWidth);
        }
    }

    @OnClick(R.id.back_iv)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayerViewAdapter != null) {
            videoPlayerViewAdapter.release();
        }
    }
}
