/*
 * Declares a member-status lookup by a String member_id and two like-notification requests paged
 * by an int cur_page. The View has a single list callback taking StarBean items, alongside
 * showStatus for a MemberInfo.
 */
package lz.liulian.dc.contract;

import com.bean.MemberInfo;
import com.bean.StarBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class StarContract {
    public interface View extends IView{

        void getStarListSuccess(List<StarBean> list);

        void showStatus(MemberInfo status);
    }

    public interface Presenter{

        void getUserStatus(String member_id);
        void getMomentsLikeNotify(int cur_page);

        void getMyLikeNotify(int cur_page);
    }
}
