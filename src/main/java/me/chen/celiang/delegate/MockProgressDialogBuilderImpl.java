/*
 * Supplies a ProgressDialog.IBuilder that shows a MaterialDialog progress dialog on the current
 * top activity and returns a wrapper forwarding the IDialog calls to that dialog.
 */
package me.chen.celiang.delegate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.device.ProgressDialog;
import com.blankj.utilcode.util.ActivityUtils;

public class MockProgressDialogBuilderImpl {

  public static ProgressDialog.IBuilder builder() {
    return new ProgressDialog.IBuilder() {
      @Override
      public ProgressDialog.IDialog showNewProgressDialog(final int tileId,final int msgId,
          final int totalProgress) {
        // Title and content come from string resources; the progress bar is determinate, with the
        // given maximum and its numbers shown; a positive button labelled Cancel is added, and
        // touches outside do not close the dialog.
        final MaterialDialog dialog = new MaterialDialog.Builder(ActivityUtils.getTopActivity())
            .title(tileId)
            .content(msgId)
            .progress(false, totalProgress, true)
            .canceledOnTouchOutside(false)
            .positiveText("取消")
            .show();
        return new DialogImpl(dialog);
      }
    };
  }


  /**
   * Thin adapter in which each IDialog method calls the MaterialDialog method of the same name.
   */
  private static class DialogImpl implements ProgressDialog.IDialog {

    private final MaterialDialog dialog;

    private DialogImpl(final MaterialDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public boolean isShowing() {
      return dialog.isShowing();
    }

    @Override
    public void dismiss() {
      dialog.dismiss();
    }

    @Override
    public void incrementProgress(int incrementNum) {
      dialog.incrementProgress(incrementNum);
    }

    @Override
    public void setContent(String content) {
      dialog.setContent(content);
    }
  }
}
