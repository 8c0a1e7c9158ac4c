/*
 * Drives the moment detail screen: like the moment or its comments, post top-level and nested
 * comments, load comments, delete the moment or a comment, follow, report and change the
 * blacklist. momentsLike and addAttention have no dedicated View callback.
 */
package lz.liulian.dc.contract;

import com.bean.DynamicCommentBean;
import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class DynamicDetailContract {

    public interface Presenter {

        void momentsPronounce(int id, String pronounceId);

        void momentsCommentLike(int id, String likeType);

        void releaseCommentSub(int parentId, String content);

        void releaseComment(int id, String content);

        void getMomentsCommentsSub(int momentsId, int commentId);

        /**
         * Top-level comments load by page, whereas sub-comments load by moment id and comment id
         * without a page.
         */
        void getMomentsComments(int id, int page);

        void deleteMoments(int id);

        void momentsCommentDelete(int id);

        void momentsLike(int id, int status);

        void favoriteCheck(String userId);

        void addAttention(String userId, int code);

        void getReportItemList();

        void removeFromBlacklist(String userId);

        void addToBlacklist(String userId, String targetId);
    }

    public interface View extends IView {

        void pronounceSuccess();

        void commentLikeSuccess();

        void commentSubReleaseSuccess();

        void commentReleaseSuccess();

        void showSubComments(List<DynamicCommentBean> data);

        void showComments(List<DynamicCommentBean> data);

        void deleteMomentsSuccess();

        void commentDeleteSuccess();

        void addToBlacklistSuccess();

        void removeFromBlacklistSuccess();

        void showReportItemList(List<TagBean> bean);

        /**
         * The result is a boxed Integer, so implementations must be ready for null.
         */
        void isFavorite(Integer result);
    }
}
