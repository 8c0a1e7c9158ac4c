/*
 * Neither interface declares any method; MessageView inherits only what IView declares.
 */
package lz.liulian.dc.contract;

import lz.liulian.dc.base.IView;

public class MessageContract {
    public interface MessageView extends IView {

    }

    public interface Presenter {

    }
}
