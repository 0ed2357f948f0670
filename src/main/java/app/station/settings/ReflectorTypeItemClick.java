/*
 * Handles a tap on the reflector-type setting. It repairs an unknown stored reflector, shows a
 * single-choice dialog of ReflectorTypeEnum names, and on selection sets the owner's reflector
 * type and a matching prism type. Sheet and LESS reflectors pin the prism type, zero the constant
 * and disable the prism-type item; a prism reflector re-enables it. Only the reflector change is
 * sent to BradeLio.
 */
package app.station.settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.solravo.bradelio.enums.ReflectorTypeEnum;
import com.leon.lib.settingview.LSettingItem;

import device.ui.Rstring;

import java.util.Arrays;

public final class ReflectorTypeItemClick implements LSettingItem.f_2 {

    public final BaseSurveyActivity owner;

    public ReflectorTypeItemClick(BaseSurveyActivity owner) {
        this.owner = owner;
    }

    @Override
    public void click(boolean isChecked) {
        // A null or unknown TsConfig reflector type falls back to REFLECTOR_PRISM.
        if (!Arrays.asList(ReflectorTypeEnum.values()).contains(TsConfig.getInstance().getReflectorType())) {
            TsConfig.getInstance().setReflectorType(ReflectorTypeEnum.REFLECTOR_PRISM);
        }

        // The current row comes from getReflectorType2(owner); indexOf gives -1 when absent.
        final int selectReflectorTypeIndex = Arrays.asList(ReflectorTypeEnum.values()).indexOf(BaseSurveyActivity.getReflectorType2(owner));
        new MaterialDialog.Builder(owner)
                .title(Rstring.reflector_type())
                .items(ReflectorTypeEnum.getNameList())
                .itemsCallbackSingleChoice(selectReflectorTypeIndex,
                        (dialog, view, which, text) -> {
                            owner.reflectorTypeItem.setRightText(ReflectorTypeEnum.getNameList().get(which));
                            // which is a position in getNameList mapped back through values(), so
                            // both must keep the same order.
                            owner.reflectorType = ReflectorTypeEnum.values()[which];
                            switch (owner.reflectorType) {
                                // REFLECTOR_PRISM shares the default branch, so any value without
                                // its own case gets the circle prism and an enabled prism-type
                                // item; the constant is left unchanged.
                                case REFLECTOR_PRISM:
                                default:
                                    owner.prismTypeItem.setRightText(owner.getString(Rstring.prism_type_circle()));
                                    owner.prismType = PrismTypeEnum.PRISM_TYPE_CIRCLE;
                                    owner.prismTypeItem.setEnabled(true);
                                    break;
                                // Example: choosing REFLECTOR_SHEET sets prismType to
                                // PRISM_TYPE_SHEET, prismConstant to 0 and the item text to "0",
                                // and it disables prism-type selection.
                                case REFLECTOR_SHEET:
                                    owner.prismTypeItem.setRightText(owner.getString(Rstring.prism_type_sheet()));
                                    owner.prismType = PrismTypeEnum.PRISM_TYPE_SHEET;
                                    owner.prismConstant = 0;
                                    owner.prismConstantItem.setRightText("0");
                                    // Disabling stops the prism type from being changed away from
                                    // the one this reflector requires.
                                    owner.prismTypeItem.setEnabled(false);
                                    break;
                                case REFLECTOR_LESS:
                                    owner.prismTypeItem.setRightText(owner.getString(Rstring.prism_type_less()));
                                    owner.prismType = PrismTypeEnum.PRISM_TYPE_LESS;
                                    owner.prismConstant = 0;
                                    owner.prismConstantItem.setRightText("0");
                                    owner.prismTypeItem.setEnabled(false);
                                    break;
                            }
                            BradeLio.getInstance().requestChangeReflector(owner.reflectorType);
                            return false;
                        }).show();
    }
}
