/*
 * Runnable that posts the base station's radio setup as one RtkQxwzCmdEvent, with the elevation
 * mask, radio channel, frequency, air baud rate and power read from the Gnss singleton at run
 * time.
 */
package fentelio;

import android.os.Bundle;

import com.solravo.rtk.event.RtkQxwzCmdEvent;
import com.solravo.rtk.gnss.Gnss;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置基站数传电台指令相关内容
 */
public final class SetBaseUhfTask implements Runnable {

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_set_base_uhf");
        bundle.putString("eleMask", Gnss.getInstance().getGps().getEleMask().getName());
        bundle.putInt("radioChannel", Gnss.getInstance().getRadio().getChannel());
        bundle.putDouble("radioFrequency", Gnss.getInstance().getRadio().getFrequency());
        // The air baud rate goes as the enum's int value, while mask and power go as names.
        bundle.putInt("airBaudRate", Gnss.getInstance().getRadio().getAirBaudRate().getValue());
        bundle.putString("power", Gnss.getInstance().getRadio().getPower().getName());
        //发送差分配置消息
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
    }
}
