/*
 * Drives a real-person photo check in steps. The user picks and crops a new avatar, confirms a
 * dialog, accepts a declaration screen once and takes a photo in a camera screen. Both images are
 * then uploaded to OSS and sent to the presenter for a manual or automatic check. Control passes
 * through screen results rather than direct calls: auth opens the dialog, onActivityResult routes
 * the declaration and camera results, uploadCameraPicture chains into uploadAvatar, which chains
 * into verifyPicture, and the presenter answers through realAuthResult. The fields avatarPath,
 * cameraImgUrl and avatarUrl carry state between these steps, and four step rows are recolored as
 * each one completes.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.luck.picture.tool.PictureSelector;
import com.luck.picture.tool.config.PictureMimeType;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;
import com.util.FileUtil;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.RealPicAuthContract;
import lz.liulian.dc.presenter.RealPicAuthPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.GlideEngine;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.AuthenticationFailedDialog;
import lz.liulian.dc.view.RealPicAuthConfirmDialog;
import lz.liulian.dc.view.TitleBar;

public class RealPictureAuthActivity extends BaseMVPActivity<RealPicAuthPresenter> implements RealPicAuthContract.View {
    /**
     * Request codes for the declaration and camera screens; onActivityResult tells the two results
     * apart by these values.
     */
    private static final int CODE_TO_DECLARE = 100;
    private static final int CODE_TO_TAKE_PHOTO = 101;

    private boolean isArtificial;//是否是人工审核
    /**
     * Public URL of the uploaded avatar, set in uploadAvatar's success callback and sent to the
     * presenter together with the camera URL.
     */
    private String avatarUrl;
    @BindView(R.id.avatar_iv)
    ImageView ivAvatar;
    @BindView(R.id.auth_layout)
    LinearLayout authLayout;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.row1)
    View row1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.row2)
    View row2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.row3)
    View row3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.layout4)
    RelativeLayout layout4;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.view4)
    View view4;
    /**
     * Set in initView from the stored user sex string, true only when it equals "1"; it is copied
     * into the confirm dialog when that dialog is created.
     */
    private boolean isMan;

    private AliOssUtil ossUtil;

    /**
     * Local path of the chosen, cropped and compressed avatar; auth refuses to start while this is
     * null.
     */
    private String avatarPath;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private RealPicAuthConfirmDialog confirmDialog;
    /**
     * Becomes true once the declaration screen returns RESULT_OK, so later confirms in the same
     * activity go straight to the camera.
     */
    private boolean isCheckAuthDeclare;
    /**
     * Public URL of the uploaded camera photo, set before the avatar upload starts.
     */
    private String cameraImgUrl;
    /**
     * Holds the result layout until the first result arrives; realAuthResult inflates it at most
     * once.
     */
    private ViewStub vsRealAuthResult;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_real_picture_auth;
    }

    @Override
    protected RealPicAuthPresenter createPresenter() {
        return new RealPicAuthPresenter();
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // The mode defaults to manual review when the intent has no "real" extra; only manual mode
        // changes the title.
        isArtificial = getIntent().getBooleanExtra("real", true);
        if (isArtificial) {
            titleBar.setTitleText("人工审核");
        }
    }

    @Override
    protected void initView() {

        // The OSS helper is created here and shared by both uploads; onDestroy cancels its tasks.
        ossUtil = new AliOssUtil();
        String userSex = UserPreferenceUtil.getString("userSex", "");
        isMan = "1".equals(userSex);

        vsRealAuthResult = findViewById(R.id.real_auth_result_vs);

        String userAvatar = UserPreferenceUtil.getString("userAvatar", "");
        // The avatar shown at first is the one stored in preferences, not the one that gets
        // checked; avatarPath stays null until the user picks a new image.
        GlideUtils.loadAvatar(userAvatar, ivAvatar);
    }


    @OnClick(R.id.upload_avatar_tv)
    public void selectAvatar() {//更换本人头像

        // Opens the gallery for a single image, forces a square crop and turns off the picker's
        // own compression, because the crop result is compressed below.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isCompress(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        // The cropped file path is used rather than the original, so the avatar
                        // sent for checking is the square crop.
                        String path = result.get(0).getCutPath();
                        path = FileUtil.compressImageJPEG(getContext(), path);
                        // If compression yields no path, the pick is dropped and avatarPath keeps
                        // its previous value.
                        if (path == null) return;
                        avatarPath = path;
                        GlideUtils.loadAvatar(avatarPath, ivAvatar);
                        // Marks step one as done by recoloring its text, panel and marker.
                        textView1.setTextColor(0xffbf55ed);
                        layout1.setBackgroundResource(R.drawable.solid_bf55ed_corner_12_bg);
                        view1.setBackgroundResource(R.drawable.solid_ffbf55ed_corner_5_bg);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Second upload in the chain: it runs after the camera photo is uploaded, closes the loading
     * indicator opened in uploadCameraPicture on both outcomes, and starts the check on success.
     */
    private void uploadAvatar(String path) {
        ossUtil.ossUpload(path, new lz.liulian.dc.oss.Callback() {
            @Override
            public void onSuccess(Object o, Object o2, final String url) {
                hideLoading();
                // The returned value is passed through appenAliOssHost before being stored for the
                // check and for the result screen.
                avatarUrl = AliOssUtil.appenAliOssHost(url);

                //验证
                verifyPicture();

            }

            @Override
            public void onFailure(Object o, ClientException clientExcepion, ServiceException serviceException) {
                hideLoading();
                ToastUtils.showToast("上传失败，请重试！");
            }
        }, 4, getContext());
    }


    @OnClick(R.id.auth_tv)
    public void auth() {//开始验证
        // Checking needs a newly picked avatar; the one loaded from preferences in initView is not
        // enough.
        if (avatarPath == null) {
            ToastUtils.showToast("请先更换本人头像");
            return;
        }

        // The dialog and its listener are built once and reused; isMan is copied in only at
        // creation.
        if (confirmDialog == null) {
            confirmDialog = new RealPicAuthConfirmDialog(this);
            confirmDialog.isMan = isMan;
            confirmDialog.setMyClickListener(new RealPicAuthConfirmDialog.MyClickListener() {
                @Override
                public void confirm() {
                    // The declaration is shown until it has been accepted once; after that,
                    // confirming goes straight to the camera.
                    if (isCheckAuthDeclare) {
                        takePhoto();
                    } else {
                        Intent intent = new Intent(RealPictureAuthActivity.this, AuthDeclareActivity.class);
                        startActivityForResult(intent, CODE_TO_DECLARE);
                    }
                }
            });
        }
        confirmDialog.show();
    }


    private void takePhoto() {//进入拍照
        Intent intentCamera = new Intent(RealPictureAuthActivity.this, CameraActivity.class);
        startActivityForResult(intentCamera, CODE_TO_TAKE_PHOTO);
    }


    /**
     * First upload in the chain: it shows the loading indicator that uploadAvatar later hides,
     * stores the camera photo URL, marks step two done and only then uploads the avatar, so both
     * URLs are set before verifyPicture runs. On failure the avatar is not uploaded.
     */
    private void uploadCameraPicture(String path) {
        showLoading();
        ossUtil.ossUpload(path, new lz.liulian.dc.oss.Callback() {
            @Override
            public void onSuccess(Object o, Object o2, final String url) {
                cameraImgUrl = AliOssUtil.appenAliOssHost(url);
                textView2.setTextColor(0xffbf55ed);
                row1.setBackgroundColor(0x33089DFF);
                layout2.setBackgroundResource(R.drawable.solid_bf55ed_corner_12_bg);
                view2.setBackgroundResource(R.drawable.solid_ffbf55ed_corner_5_bg);
                uploadAvatar(avatarPath);
            }

            @Override
            public void onFailure(Object o, ClientException clientExcepion, ServiceException serviceException) {
                hideLoading();
                ToastUtils.showToast("上传失败，请重试！");
            }
        }, 8, getContext());
    }

    /**
     * Marks step three done and passes both URLs to the presenter, with "manual" or "self" chosen
     * by isArtificial; the presenter reports back through realAuthResult.
     */
    private void verifyPicture() {
        textView3.setTextColor(0xffbf55ed);
        row2.setBackgroundColor(0x33089DFF);
        layout3.setBackgroundResource(R.drawable.solid_bf55ed_corner_12_bg);
        view3.setBackgroundResource(R.drawable.solid_ffbf55ed_corner_5_bg);

        if (isArtificial) {//人工审核
            presenter.realPicAuth(cameraImgUrl, avatarUrl, "manual");
        } else {//自动审核
            presenter.realPicAuth(cameraImgUrl, avatarUrl, "self");
        }

    }

    /**
     * Views of the result layout, looked up once when the stub is inflated and reused on later
     * results.
     */
    private ImageView ivResultPhoto;
    private ImageView ivResultAuthPic;
    private TextView tvAuthResult;
    private TextView tvAuthResultConfirm;
    private TextView tvCancelAuth;

    @Override
    public void realAuthResult(boolean passed) {

        authLayout.setVisibility(View.GONE);
        // A ViewStub loses its parent once inflated, so this branch runs only on the first result
        // and later calls reuse the saved views.
        if (vsRealAuthResult.getParent() != null) {
            View inflate = vsRealAuthResult.inflate();
            ivResultPhoto = inflate.findViewById(R.id.result_photo_iv);
            ivResultAuthPic = inflate.findViewById(R.id.result_auth_pic_iv);
            tvAuthResult = inflate.findViewById(R.id.auth_result_tv);
            tvAuthResultConfirm = inflate.findViewById(R.id.auth_result_confirm_tv);
            tvCancelAuth = inflate.findViewById(R.id.cancel_auth_tv);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivResultPhoto.getLayoutParams();
            // Each image is half of the screen width after 40dp is taken off; for example, a
            // 1080px screen at density 3 gives (1080 - 120) / 2 = 480px.
            layoutParams.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40)) / 2;

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivResultAuthPic.getLayoutParams();
            layoutParams1.height = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40)) / 2;
        }

        vsRealAuthResult.setVisibility(View.VISIBLE);


        // The avatar URL goes to the first image and the camera URL to the second.
        GlideUtils.loadAvatar(avatarUrl, ivResultPhoto);
        GlideUtils.loadAvatar(cameraImgUrl, ivResultAuthPic);

        // In manual mode the passed flag is ignored: the result is shown as pending, both buttons
        // are hidden and the stored authenticate value becomes 2.
        if (isArtificial) {//人工
            tvAuthResult.setText("审核中，我们正在快马加鞭的审核，请您耐心等候哦。");
            tvAuthResult.setTextColor(Color.parseColor("#FFFF779F"));
            tvAuthResult.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_authentication_waiting, 0, 0, 0);
            tvAuthResultConfirm.setVisibility(View.GONE);
            tvCancelAuth.setVisibility(View.GONE);

            UserPreferenceUtil.putInt("authenticate", 2);
        } else {

            // An automatic pass marks step four done, stores authenticate as 1 and makes the
            // button end the activity with RESULT_OK.
            if (passed) {
                //认证成功
                textView4.setText("认证成功");
                textView4.setTextColor(0xffbf55ed);
                row3.setBackgroundColor(0x33089DFF);
                layout4.setBackgroundResource(R.drawable.solid_bf55ed_corner_12_bg);
                view4.setBackgroundResource(R.drawable.solid_ffbf55ed_corner_5_bg);

                UserPreferenceUtil.putInt("authenticate", 1);

                tvAuthResult.setText("当前头像已通过真人认证");
                tvAuthResult.setTextColor(Color.parseColor("#FF089DFF"));
                tvAuthResult.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_authentication_right, 0, 0, 0);
                tvAuthResultConfirm.setText("完成");
                tvAuthResultConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                tvCancelAuth.setVisibility(View.GONE);


            } else {
                //认证失败
                textView4.setText("认证失败");
                // A failure leaves the stored authenticate value unchanged; the user can restart
                // from AuthTypeActivity, leave, or follow the dialog to
                // AuthenticationFailedActivity.
                textView4.setTextColor(0xfffc3f45);
                row3.setBackgroundColor(0x33FC3F45);
                layout4.setBackgroundResource(R.drawable.solid_fc3f45_corner_12_bg);
                view4.setBackgroundResource(R.drawable.solid_fc3f45_corner_5_bg);
                // 未通过
                tvAuthResult.setText("当前头像未通过真人认证");
                tvAuthResult.setTextColor(Color.parseColor("#FFFC3F45"));
                tvAuthResult.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_authentication_error1, 0, 0, 0);
                tvAuthResultConfirm.setText("重新认证");
                tvAuthResultConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AuthTypeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                tvCancelAuth.setVisibility(View.VISIBLE);

                tvCancelAuth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                // The failure dialog is shown on top of the result layout; its confirm opens the
                // failure screen without finishing this one.
                AuthenticationFailedDialog failedDialog = new AuthenticationFailedDialog(this);
                failedDialog.setConfirmClickListener(new AuthenticationFailedDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm() {
                        startActivity(new Intent(getContext(),AuthenticationFailedActivity.class));
                    }
                });
                failedDialog.show();
            }

        }

    }

    /**
     * Resets all four steps to the grey, unfinished look: grey text and rows, transparent panels
     * and grey markers.
     */
    private void setView() {
        textView4.setText("认证结果");
        textView4.setTextColor(0xffd9d9d9);
        textView3.setTextColor(0xffd9d9d9);
        textView2.setTextColor(0xffd9d9d9);
        textView1.setTextColor(0xffd9d9d9);
        row3.setBackgroundColor(0x33d9d9d9);
        row2.setBackgroundColor(0x33d9d9d9);
        row1.setBackgroundColor(0x33d9d9d9);
        layout4.setBackgroundColor(0x00ffffff);
        layout3.setBackgroundColor(0x00ffffff);
        layout2.setBackgroundColor(0x00ffffff);
        layout1.setBackgroundColor(0x00ffffff);

        view4.setBackgroundResource(R.drawable.solid_8c8c8c_corner_5_bg);
        view3.setBackgroundResource(R.drawable.solid_8c8c8c_corner_5_bg);
        view2.setBackgroundResource(R.drawable.solid_8c8c8c_corner_5_bg);
        view1.setBackgroundResource(R.drawable.solid_8c8c8c_corner_5_bg);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled declaration or camera, are ignored and
        // leave the flow where it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_TO_DECLARE) {//获取声明成功
                isCheckAuthDeclare = true;
                takePhoto();
            } else if (requestCode == CODE_TO_TAKE_PHOTO) {//拍照认证成功
                // The camera screen returns the local file path in the "path" extra.
                String path = data.getStringExtra("path");//本地文件地址
                final String p = path;
                path = FileUtil.compressImageJPEG(getContext(), path);
                // If compression fails, the original uncompressed photo is uploaded instead of
                // being dropped, unlike the avatar pick.
                if (path == null) {
                    path = p;
                }
                uploadCameraPicture(path);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Pending OSS uploads are cancelled when the screen is destroyed.
        super.onDestroy();
        if (ossUtil != null) {
            ossUtil.cancelAllTask();
        }
    }
}
