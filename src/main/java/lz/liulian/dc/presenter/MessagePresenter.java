/*
 * Binds the message view to BasePresenter with no requests of its own.
 */
package lz.liulian.dc.presenter;

import lz.liulian.dc.base.BasePresenter;
import lz.liulian.dc.contract.MessageContract;

public class MessagePresenter extends BasePresenter<MessageContract.MessageView> implements MessageContract.Presenter {

}
