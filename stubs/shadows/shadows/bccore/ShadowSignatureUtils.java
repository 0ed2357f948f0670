package shadows.bccore;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind com.solravo.utils.SignatureUtils
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "com.solravo.utils.SignatureUtils", isInAndroidSdk = false)
public class ShadowSignatureUtils {

  @Implementation
  protected static String verify(Context context, String msg) {
    return NativeHeap.s(NativeHeap.call("verify", null, 0L, new String[]{"application", "product"}, context, msg));
  }

  @Implementation
  protected static boolean isDeviceFeatureValidate() {
    return NativeHeap.z(NativeHeap.call("isDeviceFeatureValidate", null, 0L, new String[]{}));
  }

  @Implementation
  protected static boolean isRoadFeatureValidate() {
    return NativeHeap.z(NativeHeap.call("isRoadFeatureValidate", null, 0L, new String[]{}));
  }

  @Implementation
  protected static String activateParameter(Context context) {
    return NativeHeap.s(NativeHeap.call("activateParameter", null, 0L, new String[]{"context"}, context));
  }
}
