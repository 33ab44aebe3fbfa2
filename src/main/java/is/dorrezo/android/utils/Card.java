package is.dorrezo.android.utils;

/**
 * <p><b>Credit card number helpers.</b></p>
 */
public final class Card
{
    /**
     * An enumeration of known card types.
     */
    public enum CardType
    {
        /**
         * Each constant's text is returned by getValue and differs from name(), e.g. MASTER_CARD
         * gives "MasterCard"; UNKNOWN alone is lowercase.
         */
        UNKNOWN("unknown"),
        VISA("Visa"),
        MASTER_CARD("MasterCard"),
        AMERICAN_EXPRESS("American Express"),
        MAESTRO("Maestro"),
        VISA_ELECTRON("Visa Electron");

        private String mValue;

        private CardType(String value)
        {
            mValue = value;
        } // ()

        /**
         * Returns a string representation of the enumeration item.
         *
         * @return  The string representation of the enumeration item.
         */
        public String getValue()
        {
            return mValue;
        } // getValue()

    } // CardType

    /**
     * An enumeration of known card sub-types.
     */
    public enum CardSubType
    {
        UNKNOWN("unknown"),
        LANDSBANKI_1("Landsbanki 1"),
        LANDSBANKI_2("Landsbanki 2"),
        ARION_BANK_1("Arion Bank 1"),
        ARION_BANK_2("Arion Bank 2");

        private String mValue;

        private CardSubType(String value)
        {
            mValue = value;
        } // ()

        /**
         * Returns a string representation of the enumeration item.
         *
         * @return  The string representation of the enumeration item.
         */
        public String getValue()
        {
            return mValue;
        } // getValue()

    } // CardSubType

    private Card()
    {
        // do not allow instantiation
    } // ()

    /**
     * Tests whether the given card number is valid.
     *
     * @param  cardNumber The credit card number.
     * @return true if the given card number is valid.
     */
    public static boolean isValid(final String cardNumber)
    {
        // Returns false for null input and for fewer than 13 or more than 19 digits once
        // non-digits are stripped, so spaces or dashes never count toward the length.
        boolean isValid = false;

        if (cardNumber != null)
        {
            // strip non digits
            final String cleaned = StringUtils.stripNonDigits(cardNumber);

            final int length = cleaned.length();

            if (length >= 13 && length <= 19)
            {
                // Luhn checksum: walking from the rightmost digit, every second digit is doubled,
                // and the total must be a multiple of ten.
                int sum = 0;
                // Starts false so the rightmost check digit is added as is and doubling begins
                // with its left neighbour.
                boolean alternate = false;

                for (int i = (length - 1); i >= 0; i--)
                {
                    int n = Character.digit(cleaned.charAt(i), 10);

                    if (alternate)
                    {
                        n *= 2;

                        // A doubled digit lies in 0 to 18; subtracting 9 from 10 to 18 equals
                        // adding its two digits, e.g. 8 doubled is 16, and 16 - 9 = 7 = 1 + 6.
                        if (n > 9)
                        {
                            n -= 9;
                        }
                    }

                    sum += n;
                    alternate = !alternate;
                }

                if (sum % 10 == 0)
                {
                    isValid = true;
                }
            }
        }

        return isValid;
    } // isValid()

    /**
     * Strips the non digit characters from the given card number.
     *
     * @param  cardNumber The credit card number.
     * @return the given card number without any non digit characters.
     */
    public static String strip(final String cardNumber)
    {
        // Anything isValid rejects yields null, so a non-null result means a number that passed
        // the length and checksum tests.
        if (!Card.isValid(cardNumber))
        {
            return null;
        }

        // strip non digits
        return StringUtils.stripNonDigits(cardNumber);
    } // strip()

    /**
     * Gets a formatted credit card number using the given separator.
     *
     * @param  cardNumber The credit card number.
     * @param  separator  The separator between the number groups.
     * @return a formatted credit card number using the given separator.
     */
    public static String format(final String cardNumber,
                                final char separator)
    {
        // Invalid input yields null rather than the raw text.
        if (!Card.isValid(cardNumber))
        {
            return null;
        }

        // strip non digits
        final String cleaned = StringUtils.stripNonDigits(cardNumber);

        final int length = cleaned.length();

        // unknown card types keep the plain digits
        String formatted = cleaned;

        // get the card type
        CardType cardType = Card.getCardType(cleaned);

        if (cardType != null)
        {
            final StringBuilder sb = new StringBuilder();

            switch (cardType)
            {
                // 15
                case AMERICAN_EXPRESS:
                    // Groups 4-6-5 with separators before index 4 and 10, e.g. 378282246310005
                    // becomes 3782 822463 10005.
                    for (int i = 0; i < length; i++)
                    {
                        if (i == 4 || i == 10)
                        {
                            sb.append(separator);
                        }

                        sb.append(cleaned.charAt(i));
                    }
                    formatted = sb.toString();
                    break;
                // 16
                case MASTER_CARD:
                    // A separator goes before every fourth digit except the last one, so a lone
                    // trailing digit joins the previous group; 16 digits give 4-4-4-4.
                    for (int i = 0; i < length; i++)
                    {
                        if (i > 0 && (i % 4) == 0 && (i + 1) < length)
                        {
                            sb.append(separator);
                        }

                        sb.append(cleaned.charAt(i));
                    }
                    formatted = sb.toString();
                    break;
                // 13, 16, 19
                case VISA:
                    switch (length)
                    {
                        // 13
                        case 13:
                            // Thirteen digits group 4-4-5.
                            for (int i = 0; i < length; i++)
                            {
                                if (i == 4 || i == 8)
                                {
                                    sb.append(separator);
                                }

                                sb.append(cleaned.charAt(i));
                            }
                            break;
                        // 16, 19
                        case 16: // fall through
                        case 19:
                            // Sixteen digits give 4-4-4-4 and nineteen give 4-4-4-4-3.
                            for (int i = 0; i < length; i++)
                            {
                                if (i > 0 && (i % 4) == 0 && (i + 1) < length)
                                {
                                    sb.append(separator);
                                }

                                sb.append(cleaned.charAt(i));
                            }
                            break;
                        default:
                            // do nothing
                            break;
                    }
                    formatted = sb.toString();
                    break;
                // 10
                case VISA_ELECTRON:
                    // Four digits, a separator, then the rest.
                    for (int i = 0; i < length; i++)
                    {
                        if (i == 4)
                        {
                            sb.append(separator);
                        }

                        sb.append(cleaned.charAt(i));
                    }
                    formatted = sb.toString();
                    break;
                // 12-19
                case MAESTRO:
                    // Same rule as MASTER_CARD, so 13 digits give 4-4-5 and 17 give 4-4-4-5.
                    for (int i = 0; i < length; i++)
                    {
                        if (i > 0 && (i % 4) == 0 && (i + 1) < length)
                        {
                            sb.append(separator);
                        }

                        sb.append(cleaned.charAt(i));
                    }
                    formatted = sb.toString();
                    break;
                case UNKNOWN: // fall through
                default:
                    // do nothing
                    break;
            }
        }

        return formatted;
    } // format()

    /**
     * Gets the type of the given credit card number.
     *
     * @param  cardNumber The credit card number.
     * @return the type of the given credit card number.
     */
    public static CardType getCardType(final String cardNumber)
    {
        if (!Card.isValid(cardNumber))
        {
            return null;
        }

        // strip non digits
        final String cleaned = StringUtils.stripNonDigits(cardNumber);

        final int length = cleaned.length();

        CardType cardType;

        // The tests run in order, so a 16-digit number starting 50 or 56 to 59 is taken as
        // MASTER_CARD before the Maestro prefixes are tried.
        if ((cleaned.startsWith("34") || cleaned.startsWith("37")) && length == 15)
        {
            cardType = CardType.AMERICAN_EXPRESS;
        }
        else if (cleaned.startsWith("5") && length == 16)
        {
            cardType = CardType.MASTER_CARD;
        }
        else if (cleaned.startsWith("4") && (length == 13 || length == 16 || length == 19))
        {
            cardType = CardType.VISA;
        }
        else if ((cleaned.startsWith("1") || cleaned.startsWith("1")) && length == 10)
        {
            cardType = CardType.VISA_ELECTRON;
        }
        else if ((cleaned.startsWith("50") ||
                  cleaned.startsWith("56") ||
                  cleaned.startsWith("57") ||
                  cleaned.startsWith("58") ||
                  cleaned.startsWith("59") ||
                  cleaned.startsWith("60") ||
                  cleaned.startsWith("61") ||
                  cleaned.startsWith("62") ||
                  cleaned.startsWith("63") ||
                  cleaned.startsWith("64") ||
                  cleaned.startsWith("65") ||
                  cleaned.startsWith("66") ||
                  cleaned.startsWith("67") ||
                  cleaned.startsWith("68") ||
                  cleaned.startsWith("69")) && (length > 11 && length < 20))
        {
            cardType = CardType.MAESTRO;
        }
        else
        {
            // Valid numbers matching no rule, e.g. those starting with 2, land here.
            cardType = CardType.UNKNOWN;
        }

        return cardType;
    } // getCardType()

    /**
     * Tests whether the given card number looks like a credit card number.
     *
     * @param  cardNumber The credit card number.
     * @return true if the given card number looks like a credit card number.
     */
    public static boolean isCandidate(final String cardNumber)
    {
        // This is a prefix-only test for partly typed numbers, with no checksum and no length
        // limit, so "4" alone counts.
        if (cardNumber == null)
        {
            return false;
        }

        boolean isCandidate = false;

        // strip non digits
        final String cleaned = StringUtils.stripNonDigits(cardNumber);

        // Input with no digits is not a candidate; a lone 3 is not one either, since American
        // Express needs two digits.
        if (cleaned.length() >= 1)
        {
            // American Express
            if (cleaned.startsWith("34") ||
                    cleaned.startsWith("37"))
            {
                isCandidate = true;
            }
            // MasterCard
            else if (cleaned.startsWith("5"))
            {
                isCandidate = true;
            }
            // VISA
            else if (cleaned.startsWith("4"))
            {
                isCandidate = true;
            }
            // VISA Electron?
            else if (cleaned.startsWith("0") ||
                     cleaned.startsWith("1"))
            {
                isCandidate = true;
            }
            // Maestro?
            else if (cleaned.startsWith("6"))
            {
                isCandidate = true;
            }
        }

        return isCandidate;
    } // isCandidate()

    /**
     * Gets the candidate card type of the given card number.
     *
     * @param cardNumber The credit card number.
     * @return the candidate card type of the given card number.
     */
    public static CardType getCandidate(final String cardNumber)
    {
        // Unlike getCardType, this never returns null: null or digitless input gives UNKNOWN.
        if (cardNumber == null)
        {
            return CardType.UNKNOWN;
        }

        // strip non digits
        final String cleaned = StringUtils.stripNonDigits(cardNumber);

        final int length = cleaned.length();

        CardType cardType;

        if (length < 1)
        {
            cardType = CardType.UNKNOWN;
        }
        // American Express
        else if (cleaned.startsWith("34") ||
                 cleaned.startsWith("37"))
        {
            cardType = CardType.AMERICAN_EXPRESS;
        }
        // MasterCard
        else if (cleaned.startsWith("5"))
        {
            // This is checked before the Maestro prefixes, so every number starting with 5 is
            // reported as MASTER_CARD.
            cardType = CardType.MASTER_CARD;
        }
        // VISA
        else if (cleaned.startsWith("4"))
        {
            cardType = CardType.VISA;
        }
        // VISA Electron?
        else if (cleaned.startsWith("0") ||
                 cleaned.startsWith("1"))
        {
            cardType = CardType.VISA_ELECTRON;
        }
        // Maestro?
        else if (cleaned.startsWith("50") ||
                 cleaned.startsWith("56") ||
                 cleaned.startsWith("57") ||
                 cleaned.startsWith("58") ||
                 cleaned.startsWith("59") ||
                 cleaned.startsWith("60") ||
                 cleaned.startsWith("61") ||
                 cleaned.startsWith("62") ||
                 cleaned.startsWith("63") ||
                 cleaned.startsWith("64") ||
                 cleaned.startsWith("65") ||
                 cleaned.startsWith("66") ||
                 cleaned.startsWith("67") ||
                 cleaned.startsWith("68") ||
                 cleaned.startsWith("69"))

        {
            cardType = CardType.MAESTRO;
        }
        else
        {
            cardType = CardType.UNKNOWN;
        }

        return cardType;
    } // getCandidate()

    /**
     * Gets a formatted the candidate card number using the given separator.
     *
     * @param cardNumber The credit card number.
     * @param separator  The separator between the number groups.
     * @return a formatted the candidate card number using the given separator.
     */
    public static String formatCandidate(final String cardNumber,
                                         final char separator)
    {
        // Returns null unless the prefix looks like a known card; otherwise the digits typed so
        // far are grouped.
        if (!Card.isCandidate(cardNumber))
        {
            return null;
        }

        // strip non digits
        final String cleaned = StringUtils.stripNonDigits(cardNumber);

        final int length = cleaned.length();

        // unknown card types keep the plain digits
        String formatted = cleaned;

        // get the card type
        CardType cardType = Card.getCandidate(cleaned);

        if (cardType != null)
        {
            final StringBuilder sb = new StringBuilder();

            switch (cardType)
            {
                // 15
                case AMERICAN_EXPRESS:
                    for (int i = 0; i < length; i++)
                    {
                        if (i == 4 || i == 10)
                        {
                            sb.append(separator);
                        }

                        sb.append(cleaned.charAt(i));
                    }
                    formatted = sb.toString();
                    break;
                // 16
                case MASTER_CARD:
                    // Unlike format, there is no test for the final digit, so partial input such
                    // as 41111 becomes 4111 1 while typing.
                    for (int i = 0; i < length; i++)
                    {
                        if (i > 0 && (i % 4) == 0)
                        {
                            sb.append(separator);
                        }

                        sb.append(cleaned.charAt(i));
                    }
                    formatted = sb.toString();
                    break;
                // 13, 16, 19
                case VISA:
                    for (int i = 0; i < length; i++)
                    {
                        if (i > 0 && (i % 4) == 0)
                        {
                            sb.append(separator);
                        }

                        sb.append(cleaned.charAt(i));
                    }
                    formatted = sb.toString();
                    break;
                // 10
                case VISA_ELECTRON:
                    // Stops after 10 digits, so anything typed beyond that is dropped from the
                    // result.
                    for (int i = 0; i < length && i < 10; i++)
                    {
                        if (i == 4)
                        {
                            sb.append(separator);
                        }

                        sb.append(cleaned.charAt(i));
                    }
                    formatted = sb.toString();
                    break;
                // 12-19
                case MAESTRO:
                    for (int i = 0; i < length; i++)
                    {
                        if (i > 0 && (i % 4) == 0)
                        {
                            sb.append(separator);
                        }

                        sb.append(cleaned.charAt(i));
                    }
                    formatted = sb.toString();
                    break;
                case UNKNOWN: // fall through
                default:
                    // do nothing
                    break;
            }
        }

        return formatted;
    } // formatCandidate()

    /**
     * Gets the subtype of the given credit card number.
     *
     * @param  cardNumber The credit card number.
     * @return the subtype of the given credit card number.
     */
    public static CardSubType getCardSubType(final String cardNumber)
    {
        // Returns null for invalid input; only Visa numbers with one of the four six-digit
        // prefixes below get a sub-type, and all others get UNKNOWN.
        if (!Card.isValid(cardNumber))
        {
            return null;
        }

        // get the card type
        final CardType cardType = Card.getCardType(cardNumber);

        // unknown
        if (cardType == null)
        {
            return CardSubType.UNKNOWN;
        }

        // strip non digits
        final String cleaned = StringUtils.stripNonDigits(cardNumber);

        switch (cardType)
        {
            // Visa
            case VISA:
                // Landsbanki
                if (cleaned.startsWith("416293"))
                {
                    return CardSubType.LANDSBANKI_1;
                }
                else if (cleaned.startsWith("416294"))
                {
                    return CardSubType.LANDSBANKI_2;
                }
                // Arion Bank
                else if (cleaned.startsWith("426562"))
                {
                    return CardSubType.ARION_BANK_1;
                }
                else if (cleaned.startsWith("426563"))
                {
                    return CardSubType.ARION_BANK_2;
                }
                break;

            case AMERICAN_EXPRESS:    // fall through
            case MASTER_CARD:         // fall through
            case MAESTRO:             // fall through
            case VISA_ELECTRON:       // fall through
            default:
                break;
        }

        // unknown
        return CardSubType.UNKNOWN;
    } //getCardSubType

    /**
     * Gets the candidate subtype of the given credit card number.
     *
     * @param cardNumber The credit card number.
     * @return the subtype of the given credit card number.
     */
    public static CardSubType getCandidateSubType(final String cardNumber)
    {
        // Partial input needs its first six digits before any sub-type other than UNKNOWN can
        // match.
        if (!Card.isCandidate(cardNumber))
        {
            return null;
        }

        // get the card type
        final CardType cardType = Card.getCandidate(cardNumber);

        // unknown
        if (cardType == null)
        {
            return CardSubType.UNKNOWN;
        }

        // strip non digits
        final String cleaned = StringUtils.stripNonDigits(cardNumber);

        switch (cardType)
        {
            // Visa
            case VISA:
                // Landsbanki
                if (cleaned.startsWith("416293"))
                {
                    return CardSubType.LANDSBANKI_1;
                }
                else if (cleaned.startsWith("416294"))
                {
                    return CardSubType.LANDSBANKI_2;
                }
                // Arion Bank
                else if (cleaned.startsWith("426562"))
                {
                    return CardSubType.ARION_BANK_1;
                }
                else if (cleaned.startsWith("426563"))
                {
                    return CardSubType.ARION_BANK_2;
                }
                break;

            case AMERICAN_EXPRESS:    // fall through
            case MASTER_CARD:         // fall through
            case MAESTRO:             // fall through
            case VISA_ELECTRON:       // fall through
                break;
            default:
                return CardSubType.UNKNOWN;
        }

        // unknown
        return CardSubType.UNKNOWN;
    } //getCandidateSubType

} // Card
