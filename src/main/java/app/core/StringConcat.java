package app.core;

public final class StringConcat {
    private StringConcat() {
    }

    /** The five parts joined with nothing between them. */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** The four parts joined with nothing between them. */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** The three parts joined with nothing between them. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
