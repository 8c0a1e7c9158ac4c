/*
 * Fetches the grade introduction list through ApiService and hands it to the bound view. The
 * request and its observer go to addSubscribe, inherited from BasePresenter. A successful list
 * reaches showGradeIntroduce, and a failure message is shown as a toast instead of reaching the
 * view.
 */
package lz.liulian.dc.presenter;

import com.api.ApiService;
import com.bean.GradeIntroduceBean;

import java.util.List;

import lz.liulian.dc.base.BaseObserver;
import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.GradeIntroduceContract;
import lz.liulian.dc.util.ToastUtils;

public class GradeIntroducePresenter extends BasePresenter<GradeIntroduceContract.View> implements GradeIntroduceContract.Presenter {
    @Override
    public void getGradeIntroduce() {
        addSubscribe(create(ApiService.class).getGradeIntroduce(), new BaseObserver<List<GradeIntroduceBean>>(getView()) {
            @Override
            protected void onSuccess(List<GradeIntroduceBean> gradeIntroduceBeans) {
                getView().showGradeIntroduce(gradeIntroduceBeans);
            }

            @Override
            protected void onFail(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
