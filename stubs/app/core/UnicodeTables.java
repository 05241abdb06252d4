package app.core;

// Stand-in for RE2J's Unicode.is over its UnicodeTables: the general categories a printable code point falls in
// (letters, marks, numbers, punctuation, symbols), answered by Character.getType.
public final class UnicodeTables {
    public static final int[] I = {Character.UPPERCASE_LETTER, Character.LOWERCASE_LETTER, Character.TITLECASE_LETTER,
            Character.MODIFIER_LETTER, Character.OTHER_LETTER};
    public static final int[] J = {Character.NON_SPACING_MARK, Character.ENCLOSING_MARK, Character.COMBINING_SPACING_MARK};
    public static final int[] K = {Character.DECIMAL_DIGIT_NUMBER, Character.LETTER_NUMBER, Character.OTHER_NUMBER};
    public static final int[] E = {Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.START_PUNCTUATION,
            Character.END_PUNCTUATION, Character.INITIAL_QUOTE_PUNCTUATION, Character.FINAL_QUOTE_PUNCTUATION,
            Character.OTHER_PUNCTUATION};
    public static final int[] F = {Character.MATH_SYMBOL, Character.CURRENCY_SYMBOL, Character.MODIFIER_SYMBOL,
            Character.OTHER_SYMBOL};

    private UnicodeTables() {
    }

    /** Whether codePoint's general category is one of categories. */
    public static boolean contains(int[] categories, int codePoint) {
        int type = Character.getType(codePoint);
        for (int category : categories) {
            if (category == type) {
                return true;
            }
        }
        return false;
    }
}
