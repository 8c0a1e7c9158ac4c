package lz.liulian.dc.util.trtc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

import lz.liulian.dc.util.GlideUtils;

/**
 * One call window: the video render view, the user's photo shown in place of the video while
 * there is none, and a dim mask over the window. Photo and mask start hidden.
 */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView videoView;
    private final ImageView photoView;
    private final View maskView;

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photoView.setVisibility(GONE);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(Color.parseColor("#66000000"));
        maskView.setVisibility(GONE);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    /**
     * The photo shown while there is no video.
     */
    public void setPhoto(String url) {
        GlideUtils.loadAvatar(url, photoView);
    }

    /**
     * @param visibility View.VISIBLE shows the photo over the video, View.GONE the video
     */
    public void updateNoVideoLayout(int visibility) {
        photoView.setVisibility(visibility);
    }

    public void updateMaskLayout(int visibility) {
        maskView.setVisibility(visibility);
    }
}
