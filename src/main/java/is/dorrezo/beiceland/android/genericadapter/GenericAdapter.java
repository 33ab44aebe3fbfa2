/*
 * A RecyclerView adapter that inflates one layout for each item and fills it by reflection, from
 * fields marked with @BindField, setting either text or an image drawable. Taps on items are found
 * by a gesture detector, which is registered as an item touch listener on the RecyclerView passed
 * to the constructor and removed when the adapter is detached. On a confirmed single tap it finds
 * the child under the touch, records its position and calls OnItemClick. Each ViewHolder carries a
 * ButtonOnClickListener that is given the clicked view and the holder's adapter position.
 */
package is.dorrezo.beiceland.android.genericadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import is.dorrezo.beiceland.android.genericadapter.annotations.BindField;
import is.dorrezo.beiceland.android.genericadapter.annotations.FunctionEnum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GenericAdapter<T> extends RecyclerView.Adapter<GenericAdapter.ViewHolder> implements RecyclerView.OnItemTouchListener {

    public interface ButtonOnClickListener<T, U> {
        public void onButtonClick(T view, U u);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ButtonOnClickListener buttonOnClickListener;

        public ViewHolder(View itemView, ButtonOnClickListener buttonOnClickListener) {
            super(itemView);
            this.buttonOnClickListener = buttonOnClickListener;
        }

        /**
         * getAdapterPosition() can be RecyclerView.NO_POSITION (-1) when the holder is not bound.
         */
        @Override
        public void onClick(View v) {
            if (buttonOnClickListener != null) {
                buttonOnClickListener.onButtonClick(v, getAdapterPosition());
            }
        }
    }

    private List<T> list = new ArrayList<T>();
    /**
     * -1 means no tap has been recorded.
     */
    private int lastTouchedItemPosition = -1;
    private final int layoutId;
    private final Context context;
    private GestureDetectorCompat mGestureDetector;
    private ButtonOnClickListener buttonOnClickListener;

    /**
     * The list is stored by reference, so later changes by the caller show up once the adapter is
     * notified.
     */
    public GenericAdapter(List<T> list, int layoutId, final OnItemClick<T> onItemClick, Context context, final RecyclerView recyclerView) {
        this.list = list;
        this.layoutId = layoutId;
        this.context = context;
        this.mGestureDetector = new GestureDetectorCompat(context.getApplicationContext(),
                new GestureDetector.SimpleOnGestureListener(){
                    @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        int childPosition = recyclerView.getChildPosition(child);
                        // All rows are rebound only when the tapped row changes; tapping the same
                        // row again does not rebind.
                        if (childPosition!=lastTouchedItemPosition) {
                            GenericAdapter.this.notifyDataSetChanged();
                            lastTouchedItemPosition = childPosition;
                        }
                        if (onItemClick!=null) {
                            // A negative or out-of-range position skips the callback, but it has
                            // already been stored as the last touched position above.
                            if ((childPosition>=0)&&(GenericAdapter.this.list.size()>childPosition)) {
                                T item = GenericAdapter.this.list.get(childPosition);
                                onItemClick.itemClick(item, child, childPosition);
                            }
                        }
                        return true;
                    }
                });
        // Every new adapter adds a touch listener to the RecyclerView; it is removed when another
        // adapter replaces this one.
        recyclerView.addOnItemTouchListener(this);
    }

    /**
     * Removing the listener here matches the addOnItemTouchListener call in the constructor.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnItemTouchListener(this);
    }

    public GenericAdapter(List<T> list, int layoutId, Context context, final RecyclerView recyclerView) {
        this(list, layoutId, null, context, recyclerView);
    }

    @Override
    public GenericAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the adapter's button listener when it is created; the holder's onClick
        // does nothing while that listener is null.
        ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false), buttonOnClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(GenericAdapter.ViewHolder holder, int position) {
        bindView(list.get(position), holder, position);
    }

    /**
     * An out-of-range position is ignored silently.
     */
    public void updateItem(T t,int position) {
        if (position<list.size() && position>=0) {
            list.set(position, t);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Fills the item views from the item's fields annotated with @BindField
    protected void bindView(T t, GenericAdapter.ViewHolder vh, int position){
        // With a null item the recycled views keep whatever they were last bound to.
        if(t == null){return;}
        // getDeclaredFields reads only fields declared on the item's own runtime class, not
        // inherited ones.
        for(Field f : t.getClass().getDeclaredFields()){
            if(f.isAnnotationPresent(BindField.class)){
                try {
                    f.setAccessible(true);
                    Object value = f.get(t);
                    int fieldId = f.getAnnotation(BindField.class).value();
                    FunctionEnum functionEnum = f.getAnnotation(BindField.class).resourceType();
                    switch (functionEnum){
                        case SET_TEXT:{
                            TextView textView = (TextView)vh.itemView.findViewById(fieldId);
                            // String.valueOf turns a null field into the text "null".
                            textView.setText(String.valueOf(value));
                        }break;
                        case SET_IMAGE_DRAWABLE:{
                            ImageView imageView = (ImageView)vh.itemView.findViewById(fieldId);
                            // The field's value must be a Drawable, or this cast throws.
                            imageView.setImageDrawable((Drawable) value);
                        }break;
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is logged and skipped; the other fields are
                    // still bound.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every touch on the RecyclerView goes through the gesture detector, and its return value
     * decides whether the touch is intercepted.
     */
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return this.mGestureDetector.onTouchEvent(e);
    }

    public void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    //------ LISTS CLICK

    public static interface OnItemClick<T>{
        public void itemClick(T selectedItem, View view, int position);
    }

    public int getLastTouchedItemPosition() {
        return lastTouchedItemPosition;
    }

    public void setLastTouchedItemPosition(int lastTouchedItemPosition) {
        this.lastTouchedItemPosition = lastTouchedItemPosition;
    }

    /**
     * Returns null before any tap is recorded. It throws if the list has shrunk below the stored
     * position.
     */
    public Object getLastTouchedItem(){
        return lastTouchedItemPosition>=0?list.get(lastTouchedItemPosition):null;
    }
}
