/*
 * Gives post categories a code from 0 to 2 and a display label.
 */
package app.constants;

public enum PostCategory {
    SSOLTALK(0, "SSOLTALK"),SELL(1, "SELL"),QA(2, "Q&A");
    public final int code;
    public final String label;

    private PostCategory(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
