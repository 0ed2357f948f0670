/*
 * Runnable that posts a base-info query, a Bundle whose type is gnss_server_qx_get_base_info, as
 * an RtkQxwzCmdEvent on the default EventBus.
 */
package fentelio;

import android.os.Bundle;

import com.solravo.rtk.event.RtkQxwzCmdEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 查询基站相关内容
 */
public final class QueryBaseInfoTask implements Runnable {

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "gnss_server_qx_get_base_info");
        EventBus.getDefault().post(new RtkQxwzCmdEvent(bundle));
    }
}
