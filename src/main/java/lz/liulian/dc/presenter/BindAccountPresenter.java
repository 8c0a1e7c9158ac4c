/*
 * Implements the bind-account contract with an empty bindAccount, so calling it sends no request
 * and never calls the view back.
 */
package lz.liulian.dc.presenter;

import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.BindAccountContract;

public class BindAccountPresenter extends BasePresenter<BindAccountContract.View> implements BindAccountContract.Presenter {
    @Override
    public void bindAccount() {

    }
}
