/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, true.
 */
package app.preset;

 public final class PresetJ extends ProtocolStation {
     public PresetJ() {
         super(true,true,true);
     }
 }
