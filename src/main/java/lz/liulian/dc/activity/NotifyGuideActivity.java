/*
 * Offers four phone-brand choices, and tapping one opens NotifyStepsActivity with a "type" extra
 * naming that brand: "huawei", "oppo", "vivo" or "xiaomi". The activity itself listens to all four
 * labels, so onClick decides by view id which extra to add before starting the screen.
 */
package lz.liulian.dc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseActivity;

public class NotifyGuideActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tvVivo)
    TextView tvVivo;
    @BindView(R.id.tvOppo)
    TextView tvOppo;
    @BindView(R.id.tvXiaomi)
    TextView tvXiaomi;
    @BindView(R.id.tvHuawei)
    TextView tvHuawei;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notify_guide;
    }

    @Override
    protected void initView() {
        // All four labels share this activity as listener; the view id tells them apart in
        // onClick.
        tvOppo.setOnClickListener(this);
        tvVivo.setOnClickListener(this);
        tvXiaomi.setOnClickListener(this);
        tvHuawei.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent is built before the switch, and every branch reaches the same startActivity
        // call below.
        Intent intent = new Intent(this, NotifyStepsActivity.class);
        switch (v.getId()) {
            case R.id.tvHuawei:
                intent.putExtra("type", "huawei");
                break;
            case R.id.tvOppo:
                intent.putExtra("type", "oppo");
                break;
            case R.id.tvVivo:
                intent.putExtra("type", "vivo");
                break;
            case R.id.tvXiaomi:
                intent.putExtra("type", "xiaomi");
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
