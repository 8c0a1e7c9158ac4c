/*
 * Checks the new-users page. After 16 fresh members register, the first row must name the newest
 * one and the first page must hold 20 rows; a forced load-more must bring the total to 22.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.UserListActivity;
import lz.liulian.dc.fragment.UserListFragment;

/** J23: the new-users list, newest first, 20 a page. */
public class NewUsersTest extends PeopleTestBase {

    @Test
    public void newestMemberComesFirstAndLoadMoreAddsTheNextPage() {
        loginAsMember("13921000301");
        int newest = 0;
        for (int i = 0; i < 16; i++) {
            // newest keeps the id from the final call, which made the member registered last.
            newest = newMemberDoes("dev-new-" + i, a -> { });
        }
        View list = page(open(UserListActivity.class), UserListFragment.class);
        assertEquals(nickname(newest), shown(list, R.id.tv_nickname).get(0));
        assertEquals(20, rows(list));

        ((SmartRefreshLayout) list.findViewById(R.id.refresh_layout)).autoLoadMore();
        // The load-more requested above is delivered here.
        idle();
        assertEquals(22, rows(list));
    }
}
