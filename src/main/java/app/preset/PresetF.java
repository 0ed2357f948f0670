/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, false.
 */
package app.preset;

 public final class PresetF extends ProtocolStation {
     public PresetF() {
         super(true,true,false);
     }
 }
