/*
 * ProtocolStation subclass fixing its three constructor flags to false, false, false.
 */
package app.preset;

 public final class PresetA extends ProtocolStation {
     public PresetA() {
         super(false,false,false);
     }
 }
