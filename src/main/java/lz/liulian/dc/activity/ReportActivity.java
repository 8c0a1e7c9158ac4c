/*
 * Lets the user write a report of at least ten characters about another user, attach up to four
 * screenshots and submit it. Photos come from the gallery picker and are kept both in the grid
 * adapter, ahead of a trailing add tile, and in picList, which holds the compressed file paths. On
 * submit every path is uploaded; each success appends its full URL to a comma-separated list. Once
 * every upload has either succeeded or failed, the presenter receives that list with the text,
 * user ids and report type. A successful report shows a tips dialog whose confirm button closes
 * the screen.
 */
package lz.liulian.dc.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bean.PhotoBean;
import com.blankj.utilcode.util.ConvertUtils;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.luck.picture.tool.PictureSelector;
import com.luck.picture.tool.config.PictureMimeType;
import com.luck.picture.tool.entity.LocalMedia;
import com.luck.picture.tool.listener.OnResultCallbackListener;
import com.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.PhotoAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ReportContract;
import lz.liulian.dc.oss.Callback;
import lz.liulian.dc.presenter.ReportPresenter;
import lz.liulian.dc.util.AliOssUtil;
import lz.liulian.dc.util.GlideEngine;
import lz.liulian.dc.util.GridItemDecoration;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.TransferConfigUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ReportTipsDialog;
import lz.liulian.dc.view.TitleBar;

/**
 * @Description:举报
 */

public class ReportActivity extends BaseMVPActivity<ReportPresenter> implements ReportContract.View{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.input_amount_tv)
    TextView tvInputAmount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    private PhotoAdapter photoAdapter;
    /**
     * The add tile, itemType 1, kept as the last grid item; new photos are inserted just before
     * it.
     */
    private PhotoBean addBean;
    private static final int MAX_SIZE = 4;

    /**
     * Compressed local paths in the same order as the photo items at the head of the adapter, so a
     * grid position also indexes this list.
     */
    private List<String> picList = new ArrayList<>();
    private AliOssUtil ossUtils;
    private StringBuilder sbPictureIds = new StringBuilder();
    /**
     * Number of upload callbacks, success or failure, received in the current submit; the report
     * is sent when this reaches picList.size().
     */
    private int imageSize = 0;
    private static final String TARGET_ID= "targetId";
    private static final String TYPE= "type";
    private static final String STR_DOT = ",";

    private String mUserId;                     //登录人ID
    private String targeId;                     //被举报人ID
    private ReportTipsDialog reportTipsDialog;
    private String reportType;

    protected TransferConfig transferConfig;
    protected Transferee transferee;

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }


    @Override
    protected void initData() {
        super.initData();
        mUserId= UserPreferenceUtil.getString("userId","");
        targeId = getIntent().getStringExtra(TARGET_ID);
        reportType = getIntent().getStringExtra(TYPE);
        // The report type string from the intent doubles as the screen title and is later sent
        // with the report.
        titleBar.setTitleText(reportType);
    }

    @Override
    protected void initView() {
        addBean = new PhotoBean();
        addBean.setItemType(1);
        photoAdapter = new PhotoAdapter(true);
        photoAdapter.setEditMode(true);
        photoAdapter.addData(addBean);
        // The grid is MAX_SIZE columns wide, so four tiles fit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,MAX_SIZE));
        recyclerView.addItemDecoration(new GridItemDecoration(MAX_SIZE,
                ConvertUtils.dp2px(3), ConvertUtils.dp2px(7), false));
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoBean bean = photoAdapter.getData().get(position);
            // Type 1 is the add tile and opens the picker. Any other tile opens the full-screen
            // viewer at its position, which works because photos share their indexes with picList.
            if (1 == bean.getItemType()) {
                addPhoto();
            } else {
                transferConfig.setNowThumbnailIndex(position);
                transferee.apply(this.transferConfig).show();
            }
        });
        photoAdapter.addChildClickViewIds(R.id.delete_iv);
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.delete_iv){
                // Both lists drop the same position, keeping the adapter photos and picList
                // aligned.
                photoAdapter.remove(position);
                picList.remove(position);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = editText.getText().toString();
                // Shows the current length against 72; e.g. 15 characters reads 15/72.
                tvInputAmount.setText(str.length()+"/72");
                // Submit stays disabled under 10 characters. This counts the untrimmed text, so
                // submit() checks again after trimming.
                if(str.length() < 10){
                    tvSubmit.setEnabled(false);
                }else{
                    tvSubmit.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initTransfer();
        ossUtils = new AliOssUtil();
    }

    private void initTransfer() {
        // Built once from picList and the grid's photo_iv views; the click handler only updates
        // the starting index before showing it.
        transferConfig = TransferConfigUtils.init(recyclerView, R.id.photo_iv, picList);
        transferee = Transferee.getDefault(this);
    }

    // 添加照片
    private void addPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .maxSelectNum(MAX_SIZE - picList.size())
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            String pic = FileUtil.compressImage(getContext(),localMedia.getCompressPath());
                            // A null compression result ends the loop, so later picks in the same
                            // batch are not added.
                            if(pic == null){
                                return;
                            }
                            PhotoBean photoBean = new PhotoBean();
                            photoBean.setPhotoPath(pic);
                            // Inserting at size - 1 places the photo before the trailing add tile.
                            photoAdapter.addData(photoAdapter.getData().size() - 1, photoBean);
                            picList.add(pic);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void reportSuccess() {
        showReportDialog();
    }

    @OnClick(R.id.tvSubmit)
    public void submit(){
        // Length is checked after trimming, so spaces alone do not count toward the ten
        // characters.
        String input = editText.getText().toString().trim();
        if(input.length() < 10){
            ToastUtils.showToast("请简单描述一下对方的违规行为 至少填写10字");
            return;
        }

        if(picList.size() == 0){
            ToastUtils.showToast("请添加对方的违规行为截图");
            return;
        }
        updateImage(input);
    }

    /**
     * 上传列表图片
     */
    private void updateImage(String input) {
        uploadLoadingImageDialog();
        // 重新提交时清空上一次的上传结果
        imageSize = 0;
        sbPictureIds.setLength(0);
        // One upload is started per path; the shared counter and StringBuilder collect results in
        // the order the callbacks come back.
        for(String pic:picList){
            ossUtils.ossUpload(pic, new Callback() {
                @Override
                public void onSuccess(Object request, Object result, String url) {
                    imageSize++;
                    url = AliOssUtil.appenAliOssHost(url);
                    // The first URL goes in bare and later ones get a leading comma, giving e.g.
                    // url1,url2.
                    if(sbPictureIds.toString().isEmpty()){
                        sbPictureIds.append(url);
                    }else{
                        sbPictureIds.append(STR_DOT).append(url);
                    }
                    // Only the callback that brings the count to picList.size() submits, so the
                    // report is sent once per submit.
                    if(imageSize == picList.size()){
                        hideUploadingDialog();
                        presenter.reportUser(mUserId,targeId,sbPictureIds.toString(),input,reportType);
                    }
                }

                @Override
                public void onFailure(Object request, ClientException clientException, ServiceException serviceException) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Failures also count toward completion, so the flow can finish even
                            // when some uploads fail.
                            imageSize++;
                            if(imageSize == picList.size()){
                                hideUploadingDialog();
                                // With at least one URL, the report goes out with the pictures
                                // that did upload; with none, a failure toast is shown instead.
                                if(sbPictureIds.length()>0){
                                    presenter.reportUser(mUserId,targeId,sbPictureIds.toString(),input,reportType);
                                }else{
                                    ToastUtils.showToast("反馈提交失败");
                                }
                            }
                        }
                    });
                }
            },12,getContext());
        }
    }

    private void showReportDialog() {
        // The dialog and its listener are created once and reused on later successes.
        if(reportTipsDialog == null){
            reportTipsDialog = new ReportTipsDialog(getContext());
            reportTipsDialog.setMyClickListener(new ReportTipsDialog.MyClickListener() {
                @Override
                public void agree() {
                    finish();
                }
            });
        }
        reportTipsDialog.show();
    }


    /**
     * type becomes the title and the reported type; targetId is the user being reported.
     */
    public static void startReportActivity(Context context, String type, String targetId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(TARGET_ID,targetId);
        intent.putExtra(TYPE,type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_report;
    }

}
