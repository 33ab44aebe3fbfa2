/*
 * Checks the Card helpers and the PaymentInformation field checks: validity by length and the Luhn
 * sum, the card type by prefix, grouped formatting of full and partial numbers, guessing the type
 * while a number is typed, and the rules for holder name, expiry month and year, and CVC.
 */
package is.dorrezo.android.utils;

import static org.junit.Assert.*;

import java.util.Calendar;

import org.junit.Test;

public class CardTest {
    @Test
    public void checksTypesAndFormatsACardNumber() {
        // Spaces are ignored, so the grouped form of a valid number is valid too.
        assertTrue(Card.isValid("4111 1111 1111 1111"));
        // Only the last digit differs from the valid number above, which is enough to break the
        // Luhn checksum.
        assertFalse("Luhn sum off", Card.isValid("4111111111111112"));
        assertFalse("too short", Card.isValid("411111111111"));
        assertEquals(Card.CardType.VISA, Card.getCardType("4111111111111111"));
        assertEquals(Card.CardType.MASTER_CARD, Card.getCardType("5555555555554444"));
        assertEquals(Card.CardType.AMERICAN_EXPRESS, Card.getCardType("378282246310005"));
        assertEquals("4111-1111-1111-1111", Card.format("4111111111111111", '-'));
        // American Express numbers are grouped 4-6-5, the sixteen-digit ones 4-4-4-4.
        assertEquals("3782-822463-10005", Card.format("378282246310005", '-'));
        // format returns null for a number that fails validation rather than grouping it anyway.
        assertNull(Card.format("4111111111111112", '-'));
    }

    @Test
    public void guessesTheTypeWhileTheNumberIsTyped() {
        assertEquals(Card.CardType.AMERICAN_EXPRESS, Card.getCandidate("37"));
        assertEquals(Card.CardType.VISA, Card.getCandidate("41"));
        assertEquals(Card.CardType.MASTER_CARD, Card.getCandidate("55"));
        // A partial number is grouped as far as it goes: six digits give one group of four and two
        // digits left over.
        assertEquals("5555-55", Card.formatCandidate("555555", '-'));
        assertNull("no card starts with 9", Card.formatCandidate("9", '-'));
    }

    @Test
    public void checksThePaymentFields() {
        // Expiry years are built from the current year so the test holds in any year: this year
        // and up to nine ahead pass, in four or in two digits, while last year and ten ahead fail.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(PaymentInformation.isCardHolderNameValid("Jon Jonsson"));
        assertFalse(PaymentInformation.isCardHolderNameValid("J"));
        assertTrue(PaymentInformation.isExpireMonthValid("12"));
        assertFalse(PaymentInformation.isExpireMonthValid("13"));
        assertFalse(PaymentInformation.isExpireMonthValid(""));
        assertTrue(PaymentInformation.isExpireYearValid(String.valueOf(year)));
        assertTrue(PaymentInformation.isExpireYearValid(String.valueOf(year + 9).substring(2)));
        assertFalse(PaymentInformation.isExpireYearValid(String.valueOf(year - 1)));
        assertFalse(PaymentInformation.isExpireYearValid(String.valueOf(year + 10)));
        assertTrue(PaymentInformation.isCVCNumberValid("123"));
        assertFalse(PaymentInformation.isCVCNumberValid("12345"));
    }
}
