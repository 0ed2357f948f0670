/*
 * Dismisses the Builder's dialog on click, then passes the same View to confirmListener if one is
 * set.
 */
package dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;

    public DismissClickListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dialog.dismiss();
        // Read at click time, so a listener set after this object is constructed is still called.
        View.OnClickListener confirmListener = builder.confirmListener;
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }
}
