/*
 * Runnable that posts rover differential settings chosen by the current data link. On a network
 * link it sends either the built-in service's coordinate frame or full NTRIP connection details,
 * picked by network mode. On UHF it sends channel, frequency and air baud rate. Each of the three
 * messages also carries the elevation mask. When the link or network mode matches none of these
 * cases, nothing is posted.
 */
package fentelio;

import android.os.Bundle;

import app.datalink.DataLinkHelper;
import app.gnss.ntrip.NetworkModeProvider;

import com.solravo.rtk.enums.DataLinkModeEnum;
import com.solravo.rtk.enums.NetworkModeEnum;
import com.solravo.rtk.event.RtkQxwzCmdEvent;
import com.solravo.rtk.gnss.Gnss;

import org.greenrobot.eventbus.EventBus;

/**
 * 流动站设置相关内容
 */
public final class SetRoverTask implements Runnable {
    @Override
    public void run() {
        if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.NETWORK) {
            if (NetworkModeProvider.getNetworkMode() == NetworkModeEnum.QXWZ_INTERNAL) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "gnss_server_qx_set_rover_internal");
                bundle.putString("eleMask", Gnss.getInstance().getGps().getEleMask().getName());
                // The coordinate frame is sent by its enum constant name.
                bundle.putString("coordinateFrame", Gnss.getInstance().getNetwork().getCoordinateFrame().name());
                //发送差分配置消息
                EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
            } else if (NetworkModeProvider.getNetworkMode() == NetworkModeEnum.NTRIP) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "gnss_server_qx_set_rover_ntrip");
                bundle.putString("eleMask", Gnss.getInstance().getGps().getEleMask().getName());
                // The provider goes as its enum constant name, next to host, port, mount point and
                // account read from the network settings.
                bundle.putString("ntripName", Gnss.getInstance().getNetwork().getNtripCorsProvider().name());
                bundle.putString("ntripHost", Gnss.getInstance().getNetwork().getAddr());
                bundle.putInt("ntripPort", Gnss.getInstance().getNetwork().getPort());
                bundle.putString("ntripMount", Gnss.getInstance().getNetwork().getMountPoint());
                bundle.putString("ntripAccount", Gnss.getInstance().getNetwork().getMountPointUser());
                bundle.putString("ntripPwd", Gnss.getInstance().getNetwork().getMountPointUserPass());
                //发送差分配置消息
                EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
            }
        } else if (DataLinkHelper.getCurrentDataLink() == DataLinkModeEnum.UHF) {
            Bundle bundle = new Bundle();
            // Unlike the base radio message, the rover UHF message carries no power setting.
            bundle.putString("type", "gnss_server_qx_set_rover_uhf");
            bundle.putString("eleMask", Gnss.getInstance().getGps().getEleMask().getName());
            bundle.putInt("radioChannel", Gnss.getInstance().getRadio().getChannel());
            bundle.putDouble("radioFrequency", Gnss.getInstance().getRadio().getFrequency());
            bundle.putInt("airBaudRate", Gnss.getInstance().getRadio().getAirBaudRate().getValue());
            //发送差分配置消息
            EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
        }
    }
}
