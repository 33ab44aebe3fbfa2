/*
 * UI contract for the questions screen: it receives payment info, forwards answers and triggers
 * validation.
 */
package is.dorrezo.daytourslibrary.android;

import is.dorrezo.daytourslibrary.android.models.ParcelableBookingPaymentInfo;

public interface DayToursQuestionsInterface extends DayToursUIInterFace<ParcelableBookingPaymentInfo> {

    void updateAnswersClient(String questionType, String answer);

    public boolean callClientToValidateQuestions();
}
