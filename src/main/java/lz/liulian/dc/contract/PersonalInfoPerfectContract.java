/*
 * Declares one submission that takes a photo URL, inviter UUID, nickname and sex as Strings. The
 * View hears back with a LoginInfoBean or a String error_code.
 */
package lz.liulian.dc.contract;

import com.bean.LoginInfoBean;

import lz.liulian.dc.base.IView;

public class PersonalInfoPerfectContract {
    public interface View extends IView{

        void commitSuccess(LoginInfoBean bean);

        void commitFail(String error_code);
    }

    public interface Presenter{

        void commitPersonalInfo(String photoUrl,String inviterUUID,String nickName,String sex);
    }
}
