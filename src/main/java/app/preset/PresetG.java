/*
 * ProtocolStation subclass fixing its three constructor flags to true, false, false.
 */
package app.preset;

public final class PresetG extends ProtocolStation {
    public PresetG() {
        super(true, false, false);
    }
}
