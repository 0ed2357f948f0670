/*
 * Makes the base class's instant-completion ralleMex final, so subclasses cannot replace it.
 */
package gallano;

import com.solravo.bradelio.event.TsRalleMexDoneEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 全站仪设站
 */

public abstract class BradeLioSetup extends BradeLioProtocol {
    @Override
    public final void ralleMex() {
        EventBus.getDefault().post(new TsRalleMexDoneEvent());
    }
}
