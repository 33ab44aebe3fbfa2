package is.dorrezo.daytourslibrary.android.apiModels;

/**
 * A pair of a question and the corresponding answer to the question
 **/

public class QuestionAnswerPairDto {

    private BookingAnswerWithIdDto answer = null;
    /**
     * Null when never set, but empty when no translation exists, so display code must test for
     * both before using it.
     */
    private String answerAsString = null;
    private QuestionDto question = null;
    /**
     * Follows the same null-versus-empty rule as answerAsString. The question object stays
     * available when this is empty.
     */
    private String questionAsString = null;

  /**
    The answer to the question of a specific pricing category
   **/
  public BookingAnswerWithIdDto getAnswer() {
    return answer;
  }

  public void setAnswer(BookingAnswerWithIdDto answer) {
    this.answer = answer;
  }


  /**
    String representation of the answer to the question in the requested language if provided, or empty string if no translations exist for that text
   **/
  public String getAnswerAsString() {
    return answerAsString;
  }

  public void setAnswerAsString(String answerAsString) {
    this.answerAsString = answerAsString;
  }


  /**
    The question as part of the booking confirmation
   **/
  public QuestionDto getQuestion() {
    return question;
  }

  public void setQuestion(QuestionDto question) {
    this.question = question;
  }


  /**
    String representation of the question in the requested language if provided, or empty string if no translations exist for that text
   **/
  public String getQuestionAsString() {
    return questionAsString;
  }

  public void setQuestionAsString(String questionAsString) {
    this.questionAsString = questionAsString;
  }

}
