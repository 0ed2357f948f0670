/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, true.
 */
package app.preset;

 public final class PresetK extends ProtocolStation {
     public PresetK() {
         super(true,true,true);
     }
 }
