/*
 * Backs per-peer chat settings: load user info, check and set a follow, load report items, and
 * check, add or remove a blacklist entry, each reported through the View.
 */
package lz.liulian.dc.contract;

import com.bean.BlacklistStatusBean;
import com.bean.TagBean;
import com.bean.UserInfoBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class ChatSetContract {

    public interface Presenter {

        void getUserIfo(String userId, String account);

        void favoriteCheck(String userId);

        void addAttention(String userId, int code);

        void getReportItemList();

        void hasAddBlacklist(String userId, String targetId);

        void removeFromBlacklist(String userId);

        void addToBlacklist(String userId, String targetId);
    }

    public interface View extends IView {

        void showUserInfo(UserInfoBean bean);

        /**
         * The result is a boxed Integer, so implementations must be ready for null.
         */
        void isFavorite(Integer result);

        void showReportItemList(List<TagBean> bean);

        void hasAddBlacklist(BlacklistStatusBean bean);

        void removeFromBlacklistSuccess();

        void addToBlacklistSuccess();

        void addAttentionSuccess();
    }
}
