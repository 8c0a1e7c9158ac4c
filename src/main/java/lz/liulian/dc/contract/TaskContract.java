/*
 * Declares a total-count request, a batch accost member query and geMarkAccostList. The View
 * receives a MatchChatCountBean or a BatchAccostQueryMemberBean.
 */
package lz.liulian.dc.contract;

import com.bean.BatchAccostQueryMemberBean;
import com.bean.MatchChatCountBean;

import java.util.ArrayList;

import lz.liulian.dc.base.IView;

public class TaskContract {

    public interface View extends IView {
        void getTotalCountSuccess(MatchChatCountBean countBean);

        void accostQueryMember(BatchAccostQueryMemberBean member);
    }

    public interface Presenter {
        void getTotalCount();

        void getBatchAccostQueryMember();

        /**
         * Takes a concrete ArrayList of Integer rather than a List, so callers must supply that
         * class or a subclass of it.
         */
        void geMarkAccostList(ArrayList<Integer> memberList);
    }
}
