/*
 * Converts weights between eight units, grain through long ton, with one fixed multiply or divide
 * per pair. Each enum constant overrides the methods that convert to the seven other units. The
 * enum-level methods return the amount unchanged, so a conversion to the constant's own unit is
 * the identity. The factors rest on 7000 grains per pound, 16 ounces per pound and 16 drams per
 * ounce. Short and long hundreds are 100 and 112 pounds, and short and long tons are 2000 and 2240
 * pounds. Metric output goes through pounds: call toPounds, then pass the result to
 * fromPoundToKilogram.
 */
package is.dorrezo.android.utils;

/**
 <p><b>Imperial units for weight.</b></p>

 */
public enum ImperialWeightUnit
{
    /**
     * Divides by the number of grains in the target unit. An ounce is 7000 / 16 = 437.5 grains and
     * a dram is 437.5 / 16 = 27.34375 grains, so toOunces(875) = 2.
     */
    GRAIN()
    {
        @Override
        public double toDrams(double amount)
        {
            return amount / 27.34375;
        } // toDrams()

        @Override
        public double toOunces(double amount)
        {
            return amount / 437.5;
        } // toOunces()

        @Override
        public double toPounds(double amount)
        {
            return amount / 7000;
        } // toPounds()

        @Override
        public double toShortHundreds(double amount)
        {
            // 700000 is 7000 grains per pound times the 100 pounds in a short hundred, which
            // matches SHORT_HUNDRED.toGrains.
            return amount / 700000;
        } // toShortHundreds

        @Override
        public double toLongHundreds(double amount)
        {
            return amount / 784000;
        } // toLongHundreds

        @Override
        public double toShortTon(double amount)
        {
            return amount / 14000000;
        } // toShortTon

        @Override
        public double toLongTon(double amount)
        {
            // 15680000 is 7000 grains per pound times the 2240 pounds in a long ton.
            return amount / 15680000;
        } // toLongTon

    },

    /**
     * A dram is 1/16 of an ounce and 1/256 of a pound (16 * 16), so toPounds(512) = 2. The larger
     * units scale from 256 drams per pound.
     */
    DRAM()
    {
        // This method has no @Override annotation but still overrides the enum-level toGrains
        // because the signatures match; the same holds in the constants below. Dividing by 1 /
        // 27.34375 ≈ 0.03657 is the same as multiplying by 27.34375, so 1 dram returns about 27.34
        // grains.
        public double toGrains(double amount)
        {
            return amount / 0.036571428571428574;
        } // toGrains()

        @Override
        public double toOunces(double amount)
        {
            return amount / 16;
        } // toOunces()

        @Override
        public double toPounds(double amount)
        {
            return amount / 256;
        } // toPounds()

        @Override
        public double toShortHundreds(double amount)
        {
            return amount / 25600;
        } // toShortHundreds

        @Override
        public double toLongHundreds(double amount)
        {
            // 28672 is 256 drams per pound times the 112 pounds in a long hundred.
            return amount / 28672;
        } // toLongHundreds

        @Override
        public double toShortTon(double amount)
        {
            return amount / 512000;
        } // toShortTon

        @Override
        public double toLongTon(double amount)
        {
            return amount / 573440;
        } // toLongTon

    },

    /**
     * The divisors are ounces per target unit, so toShortTon(32000) = 1, because 16 ounces * 2000
     * pounds = 32000.
     */
    OUNCE()
    {
        public double toGrains(double amount)
        {
            return amount * 437.5;
        } // toGrains()

        @Override
        public double toDrams(double amount)
        {
            return amount * 16;
        } // toDrams()

        @Override
        public double toPounds(double amount)
        {
            return amount / 16;
        } // toPounds()

        @Override
        public double toShortHundreds(double amount)
        {
            return amount / 1600;
        } // toShortHundreds

        @Override
        public double toLongHundreds(double amount)
        {
            // 1792 is 16 ounces per pound times the 112 pounds in a long hundred.
            return amount / 1792;
        } // toLongHundreds

        @Override
        public double toShortTon(double amount)
        {
            return amount / 32000;
        } // toShortTon

        @Override
        public double toLongTon(double amount)
        {
            return amount / 35840;
        } // toLongTon

    },

    /**
     * Pound is the unit every other factor in this enum is scaled from, so toLongHundreds(224) =
     * 224 / 112 = 2 and toShortTon(4000) = 2.
     */
    POUND()
    {
        public double toGrains(double amount)
        {
            return amount * 7000;
        } // toGrains()

        @Override
        public double toDrams(double amount)
        {
            return amount * 256;
        } // toDrams()

        @Override
        public double toOunces(double amount)
        {
            return amount * 16;
        } // toOunces()

        @Override
        public double toShortHundreds(double amount)
        {
            return amount / 100;
        } // toShortHundreds

        @Override
        public double toLongHundreds(double amount)
        {
            return amount / 112;
        } // toLongHundreds

        @Override
        public double toShortTon(double amount)
        {
            return amount / 2000;
        } // toShortTon

        @Override
        public double toLongTon(double amount)
        {
            return amount / 2240;
        } // toLongTon

    },

    /**
     * A short hundred is 100 pounds, so each multiplier here is 100 times the matching pound
     * figure: 7000 * 100 grains and 16 * 100 ounces.
     */
    SHORT_HUNDRED()
    {
        public double toGrains(double amount)
        {
            return amount * 700000;
        } // toGrains()

        @Override
        public double toDrams(double amount)
        {
            return amount * 25600;
        } // toDrams()

        @Override
        public double toOunces(double amount)
        {
            return amount * 1600;
        } // toOunces()

        @Override
        public double toPounds(double amount)
        {
            return amount * 100;
        } // toPounds()

        @Override
        public double toLongHundreds(double amount)
        {
            // The factor is 100 / 112, so 112 short hundreds return about 100 long hundreds.
            return amount * 0.8928571428571429 ;
        } // toLongHundreds

        @Override
        public double toShortTon(double amount)
        {
            return amount * 0.05;
        } // toShortTon

        @Override
        public double toLongTon(double amount)
        {
            // The factor is 100 / 2240, the pounds in a short hundred over the pounds in a long
            // ton.
            return amount * 0.044642857142857144;
        } // toLongTon

    },

    /**
     * A long hundred is 112 pounds, which gives 112 / 100 = 1.12 short hundreds, 112 / 2000 =
     * 0.056 short tons and 112 / 2240 = 0.05 long tons.
     */
    LONG_HUNDRED()
    {
        public double toGrains(double amount)
        {
            return amount * 784000;
        } // toGrains()

        @Override
        public double toDrams(double amount)
        {
            return amount * 28672;
        } // toDrams()

        @Override
        public double toOunces(double amount)
        {
            return amount * 1792;
        } // toOunces()

        @Override
        public double toPounds(double amount)
        {
            return amount * 112;
        } // toPounds()

        @Override
        public double toShortHundreds(double amount)
        {
            return amount * 1.12;
        } // toShortHundreds

        @Override
        public double toShortTon(double amount)
        {
            return amount * 0.056;
        } // toShortTon

        @Override
        public double toLongTon(double amount)
        {
            return amount * 0.05;
        } // toLongTon

    },

    /**
     * A short ton is 2000 pounds, which gives 2000 / 112 ≈ 17.857 long hundreds and 2000 / 2240 ≈
     * 0.893 long tons.
     */
    SHORT_TON()
    {
        public double toGrains(double amount)
        {
            return amount * 14000000;
        } // toGrains()

        @Override
        public double toDrams(double amount)
        {
            return amount * 512000;
        } // toDrams()

        @Override
        public double toOunces(double amount)
        {
            return amount * 32000;
        } // toOunces()

        @Override
        public double toPounds(double amount)
        {
            return amount * 2000;
        } // toPounds()

        @Override
        public double toShortHundreds(double amount)
        {
            return amount * 20;
        } // toShortHundreds

        @Override
        public double toLongHundreds(double amount)
        {
            return amount * 17.857142857142858;
        } // toLongHundreds

        @Override
        public double toLongTon(double amount)
        {
            return amount * 0.8928571428571429;
        } // toLongTon

    },

    /**
     * A long ton is 2240 pounds, which gives 22.4 short hundreds, 20 long hundreds and 2240 / 2000
     * = 1.12 short tons. Its grain factor is 2240 * 7000 = 15680000.
     */
    LONG_TON()
    {
        public double toGrains(double amount)
        {
            return amount * 15680000;
        } // toGrains()

        @Override
        public double toDrams(double amount)
        {
            return amount * 573440;
        } // toDrams()

        @Override
        public double toOunces(double amount)
        {
            return amount * 35840;
        } // toOunces()

        @Override
        public double toPounds(double amount)
        {
            return amount * 2240;
        } // toPounds()

        @Override
        public double toShortHundreds(double amount)
        {
            return amount * 22.4;
        } // toShortHundreds

        @Override
        public double toLongHundreds(double amount)
        {
            return amount * 20;
        } // toLongHundreds

        @Override
        public double toShortTon(double amount)
        {
            return amount * 1.12;
        } // toShortTon

    };

    /**
     * Returns POUND, the unit that fromPoundToKilogram expects, so any unit reaches kilograms as
     * unit.toPounds(x) followed by fromPoundToKilogram.
     */
    public static ImperialWeightUnit getBasicUnit()
    {
        return POUND;
    } // getBasicUnit()

    /**
     * Divides by 2.20462, so an input of 2.20462 returns 1.0. Chained with SHORT_TON.toPounds, 1
     * short ton becomes 2000 pounds and then about 907.18.
     */
    public static double fromPoundToKilogram(double pound) {
        return pound / 2.20462;
    } // fromPoundToKilogram()


    // conversions default to identity; each unit overrides the others
    public double toGrains(double amount)
    {
        // Every constant overrides the seven methods for the other units, so these bodies run only
        // when source and target are the same unit; for example, POUND.toPounds(3) returns 3. In
        // all conversions, zero stays zero and negative, infinite and NaN amounts pass through as
        // ordinary double arithmetic.
        return amount;
    } // toGrains()

    public double toDrams(double amount)
    {
        return amount;
    } // toDrams()

    public double toOunces(double amount)
    {
        return amount;
    } // toOunces()

    public double toPounds(double amount)
    {
        return amount;
    } // toPounds()

    public double toShortHundreds(double amount)
    {
        return amount;
    } // toShortHundreds

    public double toLongHundreds(double amount)
    {
        return amount;
    } // toLongHundreds

    public double toShortTon(double amount)
    {
        return amount;
    } // toShortTon

    public double toLongTon(double amount)
    {
        return amount;
    } // toLongTon

} // ImperialWeightUnit
