/*
 * Declares requests for user info, a query total, the banner list and verification info. The View
 * callbacks take a UserInfoBean, an int total, a BannerBean list or a failure message, and a
 * VerifyInfoBean; no Presenter method returns a value.
 */
package lz.liulian.dc.contract;

import com.bean.BannerBean;
import com.bean.UserInfoBean;
import com.bean.VerifyInfoBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class MineContract {

    public interface View extends IView {
        void getUserInfoSuccess(UserInfoBean userInfoBean);
        void getTotal(int total);
        void getBannerSuccess(List<BannerBean> list);
        void getBannerFail(String msg);
        void getVerifyInfoSuccess(VerifyInfoBean verifyInfoBean);
    }

    public interface Presenter {

        /**
         * Both paging values are passed as Strings, not ints.
         */
        void getUserInfo(String pageSize, String pageIndex);
        void getQueryTotal();
        void getBannerList();
        void getVerifyInfo();
    }
}
