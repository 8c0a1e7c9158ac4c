/*
 * Two independent requests feed the share screen. The invitation info, requested with the given
 * source value, goes to showInviteInfo. The server's share texts go to showShareContent. Either
 * failure is only shown as a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.InviteInfoBean;
import com.bean.ShareContentBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.ShareContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Loads the member's invitation info and the share texts offered by the server.
 */
public class SharePresenter extends BasePresenter<ShareContract.View> implements ShareContract.Presenter {

    /**
     * source is sent as the MID of the invitation info request.
     */
    @Override
    public void getShareDetailInfo(String source) {
        addSubscribe(create(ApiService.class).getInviteInfo(source), new BaseObserver<InviteInfoBean>(getView(), false) {
            @Override
            protected void onSuccess(InviteInfoBean bean) {
                getView().showInviteInfo(bean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void getShareContent() {
        // getShareContentList takes no arguments, so every call of getShareContent makes the same
        // request, whatever member the screen shows.
        addSubscribe(create(ApiService.class).getShareContentList(), new BaseObserver<ShareContentBean>(getView()) {
            @Override
            protected void onSuccess(ShareContentBean bean) {
                getView().showShareContent(bean);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
