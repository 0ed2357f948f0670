/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, true.
 */
package app.preset;

 public final class PresetE extends ProtocolStation {
     public PresetE() {
         super(true,true,true);
     }
 }
