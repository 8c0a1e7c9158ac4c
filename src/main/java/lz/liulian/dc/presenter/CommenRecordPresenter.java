/*
 * Loads one page of comment notifications and passes the list to getCommentRecordListSuccess;
 * failures produce no callback, and paging state stays with the caller.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.CommentRecordBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.CommentRecordContract;

public class CommenRecordPresenter extends BasePresenter<CommentRecordContract.View> implements  CommentRecordContract.Presenter {
    @Override
    public void getCommentList(int page) {
        // The contract's comment list is served by the momentsCommentNotify request, with the page
        // number forwarded unchanged.
        addSubscribe(create(ApiService.class).momentsCommentNotify(page), new BaseObserver<List<CommentRecordBean>>(getView()) {
            @Override
            protected void onSuccess(List<CommentRecordBean> commentRecordBeans) {
                getView().getCommentRecordListSuccess(commentRecordBeans);
            }

            @Override
            protected void onFail(String msg) {

            }
        });
    }
}
