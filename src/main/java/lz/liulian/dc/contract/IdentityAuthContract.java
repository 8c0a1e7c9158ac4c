/*
 * Submits a realName and idCoad pair for identity checking, with a single success callback.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class IdentityAuthContract {

    public interface Presenter {
        void setIdAuthenticate(String realName, String idCoad);
    }

    public interface View extends IView {
        void idAuthenticateSuccess();
    }
}
