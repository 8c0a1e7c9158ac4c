/*
 * Declares requests for profile tags and for hobbies, while the View exposes only showHobbyList,
 * which takes a TagBean list.
 */
package lz.liulian.dc.contract;

import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class TagListContract {

    public interface View extends IView {
        void showHobbyList(List<TagBean> list);
    }

    public interface Presenter {

        void getProfileTagList();

        void getHobbyList();
    }
}
