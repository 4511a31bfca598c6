package app.constants;

/** 링크 타겟 */
public enum LinkTarget {
    event, // 이벤트
    article, // 아티클
    collabo, // 컬라보
    notice, // 공지
    feed, // 피드
    inApp, // 앱 내부
    /**
     * External links use this target whatever the browser; only the name is stored.
     */
    safari, // 앱 외부 (샤파리|크롬)
    itemNormal, // 거래 > 일반앤
    itemSell, // 거래 > 리셀앤
    itemAuction // 거래 > 경매
}
