package com.fenlavel.dynamic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.fenlavel.dynamic.R;

/**
 * 全屏循环播放一个视频（网络地址或本地文件），准备好之前先显示封面。
 */
public class VideoPlayActivity extends Activity {

    private static final String VIDEO_URL_PATH = "VIDEO_URL_PATH";
    private static final String VIDEO_PHOTO_PATH = "VIDEO_PHOTO_PATH";

    private VideoView mVideoView;

    public static void setVideo(Context context, String url) {
        setVideo(context, url, null);
    }

    public static void setVideo(Context context, String url, String photo) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VIDEO_URL_PATH, url);
        intent.putExtra(VIDEO_PHOTO_PATH, photo);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(VIDEO_URL_PATH);
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "视频地址无效", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.dynamic_activity_video_play);
        mVideoView = findViewById(R.id.dynamic_video_view);
        final ImageView cover = findViewById(R.id.dynamic_iv_cover);
        findViewById(R.id.dynamic_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String photo = getIntent().getStringExtra(VIDEO_PHOTO_PATH);
        if (TextUtils.isEmpty(photo)) {
            cover.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(photo).into(cover);
        }

        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                cover.setVisibility(View.GONE);
                mVideoView.start();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(VideoPlayActivity.this, "视频播放失败", Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        mVideoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }
}
