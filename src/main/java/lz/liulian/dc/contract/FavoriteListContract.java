/*
 * Pages through favorite voice entries and starts calls from them, either as a user with a type or
 * with the account alone.
 */
package lz.liulian.dc.contract;

import com.bean.VideoCallBean;
import com.bean.VoiceBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class FavoriteListContract {

    public interface Presenter {
        void getFavoriteVoiceList(int page);

        void sendCallRequesetByUser(String account, String type);

        void sendCallRequestByAnchor(String account);
    }

    public interface View extends IView {
        void showFavoriteVoiceList(List<VoiceBean> list);

        void sendVideoCallSuccess(VideoCallBean bean);
    }
}
