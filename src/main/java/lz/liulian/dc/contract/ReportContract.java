/*
 * Declares a user report taking five String arguments, including report_items and
 * report_screenshots, and a no-argument reportSuccess callback.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class ReportContract {
    public interface View extends IView {

        void reportSuccess();
    }

    public interface Presenter {

        void reportUser(String main_member_id, String call_member_id, String report_items, String reason, String report_screenshots);
    }
}
