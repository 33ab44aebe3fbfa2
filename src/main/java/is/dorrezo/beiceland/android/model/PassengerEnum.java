/*
 * Maps passenger categories to fixed numeric ids and back, and derives display names from those
 * ids; lookups go through fromInt, and getValueString falls back to "Adults" for any id with no
 * match.
 */
package is.dorrezo.beiceland.android.model;

public enum PassengerEnum {
    Adults(388),
    Teenagers(389),
    Children(390);

    private final int id;

    PassengerEnum(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

    /**
     * Example: 389 resolves to Teenagers and yields "Teenagers", while 1 matches no constant and
     * yields "Adults".
     */
    public static String getValueString(int value) {
        PassengerEnum passenger = fromInt(value);
        if (passenger == null) {
            // Unknown ids fall back to adults
            return "Adults";
        }
        String str;
        switch (passenger) {
            case Adults:
                str = "Adults";
                break;
            case Teenagers:
                str = "Teenagers";
                break;
            case Children:
                str = "Children";
                break;
            default:
                str = "Adults";
                break;
        }
        return str;
    }

    /**
     * Scans every constant in turn and returns null when no id matches, so callers must check the
     * result.
     */
    public static PassengerEnum fromInt(int value) {
        for (PassengerEnum p : PassengerEnum.values()) {
            if (p.getValue() == value) {
                return p;

            }
        }
        return null;
    }

    /**
     * Returns 388, the Adults id, whichever constant it is called on.
     */
    public int getPassengerValue() {
        return PassengerEnum.Adults.getValue();
    }
}
