/*
 * Fixed and valid flags with a position. The two setters are independent: setFixed(true) leaves
 * valid false until setValid(true) is called.
 */
package app.rtk.model;

import com.solravo.coordlib.model.Blh;

public final class SolutionFlags {

    public boolean fixed;
    public boolean valid;
    public Blh position = new Blh();

    public SolutionFlags() {
    }

    public Blh getPosition() {
        return position;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isValid() {
        return valid;
    }
}
