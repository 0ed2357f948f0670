/*
 * Checks whether an Activity is still usable, and runs an Intent for a result from any
 * FragmentActivity without registering a launcher in advance. startActivityForResults adds a
 * view-less fragment, registers the result launcher on it, launches the Intent when that fragment
 * reaches ON_CREATE, then hands the result to the caller's IActivityResult and removes the
 * fragment.
 */
package com.solravo.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ActivityUtils {
    public static boolean isLiving(Activity context) {
        boolean isLiving = false;
        // The do/while(false) is a breakable block: any failed check breaks out and leaves
        // isLiving false. For a ComponentActivity only the RESUMED state counts, so a paused
        // activity that is not finishing still returns false.
        do {
            if(context==null) {
                break;
            }
            if(context instanceof ComponentActivity) {
                ComponentActivity activity = (ComponentActivity) context;
                if(activity.isFinishing() || activity.isDestroyed() || activity.getLifecycle().getCurrentState()!= Lifecycle.State.RESUMED) {
                    break;
                }
            }
            else {
                if(context.isFinishing() || context.isDestroyed()) {
                    break;
                }
            }
            isLiving = true;
        }
        while (false);

        return isLiving;
    }

    public static class StartActivityFragment extends Fragment {

    }

    public interface IActivityResult {
        void onActivityResult(ActivityResult result);
    }
    public static void startActivityForResults(FragmentActivity activity, Intent intent2StartActivity, IActivityResult callBackListener) {
        // Each call gets a new fragment and so its own launcher and callback. Registering here,
        // before the fragment is created, is required because AndroidX rejects registration
        // afterwards.
        Fragment fragmentActivity = new StartActivityFragment();

        // 注册一个监听，在OnCreate当中使用
        ActivityResultLauncher<Intent> launcher = fragmentActivity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                callBackListener.onActivityResult(result);
                // Removing the fragment after the result is delivered keeps one-shot fragments
                // from piling up in the activity.
                activity.getSupportFragmentManager().beginTransaction().remove(fragmentActivity).commit();
            }
        });
        Lifecycle lifecycle = fragmentActivity.getLifecycle();
        lifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate() {
                // 创建Fragment的时候使用新的Activity启动，并且返回数据
                launcher.launch(intent2StartActivity);
            }
        });
        // Committing the add is what moves the fragment to ON_CREATE and so triggers the launch.
        // The commit is asynchronous, so the launch happens after this method returns.
        activity.getSupportFragmentManager().beginTransaction().add(fragmentActivity,ActivityUtils.class.getName()).commit();
    }

}
