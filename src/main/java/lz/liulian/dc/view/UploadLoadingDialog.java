/*
 * A dialog in the custom_dialog style that shows the upload loading layout and adds no behavior of
 * its own.
 */
package lz.liulian.dc.view;

import android.content.Context;

import lz.liulian.dc.R;

public class UploadLoadingDialog extends BaseDialog {


    public UploadLoadingDialog(Context context) {
        super(context, R.style.custom_dialog);
    }


    @Override
    public int initContentView() {
        return R.layout.dialog_upload_loading;
    }
}
