/*
 * Pairs a parameterless account-deletion request on the Presenter with one success callback on the
 * View.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class AccountDeleteContract {

    public interface Presenter {
        void setAccountDelete();
    }

    public interface View extends IView {
        void accountDeleteSuccess();
    }
}
