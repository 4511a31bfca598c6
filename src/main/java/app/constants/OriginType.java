package app.constants;

/**
 * OriginType은 originType 값을 정의합니다.
 * originType은 기본값과 출처 값 두가지로 나뉩니다.
 */
public enum OriginType {
    /**
     * Only the name tells the two values apart; there is no stored string.
     */
    DEFAULT, // 기본값
    ORIGIN; // 출처

    OriginType(){}
}
