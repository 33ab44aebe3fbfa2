/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package dorrezo.jamie.common.json;

public interface JsonPurchaseObject {

}
