package lz.liulian.dc.fragment;

/**
 * 喜欢：我关注的人（type "1"）, with the fans list's paging, follow toggling and status check.
 */
public class WatchListFragment extends FansListFragment {

    @Override
    protected String listType() {
        return "1";
    }

    @Override
    protected String emptyText() {
        return "还没有喜欢的人\n快去发现有趣的人吧~";
    }
}
