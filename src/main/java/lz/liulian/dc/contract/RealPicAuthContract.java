/*
 * Declares one authentication request taking the Strings image_id, fields and pull_url; the View
 * gets back a single boolean has_tags.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class RealPicAuthContract {

    public interface View extends IView{
        void realAuthResult(boolean has_tags);
    }

    public interface Presenter{

        void realPicAuth(String image_id,String fields,String pull_url);
    }
}
