/*
 * Frames the constant text for the given id with frameCommand and sends it over the given
 * protocol's link.
 */
package bradelio;

import cn.fenralio.surveyor.constants.BradeLioStringConstants;

public final class StationCommands {
    public static void sendCommand(int stationStringId, BradeLioProtocol bradeLioProtocol) {
        String command = bradeLioProtocol.frameCommand(BradeLioStringConstants.bradeLioString(stationStringId));
        bradeLioProtocol.sendString2BT(command);
    }
}
