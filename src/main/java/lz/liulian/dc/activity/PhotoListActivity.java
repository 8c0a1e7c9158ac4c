/*
 * Shows the user's photo album as a three-column grid whose first cell is an "add" tile (item type
 * 1), and lets the user view, upload and delete photos. The presenter loads the list and reports
 * back through showPhotoList, uploadSuccess, uploadFail and deleteSuccess, which rebuild or patch
 * the adapter and the path list picList. Uploading goes picker, crop, local compression, OSS
 * upload, then presenter.uploadPhoto with the URL and image size. A long press turns on edit mode,
 * and the title bar's right text doubles as the flag that tells the right button whether to leave
 * edit mode or reload. On finish the adapter's items are returned to the caller.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.PhotoBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.luck.picture.tool.PictureSelector;
import com.luck.picture.tool.config.PictureMimeType;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;
import com.luck.picture.tool.tools.PictureFileUtils;
import com.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.PhotoAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.PhotoContract;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.PhotoPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.GlideEngine;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.PhotoShowDialog;
import lz.liulian.dc.view.PhotoWarmPromptDialog;
import lz.liulian.dc.view.TitleBar;

/**
 * 相册列表
 */
public class PhotoListActivity extends BaseMVPActivity<PhotoPresenter> implements PhotoContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Placeholder item with item type 1 that renders as the add tile; it sits at adapter position
     * 0, so photo positions start at 1.
     */
    private PhotoBean addBean;
    /**
     * Intent extra key under which finish returns the adapter's items.
     */
    public static final String LIST = "list";
    private PhotoAdapter photoAdapter;
    /**
     * Created in initData; onDestroy cancels its pending uploads.
     */
    private AliOssUtil ossUtils;
    private String userId;
    /**
     * Passed unchanged with userId on every list load, including the refresh button.
     */
    private int pageSize = 1;
    /**
     * Photo paths collected from the loaded list and appended on upload; deleteSuccess removes
     * from it and checks it for emptiness to leave edit mode.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        ossUtils = new AliOssUtil();
        userId = UserPreferenceUtil.getString("userId", "");
        // Loads the list for the stored user id; an empty string is sent if no id was saved.
        presenter.getPhotoList(userId, pageSize);
    }

    @Override
    protected void onDestroy() {
        // Clears the picture selector's cache directory files when the screen goes away.
        PictureFileUtils.deleteAllCacheDirFile(PhotoListActivity.this);
        // 取消所有上传图片任务
        if (ossUtils != null) {
            ossUtils.cancelAllTask();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        addBean = new PhotoBean();
        addBean.setItemType(1);
        photoAdapter = new PhotoAdapter(true, ConvertUtils.dp2px(100), true);
        // The add tile is added before any data arrives, so the grid shows it while the list is
        // still loading.
        photoAdapter.addData(addBean);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(photoAdapter);

        // 相册点击事件
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 编辑模式时，不能进行点击事件
                if (photoAdapter.getEditMode()) {
                    return;
                }

                // Type 1 is the add tile: tapping it goes through the same limit check and prompt
                // as the upload button.
                if (1 == photoAdapter.getData().get(position).getItemType()) {
                    warmPromptDialog();
                } else {
                    List<String> list = new ArrayList<>();
                    // Starts at 1 to skip the add tile, so list index equals position - 1; tapping
                    // position 3 opens the viewer at index 2.
                    for (int i = 1; i < photoAdapter.getData().size(); i++) {
                        list.add(photoAdapter.getData().get(i).getPhotoPath());
                    }
                    PhotoShowDialog dialog = new PhotoShowDialog(getContext(), list, position - 1);
                    dialog.show();
                }
            }
        });

        // 删除图片
        photoAdapter.addChildClickViewIds(R.id.delete_iv);
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoBean bean = photoAdapter.getData().get(position);

                // 如果剩余审核图片只剩一张，不可删除现审核通过图片
                List<PhotoBean> summaryList = new ArrayList<>();
                for (PhotoBean photoBean : photoAdapter.getData()) {
                    if ("1".equals(photoBean.getIsVerify())) {
                        summaryList.add(photoBean);
                    }
                }
                // The count includes the tapped photo itself: with verified photos A and B,
                // deleting A is allowed (count 2), but once only A is left the count is 1 and the
                // toast blocks it. Unverified photos are deleted without this check.
                if ("1".equals(bean.getIsVerify())) {
                    if (summaryList.size() > 1) {
                        // The adapter is changed only later, in deleteSuccess, once the presenter
                        // reports the id.
                        presenter.deletePhoto(bean.getId());
                    } else {
                        ToastUtils.showToast("请至少保留一张审核通过的照片");
                    }
                } else {
                    presenter.deletePhoto(bean.getId());
                }
            }
        });

        // 长按进入编辑模式
        photoAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing the add tile does nothing; pressing any photo turns on edit mode,
                // and the right text "取消删除" marks that state for the title bar handler.
                if (photoAdapter.getData().get(position).getItemType() != 1) {
                    photoAdapter.setEditMode(true);
                    titleBar.setRightText("取消删除");
                }
                return false;
            }
        });

        // 右边控制按钮点击事件
        titleBar.setOnRightTvClickListener(new TitleBar.OnRightTvClickListener() {
            @Override
            public void onClick() {
                // The right text is the only record of edit mode here, so its strings must match
                // those set in onItemLongClick and deleteSuccess.
                if (titleBar.getRightText().equals("取消删除")) {
                    // 取消图片编辑模式
                    photoAdapter.setEditMode(false);
                    titleBar.setRightText("刷新");
                } else {
                    // 刷新相册
                    presenter.getPhotoList(userId, pageSize);
                }
            }
        });
    }

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_list;
    }

    @Override
    public void showPhotoList(List<PhotoBean> list) {
        // picList is rebuilt from the fresh list before the add tile is inserted, so the tile
        // contributes no path.
        picList.clear();
        for (PhotoBean bean : list) {
            picList.add(bean.getPhotoPath());
        }
        // The presenter's list itself is changed: the add tile goes in at index 0 and the same
        // list becomes the adapter's data.
        list.add(0, addBean);
        photoAdapter.setNewData(list);
    }

    @Override
    public void uploadSuccess(PhotoBean photoBean) {
        hideUploadingDialog();
        // Inserted at position 1, right after the add tile, so the newest photo shows first.
        photoAdapter.addData(1, photoBean);
        photoAdapter.notifyDataSetChanged();
        picList.add(photoBean.getPhotoPath());
    }

    @Override
    public void uploadFail(String msg) {
        hideUploadingDialog();
        ToastUtils.showToast(msg);
    }

    @Override
    public void deleteSuccess(int id) {
        // Scans from position 1 to skip the add tile and stops at the first photo whose id
        // matches; an unknown id changes nothing.
        for (int deletePosition = 1; deletePosition < photoAdapter.getData().size(); deletePosition++) {
            if (photoAdapter.getData().get(deletePosition).getId() != id) {
                continue;
            }
            // Removes the path at position - 1 to offset the add tile at position 0.
            picList.remove(deletePosition - 1);
            photoAdapter.remove(deletePosition);
            photoAdapter.notifyDataSetChanged();
            // With no paths left there is nothing to delete, so edit mode is turned off and the
            // button reverts to refresh.
            if (picList.isEmpty()) {
                photoAdapter.setEditMode(false);
                titleBar.setRightText("刷新");
            }
            return;
        }
    }

    @OnClick(R.id.upload_tv)
    public void upload(){
        warmPromptDialog();
    }

    /**
     * 照片上传提示弹框
     */
    private void warmPromptDialog() {
        // The size includes the add tile, so 9 items means 8 photos, the cap named in the toast.
        if (photoAdapter.getData().size() >= 9) {
            ToastUtils.showToast("最多上传8张图片");
            return;
        }

        PhotoWarmPromptDialog dialog = new PhotoWarmPromptDialog(this);
        dialog.setConfirmClickListener(new PhotoWarmPromptDialog.OnConfirmClickListener() {
            @Override
            public void confirm() {
                addPhoto();
            }
        });
        dialog.show();
    }

    /**
     * 从相册添加照片
     */
    private void addPhoto() {
        // Lets the user pick one image and crop it to a 1:1 square; compression is left to
        // FileUtil.compressImage below.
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
                        // Only the first result is read, matching maxSelectNum(1).
                        LocalMedia media = result.get(0);
                        // Compresses the cropped file; a null path ends the flow with a failure
                        // toast before the loading dialog opens.
                        String path = FileUtil.compressImage(getActivity(), media.getCutPath());
                        if (path == null) {
                            ToastUtils.showToast("图片上传失败");
                            return;
                        }
                        // The loading dialog is closed by uploadSuccess, uploadFail or the
                        // onFailure branch below.
                        uploadLoadingImageDialog();
                        ossUtils.ossUpload(path, new Callback() {
                            @Override
                            public void onSuccess(Object o, Object o2, String s) {
                                // s is turned into a full URL before it is stored. Width and
                                // height come from the uploaded image file.
                                String url = AliOssUtil.appenAliOssHost(s);
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // Decodes only the bounds, so outWidth and outHeight are filled
                                // without loading the pixels.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(path, options);
                                presenter.uploadPhoto(url, options.outWidth, options.outHeight);
                            }

                            @Override
                            public void onFailure(Object o, ClientException e, ServiceException e1) {
                                // The dialog and toast work is posted to the main thread because
                                // both must run there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideUploadingDialog();
                                        ToastUtils.showToast("图片上传失败");
                                    }
                                });
                            }
                        }, 5, getContext());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Returns the adapter's items, including the add tile at index 0, to the calling screen.
        intent.putExtra(LIST, (ArrayList) photoAdapter.getData());
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
