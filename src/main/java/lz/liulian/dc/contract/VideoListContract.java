/*
 * Declares listing, uploading and deleting videos. The View receives the list, the uploaded
 * VideoBean, a failure message, or the int id of a deleted video.
 */
package lz.liulian.dc.contract;

import com.bean.VideoBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class VideoListContract {

    public interface View extends IView {
        void showVideoList(List<VideoBean> list);

        void uploadSuccess(VideoBean videoBean);

        void uploadFail(String msg);

        void deleteSuccess(int id);
    }


    public interface Presenter {

        void getVideoList(String pageSize, int pageIndex);

        /**
         * All eight upload fields are Strings, so the compiler cannot catch arguments passed in
         * the wrong order.
         */
        void uploadVideo(String video_url, String video_image_url, String image_id, String vod_id, String video_type, String raw_url, String preview_url, String cate_name);

        void deleteVideo(int video_info_id);
    }
}
