/*
 * Carries one booking question as a plain mutable bean: id, text, type, default answer, the
 * required and select-from-options switches, an option list and a list of flag strings. Every
 * property has a fluent method that returns this and a plain getter and setter, all storing the
 * given value as is. Unlike BookingQuestionDto, it adds flags and has no parcel support.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

public class BookingQuestionWithIdDto{
    private Boolean answerRequired = null;
    private String defaultAnswer = null;
    /**
     * flags and options start as empty lists, so a fresh instance never returns null for them. The
     * fluent and setter methods accept null and keep the caller's list reference, so later changes
     * to that list show through here.
     */
    private List<String> flags = new ArrayList<>();
    private Long id = null;
    private List<String> options = new ArrayList<>();
    private String question = null;
    private Boolean selectFromOptions = null;
    private String type = null;

    /**
     * Returning this lets calls chain; for example, new
     * BookingQuestionWithIdDto().id(3L).answerRequired(true) yields one object with both values
     * set.
     */
    public BookingQuestionWithIdDto answerRequired(Boolean answerRequired) {
        this.answerRequired = answerRequired;
        return this;
    }

    public Boolean getAnswerRequired() {
        return answerRequired;
    }

    public void setAnswerRequired(Boolean answerRequired) {
        this.answerRequired = answerRequired;
    }

    public BookingQuestionWithIdDto defaultAnswer(String defaultAnswer) {
        this.defaultAnswer = defaultAnswer;
        return this;
    }

    public String getDefaultAnswer() {
        return defaultAnswer;
    }

    public void setDefaultAnswer(String defaultAnswer) {
        this.defaultAnswer = defaultAnswer;
    }

    public BookingQuestionWithIdDto flags(List<String> flags) {
        this.flags = flags;
        return this;
    }

    public List<String> getFlags() {
        return flags;
    }

    public void setFlags(List<String> flags) {
        this.flags = flags;
    }

    public BookingQuestionWithIdDto id(Long id) {
        this.id = id;
        return this;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BookingQuestionWithIdDto options(List<String> options) {
        this.options = options;
        return this;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public BookingQuestionWithIdDto question(String question) {
        this.question = question;
        return this;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public BookingQuestionWithIdDto selectFromOptions(Boolean selectFromOptions) {
        this.selectFromOptions = selectFromOptions;
        return this;
    }

    public Boolean getSelectFromOptions() {
        return selectFromOptions;
    }

    public void setSelectFromOptions(Boolean selectFromOptions) {
        this.selectFromOptions = selectFromOptions;
    }

    public BookingQuestionWithIdDto type(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
