/*
 * Follows the moments screen opened from the home tab. Three moments are posted through the API;
 * then the first row is liked, reacted to twice and deleted. A second delete is made on the row at
 * position 1 after another control on that row is tapped. The server's remaining list is then
 * compared with the adapter's first item.
 */
package lz.liulian.dc.people;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bean.DynamicListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.MainActivity;
import lz.liulian.dc.activity.MyselfDynamicActivity;

/** J27: my moments from the "me" tab: like, react (once), delete. */
public class MomentsTest extends PeopleTestBase {

    @Test
    public void likeReactAndDeleteOwnMoments() {
        MainActivity home = loginAsMember("13921000801").get();
        int me = myId();
        api().releaseMoments("", "", "", "深圳", "第一条动态", me, "广东").blockingFirst();
        api().releaseMoments("", "", "", "深圳", "第二条动态", me, "广东").blockingFirst();
        api().releaseMoments("", "", "", "深圳", "第三条动态", me, "广东").blockingFirst();
        home.findViewById(R.id.dynamic_tv).performClick();
        View list = screen(follow(MyselfDynamicActivity.class));
        assertEquals(3, rows(list));

        row(list).findViewById(R.id.iv_like).performClick();
        idle();
        // Only the tapped row's like count changes to 1; the next laid-out row's count text stays
        // empty.
        assertEquals(Arrays.asList("1", ""), shown(list, R.id.tv_zan));
        row(list).findViewById(R.id.cl_gaoleng).performClick();
        idle();
        // The reaction updates the tapped row's count text to the value shown, and the next row's
        // text stays blank.
        assertEquals(Arrays.asList("2人表态", ""), shown(list, R.id.tv_pronounce));
        row(list).findViewById(R.id.cl_gaoleng).performClick();
        // A second reaction on the same moment is refused with a toast.
        assertEquals("您已经表态", ShadowToast.getTextOfLatestToast());

        row(list).findViewById(R.id.deleteDynamic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Another control on the row is tapped before its delete button, and the delete that
        // follows must still go through.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.message_chat_tv).performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteDynamic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        idle();
        List<DynamicListBean> left = api().momentsPageQuery(1, String.valueOf(me)).blockingFirst().getData();
        // Three moments minus two deletes leaves one on the server.
        assertEquals(1, left.size());
        // The screen's first item must be the moment the server kept, so the screen and the server
        // agree on which moments were deleted.
        assertEquals("the moment the server kept", left.get(0).getId(),
                ((BaseQuickAdapter<DynamicListBean, ?>) rv.getAdapter()).getData().get(0).getId());
    }
}
