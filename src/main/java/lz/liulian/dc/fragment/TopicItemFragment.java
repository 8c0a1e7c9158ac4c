/*
 * Shows topic entries taken from a parcelable TopicBean, in a random order, and passes the content
 * of a tapped entry to the hosting ChatActivity. getInstance stores the bean under the "data"
 * argument key. initView reads it back, shuffles the list from getContentArray and gives that list
 * to the adapter. dataRefresh reshuffles and redisplays it.
 */
package lz.liulian.dc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bean.TopicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Collections;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.ChatActivity;
import lz.liulian.dc.adapter.TopicAdapter;
import lz.liulian.dc.base.BaseFragment;

/**
 * 话题子界面
 */
public class TopicItemFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TopicBean topicBean;
    private TopicAdapter topicAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.topic_item_fragment;
    }

    @Override
    protected void initView() {
        // The arguments are dereferenced without a check, so a fragment built without getInstance
        // throws NullPointerException here.
        topicBean = getArguments().getParcelable("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        topicAdapter = new TopicAdapter();
        // Shuffles before the first display, so each new fragment shows the topics in a different
        // order.
        Collections.shuffle(topicBean.getContentArray());
        topicAdapter.setNewData(topicBean.getContentArray());
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String data = topicAdapter.getData().get(position).getContent();
                // The cast requires the host to be a ChatActivity, and any other host throws
                // ClassCastException. The null check only covers a fragment that is no longer
                // attached.
                ChatActivity chatActivity = (ChatActivity) getActivity();
                if (chatActivity != null) {
                    chatActivity.onTopicClick(data);
                }
            }
        });
    }

    public void dataRefresh() {
        // topicBean stays null until initView runs, so a call made before the view is built does
        // nothing.
        if (topicBean != null) {
            Collections.shuffle(topicBean.getContentArray());
            topicAdapter.setNewData(topicBean.getContentArray());
            topicAdapter.notifyDataSetChanged();
        }
    }

    public static TopicItemFragment getInstance(TopicBean topicBean) {
        TopicItemFragment topicItemFragment = new TopicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",topicBean);
        topicItemFragment.setArguments(bundle);
        return topicItemFragment;
    }


}
