package shadows.android;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for a phone's external storage state: mounted, as on a phone, so that the paths built
 * from PathUtils.getExternalAppDocumentsPath() lie under the app's storage and not in "/".
 */
@Implements(Environment.class)
public class ShadowEnvironment extends org.robolectric.shadows.ShadowEnvironment {

  @Implementation
  protected static String getExternalStorageState() {
    return Environment.MEDIA_MOUNTED;
  }
}
