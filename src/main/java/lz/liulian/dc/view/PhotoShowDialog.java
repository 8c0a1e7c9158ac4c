/*
 * Full-screen image viewer that pages through a list of image paths in a ViewPager, shows an
 * "n/total" counter, and displays an ID taken from the first path. The three-argument constructor
 * stores the list and start index and styles the system bars. onCreate then calls init, which
 * builds the window, adapter and page listener from that state. Tapping a photo or pressing back
 * notifies the optional DismissClickListener and cancels the dialog.
 */
package lz.liulian.dc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.tool.photoview.OnPhotoTapListener;
import com.luck.picture.tool.photoview.PhotoView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lz.liulian.dc.R;

public class PhotoShowDialog extends Dialog {

    private Context mContext;
    /**
     * Only the three-argument constructor sets this, and init reads it, so dialogs built with the
     * other constructors have no list when shown.
     */
    private List<String> photoLists;
    private ViewPager vp;

    private TextView tv;
    private int mPosition;//第几张图片

    private DismissClickListener listener;

    public PhotoShowDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PhotoShowDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public PhotoShowDialog(Context context, List<String> photoLists, int position) {
        this(context, R.style.Pic_Dialog);
        this.photoLists = photoLists;
        mPosition = position;

        // Casts the context to Activity, so this constructor needs an Activity context or it
        // throws ClassCastException.
        ImmersionBar.with((Activity) context,this)
                .statusBarDarkFont(true)
                .navigationBarEnable(false)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The listener hears about the close before cancel runs.
        if (listener!=null){
            listener.dismiss();
        }
        this.cancel();
    }

    private void init() {
        Window window = getWindow();
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_dialog, null);
        window.setContentView(view);
        // The opaque black background and match-parent size make the viewer cover the whole
        // window.
        window.setBackgroundDrawable(new ColorDrawable(0xFF000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vp = (ViewPager) findViewById(R.id.vp);
        tv = (TextView) findViewById(R.id.tv);
        vp.setAdapter(new VpAdapter(mContext));
        vp.setCurrentItem(mPosition);
        // Reads getCurrentItem rather than mPosition so the counter follows the page the pager
        // selected; for example, position 2 of 5 photos shows "3/5".
        tv.setText((vp.getCurrentItem() + 1) + "/" + this.photoLists.size());
        // With a single photo the counter is hidden, but as INVISIBLE it still keeps its space in
        // the layout.
        tv.setVisibility(this.photoLists.size()==1?View.INVISIBLE:View.VISIBLE);

        //从第一张图片的路径中找出用户id并显示
        TextView tvID = (TextView) findViewById(R.id.tvID);
        String[] strings = photoLists.get(0).split("/");
        for (String s : strings) {
            // The length check also rules out empty segments, which the digit pattern alone would
            // accept because it allows zero digits.
            if (s!=null && s.length()>5 && isStr2Num(s)){
                tvID.setText("ID:"+s);
                break;
            }
        }


        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv.setText((position + 1) + "/" + photoLists.size());
            }
        });
    }

    /**
     * True when every character is a digit 0-9; the pattern is compiled again on each call.
     */
    private boolean isStr2Num(String str){

        Pattern pattern = Pattern.compile("^[0-9]*$");
        Matcher match = pattern.matcher(str);
        return match.matches();
    }

    public void setClickListener(DismissClickListener listener){
        this.listener = listener;
    }

    class VpAdapter extends PagerAdapter {

        Context context;

        public VpAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return photoLists.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.item, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_pic_empty)
                    .error(R.mipmap.icon_pic_empty);
            Glide.with(context).load(photoLists.get(position))
                    .apply(requestOptions)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(photoView);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    if (listener!=null){
                        listener.dismiss();
                    }
                    PhotoShowDialog.this.cancel();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == o;
        }
    }

    public interface DismissClickListener {
        void dismiss();
    }
}
