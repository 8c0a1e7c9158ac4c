/*
 * Serves the photo album screen with three requests: a page of photos, the upload of one local
 * image with its width and height, and deletion by id. Results go straight to view callbacks. A
 * failed upload is passed to uploadFail, while list and delete failures only raise a toast.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.PhotoBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.PhotoContract;
import lz.liulian.dc.util.ToastUtils;

/**
 * Photo album: list, upload (the screen shows its own uploading dialog) and delete.
 */
public class PhotoPresenter extends BasePresenter<PhotoContract.View> implements PhotoContract.Presenter {
    @Override
    public void getPhotoList(String memberId, int pageIndex) {
        addSubscribe(create(ApiService.class).getPhotoList(memberId, pageIndex), new BaseObserver<List<PhotoBean>>(getView()) {
            @Override
            protected void onSuccess(List<PhotoBean> data) {
                getView().showPhotoList(data);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void uploadPhoto(String photoPath, int width, int height) {
        addSubscribe(create(ApiService.class).uploadPhoto(photoPath, width, height), new BaseObserver<PhotoBean>(getView(), false) {
            @Override
            protected void onSuccess(PhotoBean data) {
                getView().uploadSuccess(data);
            }

            // Unlike the other two failures here, this one reaches the view, through uploadFail,
            // with the message as its only detail.
            @Override
            protected void onFail(String errorMsg) {
                getView().uploadFail(errorMsg);
            }
        });
    }

    @Override
    public void deletePhoto(int id) {
        addSubscribe(create(ApiService.class).deletePhoto(id), new BaseObserver<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                // The id comes from the method argument captured by the observer, not from the
                // response. For example, deletePhoto(42) ends in deleteSuccess(42), so the view
                // can drop that photo without reloading.
                getView().deleteSuccess(id);
            }

            @Override
            protected void onFail(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
