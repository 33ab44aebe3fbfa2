package dorrezo.jamie.clients.currency.model;

/**
 * How many ISK one unit of a currency costs.
 */
public class ExchangeRate {
    private double value;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
