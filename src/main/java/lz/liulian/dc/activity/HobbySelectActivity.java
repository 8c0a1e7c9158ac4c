/*
 * Loads the full hobby list through the presenter and draws each hobby as a tappable tag in a
 * flexbox. A tag starts checked when its id was among the hobbies passed in. Tapping flips the
 * checked flag on the TagBean itself. On save, the checked beans of the last loaded list are
 * collected and returned.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bean.TagBean;
import com.google.android.flexbox.FlexboxLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.TagListContract;
import lz.liulian.dc.presenter.TagListPresenter;
import lz.liulian.dc.util.DpPxConversion;

/**
 * 兴趣爱好选择：列出全部爱好，标出传入的 "hobbyList"，保存时以 "hobbyList" 返回选中的标签
 */
public class HobbySelectActivity extends BaseMVPActivity<TagListPresenter> implements TagListContract.View {
    private FlexboxLayout flexboxLayout;
    /**
     * Starts empty and is replaced by the presenter's list; save returns nothing while it is still
     * empty.
     */
    private List<TagBean> hobbyList = new ArrayList<>();
    /**
     * Ids of the hobbies the caller passed in, so they start checked.
     */
    private final List<String> selectedIds = new ArrayList<>();

    @Override
    protected TagListPresenter createPresenter() {
        return new TagListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hobby_select;
    }

    @Override
    protected void getBundleData() {
        List<TagBean> list = (List<TagBean>) getIntent().getSerializableExtra("hobbyList");
        if (list != null) {
            for (TagBean bean : list) {
                // Only the ids are kept, so tags are matched later by id equality, not by object
                // identity.
                selectedIds.add(bean.getId());
            }
        }
    }

    @Override
    protected void initView() {
        flexboxLayout = findViewById(R.id.hobby_flexbox_layout);
        findViewById(R.id.save_tv).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter.getHobbyList();
    }

    @Override
    public void showHobbyList(List<TagBean> list) {
        // A null answer leaves the current tags as they are.
        if (list == null) {
            return;
        }
        hobbyList = list;
        // Old tags are removed first, so a repeated answer does not draw them twice.
        flexboxLayout.removeAllViews();
        // Leaves a 10 dp gap to the right of and below each tag.
        int margin = DpPxConversion.dp2px(this, 10);
        for (final TagBean bean : list) {
            bean.setChecked(selectedIds.contains(bean.getId()));
            final TextView tv = new TextView(this);
            int padding = DpPxConversion.dp2px(this, 6);
            // 6 dp of padding above and below, and twice that (12 dp) at the sides.
            tv.setPadding(padding * 2, padding, padding * 2, padding);
            tv.setText(bean.getName());
            setTagStyle(tv, bean.isChecked());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the bean, and onClick2 reads it on save; the view only
                    // mirrors it.
                    bean.setChecked(!bean.isChecked());
                    setTagStyle(tv, bean.isChecked());
                }
            });
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, margin, margin);
            flexboxLayout.addView(tv, params);
        }
    }

    private void setTagStyle(TextView tv, boolean checked) {
        tv.setBackgroundResource(checked ? R.color.accent : R.color.bg_grey);
        tv.setTextColor(getResources().getColor(checked ? R.color.white : R.color.second_grade_text_colorr));
    }

    @Override
    protected void onClick2(View v) {
        if (v.getId() == R.id.save_tv) {
            // If the list has not loaded yet, save closes the screen without setting a result.
            if (hobbyList.isEmpty()) {
                finish();
                return;
            }
            ArrayList<TagBean> checkedList = new ArrayList<>();
            for (TagBean bean : hobbyList) {
                if (bean.isChecked()) {
                    checkedList.add(bean);
                }
            }
            Intent intent = new Intent();
            // ArrayList is Serializable, so the checked beans go back under the same "hobbyList"
            // key the caller used.
            intent.putExtra("hobbyList", (Serializable) checkedList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
