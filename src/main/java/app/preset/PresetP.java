/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, false.
 */
package app.preset;

 public final class PresetP extends ProtocolStation {
     public PresetP() {
         super(true,true,false);
     }
 }
