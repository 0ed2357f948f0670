/*
 * Binds the coordinate-system layout, a name field, a pager and its tab strip, to typed fields.
 * inflate creates the view tree and looks up each child by id. It returns a binding only when all
 * three are present; otherwise it throws, naming the first missing id.
 */
package app.ui.coordinate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solravo.sdk.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class CoordinateSystemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialEditText fragmentCoordinateSystemName;

  @NonNull
  public final ViewPager fragmentCoordinateSystemViewpager;

  @NonNull
  public final SlidingTabLayout fragmentCoordinateSystemViewpagerTab;

  public CoordinateSystemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText fragmentCoordinateSystemName,
      @NonNull ViewPager fragmentCoordinateSystemViewpager,
      @NonNull SlidingTabLayout fragmentCoordinateSystemViewpagerTab) {
    this.rootView = rootView;
    this.fragmentCoordinateSystemName = fragmentCoordinateSystemName;
    this.fragmentCoordinateSystemViewpager = fragmentCoordinateSystemViewpager;
    this.fragmentCoordinateSystemViewpagerTab = fragmentCoordinateSystemViewpagerTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinateSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false means parent only supplies layout parameters and the view is not attached to
    // it.
    View root = inflater.inflate(R.layout.fragment_demo_coordinate_system, parent, false);
    int id;
    // Each id is stored before its lookup, so breaking out of the block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.fragment_coordinate_system_name;
      MaterialEditText fragmentCoordinateSystemName = ViewBindings.findChildViewById(root, id);
      if (fragmentCoordinateSystemName == null) {
        break missingId;
      }

      id = R.id.fragment_coordinate_system_viewpager;
      ViewPager fragmentCoordinateSystemViewpager = ViewBindings.findChildViewById(root, id);
      if (fragmentCoordinateSystemViewpager == null) {
        break missingId;
      }

      id = R.id.fragment_coordinate_system_viewpager_tab;
      SlidingTabLayout fragmentCoordinateSystemViewpagerTab = ViewBindings.findChildViewById(root, id);
      if (fragmentCoordinateSystemViewpagerTab == null) {
        break missingId;
      }

      // The root of this layout is cast to LinearLayout.
      return new CoordinateSystemBinding((LinearLayout) root, fragmentCoordinateSystemName,
          fragmentCoordinateSystemViewpager, fragmentCoordinateSystemViewpagerTab);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
