package receiver;

import com.solravo.rtk.command.RTK;

/**
 * Only named in instanceof checks and never created, so the checks are false until the importer
 * points at the driver this name stands for (rtk.device.ZhdRtk).
 */
public abstract class ReceiverRtk extends RTK {
}
