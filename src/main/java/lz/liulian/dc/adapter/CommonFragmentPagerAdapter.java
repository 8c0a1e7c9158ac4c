/*
 * Backs a ViewPager with a list of fragments supplied by the caller. Each position indexes the
 * list directly, and the page count is the list size.
 */
package lz.liulian.dc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Stored by reference, not copied. Changes the caller makes to the list change what getItem
     * and getCount return.
     */
    private List<Fragment> mFragmenlist;

    public CommonFragmentPagerAdapter(List<Fragment> mFragmenlist, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mFragmenlist = mFragmenlist;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmenlist.get(position);
    }

    @Override
    public int getCount() {
        return mFragmenlist.size();
    }
}
