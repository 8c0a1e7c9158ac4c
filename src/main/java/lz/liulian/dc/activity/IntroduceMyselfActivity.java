/*
 * Fills in the text and the photo from a MemberIntroduceBean passed as "bean", when one is given.
 * Picking a photo replaces photoPath with a compressed local file and sets newPhoto; otherwise the
 * bean's address stays. Submit returns a result only when both text and a photo are present.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bean.MemberIntroduceBean;
import com.luck.picture.tool.PictureSelector;
import com.luck.picture.tool.config.PictureMimeType;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;
import lz.liulian.dc.util.GlideEngine;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.ToastUtils;

/**
 * 自我介绍：文字加一张照片。返回 "content"、"photoPath"，以及 "newPhoto"（photoPath 是否为待上传的本地文件），
 * 上传与提交由调用方完成。
 */
public class IntroduceMyselfActivity extends BaseActivity {
    private EditText edtContent;
    private ImageView ivPhoto;
    /**
     * The remote photo of the current introduction, or the local file picked here.
     */
    private String photoPath;
    /**
     * Becomes true only when a photo is picked here and never turns back to false.
     */
    private boolean newPhoto;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_introduce_myself;
    }

    @Override
    protected void initView() {
        edtContent = findViewById(R.id.content_edt);
        ivPhoto = findViewById(R.id.photo_iv);
        ivPhoto.setOnClickListener(this);
        findViewById(R.id.example_tv).setOnClickListener(this);
        findViewById(R.id.submit_tv).setOnClickListener(this);
        MemberIntroduceBean bean = (MemberIntroduceBean) getIntent().getSerializableExtra("bean");
        // Without a bean the screen starts empty, and a photo must be picked before submit
        // succeeds.
        if (bean != null) {
            edtContent.setText(bean.getContent());
            photoPath = bean.getPhotoPath();
            GlideUtils.loadImg(photoPath, ivPhoto);
        }
    }

    @Override
    protected void onClick2(View v) {
        int id = v.getId();
        if (id == R.id.photo_iv) {
            selectPhoto();
        } else if (id == R.id.example_tv) {
            launchActivity(IntroduceMyselfExampleActivity.class);
        } else if (id == R.id.submit_tv) {
            submit();
        }
    }

    private void selectPhoto() {
        // Opens the gallery for images only, at most one, with compression on.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only one item can come back; its compressed copy, not the original,
                        // becomes photoPath.
                        photoPath = result.get(0).getCompressPath();
                        newPhoto = true;
                        GlideUtils.loadImg(photoPath, ivPhoto);
                    }

                    // Cancelling keeps the previous photo and newPhoto as they were.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void submit() {
        String content = edtContent.getText().toString().trim();
        // The text is trimmed first, so spaces alone count as empty.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入自我介绍");
            return;
        }
        // The caller keeps the photo as is when newPhoto is false, so one must exist.
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.showToast("请上传一张照片");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("content", content);
        intent.putExtra("photoPath", photoPath);
        intent.putExtra("newPhoto", newPhoto);
        // This is the only path that sets RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }
}
