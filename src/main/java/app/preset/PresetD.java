/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, true.
 */
package app.preset;

 public final class PresetD extends ProtocolStation {
     public PresetD() {
         super(true,true,true);
     }
 }
