/*
 * Declares a paged cost-record request and a clear request, both taking a String type. The View
 * callbacks take a VideoCallIncometBean list or report a clear with no argument.
 */
package lz.liulian.dc.contract;

import com.bean.VideoCallIncometBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class VideoCallCostContract {

    public interface View extends IView{

        void showCostList(List<VideoCallIncometBean> list);

        void clearCostRecordSuccess();
    }

    public interface Presenter{

        void getVideoCallCostList(String type, int page_index);

        void clearVideoCallCostRecord(String type);
    }
}
