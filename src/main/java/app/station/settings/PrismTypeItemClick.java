/*
 * Handles a tap on the prism-type setting. It repairs an unknown stored type and shows a
 * single-choice dialog of PrismTypeEnum names. It then applies the choice to the owner's prismType
 * and item text and, for some types, the prism constant, before asking BradeLio to change the
 * prism.
 */
package app.station.settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.bradelio.BradeLio;
import com.solravo.bradelio.TsConfig;
import com.solravo.bradelio.enums.PrismTypeEnum;
import com.leon.lib.settingview.LSettingItem;

import device.ui.Rstring;

import java.util.Arrays;

public final class PrismTypeItemClick implements LSettingItem.f_2 {
    public final BaseSurveyActivity owner;

    public PrismTypeItemClick(BaseSurveyActivity owner) {
        this.owner = owner;
    }

    @Override
    public void click(boolean isChecked) {
        // A null or unrecognised TsConfig prism type is replaced with PRISM_TYPE_CIRCLE before the
        // current selection is read.
        if (!Arrays.asList(PrismTypeEnum.values()).contains(TsConfig.getInstance().getPrismType())) {
            TsConfig.getInstance().setPrismType(PrismTypeEnum.PRISM_TYPE_CIRCLE);
        }

        // The preselected row comes from getPrismType2(owner); indexOf returns -1 when that type
        // is absent.
        final int selectPrismTypeIndex = Arrays.asList(PrismTypeEnum.values()).indexOf(BaseSurveyActivity.getPrismType2(owner));
        new MaterialDialog.Builder(owner)
                .title(Rstring.prism_type())
                .items(PrismTypeEnum.getNameList())
                .itemsCallbackSingleChoice(selectPrismTypeIndex,
                        (dialog, view, which, text) -> {
                            owner.prismTypeItem.setRightText(PrismTypeEnum.getNameList().get(which));
                            owner.prismType = PrismTypeEnum.values()[which];
                            // JP_MINI, SHEET and LESS zero the constant and show "0", text
                            // PrismConstantDialogCallback later parses; CIRCLE keeps the current
                            // constant.
                            switch (owner.prismType) {
                                case PRISM_TYPE_JP_MINI:
                                case PRISM_TYPE_SHEET:
                                case PRISM_TYPE_LESS:
                                    owner.prismConstant = 0;
                                    owner.prismConstantItem.setRightText("0");
                                    break;
                                case PRISM_TYPE_CIRCLE:
                                default:
                                    break;
                            }
                            // Only the prism type is sent here; the constant goes out when
                            // PrismConstantDialogCallback calls requestChangeAllEdm.
                            BradeLio.getInstance().requestChangePrism(owner.prismType);
                            return false;
                        }).show();
    }
}
