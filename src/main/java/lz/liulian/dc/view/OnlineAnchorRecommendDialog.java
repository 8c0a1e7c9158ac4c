/*
 * Builds a three-column grid in the constructor and fills it later through setAnchorList, which
 * hands the bean's list to the adapter. The close button only dismisses, with no callback.
 */
package lz.liulian.dc.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.OnlineAnchorRecommendBean;

import lz.liulian.dc.R;
import lz.liulian.dc.adapter.OnlineAnchorRecommendAdapter;

/**
 * 在线主播推荐: a grid of the anchors the server recommends, three to a row.
 */
public class OnlineAnchorRecommendDialog extends BaseDialog {

    /**
     * The adapter is created with the dialog and attached in the constructor, so setAnchorList can
     * run before or after show().
     */
    private final OnlineAnchorRecommendAdapter adapter = new OnlineAnchorRecommendAdapter();

    public OnlineAnchorRecommendDialog(Context context) {
        super(context, R.style.custom_dialog);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.close_tv).setOnClickListener(v -> dismiss());
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_online_anchor_recommend;
    }

    /**
     * Replaces the shown anchors with the bean's list.
     */
    public void setAnchorList(OnlineAnchorRecommendBean bean) {
        // bean must not be null, since it is read directly.
        adapter.setList(bean.getOnlineAnchorList());
    }
}
