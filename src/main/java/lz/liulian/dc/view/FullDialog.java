/*
 * Shows one image full screen in a dialog, and tapping the image cancels the dialog. The
 * constructor inflates the layout and marks the window secure. onStart() re-applies the immersive
 * full-screen flags each time the dialog starts. Callers fill the image through setBitmap() or
 * setUrl().
 */
package lz.liulian.dc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import lz.liulian.dc.R;

import social.common.utils.GlideUtil;

public class FullDialog extends Dialog {
    ImageView imageView;

    public FullDialog(Context context) {
        super(context, R.style.fullDialog);
        init(context);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|
                View.SYSTEM_UI_FLAG_FULLSCREEN|
                View.SYSTEM_UI_FLAG_IMMERSIVE);

    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_full, null);

        imageView = view.findViewById(R.id.iv_image);

        Window window = getWindow();
        window.setContentView(view);
        // Colour 0 is fully transparent, so the window draws no background of its own around the
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
            }
        });
    }

    public void setBitmap(Bitmap bitmap){
        // A null bitmap is ignored, and whatever image was shown before stays.
        if(bitmap!= null)
            imageView.setImageBitmap(bitmap);
    }

    public void setUrl(String url) {
        // Addresses ending in txt go through ImageUtil's encrypted-bitmap loader, and everything
        // else through Glide with an empty-picture placeholder. url must not be null, since
        // endsWith is called on it.
        if (url.endsWith("txt")) {
            ImageUtil.displayWithEncryptBitmap(imageView, url);
        } else {
            GlideUtil.display(imageView, url, R.drawable.icon_pic_empty);
        }
    }
}
