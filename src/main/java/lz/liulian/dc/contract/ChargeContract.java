/*
 * Drives a recharge screen: load charge packages, check the available payment ways, then fetch
 * Alipay, WeChat app or WeChat H5 payment data, query an H5 order result and load recharge
 * reminder tags. Order info failures arrive as a plain message through getOrderInfoFail.
 */
package lz.liulian.dc.contract;

import com.bean.ChargeItemBean;
import com.bean.TagBean;
import com.bean.WeChatH5Bean;
import com.bean.WeChatH5PayResultBean;
import com.bean.WeChatPayResultBean;

import java.util.List;
import java.util.Map;

import lz.liulian.dc.base.IView;

public class ChargeContract {

    public interface Presenter {
        void getChargePackageList(int num);

        //获取支付方式
        void checkPayWay();

        void getAliPayInfo(int id);

        /**
         * Both WeChat H5 calls take a raw, untyped Map of request parameters, so its keys and
         * values are not checked at compile time.
         */
        void getWeChatH5PayProduct(Map param);

        void getWeixinPayInfo(int id);

        void getWeChatH5Pay(Map param);

        void getWeChatH5PayResult(String orderId);

        void getRechargeReminder();
    }

    public interface View extends IView {
        void showChargePackageList(List<ChargeItemBean> list);

        /**
         * The payment ways arrive as one String.
         */
        void getCheckPayWay(String list);

        void getAliPayInfoSuccess(String bean);

        void getWeixinPayInfoSuccess(WeChatPayResultBean bean);

        void getOrderInfoFail(String message);

        void showWeChatH5Data(WeChatH5Bean bean);

        void showWeChatH5PayResult(WeChatH5PayResultBean bean);

        void queryRechargeReminderSuccess(List<TagBean> list);
    }
}
