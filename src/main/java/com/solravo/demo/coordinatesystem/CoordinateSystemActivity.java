/*
 * Hosts the coordinate system screen and offers three ways to open it: a plain start, a start with
 * a request code that passes a result key extra, and a start with a callback that returns the
 * chosen coordinate string. All setup in onCreate is handed to CoordinateSystemActivityUtils,
 * which builds the fragment from the launch intent's extras.
 */
package com.solravo.demo.coordinatesystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.solravo.utils.ActivityUtils;
import com.solravo.utils.IOnSingleGetCallback;

import org.polaric.colorful.ColorfulActivity;

public class CoordinateSystemActivity extends ColorfulActivity {
    private final CoordinateSystemActivityUtils activityUtils = new CoordinateSystemActivityUtils();

    public static final String KEY_RESULT_KEY = "RESULT_KEY";
    //返回的关键字
    public static final String KEY_COORDINATOR = "COORDINATOR_STRING";

    public static void start(Context context) {
        Intent intent = new Intent(context, CoordinateSystemActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity4Result(Activity activity, int requestCode, String resultKey) {
        Intent intent = new Intent(activity, CoordinateSystemActivity.class);

        // Adding an extra means the intent has extras, so the setup code builds the fragment from
        // them; the callback start adds none and gets a default fragment.
        intent.putExtra(KEY_RESULT_KEY, resultKey);

        activity.startActivityForResult(intent, requestCode);
    }

    public static void startAndReturnCoordinate(FragmentActivity activity, IOnSingleGetCallback<String> onSingleGetCallback) {
        ActivityUtils.startActivityForResults(activity, new Intent(activity, CoordinateSystemActivity.class), result -> {
            // Cancelled results, or results with no data intent, are dropped silently, so the
            // callback runs only on RESULT_OK with data.
            if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String coordinator = result.getData().getStringExtra(KEY_COORDINATOR);
                if (onSingleGetCallback != null) {
                    onSingleGetCallback.onGet(coordinator);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityUtils.onCreate(this, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The home item closes the screen, and the event is still passed to the superclass
            // afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
