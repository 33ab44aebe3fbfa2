package is.dorrezo.daytourslibrary.android.apiModels;

/**
 * What a payment charged, and to which card (its number masked).
 */
public class ChargeDto {
    private double amount;
    private CardDto card;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public CardDto getCard() {
        return card;
    }

    public void setCard(CardDto card) {
        this.card = card;
    }
}
