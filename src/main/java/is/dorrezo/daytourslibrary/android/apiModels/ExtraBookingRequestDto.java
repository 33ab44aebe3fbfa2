package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

/**
 * A single extra booking
 */

public class ExtraBookingRequestDto {

  /**
   * Starts empty so a request can be built without answers. setAnswers(null) replaces that
   * default.
   */
  private List<BookingAnswerWithIdGroupDto> answers = new ArrayList<>();
  private Long extraId = null;
  /**
   * Stays null unless set; it is not defaulted to zero or one.
   */
  private Integer unitCount = null;

  /**
   * answer for questions in extraBooking.question....
   *
   * @return answers
   **/

  public List<BookingAnswerWithIdGroupDto> getAnswers() {
    return answers;
  }

  public void setAnswers(List<BookingAnswerWithIdGroupDto> answers) {
    this.answers = answers;
  }

  /**
   * Get extraId
   *
   * @return extraId
   **/

  public Long getExtraId() {
    return extraId;
  }

  public void setExtraId(Long extraId) {
    this.extraId = extraId;
  }

  /**
   * number of units of such extra booked in an activity booking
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
