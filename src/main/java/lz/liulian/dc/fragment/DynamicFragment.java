/*
 * Shows a paged feed of DynamicListBean posts with pull-to-refresh, load-more and scroll-triggered
 * preloading. Row actions lead to profile pages, chat, image preview, video playback and presenter
 * calls. Paging state is shared by pageIndex, isRefresh and isPreload. Each request path sets
 * isRefresh, getData asks the presenter, and getMomentsSuccess replaces or appends the data,
 * advances pageIndex and reopens isPreload. Visitors are sent to mobile binding instead of
 * profiles or chat, and the report button branches on the stored authenticate value.
 */
package lz.liulian.dc.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.DynamicListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlavel.dynamic.Charles;
import com.fenlavel.dynamic.engine.impl.GlideEngine;
import com.fenlavel.dynamic.ui.VideoPlayActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.BindMobileActivity;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.activity.RealPictureAuthActivity;
import lz.liulian.dc.activity.UserInfoActivity;
import lz.liulian.dc.adapter.DynamicAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.DynamicHomeContract;
import lz.liulian.dc.presenter.DynamicHomePresenter;
import lz.liulian.dc.util.PermissionUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.EmptyView;
import lz.liulian.dc.view.PhotoShowDialog;
import lz.liulian.dc.view.RealCertificationDialog;
import lz.liulian.dc.view.RealPersonAuthenticationAuditDialog;

public class DynamicFragment extends BaseMVPFragment<DynamicHomePresenter> implements DynamicHomeContract.View {

    /**
     * Request code for the real-picture authentication screen that goReal starts.
     */
    private static final int CODE_TO_REAL_AUTH = 100;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private DynamicAdapter newDynamicAdapter;
    private boolean isRefresh;
    private int pageIndex = 1;
    private EmptyView emptyView;
    /**
     * Time of the last chat launch, used to ignore repeated taps within 1500 ms.
     */
    private long clickTime = 0;
    /**
     * Gates page requests. It is false from the start of a load-more or preload request until
     * getMomentsSuccess sets it back to true, and it starts false, so no extra page is requested
     * before the first one arrives.
     */
    private boolean isPreload = false;
    // 选择图片的请求码
    private int REQUEST_CODE_CHOOSE = 0x65;

    @Override
    protected void initView() {
        newDynamicAdapter = new DynamicAdapter(R.layout.rv_item_dynamic, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(newDynamicAdapter);
        newDynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Visitors are sent to bind a mobile number instead of opening the profile.
                if (UserInfoUtils.isVisitor()) {
                    launchActivity(BindMobileActivity.class);
                    return;
                }
                DynamicListBean dynamicListBean = (DynamicListBean) newDynamicAdapter.getItem(position);
                UserInfoActivity.startUserInfoActivity(getActivity(), dynamicListBean.getMemberId(), dynamicListBean.getPhoto());
            }
        });

        newDynamicAdapter.setMyClickListener(new DynamicAdapter.MyClickListener() {
            @Override
            public void momentsLike(int postion) {
                if (UserInfoUtils.isVisitor()) {
                    launchActivity(BindMobileActivity.class);
                    return;
                }
                DynamicListBean dynamicListBean = (DynamicListBean) newDynamicAdapter.getItem(postion);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(String.valueOf(dynamicListBean.getMemberId()));
                chatInfo.setChatName(dynamicListBean.getNickname());
                chatInfo.setPhoto(dynamicListBean.getPhoto());
                // Example: taps at 10000 and 11000 ms open the chat only once, since 1000 is not
                // above 1500, while a tap at 11600 ms opens it again. momentsBrowse is still
                // called on every tap.
                long timeMillis = System.currentTimeMillis();
                if (timeMillis - clickTime > 1500) {
                    clickTime = timeMillis;
                    ChatActivity.startChatActivity(getActivity(), chatInfo);
                }
                presenter.momentsBrowse(dynamicListBean.getId());
            }

            @Override
            public void bigPicture(RoundedImageView iv, String[] urls, int position, int index) {
                // The URL array is copied into a list for PhotoShowDialog, which opens at the
                // given position.
                List<String> strings=new ArrayList<>();
                for (String s : urls) {
                    strings.add(s);
                }
                new PhotoShowDialog(getContext(),strings,position).show();
            }

            @Override
            public void playVideo(DynamicListBean dynamicListBean) {
                VideoPlayActivity.setVideo(getContext(),dynamicListBean.getVideoUrl());
            }

            @Override
            public void showUserInfo(DynamicListBean dynamicListBean) {
                if (UserInfoUtils.isVisitor()) {
                    launchActivity(BindMobileActivity.class);
                    return;
                }
                UserInfoActivity.startUserInfoActivity(getActivity(), dynamicListBean.getMemberId(), dynamicListBean.getPhoto());
            }

            @Override
            public void momentsPronounce(int postion, String content) {
                DynamicListBean dynamicListBean = (DynamicListBean) newDynamicAdapter.getItem(postion);
                // Posting a comment also records a view. If getIsLike is 0, it also sends a like
                // with value 1.
                presenter.momentsPronounce(dynamicListBean.getId(), content);
                presenter.momentsBrowse(dynamicListBean.getId());
                if (dynamicListBean.getIsLike() == 0) {
                    presenter.momentsCommentLike(dynamicListBean.getId(),1);
                }
            }
            @Override
            public void deleteDynamic(int postion) {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // isRefresh makes getMomentsSuccess replace the data and restart numbering from
                // page 1.
                isRefresh = true;
                getData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only requests while isPreload is true. Clearing the flag first stops
                // the scroll listener from asking for the same page again before the answer
                // arrives.
                if (isPreload) {
                    isRefresh = false;
                    isPreload = false;
                    getData(pageIndex);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = manager.getItemCount();
                    int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    // Example: with 20 items and the last visible at position 16, space is 4, so
                    // the next page is requested before the end is reached.
                    int space = itemCount - lastVisibleItemPosition;
                    if (space < 5 && isPreload) {
                        isRefresh = false;
                        isPreload = false;
                        getData(pageIndex);
                    }
                }
            }
        });
    }

    @OnClick(R.id.ivReport)
    public void jumpReport() {
        // The stored authenticate value picks the branch: 0 offers real-person certification, 1
        // asks for permissions and then opens the picker, and 2 shows the audit dialog. Any other
        // value does nothing.
        int mAuthenticate = UserPreferenceUtil.getInt("authenticate", 0);
        switch (mAuthenticate) {
            case 0:
                RealCertificationDialog dialog = new RealCertificationDialog(getActivity(), "发布动态");
                dialog.setConfirmClickListener(new RealCertificationDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm() {
                        goReal();
                    }
                });
                dialog.show();
                break;
            case 1:
                PermissionUtils permissionUtils = new PermissionUtils(getActivity());
                permissionUtils.applyStoragePermission(new PermissionUtils.PermissionCallBack() {
                    @Override
                    public void success() {
                        // Camera permission is requested only after storage permission succeeds,
                        // and the picker opens only after both. A failure at either step shows a
                        // toast instead.
                        permissionUtils.applyCameraPermission(new PermissionUtils.PermissionCallBack() {
                            @Override
                            public void success() {
                                // Up to 3 images can be chosen, and the result comes back under
                                // REQUEST_CODE_CHOOSE.
                                Charles.from(getActivity())
                                        .choose()
                                        .maxSelectable(3)
                                        .progressRate(true)
                                        .imageEngine(new GlideEngine())
                                        .theme(R.style.Charles)
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .forImageResult(REQUEST_CODE_CHOOSE);

                            }

                            @Override
                            public void fail(boolean isPermissionForbidden) {
                                ToastUtils.showToast("获取相册权限失败");
                            }
                        });
                    }

                    @Override
                    public void fail(boolean isPermissionForbidden) {
                        ToastUtils.showToast("获取文件读取权限失败");
                    }
                });

                break;
            case 2:
                new RealPersonAuthenticationAuditDialog(getContext()).show();
                break;
        }



    }

    @Override
    protected DynamicHomePresenter createPresenter() {
        return new DynamicHomePresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The first page is requested while isRefresh is false and pageIndex is 1, so
        // getMomentsSuccess replaces the data through its pageIndex == 1 branch.
        getData(1);
    }

    private void getData(int page) {
        presenter.getDynamicList(page);
    }

    @Override
    public void getMomentsSuccess(List<DynamicListBean> dynamicListBeans) {
        // Both animations are finished because either one may be running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list leaves the data and pageIndex untouched. isPreload is still reopened below,
        // so paging can try again.
        if (dynamicListBeans != null) {
            if (isRefresh) {
                // Example: after a refresh pageIndex resets to 1 and the data is replaced, then
                // pageIndex becomes 2, so the next preload asks for page 2 and appends it.
                pageIndex = 1;
                newDynamicAdapter.setNewData(dynamicListBeans);
            } else {
                if (pageIndex == 1) {
                    newDynamicAdapter.setNewData(dynamicListBeans);
                } else {
                    newDynamicAdapter.addData(dynamicListBeans);
                }
            }
            pageIndex++;
        }
        isPreload = true;
        setEmptyView();
    }

    @Override
    public void likeSuccess() {
    }

    @Override
    public void greetSuccess() {
    }

    @Override
    public void pronounceSuccess() {
    }

    @Override
    public void browseSuccess() {

    }

    @Override
    public void updateLocationSuccess() {
        // A delay of 0 starts the refresh at once, and its listener reloads from page 1.
        refreshLayout.autoRefresh(0);
    }

    @Override
    public void deleteSuccess(int momentsId) {

    }

    private void setEmptyView() {
        // A new EmptyView is built and set after every successful response.
        emptyView = new EmptyView(mContext);
        emptyView.setEmptyText("暂无动态");
        newDynamicAdapter.setEmptyView(emptyView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dynamic;
    }

    private void goReal() {
        // Opens the real-picture authentication screen with CODE_TO_REAL_AUTH as its request code.
        startActivityForResult(new Intent(getActivity(), RealPictureAuthActivity.class), CODE_TO_REAL_AUTH);
    }
}
