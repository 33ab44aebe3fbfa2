package is.dorrezo.android.utils;

/**
 * The MetricDistanceUnit class represents metric distance measurement units.
 *
 */
public enum MetricDistanceUnit {
    /** Metric unit of distance representing 1/1000 of METER. */
    MILLIMETER {
        // Every constant overrides all conversions except the one to itself, which falls back to
        // the identity default at the end of the enum.
        public double toCentimeter(double d) {
            // Results are doubles, and dividing by a power of ten can carry binary rounding, so
            // compare them with a tolerance.
            return d / 10.0;
        }
        public double toDecimeter(double d) {
            return d / 100.0;
        }
        public double toMeter(double d) {
            // Each factor is ten raised to the number of steps between the units, so 2500 mm gives
            // 2.5 m.
            return d / 1000.0;
        }
        public double toDekameter(double d) {
            return d / 10000.0;
        }
        public double toHectometer(double d) {
            return d / 100000.0;
        }
        public double toKilometer(double d) {
            return d / 1000000.0;
        }
    },
    /** Metric unit of distance representing 1/100 of METER. */
    CENTIMETER {
        public double toMillimeter(double d) {
            return d * 10.0;
        }
        public double toDecimeter(double d) {
            return d / 10.0;
        }
        public double toMeter(double d) {
            return d / 100.0;
        }
        public double toDekameter(double d) {
            return d / 1000.0;
        }
        public double toHectometer(double d) {
            return d / 10000.0;
        }
        public double toKilometer(double d) {
            return d / 100000.0;
        }
    },
    /** Metric unit of distance representing 1/10 of METER. */
    DECIMETER {
        public double toMillimeter(double d) {
            return d * 100.0;
        }
        public double toCentimeter(double d) {
            return d * 10.0;
        }
        public double toMeter(double d) {
            return d / 10.0;
        }
        public double toDekameter(double d) {
            return d / 100.0;
        }
        public double toHectometer(double d) {
            return d / 1000.0;
        }
        public double toKilometer(double d) {
            return d / 10000.0;
        }
    },
    /** Metric unit of distance representing the basic unit of distance. */
    METER {
        public double toMillimeter(double d) {
            return d * 1000.0;
        }
        public double toCentimeter(double d) {
            return d * 100.0;
        }
        public double toDecimeter(double d) {
            return d * 10.0;
        }
        public double toDekameter(double d) {
            return d / 10.0;
        }
        public double toHectometer(double d) {
            return d / 100.0;
        }
        public double toKilometer(double d) {
            return d / 1000.0;
        }
    },
    /** Metric unit of distance representing 10 of METER. */
    DEKAMETER {
        public double toMillimeter(double d) {
            return d * 10000.0;
        }
        public double toCentimeter(double d) {
            return d * 1000.0;
        }
        public double toDecimeter(double d) {
            return d * 100.0;
        }
        public double toMeter(double d) {
            return d * 10.0;
        }
        public double toHectometer(double d) {
            return d / 10.0;
        }
        public double toKilometer(double d) {
            return d / 100.0;
        }
    },
    /** Metric unit of distance representing 100 of METER. */
    HECTOMETER {
        public double toMillimeter(double d) {
            return d * 100000.0;
        }
        public double toCentimeter(double d) {
            return d * 10000.0;
        }
        public double toDecimeter(double d) {
            return d * 1000.0;
        }
        public double toMeter(double d) {
            return d * 100.0;
        }
        public double toDekameter(double d) {
            return d * 10.0;
        }
        public double toKilometer(double d) {
            return d / 10.0;
        }
    },
    /** Metric unit of distance representing 1000 of METER. */
    KILOMETER {
        public double toMillimeter(double d) {
            // 1 km is 10^6 mm, so 0.5 km gives 500000 mm.
            return d * 1000000.0;
        }
        public double toCentimeter(double d) {
            return d * 100000.0;
        }
        public double toDecimeter(double d) {
            return d * 10000.0;
        }
        public double toMeter(double d) {
            return d * 1000.0;
        }
        public double toDekameter(double d) {
            return d * 100.0;
        }
        public double toHectometer(double d) {
            return d * 10.0;
        }
    };

    /**
     * Get the basic unit of this measurements system.
     *
     * @return an instance of MetricDistanceUnit representing the basic unit
     */
    public static MetricDistanceUnit getBasicUnit() {
        // Meters are also the input unit that fromMeterToYard expects.
        return METER;
    }

    /**
     * Convert a base unit to the imperial measurement.
     *
     * @param meters input value measured in meters
     * @return value measured in yards
     */
    public static double fromMeterToYard(double meters) {
        // 1 m is taken as 1.09361 yd, so 100 m gives 109.361 yd.
        return meters * 1.09361;
    }

    /**
     * Identity default, reached only for a constant's own unit, so METER.toMeter(5) returns 5.
     */
    public double toMillimeter(double d) {
        return d;
    }

    public double toCentimeter(double d) {
        return d;
    }

    public double toDecimeter(double d) {
        return d;
    }

    public double toMeter(double d) {
        return d;
    }

    public double toDekameter(double d) {
        return d;
    }

    public double toHectometer(double d) {
        return d;
    }

    public double toKilometer(double d) {
        return d;
    }
}
