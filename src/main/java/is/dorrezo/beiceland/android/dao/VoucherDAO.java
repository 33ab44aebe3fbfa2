/*
 * Voucher persistence contract that adds fetching every stored voucher to the base operations.
 */
package is.dorrezo.beiceland.android.dao;

import is.dorrezo.beiceland.android.model.Voucher;

import java.util.Collection;

public interface VoucherDAO extends BaseDAO<Voucher> {

	Collection<Voucher> getAll();
	
}
