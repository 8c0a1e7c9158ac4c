/*
 * Shows a paged list of one user's moments, with pull-to-refresh and load-more, and passes each
 * row action (like, pronounce, delete, browse, chat, image and video viewing) to the presenter or
 * to another screen. initView reads the user id from the intent and wires the adapter callbacks
 * and refresh listeners, while initData requests the page held in pageIndex. Results come back
 * through the DynamicHomeContract.View callbacks. getMomentsSuccess merges pages using pageIndex
 * and isRefresh, and those two are set by the refresh listeners and by the like and pronounce
 * callbacks before getData runs. currentPosition carries the tapped row from the child click to
 * greetSuccess.
 */
package lz.liulian.dc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.DynamicListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.DynamicAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.DynamicHomeContract;
import lz.liulian.dc.presenter.DynamicHomePresenter;
import lz.liulian.dc.util.TransferConfigUtils;
import lz.liulian.dc.view.EmptyView;
import lz.liulian.dc.view.FinshPromptDialog;

public class MyselfDynamicActivity extends BaseMVPActivity<DynamicHomePresenter> implements DynamicHomeContract.View {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    private DynamicAdapter dynamicAdapter;
    /**
     * Next page to request. It starts at 1 and getMomentsSuccess raises it after each non-empty
     * page, so once pages 1 and 2 have loaded it is 3.
     */
    private int pageIndex = 1;
    /**
     * True when the pending result should replace the list (pull-to-refresh, like, pronounce) and
     * false for load-more; getMomentsSuccess reads it. It is still false for the request made by
     * initData.
     */
    private boolean isRefresh;
    /**
     * Time in milliseconds of the last chat screen opened; chat taps within 1500 ms of it are
     * ignored.
     */
    private long clickTime = 0;
    /**
     * Row index set by chat clicks. greetSuccess reads it back.
     */
    private int currentPosition;
    /**
     * User id from the "userId" extra, sent with every page query; getStringExtra gives null when
     * the extra is absent.
     */
    private String mUserId;
    /**
     * Built again on each image tap from the tapped view and URL.
     */
    protected Transferee transferee;
    protected TransferConfig transferConfig;

    @Override
    protected DynamicHomePresenter createPresenter() {
        return new DynamicHomePresenter();
    }

    @Override
    protected void initView() {
        mUserId = getIntent().getStringExtra("userId");
        // When the extra is missing this defaults to true; the adapter receives it together with
        // the row layout.
        boolean mySelf = getIntent().getBooleanExtra("mySelf", true);
        emptyView.setEmptyText("暂无动态");
        dynamicAdapter = new DynamicAdapter(R.layout.rv_item_dynamic_myself,mySelf);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(dynamicAdapter);
        // Tapping a row reports a browse of that moment's id.
        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            presenter.momentsBrowse(dynamicAdapter.getData().get(position).getId());
        });
        dynamicAdapter.setMyClickListener(new DynamicAdapter.MyClickListener() {
            @Override
            public void momentsLike(int position) {
                // Toggles the like: a row with isLike 0 sends 1, and any other value sends 0, so a
                // row with isLike 1 calls momentsCommentLike(id, 0). A browse is recorded after
                // either request.
                if (dynamicAdapter.getData().get(position).getIsLike() == 0) {
                    presenter.momentsCommentLike(dynamicAdapter.getData().get(position).getId(), 1);
                } else {
                    presenter.momentsCommentLike(dynamicAdapter.getData().get(position).getId(), 0);
                }
                presenter.momentsBrowse(dynamicAdapter.getData().get(position).getId());
            }

            @Override
            public void bigPicture(RoundedImageView view, String[] imgUrls, int position, int type) {
                // Only type 0 opens the image viewer; other types do nothing here. position
                // indexes imgUrls, not the list rows.
                if (type == 0) {
                    transferConfig = TransferConfigUtils.init(view, imgUrls[position]);
                    transferee = Transferee.getDefault(getActivity());
                    transferee.apply(transferConfig)
                            .show();
                }
            }

            @Override
            public void playVideo(DynamicListBean dynamicListBean) {
                com.fenlavel.dynamic.ui.VideoPlayActivity.setVideo(getContext(), dynamicListBean.getVideoUrl());
            }

            @Override
            public void showUserInfo(DynamicListBean dynamicListBean) {
                UserInfoActivity.startUserInfoActivity(getActivity(), dynamicListBean.getMemberId(),dynamicListBean.getPhoto());
            }

            @Override
            public void momentsPronounce(int position, String pronounceEn) {
                presenter.momentsPronounce(dynamicAdapter.getData().get(position).getId(), pronounceEn);
                presenter.momentsBrowse(dynamicAdapter.getData().get(position).getId());
            }

            @Override
            public void deleteDynamic(int position) {
                // Deletion is requested only from confirm. Cancel closes the dialog without a
                // request, and the row leaves the list only when deleteSuccess reports back.
                FinshPromptDialog dialog = new FinshPromptDialog(getContext(), "是否删除此动态", "取消", "确定");
                dialog.setConfirmClickListener(new FinshPromptDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm() {
                        presenter.deleteDynamic(dynamicAdapter.getData().get(position).getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
                dialog.show();
            }

        });

        // Registering the id is what routes taps on that child view to the listener below.
        dynamicAdapter.addChildClickViewIds(R.id.message_chat_tv);
        //子控件点击事件
        dynamicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the id check, so greetSuccess later finds the row that was last
                // tapped.
                currentPosition = position;
                DynamicListBean item = (DynamicListBean) dynamicAdapter.getData().get(position);
                if (view.getId() == R.id.message_chat_tv) {//点击聊天
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(String.valueOf(item.getMemberId()));
                    chatInfo.setChatName(item.getNickname());
                    chatInfo.setPhoto(item.getPhoto());
                    long currTime = System.currentTimeMillis();
                    // Debounce: a tap at 10000 ms opens the chat and records it, a tap at 11000 ms
                    // (1000 ms later) is ignored, and one at 11600 ms opens it again. clickTime
                    // moves only when a chat opens.
                    if (currTime - clickTime > 1500) {
                        clickTime = currTime;
                        ChatActivity.startChatActivity(getActivity(), chatInfo);
                    }
                }
            }
        });

        //下拉刷新，上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asks for page 1 with isRefresh set, so getMomentsSuccess replaces the list and
                // restarts paging.
                isRefresh = true;
                getData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page with isRefresh cleared, so results are appended unless
                // pageIndex is still 1.
                isRefresh = false;
                getData(pageIndex);
            }
        });
    }

    @Override
    public void deleteSuccess(int momentsId) {
        // Removes the deleted moment wherever its row now sits and redraws the whole list. A list
        // emptied this way swaps to the empty view.
        List<DynamicListBean> data = dynamicAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == momentsId) {
                data.remove(i);
                // Stops at the first row with that id, which also avoids reading indexes that
                // shifted after the removal.
                break;
            }
        }
        dynamicAdapter.notifyDataSetChanged();
        if (dynamicAdapter.getData().isEmpty()) {
            refreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // On first load pageIndex is 1 and isRefresh is false, so the result goes through the
        // replace branch of getMomentsSuccess.
        getData(pageIndex);
    }

    private void getData(int page) {
        // Every list request goes through here, with the page number passed in and the user id
        // taken from the field.
        presenter.momentsPageQuery(page, mUserId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_myself_dynamic;
    }

    @Override
    public void getMomentsSuccess(List<DynamicListBean> dynamicList) {
        // Both indicators are stopped, since either a refresh or a load-more may have started this
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!dynamicList.isEmpty()) {
            if (isRefresh) {
                // Example: after three pages pageIndex is 4. A refresh resets it to 1, replaces
                // the list, and the increment below leaves it at 2.
                pageIndex = 1;
                dynamicAdapter.setNewData(dynamicList);
            } else {
                // pageIndex 1 without a refresh is the first load, which also replaces the list.
                if (pageIndex == 1) {
                    dynamicAdapter.setNewData(dynamicList);
                } else {
                    dynamicAdapter.addData(dynamicList);
                }
            }
            pageIndex++;
        } else {
            // An empty page leaves pageIndex unchanged, so the next load-more asks for the same
            // page again. The empty view appears only when no rows are loaded.
            if (dynamicAdapter.getData().isEmpty()) {
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void browseSuccess() {

    }

    @Override
    public void greetSuccess() {
        // Looks up the two views of the row saved in currentPosition; if either is not found, the
        // row is rebound with notifyItemChanged instead.
        TextView greetTv = (TextView) dynamicAdapter.getViewByPosition(currentPosition, R.id.greet_tv);
        TextView messageChatTv = (TextView) dynamicAdapter.getViewByPosition(currentPosition, R.id.message_chat_tv);
        if (greetTv != null && messageChatTv != null) {
            // Hides the greet button and shows the chat button in its place.
            greetTv.setVisibility(View.INVISIBLE);
            messageChatTv.setVisibility(View.VISIBLE);
        } else {
            dynamicAdapter.notifyItemChanged(currentPosition);
        }
    }

    @Override
    public void likeSuccess() {
        // Reloads page 1 in place of the list, so its counts show the change.
        isRefresh = true;
        getData(1);
    }

    @Override
    public void pronounceSuccess() {
        // Same as likeSuccess: reloads page 1 in place of the list.
        isRefresh = true;
        getData(1);
    }

    @Override
    public void updateLocationSuccess() {
        // Starts the layout's refresh with no delay, which runs onRefresh above and reloads page
        // 1.
        refreshLayout.autoRefresh(0);
    }
}
