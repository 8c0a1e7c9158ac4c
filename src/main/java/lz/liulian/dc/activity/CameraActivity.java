/*
 * Opens the system camera with a FileProvider address for a new file in the app cache, so the
 * camera app writes the full-size photo there. The caller gets that path back once the file holds
 * data. The path is kept in the saved state, so the result still finds its file after the activity
 * is recreated.
 */
package lz.liulian.dc.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import lz.liulian.dc.util.ToastUtils;

/**
 * 真人认证自拍：交给系统相机拍照，照片存入缓存目录，RESULT_OK 时以 "path" 返回本地文件地址
 */
public class CameraActivity extends AppCompatActivity {
    private static final int CODE_TAKE_PHOTO = 1;
    private static final String KEY_PATH = "path";
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the camera was open: keep waiting for its answer.
            photoPath = savedInstanceState.getString(KEY_PATH);
            return;
        }
        // The timestamp in the file name keeps each attempt's file apart.
        File file = new File(getCacheDir(), "selfie_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        // The same authority MyApplication gives the share SDK.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write to and read the shared address.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, CODE_TAKE_PHOTO);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastUtils.showToast("无法打开相机");
            // With no camera available the screen closes at once, without setting a result.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PATH, photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CODE_TAKE_PHOTO) {
            return;
        }
        // photoPath comes either from onCreate or from the restored state, and only the request
        // sent here reaches this point.
        File file = new File(photoPath);
        // A camera that answers OK without writing the file counts as cancelled.
        if (resultCode == RESULT_OK && file.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("path", photoPath));
        } else {
            // The empty or unused file is deleted, so cancelled attempts leave nothing in the
            // cache.
            file.delete();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
