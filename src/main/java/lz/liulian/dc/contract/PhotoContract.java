/*
 * Declares listing, uploading and deleting photos; an upload carries a String photo plus an int
 * catalog and an int displayOrder. The View receives the list, the uploaded PhotoBean or a failure
 * message, and deleteSuccess takes an int id.
 */
package lz.liulian.dc.contract;

import com.bean.PhotoBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class PhotoContract {
    public interface View extends IView {
        void showPhotoList(List<PhotoBean> list);

        void uploadSuccess(PhotoBean photoBean);

        void uploadFail(String msg);

        void deleteSuccess(int id);
    }

    public interface Presenter {
        void getPhotoList(String pageSize, int pageIndex);

        void uploadPhoto(String photo, int catalog, int displayOrder);

        void deletePhoto(int image_info_id);
    }
}
