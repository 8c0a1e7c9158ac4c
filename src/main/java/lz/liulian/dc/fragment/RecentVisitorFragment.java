/*
 * Shows how many people have viewed the user, with the count highlighted in red. initView hides
 * the non-member layout, and initData asks VisitorPresenter for the count while isVip is false.
 * The presenter then calls back into showVisitorAmount to render the text.
 */
package lz.liulian.dc.fragment;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPFragment;
import lz.liulian.dc.contract.VisitorContract;
import lz.liulian.dc.presenter.VisitorPresenter;

public class RecentVisitorFragment extends BaseMVPFragment<VisitorPresenter> implements VisitorContract.View {
    @BindView(R.id.avatar_iv)
    RoundedImageView ivAvatar;
    @BindView(R.id.greet_tv)
    TextView tvGreet;
    @BindView(R.id.visitor_amount_tv)
    TextView tvVisitorAmount;
    @BindView(R.id.unvip_layout)
    LinearLayout llUnVip;

    private boolean isVip;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recent_visitor;
    }

    @Override
    protected void initView() {
        llUnVip.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        if (!isVip) {
            presenter.getVisitorAmount();
        }
    }

    @Override
    protected VisitorPresenter createPresenter() {
        return new VisitorPresenter();
    }

    @Override
    public void showVisitorAmount(int amount) {
        SpannableString spannableString = new SpannableString("有" + amount + "人来看过你");
        // The span covers only the digits, which start after one leading character: for amount 25
        // it runs from index 1 to 3, end exclusive, colouring "25".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4A4A")),1, String.valueOf(amount).length() + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVisitorAmount.setText(spannableString);
    }
}
