/*
 * Converts a mass between eight metric units, from milligrams up to metric tons, by calling a
 * to-unit method on the constant for the source unit. Each constant overrides the seven
 * conversions to the other units with a single multiply or divide by a power of ten. The shared
 * methods at the end of the enum return the value unchanged, so a conversion to the same unit
 * falls through to them. One static helper names kilograms as the base unit, and another turns
 * kilograms into pounds.
 */
package is.dorrezo.android.utils;

/**
 * The MetricWeightUnit class represents metric weight measurement units.
 */
public enum MetricWeightUnit {

    /** A unit of mass representing 1/1000 of GRAM. */
    MILLIGRAMS {
        // Every factor is ten to the power of the number of unit steps between source and target;
        // moving one step up, from milligrams to centigrams, divides by 10, so 25 mg gives 2.5 cg.
        public double toCentigrams(double g) {
            return g / 10.0;
        }

        public double toDecigrams(double g) {
            return g / 100.0;
        }

        public double toGrams(double g) {
            return g / 1000.0;
        }

        public double toDekagrams(double g) {
            return g / 10000.0;
        }

        public double toHectograms(double g) {
            return g / 100000.0;
        }

        public double toKilograms(double g) {
            return g / 1000000.0;
        }

        // Metric tons sit nine powers of ten above milligrams, so 2,000,000,000 mg gives 2.0 t.
        public double toMetricTons(double g) {
            return g / 1000000000.0;
        }
    },
    /** A unit of mass representing 1/100 of GRAM. */
    CENTIGRAMS {
        public double toMilligrams(double g) {
            // The int literal is widened to double before the multiply, so 3.5 cg gives 35.0 mg
            // with no rounding to a whole number.
            return g * 10;
        }

        public double toDecigrams(double g) {
            return g / 10.0;
        }

        public double toGrams(double g) {
            return g / 100.0;
        }

        public double toDekagrams(double g) {
            return g / 1000.0;
        }

        public double toHectograms(double g) {
            return g / 10000.0;
        }

        public double toKilograms(double g) {
            return g / 100000.0;
        }

        public double toMetricTons(double g) {
            return g / 100000000.0;
        }
    },
    /** A unit of mass representing 1/10 of GRAM. */
    DECIGRAMS {
        public double toMilligrams(double g) {
            return g * 100;
        }

        public double toCentigrams(double g) {
            return g * 10.0;
        }

        public double toGrams(double g) {
            return g / 10.0;
        }

        public double toDekagrams(double g) {
            return g / 100.0;
        }

        public double toHectograms(double g) {
            return g / 1000.0;
        }

        public double toKilograms(double g) {
            return g / 10000.0;
        }

        public double toMetricTons(double g) {
            return g / 10000000.0;
        }
    },
    /** A unit of mass representing the basic unit of mass. */
    GRAMS {
        public double toMilligrams(double g) {
            return g * 1000;
        }

        public double toCentigrams(double g) {
            return g * 100;
        }

        public double toDecigrams(double g) {
            return g * 10;
        }

        public double toDekagrams(double g) {
            return g / 10.0;
        }

        public double toHectograms(double g) {
            return g / 100.0;
        }

        // Grams to kilograms is three steps up, so 1200 g divided by 1000 gives 1.2 kg.
        public double toKilograms(double g) {
            return g / 1000.0;
        }

        public double toMetricTons(double g) {
            return g / 1000000.0;
        }
    },
    /** A unit of mass representing 10 of GRAM. */
    DEKAGRAMS {
        public double toMilligrams(double g) {
            return g * 10000;
        }

        public double toCentigrams(double g) {
            return g * 1000;
        }

        public double toDecigrams(double g) {
            return g * 100.0;
        }

        public double toGrams(double g) {
            return g * 10.0;
        }

        public double toHectograms(double g) {
            return g / 10.0;
        }

        public double toKilograms(double g) {
            return g / 100.0;
        }

        public double toMetricTons(double g) {
            return g / 100000.0;
        }
    },
    /** A unit of mass representing 100 of GRAM. */
    HECTOGRAMS {
        public double toMilligrams(double g) {
            return g * 100000;
        }

        public double toCentigrams(double g) {
            return g * 10000;
        }

        public double toDecigrams(double g) {
            return g * 1000.0;
        }

        public double toGrams(double g) {
            return g * 100.0;
        }

        public double toDekagrams(double g) {
            return g * 10.0;
        }

        public double toKilograms(double g) {
            return g / 10.0;
        }

        public double toMetricTons(double g) {
            return g / 10000.0;
        }
    },
    /** A unit of mass representing 1000 of GRAM. */
    KILOGRAMS {
        public double toMilligrams(double g) {
            return g * 1000000;
        }

        public double toCentigrams(double g) {
            return g * 100000;
        }

        public double toDecigrams(double g) {
            return g * 10000.0;
        }

        public double toGrams(double g) {
            return g * 1000.0;
        }

        public double toDekagrams(double g) {
            return g * 100.0;
        }

        public double toHectograms(double g) {
            return g * 10.0;
        }

        public double toMetricTons(double g) {
            return g / 1000.0;
        }
    },
    /** A unit of mass representing 1000 of KILOGRAMS. */
    METRIC_TONS {
        public double toMilligrams(double g) {
            // The literal 1000000000 still fits in an int and is widened to double for the
            // multiply, so 0.002 t gives 2,000,000.0 mg.
            return g * 1000000000;
        }

        public double toCentigrams(double g) {
            return g * 100000000;
        }

        public double toDecigrams(double g) {
            return g * 10000000.0;
        }

        public double toGrams(double g) {
            return g * 1000000.0;
        }

        public double toDekagrams(double g) {
            return g * 100000.0;
        }

        public double toHectograms(double g) {
            return g * 10000.0;
        }

        public double toKilograms(double g) {
            return g * 1000.0;
        }
    };

    /**
     * Get the basic unit of this measurements system.
     *
     * @return an instance of MetricWeightUnit representing the basic unit
     */
    public static MetricWeightUnit getBasicUnit() {
        // Kilograms rather than grams is reported as the base unit, the same unit that
        // fromKiloGramToPound takes as input.
        return KILOGRAMS;
    }

    /**
     * Convert a base unit to the imperial measurement.
     *
     * @param kilogram input value measured in kilograms
     * @return value measured in pounds
     */
    public static double fromKiloGramToPound(double kilogram) {
        // Multiplies by a fixed factor given to five decimals, so 10 kg gives 22.0462 lb; any
        // other unit must first be converted, for example with GRAMS.toKilograms.
        return kilogram * 2.20462;
    }

    /**
     * These defaults are reached only when a constant converts to its own unit, because each
     * constant overrides every other target; for example GRAMS.toGrams(4.0) returns 4.0.
     */
    public double toMilligrams(double g) {
        return g;
    }

    public double toCentigrams(double g) {
        return g;
    }

    public double toDecigrams(double g) {
        return g;
    }

    public double toGrams(double g) {
        return g;
    }

    public double toDekagrams(double g) {
        return g;
    }

    public double toHectograms(double g) {
        return g;
    }

    public double toKilograms(double g) {
        return g;
    }

    /**
     * METRIC_TONS is the one constant without its own toMetricTons override, so
     * METRIC_TONS.toMetricTons(1.5) lands here and returns 1.5.
     */
    public double toMetricTons(double g) {
        return g;
    }
}
