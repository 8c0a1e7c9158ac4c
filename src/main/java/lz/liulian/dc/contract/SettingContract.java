/*
 * Declares a status setter taking an int invisible and a location submission of four Strings. The
 * View has two no-argument callbacks, setSuccess and updateLocationSuccess.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class SettingContract {
    public interface View extends IView{
        void setSuccess();

        void updateLocationSuccess();
    }

    public interface Presenter{
        void setStatus(int invisible);

        void submitUserLocate(String latitude, String longitude, String address, String country);

    }
}
