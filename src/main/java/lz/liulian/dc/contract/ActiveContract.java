/*
 * Pairs a Presenter that loads recommendations by type and page size and sends greetings with a
 * View that receives the list, a failure message or greeting success.
 */
package lz.liulian.dc.contract;

import com.bean.RecommendBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class ActiveContract {

    public interface Presenter {
        void getRecommendList(int type, int pageSize);
        void greet(String toUserId,int MsgType);
    }

    public interface RecomendView extends IView {
        void getRecomendListSuccess(List<RecommendBean> bean);
        void getRecomendListFail(String message);
        void greetSuccess();
    }
}
