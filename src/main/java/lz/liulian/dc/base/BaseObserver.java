package lz.liulian.dc.base;

import com.api.BaseBean;

import io.reactivex.observers.DisposableObserver;

import lz.liulian.dc.activity.LoginActivity;
import lz.liulian.dc.application.MyApplication;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * Unpacks a BaseBean answer: CODE_SUCCESS hands data to onSuccess, CODE_LOGIN_INVALID clears the
 * token and sends the user back to login, CODE_COIN_LACK shows the view's coin-lack prompt, and
 * any other code or a network error goes to onFail with its message.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseBean<T>> {
    private final IView view;
    private final boolean isShowLoading;

    public BaseObserver(IView view) {
        this(view, true);
    }

    public BaseObserver(IView view, boolean isShowLoading) {
        this.view = view;
        this.isShowLoading = isShowLoading;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowLoading) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        String code = bean.getCode();
        if (Constants.CODE_SUCCESS.equals(code)) {
            onSuccess(bean.getData());
        } else if (Constants.CODE_LOGIN_INVALID.equals(code)) {
            UserPreferenceUtil.putString(Constants.TOKEN, "");
            LoginActivity.reloginAndshowTips(MyApplication.getApplication());
        } else if (Constants.CODE_COIN_LACK.equals(code)) {
            if (view != null) {
                view.showCoinLackDialog();
            }
        } else {
            onFail(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        onFail(e.getMessage() == null ? "网络异常" : e.getMessage());
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (view != null && isShowLoading) {
            view.hideLoading();
        }
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFail(String errorMsg);
}
