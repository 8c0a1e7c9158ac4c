package lz.liulian.dc.base;

import android.os.Bundle;

/**
 * A screen with a presenter: createPresenter runs and the presenter is attached before the base
 * builds the screen, and it is detached in onDestroy.
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity implements IView {
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
