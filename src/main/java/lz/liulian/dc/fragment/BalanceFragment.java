/*
 * Recharge screen that shows the coin balance, lists charge packages in a two-column grid, and
 * pays for the selected package through ChargePresenter and PayUtils. Tapping a package opens
 * PayDialog. Alipay requests order info at once; WeChat first checks the app is installed, then
 * asks the presenter for the pay way, which is either app pay or an H5 page. For H5 it opens a web
 * view and saves the order id, so that onResume queries the result once on return. The balance
 * lives in coinAmount and is saved to preferences under "coinAmount".
 */
package lz.liulian.dc.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bean.AccountInfoBean;
import com.bean.ChargeItemBean;
import com.bean.TagBean;
import com.bean.WeChatH5Bean;
import com.bean.WeChatH5PayResultBean;
import com.bean.WeChatPayResultBean;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.event.PaySuccessEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lz.liulian.dc.R;
import lz.liulian.dc.activity.BindMobileActivity;
import lz.liulian.dc.activity.ChargeRecordActivity;
import lz.liulian.dc.adapter.ChargeItemAdapter;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.ChargeContract;
import lz.liulian.dc.presenter.ChargePresenter;
import lz.liulian.dc.util.PayUtils;
import lz.liulian.dc.util.ToastUtils;
import lz.liulian.dc.util.UserInfoUtils;
import lz.liulian.dc.util.UserPreferenceUtil;
import lz.liulian.dc.view.ChargeTipsDialog;
import lz.liulian.dc.view.PayDialog;
import lz.liulian.dc.webview.WebViewH5PayActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceFragment extends BaseMVPFragment<ChargePresenter> implements ChargeContract.View {

    @BindView(R.id.charge_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.coin_amount_tv)
    TextView tvCoinAmount;
    private ChargeItemAdapter chargeItemAdapter;
    /**
     * Balance on screen, seeded from preferences in initView, replaced by the sticky account event
     * and raised by pay results.
     */
    private int coinAmount;
    private PayDialog payDialog;
    private PayUtils payUtils;
    /**
     * Package marked selected; the first package after each list load, read by every pay request
     * and by the coin credit on success.
     */
    private ChargeItemBean selectChargeItem;
    private String mOrderId;
    /**
     * Set when an H5 payment page is opened, so the next onResume queries mOrderId's result.
     */
    private boolean shouldCheckIfPaySuccess = false;
    @Override
    protected ChargePresenter createPresenter() {
        return new ChargePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_balance;
    }

    @Override
    protected void initData() {
        super.initData();
        // PayUtils is built from the host activity before any pay result can arrive.
        payUtils = new PayUtils(getActivity());
        presenter.getChargePackageList(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BalanceFragment");
        // The flag is cleared after one query, so later resumes do not query the same order again.
        if (shouldCheckIfPaySuccess && !TextUtils.isEmpty(mOrderId)) {
            presenter.getWeChatH5PayResult(mOrderId);
            shouldCheckIfPaySuccess = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BalanceFragment");
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        chargeItemAdapter = new ChargeItemAdapter();
        recyclerView.setAdapter(chargeItemAdapter);
        chargeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The old item is unmarked before the new one is marked, which keeps one selected
                // flag; the full redraw repaints both items.
                selectChargeItem.setSelect(false);
                selectChargeItem = chargeItemAdapter.getData().get(position);
                selectChargeItem.setSelect(true);
                chargeItemAdapter.notifyDataSetChanged();
                // For isTicket users the selection still moves, but they are sent to binding
                // instead of paying.
                if (UserInfoUtils.isTicket()) {
                    launchActivity(BindMobileActivity.class);
                } else {

                    showPayDialog();
                }
            }
        });

        coinAmount= UserPreferenceUtil.getInt("coinAmount",0);
        tvCoinAmount.setText(String.valueOf(coinAmount));
    }

    private void showPayDialog() {
        // The dialog is built once; its listener reads selectChargeItem at click time, so a reused
        // dialog pays for the current selection.
        if (payDialog == null) {
            payDialog = new PayDialog(mContext);
            payDialog.setOnPayBtnClickListener(new PayDialog.OnPayBtnClickListener() {
                @Override
                public void pay(int payWay) {
                    // 1 means Alipay; any other value takes the WeChat path.
                    if (payWay==1) {
                        presenter.getAliPayInfo(selectChargeItem.getId());
                    } else {
                        if (AppUtils.isAppInstalled("com.tencent.mm")) {
                            presenter.checkPayWay();
                        } else {
                            ToastUtils.showToast("微信未安装");
                        }
                    }
                }
            });
        }
      payDialog.show();

    }


    @Override
    public void showChargePackageList(List<ChargeItemBean> list) {
        // A null or empty list leaves the previous selection as it was.
        if (list != null && !list.isEmpty()) {
            selectChargeItem = list.get(0);
            selectChargeItem.setSelect(true);
        }
        chargeItemAdapter.setNewData(list);

    }

    @Override
    public void getWeixinPayInfoSuccess(WeChatPayResultBean resultBean) {
        payUtils.weChatPay(resultBean);
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    @Override
    public void getAliPayInfoSuccess(String alipayInfo) {
        payUtils.aliPay(alipayInfo);
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    @Override
    public void getOrderInfoFail(String errorMsg) {
        ToastUtils.showToast("获取订单信息失败!");
    }

    /**
     * Adds the selected package's gold coins and bonus: a balance of 100 with goldCoin 60 and
     * donate 6 becomes 166. The list is then reloaded, which reselects the first package.
     */
    @Subscribe
    public void paySuccessCallBack(PaySuccessEvent event) {
        coinAmount+= selectChargeItem.getGoldCoin();
        coinAmount+=selectChargeItem.getDonate();
        tvCoinAmount.setText(String.valueOf(coinAmount));
        UserPreferenceUtil.putInt("coinAmount",coinAmount);
        presenter.getChargePackageList(1);
    }
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Sticky delivery on the main thread hands over the last posted account info at registration;
     * it replaces the local balance but does not save it to preferences.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void showAccountInfo(AccountInfoBean accountInfoBean) {
        tvCoinAmount.setText(String.valueOf(accountInfoBean.getMoney()));
        coinAmount = accountInfoBean.getMoney();

    }

    @OnClick(R.id.help_iv)
    public void showHelp() {
        presenter.getRechargeReminder();
    }

    @Override
    public void queryRechargeReminderSuccess(List<TagBean> list) {
        // Only the first tag's name is shown in the tips dialog.
        ChargeTipsDialog dialog = new ChargeTipsDialog(getActivity(),list.get(0).getName());
        dialog.show();
    }

    @Override
    public void getCheckPayWay(String payWay) {
        // "APP" uses in-app WeChat pay; any other answer builds the H5 order form from the saved
        // token, user id and recharge target.
        if (payWay.equals("APP")) {
            presenter.getWeixinPayInfo(selectChargeItem.getId());
        } else {
            String userToken = UserPreferenceUtil.getString("token", "");
            String userId = UserPreferenceUtil.getString("userId", "");
            int relatedMemberId = UserInfoUtils.getRechargeID();
            int rechargeType = UserInfoUtils.getRechargeType();
            Map<String, String> map = new HashMap<>();
            map.put("exchangeId", "" + selectChargeItem.getId());
            map.put("type", "1");
            map.put("token", userToken);
            map.put("MID", userId);
            map.put("userIdOrMobile", userId);
            map.put("relatedType", String.valueOf(rechargeType));
            map.put("relatedMemberId", String.valueOf(relatedMemberId));
            // The environment is read from SPUtils and defaults to product, so the product
            // endpoint is chosen unless another value is stored.
            if (getField("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT").equals("ENVIRONMENT_PRODUCT")) {
                presenter.getWeChatH5PayProduct(map);
            } else {
                presenter.getWeChatH5Pay(map);
            }
        }
    }


    @OnClick(R.id.charge_record_tv)
    public void chargeRecord() {
        startActivity(new Intent(getContext(), ChargeRecordActivity.class));
    }

    /**
     * Reads a string from the default SPUtils store, or returns defaultValue if the key is absent.
     */
    public String getField(String name, String defaultValue) {
        return SPUtils.getInstance().getString(name, defaultValue);
    }

    @Override
    public void showWeChatH5Data(WeChatH5Bean weChatH5Bean) {
        String weChatH5PayData= weChatH5Bean.getMwebUrl();
        mOrderId = weChatH5Bean.getOrderNo();
        shouldCheckIfPaySuccess = true;
        Log.e(TAG, "showWeChatH5Data: ----" + weChatH5PayData + "-----getConfigUrl:"+ weChatH5Bean.getConfigUrl());
        Intent intent =new Intent(getActivity(), WebViewH5PayActivity.class);
        intent.putExtra("mWebUrl", weChatH5PayData);
        intent.putExtra("configUrl",weChatH5Bean.getConfigUrl());
        startActivity(intent);
    }

    @Override
    public void showWeChatH5PayResult(WeChatH5PayResultBean weChatH5PayResultBean) {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        // Only "1" credits coins (goldCoin plus donate, as in paySuccessCallBack) and reloads the
        // packages; the other listed codes only show a toast, and any unlisted status just closes
        // the dialog.
        switch (weChatH5PayResultBean.getStatus()) {
            case "0":
                ToastUtils.showToast("未完成支付");
                break;
            case "1":
                coinAmount+= weChatH5PayResultBean.getGoldCoin();
                coinAmount+=weChatH5PayResultBean.getDonate();
                tvCoinAmount.setText(String.valueOf(coinAmount));
                UserPreferenceUtil.putInt("coinAmount", coinAmount);
                ToastUtils.showToast("支付成功");
                presenter.getChargePackageList(1);
                break;
            case "2":
                ToastUtils.showToast("取消支付");
                break;
            case "3":
                ToastUtils.showToast("订单已验证");
                break;
            case "4":
                ToastUtils.showToast("订单号不存在");
                break;
            case "5":
                ToastUtils.showToast("人工确认-已充值");
                break;
        }
    }
}
