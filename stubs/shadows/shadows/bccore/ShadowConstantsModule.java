/*
 * All six entry points are static and pass 0L as the receiver pointer, forwarding only the index
 * or pointer argument they take.
 */
package shadows.bccore;


import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library libbc-core behind cn.fenralio.surveyor.constants.constantsModule
 * (generated from its native declarations): every entry point goes to NativeHeap, which keeps the
 * objects in a handle table.
 */
@Implements(className = "cn.fenralio.surveyor.constants.constantsModule", isInAndroidSdk = false)
public class ShadowConstantsModule {

  @Implementation
  protected static String RtkStringConstants_rtkString(int idx) {
    return NativeHeap.s(NativeHeap.call("RtkStringConstants_rtkString", null, 0L, new String[]{"idx"}, idx));
  }

  @Implementation
  protected static long new_RtkStringConstants() {
    return NativeHeap.j(NativeHeap.call("new_RtkStringConstants", null, 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_RtkStringConstants(long cPtr) {
    NativeHeap.call("delete_RtkStringConstants", null, 0L, new String[]{"cPtr"}, cPtr);
  }

  @Implementation
  protected static String BradeLioStringConstants_bradeLioString(int idx) {
    return NativeHeap.s(NativeHeap.call("BradeLioStringConstants_bradeLioString", null, 0L, new String[]{"idx"}, idx));
  }

  @Implementation
  protected static long new_BradeLioStringConstants() {
    return NativeHeap.j(NativeHeap.call("new_BradeLioStringConstants", null, 0L, new String[]{}));
  }

  @Implementation
  protected static void delete_BradeLioStringConstants(long cPtr) {
    NativeHeap.call("delete_BradeLioStringConstants", null, 0L, new String[]{"cPtr"}, cPtr);
  }
}
