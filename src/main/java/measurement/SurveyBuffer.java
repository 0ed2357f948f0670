/*
 * Holds a raw, untyped ArrayList that starts empty; getItems returns that same list.
 */
package measurement;

import java.util.ArrayList;

public final class SurveyBuffer {
    public ArrayList items = new ArrayList();

    public final ArrayList getItems() {
        return this.items;
    }
}
