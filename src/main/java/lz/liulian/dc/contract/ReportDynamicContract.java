/*
 * Declares a report call taking the same five Strings as ReportContract plus an int moment_id and
 * a String audio_ids, with a no-argument reportSuccess.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class ReportDynamicContract {
    public interface View extends IView {

        void reportSuccess();
    }

    public interface Presenter {

        void reportDynamic(String main_member_id, String call_member_id, String report_items, String reason, String report_screenshots, int moment_id, String audio_ids);
    }
}
