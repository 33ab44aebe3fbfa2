/*
 * Plain bean pairing a product name and an int product type with a price; nothing here checks or
 * converts the values.
 */
package dorrezo.jamie.clients.bl;

/**
 * A Blue Lagoon product price in ISK.
 */
public class ProductPrice {
    /**
     * Kept as a double, so fractional amounts are binary approximations rather than exact
     * decimals.
     */
    private double price;
    private String productName;
    private int productType;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
