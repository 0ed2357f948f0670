/*
 * ProtocolStation subclass fixing its three constructor flags to true, true, true.
 */
package app.preset;

public final class PresetR extends ProtocolStation {
    public PresetR() {
        super(true, true, true);
    }
}
