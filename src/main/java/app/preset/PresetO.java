/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, true.
 */
package app.preset;

 public final class PresetO extends ProtocolStation {
     public PresetO() {
         super(true,true,true);
     }
 }
