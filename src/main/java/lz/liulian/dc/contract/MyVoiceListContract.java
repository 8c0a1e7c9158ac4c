/*
 * Declares a String-paged user-info request and deletion by an int voice_info_id. deleteSuccess
 * takes no argument, so it does not say which item was deleted.
 */
package lz.liulian.dc.contract;

import com.bean.UserInfoBean;

import lz.liulian.dc.base.IView;

public class MyVoiceListContract {
    public interface View extends IView{
        void getUserInfoSuccess(UserInfoBean userInfoBean);

        void deleteSuccess();
    }

    public interface Presenter{

        void getUserInfo(String pageSize, String pageIndex);

        void voiceDelete(int voice_info_id);
    }
}
