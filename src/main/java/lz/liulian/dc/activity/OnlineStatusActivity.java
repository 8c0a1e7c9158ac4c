/*
 * Lists online-status moods from the presenter and keeps exactly one of them checked. initData
 * requests the list, and showOnlineList checks the mood saved under the "onlineMood" preference,
 * or the first entry when none matches. Selecting a row sends its id to the presenter, saves it
 * under the same key and moves the check to that row, so the next visit starts from that choice.
 */
package lz.liulian.dc.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.OnlineStatusAdapter;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.OnlineStatusContract;
import lz.liulian.dc.presenter.OnlineStatusPresenter;
import lz.liulian.dc.util.UserPreferenceUtil;

public class OnlineStatusActivity extends BaseMVPActivity<OnlineStatusPresenter> implements OnlineStatusContract.View {


    @BindView(R.id.online_status_rv)
    RecyclerView recyclerView;
    private OnlineStatusAdapter onlineStatusAdapter;

    @Override
    protected OnlineStatusPresenter createPresenter() {
        return new OnlineStatusPresenter();
    }

    @Override
    public void showOnlineList(List<TagBean> onlineStatusList) {
        // A null or empty list skips the marking and is passed to the adapter as it is.
        if (onlineStatusList != null && !onlineStatusList.isEmpty()) {
            String onlineMood = UserPreferenceUtil.getString("onlineMood", "");
            boolean isChecked = false;
            for (TagBean tag : onlineStatusList) {
                // The saved mood is compared with each tag id, and the first match is checked.
                if (tag.getId().equals(onlineMood)) {
                    tag.setChecked(true);
                    isChecked = true;
                    break;
                }
            }
            // no saved mood matched, default to the first entry
            if (!isChecked)
                onlineStatusList.get(0).setChecked(true);

        }
        // Replaces the adapter data even when the list was null or empty.
        onlineStatusAdapter.setNewData(onlineStatusList);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        onlineStatusAdapter = new OnlineStatusAdapter();
        recyclerView.setAdapter(onlineStatusAdapter);
        onlineStatusAdapter.setMyClickListener(new OnlineStatusAdapter.MyClickListener() {
            @Override
            public void onOnlineMoodSet(int position) {
                TagBean moodBean = onlineStatusAdapter.getData().get(position);
                // The choice is saved locally right after the request is sent, without waiting for
                // any result.
                presenter.setOnlineMood(moodBean.getId());
                UserPreferenceUtil.putString("onlineMood", moodBean.getId());
                // Leaves exactly one row checked: tapping row 2 of 4 checks row 2 and clears rows
                // 0, 1 and 3.
                for (int i = 0; i < onlineStatusAdapter.getData().size(); i++) {
                    TagBean tagBean = onlineStatusAdapter.getData().get(i);
                    if (i == position) {
                        tagBean.setChecked(true);
                    } else {
                        tagBean.setChecked(false);
                    }
                }
                // Redraws every row, since any row's checked state may have changed.
                onlineStatusAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getOnlineStatusList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_online_status;
    }
}
