/*
 * Binds the six view fields of a gift grid row holder to views looked up by id in a row view, and
 * clears them again on unbind. The constructor fails at once if any id is missing or has the wrong
 * view type. unbind nulls the same six fields and works only once per binding.
 */
package lz.liulian.dc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lz.liulian.dc.R;

public class GiftsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards is how a repeated unbind is detected.
   */
  private GiftsItemAdapter.ViewHolder target;

  public GiftsItemAdapter$ViewHolder_ViewBinding(GiftsItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", LinearLayout.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.gift_img, "field 'imgGift'", ImageView.class);
    target.imgGiftBig = Utils.findRequiredViewAsType(source, R.id.gift_img_big, "field 'imgGiftBig'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'tvGiftName'", TextView.class);
    target.tvGiftCoin = Utils.findRequiredViewAsType(source, R.id.gift_price_tv, "field 'tvGiftCoin'", TextView.class);
    target.tvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftsItemAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgLayout = null;
    target.imgGift = null;
    target.imgGiftBig = null;
    target.tvGiftName = null;
    target.tvGiftCoin = null;
    target.tvGive = null;
  }
}
