/*
 * Groups BookingQuestionWithIdDto entries under a name, together with a count of answers needed,
 * through fluent methods that return this and plain getters and setters.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

public class BookingQuestionWithIdGroupDto {
    /**
     * answersNeeded is a boxed Integer that starts null, and nothing here compares it with the
     * size of questions, so a count of 2 is stored as given whether there are 3 questions or none.
     */
    private Integer answersNeeded = null;
    private String name = null;
    private List<BookingQuestionWithIdDto> questions = new ArrayList<>();

    public BookingQuestionWithIdGroupDto answersNeeded(Integer answersNeeded) {
        this.answersNeeded = answersNeeded;
        return this;
    }

    public Integer getAnswersNeeded() {
        return answersNeeded;
    }

    public void setAnswersNeeded(Integer answersNeeded) {
        this.answersNeeded = answersNeeded;
    }

    public BookingQuestionWithIdGroupDto name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BookingQuestionWithIdGroupDto questions(List<BookingQuestionWithIdDto> questions) {
        this.questions = questions;
        return this;
    }

    public List<BookingQuestionWithIdDto> getQuestions() {
        return questions;
    }

    public void setQuestions(List<BookingQuestionWithIdDto> questions) {
        this.questions = questions;
    }
}
