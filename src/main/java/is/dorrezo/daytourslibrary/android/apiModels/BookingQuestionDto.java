/*
 * Carries one booking question: its id, text, type and default answer, whether an answer is
 * required, and whether the answer is picked from a list of options. It can travel between Android
 * components as a Parcelable. Each property has a fluent method that returns this for chaining,
 * plus a plain getter and setter. writeToParcel and the protected Parcel constructor must handle
 * the seven fields in the same order, and CREATOR is what Android calls to rebuild instances.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookingQuestionDto implements Parcelable {
    /**
     * Boolean wrappers let "not given" (null) stay distinct from false, and writeValue and
     * readValue keep that null across a parcel.
     */
    private Boolean answerRequired = null;
    private String defaultAnswer = null;
    private Long id = null;
    /**
     * The options list starts empty rather than null. options() and setOptions() store whatever
     * reference is passed, including null, without copying it.
     */
    private List<String> options = new ArrayList<>();
    private String question = null;
    private Boolean selectFromOptions = null;
    private String type = null;

    public BookingQuestionDto answerRequired(Boolean answerRequired) {
        this.answerRequired = answerRequired;
        return this;
    }

    public Boolean getAnswerRequired() {
        return answerRequired;
    }

    public void setAnswerRequired(Boolean answerRequired) {
        this.answerRequired = answerRequired;
    }

    public BookingQuestionDto defaultAnswer(String defaultAnswer) {
        this.defaultAnswer = defaultAnswer;
        return this;
    }

    public String getDefaultAnswer() {
        return defaultAnswer;
    }

    public void setDefaultAnswer(String defaultAnswer) {
        this.defaultAnswer = defaultAnswer;
    }

    public BookingQuestionDto id(Long id) {
        this.id = id;
        return this;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BookingQuestionDto options(List<String> options) {
        this.options = options;
        return this;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public BookingQuestionDto question(String question) {
        this.question = question;
        return this;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public BookingQuestionDto selectFromOptions(Boolean selectFromOptions) {
        this.selectFromOptions = selectFromOptions;
        return this;
    }

    public Boolean getSelectFromOptions() {
        return selectFromOptions;
    }

    public void setSelectFromOptions(Boolean selectFromOptions) {
        this.selectFromOptions = selectFromOptions;
    }

    public BookingQuestionDto type(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BookingQuestionDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format: the constructor below reads answerRequired,
        // defaultAnswer, id, options, question, selectFromOptions and type in this exact sequence,
        // so adding or moving a field means changing both places.
        dest.writeValue(this.answerRequired);
        dest.writeString(this.defaultAnswer);
        dest.writeValue(this.id);
        // A null options list is written as a length of -1 and comes back from
        // createStringArrayList as null, while an empty list comes back as an empty ArrayList.
        dest.writeStringList(this.options);
        dest.writeString(this.question);
        dest.writeValue(this.selectFromOptions);
        dest.writeString(this.type);
    }

    protected BookingQuestionDto(Parcel in) {
        // readValue returns the boxed value or null exactly as written, so these casts hold only
        // while the matching writeValue calls stay on the same fields.
        this.answerRequired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.defaultAnswer = in.readString();
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.options = in.createStringArrayList();
        this.question = in.readString();
        this.selectFromOptions = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.type = in.readString();
    }

    public static final Parcelable.Creator<BookingQuestionDto> CREATOR = new Parcelable.Creator<BookingQuestionDto>() {
        @Override
        public BookingQuestionDto createFromParcel(Parcel source) {
            return new BookingQuestionDto(source);
        }

        @Override
        public BookingQuestionDto[] newArray(int size) {
            return new BookingQuestionDto[size];
        }
    };
}
