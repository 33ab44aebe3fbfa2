/*
 * Holds one booked extra: the extra it refers to, how many units were taken, and the answers given
 * for it. Answers are kept in two lists, a flat list and a grouped one, and nothing here keeps
 * them consistent. Lists start empty; the other fields stay null until set.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * A single extra booking
 */

public class ExtraBookingDetailsDto {

  /**
   * Flat answers; whatever sets the object fills them separately from groupedAnswers at 525.
   */
  private List<BookingAnswerWithIdDto> answer = new ArrayList<>();
  /**
   * Both this field and extra at 524 hold a BookableExtraDto. Each has its own setter, and setting
   * one does not set the other.
   */
  private BookableExtraDto bookableExtra = null;
  private BookableExtraDto extra = null;
  private List<BookingAnswerGroupDto> groupedAnswers = new ArrayList<>();
  private Long id = null;
  /**
   * Null while unset, so unboxing it without a check can throw.
   */
  private Integer unitCount = null;

  /**
   * answers for question groups in extraBooking.question....
   *
   * @return answer
   **/

  public List<BookingAnswerWithIdDto> getAnswer() {
    return answer;
  }

  public void setAnswer(List<BookingAnswerWithIdDto> answer) {
    this.answer = answer;
  }

  /**
   * Get bookableExtra
   *
   * @return bookableExtra
   **/

  public BookableExtraDto getBookableExtra() {
    return bookableExtra;
  }

  public void setBookableExtra(BookableExtraDto bookableExtra) {
    this.bookableExtra = bookableExtra;
  }

  /**
   * Get extra
   *
   * @return extra
   **/

  public BookableExtraDto getExtra() {
    return extra;
  }

  public void setExtra(BookableExtraDto extra) {
    this.extra = extra;
  }

  /**
   * Get groupedAnswers
   *
   * @return groupedAnswers
   **/

  public List<BookingAnswerGroupDto> getGroupedAnswers() {
    return groupedAnswers;
  }

  public void setGroupedAnswers(List<BookingAnswerGroupDto> groupedAnswers) {
    this.groupedAnswers = groupedAnswers;
  }

  /**
   * Get id
   *
   * @return id
   **/

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Get unitCount
   *
   * @return unitCount
   **/

  public Integer getUnitCount() {
    return unitCount;
  }

  public void setUnitCount(Integer unitCount) {
    this.unitCount = unitCount;
  }

}
