/*
 * Declares a request for the online status list, which arrives as TagBean items, and a setter that
 * takes a String mood_id; the View has no callback for the setter.
 */
package lz.liulian.dc.contract;

import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class OnlineStatusContract {

    public interface View extends IView{
        void showOnlineList(List<TagBean> list);
    }

    public interface Presenter{

        void setOnlineMood(String mood_id);

        void getOnlineStatusList();
    }
}
