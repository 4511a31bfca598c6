package app.constants;

/**
 * 이벤트 상태 정보를 담고 있는 클래스
 * 각 이벤트 상태별로 노출될 텍스트와 태그의 배경 색상을 정의합니다.
 * 색상값은 colors.xml 파일의 이름과 일치해야 합니다.
 */
public enum EventStatus {
    /**
     * SOON: 공개 예정
     * BRIGHT_MAGENTA: 밝은 마젠타 색상
     */
    SOON("SOON", "bright_magenta"),

    /**
     * RUMOR: 소문
     * VIBRANT_GREEN: 생동감 있는 그린 색상
     */
    RUMOR("RUMOR", "vibrant_green"),

    /**
     * RELEASED: 공개 완료
     * BRIGHT_BLUE: 밝은 파란색
     */
    RELEASED("RELEASED", "bright_blue"),

    /**
     * COUNTDOWN: 마감 임박
     * NEON_RED: 네온 레드 색상
     */
    COUNTDOWN("COUNTDOWN", "neon_red");

    /** 노출될 텍스트 */
    public final String text;
    
    /** 태그의 배경 색상 */
    public final String color;
    
    /**
     * 이벤트 상태를 초기화하는 생성자
     *
     * @param text  노출될 텍스트
     * @param color 태그 배경 색상
     */
    EventStatus(String text, String color) {
        this.text = text;
        // The color must name an entry in colors.xml; a misspelled name is only caught when the
        // color is resolved.
        this.color = color;
    }

    /**
     * The output shows both fields, which helps in logs because text alone matches name() for
     * every constant.
     */
    @Override
    public String toString() {
        return "EventStatus{" +
                "text='" + text + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
