package dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final CustomDialog.Builder builder;

    public CancelClickListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }

    /**
     * Only dismisses the dialog; confirmListener is never called here.
     */
    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
    }
}
