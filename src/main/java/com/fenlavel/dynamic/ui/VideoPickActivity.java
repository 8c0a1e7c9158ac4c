package com.fenlavel.dynamic.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.Toast;

import com.fenlavel.dynamic.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 选择一个视频：没有界面，交给系统相册选择，取得视频文件路径并截一帧作封面，
 * 以 RESULT_OK 返回 "videoPath" 和 "imagePath"；取消或读取失败时返回 RESULT_CANCELED。
 */
public class VideoPickActivity extends Activity {

    private static final int REQUEST_PICK = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("video/*");
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "未找到可用的相册", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // 拷贝和截帧较慢，放到子线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String videoPath = PathUtils.getPath(VideoPickActivity.this, data.getData());
                final String imagePath = videoPath == null ? null : saveCover(videoPath);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imagePath == null) {
                            Toast.makeText(VideoPickActivity.this, "读取视频失败", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_CANCELED);
                        } else {
                            Intent result = new Intent();
                            result.putExtra("videoPath", videoPath);
                            result.putExtra("imagePath", imagePath);
                            setResult(RESULT_OK, result);
                        }
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * 截取视频的一帧存为缓存目录里的 JPEG，失败返回 null
     */
    private String saveCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            File file = new File(getCacheDir(), "dynamic_cover_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
            } finally {
                frame.recycle();
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
