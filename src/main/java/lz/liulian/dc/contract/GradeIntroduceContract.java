/*
 * One parameterless request for grade descriptions, returned to the View as a list of
 * GradeIntroduceBean.
 */
package lz.liulian.dc.contract;

import com.bean.GradeIntroduceBean;

import java.util.List;

import lz.liulian.dc.base.IView;

public class GradeIntroduceContract {

    public interface Presenter {
        void getGradeIntroduce();
    }

    public interface View extends IView {
        void showGradeIntroduce(List<GradeIntroduceBean> list);
    }
}
