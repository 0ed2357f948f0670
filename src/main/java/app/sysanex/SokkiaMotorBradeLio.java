/*
 * Empty final subclass; all behavior comes from BradeLioMeasurer.
 */
package app.sysanex;

public final class SokkiaMotorBradeLio extends BradeLioMeasurer {
}
