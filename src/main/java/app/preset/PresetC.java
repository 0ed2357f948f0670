/*
 * ProtocolStation subclass fixing its three constructor flags to false, false, true.
 */
package app.preset;

 public final class PresetC extends ProtocolStation {
     public PresetC() {
         super(false,false,true);
     }
 }
