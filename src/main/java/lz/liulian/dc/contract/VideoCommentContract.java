/*
 * Declares paged top-level comments for a video id, posting comments, replying to a comment,
 * loading sub-comments by video id and comment id, and starring a comment with a String type. The
 * View has a no-argument noComment callback and receives the created VideoCommentBean or
 * SubVideoCommentBean.
 */
package lz.liulian.dc.contract;

import com.bean.SubVideoCommentBean;
import com.bean.VideoCommentBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class VideoCommentContract {
    public interface View extends IView{

        void showVideoComment(List<VideoCommentBean> list);

        void noComment();

        void showSubCommentList(List<SubVideoCommentBean> list);

        void startSuccess();

        void submitCommentSuccess(VideoCommentBean videoCommentBeans);

        void replyCommentSuccess(SubVideoCommentBean subVideoCommentBeans);
    }

    public interface Presenter{

        void getVideoCommentList(int vid, int page_index);

        void sendComment(int vid, String content);

        void getSubCommentList(int vid, int cid);

        void starComment(int cid, String type);

        void replyVideoComment(int cid, String content);


    }
}
