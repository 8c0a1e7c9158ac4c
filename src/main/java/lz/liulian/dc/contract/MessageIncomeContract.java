/*
 * Declares a request for message income records paged by an int page_index, and a View callback
 * that takes a MessageIncomeBean list.
 */
package lz.liulian.dc.contract;

import com.bean.MessageIncomeBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class MessageIncomeContract {

    public interface View extends IView{

        void showMessageIncomeList(List<MessageIncomeBean> message);
    }

    public interface Presenter{

        void getMessageIncomeList(int page_index);
    }
}
