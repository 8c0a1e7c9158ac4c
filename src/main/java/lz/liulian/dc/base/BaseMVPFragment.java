/*
 * Keeps one presenter for the fragment's whole life, which outlasts its view: it is created and
 * attached in onCreate and detached in onDestroy. The IView loading and coin-lack calls are
 * forwarded to the host screen when that is a BaseActivity and dropped otherwise.
 */
package lz.liulian.dc.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A fragment with a presenter, created and attached in onCreate, detached in onDestroy. The
 * loading indicator and the coin-lack prompt are those of the hosting screen.
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseFragment implements IView {
    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so the presenter is already attached when initView
        // and initData run.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    @Override
    public void showLoading() {
        Activity activity = getActivity();
        // instanceof is false for null, so a call made while the fragment is detached does
        // nothing.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    }

    @Override
    public void showCoinLackDialog() {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showCoinLackDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
