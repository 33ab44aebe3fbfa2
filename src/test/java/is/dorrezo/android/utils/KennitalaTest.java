/*
 * Checks Kennitala's validation, formatting, stripping, company detection and age for Icelandic ID
 * numbers; the age cases build numbers for chosen birthdays with person(), so they follow the
 * current date.
 */
package is.dorrezo.android.utils;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class KennitalaTest {
    /**
     * Weights for the first eight digits; the ninth, the check digit, makes the weighted sum plus
     * the check digit a multiple of 11.
     */
    private static final int[] WEIGHTS = {3, 2, 7, 6, 5, 4, 3, 2};

    /** A person's kennitala born on the given day, from the 1900s or the 2000s. */
    private static String person(int day, int month, int year) {
        // Day, month and two-digit year, then a fixed 25 for the two digits that follow.
        String first = String.format(Locale.US, "%02d%02d%02d25", day, month, year % 100);
        int total = 0;
        for (int i = 0; i < 8; i++) {
            total += Character.digit(first.charAt(i), 10) * WEIGHTS[i];
        }
        // (11 - sum % 11) % 11 turns a remainder of 0 into a check digit of 0 rather than 11; the
        // last digit is 9 for the 1900s and 0 for the 2000s.
        return first + (11 - total % 11) % 11 + (year >= 2000 ? "0" : "9");
    }

    @Test
    public void checksFormatsAndTellsCompanies() {
        assertTrue(Kennitala.isValid("120170-2369"));
        assertFalse(Kennitala.isValid("120170-2379"));
        // Weighted sum 0·3 + 1·2 + 0·7 + 1·6 + 0·5 + 5·4 + 2·3 + 5·2 = 44, a multiple of 11, so
        // the check digit is 0.
        assertTrue("check digit 0", Kennitala.isValid("0101052509"));
        assertEquals("120170-2369", Kennitala.format("1201702369"));
        assertEquals("1201702369", Kennitala.strip("120170 2369"));
        assertNull(Kennitala.format("12017"));
        // Companies' numbers add 40 to the day, so 45 reads as day 5 of a company.
        assertTrue(Kennitala.isCompany("450105-2529"));
        assertFalse(Kennitala.isCompany("120170-2369"));
    }

    @Test
    public void ageCountsTheBirthdayItself() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR) - 40;
        int day = today.get(Calendar.DAY_OF_MONTH), month = today.get(Calendar.MONTH) + 1;
        // Born exactly forty years ago today must already count as forty.
        assertEquals(40, Kennitala.getAge(person(day, month, year)));
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DATE, 1);
        // When tomorrow falls in the next year, the birth year moves on by one too, so the
        // birthday is still a day short of forty years.
        int birthYear = year + (tomorrow.get(Calendar.YEAR) - today.get(Calendar.YEAR));
        assertEquals(39, Kennitala.getAge(person(tomorrow.get(Calendar.DAY_OF_MONTH), tomorrow.get(Calendar.MONTH) + 1, birthYear)));
        Calendar baby = (Calendar) today.clone();
        baby.add(Calendar.MONTH, -2);
        assertEquals("under a year old", 0, Kennitala.getAge(person(baby.get(Calendar.DAY_OF_MONTH), baby.get(Calendar.MONTH) + 1, baby.get(Calendar.YEAR))));
        // An invalid number gives -1 instead of an age.
        assertEquals(-1, Kennitala.getAge("120170-2379"));
    }
}
