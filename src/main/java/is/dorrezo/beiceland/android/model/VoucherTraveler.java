/*
 * One priced traveler line on a voucher: a name, how many travelers, a price and a price id, plus
 * a link back to the owning Voucher.
 */
package is.dorrezo.beiceland.android.model;

public class VoucherTraveler {

    public Long id;
    public String name;
    public int count;
    public double price;
    public Long priceId;
    public Voucher voucher;

    public VoucherTraveler() {

    }

    /**
     * Leaves id null, unlike the six-argument constructor.
     */
    public VoucherTraveler(String name, int count, double price, Long priceId, Voucher voucher) {
        this.name = name;
        this.count = count;
        this.price = price;
        this.priceId = priceId;
        this.voucher = voucher;
    }

    public VoucherTraveler(Long id, String name, int count, double price, Long priceId, Voucher voucher) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.price = price;
        this.priceId = priceId;
        this.voucher = voucher;
    }

    @Override
    public String toString() {
        // Leaves out the voucher field, which keeps Voucher.toString from looping through the
        // back-reference.
        return "VoucherTraveler{" +
            "id=" + id +
            ", name='" + name + '\'' +
            ", count=" + count +
            ", price=" + price +
            ", priceId=" + priceId +
            '}';
    }
}
