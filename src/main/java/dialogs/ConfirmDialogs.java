/*
 * Shows an AlertDialog with a message and confirm and cancel buttons whose label ids come from
 * Rstring. The listener runs only on confirm, and cancel just dismisses the dialog.
 */
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import device.ui.Rstring;

public final class ConfirmDialogs {
    public static void showConfirmDialog(Context context, Integer messageId, DialogInterface.OnClickListener onClickListener) {
        Integer confirm = Rstring.confirm();
        Integer cancel = Rstring.cancel();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Any null id leaves that part out, so the dialog may appear without a message or without
        // either button.
        if (messageId != null) {
            builder.setMessage(messageId.intValue());
        }
        if (confirm != null) {
            builder.setPositiveButton(confirm.intValue(), onClickListener);
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel.intValue(), null);
        }
        builder.show();
    }
}
