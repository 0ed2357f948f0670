/*
 * ProtocolStation subclass fixing its three constructor flags to false, true, true.
 */
package app.preset;

 public final class PresetL extends ProtocolStation {
     public PresetL() {
         super(false,true,true);
     }
 }
