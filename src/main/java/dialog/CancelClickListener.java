package dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final CustomDialog.Builder builder;

    public CancelClickListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }

    /**
     * Dismisses the dialog, then forwards the click to leftClickListener; confirmListener is
     * never called here.
     */
    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
        View.OnClickListener leftClickListener = builder.leftClickListener;
        if (leftClickListener != null) {
            leftClickListener.onClick(v);
        }
    }
}
