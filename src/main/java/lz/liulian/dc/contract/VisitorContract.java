/*
 * Declares a visitor-count request and a View callback that takes the count as an int.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class VisitorContract {
    public interface View extends IView {
        void showVisitorAmount(int amount);
    }

    public interface Presenter {
        void getVisitorAmount();
    }
}
