/*
 * Generic contract for storing, fetching, updating, deleting and counting records of type T.
 */
package is.dorrezo.beiceland.android.dao;

public interface BaseDAO<T> {

	enum Order {
		Asc, Desc
	}

	T getById(long id);

	T save(T o);

	T update(T o);
	
	void delete(T o);

	void deleteAll();

	int count();
	
}
