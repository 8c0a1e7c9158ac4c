/*
 * Declares a share-detail request keyed by a String source and a share-content request. The View
 * callbacks take an InviteInfoBean or a ShareContentBean.
 */
package lz.liulian.dc.contract;

import com.bean.InviteInfoBean;
import com.bean.ShareContentBean;

import lz.liulian.dc.base.IView;

public class ShareContract {
    public interface View extends IView{
        void showInviteInfo(InviteInfoBean bean);

        void showShareContent(ShareContentBean bean);
    }

    public interface Presenter{

        void getShareDetailInfo(String source);

        void getShareContent();
    }
}
