/*
 * Feeds a fixed list of already built Views to a ViewPager, one page per list entry, and uses the
 * View itself as the page key.
 */
package lz.liulian.dc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

//ViewPager的适配器
public class ViewPagerAdapter extends PagerAdapter {

    private Context mContext;

    private List<View> viewList;

    /**
     * The list is raw and not copied, so every element must be a View and later changes to it
     * affect paging.
     */
    public ViewPagerAdapter(Context context, List viewList) {
        mContext = context;
        this.viewList = viewList;
    }

    /**
     * Leaves viewList null, so getCount returns 0 and no page is ever created.
     */
    public ViewPagerAdapter() {
    }

    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    //销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view for the given position; relies on the list still holding the same view
        // at that index.
        container.removeView(viewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View child = viewList.get(position);
        // A View can have only one parent, so it is detached before being added. Note this clears
        // every child of that old parent, not just this view.
        ViewGroup parent = (ViewGroup) child.getParent();
        if (null != parent) {
            parent.removeAllViews();
        }
        container.addView(child);
        return child;
    }

    @Override
    public int getCount() {
        return null == viewList ? 0 : viewList.size();
    }
}
