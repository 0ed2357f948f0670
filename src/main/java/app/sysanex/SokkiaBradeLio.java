/*
 * Adds nothing to BaseBradeLio except calling its constructor with true.
 */
package app.sysanex;

public final class SokkiaBradeLio extends BaseBradeLio {
    public SokkiaBradeLio() {
        super(true);
    }
}
