/*
 * ProtocolStation subclass fixing its three constructor flags to false, true, true.
 */
package app.preset;

 public final class PresetQ extends ProtocolStation {
     public PresetQ() {
         super(false,true,true);
     }
 }
