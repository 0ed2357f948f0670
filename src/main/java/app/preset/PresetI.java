/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, false.
 */
package app.preset;

 public final class PresetI extends ProtocolStation {
     public PresetI() {
         super(true,true,false);
     }
 }
