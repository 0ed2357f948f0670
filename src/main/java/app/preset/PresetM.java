/*
 * ProtocolStation subclass fixing its three constructor flags to true, false, false.
 */
package app.preset;

 public final class PresetM extends ProtocolStation {
     public PresetM() {
         super(true,false,false);
     }
 }
