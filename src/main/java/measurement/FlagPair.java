/*
 * Holds two boolean flags, each with a getter and a setter; both start false. The fields are
 * public, so the setters are not the only way to change them.
 */
package measurement;

public final class FlagPair {
    public boolean flagTwo;
    public boolean flagOne;

    public final void setFlagTwo(boolean flagTwo) {
        this.flagTwo = flagTwo;
    }

    public final boolean getFlagTwo() {
        return this.flagTwo;
    }

    public final void setFlagOne(boolean flagOne) {
        this.flagOne = flagOne;
    }

    public final boolean getFlagOne() {
        return this.flagOne;
    }
}
