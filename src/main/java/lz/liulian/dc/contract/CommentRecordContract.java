/*
 * Loads comment records one page at a time and passes each page to getCommentRecordListSuccess.
 */
package lz.liulian.dc.contract;

import com.bean.CommentRecordBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class CommentRecordContract {

    public interface Presenter {
        void getCommentList(int page);
    }

    public interface View extends IView {
        void getCommentRecordListSuccess(List<CommentRecordBean> bean);
    }
}
