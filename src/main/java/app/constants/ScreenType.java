/*
 * Maps screens to a numeric code and a path string; fromPath turns a path back into its screen,
 * defaulting to HOME.
 */
package app.constants;

public enum ScreenType {
    HOME(0, "home"),
    NEW(1,"new"),
    LIMITED(1,"limited"),
    SYVEVIO(2,"syvevio"),
    BOARD(3,"board"),
    MYPAGE(4, "mypage"),
    ALARM(5,"alarm");

    public final int code;
    public final String path;
    ScreenType(int code, String path) {
        this.code = code;
        this.path = path;
    }

    /**
     * Matching is exact and case-sensitive, so "Alarm" returns HOME; a null path throws
     * NullPointerException from the string switch.
     */
    public static ScreenType fromPath(String s) {
        switch(s){
            case "limited":
                return LIMITED;
            case "new":
                return NEW;
            case "syvevio":
                return SYVEVIO;
            case "board":
                return BOARD;
            case "mypage":
                return MYPAGE;
            case "alarm":
                return ALARM;
            case "home":
            default:
                return HOME;
        }

    }
}
