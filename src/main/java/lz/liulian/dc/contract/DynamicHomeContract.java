/*
 * Declared as an interface, so the nested Presenter and View are implicitly public and static. The
 * Presenter pages the moment feed, likes, greets, uploads location, records browsing, deletes and
 * runs a typed page query. deleteSuccess gets the deleted momentsId back.
 */
package lz.liulian.dc.contract;

import com.bean.DynamicListBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public interface DynamicHomeContract {

    interface Presenter {
        void getDynamicList(int page);

        void momentsPronounce(int staticPosition, String dynamicId);

        /**
         * Here likeType is an int, while the detail and comment contracts pass likeType as a
         * String.
         */
        void momentsCommentLike(int staticPosition, int likeType);

        void greet(String toUserId, int MsgType);

        void submitUserLocate(String latitude, String longitude, String city, String address);

        void momentsBrowse(int userId);

        void deleteDynamic(int momentsId);

        void momentsPageQuery(int type, String latitude);

    }

    interface View extends IView {
        void getMomentsSuccess(List<DynamicListBean> data);

        void pronounceSuccess();

        void greetSuccess();

        void updateLocationSuccess();

        void browseSuccess();

        void deleteSuccess(int momentsId);

        void likeSuccess();
    }
}
