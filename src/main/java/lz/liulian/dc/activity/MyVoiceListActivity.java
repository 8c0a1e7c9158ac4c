/*
 * Shows one recording, passed in the intent under "bean", inside a fragment, and fills the header
 * with the current user's avatar and nickname. initView adds the fragment and initData asks the
 * presenter for the user's info. The presenter then calls back getUserInfoSuccess to fill the
 * header, or deleteSuccess to close the screen.
 */
package lz.liulian.dc.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.RecordBean;
import com.bean.UserInfoBean;

import lz.liulian.dc.R;
import lz.liulian.dc.base.BaseMVPActivity;
import lz.liulian.dc.contract.MyVoiceListContract;
import lz.liulian.dc.fragment.MyVoiceListFragment;
import lz.liulian.dc.presenter.MyVoiceListPresenter;
import lz.liulian.dc.util.GlideUtils;
import lz.liulian.dc.util.UserPreferenceUtil;

/**
 * 我的声音：显示传入的录音卡片（"bean"），上方是自己的头像和昵称
 */
public class MyVoiceListActivity extends BaseMVPActivity<MyVoiceListPresenter> implements MyVoiceListContract.View {

    @Override
    protected MyVoiceListPresenter createPresenter() {
        return new MyVoiceListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_voice_list;
    }

    @Override
    protected void initView() {
        RecordBean recordBean = (RecordBean) getIntent().getSerializableExtra("bean");
        // The container check stops a recreated activity from stacking a second fragment on the
        // one the fragment manager restored. With no recording in the intent, the container stays
        // empty.
        if (recordBean != null && getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            MyVoiceListFragment fragment = new MyVoiceListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(MyVoiceListFragment.RECORD_BEAN, recordBean);
            bundle.putInt(MyVoiceListFragment.POSITION, 0);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    @Override
    protected void initData() {
        String userId = UserPreferenceUtil.getString("userId", "");
        // The same stored id is passed as both arguments, so the user being looked up is the
        // signed-in user. When nothing is stored, the default given here is used.
        presenter.getUserInfo(userId, userId);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // A null result leaves the header as laid out, with no avatar or nickname filled in.
        if (userInfoBean == null) {
            return;
        }
        GlideUtils.loadAvatar(userInfoBean.getPhoto(), (ImageView) findViewById(R.id.avatar_iv));
        ((TextView) findViewById(R.id.nickname_tv)).setText(userInfoBean.getNickname());
    }

    @Override
    public void deleteSuccess() {
        // A delete closes the screen, since the single recording it was opened with is gone.
        finish();
    }
}
