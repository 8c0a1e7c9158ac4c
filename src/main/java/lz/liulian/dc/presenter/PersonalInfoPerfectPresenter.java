/*
 * Sends the four first-login profile fields in one perfectPersonalInfo request and reports the
 * outcome to the view. The returned LoginInfoBean goes to commitSuccess. A failure message goes to
 * commitFail instead of a toast, so the screen itself decides how to show it.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.LoginInfoBean;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.PersonalInfoPerfectContract;

/**
 * Sends the first-login profile (nickname, birthday, sex, hobbies).
 */
public class PersonalInfoPerfectPresenter extends BasePresenter<PersonalInfoPerfectContract.View> implements PersonalInfoPerfectContract.Presenter {
    @Override
    public void commitPersonalInfo(String nickname, String birthday, String sex, String hobbies) {
        addSubscribe(create(ApiService.class).perfectPersonalInfo(nickname, birthday, sex, hobbies), new BaseObserver<LoginInfoBean>(getView()) {
            @Override
            protected void onSuccess(LoginInfoBean data) {
                getView().commitSuccess(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                getView().commitFail(errorMsg);
            }
        });
    }
}
