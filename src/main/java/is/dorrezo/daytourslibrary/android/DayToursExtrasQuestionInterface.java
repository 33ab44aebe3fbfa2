package is.dorrezo.daytourslibrary.android;

public interface DayToursExtrasQuestionInterface extends DayToursUIInterFace {

    /**
     * Checks answers for every extra at once; validateExtraAnswers checks a single extra by id.
     */
    boolean validateAllExtraAnswers();

    /**
     * return false if the answers to a certain extra are not correct
     * @return false if there's a error validating the questions answers
     */
    boolean validateExtraAnswers(long extrasId);

}
