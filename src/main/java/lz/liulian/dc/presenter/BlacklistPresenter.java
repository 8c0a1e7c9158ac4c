/*
 * Pages through a user's blacklist and removes single entries from it. A failed page load calls
 * nothing on the view, while a failed removal shows a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.BlacklistBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.BlacklistContract;
import lz.liulian.dc.util.ToastUtils;

public class BlacklistPresenter extends BasePresenter<BlacklistContract.View> implements BlacklistContract.Presenter {
    @Override
    public void getBlacklist(String userId,int pageNo) {
        // Successful loads reach the view without the null or empty checks that
        // CallEvaluatePresenter applies to its tag lists.
        addSubscribe(create(ApiService.class).getBlacklist(userId,pageNo), new BaseObserver<List<BlacklistBean>>(getView()) {
            @Override
            protected void onSuccess(List<BlacklistBean> blacklistBeans) {
                getView().showBlacklist(blacklistBeans);
            }

            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }

    @Override
    public void removeBlacklist(int id) {
        // The int id is sent as a string. On success the same id is passed back so the view knows
        // which entry was removed.
        addSubscribe(create(ApiService.class).removeBlacklist(String.valueOf(id)), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().removeBlacklistSuccess(id);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
