/*
 * Themed activity that hands its creation work to a CoordinateSystemActivityUtils helper.
 */
package me.chen.celiang.activity;

import android.os.Bundle;

import com.solravo.demo.coordinatesystem.CoordinateSystemActivityUtils;

import org.polaric.colorful.ColorfulActivity;

public class CoordinateSystemActivity extends ColorfulActivity {

  private final CoordinateSystemActivityUtils activityUtils = new CoordinateSystemActivityUtils();

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after the base onCreate so the activity is already set up when the helper receives it.
    activityUtils.onCreate(this, savedInstanceState);
  }

}
