/*
 * Runs when the prism-constant dialog's button is pressed. It validates the owner's prism constant
 * text, stores and sends the parsed value, then refreshes the owner's device state whatever
 * happened.
 */
package app.station.settings;

import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.utils.StringUtil;

import device.ui.Rstring;

public final class PrismConstantDialogCallback implements MaterialDialog.SingleButtonCallback {

    public final BaseSurveyActivity owner;

    public PrismConstantDialogCallback(BaseSurveyActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        String prismConstantStr = owner.prismConstantItem.getRightText();
        // Empty text, or text made only of a sign and/or a point, is rejected; for example "-."
        // shows the illegal-constant toast.
        if ("".equals(prismConstantStr) || "-".equals(prismConstantStr) || "+".equals(prismConstantStr) ||
                "-.".equals(prismConstantStr) || "+.".equals(prismConstantStr) || ".".equals(prismConstantStr)) {
            // ignore invalid data, don't send any request to device.
            ToastUtils.showShort(Rstring.prism_constant_illegal());
        } else {
            // On NumberFormatException owner.prismConstant keeps its old value and neither request
            // is sent.
            try {
                owner.prismConstant = StringUtil.parse2Double(prismConstantStr);
                BradeLio.getInstance().requestChangePrismConstant(owner.prismConstant);
                // After the constant alone, all EDM settings go together: the owner's reflector,
                // mode, prism type and constant plus TsConfig's Hr.
                BradeLio.getInstance().requestChangeAllEdm(owner.reflectorType, owner.measureMode, owner.prismType, owner.prismConstant, TsConfig.getInstance().getHr());
            } catch (NumberFormatException ignore) {
            }
        }
        // Runs on every path, including rejected and unparsable input.
        owner.refreshDeviceState();
    }
}
