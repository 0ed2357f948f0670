/*
 * Location listener for the native positioning service that writes each fix into the shared
 * GnssPosition singleton. On each fix it switches the device to PHONE work mode with both power
 * levels at -1 and flags the position as a valid single-point solution. It stores accuracy,
 * satellite count, latitude, longitude and altitude, and then posts RtkUpdatePositionEvent.
 */
package location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.station.resources.StringResources;

import com.solravo.coordlib.model.Blh;
import com.solravo.device.service.comm.localgps.NativePositioningService;
import com.solravo.rtk.enums.WorkModeEnum;
import com.solravo.rtk.event.RtkUpdatePositionEvent;
import com.solravo.rtk.gnss.Gnss;
import com.solravo.rtk.model.GnssPosition;
import com.solravo.rtk.util.CoordTransUtil;

import org.greenrobot.eventbus.EventBus;

public final class NativeLocationListener implements LocationListener {

    public final NativePositioningService service;

    public NativeLocationListener(NativePositioningService service) {
        this.service = service;
    }

    @Override
    public final void onLocationChanged(Location location) {

        Gnss.getInstance().getDevice().setPowerLevel(-1);
        Gnss.getInstance().getDevice().setPowerLevel2(-1);
        Gnss.getInstance().getDevice().setWorkMode(WorkModeEnum.PHONE);

        GnssPosition gnssPosition = GnssPosition.getInstance();
        gnssPosition.setValidate(true);

        //可记录模型差分龄期
        gnssPosition.setDiffAge(1);
        gnssPosition.setPosType(1);
        // The single-point label comes from the positioning service's string resources.
        gnssPosition.setSolutionState(service.getString(StringResources.rtkStateSingle()));
       double hrms = location.getAccuracy();
       double vrms;
       // getVerticalAccuracyMeters exists only from API level 26 (Android O); on older releases
       // the vertical accuracy is stored as -1.
       if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vrms = location.getVerticalAccuracyMeters();
        }else{
            vrms = -1;
        }
        // With null extras, the satellite counts stay as they were; a missing satellites key reads
        // as 0, and that one count fills both fields.
        if (location.getExtras() != null) {
            int SatNum = location.getExtras().getInt("satellites");
            gnssPosition.setSatSolutionNum(SatNum);
            gnssPosition.setSatTrackNum(SatNum);
        }
        gnssPosition.setHrms(hrms);
        gnssPosition.setVrms(vrms);
       gnssPosition.setOriginalBlh(new Blh(location.getLatitude(),location.getLongitude(),location.getAltitude()));
       // The WGS84 coordinates point to the very Blh object just stored as original.
       gnssPosition.setWgs84Blh(gnssPosition.originalBlh);
        if (gnssPosition.getCoordinateSystem() != null) {
            // Projected xyz is recomputed only when a coordinate system is set, otherwise the
            // earlier value remains.
            gnssPosition.setXyz(CoordTransUtil.wgs84Blh2Xyz(location.getLatitude(), location.getLongitude(), location.getAltitude(), gnssPosition.getCoordinateSystem()));

        }
        // Posted last, so subscribers read a fully updated position.
        EventBus.getDefault().post(new RtkUpdatePositionEvent());
    }

    @Override
    public final void onProviderDisabled(String arg0) {
    }

    @Override
    public final void onProviderEnabled(String arg0) {
    }

    @Override
    public final void onStatusChanged(String arg0, int arg1, Bundle arg2) {
    }
}
