/*
 * Process-wide singleton that holds the current coordinate system and pushes it to listeners.
 * Updates arrive through the save-delegate callback, which stores the latest value and notifies
 * each registered listener. A listener that registers receives the current value at once, starting
 * from a default-constructed CoordinateSystem.
 */
package me.chen.celiang.delegate;

import com.solravo.ICoordinatorSystemListener;
import com.solravo.ICoordinatorSystemNotifier;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.device.Device;

import java.util.ArrayList;
import java.util.List;

public class MockCoordinateSystemDatasource implements ICoordinatorSystemNotifier, Device.ICoordinatorSystemSaveDelegate {

  public static final MockCoordinateSystemDatasource instance = new MockCoordinateSystemDatasource();

  private CoordinateSystem coordinateSystem = new CoordinateSystem();
  private final List<ICoordinatorSystemListener> listenerList = new ArrayList<>();

  private MockCoordinateSystemDatasource() {

  }

  @Override
  public void registerListener(final ICoordinatorSystemListener coordinatorSystemListener) {
    // A listener already in the list is ignored, so it is not added twice or notified twice per
    // change.
    if (listenerList.contains(coordinatorSystemListener)) {
      return;
    }
    listenerList.add(coordinatorSystemListener);
    // This immediate callback lets a late registrant see the current system without waiting for
    // the next change.
    coordinatorSystemListener.onCurrentCoordinateSystemChanged(coordinateSystem);
  }

  @Override
  public void unregisterListener(final ICoordinatorSystemListener coordinatorSystemListener) {
    listenerList.remove(coordinatorSystemListener);
  }

  @Override
  public void onCoordinatorChanged(final CoordinateSystem coordinateSystem) {
    // This stores the new system and passes it to every registered listener.
    this.coordinateSystem = coordinateSystem;
    for (ICoordinatorSystemListener listener : listenerList) {
      listener.onCurrentCoordinateSystemChanged(coordinateSystem);
    }
  }
}
