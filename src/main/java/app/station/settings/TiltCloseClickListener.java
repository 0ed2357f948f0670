/*
 * Sends the RTK close-tilt command on click; used for the tilt calibration dialog's close button.
 */
package app.station.settings;

import android.view.View;

import com.solravo.rtk.command.RTK;

public final class TiltCloseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        RTK.getInstance().sendCloseTiltCmd();
    }
}
