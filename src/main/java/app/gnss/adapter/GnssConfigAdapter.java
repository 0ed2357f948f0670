/*
 * Shows the GNSS configurations for one work mode as a RecyclerView list of swipeable rows. BASE
 * and STATIC have their own lists, and every other mode uses the rover list. Taps on a row and on
 * its edit and delete buttons go to an OnItemActionListener. The constructor picks the config list
 * from GnssConfigManager and reads the stored selected id. onBindViewHolder compares that id with
 * each config's id to choose the checked or unchecked icon, then fills a title and five generic
 * text slots whose meaning depends on the config's device work mode and data link. openedItemView
 * is shared state: while it is set, a content tap closes that row through closeOpenedItem instead
 * of selecting.
 */
package app.gnss.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import com.solravo.device.widget.RecyclerItemView;
import com.solravo.rtk.config.GnssConfig;
import com.solravo.rtk.config.GnssConfigManager;
import com.solravo.rtk.enums.RTKEnum;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.sdk.R;
import com.solravo.utils.Util;

import app.codec2.CoordinateUtils;
import app.resource.ViewIds;

import device.ui.Rstring;

import java.util.List;

/**
 * GNSS参数管理列表适配器
 */
public final class GnssConfigAdapter extends RecyclerView.Adapter implements RecyclerItemView.SlidingButtonListener {

    /**
     * Each callback receives the adapter's workMode and the holder's adapter position read at
     * click time; no callback fires while listener is null.
     */
    public interface OnItemActionListener {
        void onItemClick(WorkModeEnum workMode, int position);
        void onEditBtnClick(WorkModeEnum workMode, int position);
        void onDeleteBtnClick(WorkModeEnum workMode, int position);
    }

    public final Context context;
    public final WorkModeEnum workMode;
    /**
     * Rows to show, or null; a null list yields zero items and binding returns early.
     */
    public final List<GnssConfig> configs;
    public OnItemActionListener listener;
    /**
     * Id of the config shown as selected; the empty string, which is the preference default,
     * matches no row, so no row gets the selected icon.
     */
    public String selectedId;
    /**
     * Row currently swiped open, if any; while it is non-null, a tap on any row's content closes
     * it rather than selecting.
     */
    public RecyclerItemView openedItemView;

    public GnssConfigAdapter(Context context, WorkModeEnum workMode) {
        this.context = context;
        this.workMode = workMode;
        // BASE and STATIC each get their own list; every other mode, ROVER included, falls to the
        // rover list.
        switch (workMode) {
            case BASE:
                this.configs = GnssConfigManager.getInstance().getBaseConfigList();
                break;
            case STATIC:
                this.configs = GnssConfigManager.getInstance().getStaticConfigList();
                break;
            default:
                this.configs = GnssConfigManager.getInstance().getRoverConfigList();
                break;
        }
        // Must run after workMode is assigned, because the preference key depends on it.
        loadSelectedId();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the selected id under a per-mode key that matches the list chosen in the constructor.
     * It does not refresh any rows, so after the stored id changes, call this and then a notify
     * method for the highlight to update.
     */
    public void loadSelectedId() {
        String key;
        switch (workMode) {
            case BASE:
                key = "current_base_config_id";
                break;
            case STATIC:
                key = "current_static_config_id";
                break;
            default:
                key = "current_rover_config_id";
                break;
        }
        selectedId = Util.getStringPreference(key, "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the layout root must be
        // a RecyclerItemView, since ConfigViewHolder casts it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_gnss_config_item, parent, false);
        return new ConfigViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so every branch below writes all five text views; a branch that
        // skipped one would leave a previous row's text showing.
        ConfigViewHolder cvh = (ConfigViewHolder) holder;
        if (configs == null) {
            return;
        }
        // position indexes configs directly, so the list must not change size without a matching
        // notify call.
        GnssConfig config = configs.get(position);

        // Preset configs get the localized defaults label plus ": " before the name; with label
        // "Default" and name "Rover1", the title reads "Default: Rover1".
        String defaultPrefix = (config.isPreset()) ? context.getString(Rstring.defaults()) + ": " : "";

        // 当前选中高亮
        if (StringUtils.isEmpty(selectedId) || !selectedId.equals(config.getId())) {
            cvh.icon.setImageResource(R.mipmap.icon_checksign_unselect);
        } else {
            cvh.icon.setImageResource(R.mipmap.icon_checksign_select);
        }

        // 名称
        cvh.title.setText(String.format("%s%s", defaultPrefix, config.getName()));

        // 工作模式
        String workModeStr;
        // The label follows the config's own device work mode, not the adapter's workMode. PHONE
        // and EMULATOR have labels here but fall to the clearing default of the detail switch
        // below.
        switch (config.getDevice().getWorkMode()) {
            case STATIC:
                workModeStr = context.getString(R.string.rtk_static_station_simple);
                break;
            case BASE:
                workModeStr = context.getString(R.string.rtk_base_station_simple);
                break;
            case PHONE:
                workModeStr = context.getString(R.string.rtk_phone_station_simple);
                break;
            case EMULATOR:
                workModeStr = context.getString(R.string.rtk_emulator_station_simple);
                break;
            default:
                workModeStr = context.getString(R.string.rtk_rover_station_simple);
                break;
        }
        cvh.workModeText.setText(String.format("%s:%s", context.getString(Rstring.work_mode()), workModeStr));

        // 数据链路
        String detailThr = "";
        // BASE and ROVER show data-link details, STATIC reuses the slots for recording settings,
        // and any other mode clears them.
        switch (config.getDevice().getWorkMode()) {
            case BASE:
            case ROVER:
                String dataLinkStr;
                // A data link not listed here clears dataLinkText.
                switch (config.getDevice().getCurDataLink()) {
                    case PHONE:
                        dataLinkStr = String.format("%s:%s", context.getString(Rstring.data_link()), context.getString(Rstring.phone_network()));
                        cvh.dataLinkText.setText(dataLinkStr);
                        break;
                    case NETWORK:
                        dataLinkStr = String.format("%s:%s", context.getString(Rstring.data_link()), context.getString(Rstring.cellular_network()));
                        cvh.dataLinkText.setText(dataLinkStr);
                        break;
                    case UHF:
                        dataLinkStr = String.format("%s:%s", context.getString(Rstring.data_link()), context.getString(Rstring.uhf()));
                        cvh.dataLinkText.setText(dataLinkStr);
                        break;
                    case EXTEND:
                        dataLinkStr = String.format("%s:%s", context.getString(Rstring.data_link()), context.getString(Rstring.external_radio()));
                        cvh.dataLinkText.setText(dataLinkStr);
                        break;
                    case ONE_KEY_FIX:
                        dataLinkStr = String.format("%s:%s", context.getString(Rstring.data_link()), context.getString(Rstring.one_key_fix()));
                        cvh.dataLinkText.setText(dataLinkStr);
                        break;
                    default:
                        cvh.dataLinkText.setText("");
                        break;
                }
                // A second pass over the same data link fills the connect-mode slot and the three
                // detail slots.
                switch (config.getDevice().getCurDataLink()) {
                    case PHONE:
                    case NETWORK:
                        // Network links branch on the connection mode; a mode not listed blanks
                        // all four slots.
                        switch (config.getNetwork().getMode()) {
                            case CMCC_SDK:
                                cvh.connectModeText.setText(String.format("%s:%s", context.getString(Rstring.connect_mode()), context.getString(Rstring.cmcc_sdk())));
                                cvh.detailTextOne.setText("");
                                cvh.detailTextTwo.setText("");
                                cvh.detailTextThree.setText("");
                                break;
                            case NTRIP:
                                cvh.connectModeText.setText(String.format("%s:%s", context.getString(Rstring.connect_mode()), "NTRIP"));
                                // The swipe_left_edit string replaces an empty user, password or
                                // mount point, so an unfilled field reads as that prompt.
                                String noConfigStr = context.getString(Rstring.swipe_left_edit());
                                // The three named providers show provider, user and password; any
                                // other provider shows address, mount point and port. The port is
                                // shown as stored, with no empty check.
                                switch (config.getNetwork().getNtripCorsProvider()) {
                                    case CMCC:
                                        cvh.detailTextOne.setText(String.format("%s:%s", context.getString(Rstring.service_provider()),
                                                context.getString(Rstring.apn_operator_cmcc())));
                                        cvh.detailTextTwo.setText(String.format("%s:%s", context.getString(Rstring.user()),
                                                StringUtils.isEmpty(config.getNetwork().getMountPointUser()) ? noConfigStr : config.getNetwork().getMountPointUser()));
                                        cvh.detailTextThree.setText(String.format("%s:%s", context.getString(Rstring.password()),
                                                StringUtils.isEmpty(config.getNetwork().getMountPointUserPass()) ? noConfigStr : config.getNetwork().getMountPointUserPass()));
                                        break;
                                    case QIANXUN:
                                        cvh.detailTextOne.setText(String.format("%s:%s", context.getString(Rstring.service_provider()),
                                                context.getString(Rstring.qxwz())));
                                        cvh.detailTextTwo.setText(String.format("%s:%s", context.getString(Rstring.user()),
                                                StringUtils.isEmpty(config.getNetwork().getMountPointUser()) ? noConfigStr : config.getNetwork().getMountPointUser()));
                                        cvh.detailTextThree.setText(String.format("%s:%s", context.getString(Rstring.password()),
                                                StringUtils.isEmpty(config.getNetwork().getMountPointUserPass()) ? noConfigStr : config.getNetwork().getMountPointUserPass()));
                                        break;
                                    case SIXENTS:
                                        cvh.detailTextOne.setText(String.format("%s:%s", context.getString(Rstring.service_provider()),
                                                context.getString(Rstring.sixents())));
                                        cvh.detailTextTwo.setText(String.format("%s:%s", context.getString(Rstring.user()),
                                                StringUtils.isEmpty(config.getNetwork().getMountPointUser()) ? noConfigStr : config.getNetwork().getMountPointUser()));
                                        cvh.detailTextThree.setText(String.format("%s:%s", context.getString(Rstring.password()),
                                                StringUtils.isEmpty(config.getNetwork().getMountPointUserPass()) ? noConfigStr : config.getNetwork().getMountPointUserPass()));
                                        break;
                                    default:
                                        cvh.detailTextOne.setText(String.format("%s:%s", context.getString(Rstring.ip()), config.getNetwork().getAddr()));
                                        cvh.detailTextTwo.setText(String.format("%s:%s", context.getString(Rstring.mount_point()),
                                                StringUtils.isEmpty(config.getNetwork().getMountPoint()) ? noConfigStr : config.getNetwork().getMountPoint()));
                                        cvh.detailTextThree.setText(String.format("%s:%s", context.getString(Rstring.port()), config.getNetwork().getPort()));
                                        break;
                                }
                                break;
                            case BASE_SN:
                                cvh.connectModeText.setText(String.format("%s:%s", context.getString(Rstring.connect_mode()), context.getString(Rstring.base_serial_number())));
                                // The device serial is read on every bind, even when a non-empty
                                // mount point later takes its place.
                                String baseSn = Gnss.getInstance().getDevice().getInfo().getSerial();
                                // Any RTK type other than RTK_ALPHA5 passes the serial through
                                // CoordinateUtils.digitSuffix first.
                                if (Gnss.getInstance().lastRtkType != RTKEnum.RTK_ALPHA5) {
                                    baseSn = CoordinateUtils.digitSuffix(baseSn);
                                }
                                // A non-empty mount point is shown as the base serial; the
                                // connected device's serial appears only when the mount point is
                                // empty.
                                cvh.detailTextOne.setText(String.format("%s:%s", context.getString(Rstring.base_serial_number()),
                                        StringUtils.isEmpty(config.getNetwork().getMountPoint()) ? baseSn : config.getNetwork().getMountPoint()));
                                cvh.detailTextTwo.setText("");
                                cvh.detailTextThree.setText("");
                                break;
                            default:
                                cvh.connectModeText.setText("");
                                cvh.detailTextOne.setText("");
                                cvh.detailTextTwo.setText("");
                                cvh.detailTextThree.setText("");
                                break;
                        }
                        break;
                    case UHF:
                        // UHF and EXTEND write dataLinkText again with the same text the first
                        // switch gave it.
                        cvh.dataLinkText.setText(String.format("%s:%s", context.getString(Rstring.data_link()), context.getString(Rstring.uhf())));
                        // The radio channel goes in the connect-mode slot and the protocol name in
                        // the first detail slot.
                        cvh.connectModeText.setText(String.format("%s:%s", context.getString(Rstring.channel()), config.getRadio().getChannel()));
                        cvh.detailTextOne.setText(String.format("%s:%s", context.getString(Rstring.protocol()), config.getRadio().getProtocolMode().getName()));
                        cvh.detailTextTwo.setText("");
                        cvh.detailTextThree.setText("");
                        break;
                    case EXTEND:
                        cvh.dataLinkText.setText(String.format("%s:%s", context.getString(Rstring.data_link()), context.getString(Rstring.external_radio())));
                        // External radio rows show the base site id and the baud rate name.
                        cvh.connectModeText.setText(String.format("%s:%s", context.getString(Rstring.base_id()), config.getGps().getBase().getSiteId()));
                        cvh.detailTextOne.setText(String.format("%s:%s", context.getString(Rstring.baud_rate()), config.getExternal().getBaud().getName()));
                        cvh.detailTextTwo.setText("");
                        cvh.detailTextThree.setText("");
                        break;
                    default:
                        cvh.connectModeText.setText("");
                        cvh.detailTextOne.setText("");
                        cvh.detailTextTwo.setText("");
                        cvh.detailTextThree.setText("");
                        break;
                }
                break;
            case STATIC:
                // Static rows put the sampling interval and cut angle in the data-link and
                // connect-mode slots; detailThr still holds the empty string it was initialised
                // with.
                cvh.dataLinkText.setText(String.format("%s:%s", context.getString(Rstring.sampling_interval()), config.getDevice().getRecord().getInterval().getName()));
                cvh.connectModeText.setText(String.format("%s:%s", context.getString(Rstring.cut_angle()), config.getDevice().getRecord().getCutAngle().getName()));
                cvh.detailTextOne.setText("");
                cvh.detailTextTwo.setText("");
                cvh.detailTextThree.setText(detailThr);
                break;
            default:
                // Device modes such as PHONE and EMULATOR end here and show only icon, title and
                // work mode.
                cvh.dataLinkText.setText("");
                cvh.connectModeText.setText("");
                cvh.detailTextOne.setText("");
                cvh.detailTextTwo.setText("");
                cvh.detailTextThree.setText("");
                break;
        }

        // 内容面板宽度 = 屏幕宽度
        ViewGroup.LayoutParams layoutParams = cvh.contentLayout.getLayoutParams();
        // Width comes from the default display's metrics, so a 1080-pixel-wide screen gives a
        // 1080-pixel content panel whatever the parent's width. closeOpenedItem scrolls the row
        // back to x = 0 to show this panel again.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        layoutParams.width = outMetrics.widthPixels;

        // 内容面板点击：有打开项则关闭，否则选中
        cvh.contentLayout.setOnClickListener(v -> {
            // If a row is open, the first tap only closes it, and a second tap is needed to
            // select.
            if (openedItemView != null) {
                closeOpenedItem();
            } else if (listener != null) {
                // The position is read at click time, so inserts or removals since binding are
                // reflected; it is RecyclerView.NO_POSITION (-1) if the item is gone.
                listener.onItemClick(workMode, cvh.getAdapterPosition());
            }
        });

        // 编辑按钮
        cvh.editButton.setOnClickListener(v -> {
            if (listener != null) {
                // Edit and delete do not check openedItemView, so they act even while a row is
                // open.
                listener.onEditBtnClick(workMode, cvh.getAdapterPosition());
            }
        });

        // 删除按钮
        cvh.deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteBtnClick(workMode, cvh.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null configs count as an empty list.
        return (configs == null) ? 0 : configs.size();
    }

    /**
     * 收起当前已左滑打开的列表项
     */
    public void closeOpenedItem() {
        // Expects openedItemView to be non-null, which the content click checks before calling.
        // isOpen is cleared at once while smoothScrollTo animates the row back to its origin.
        if (openedItemView.isOpen) {
            openedItemView.smoothScrollTo(0, 0);
            openedItemView.isOpen = false;
        }
        // Cleared even when the row was already closed, so the next content tap selects.
        openedItemView = null;
    }

    /**
     * Holds one row's views; its field names give roles to the layout's generic slots.
     */
    public final class ConfigViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout contentLayout;
        public ImageView icon;
        public TextView title;
        public TextView workModeText;
        public TextView dataLinkText;
        public TextView connectModeText;
        public TextView detailTextOne;
        public TextView detailTextTwo;
        public TextView detailTextThree;
        public TextView editButton;
        public TextView deleteButton;

        /**
         * The cast requires the inflated root to be a RecyclerItemView. Registering the outer
         * adapter sends each row's sliding events to this adapter's SlidingButtonListener methods.
         */
        public ConfigViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.ivSelectChoose());
            title = itemView.findViewById(ViewIds.title());
            // Slot order matches binding: dataFormat1 holds work mode, 2 data link, 3 connect
            // mode, and 4 to 6 the detail lines.
            workModeText = itemView.findViewById(ViewIds.dataFormat1());
            dataLinkText = itemView.findViewById(ViewIds.dataFormat2());
            connectModeText = itemView.findViewById(ViewIds.dataFormat3());
            detailTextOne = itemView.findViewById(ViewIds.dataFormat4());
            detailTextTwo = itemView.findViewById(ViewIds.dataFormat5());
            detailTextThree = itemView.findViewById(ViewIds.dataFormat6());
            deleteButton = itemView.findViewById(ViewIds.delete());
            editButton = itemView.findViewById(ViewIds.edit());
            contentLayout = itemView.findViewById(ViewIds.layoutLeft());
            ((RecyclerItemView) itemView).setSlidingButtonListener(GnssConfigAdapter.this);
        }
    }
}
