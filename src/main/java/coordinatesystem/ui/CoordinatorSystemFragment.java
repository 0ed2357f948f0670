/*
 * Runs the coordinate system editor, made of a name field and six attribute tabs in a view pager.
 * onViewReady builds the tabs from this fragment's own arguments and registers each one that
 * implements ICoordinatorAttributeFragment with the container. Both save paths trim and filter the
 * name, set it, then call checkFragmentsAndSyncData2Object with a CoordinatorSaveCallback. That
 * callback's success action either returns the exported system string to the calling activity or
 * opens RTK point correction. The EventBus and data-source listener subscriptions are made in
 * onCreate and dropped in onDestroy, and data-source changes reach the stored observer on the UI
 * thread.
 */
package coordinatesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solravo.ICoordinatorSystemListener;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.coordlib.util.CoordinateSystemUtil;
import com.solravo.data.cache.AbstractCachedObserver;
import com.solravo.demo.coordinatesystem.MemoryCoordinateSystemDatasource;
import com.solravo.device.Device;
import com.solravo.device.ui.coordinatesystem.event.UpdateCoordinateSystemEvent;
import com.solravo.device.ui.coordinatesystem.fragment.AbstractCoordinateSystemContainerFragment;
import com.solravo.device.ui.coordinatesystem.fragment.BaseCorrectionFragment;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface;
import com.solravo.device.ui.coordinatesystem.fragment.DatumTransformFragment;
import com.solravo.device.ui.coordinatesystem.fragment.ElevationFittingFragment;
import com.solravo.device.ui.coordinatesystem.fragment.EllipsoidFragment;
import com.solravo.device.ui.coordinatesystem.fragment.GridTransformFragment;
import com.solravo.device.ui.coordinatesystem.fragment.ProjectionFragment;
import com.solravo.sdk.R;
import com.solravo.surveyor.activity.rtk.RtkPointCorrectActivity;
import com.solravo.utils.SoftKeyUtils;
import com.solravo.utils.ValidateUtil;

import app.ui.coordinate.CoordinateSystemBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoordinatorSystemFragment extends AbstractCoordinateSystemContainerFragment implements ICoordinatorSystemListener {

    /**
     * Set in onCreateView and read by onViewReady, both save paths and
     * CoordinatorSaveCallback.onFailure, so it must exist before any of them runs.
     */
    public CoordinateSystemBinding binding;
    /**
     * Target for data-source change notifications; each observeCurrentCoordinateSystem call
     * replaces it, and a null value stops forwarding.
     */
    public AbstractCachedObserver<CoordinateSystem> currentObserver;

    /**
     * Pairs titles and fragments by position, so the titles array needs at least as many entries
     * as the fragment list or getPageTitle goes out of bounds.
     */
    public static final class TabAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments;
        public final String[] titles;

        public TabAdapter(FragmentManager fm, final String[] titles, final ArrayList<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count follows the fragment list, which is six as built in onViewReady.
            return fragments != null && fragments.size() == 0 ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
            binding = CoordinateSystemBinding.inflate(inflater, container);
        return binding.getRoot();
    }


    @Override
    public void onViewReady(CoordinatorFragmentInterface.ICoordinatorContainerFragment containerFragment, CoordinateSystem coordinateSystem) {
        // Puts this fragment into the options menu.
        setHasOptionsMenu(true);

        // Only the dark theme overrides the name field's colors; the light theme keeps the
        // widget's own colors.
        if (Device.getInstance().isThemeDark){
            binding.fragmentCoordinateSystemName.setMetTextColor(Color.WHITE);
            binding.fragmentCoordinateSystemName.setPrimaryColor(Color.LTGRAY);
            binding.fragmentCoordinateSystemName.setFocusFraction(1f);
            binding.fragmentCoordinateSystemName.setMetHintTextColor(Color.LTGRAY);
            binding.fragmentCoordinateSystemName.setUnderlineColor(Color.LTGRAY);
        }

        binding.fragmentCoordinateSystemName.setText(coordinateSystem.getName());
        // The order of these titles must match the order of the fragments below, because
        // TabAdapter pairs them by index; index 1 is projection, the tab showConfigDialog selects.
        String[] mTites = {getString(R.string.ellipsoid), getString(R.string.projection),
                getString(R.string.datum_transform), getString(R.string.plane_transform),
                getString(R.string.elevation_fitting), getString(R.string.base_correction_parameters)};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each tab gets the same argument bundle that was passed to newInstance.
        fragments.add(EllipsoidFragment.newInstance(getArguments()));
        fragments.add(ProjectionFragment.newInstance(getArguments()));
        fragments.add(DatumTransformFragment.newInstance(getArguments()));
        fragments.add(GridTransformFragment.newInstance(getArguments()));
        fragments.add(ElevationFittingFragment.newInstance(getArguments()));
        fragments.add(BaseCorrectionFragment.newInstance(getArguments()));

        // Registration follows tab order, and a fragment that doesn't implement the attribute
        // interface is shown but not registered.
        for (Fragment fragment : fragments) {
            if (fragment instanceof CoordinatorFragmentInterface.ICoordinatorAttributeFragment) {
                containerFragment.register((CoordinatorFragmentInterface.ICoordinatorAttributeFragment) fragment);
            }
        }

        binding.fragmentCoordinateSystemViewpager.setAdapter(new TabAdapter(getChildFragmentManager(), mTites, fragments));
        // A limit of 10 is more than the six tabs, so the ViewPager keeps every tab fragment alive
        // instead of destroying the views of tabs that are far off screen.
        binding.fragmentCoordinateSystemViewpager.setOffscreenPageLimit(10);
        binding.fragmentCoordinateSystemViewpager.setElevation(0.0f);

        // The tab strip is bound after the adapter is set so it can read the page titles.
        binding.fragmentCoordinateSystemViewpagerTab.setViewPager(binding.fragmentCoordinateSystemViewpager);
        binding.fragmentCoordinateSystemViewpagerTab.setElevation(10.0f);
    }

    /**
     * The bundle is stored as arguments and later handed on to every tab in onViewReady.
     */
    public static CoordinatorSystemFragment newInstance(@NonNull final Bundle args) {
        CoordinatorSystemFragment fragment = new CoordinatorSystemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Shows the success toast before the activity check, so it appears even when the fragment is
     * detached. The result key comes from the launching intent's RESULT_KEY extra; when that extra
     * is missing, getStringExtra gives null, StringUtils.isEmpty is true and the key becomes
     * COORDINATOR_STRING.
     */
    private void saveAndFinish() {
        ToastUtils.showShort(R.string.save_success);
        Activity activity = getActivity();
        if (activity != null) {
            // Reads the system that CoordinatorSaveCallback.onSuccess has just stored in the data
            // source.
            CoordinateSystem coordSys = MemoryCoordinateSystemDatasource.instance.getCoordinateSystem();
            String origin = CoordinateSystemUtil.exportCoordSysString(coordSys);
            Intent intent = new Intent();
            Intent activityIntent = activity.getIntent();
            String key = "";
            if (activityIntent != null) {
                key = activityIntent.getStringExtra("RESULT_KEY");
            }
            if (StringUtils.isEmpty(key)) {
                key = "COORDINATOR_STRING";
            }
            intent.putExtra(key, origin);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Selects tab 1 (projection) and then shows the hint dialog; only the negative button has a
     * handler, which saves and opens RTK point correction.
     */
    public void showConfigDialog() {
        binding.fragmentCoordinateSystemViewpagerTab.setCurrentTab(1, true);
        new MaterialDialog.Builder(getActivity()).title(R.string.hint).content(R.string.seven_or_four_para_hint).positiveText(R.string.go_to_config)
                .negativeText(R.string.configured)
                .onNegative((dialog, which) -> {
                    saveAndOpenRtkCorrect(dialog, which);
                })
                .show();
    }

    /**
     * Finishes the host activity without setting a result.
     */
    public void closeActivity() {
        getActivity().finish();
    }

    @Override
    public void observeCurrentCoordinateSystem(AbstractCachedObserver<CoordinateSystem> observer) {
        // The observer is stored even when null, which stops forwarding. When the data source
        // already holds a system, the new observer gets it at once instead of waiting for the next
        // change.
        this.currentObserver = observer;
        if (observer != null) {
            MemoryCoordinateSystemDatasource dataSource = MemoryCoordinateSystemDatasource.instance;
            if (dataSource.getCoordinateSystem() != null) {
                observer.onChanged(dataSource.getCoordinateSystem());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregistration in onDestroy.
        EventBus.getDefault().register(this);
        MemoryCoordinateSystemDatasource.instance.registerListener(this);
    }


    @Override
    public void onCurrentCoordinateSystemChanged(CoordinateSystem coordinateSystem) {
        // The field is read once so the null check and the call use the same observer.
        AbstractCachedObserver<CoordinateSystem> currentObserver = this.currentObserver;
        if (currentObserver != null) {
            // The listener may be called off the main thread, so onChanged is posted to the UI
            // thread; requireActivity throws if the fragment is no longer attached.
            requireActivity().runOnUiThread(() -> currentObserver.onChanged(coordinateSystem));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MemoryCoordinateSystemDatasource.instance.unregisterListener(this);
    }

    /**
     * Any UpdateCoordinateSystemEvent is delivered on the main thread and calls
     * onCoordinateSystemChanged with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCoordinateSystemEvent event) {
        onCoordinateSystemChanged(null);
    }

    /**
     * On success the top activity starts RtkPointCorrectActivity with extra from=1 and request
     * code 556, so the result goes to that top activity and not to this fragment.
     */
    private void saveAndOpenRtkCorrect(final MaterialDialog dialog, final DialogAction which) {
        Runnable successAction = () -> {
            if (ActivityUtils.getTopActivity() != null) {

                Intent rtkCorrectIntent = new Intent(ActivityUtils.getTopActivity(), RtkPointCorrectActivity.class);
                rtkCorrectIntent.putExtra("from", 1);
                ActivityUtils.getTopActivity().startActivityForResult(rtkCorrectIntent, 556);
            }
        };

        String coordSysName = binding.fragmentCoordinateSystemName.getText().toString();
        // The name is trimmed before filtering, so "  A  " is checked as "A"; if nothing is left,
        // the method returns without saving and without any message.
        coordSysName = ValidateUtil.filterSpecialChar(coordSysName.trim());
        if (StringUtils.isEmpty(coordSysName)) {
            return;
        }
        setCoordinateSystemName(coordSysName);

        // The check result comes back through the callback: failure switches to the failing tab,
        // and success stores the system and runs successAction.
        checkFragmentsAndSyncData2Object(new CoordinatorSaveCallback(this, successAction));

    }


    /**
     * Hides the soft keyboard first, then does the same name check and save as
     * saveAndOpenRtkCorrect; success returns the exported string and finishes.
     */
    public void onSaveClicked() {
        SoftKeyUtils.hideSoftKey();
        Runnable successAction = () -> {
           saveAndFinish();
        };

        String coordSysName = binding.fragmentCoordinateSystemName.getText().toString();
        coordSysName = ValidateUtil.filterSpecialChar(coordSysName.trim());
        if (StringUtils.isEmpty(coordSysName)) {
            return;
        }
        setCoordinateSystemName(coordSysName);

        checkFragmentsAndSyncData2Object(new CoordinatorSaveCallback(this, successAction));

    }
}
