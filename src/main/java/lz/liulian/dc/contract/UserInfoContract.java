/*
 * Declares the requests and View callbacks for viewing another member's profile: info, following,
 * blacklist and favorite checks, report items, photos, verification, introductions, moments and
 * received gifts. Each View callback takes a single bean, list or Integer, except
 * addAttentionSuccess, which takes none. All Presenter methods return void.
 */
package lz.liulian.dc.contract;

import com.bean.BeautyAuthStatusBean;
import com.bean.BlacklistStatusBean;
import com.bean.DynamicListBean;
import com.bean.GiftReceivedBean;
import com.bean.MemberIntroduceBean;
import com.bean.PhotoBean;
import com.bean.TagBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class UserInfoContract {
    public interface View extends IView{
        void showUserInfo(UserInfoBean userInfoBean);

        void addAttentionSuccess();

        void hasAddBlacklist(BlacklistStatusBean blacklistStatusBean);

        /**
         * Declared with a boxed Integer, so null is a possible argument, and auto-unboxing a null
         * throws a NullPointerException.
         */
        void isFavorite(Integer isFavorite);

        void showReportItemList(List<TagBean> list);

        void showBeautyAuthStatus(BeautyAuthStatusBean beautyAuthStatusBean);

        void showPhotos(List<PhotoBean> photos);

        void getVerifyInfoSuccess(VerifyInfoBean verifyInfoBean);

        void getMemberIntroduceSuccess(MemberIntroduceBean introduceBean);

        void getMomentsSuccess(List<DynamicListBean> list);

        void showReceivedGiftList(List<GiftReceivedBean> list);
    }

    public interface Presenter{
        void getUserIfo(String memberId,String fields);

        /**
         * Takes an int uid, whereas every other member identifier in this interface is a String.
         */
        void browseInfoLongTime(int uid);

        void addAttention(String target_member_id, int follow_status);

        void hasAddBlacklist(String member_id, String target_member_id);

        void favoriteCheck(String share_member_id);

        void getReportItemList();

        void getBeautyAuthStatus();

        /**
         * Unlike getReceivedGiftList, both paging values here are Strings and no member id is
         * passed.
         */
        void memberPhotos(String pageSize, String pageIndex);

        void getVerifyInfo();

        void getMemberIntroduce(String catalog);

        /**
         * Takes an int page size named paGeSize and the target member as a String.
         */
        void momentsPageQuery(int paGeSize, String target_member_id);

        void getReceivedGiftList(String member_id, int page_index);
    }
}
