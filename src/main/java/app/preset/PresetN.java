/*
 * ProtocolStation subclass fixing its three constructor flags to false, false, false.
 */
package app.preset;

 public final class PresetN extends ProtocolStation {
     public PresetN() {
         super(false,false,false);
     }
 }
