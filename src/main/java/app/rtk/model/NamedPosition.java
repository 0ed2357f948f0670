/*
 * Name and position pair. Unlike most model strings here, name starts null, so getName returns
 * null until setName is called.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class NamedPosition {

    public String name;
    public boolean valid;
    public Blh position = new Blh();

    public NamedPosition() {
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Blh getPosition() {
        return position;
    }
}
