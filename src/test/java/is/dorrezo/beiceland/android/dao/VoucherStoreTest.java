/*
 * Checks the SQLite voucher store and its travellers, both reached through the DAO interfaces. The
 * test saves two vouchers, one of them with two travellers, then reads, updates and deletes them
 * and checks the counts after each step. It ends with a voucher that has no booking number, which
 * the store turns away.
 */
package is.dorrezo.beiceland.android.dao;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import is.dorrezo.beiceland.android.MainActivity;
import is.dorrezo.beiceland.android.dao.sqlite.SQLiteVoucherDAO;
import is.dorrezo.beiceland.android.dao.sqlite.SQLiteVoucherTravelerDAO;
import is.dorrezo.beiceland.android.model.Voucher;
import is.dorrezo.beiceland.android.model.VoucherTraveler;

@RunWith(RobolectricTestRunner.class)
public class VoucherStoreTest {
    /**
     * Every field is fixed except the booking number, so two vouchers differ only in it.
     */
    private static Voucher voucher(String number) {
        Voucher v = new Voucher();
        v.tourId = 101L;
        v.purchaseId = 7001L;
        v.bookingNumber = number;
        v.tourImage = "http://127.0.0.1:18080/images/tour/101";
        v.tourName = "Golden Circle";
        v.operator = "Be Iceland";
        v.date = "2026-12-20";
        v.time = "09:00";
        return v;
    }

    @Test
    public void keepsVouchersWithTheirTravellers() {
        // The program gives the store its application context when it starts.
        Robolectric.buildActivity(MainActivity.class).create();
        // Both DAOs are built with no arguments and work only after the activity above has been
        // created.
        VoucherDAO vouchers = new SQLiteVoucherDAO();
        VoucherTravelerDAO travellers = new SQLiteVoucherTravelerDAO();
        Voucher first = voucher("BI-1");
        first.travelers.add(new VoucherTraveler("Adults", 2, 12990, 388L, first));
        first.travelers.add(new VoucherTraveler("Children", 1, 6490, 390L, first));
        vouchers.save(first);
        vouchers.save(voucher("BI-2"));

        assertEquals(2, vouchers.count());
        // The first voucher from getAll is the first one saved, and its two travellers come back
        // with it.
        assertEquals(2, vouchers.getAll().iterator().next().travelers.size());
        Voucher read = vouchers.getById(first.id);
        assertEquals("BI-1", read.bookingNumber);
        assertEquals(2, travellers.getAllForVoucher(first.id).size());
        // Traveller prices are compared as floating-point numbers with a tolerance of 0.
        assertEquals(12990, travellers.getAllForVoucher(first.id).iterator().next().price, 0);

        read.pickup = "Harbour Hotel";
        vouchers.update(read);
        assertEquals("Harbour Hotel", vouchers.getById(first.id).pickup);

        vouchers.delete(read);
        assertNull(vouchers.getById(first.id));
        // Deleting a voucher also removes its travellers, so none are left under its id.
        assertEquals(0, travellers.getAllForVoucher(first.id).size());
        assertEquals(1, vouchers.count());
        vouchers.deleteAll();
        assertEquals(0, vouchers.count());

        Voucher unnamed = voucher(null);
        unnamed.travelers.add(new VoucherTraveler("Adults", 1, 12990, 388L, unnamed));
        // A voucher saved with a null booking number comes back with id -1, and no travellers are
        // stored under that id.
        assertEquals("a voucher the store refuses", Long.valueOf(-1), vouchers.save(unnamed).id);
        assertEquals("keeps no travellers", 0, travellers.getAllForVoucher(-1L).size());
    }
}
