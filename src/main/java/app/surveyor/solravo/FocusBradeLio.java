package app.surveyor.solravo;

import station.MotorizedBradeLio;

/**
 * 马达全站仪，全部行为来自 MotorizedBradeLio
 */
public final class FocusBradeLio extends MotorizedBradeLio {
}
