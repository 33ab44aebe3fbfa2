/*
 * Converts distances between eight length units, inch through nautical mile, using plain double
 * arithmetic. Each enum constant overrides the seven methods that convert to the other units with
 * one fixed multiply or divide. The enum-level methods return the amount unchanged, so a
 * conversion to the constant's own unit is the identity. The factors agree with each other: 12
 * inches per foot, 3 feet per yard, 5.5 yards per rod, 40 rods per furlong, 8 furlongs per mile, 2
 * yards per fathom, and 6076.1 feet per nautical mile. Metric output goes through yards: call
 * toYard, then pass the result to fromYardToMeter.
 */
package is.dorrezo.android.utils;

/**
 <p><b>Imperial units for distance.</b></p>

 */
public enum ImperialDistanceUnit
{
    /**
     * Divides by the number of inches in the target unit, so toFoot(24) = 24 / 12 = 2. Each
     * divisor equals the multiplier that the target constant's toInch uses; for example, 198
     * inches per rod matches ROD.toInch's 5.5 * 36 = 198.
     */
    INCH()
    {
        @Override
        public double toFoot(double amount)
        {
            return amount / 12;
        } // toFoot()

        @Override
        public double toYard(double amount)
        {
            return amount / 36;
        } // toYard()

        @Override
        public double toRod(double amount)
        {
            return amount / 198;
        } // toRod()

        @Override
        public double toFurlong(double amount)
        {
            return amount / 7920;
        } // toFurlong()

        @Override
        public double toMile(double amount)
        {
            return amount / 63360;
        } // toMile()

        @Override
        public double toFathom(double amount)
        {
            // A fathom is 6 feet of 12 inches, or 72 inches, which is what FATHOM.toInch
            // multiplies by.
            return amount / 72;
        } // toFathom()

        @Override
        public double toNauticalMile(double amount)
        {
            // The divisor is 6076.1 * 12, the inch count that NAUTICAL_MILE.toInch multiplies by.
            // The trailing digits come from rounding that product as a double, so 72913.2 inches
            // returns about 1.0.
            return amount / 72913.20000000001;
        } // toNauticalMile()

    },

    /**
     * Multiplies toward smaller units and divides toward larger ones. For example, toRod(33) = 33
     * / 16.5 = 2, because a rod is 5.5 yards of 3 feet each.
     */
    FOOT()
    {
        @Override
        public double toInch(double amount)
        {
            return amount * 12;
        } // toInch()

        @Override
        public double toYard(double amount)
        {
            return amount / 3;
        } // toYard()

        @Override
        public double toRod(double amount)
        {
            return amount / 16.5;
        } // toRod()

        @Override
        public double toFurlong(double amount)
        {
            return amount / 660;
        } // toFurlong()

        @Override
        public double toMile(double amount)
        {
            return amount / 5280;
        } // toMile()

        @Override
        public double toFathom(double amount)
        {
            return amount / 6;
        } // toFathom()

        @Override
        public double toNauticalMile(double amount)
        {
            // 6076.1 feet per nautical mile is the figure that every nautical-mile factor in this
            // enum is derived from, so toNauticalMile(6076.1) returns 1.
            return amount / 6076.10;
        } // toNauticalMile()

    },

    /**
     * Yard factors follow directly from the table in the overview, so toRod(11) = 11 / 5.5 = 2 and
     * toMile(1760) = 1.
     */
    YARD()
    {
        @Override
        public double toInch(double amount)
        {
            return amount * 36;
        } // toInch()

        @Override
        public double toFoot(double amount)
        {
            return amount * 3;
        } // toFoot()

        @Override
        public double toRod(double amount)
        {
            return amount / 5.5;
        } // toRod()

        @Override
        public double toFurlong(double amount)
        {
            return amount / 220;
        } // toFurlong()

        @Override
        public double toMile(double amount)
        {
            return amount / 1760;
        } // toMile()

        @Override
        public double toFathom(double amount)
        {
            return amount / 2;
        } // toFathom()

        @Override
        public double toNauticalMile(double amount)
        {
            // The divisor is 6076.1 / 3, the number of yards in one nautical mile.
            return amount / 2025.3666666666668;
        } // toNauticalMile()

    },

    ROD()
    {
        @Override
        public double toInch(double amount)
        {
            // The factors apply left to right: 1 rod becomes 1 * 5.5 = 5.5 yards, then 5.5 * 36 =
            // 198 inches.
            return amount * 5.5 * 36;
        } // toInch()

        @Override
        public double toFoot(double amount)
        {
            return amount * 5.5 * 3;
        } // toFoot()

        @Override
        public double toYard(double amount)
        {
            return amount * 5.5;
        } // toYard()

        @Override
        public double toFurlong(double amount)
        {
            return amount / 40;
        } // toFurlong()

        @Override
        public double toMile(double amount)
        {
            return amount / 320;
        } // toMile()

        @Override
        public double toFathom(double amount)
        {
            // Dividing by 2 / 5.5 ≈ 0.3636 is the same as multiplying by 2.75, so 1 rod returns
            // about 2.75 fathoms, since 5.5 yards divided by 2 yards per fathom is 2.75.
            // FATHOM.toRod multiplies by this same constant.
            return amount / 0.36363636363636365;
        } // toFathom()

        @Override
        public double toNauticalMile(double amount)
        {
            // The divisor is 6076.1 / 16.5, the number of rods in one nautical mile.
            return amount / 368.24848484848485;
        } // toNauticalMile()

    },

    FURLONG()
    {
        @Override
        public double toInch(double amount)
        {
            return amount * 220 * 36;
        } // toInch()

        @Override
        public double toFoot(double amount)
        {
            return amount * 220 * 3;
        } // toFoot()

        @Override
        public double toYard(double amount)
        {
            return amount * 220;
        } // toYard()

        @Override
        public double toRod(double amount)
        {
            return amount * 40;
        } // toRod()

        @Override
        public double toMile(double amount)
        {
            // Multiplying by 0.125 is the same as dividing by 8, the number of furlongs per mile
            // that MILE.toFurlong multiplies by.
            return amount  * 0.125;
        } // toMile()

        @Override
        public double toFathom(double amount)
        {
            return amount * 110;
        } // toFathom()

        @Override
        public double toNauticalMile(double amount)
        {
            // The factor is 660 / 6076.1, feet per furlong over feet per nautical mile, so 10
            // furlongs give about 1.086 nautical miles.
            return amount * 0.1086223070719705 ;
        } // toNauticalMile()

    },

    MILE()
    {
        @Override
        public double toInch(double amount)
        {
            return amount * 1760 * 36;
        } // toInch()

        @Override
        public double toFoot(double amount)
        {
            return amount * 1760 * 3;
        } // toFoot()

        @Override
        public double toYard(double amount)
        {
            return amount * 1760;
        } // toYard()

        @Override
        public double toRod(double amount)
        {
            return amount * 320;
        } // toRod()

        @Override
        public double toFurlong(double amount)
        {
            return amount * 8;
        } // toFurlong()

        @Override
        public double toFathom(double amount)
        {
            return amount * 880;
        } // toFathom()

        @Override
        public double toNauticalMile(double amount)
        {
            // The factor is 5280 / 6076.1, so 1 mile gives about 0.869 nautical miles. It is the
            // reciprocal of the 1.1508 that NAUTICAL_MILE.toMile uses.
            return amount * 0.868978456575764 ;
        } // toNauticalMile()

    },

    /**
     * For larger targets these factors are fractions used as multipliers instead of divisors. For
     * example, 0.0011363... is 1 / 880, because MILE.toFathom multiplies by 880.
     */
    FATHOM()
    {
        @Override
        public double toInch(double amount)
        {
            return amount * 72;
        } // toInch()

        @Override
        public double toFoot(double amount)
        {
            return amount * 6;
        } // toFoot()

        @Override
        public double toYard(double amount)
        {
            return amount * 2;
        } // toYard()

        @Override
        public double toRod(double amount)
        {
            return amount * 0.36363636363636365;
        } // toRod()

        @Override
        public double toFurlong(double amount)
        {
            return amount * 0.00909090909090909;
        } // toFurlong()

        @Override
        public double toMile(double amount)
        {
            return amount * 0.0011363636363636363;
        } // toMile()

        @Override
        public double toNauticalMile(double amount)
        {
            // The factor is 6 / 6076.1, the feet in a fathom over the feet in a nautical mile.
            return amount * 0.0009874755188360954;
        } // toNauticalMile()

    },

    /**
     * Multiplies by how many of each target unit fit in 6076.1 feet: for furlongs 6076.1 / 660 ≈
     * 9.206, for miles 6076.1 / 5280 ≈ 1.1508, and for fathoms 6076.1 / 6 ≈ 1012.68.
     */
    NAUTICAL_MILE()
    {
        @Override
        public double toInch(double amount)
        {
            return amount * 6076.1 * 12;
        } // toInch()

        @Override
        public double toFoot(double amount)
        {
            return amount * 6076.1;
        } // toFoot()

        @Override
        public double toYard(double amount)
        {
            return amount * 2025.3666666666668;
        } // toYard()

        @Override
        public double toRod(double amount)
        {
            return amount * 368.24848484848485;
        } // toRod()

        @Override
        public double toFurlong(double amount)
        {
            return amount * 9.206212121212122;
        } // toFurlong()

        @Override
        public double toMile(double amount)
        {
            return amount * 1.1507765151515152;
        } // toMile()

        @Override
        public double toFathom(double amount)
        {
            return amount * 1012.6833333333334;
        } // toFathom()

    };

    /**
     * Returns YARD, the unit that fromYardToMeter expects, so any unit reaches meters as
     * unit.toYard(x) followed by fromYardToMeter.
     */
    public static ImperialDistanceUnit getBasicUnit()
    {
        return YARD;
    } // getBasicUnit()

    /**
     * Divides by 1.09361, so an input of 1.09361 returns 1.0. Chained with MILE.toYard, 1 mile
     * becomes 1760 yards and then about 1609.3.
     */
    public static double fromYardToMeter(double yard) {
        return yard / 1.09361;
    } // fromYardToMeter()

    // conversions default to identity; each unit overrides the others
    public double toInch(double amount)
    {
        // Every constant overrides the seven methods for the other units, so these bodies run only
        // when source and target are the same unit; for example, INCH.toInch(5) returns 5. In all
        // conversions, zero stays zero and negative, infinite and NaN amounts pass through as
        // ordinary double arithmetic.
        return amount;
    } // toInch()

    public double toFoot(double amount)
    {
        return amount;
    } // toFoot()

    public double toYard(double amount)
    {
        return amount;
    } // toYard()

    public double toRod(double amount)
    {
        return amount;
    } // toRod()

    public double toFurlong(double amount)
    {
        return amount;
    } // toFurlong()

    public double toMile(double amount)
    {
        return amount;
    } // toMile()

    public double toFathom(double amount)
    {
        return amount;
    } // toFathom()

    public double toNauticalMile(double amount)
    {
        return amount;
    } // toNauticalMile()

} // ImperialDistanceUnit
