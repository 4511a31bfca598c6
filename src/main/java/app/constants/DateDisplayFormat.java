package app.constants;

/**
 * The constant names are used as written, in lower camel case, so renaming one changes its name()
 * value.
 */
public enum DateDisplayFormat {
    withoutDate, // 날짜 제거
    withoutTime, // 시간 제거
    withoutDay,  // 요일 제거
    fullDate,  // 24년 3월 4일 오후 6:50 포맷전체포함
    lessThanAnHour; // 1시간 이내 7분전,59분전 등등

    DateDisplayFormat() {
    }
}
