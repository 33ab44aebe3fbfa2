/*
 * Traveler persistence contract adding lookup and bulk deletion of all travelers linked to one
 * voucher id.
 */
package is.dorrezo.beiceland.android.dao;

import is.dorrezo.beiceland.android.model.VoucherTraveler;

import java.util.Collection;

public interface VoucherTravelerDAO extends BaseDAO<VoucherTraveler> {
	
	Collection<VoucherTraveler> getAllForVoucher(Long voucherId);

	void deleteAllForVoucher(Long voucherId);
	
}
