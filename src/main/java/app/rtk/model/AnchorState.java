/*
 * Ready flag and position; the Blh is created up front, so getPosition starts out non-null.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class AnchorState {

    public boolean ready;
    public Blh position = new Blh();

    public AnchorState() {
    }

    public Blh getPosition() {
        return position;
    }
}
