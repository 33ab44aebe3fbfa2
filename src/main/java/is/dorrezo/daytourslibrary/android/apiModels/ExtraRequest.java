/*
 * A pair of extra id and quantity, set only through the constructor.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

public class ExtraRequest {
  public Long extraId;
  public Integer quantity;

  public ExtraRequest(Long id, Integer qty) {
    this.extraId = id;
    this.quantity = qty;
  }
}
