/*
 * Edits one rover GNSS configuration and pushes it to the receiver. onCreate picks the config from
 * the activity's gnssConfigIndex extra, or builds a new rover config, and copies its values into
 * working fields, falling back to choices the connected receiver reports as available.
 * onCreateView binds the layout, and refreshViews shows the sections that match the chosen data
 * link and network mode. Click callbacks change the working fields through single-choice dialogs
 * and redraw. saveConfig validates the rows, writes them back into gnssConfig and persists the
 * rover list, and applyConfig stops the phone-side correction services and applies the config.
 * EventBus delivers the command-finished and mount-point-list events between onCreate's register
 * and onDestroy's unregister.
 */
package app.rtk.basesetting;

import json.JsonObject;
import json.JsonCodec;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.codec2.CoordinateUtils;
import app.gnss.config.GnssConfigApplier;
import app.gnss.config.JsonParser;
import app.rtk.core.CommandChannel;
import fentelio.RtkCommands;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.device.Device;
import com.solravo.device.enums.ConnectTypeEnum;
import com.solravo.device.service.ntrip_sdk.CmccSdkService;
import com.solravo.device.service.ntrip_sdk.NtripService;
import com.solravo.device.service.ntrip_sdk.QxwzSdkService;
import com.solravo.device.service.ntrip_sdk.SixentsSdkService;
import com.solravo.rtk.command.RTK;
import com.solravo.rtk.config.GnssConfig;
import com.solravo.rtk.config.GnssConfigManager;
import com.solravo.rtk.enums.ApnOperatorEnum;
import com.solravo.rtk.enums.BaseSnCorsProviderEnum;
import com.solravo.rtk.enums.ChannelSpacingEnum;
import com.solravo.rtk.enums.CoordinateFrameEnum;
import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.EleMaskEnum;
import com.solravo.rtk.enums.ExtRadioBaudEnum;
import com.solravo.rtk.enums.GsmBandEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.enums.NtripCorsProviderEnum;
import com.solravo.rtk.enums.PowerModeEnum;
import com.solravo.rtk.enums.ProtocolModeEnum;
import com.solravo.rtk.enums.UploadGGAIntervalEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkCmdSendOverEvent;
import com.solravo.rtk.event.RtkMountPointUpdatedEvent;
import com.solravo.rtk.event.RtkStartCmccServiceEvent;
import com.solravo.rtk.event.RtkStartNtripServiceEvent;
import com.solravo.rtk.event.RtkStartQxwzSdkServiceEvent;
import com.solravo.rtk.event.RtkStartSixentsSdkServiceEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.SourceTable;
import com.solravo.sdk.R;
import com.solravo.utils.AppUtil;
import com.solravo.utils.IdUtils;
import com.solravo.utils.SoftKeyUtils;
import com.solravo.utils.Util;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.leon.lib.settingview.LSettingItem;

import device.ui.Rstring;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoverSettingFragment extends Fragment {

    /**
     * Setting rows looked up once in onCreateView and reused by refreshViews, the click callbacks
     * and saveConfig. They stay null until the view is inflated, so none of the methods that touch
     * them may run before onCreateView.
     */
    public LSettingItem configNameItem;
    public LSettingItem elevationMaskItem;
    public LSettingItem ppkItem;
    public LSettingItem pointNameItem;
    public LSettingItem datalinkItem;
    public LSettingItem connectionModeItem;
    public LSettingItem uploadGgaIntervalItem;
    public LSettingItem apnOperatorItem;
    public LSettingItem apnNameItem;
    public LSettingItem apnUserItem;
    public LSettingItem apnPasswordItem;
    public LSettingItem pullByPhoneItem;
    public LSettingItem radioChannelItem;
    public LSettingItem radioFrequencyItem;
    public LSettingItem radioProtocolItem;
    public LSettingItem radioIntervalItem;
    public LSettingItem radioPowerModeItem;
    public LSettingItem radioForeCorrectItem;
    public LSettingItem tcpCorsIpItem;
    public LSettingItem tcpCorsPortItem;
    public LSettingItem ntripProviderItem;
    public LSettingItem ntripCoordinateFrameItem;
    public LSettingItem ntripCorsIpItem;
    public LSettingItem ntripCorsPortItem;
    public LSettingItem ntripCorsUserItem;
    public LSettingItem ntripCorsPasswordItem;
    public LSettingItem ntripRtcm102xItem;
    public LSettingItem baseSnProviderItem;
    public LSettingItem baseSnItem;
    public LSettingItem gsmBandItem;
    public LSettingItem autoConnectItem;
    public LSettingItem ntripMountPointItem;
    public LSettingItem apnAutoItem;
    public LSettingItem useGpsItem;
    public LSettingItem useGlonassItem;
    public LSettingItem useBeidouItem;
    public LSettingItem useGalileoItem;
    public LSettingItem useQzssItem;
    public LSettingItem useSbasItem;
    /**
     * Section containers. refreshViews switches their visibility for each data link and network
     * mode, so a new section needs a matching GONE line in every branch that should hide it.
     */
    public View connectionOptionLayout;
    public View apnLayout;
    public View ntripAccessPointLayout;
    public View builtInRadioLayout;
    public View baseSnLayout;
    public View tcpCorsLayout;
    public View ntripCorsLayout;
    public View qxwzSdkLayout;
    public LSettingItem qxwzSdkKeyTypeItem;
    public LSettingItem qxwzSdkKeyItem;
    public LSettingItem qxwzSdkSecretItem;
    public View sixentsSdkLayout;
    public LSettingItem sixentsSdkCoordinateFrameItem;
    public LSettingItem sixentsSdkKeyItem;
    public LSettingItem sixentsSdkSecretItem;
    public View cmccSdkLayout;
    public LSettingItem cmccSdkCoordinateFrameItem;
    public View qxwzInternalLayout;
    public LSettingItem qxwzInternalCoordinateFrameItem;

    /**
     * Asked for focus at the start of refreshViews and saveConfig, which moves focus off whichever
     * setting row was being typed into before its text is read or redrawn.
     */
    public EditText hiddenEditText;

    /**
     * Working copies of the config's enum and radio choices. onCreate fills them and saveConfig
     * copies them back into gnssConfig; the selection dialogs change these fields rather than the
     * config itself.
     */
    public EleMaskEnum eleMask;
    public DataLinkModeEnum dataLinkMode;
    public NetworkModeEnum networkMode;
    public UploadGGAIntervalEnum uploadGgaInterval;
    public GsmBandEnum gsmBand;
    /**
     * Channel number counted from 1. onCreate and the UHF branch of refreshViews reset it to 1
     * when it falls outside 1..frequency list size.
     */
    public int radioChannel;
    /**
     * Frequency shown for the current channel. refreshViews prints it with three decimals, and
     * saveConfig parses the row text again rather than trusting this field.
     */
    public double radioFrequency;
    public ProtocolModeEnum protocolMode;
    public ChannelSpacingEnum channelSpacing;
    public PowerModeEnum powerMode;
    /**
     * Read from the external settings in onCreate and written back unchanged by the EXTEND branch
     * of saveConfig; no dialog here changes it.
     */
    public ExtRadioBaudEnum externalBaud;

    public NtripCorsProviderEnum ntripProvider;
    /**
     * One value shared by the NTRIP, SIXENTS SDK, CMCC SDK and internal coordinate-frame rows, so
     * a choice made in any of them shows in all of them after refreshViews.
     */
    public CoordinateFrameEnum coordinateFrame;
    public BaseSnCorsProviderEnum baseSnProvider;
    public ApnOperatorEnum apnOperator;

    /**
     * Clicking this text saves the config and starts a mount-point list pull. Its label follows
     * the pull-by-phone switch.
     */
    public TextView mountPointTextView;
    /**
     * Selected mount point. In BASE_SN mode the same field holds the base serial shown in
     * baseSnItem. onCreate loads it from the config.
     */
    public String mountPoint = "";

    /**
     * Preselects the current mask by its position in getEleMasks(), then maps the picked position
     * back through EleMaskEnum.values(). The label list, getEleMasks() and the enum order
     * therefore have to line up position for position.
     */
    private LSettingItem.f_2 elevationMaskItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getEleMasks().indexOf(eleMask);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.ele_mask())
                    .items(GnssConfigApplier.getEleMaskNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            eleMask = Arrays.asList(EleMaskEnum.values()).get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * Writes the record-raw flag straight into gnssConfig instead of a working field. The
     * point-name row's visibility is set only in onCreateView, so this redraw does not show or
     * hide it, and saveConfig later overwrites the flag from the row's a() value.
     */
    private LSettingItem.f_2 ppkItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            gnssConfig.getDevice().getRtk().setRecordRaw(b);
            refreshViews();
        }
    };
    /**
     * The preselected index and the picked value both come from the receiver's rover data-link
     * list, while the labels come from getRoverDataLinkNames(). Position which must mean the same
     * link in both lists.
     */
    private LSettingItem.f_2 datalinkItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = Gnss.getInstance().getDevice().getRoverAvailableDataLink().indexOf(dataLinkMode);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.datalink())
                    .items(GnssConfigApplier.getRoverDataLinkNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dataLinkMode = Gnss.getInstance().getDevice().getRoverAvailableDataLink().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * Same pattern as the data-link dialog, using the receiver's rover network modes. The chosen
     * mode drives the inner switch of refreshViews, which picks the server section (NTRIP,
     * BASE_SN, TCP or an SDK panel).
     */
    private LSettingItem.f_2 connectionModeItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = Gnss.getInstance().getNetwork().getRoverAvailableNetworkMode().indexOf(networkMode);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.connection_mode())
                    .items(GnssConfigApplier.getRoverNetworkModeNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            networkMode = Gnss.getInstance().getNetwork().getRoverAvailableNetworkMode().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * The title gets a literal "(s)" suffix appended to the resource string. The pick is mapped
     * back through UploadGGAIntervalEnum.values(), so the names list must follow the enum order.
     */
    private LSettingItem.f_2 uploadGgaIntervalItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getUploadGgaIntervals().indexOf(uploadGgaInterval);
            new MaterialDialog.Builder(getActivity())
                    .title(getString(Rstring.upload_gga_interval()) + "(s)")
                    .items(GnssConfigApplier.getUploadGgaIntervalNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            uploadGgaInterval = Arrays.asList(UploadGGAIntervalEnum.values()).get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * The picked position is mapped through GsmBandEnum.values(). The band is only stored by
     * saveConfig for the NETWORK data link when gsmBandSupported is set.
     */
    private LSettingItem.f_2 gsmBandItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getGsmBands().indexOf(gsmBand);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.network_gsm_band())
                    .items(GnssConfigApplier.getGsmBandNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            gsmBand = Arrays.asList(GsmBandEnum.values()).get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * Writes the auto-APN flag directly into the network config. refreshViews reads isApnAuto()
     * from there to hide or show the manual operator, name, user and password rows.
     */
    private LSettingItem.f_2 apnAutoItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            gnssConfig.getNetwork().setApnAuto(b);
            refreshViews();
        }
    };
    /**
     * Both the preselected index and the result come from getApnOperators(). The operator then
     * decides in refreshViews whether the manual APN rows appear.
     */
    private LSettingItem.f_2 apnOperatorItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getApnOperators().indexOf(apnOperator);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.operator())
                    .items(GnssConfigApplier.getApnOperatorNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            apnOperator = GnssConfigApplier.getApnOperators().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * When the current channel is missing from the channel list, indexOf gives -1 and the dialog
     * opens with the first entry checked. The pick sets channel and frequency from the same
     * position, so entry which of the channel list pairs with entry which of the receiver's
     * frequency list; picking position 2 takes channel list item 2 and frequency item 2.
     */
    private LSettingItem.f_2 radioChannelItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getFrequencyChannels().indexOf(radioChannel);
            if (index < 0) {
                index = 0;
            }
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.radio_channel())
                    .items(GnssConfigApplier.getFrequencyChannels())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            radioChannel = GnssConfigApplier.getFrequencyChannels().get(which);
                            radioFrequency = Gnss.getInstance().getRadio().getAvailableFreqList().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * The protocol list comes from the receiver. Choosing SATEL makes refreshViews show the
     * channel-spacing and forward-correction rows; other protocols hide them.
     */
    private LSettingItem.f_2 radioProtocolItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = Gnss.getInstance().getRadio().getAvailableProtocolMode().indexOf(protocolMode);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.protocol())
                    .items(GnssConfigApplier.getProtocolModeNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            protocolMode = Gnss.getInstance().getRadio().getAvailableProtocolMode().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * The preselected index is computed inline. A power mode the receiver does not offer gives -1,
     * unlike the channel dialog, which clamps to 0.
     */
    private LSettingItem.f_2 radioPowerModeItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.radio_power_mode())
                    .items(GnssConfigApplier.getPowerModeNames())
                    .itemsCallbackSingleChoice(Gnss.getInstance().getRadio().getAvailablePowerMode().indexOf(powerMode), new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            powerMode = Gnss.getInstance().getRadio().getAvailablePowerMode().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * Maps the pick through ChannelSpacingEnum.values(). The row is visible only when
     * radioIntervalSupported is set and the protocol is SATEL.
     */
    private LSettingItem.f_2 radioIntervalItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getChannelSpacings().indexOf(channelSpacing);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.channel_spacing())
                    .items(GnssConfigApplier.getChannelSpacingNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            channelSpacing = Arrays.asList(ChannelSpacingEnum.values()).get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * Providers come from the receiver's NTRIP list. The choice changes which NTRIP rows
     * refreshViews shows and how saveConfig fills the address, port and mount point.
     */
    private LSettingItem.f_2 ntripProviderItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = Gnss.getInstance().getNetwork().getAvailableNtripCorsProvider().indexOf(ntripProvider);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.cors_provider())
                    .items(GnssConfigApplier.getNtripCorsProviderNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            ntripProvider = Gnss.getInstance().getNetwork().getAvailableNtripCorsProvider().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * Chooses the server used in BASE_SN mode. saveConfig takes its address and port from the
     * enum, and the base-serial click handler builds credentials from it.
     */
    private LSettingItem.f_2 baseSnProviderItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().indexOf(baseSnProvider);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.server_machine())
                    .items(GnssConfigApplier.getBaseSnCorsProviderNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            baseSnProvider = Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * Picks a coordinate frame by index in getCoordinateFrames(). The frame is shared with every
     * other coordinate-frame row through the one field.
     */
    private LSettingItem.f_2 coordinateFrameItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getCoordinateFrames().indexOf(coordinateFrame);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.coordinate_frame())
                    .items(GnssConfigApplier.getCoordinateFrameNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            coordinateFrame = GnssConfigApplier.getCoordinateFrames().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * When the source table is empty, it shows a wait toast and fires mountPointTextView's click,
     * which saves and starts a pull; the list then arrives through the RtkMountPointUpdatedEvent
     * handler. Otherwise it lists the cached mount points with the current one checked, or the
     * first if the current one is absent.
     */
    private LSettingItem.f_2 ntripMountPointItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            if (SourceTable.getInstance().mountPointArray.isEmpty()) {
                ToastUtils.showShort(Rstring.please_wait());
                mountPointTextView.performClick();
            } else {
                int index = SourceTable.getInstance().mountPointArray.indexOf(mountPoint);
                if (index < 0) {
                    index = 0;
                }
                new MaterialDialog.Builder(getActivity())
                        .title(Rstring.mount_point())
                        .items(SourceTable.getInstance().mountPointArray)
                        .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mountPoint = SourceTable.getInstance().mountPointArray.get(which);
                                // Only the row text is updated here, whereas the event handler
                                // calls refreshViews. Both write the same mountPoint field, which
                                // saveConfig reads back from the row text.
                                ntripMountPointItem.setRightText(mountPoint);
                                return false;
                            }
                        })
                        .show();
            }
        }
    };
    /**
     * The SIXENTS SDK frame row. It writes the shared coordinateFrame, which saveConfig stores for
     * SIXENTS_SDK only after the key and secret pass validation.
     */
    private LSettingItem.f_2 sixentsSdkCoordinateFrameItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getCoordinateFrames().indexOf(coordinateFrame);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.coordinate_frame())
                    .items(GnssConfigApplier.getCoordinateFrameNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            coordinateFrame = GnssConfigApplier.getCoordinateFrames().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * The CMCC SDK frame row. For CMCC_SDK, saveConfig stores the frame without any further
     * validation.
     */
    private LSettingItem.f_2 cmccSdkCoordinateFrameItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getCoordinateFrames().indexOf(coordinateFrame);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.coordinate_frame())
                    .items(GnssConfigApplier.getCoordinateFrameNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            coordinateFrame = GnssConfigApplier.getCoordinateFrames().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * The internal-mode frame row, handled in saveConfig together with CMCC_SDK.
     */
    private LSettingItem.f_2 qxwzInternalCoordinateFrameItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getCoordinateFrames().indexOf(coordinateFrame);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.coordinate_frame())
                    .items(GnssConfigApplier.getCoordinateFrameNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            coordinateFrame = GnssConfigApplier.getCoordinateFrames().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * The NTRIP frame row. It is visible for the QIANXUN, CMCC and SIXENTS providers, where
     * saveConfig picks the port from the frame.
     */
    private LSettingItem.f_2 ntripCoordinateFrameItemOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            int index = GnssConfigApplier.getCoordinateFrames().indexOf(coordinateFrame);
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.coordinate_frame())
                    .items(GnssConfigApplier.getCoordinateFrameNames())
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            coordinateFrame = GnssConfigApplier.getCoordinateFrames().get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    };
    /**
     * Only relabels the mount-point text. The switch is read again when that text is clicked, and
     * the global pull-by-phone flag in Gnss changes only at that moment.
     */
    private LSettingItem.f_2 pullByPhoneOnSettingItemClick = new LSettingItem.f_2() {
        @Override
        public void click(boolean b) {
            if (b) {
                mountPointTextView.setText(Rstring.pull_mount_point_by_phone_network());
            } else {
                mountPointTextView.setText(Rstring.pull_mount_point_by_rtk());
            }
        }
    };

    /**
     * Position of the edited config in the rover list, or -1 for a new one. After saveConfig
     * appends a new config it sets this to the last index, so a second save updates in place
     * instead of appending again.
     */
    public int roverIndex = -1;

    /**
     * Feature switches that default to true and are replaced by same-named fragment arguments in
     * onCreate. A false value hides the matching rows; apnSupported, gsmBandSupported,
     * satelliteSystemSupported and the radio power, spacing and correction flags also keep
     * saveConfig from writing those fields.
     */
    public boolean radioFrequencySupported = true;
    public boolean radioIntervalSupported = true;
    public boolean radioForeCorrectSupported = true;
    public boolean radioPowerModeSupported = true;
    public boolean ggaIntervalSupported = true;
    public boolean autoConnectSupported = true;
    public boolean ppkSupported = true;
    public boolean apnSupported = true;
    public boolean satelliteSystemSupported = true;
    public boolean gsmBandSupported = true;

    /**
     * The config being edited: the entry taken from the rover list at roverIndex, or a new rover
     * config built in onCreate.
     */
    public GnssConfig gnssConfig;

    /**
     * A fragment needs a public no-argument constructor so the framework can recreate it. Settings
     * reach it through its arguments and the activity intent instead.
     */
    public RoverSettingFragment() {
    }

    /**
     * Inflates the layout, binds the rows and sections, and fills the parts refreshViews leaves
     * alone: satellite switches, config name, PPK and point-name rows, and preset locks. It reads
     * gnssConfig and the feature flags, so onCreate must already have run. It ends by calling
     * refreshViews to draw the sections that depend on the data link.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rtk_rover_setting, container, false);
        ScrollView scrollView = v.findViewById(R.id.activity_rover_setting_scrollview);

        hiddenEditText = v.findViewById(R.id.activity_rover_setting_et_0);

        configNameItem = v.findViewById(R.id.activity_rover_setting_item_config_name);
        elevationMaskItem = v.findViewById(R.id.activity_rover_setting_item_elevation_mask);
        ppkItem = v.findViewById(R.id.activity_rover_setting_item_enable_ppk);
        pointNameItem = v.findViewById(R.id.activity_rover_setting_item_point_name);
        datalinkItem = v.findViewById(R.id.activity_rover_setting_item_datalink);
        connectionModeItem = v.findViewById(R.id.layout_rtk_rover_setting_item_connection_option_connection_mode);
        uploadGgaIntervalItem = v.findViewById(R.id.layout_rtk_rover_setting_item_connection_option_upload_gga_interval);
        apnAutoItem = v.findViewById(R.id.layout_rtk_setting_item_apn_auto);
        apnOperatorItem = v.findViewById(R.id.layout_rtk_setting_item_apn_operator);
        apnNameItem = v.findViewById(R.id.layout_rtk_setting_item_apn_name);
        apnUserItem = v.findViewById(R.id.layout_rtk_setting_item_apn_user);
        apnPasswordItem = v.findViewById(R.id.layout_rtk_setting_item_apn_password);
        pullByPhoneItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_is_pull_by_phone_network);
        // The pull-by-phone switch starts from the global flag kept in Gnss, not from the config
        // being edited.
        pullByPhoneItem.setChecked(Gnss.getInstance().isPullMountListByPhone());
        radioChannelItem = v.findViewById(R.id.layout_rtk_setting_item_built_in_radio_channel);
        radioFrequencyItem = v.findViewById(R.id.layout_rtk_setting_item_built_in_radio_frequency);
        radioProtocolItem = v.findViewById(R.id.layout_rtk_setting_item_built_in_radio_protocol);
        radioIntervalItem = v.findViewById(R.id.layout_rtk_setting_item_built_in_radio_interval);
        radioPowerModeItem = v.findViewById(R.id.layout_rtk_setting_item_built_in_radio_power_mode);
        radioForeCorrectItem = v.findViewById(R.id.layout_rtk_setting_item_built_in_radio_fore_correct);
        LSettingItem tcpCorsNameItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_tcp_cors_name);
        tcpCorsIpItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_tcp_cors_ip);
        tcpCorsPortItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_tcp_cors_port);
        ntripProviderItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_provider);
        ntripCoordinateFrameItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_coordinate_frame);
        ntripCorsIpItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_ip);
        ntripCorsPortItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_port);
        ntripCorsUserItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_user);
        ntripCorsPasswordItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_password);
        ntripRtcm102xItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_rtcm_102x);
        baseSnProviderItem = v.findViewById(R.id.layout_rtk_setting_item_network_base_sn_cors_provider);
        baseSnItem = v.findViewById(R.id.layout_rtk_setting_item_network_base_sn);
        gsmBandItem = v.findViewById(R.id.layout_rtk_rover_setting_item_connection_option_network_gsm_band);
        autoConnectItem = v.findViewById(R.id.layout_rtk_rover_setting_item_connection_option_auto_connect_network);
        ntripMountPointItem = v.findViewById(R.id.layout_rtk_rover_setting_item_network_ntrip_cors_mount_point);
        useGpsItem = v.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_gps);
        useGlonassItem = v.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_glonass);
        useBeidouItem = v.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_beidou);
        useGalileoItem = v.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_galileo);
        useQzssItem = v.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_qzss);
        useSbasItem = v.findViewById(R.id.layout_rtk_setting_item_satellite_system_use_sbas);

        connectionOptionLayout = v.findViewById(R.id.layout_rtk_rover_setting_connection_option);
        apnLayout = v.findViewById(R.id.layout_rtk_setting_apn);
        builtInRadioLayout = v.findViewById(R.id.layout_rtk_setting_built_in_radio);
        tcpCorsLayout = v.findViewById(R.id.layout_rtk_rover_setting_network_tcp_cors);
        ntripCorsLayout = v.findViewById(R.id.layout_rtk_rover_setting_network_ntrip_cors);
        baseSnLayout = v.findViewById(R.id.layout_rtk_setting_network_base_sn);
        ntripAccessPointLayout = v.findViewById(R.id.layout_rtk_rover_setting_network_ntrip_access_point);
        qxwzSdkLayout = v.findViewById(R.id.layout_rtk_rover_setting_qxwz_sdk);
        qxwzSdkKeyTypeItem = v.findViewById(R.id.layout_rtk_rover_setting_item_qxwz_sdk_key_type);
        qxwzSdkKeyItem = v.findViewById(R.id.layout_rtk_rover_setting_item_qxwz_sdk_key);
        qxwzSdkSecretItem = v.findViewById(R.id.layout_rtk_rover_setting_item_qxwz_sdk_secret);
        sixentsSdkLayout = v.findViewById(R.id.layout_rtk_rover_setting_sixents_sdk);
        sixentsSdkCoordinateFrameItem = v.findViewById(R.id.layout_rtk_rover_setting_item_sixents_sdk_coordinate_frame);
        sixentsSdkKeyItem = v.findViewById(R.id.layout_rtk_rover_setting_item_sixents_sdk_key);
        sixentsSdkSecretItem = v.findViewById(R.id.layout_rtk_rover_setting_item_sixents_sdk_secret);
        cmccSdkLayout = v.findViewById(R.id.layout_rtk_rover_setting_cmcc_sdk);
        qxwzInternalLayout = v.findViewById(R.id.layout_rtk_rover_setting_qxwz_internal);
        cmccSdkCoordinateFrameItem = v.findViewById(R.id.layout_rtk_rover_setting_item_cmcc_sdk_coordinate_frame);
        qxwzInternalCoordinateFrameItem = v.findViewById(R.id.layout_rtk_rover_setting_item_qxwz_internal_coordinate_frame);

        mountPointTextView = v.findViewById(R.id.layout_rtk_rover_tv_network_ntrip_cors_mount_point);

        View satelliteSystemLayout = v.findViewById(R.id.layout_rtk_setting_satellite_system);
        // The six constellation switches are filled from the config only when the section is
        // shown; saveConfig reads them back under the same flag.
        if (satelliteSystemSupported) {
            satelliteSystemLayout.setVisibility(View.VISIBLE);
            useGpsItem.setChecked(gnssConfig.getGps().isGpsEnable());
            useGlonassItem.setChecked(gnssConfig.getGps().isGlonassEnable());
            useBeidouItem.setChecked(gnssConfig.getGps().isBeidouEnable());
            useGalileoItem.setChecked(gnssConfig.getGps().isGalileoEnable());
            useQzssItem.setChecked(gnssConfig.getGps().isQzssEnable());
            useSbasItem.setChecked(gnssConfig.getGps().isSbasEnable());
        } else {
            satelliteSystemLayout.setVisibility(View.GONE);
        }

        // For preset configs the data link, connection mode, NTRIP provider and NTRIP frame rows
        // are disabled, so those choices cannot be changed on this screen.
        if (gnssConfig.isPreset()) {
            datalinkItem.setEnabled(false);
            connectionModeItem.setEnabled(false);
            ntripProviderItem.setEnabled(false);
            ntripCoordinateFrameItem.setEnabled(false);
        }

        configNameItem.setRightText(gnssConfig.getName());

        if (ppkSupported) {
            ppkItem.setVisibility(View.VISIBLE);
            if (gnssConfig.getDevice().getRtk().isRecordRaw()) {
                pointNameItem.setVisibility(View.VISIBLE);
                // A blank point name, after trimming, is shown as "1234". For example, a stored "
                // " displays "1234", and saveConfig later saves the row text, so the default is
                // stored.
                pointNameItem.setRightText(""
                        .equals(gnssConfig.getDevice().getRecord().getPointName().trim()) ? "1234" : gnssConfig.getDevice().getRecord().getPointName());
            } else {
                pointNameItem.setVisibility(View.GONE);
            }
        } else {
            ppkItem.setVisibility(View.GONE);
            pointNameItem.setVisibility(View.GONE);
        }

        refreshViews();

        return v;
    }

    /**
     * Redraws the screen from the working fields and gnssConfig. It sets right-hand texts and
     * section visibility for the current data link, and for NETWORK and PHONE a nested switch on
     * networkMode picks the server section. Apart from clamping radioChannel it changes no state,
     * so every dialog calls it after a choice.
     */
    public final void refreshViews() {
        hiddenEditText.requestFocus();

        elevationMaskItem.setRightText(eleMask.getName());
        datalinkItem.setRightText(dataLinkMode.getName());

        // NETWORK and PHONE share one branch. The inner check puts the GGA interval, auto connect,
        // APN and GSM band rows under NETWORK only, and PHONE hides them.
        switch (dataLinkMode) {
            case NETWORK:
            case PHONE:
                if (dataLinkMode == DataLinkModeEnum.NETWORK) {
                    if (ggaIntervalSupported) {
                        uploadGgaIntervalItem.setVisibility(View.VISIBLE);
                        uploadGgaIntervalItem.setRightText(uploadGgaInterval.getName());
                    } else {
                        uploadGgaIntervalItem.setVisibility(View.GONE);
                    }
                    if (autoConnectSupported) {
                        autoConnectItem.setVisibility(View.VISIBLE);
                        autoConnectItem.setChecked(gnssConfig.getNetwork().isAutoConnect());
                    } else {
                        autoConnectItem.setVisibility(View.GONE);
                    }
                    if (apnSupported) {
                        apnLayout.setVisibility(View.VISIBLE);
                        apnAutoItem.setChecked(gnssConfig.getNetwork().isApnAuto());
                        // With auto APN on, the four manual rows are hidden. When it is off, the
                        // operator row appears and the operator decides the rest.
                        if (gnssConfig.getNetwork().isApnAuto()) {
                            apnOperatorItem.setVisibility(View.GONE);
                            apnNameItem.setVisibility(View.GONE);
                            apnUserItem.setVisibility(View.GONE);
                            apnPasswordItem.setVisibility(View.GONE);
                        } else {
                            apnOperatorItem.setVisibility(View.VISIBLE);
                            apnOperatorItem.setRightText(apnOperator.getName());
                            // saveConfig writes preset APN values for these three operators, so
                            // their name, user and password rows are hidden. Any other operator
                            // shows the three rows filled from the config for editing.
                            switch (apnOperator) {
                                case CMCC:
                                case UNICOM:
                                case TELCOM:
                                    apnNameItem.setVisibility(View.GONE);
                                    apnUserItem.setVisibility(View.GONE);
                                    apnPasswordItem.setVisibility(View.GONE);
                                    break;
                                default:
                                    apnNameItem.setVisibility(View.VISIBLE);
                                    apnUserItem.setVisibility(View.VISIBLE);
                                    apnPasswordItem.setVisibility(View.VISIBLE);

                                    apnNameItem.setRightText(gnssConfig.getNetwork().getApn());
                                    apnUserItem.setRightText(gnssConfig.getNetwork().getApnUser());
                                    apnPasswordItem.setRightText(gnssConfig.getNetwork().getApnPass());
                                    break;
                            }
                        }
                    } else {
                        apnLayout.setVisibility(View.GONE);
                    }
                    if (gsmBandSupported) {
                        gsmBandItem.setVisibility(View.VISIBLE);
                        gsmBandItem.setRightText(gsmBand.getName());
                    } else {
                        gsmBandItem.setVisibility(View.GONE);
                    }
                } else {
                    apnLayout.setVisibility(View.GONE);
                    uploadGgaIntervalItem.setVisibility(View.GONE);
                    autoConnectItem.setVisibility(View.GONE);
                    gsmBandItem.setVisibility(View.GONE);
                }
                // SDK panels and the radio section are hidden first. The networkMode switch below
                // then shows the one section that matches.
                qxwzSdkLayout.setVisibility(View.GONE);
                sixentsSdkLayout.setVisibility(View.GONE);
                cmccSdkLayout.setVisibility(View.GONE);
                qxwzInternalLayout.setVisibility(View.GONE);
                builtInRadioLayout.setVisibility(View.GONE);
                connectionOptionLayout.setVisibility(View.VISIBLE);
                connectionModeItem.setRightText(networkMode.getName());
                switch (networkMode) {
                    case NTRIP:
                        baseSnLayout.setVisibility(View.GONE);
                        ntripCorsLayout.setVisibility(View.VISIBLE);
                        tcpCorsLayout.setVisibility(View.GONE);
                        qxwzSdkLayout.setVisibility(View.GONE);
                        sixentsSdkLayout.setVisibility(View.GONE);
                        cmccSdkLayout.setVisibility(View.GONE);
                        qxwzInternalLayout.setVisibility(View.GONE);
                        // The NTRIP rows are filled before the provider check, so hidden rows
                        // still carry the config's address and port.
                        ntripCorsIpItem.setRightText(gnssConfig.getNetwork().getAddr());
                        ntripCorsPortItem.setRightText(Integer.toString(gnssConfig.getNetwork().getPort()));
                        ntripMountPointItem.setLeftText(getString(Rstring.mount_point()));
                        ntripMountPointItem.setRightText(mountPoint);
                        ntripCorsUserItem.setRightText(gnssConfig.getNetwork().getMountPointUser());
                        ntripCorsPasswordItem.setRightText(gnssConfig.getNetwork().getMountPointUserPass());
                        ntripRtcm102xItem.setChecked(gnssConfig.getNetwork().isUse102X());
                        ntripProviderItem.setRightText(ntripProvider.getName());
                        ntripCoordinateFrameItem.setRightText(coordinateFrame.name());
                        // For these three providers, saveConfig fills address, port, mount point
                        // and the 102X flag itself, so their manual rows and the access-point
                        // section are hidden and the frame row is shown. Other providers show the
                        // manual rows and hide the frame row.
                        switch (ntripProvider) {
                            case QIANXUN:
                            case CMCC:
                            case SIXENTS:
                                ntripCoordinateFrameItem.setVisibility(View.VISIBLE);
                                ntripCorsIpItem.setVisibility(View.GONE);
                                ntripCorsPortItem.setVisibility(View.GONE);
                                ntripRtcm102xItem.setVisibility(View.GONE);
                                ntripAccessPointLayout.setVisibility(View.GONE);
                                break;
                            default:
                                ntripCoordinateFrameItem.setVisibility(View.GONE);
                                ntripCorsIpItem.setVisibility(View.VISIBLE);
                                ntripCorsPortItem.setVisibility(View.VISIBLE);
                                ntripRtcm102xItem.setVisibility(View.VISIBLE);
                                ntripAccessPointLayout.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    case BASE_SN:
                        baseSnLayout.setVisibility(View.VISIBLE);
                        ntripAccessPointLayout.setVisibility(View.GONE);
                        ntripCorsLayout.setVisibility(View.GONE);
                        tcpCorsLayout.setVisibility(View.GONE);
                        qxwzSdkLayout.setVisibility(View.GONE);
                        sixentsSdkLayout.setVisibility(View.GONE);
                        cmccSdkLayout.setVisibility(View.GONE);
                        qxwzInternalLayout.setVisibility(View.GONE);
                        baseSnProviderItem.setRightText(baseSnProvider.getName());
                        // In BASE_SN mode the serial row shows mountPoint, the same field used for
                        // NTRIP mount points.
                        baseSnItem.setRightText(mountPoint);
                        break;
                    // The SDK and internal modes hide the APN and GSM band rows even when the data
                    // link is NETWORK, overriding what the branch above just showed.
                    case QXWZ_SDK:
                        apnLayout.setVisibility(View.GONE);
                        gsmBandItem.setVisibility(View.GONE);
                        builtInRadioLayout.setVisibility(View.GONE);
                        baseSnLayout.setVisibility(View.GONE);
                        ntripAccessPointLayout.setVisibility(View.GONE);
                        ntripCorsLayout.setVisibility(View.GONE);
                        tcpCorsLayout.setVisibility(View.GONE);
                        qxwzSdkLayout.setVisibility(View.VISIBLE);
                        sixentsSdkLayout.setVisibility(View.GONE);
                        cmccSdkLayout.setVisibility(View.GONE);
                        qxwzInternalLayout.setVisibility(View.GONE);
                        qxwzSdkKeyItem.setRightText(gnssConfig.getNetwork().getSdkKey());
                        qxwzSdkSecretItem.setRightText(gnssConfig.getNetwork().getSdkSecret());
                        break;
                    case SIXENTS_SDK:
                        apnLayout.setVisibility(View.GONE);
                        gsmBandItem.setVisibility(View.GONE);
                        builtInRadioLayout.setVisibility(View.GONE);
                        baseSnLayout.setVisibility(View.GONE);
                        ntripAccessPointLayout.setVisibility(View.GONE);
                        ntripCorsLayout.setVisibility(View.GONE);
                        tcpCorsLayout.setVisibility(View.GONE);
                        qxwzSdkLayout.setVisibility(View.GONE);
                        sixentsSdkLayout.setVisibility(View.VISIBLE);
                        cmccSdkLayout.setVisibility(View.GONE);
                        qxwzInternalLayout.setVisibility(View.GONE);
                        sixentsSdkCoordinateFrameItem.setRightText(coordinateFrame.name());
                        sixentsSdkKeyItem.setRightText(gnssConfig.getNetwork().getSdkKey());
                        sixentsSdkSecretItem.setRightText(gnssConfig.getNetwork().getSdkSecret());
                        break;
                    case CMCC_SDK:
                        apnLayout.setVisibility(View.GONE);
                        gsmBandItem.setVisibility(View.GONE);
                        builtInRadioLayout.setVisibility(View.GONE);
                        baseSnLayout.setVisibility(View.GONE);
                        ntripAccessPointLayout.setVisibility(View.GONE);
                        ntripCorsLayout.setVisibility(View.GONE);
                        tcpCorsLayout.setVisibility(View.GONE);
                        qxwzSdkLayout.setVisibility(View.GONE);
                        sixentsSdkLayout.setVisibility(View.GONE);
                        cmccSdkLayout.setVisibility(View.VISIBLE);
                        qxwzInternalLayout.setVisibility(View.GONE);
                        cmccSdkCoordinateFrameItem.setRightText(coordinateFrame.name());
                        break;
                    case QXWZ_INTERNAL:
                        apnLayout.setVisibility(View.GONE);
                        gsmBandItem.setVisibility(View.GONE);
                        builtInRadioLayout.setVisibility(View.GONE);
                        baseSnLayout.setVisibility(View.GONE);
                        ntripAccessPointLayout.setVisibility(View.GONE);
                        ntripCorsLayout.setVisibility(View.GONE);
                        tcpCorsLayout.setVisibility(View.GONE);
                        qxwzSdkLayout.setVisibility(View.GONE);
                        sixentsSdkLayout.setVisibility(View.GONE);
                        cmccSdkLayout.setVisibility(View.GONE);
                        qxwzInternalLayout.setVisibility(View.VISIBLE);
                        qxwzInternalCoordinateFrameItem.setRightText(coordinateFrame.name());
                        break;
                    case TCP:
                        baseSnLayout.setVisibility(View.GONE);
                        ntripAccessPointLayout.setVisibility(View.GONE);
                        ntripCorsLayout.setVisibility(View.GONE);
                        tcpCorsLayout.setVisibility(View.VISIBLE);
                        qxwzSdkLayout.setVisibility(View.GONE);
                        sixentsSdkLayout.setVisibility(View.GONE);
                        cmccSdkLayout.setVisibility(View.GONE);
                        qxwzInternalLayout.setVisibility(View.GONE);
                        // TCP shows the config's local IP and the same port field that the NTRIP
                        // branch uses.
                        tcpCorsIpItem.setRightText(gnssConfig.getNetwork().getLocalIp());
                        tcpCorsPortItem.setRightText(Integer.toString(gnssConfig.getNetwork().getPort()));
                        break;
                }
                break;
            // UHF hides the connection options and every network section and shows the built-in
            // radio section.
            case UHF:
                connectionOptionLayout.setVisibility(View.GONE);
                apnLayout.setVisibility(View.GONE);
                builtInRadioLayout.setVisibility(View.VISIBLE);
                baseSnLayout.setVisibility(View.GONE);
                ntripAccessPointLayout.setVisibility(View.GONE);
                ntripCorsLayout.setVisibility(View.GONE);
                tcpCorsLayout.setVisibility(View.GONE);
                qxwzSdkLayout.setVisibility(View.GONE);
                sixentsSdkLayout.setVisibility(View.GONE);
                cmccSdkLayout.setVisibility(View.GONE);
                qxwzInternalLayout.setVisibility(View.GONE);
                // With no channel list the channel row is hidden. Otherwise the channel is
                // clamped; for example, with 8 frequencies, a stored channel 9 or 0 becomes 1.
                if (GnssConfigApplier.getFrequencyChannels().isEmpty()) {
                    radioChannelItem.setVisibility(View.GONE);
                } else {
                    radioChannelItem.setVisibility(View.VISIBLE);
                    if (radioChannel < 1 || radioChannel > gnssConfig.getRadio().getAvailableFreqList().size()) {
                        radioChannel = 1;
                    }
                    radioChannelItem.setRightText(Integer.toString(radioChannel));
                }
                // the frequency can only be typed in on channel 8
                radioFrequencyItem.setInputEnable(radioChannel == 8);
                // The protocol row is hidden when the receiver lists no protocols, leaving
                // protocolMode at its fallback from onCreate.
                if (Gnss.getInstance().getRadio().getAvailableProtocolMode().isEmpty()) {
                    radioProtocolItem.setVisibility(View.GONE);
                } else {
                    radioProtocolItem.setVisibility(View.VISIBLE);
                    radioProtocolItem.setRightText(protocolMode.getName());
                }
                if (radioFrequencySupported) {
                    radioFrequencyItem.setVisibility(View.VISIBLE);
                    // The frequency is formatted to three decimals, so a value such as 463.125 is
                    // shown as 463.125, and saveConfig parses that text back.
                    radioFrequencyItem.setRightText(CoordinateUtils.formatDecimal(radioFrequency, 3));
                } else {
                    radioFrequencyItem.setVisibility(View.GONE);
                }
                // Channel spacing and forward correction depend on both their support flag and the
                // SATEL protocol.
                if (radioIntervalSupported && protocolMode == ProtocolModeEnum.SATEL) {
                    radioIntervalItem.setVisibility(View.VISIBLE);
                    radioIntervalItem.setRightText(channelSpacing.getName());
                } else {
                    radioIntervalItem.setVisibility(View.GONE);
                }
                if (radioForeCorrectSupported && protocolMode == ProtocolModeEnum.SATEL) {
                    radioForeCorrectItem.setVisibility(View.VISIBLE);
                    radioForeCorrectItem.setChecked(gnssConfig.getRadio().isFec());
                } else {
                    radioForeCorrectItem.setVisibility(View.GONE);
                }
                if (radioPowerModeSupported) {
                    radioPowerModeItem.setVisibility(View.VISIBLE);
                    radioPowerModeItem.setRightText(powerMode.getName());
                } else {
                    radioPowerModeItem.setVisibility(View.GONE);
                }
                break;
            // NONE hides every data-link-specific section and leaves only the general rows.
            case NONE:
                connectionOptionLayout.setVisibility(View.GONE);
                apnLayout.setVisibility(View.GONE);
                builtInRadioLayout.setVisibility(View.GONE);
                baseSnLayout.setVisibility(View.GONE);
                ntripAccessPointLayout.setVisibility(View.GONE);
                ntripCorsLayout.setVisibility(View.GONE);
                tcpCorsLayout.setVisibility(View.GONE);
                qxwzSdkLayout.setVisibility(View.GONE);
                sixentsSdkLayout.setVisibility(View.GONE);
                cmccSdkLayout.setVisibility(View.GONE);
                qxwzInternalLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Wires the click callbacks once the view exists; onCreateView must have bound the rows first,
     * or these calls would hit null fields.
     */
    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        elevationMaskItem.setOnSettingItemClick(elevationMaskItemOnSettingItemClick);
        ppkItem.setOnSettingItemClick(ppkItemOnSettingItemClick);
        datalinkItem.setOnSettingItemClick(datalinkItemOnSettingItemClick);
        connectionModeItem.setOnSettingItemClick(connectionModeItemOnSettingItemClick);
        uploadGgaIntervalItem.setOnSettingItemClick(uploadGgaIntervalItemOnSettingItemClick);
        gsmBandItem.setOnSettingItemClick(gsmBandItemOnSettingItemClick);
        apnAutoItem.setOnSettingItemClick(apnAutoItemOnSettingItemClick);
        apnOperatorItem.setOnSettingItemClick(apnOperatorItemOnSettingItemClick);
        radioChannelItem.setOnSettingItemClick(radioChannelItemOnSettingItemClick);
        radioProtocolItem.setOnSettingItemClick(radioProtocolItemOnSettingItemClick);
        radioPowerModeItem.setOnSettingItemClick(radioPowerModeItemOnSettingItemClick);
        radioIntervalItem.setOnSettingItemClick(radioIntervalItemOnSettingItemClick);
        ntripProviderItem.setOnSettingItemClick(ntripProviderItemOnSettingItemClick);
        baseSnProviderItem.setOnSettingItemClick(baseSnProviderItemOnSettingItemClick);
        sixentsSdkCoordinateFrameItem.setOnSettingItemClick(sixentsSdkCoordinateFrameItemOnSettingItemClick);
        cmccSdkCoordinateFrameItem.setOnSettingItemClick(cmccSdkCoordinateFrameItemOnSettingItemClick);
        qxwzInternalCoordinateFrameItem.setOnSettingItemClick(qxwzInternalCoordinateFrameItemOnSettingItemClick);
        ntripCoordinateFrameItem.setOnSettingItemClick(ntripCoordinateFrameItemOnSettingItemClick);
        ntripMountPointItem.setOnSettingItemClick(ntripMountPointItemOnSettingItemClick);
        sixentsSdkCoordinateFrameItem.setOnSettingItemClick(sixentsSdkCoordinateFrameItemOnSettingItemClick);
        pullByPhoneItem.setOnSettingItemClick(pullByPhoneOnSettingItemClick);

        // The pull starts only after saveConfig succeeds, and NtripService is stopped first. The
        // phone network is used when the switch is on or the data link is PHONE; otherwise the
        // query goes out through the receiver.
        mountPointTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveConfig()) {
                    ServiceUtils.stopService(NtripService.class);
                    if (pullByPhoneItem.a() || dataLinkMode == DataLinkModeEnum.PHONE) {
                        // commandSent is what onMessageEvent(RtkCmdSendOverEvent) checks. Leaving
                        // it false here means that, if a command-finished event arrives, it offers
                        // the completion dialog.
                        commandSent = false;
                        Gnss.getInstance().setPullMountListByPhone(true);
                        try {
                            final String ip = ntripCorsIpItem.getRightText();
                            // The port comes from the row text. A non-numeric port such as "80a"
                            // throws NumberFormatException, which shows a toast and skips the
                            // pull.
                            int port = Integer.parseInt(ntripCorsPortItem.getRightText());
                            final String user = ntripCorsUserItem.getRightText();
                            final String pass = ntripCorsPasswordItem.getRightText();
                            SourceTable.getInstance().pullMountPointByPhoneNetwork(ip, port, user, pass);
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(getString(Rstring.enter_correct_ip_ob_access_point()));
                        }
                    } else {
                        // Set to true because this branch sends commands only to fetch the list,
                        // so the completion dialog is suppressed when they finish.
                        commandSent = true;
                        Gnss.getInstance().setPullMountListByPhone(false);
                        String ip = gnssConfig.getNetwork().getAddr();
                        // The command queue is built from the saved config's port and address, not
                        // from the row text, which is why saveConfig runs first.
                        Device.getInstance().rtkSendCommand(CommandChannel.getInstance().getQueue(
                                gnssConfig.getNetwork().getPort(), ip));
                        ToastUtils.showLong(getString(Rstring.host_network_slow_wait_try_again()));
                    }
                }
            }
        });

        // Requests camera and storage with code 89; onRequestPermissionsResult starts the scanner
        // only for that code with both grants.
        qxwzSdkKeyTypeItem.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean b) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 89);
            }
        });

        // Pulls the mount-point list over the phone network using the base-serial provider's
        // address and port. The credentials match those saveConfig stores for the same provider.
        baseSnItem.setOnSettingItemClick(new LSettingItem.f_2() {
            @Override
            public void click(boolean b) {
                commandSent = false;
                Gnss.getInstance().setPullMountListByPhone(true);
                try {
                    String ip = baseSnProvider.getIp();
                    int port = baseSnProvider.getPort();
                    String user = "test";
                    String pass = "test";
                    // Providers without a case keep the "test"/"test" defaults set above.
                    switch (baseSnProvider) {
                        case APIS1:
                        case APIS2:
                        case APIS3:
                        case ALPHA:
                        case COMNAV:
                            user = "test";
                            pass = "test";
                            break;
                        case ZHD:
                        case ZHD_GZ1:
                        case ZHD_GZ2:
                        case ZHD_CD:
                        case ZHD_HK:
                        case SURVEY_SPACE1:
                        case SURVEY_SPACE2:
                        case SURVEY_SPACE3:
                            // The user is CoordinateUtils.digitSuffix of the receiver serial, the
                            // same value saveConfig writes as the mount-point user for these
                            // providers.
                            user = CoordinateUtils.digitSuffix(Gnss.getInstance().getDevice().getInfo().getSerial());
                            pass = "BASE_SN_SERVICE_PASSWORD";
                            break;
                        case TURSUS_TCS_ASIA:
                            user = "OSCAR_SHARE";
                            pass = "TCS_SHARE_PASSWORD";
                            break;
                    }
                    SourceTable.getInstance().pullMountPointByPhoneNetwork(ip, port, user, pass);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(getString(Rstring.enter_correct_ip_ob_access_point()));
                }
            }
        });
    }

    /**
     * Registers with EventBus, reads the feature flags from the arguments, picks or creates the
     * config, and derives every working field. onCreateView and refreshViews read these fields, so
     * this must complete first.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        // Each flag changes only when its key is present; a missing key or missing arguments keeps
        // the default true.
        if (getArguments() != null && getArguments().containsKey("supportRadioFrequency")) {
            radioFrequencySupported = getArguments().getBoolean("supportRadioFrequency");
        }
        if (getArguments() != null && getArguments().containsKey("supportRadioInterval")) {
            radioIntervalSupported = getArguments().getBoolean("supportRadioInterval");
        }
        if (getArguments() != null && getArguments().containsKey("supportRadioForeCorrect")) {
            radioForeCorrectSupported = getArguments().getBoolean("supportRadioForeCorrect");
        }
        if (getArguments() != null && getArguments().containsKey("supportRadioPowerMode")) {
            radioPowerModeSupported = getArguments().getBoolean("supportRadioPowerMode");
        }
        if (getArguments() != null && getArguments().containsKey("supportGGAUploadInterval")) {
            ggaIntervalSupported = getArguments().getBoolean("supportGGAUploadInterval");
        }
        if (getArguments() != null && getArguments().containsKey("supportAutoConnect")) {
            autoConnectSupported = getArguments().getBoolean("supportAutoConnect");
        }
        if (getArguments() != null && getArguments().containsKey("supportPPK")) {
            ppkSupported = getArguments().getBoolean("supportPPK");
        }
        if (getArguments() != null && getArguments().containsKey("supportApnSetting")) {
            apnSupported = getArguments().getBoolean("supportApnSetting");
        }
        if (getArguments() != null && getArguments().containsKey("supportSatelliteSystem")) {
            satelliteSystemSupported = getArguments().getBoolean("supportSatelliteSystem");
        }
        if (getArguments() != null && getArguments().containsKey("supportGsmBand")) {
            gsmBandSupported = getArguments().getBoolean("supportGsmBand");
        }

        // An index of -1 or one beyond the list creates a new config with a fresh UUID and ROVER
        // work mode. For example, index 5 with 3 saved configs starts a new one.
        roverIndex = getActivity().getIntent().getIntExtra("gnssConfigIndex", -1);
        if (roverIndex < 0 || roverIndex >= GnssConfigManager.getInstance().getRoverConfigList().size()) {
            gnssConfig = new GnssConfig(false, IdUtils.getUUID());
            gnssConfig.getDevice().setWorkMode(WorkModeEnum.ROVER);
        } else {
            gnssConfig = GnssConfigManager.getInstance().getRoverConfigList().get(roverIndex);
        }
        // The config's radio settings receive the receiver's frequency list. The UHF clamping and
        // saveConfig's write at channel - 1 go through gnssConfig's list from here on.
        gnssConfig.getRadio().setAvailableFreqList(Gnss.getInstance().getRadio().getAvailableFreqList());
        eleMask = gnssConfig.getGps().getEleMask();
        // Keeps the stored link if the receiver offers it, else the first available link, else
        // UHF. For example, a stored NETWORK on a receiver offering only UHF and PHONE becomes
        // UHF.
        dataLinkMode = Gnss.getInstance().getDevice().getRoverAvailableDataLink().contains(gnssConfig.getDevice().getCurDataLink())
                ? gnssConfig.getDevice().getCurDataLink()
                : !Gnss.getInstance().getDevice().getRoverAvailableDataLink().isEmpty()
                ? Gnss.getInstance().getDevice().getRoverAvailableDataLink().get(0)
                : DataLinkModeEnum.UHF;
        // Same fallback chain for the network mode, ending in NTRIP when the receiver lists none.
        networkMode = Gnss.getInstance().getNetwork().getRoverAvailableNetworkMode().contains(gnssConfig.getNetwork().getMode())
                ? gnssConfig.getNetwork().getMode()
                : !Gnss.getInstance().getNetwork().getRoverAvailableNetworkMode().isEmpty()
                ? Gnss.getInstance().getNetwork().getRoverAvailableNetworkMode().get(0)
                : NetworkModeEnum.NTRIP;
        uploadGgaInterval = gnssConfig.getNetwork().getUploadGga();
        gsmBand = gnssConfig.getNetwork().getGsmBand();
        radioChannel = gnssConfig.getRadio().getChannel();
        // Channels are 1-based and the frequency list is 0-based, so channel n reads index n - 1.
        // For example, channel 3 reads index 2. A receiver with no frequencies keeps the config's
        // stored frequency.
        if (radioChannel < 1 || radioChannel > Gnss.getInstance().getRadio().getAvailableFreqList().size()) {
            radioChannel = 1;
        }
        radioFrequency = Gnss.getInstance().getRadio().getAvailableFreqList().isEmpty()
                ? gnssConfig.getRadio().getFrequency()
                : Gnss.getInstance().getRadio().getAvailableFreqList().get(radioChannel - 1);
        // Stored protocol if offered, else the first offered, else TRIMTALK_450S.
        protocolMode = Gnss.getInstance().getRadio().getAvailableProtocolMode().contains(gnssConfig.getRadio().getProtocolMode())
                ? gnssConfig.getRadio().getProtocolMode()
                : !Gnss.getInstance().getRadio().getAvailableProtocolMode().isEmpty()
                ? Gnss.getInstance().getRadio().getAvailableProtocolMode().get(0)
                : ProtocolModeEnum.TRIMTALK_450S;
        channelSpacing = gnssConfig.getRadio().getChannelSpacing();
        externalBaud = gnssConfig.getExternal().getBaud();
        // Stored power mode if offered, else the first offered, else MEDIUM.
        powerMode = Gnss.getInstance().getRadio().getAvailablePowerMode().contains(gnssConfig.getRadio().getPower())
                ? gnssConfig.getRadio().getPower()
                : !Gnss.getInstance().getRadio().getAvailablePowerMode().isEmpty()
                ? Gnss.getInstance().getRadio().getAvailablePowerMode().get(0)
                : PowerModeEnum.MEDIUM;
        // Stored NTRIP provider if offered, else the first offered, else CMCC.
        ntripProvider = Gnss.getInstance().getNetwork().getAvailableNtripCorsProvider().contains(gnssConfig.getNetwork().getNtripCorsProvider())
                ? gnssConfig.getNetwork().getNtripCorsProvider()
                : !Gnss.getInstance().getNetwork().getAvailableNtripCorsProvider().isEmpty()
                ? Gnss.getInstance().getNetwork().getAvailableNtripCorsProvider().get(0)
                : NtripCorsProviderEnum.CMCC;
        // Stored base-serial provider if offered, else the first offered, else ALPHA.
        baseSnProvider = Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().contains(gnssConfig.getNetwork().getBaseSnCorsProvider())
                ? gnssConfig.getNetwork().getBaseSnCorsProvider()
                : !Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().isEmpty()
                ? Gnss.getInstance().getNetwork().getAvailableBaseSnCorsProvider().get(0)
                : BaseSnCorsProviderEnum.ALPHA;
        // The frame, APN operator and mount point are taken as stored, with no availability check.
        coordinateFrame = gnssConfig.getNetwork().getCoordinateFrame();
        apnOperator = gnssConfig.getNetwork().getApnOperator();
        mountPoint = gnssConfig.getNetwork().getMountPoint();

        // EXTEND and DUAL are replaced by UHF. The refreshViews switch has no cases for them, so
        // the screen always opens on a link it can draw.
        if (dataLinkMode == DataLinkModeEnum.EXTEND
                || dataLinkMode == DataLinkModeEnum.DUAL) {
            dataLinkMode = DataLinkModeEnum.UHF;
        }
    }

    /**
     * Unregisters in step with onCreate's register, so events stop reaching the fragment after it
     * is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Decides whether a command-finished event offers the completion dialog. applyConfig and the
     * phone pulls set it false, and the mount-point query through the receiver sets it true.
     */
    public boolean commandSent = false;

    /**
     * Shows the completion dialog only while the activity is in the foreground and commandSent is
     * false. "Return" finishes the activity, "close" dismisses, and "home" finishes with RESULT_OK
     * and isReturnHome set to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkCmdSendOverEvent event) {
        // 防止多个页面收到消息时弹多个对话框
        if (getActivity() != null && AppUtil.isForeground(getActivity(), getActivity().getLocalClassName())) {
            if (!commandSent) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(Rstring.hint())
                        .setMessage(Rstring.instrument_setup_completed())
                        .setPositiveButton(Rstring.return_last_page(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().finish();
                            }
                        })
                        .setNegativeButton(Rstring.close(), null)
                        .setNeutralButton(Rstring.return_home_page(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final Intent intent = new Intent();
                                // The caller can read isReturnHome from the result to keep going
                                // back to its home screen.
                                intent.putExtra("isReturnHome", true);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Arrives after a pull finishes. An empty list shows a toast; otherwise a dialog lists the
     * points with the current one checked, or the first. Picking one stores it and redraws, which
     * puts it into the NTRIP or base-serial row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtkMountPointUpdatedEvent event) {
        if (SourceTable.getInstance().mountPointArray.isEmpty()) {
            ToastUtils.showShort(Rstring.mount_point_is_empty());
        } else {
            int index = SourceTable.getInstance().mountPointArray.indexOf(mountPoint);
            if (index < 0) {
                index = 0;
            }
            new MaterialDialog.Builder(getActivity())
                    .title(Rstring.mount_point())
                    .items(SourceTable.getInstance().mountPointArray)
                    .itemsCallbackSingleChoice(index, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            mountPoint = SourceTable.getInstance().mountPointArray.get(which);
                            refreshViews();
                            return false;
                        }
                    })
                    .show();
        }
    }

    /**
     * Stops the four phone-side correction services, applies gnssConfig through GnssConfigApplier,
     * saves Gnss and records this config's id as the current rover config. It reads the
     * dataLinkMode and networkMode fields, which match gnssConfig only after saveConfig has run.
     */
    public final void applyConfig() {
        Device.getInstance().remindBaseCorrect = true;

        // All four services are stopped so that the one started below, if any, is the only one
        // matching the new config.
        ServiceUtils.stopService(NtripService.class);
        ServiceUtils.stopService(QxwzSdkService.class);
        ServiceUtils.stopService(CmccSdkService.class);
        ServiceUtils.stopService(SixentsSdkService.class);
        GnssConfigApplier.applyConfig(gnssConfig);
        Gnss.getInstance().save();
        Util.putPreference("current_rover_config_id", gnssConfig.getId(), true);

        // Start events are posted only for the PHONE data link when RTK is not an RtkCommands
        // instance. NTRIP and BASE_SN share the NTRIP service, and TCP or QXWZ_INTERNAL post
        // nothing.
        if (dataLinkMode == DataLinkModeEnum.PHONE && !(RTK.getInstance() instanceof RtkCommands)) {
            switch (networkMode) {
                case NTRIP:
                case BASE_SN:
                    EventBus.getDefault().post(new RtkStartNtripServiceEvent());
                    break;
                case QXWZ_SDK:
                    EventBus.getDefault().post(new RtkStartQxwzSdkServiceEvent());
                    break;
                case SIXENTS_SDK:
                    EventBus.getDefault().post(new RtkStartSixentsSdkServiceEvent());
                    break;
                case CMCC_SDK: //移动云SDK
                    EventBus.getDefault().post(new RtkStartCmccServiceEvent());
                    break;
                default:
                    break;
            }
        }

        // Reset so the command-finished event that follows offers the completion dialog.
        commandSent = false;
        // The flagged command queue is sent only over SPP, BLE or QXBT connections; other
        // connection types send nothing from here.
        if (Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_SPP
                || Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_BLE
                || Device.getInstance().connectType == ConnectTypeEnum.CONNECT_TYPE_QXBT) {
            Device.getInstance().rtkSendCommand(CommandChannel.getInstance().getFlaggedQueue(true));
        }
    }

    /**
     * Validates the rows and writes them into gnssConfig, then adds a new config to the rover list
     * and saves the list. A blank name, a bad manual NTRIP port or a bad radio frequency returns
     * false at once. Other problems set parameterInvalid, show a toast and return false before
     * persisting. Fields written before a failure stay changed in gnssConfig even though the list
     * is not saved.
     */
    public final boolean saveConfig() {
        hiddenEditText.requestFocus();
        SoftKeyUtils.hideSoftKey();
        boolean parameterInvalid = false;

        // The trimmed name must not be empty, and the trimmed form is stored; "  Rover  " is
        // stored as "Rover".
        if (StringUtils.isEmpty(configNameItem.getRightText().trim())) {
            ToastUtils.showShort(Rstring.gnss_config_name_can_not_be_empty());
            return false;
        }
        gnssConfig.setName(configNameItem.getRightText().trim());

        if (satelliteSystemSupported) {
            gnssConfig.getGps().setGpsEnable(useGpsItem.a());
            gnssConfig.getGps().setGlonassEnable(useGlonassItem.a());
            gnssConfig.getGps().setBeidouEnable(useBeidouItem.a());
            gnssConfig.getGps().setGalileoEnable(useGalileoItem.a());
            gnssConfig.getGps().setQzssEnable(useQzssItem.a());
            gnssConfig.getGps().setSbasEnable(useSbasItem.a());
        }
        gnssConfig.getGps().setEleMask(eleMask);

        // The record-raw flag is taken from the PPK row's a() value whether or not ppkSupported is
        // set.
        gnssConfig.getDevice().getRtk().setRecordRaw(ppkItem.a());
        // 设置点名
        if (this.ppkSupported && this.ppkItem.a()) {
            gnssConfig.getDevice().getRecord().setPointName(pointNameItem.getRightText());
        }

        // The data link is stored before the branch-specific fields, so NONE stores only the link.
        gnssConfig.getDevice().setCurDataLink(dataLinkMode);
        switch (dataLinkMode) {
            case NONE:
                break;
            case PHONE:
            case NETWORK:
                // The network mode is stored for both PHONE and NETWORK. GSM band, APN, auto
                // connect and GGA interval are stored only for NETWORK.
                gnssConfig.getNetwork().setMode(networkMode);
                switch (dataLinkMode) {
                    case PHONE:
                        break;
                    case NETWORK:
                        if (gsmBandSupported) {
                            gnssConfig.getNetwork().setGsmBand(gsmBand);
                        }
                        if (apnSupported) {
                            if (apnAutoItem.a()) {
                                gnssConfig.getNetwork().setApnAuto(true);
                            } else {
                                gnssConfig.getNetwork().setApnAuto(false);
                                gnssConfig.getNetwork().setApnOperator(apnOperator);
                                // CMCC and UNICOM store a fixed APN name with empty user and
                                // password. TELCOM stores an empty APN with fixed user and
                                // password values. CUSTOM copies the three rows' text. Any other
                                // operator leaves the previous APN fields as they were.
                                switch (apnOperator) {
                                    case CMCC:
                                        gnssConfig.getNetwork().setApn("CMNET");
                                        gnssConfig.getNetwork().setApnUser("");
                                        gnssConfig.getNetwork().setApnPass("");
                                        break;
                                    case UNICOM:
                                        gnssConfig.getNetwork().setApn("3GNET");
                                        gnssConfig.getNetwork().setApnUser("");
                                        gnssConfig.getNetwork().setApnPass("");
                                        break;
                                    case TELCOM:
                                        gnssConfig.getNetwork().setApn("");
                                        gnssConfig.getNetwork().setApnUser("ctnet.mycdma.cn");
                                        gnssConfig.getNetwork().setApnPass("vnet.mobi");
                                        break;
                                    case CUSTOM:
                                        gnssConfig.getNetwork().setApn(apnNameItem.getRightText());
                                        gnssConfig.getNetwork().setApnUser(apnUserItem.getRightText());
                                        gnssConfig.getNetwork().setApnPass(apnPasswordItem.getRightText());
                                        break;
                                }
                            }
                        }
                        // Auto connect and GGA interval are stored whatever autoConnectSupported
                        // and ggaIntervalSupported say.
                        gnssConfig.getNetwork().setAutoConnect(autoConnectItem.a());
                        gnssConfig.getNetwork().setUploadGga(uploadGgaInterval);
                        break;
                }
                switch (networkMode) {
                    // Ports must lie in 0..65535. For example, 70000 shows the range toast and
                    // "abc" shows the invalid-port toast; both set parameterInvalid, but the local
                    // IP is already stored.
                    case TCP:
                        gnssConfig.getNetwork().setLocalIp(tcpCorsIpItem.getRightText());
                        try {
                            int port = Integer.parseInt(tcpCorsPortItem.getRightText());
                            if (port < 0 || port > 65535) {
                                parameterInvalid = true;
                                ToastUtils.showShort(getResources().getString(Rstring.port_number_ranges_from_0_to_65535()));
                            } else {
                                gnssConfig.getNetwork().setPort(port);
                            }
                        } catch (NumberFormatException e) {
                            parameterInvalid = true;
                            ToastUtils.showShort(getResources().getString(Rstring.port_input_invalid()));
                        }
                        break;
                    // The provider, frame and provider address are stored first. For the three
                    // fixed providers the port follows the frame: SIXENTS uses 8005 for WGS84 and
                    // 8003 otherwise, CMCC uses 8002 and 8001, QIANXUN uses 8002 and 8003. Each
                    // also gets a fixed mount point with 102X off.
                    case NTRIP:
                        gnssConfig.getNetwork().setNtripCorsProvider(ntripProvider);
                        gnssConfig.getNetwork().setCoordinateFrame(coordinateFrame);
                        gnssConfig.getNetwork().setAddr(ntripProvider.getIp());
                        switch (ntripProvider) {
                            case SIXENTS:
                                switch (coordinateFrame) {
                                    case WGS84:
                                        gnssConfig.getNetwork().setPort(8005);
                                        break;
                                    default:
                                        gnssConfig.getNetwork().setPort(8003);
                                        break;
                                }
                                gnssConfig.getNetwork().setMountPoint("RTCM32_GRECJ2");
                                gnssConfig.getNetwork().setUse102X(false);
                                break;
                            case CMCC:
                                switch (coordinateFrame) {
                                    case WGS84:
                                        gnssConfig.getNetwork().setPort(8002);
                                        break;
                                    default:
                                        gnssConfig.getNetwork().setPort(8001);
                                        break;
                                }
                                gnssConfig.getNetwork().setMountPoint("RTCM33_GRCEJ");
                                gnssConfig.getNetwork().setUse102X(false);
                                break;
                            case QIANXUN:
                                switch (coordinateFrame) {
                                    case WGS84:
                                        gnssConfig.getNetwork().setPort(8002);
                                        break;
                                    default:
                                        gnssConfig.getNetwork().setPort(8003);
                                        break;
                                }
                                gnssConfig.getNetwork().setMountPoint("AUTO");
                                gnssConfig.getNetwork().setUse102X(false);
                                break;
                            // Other providers use the typed address, port and mount point. A bad
                            // port returns false at once, unlike the TCP branch, so the user and
                            // password checks below are skipped.
                            default:
                                gnssConfig.getNetwork().setAddr(ntripCorsIpItem.getRightText());
                                try {
                                    int port = Integer.parseInt(ntripCorsPortItem.getRightText());
                                    if (port < 0 || port > 65535) {
                                        ToastUtils.showShort(getResources().getString(Rstring.port_number_ranges_from_0_to_65535()));
                                        return false;
                                    } else {
                                        gnssConfig.getNetwork().setPort(port);
                                    }
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort(getResources().getString(Rstring.port_input_invalid()));
                                    return false;
                                }
                                gnssConfig.getNetwork().setMountPoint(ntripMountPointItem.getRightText());
                                gnssConfig.getNetwork().setUse102X(ntripRtcm102xItem.a());
                                break;
                        }
                        // User and password are required for every provider, including the fixed
                        // ones whose rows stay visible in the NTRIP section.
                        if (ntripCorsUserItem.getRightText().isEmpty()) {
                            parameterInvalid = true;
                            ToastUtils.showShort(Rstring.cors_user_not_empty());
                        } else if (ntripCorsPasswordItem.getRightText().isEmpty()) {
                            parameterInvalid = true;
                            ToastUtils.showShort(Rstring.cors_password_not_empty());
                        } else {
                            gnssConfig.getNetwork().setMountPointUser(ntripCorsUserItem.getRightText());
                            gnssConfig.getNetwork().setMountPointUserPass(ntripCorsPasswordItem.getRightText());
                        }
                        break;
                    // Address and port come from the provider enum. The serial is
                    // CoordinateUtils.digitSuffix of the row text, and an empty result is reported
                    // as invalid.
                    case BASE_SN:
                        gnssConfig.getNetwork().setBaseSnCorsProvider(baseSnProvider);
                        gnssConfig.getNetwork().setAddr(baseSnProvider.getIp());
                        gnssConfig.getNetwork().setPort(baseSnProvider.getPort());
                        String baseSn = CoordinateUtils.digitSuffix(baseSnItem.getRightText());
                        if (baseSn.isEmpty()) {
                            parameterInvalid = true;
                            ToastUtils.showShort(Rstring.base_station_fuselage_number_not_empty());
                        } else {
                            switch (baseSnProvider) {
                                case APIS1:
                                case APIS2:
                                case APIS3:
                                case ALPHA:
                                case COMNAV:
                                    // These providers use the serial as the mount point, with
                                    // fixed "test" credentials.
                                    gnssConfig.getNetwork().setMountPoint(baseSn);
                                    gnssConfig.getNetwork().setMountPointUser("test");
                                    gnssConfig.getNetwork().setMountPointUserPass("test");
                                    break;
                                case ZHD:
                                case ZHD_GZ1:
                                case ZHD_GZ2:
                                case ZHD_CD:
                                case ZHD_HK:
                                case SURVEY_SPACE1:
                                case SURVEY_SPACE2:
                                case SURVEY_SPACE3:
                                    // These providers use the serial as the mount point and the
                                    // digit suffix of the receiver's own serial as user, matching
                                    // the phone pull's credentials.
                                    gnssConfig.getNetwork().setMountPoint(baseSn);
                                    gnssConfig.getNetwork().setMountPointUser(
                                            CoordinateUtils.digitSuffix(
                                                    Gnss.getInstance().getDevice().getInfo().getSerial()));
                                    gnssConfig.getNetwork().setMountPointUserPass("BASE_SN_SERVICE_PASSWORD");
                                    break;
                                case TURSUS_TCS_ASIA:
                                    // An 11-character serial keeps characters 0-2 and 6-10. For
                                    // example, "12345678901" becomes "123" + "78901" = "12378901",
                                    // giving mount point "OSCAR_12378901". Other lengths are used
                                    // whole.
                                    String temp = baseSn.length() == 11 ? baseSn.substring(0, 3) + baseSn.substring(6, 11) : baseSn;
                                    gnssConfig.getNetwork().setMountPoint("OSCAR_" + temp);
                                    gnssConfig.getNetwork().setMountPointUser("OSCAR_SHARE");
                                    gnssConfig.getNetwork().setMountPointUserPass("TCS_SHARE_PASSWORD");
                                    break;
                            }
                        }
                        break;
                    case QXWZ_SDK:
                        // Key and secret are checked after trimming but stored untrimmed. A key of
                        // " " counts as empty, while " abc " is stored with its spaces.
                        if (qxwzSdkKeyItem.getRightText().trim().isEmpty() || qxwzSdkSecretItem.getRightText().trim().isEmpty()) {
                            parameterInvalid = true;
                            ToastUtils.showShort(Rstring.device_id_key_not_empty());
                        } else {
                            gnssConfig.getNetwork().setCoordinateFrame(coordinateFrame);
                            gnssConfig.getNetwork().setSdkKey(qxwzSdkKeyItem.getRightText());
                            gnssConfig.getNetwork().setSdkSecret(qxwzSdkSecretItem.getRightText());
                        }
                        break;
                    case SIXENTS_SDK:
                        if (sixentsSdkKeyItem.getRightText().trim().isEmpty() || sixentsSdkSecretItem.getRightText().trim().isEmpty()) {
                            parameterInvalid = true;
                            ToastUtils.showShort(Rstring.device_id_key_not_empty());
                        } else {
                            gnssConfig.getNetwork().setCoordinateFrame(coordinateFrame);
                            gnssConfig.getNetwork().setSdkKey(sixentsSdkKeyItem.getRightText());
                            gnssConfig.getNetwork().setSdkSecret(sixentsSdkSecretItem.getRightText());
                        }
                        break;
                    // These two modes store only the coordinate frame.
                    case CMCC_SDK: // 移动云SDK
                    case QXWZ_INTERNAL: // 千寻内置SDK
                        gnssConfig.getNetwork().setCoordinateFrame(coordinateFrame);
                        break;
                }
                break;
            case UHF:
                // A channel outside 1..list size is reset to 1, and that channel's stored
                // frequency is used (with no frequencies listed, the one shown is kept); the typed
                // frequency is ignored. Otherwise the typed frequency must lie within the
                // receiver's lower and upper limits. It is then written back
                // into the config's frequency list at channel - 1. For example, channel 8 stores
                // its value at index 7.
                if (radioChannel < 1 || radioChannel > gnssConfig.getRadio().getAvailableFreqList().size()) {
                    radioChannel = 1;
                    if (!gnssConfig.getRadio().getAvailableFreqList().isEmpty()) {
                        radioFrequency = gnssConfig.getRadio().getAvailableFreqList().get(radioChannel - 1);
                    }
                } else {
                    try {
                        radioFrequency = Double.parseDouble(radioFrequencyItem.getRightText());
                        // The limits come from the receiver's radio, and an out-of-range value
                        // returns false before the channel or frequency is stored.
                        if (radioFrequency < Gnss.getInstance().getRadio().getFrequencyLowerLimit()
                                || radioFrequency > Gnss.getInstance().getRadio().getFrequencyUpperLimit()) {
                            ToastUtils.showShort(Rstring.radio_frequency_illegal());
                            return false;
                        } else {
                            gnssConfig.getRadio().getAvailableFreqList().set(radioChannel - 1, radioFrequency);
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(Rstring.radio_frequency_illegal());
                        return false;
                    }
                }
                // Channel and frequency are stored only after the check above passes, or after the
                // reset to channel 1.
                gnssConfig.getRadio().setChannel(radioChannel);
                gnssConfig.getRadio().setFrequency(radioFrequency);

                gnssConfig.getRadio().setProtocolMode(protocolMode);
                // 设置频率间隔
                if (radioIntervalSupported) {
                    try {
                        gnssConfig.getRadio().setChannelSpacing(channelSpacing);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort(Rstring.invalid_station_spacing());
                        return false;
                    }
                }
                // Power mode and forward correction are stored only when their flags are set;
                // otherwise the config keeps its previous values.
                if (radioPowerModeSupported) {
                    gnssConfig.getRadio().setPower(powerMode);
                }
                if (radioForeCorrectSupported) {
                    gnssConfig.getRadio().setFec(radioForeCorrectItem.a());
                }
                break;
            case EXTEND:
                try {
                    gnssConfig.getExternal().setBaud(externalBaud);
                } catch (NumberFormatException e) {
                    parameterInvalid = true;
                    ToastUtils.showShort("波特率不合法");
                }
                break;
        }

        // Collected failures stop here, before the rover list is touched.
        if (parameterInvalid) {
            return false;
        }

        // 保存差分回传配置
        if (roverIndex < 0 || roverIndex >= GnssConfigManager.getInstance().getRoverConfigList().size()) {
            // A new config is appended and roverIndex moves to its position, so later saves update
            // it. If add reports no change, the method returns true without calling saveRover.
            if (!GnssConfigManager.getInstance().getRoverConfigList().add(gnssConfig)) {
                return true;
            }
            roverIndex = GnssConfigManager.getInstance().getRoverConfigList().size() - 1;
        }
        // Persists the whole rover list, including edits to an existing entry made above.
        GnssConfigManager.getInstance().saveRover();

        return true;
    }

    /**
     * Reads a scanned JSON string. The "data" entry is converted with JsonCodec.toJson when it is
     * not already a JsonObject, then cast. Only when both "dsk" and "dss" keys exist are the SDK
     * key and secret rows filled. For example, {"data":{"dsk":"k1","dss":"s1"}} sets the key to k1
     * and the secret to s1. A null value sets the row text to null.
     */
    public final void handleScanResult(String resultStr) {
        final JsonObject json = JsonParser.parseObject(resultStr);
        if (json != null) {
            if (json.map.containsKey("data")) {
                Object data = json.map.get("data");
                if (!(data instanceof JsonObject)) {
                    data = JsonCodec.toJson(data);
                }
                final JsonObject sub = (JsonObject) data;

                if (sub.map.containsKey("dsk") && sub.map.containsKey("dss")) {
                    qxwzSdkKeyItem.setRightText(sub.map.get("dsk") == null ? null : sub.map.get("dsk").toString());
                    qxwzSdkSecretItem.setRightText(sub.map.get("dss") == null ? null : sub.map.get("dss").toString());
                    ToastUtils.showShort(getString(Rstring.scan_success()));
                }
            }
        }
    }

    /**
     * Starts the scanner with request code 99 only for request 89 when the first two results are
     * both granted; a partial grant or another code does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length >= 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && requestCode == 89) {
            // 扫一扫
            ScanUtil.startScan(getActivity(), 99, new HmsScanAnalyzerOptions.Creator().create());
        }
    }
}
