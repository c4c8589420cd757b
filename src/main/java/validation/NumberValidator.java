package validation;

public final class NumberValidator {
    private NumberValidator() {
    }

    /**
     * True when the text parses as an int (an optional sign, then digits, in int range); null and
     * empty text are not integers.
     */
    public static boolean isInteger(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
