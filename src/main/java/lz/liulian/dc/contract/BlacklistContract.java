package lz.liulian.dc.contract;

import com.bean.BlacklistBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class BlacklistContract {

    public interface Presenter {
        /**
         * id names the entry to drop; removeBlacklistSuccess reports it back on completion.
         */
        void removeBlacklist(int id);

        void getBlacklist(String keyWord, int i);
    }

    public interface View extends IView {
        void removeBlacklistSuccess(int id);

        void showBlacklist(List<BlacklistBean> bean);
    }
}
