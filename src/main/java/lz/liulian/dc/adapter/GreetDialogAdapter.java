/*
 * Shows users in a greeting dialog list: an avatar loaded at size 300, the nickname and the city.
 */
package lz.liulian.dc.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.UserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import lz.liulian.dc.R;
import lz.liulian.dc.util.GlideUtils;

public class GreetDialogAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder>   {
    public GreetDialogAdapter(Context context) {
        super(R.layout.rv_item_greet_dialog);
    }
    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        TextView tvCity =helper.getView(R.id.tvCity);
        TextView tvName =helper.getView(R.id.tvName);
        ImageView avatar_iv =helper.getView(R.id.avatar_iv);
        GlideUtils.loadAvatar(item.getPhoto(),300, avatar_iv);
        // A null or empty city shows fixed placeholder text. Otherwise every "市" is removed, so
        // "北京市" shows as "北京".
        if (item.getCity()==null||item.getCity().isEmpty()){
            tvCity.setText("火星");
        }else {
            String str =item.getCity().replace("市","");
            tvCity.setText(str);
        }
        tvName.setText(item.getNickname());
    }
}
