package app.util;

public class ValueMapper {

    /**
     * For example, 4 and -1 both give 0, so 0 means out of range.
     */
    public static int toStepCount(int number) {
        // 1, 2 and 3 map to themselves, anything else to 0
        switch (number) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            default: return 0;
        }
    }
}
