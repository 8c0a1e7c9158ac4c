/*
 * Transparent dialog that spans the full screen width and the screen height minus the status bar,
 * and closes itself 700 ms after setImageView is called.
 */
package lz.liulian.dc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.bean.GiftSendEvent;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

import lz.liulian.dc.R;

public class PreventContinuousClickingDialog extends Dialog {

	public PreventContinuousClickingDialog(Context context) {
		super(context, R.style.fullChatUpDialog);
		Window window = getWindow();
		window.setBackgroundDrawable(new ColorDrawable(0x00000000));
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight()- BarUtils.getStatusBarHeight());
	}

	public void setImageView(GiftSendEvent event) {
		// new Handler() posts to the calling thread's looper, so this must be called from a looper
		// thread such as the main thread.
		new Handler().postDelayed(new Runnable(){
			public void run() {
				dismiss();
			}
		}, 700);
	}
}
