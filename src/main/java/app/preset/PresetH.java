/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, true.
 */
package app.preset;

 public final class PresetH extends ProtocolStation {
     public PresetH() {
         super(true,true,true);
     }
 }
