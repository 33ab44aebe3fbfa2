/*
 * Checks the metric and imperial distance and weight enums: conversions between units of one
 * system, each system's basic unit, and the cross-system conversions from meters to yards, yards
 * to meters and pounds to kilograms.
 */
package is.dorrezo.android.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class UnitConversionTest {
    /**
     * Default tolerance; the yard-to-meter and pound-to-kilogram checks widen it to 1e-3.
     */
    private static final double E = 1e-6;

    @Test
    public void convertsDistances() {
        assertEquals(1500, MetricDistanceUnit.KILOMETER.toMeter(1.5), E);
        assertEquals(2.5, MetricDistanceUnit.MILLIMETER.toCentimeter(25), E);
        assertEquals(MetricDistanceUnit.METER, MetricDistanceUnit.getBasicUnit());
        assertEquals(109.361, MetricDistanceUnit.fromMeterToYard(100), E);
        assertEquals(5280, ImperialDistanceUnit.MILE.toFoot(1), E);
        // A mile is 5280 feet and eight furlongs, so one furlong is 5280 / 8 = 660 feet.
        assertEquals("a furlong is 660 feet", 660, ImperialDistanceUnit.FURLONG.toFoot(1), E);
        assertEquals(36, ImperialDistanceUnit.YARD.toInch(1), E);
        assertEquals(ImperialDistanceUnit.YARD, ImperialDistanceUnit.getBasicUnit());
        // A yard is 0.9144 m, so 100 yards are 91.44 m.
        assertEquals(91.44, ImperialDistanceUnit.fromYardToMeter(100), 1e-3);
    }

    @Test
    public void convertsWeights() {
        assertEquals(2500, MetricWeightUnit.KILOGRAMS.toGrams(2.5), E);
        assertEquals(1, MetricWeightUnit.MILLIGRAMS.toGrams(1000), E);
        assertEquals(MetricWeightUnit.KILOGRAMS, MetricWeightUnit.getBasicUnit());
        assertEquals(16, ImperialWeightUnit.POUND.toOunces(1), E);
        assertEquals(2000, ImperialWeightUnit.SHORT_TON.toPounds(1), E);
        assertEquals(ImperialWeightUnit.POUND, ImperialWeightUnit.getBasicUnit());
        // A pound is 0.45359237 kg, so 10 pounds are 4.5359... kg, within 1e-3 of 4.536.
        assertEquals(4.536, ImperialWeightUnit.fromPoundToKilogram(10), 1e-3);
    }
}
