/*
 * Lists the options of one booking question as tappable rows in a RecyclerView and reports which
 * option was tapped. The question and its option list are captured once in the constructor. Each
 * bound row shows options.get(position), and a tap on it passes the question together with that
 * same string to the OnAnswer callback, so the caller learns both which question was answered and
 * with what.
 */
package is.dorrezo.beiceland.android.daytours;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import is.dorrezo.beiceland.android.R;
import is.dorrezo.daytourslibrary.android.apiModels.BookingQuestionDto;

import java.util.List;

public class DayToursQuestionsSlidingLayoutAdapter extends RecyclerView.Adapter<DayToursQuestionsSlidingLayoutAdapter.ViewHolder>{

    private final BookingQuestionDto bookingQuestionDto;
    private final List<String> options;
    private final OnAnswer onAnswer;

    public DayToursQuestionsSlidingLayoutAdapter(OnAnswer onAnswer, BookingQuestionDto bookingQuestionDto) {
        this.bookingQuestionDto = bookingQuestionDto;
        // The option list is read only once, here; a null list gives zero rows through
        // getItemCount.
        options = bookingQuestionDto.getOptions();
        this.onAnswer = onAnswer;
    }

    public interface OnAnswer {
        void onAnswerSelected(BookingQuestionDto bookingQuestion, String answer);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.daytours_sliding_layout_recycler_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setAnswer(options.get(position));
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled row reports the option it now shows.
        holder.getAnswerField().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAnswer.onAnswerSelected(bookingQuestionDto, options.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null options means no rows; for example, a question without choices renders an empty
        // list.
        return options != null ? options.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.sliding_layout_recycler_answer)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setAnswer(String s){
            title.setText(s);
        }

        public TextView getAnswerField(){
            return title;
        }
    }
}
