/*
 * Sends the result of the attribute-tab check back to the coordinate system screen. On failure it
 * switches the tab strip to the tab at the reported index. On success it stores the built system
 * in the shared in-memory data source, then runs the caller's follow-up action.
 */
package coordinatesystem.ui;

import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.demo.coordinatesystem.MemoryCoordinateSystemDatasource;
import com.solravo.device.ui.coordinatesystem.fragment.CoordinatorFragmentInterface;

public final class CoordinatorSaveCallback implements CoordinatorFragmentInterface.ISaveCallback {

    public final CoordinatorSystemFragment fragment;
    public final Runnable successAction;

    public CoordinatorSaveCallback(final CoordinatorSystemFragment fragment, final Runnable successAction) {
        this.fragment = fragment;
        this.successAction = successAction;
    }

    @Override
    public void onFailure(int index, CoordinatorFragmentInterface.ICoordinatorAttributeFragment validFragment) {
        fragment.binding.fragmentCoordinateSystemViewpagerTab.setCurrentTab(index, true);
    }

    @Override
    public void onSuccess(CoordinateSystem coordinateSystem) {
        // The data source is updated before successAction runs, so a follow-up that reads it, such
        // as the export in saveAndFinish, gets the new system.
        MemoryCoordinateSystemDatasource.instance.onCoordinatorChanged(coordinateSystem);
        successAction.run();
    }
}
