/*
 * Loads invite info (share URL and QR code) and the list of share texts, both requested at start
 * and handled in whichever order they arrive. The list is shown with its first text selected, and
 * tapping a row moves the selection. Copy puts the selected text and the share URL on the
 * clipboard, using whatever has arrived so far. The QR button opens the QR code screen with the
 * stored code.
 */
package lz.liulian.dc.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.InviteInfoBean;
import com.bean.ShareContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.ShareLinkAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.ShareContract;
import lz.liulian.dc.presenter.SharePresenter;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 分享赚：选择一条分享文案，连同邀请链接复制后分享，或进入二维码分享
 */
public class ShareActivity extends BaseMVPActivity<SharePresenter> implements ShareContract.View {
    private ShareLinkAdapter linkAdapter;
    /**
     * The marked link, or null until share content has loaded.
     */
    private ShareContentBean.LinkShareBean selectLink;
    /**
     * Starts empty, so copying before invite info arrives yields only the selected text and a
     * space.
     */
    private String shareUrl = "";
    /**
     * Stays null until invite info arrives. It is then passed unchanged to the QR code screen.
     */
    private String qrCode;

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        linkAdapter = new ShareLinkAdapter();
        recyclerView.setAdapter(linkAdapter);
        linkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list set in
                // showShareContent.
                selectLink(linkAdapter.getData().get(position));
            }
        });
        // Both taps are sent to the activity as the listener and handled in onClick2 below.
        findViewById(R.id.copy_tv).setOnClickListener(this);
        findViewById(R.id.qrcode_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter.getShareDetailInfo(UserPreferenceUtil.getString("userId", ""));
        presenter.getShareContent();
    }

    /**
     * Only one link is marked at a time; the adapter rebinds to show the change.
     */
    private void selectLink(ShareContentBean.LinkShareBean link) {
        // Clearing the old flag first keeps exactly one item marked. Tapping the selected item
        // again just marks it again.
        if (selectLink != null) {
            selectLink.setSelect(false);
        }
        selectLink = link;
        selectLink.setSelect(true);
        linkAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInviteInfo(InviteInfoBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getShareUrl() != null) {
            // A null URL keeps the previous value, so the copied text never ends in the word
            // "null".
            shareUrl = bean.getShareUrl();
        }
        qrCode = bean.getQrCode();
    }

    @Override
    public void showShareContent(ShareContentBean bean) {
        if (bean == null || bean.getLinkShareList() == null) {
            return;
        }
        List<ShareContentBean.LinkShareBean> list = bean.getLinkShareList();
        // The adapter shows these same item objects, so the select flags set through selectLink
        // appear in its rows after the refresh.
        linkAdapter.setNewData(list);
        // The first link starts selected.
        if (!list.isEmpty()) {
            selectLink(list.get(0));
        }
    }

    @Override
    protected void onClick2(View v) {
        if (v.getId() == R.id.copy_tv) {
            // The space is added only when a link is selected. For example, content "Join me" with
            // URL "u" copies "Join me u"; with no selection it copies just "u".
            String content = selectLink == null ? "" : selectLink.getContent() + " ";
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "Label" is the clip's description for the system, not part of the pasted text.
            cm.setPrimaryClip(ClipData.newPlainText("Label", content + shareUrl));
            ToastUtils.showToast("复制成功，快去分享给好友吧");
        } else if (v.getId() == R.id.qrcode_tv) {
            Intent intent = new Intent(this, ShareQRCodeActivity.class);
            // qrCode can still be null here if invite info has not arrived yet.
            intent.putExtra(ShareQRCodeActivity.EXTRA_QRCODE, qrCode);
            startActivity(intent);
        }
    }
}
