/*
 * Handles replies under a moment comment: like one, post a sub-comment under parentId, delete one,
 * and load sub-comments for a moment id and comment id pair.
 */
package lz.liulian.dc.contract;

import com.bean.DynamicCommentBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class DynamicCommentContract {

    public interface Presenter {

        void momentsCommentLike(int id, String likeType);

        void releaseCommentSub(int parentId, String content);

        void momentsCommentDelete(int id);

        void getMomentsCommentsSub(int momentsId, int commentId);
    }

    public interface View extends IView {

        void commentLikeSuccess();

        void commentDeleteSuccess();

        void commentSubReleaseSuccess();

        void showSubComments(List<DynamicCommentBean> data);
    }
}
