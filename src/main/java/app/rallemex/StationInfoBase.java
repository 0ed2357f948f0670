/*
 * Shows the current station from TsConfig (name, X/Y/Z and Hi) and then calls the subclass hook
 * onFieldsReady. A result from another activity with request code 25 replaces the displayed name
 * and X/Y/Z. That result changes neither Hi nor the values saved in TsConfig.
 */
package app.rallemex;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ToastUtils;

import com.solravo.coordlib.model.Coordinate;
import com.solravo.bradelio.TsConfig;
import com.solravo.utils.Util;
import com.rengwuxian.materialedittext.MaterialEditText;

import device.ui.Rstring;

import org.polaric.colorful.ColorfulActivity;

import app.resource.LayoutIds;
import app.resource.ViewIds;

public abstract class StationInfoBase extends ColorfulActivity {

    public MaterialEditText metStation;
    public MaterialEditText metX;
    public MaterialEditText metY;
    public MaterialEditText metZ;
    public MaterialEditText metHi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.layoutRalleMexCurrent());
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar()));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        metStation = (MaterialEditText) findViewById(ViewIds.activityRalleMexCurrentMetStationName());
        metX = (MaterialEditText) findViewById(ViewIds.activityRalleMexCurrentMetStationX());
        metY = (MaterialEditText) findViewById(ViewIds.activityRalleMexCurrentMetStationY());
        metZ = (MaterialEditText) findViewById(ViewIds.activityRalleMexCurrentMetStationZ());
        metHi = (MaterialEditText) findViewById(ViewIds.activityRalleMexCurrentMetHi());

        Coordinate station = TsConfig.getInstance().getStation();
        metStation.setText(station.getName());
        metX.setText(Util.formatDouble2String(station.getX()));
        metY.setText(Util.formatDouble2String(station.getY()));
        metZ.setText(Util.formatDouble2String(station.getZ()));
        metHi.setText(Util.formatDouble2String(TsConfig.getInstance().getHi()));

        onFieldsReady();
    }

    /**
     * Called after station fields are populated from TsConfig.
     */
    public abstract void onFieldsReady();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK return before data is read, so a cancelled result with no
        // Intent never reaches getStringExtra.
        if (resultCode != RESULT_OK) return;

        String stationName = data.getStringExtra("name");
        // Missing coordinate extras read as 0, and a missing name reads as null.
        double openX = data.getDoubleExtra("x", 0);
        double openY = data.getDoubleExtra("y", 0);
        double openZ = data.getDoubleExtra("z", 0);

        switch (requestCode) {
            // Only request code 25 updates the fields; every other code is ignored.
            case 25:
                metStation.setText(stationName);
                metX.setText(Util.formatDouble2String(openX));
                metY.setText(Util.formatDouble2String(openY));
                metZ.setText(Util.formatDouble2String(openZ));
                ToastUtils.showShort(Rstring.open_point_successful());
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
