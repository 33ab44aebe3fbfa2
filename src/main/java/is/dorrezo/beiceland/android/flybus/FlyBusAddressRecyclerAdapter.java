/*
 * Lists pickup addresses in a RecyclerView, showing each name and drawing the row at selectedIndex
 * in the black font and every other row in the regular one. A tap records that row's position as
 * selected and passes the address id and name to the callback. setSelectedItem picks the selected
 * row by display name instead. Neither path calls a notify method, so the fonts on screen change
 * only when rows are bound again.
 */
package is.dorrezo.beiceland.android.flybus;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.Fonts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action2;

import dorrezo.jamie.common.json.crm.JsonPickupAddress;

public class FlyBusAddressRecyclerAdapter extends RecyclerView.Adapter<FlyBusAddressRecyclerAdapter.FlybusViewHolder> {
  private List<JsonPickupAddress> addresses;
  /**
   * Row position drawn in the black font; -1 means no row is highlighted.
   */
  private int selectedIndex;
  private final Action2<String, String> callBack;

  public FlyBusAddressRecyclerAdapter(Collection<JsonPickupAddress> addresses, int selectedIndex, Action2<String, String> callBack) {
    // Copied into a list so rows can be fetched by position in the collection's iteration order.
    this.addresses = new ArrayList<>(addresses);
    this.selectedIndex = selectedIndex;
    this.callBack = callBack;
  }

  @Override
  public FlybusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.flybus_depart_item, parent, false);

    return new FlybusViewHolder(v);
  }

  @Override
  public void onBindViewHolder(FlybusViewHolder holder, final int position) {
    final JsonPickupAddress address = addresses.get(position);
    holder.populateItem(address);
    if(position == selectedIndex){
      holder.getItem().setTypeface(Fonts.font(holder.getItem().getContext(), "fonts/DINCond-Black.otf"));
    } else {
      holder.getItem().setTypeface(Fonts.font(holder.getItem().getContext(), "fonts/DINCond-Regular.otf"));
    }
    holder.getItem().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Uses the position captured when the row was bound.
        selectedIndex = position;
        callBack.call(address.addressId, address.name);
      }
    });
  }


  @Override
  public int getItemCount() {
    return addresses.size();
  }

  public void setSelectedItem(String dispText) {
    // The first address whose name equals dispText wins; with no match, no row is highlighted.
    selectedIndex = -1;
    for (int i = 0; i < addresses.size(); i++) {
      if (addresses.get(i).name.equals(dispText)) {
        selectedIndex = i;
        break;
      }
    }
  }

  public class FlybusViewHolder extends RecyclerView.ViewHolder {
    TextView departureTitle;

    public FlybusViewHolder(View itemView) {
      super(itemView);
      departureTitle = (TextView) itemView.findViewById(R.id.flybus_item_title);

    }

    public void populateItem(JsonPickupAddress address) {
      departureTitle.setText(address.name);
    }

    public TextView getItem() {
      return departureTitle;
    }
  }
}
