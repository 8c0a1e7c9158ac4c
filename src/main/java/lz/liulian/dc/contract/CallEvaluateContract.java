/*
 * Backs a post-call evaluation screen: the Presenter loads like, dislike and report tag lists,
 * submits an evaluation, fetches revenue, and checks, adds or removes blacklist entries, each with
 * a matching View callback.
 */
package lz.liulian.dc.contract;

import com.bean.BlacklistStatusBean;
import com.bean.RevenueBean;
import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class CallEvaluateContract {

    public interface Presenter {

        void getLikeTagList();

        void getReportItemList();

        void getDislikeTagList();

        /**
         * Every evaluation field, including star, is passed as a String.
         */
        void commitEvaluate(String doctorId, String goodAt, String notGoodAt, String content, String star);

        void getRevenue(String medicalId);

        /**
         * The View method of the same name receives the BlacklistStatusBean for this request.
         */
        void hasAddBlacklist(String userId, String targetId);

        void removeFromBlacklist(String userId);

        void addToBlacklist(String userId, String targetId);
    }

    public interface View extends IView {

        void showLikeTagList(List<TagBean> list);

        void commitSuccess();

        void getRevenueSuccess(RevenueBean bean);

        void hasAddBlacklist(BlacklistStatusBean bean);

        void removeFromBlacklistSuccess();

        void addToBlacklistSuccess();

        void showReportItemList(List<TagBean> bean);

        void showDislikeTagList(List<TagBean> list);
    }
}
