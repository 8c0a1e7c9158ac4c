/*
 * Requests a tag list from ApiService for one type constant and passes the result to the view,
 * with errors shown as a toast. The two public entry points differ only in which Constants value
 * they hand to the shared private helper.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.TagBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.TagListContract;
import lz.liulian.dc.util.Constants;
import lz.liulian.dc.util.ToastUtils;

/**
 * Loads a tag dictionary; both requests answer through showHobbyList.
 */
public class TagListPresenter extends BasePresenter<TagListContract.View> implements TagListContract.Presenter {

    @Override
    public void getProfileTagList() {
        getTagList(Constants.TAG_PROFILE);
    }

    @Override
    public void getHobbyList() {
        getTagList(Constants.TAG_HOBBY);
    }

    /**
     * Shared by both public methods: the type string goes to getTagList unchanged, and the request
     * is registered through the base presenter's addSubscribe.
     */
    private void getTagList(String type) {
        addSubscribe(create(ApiService.class).getTagList(type), new BaseObserver<List<TagBean>>(getView()) {
            @Override
            protected void onSuccess(List<TagBean> list) {
                getView().showHobbyList(list);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
