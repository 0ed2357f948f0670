/*
 * ProtocolStation subclass fixing its three constructor flags to false, true, true.
 */
package app.preset;

 public final class PresetB extends ProtocolStation {
     public PresetB() {
         super(false,true,true);
     }
 }
