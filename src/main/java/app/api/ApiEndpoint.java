/*
 * Lists each remote API call the app can make as one enum constant that bundles a label, an API
 * version string, a relative path and an HTTP method. Each constant is built once by the private
 * constructor, and its fields never change after that, so the constants can be shared freely.
 * Callers choose a constant and read its method, path and version through the three getters. Paths
 * keep placeholder segments written as a colon followed by a name in braces. Nothing in this enum
 * fills those placeholders in, so they are returned as literal text.
 */
package app.api;

/**
 * Constant order carries no meaning in this file, but ordinal() and values() follow declaration
 * order, so inserting or moving a constant changes those results for any code that relies on them.
 */
public enum ApiEndpoint {
    //profile
    UPDATE_PUSH_TOKEN("푸시토큰 갱신", "v3", "/auth/pushtoken", HttpMethod.PUT),
    /**
     * Each constant passes, in order, a label, a version ("v2" or "v3"), a path and an HttpMethod.
     * The label is only documentation, and the version picks among endpoints that share a path.
     */
    SIGN_IN("로그인", "v3", "/auth/login", HttpMethod.POST),
    SIGN_UP("회원가입", "v3", "/auth/register", HttpMethod.POST),
    WITHDRAW("회원탈퇴", "v3", "/auth/unregister", HttpMethod.POST),
    SIGN_OUT("로그아웃", "v3", "/auth/logout", HttpMethod.POST),
    PROFILE("프로필", "v3", "/users/profile", HttpMethod.GET),

    /**
     * Shares the path /users/profile with PROFILE, and only the method (PUT versus GET) separates
     * them. A lookup by path alone would find both, so the method must be part of any key built
     * from these fields.
     */
    UPDATE_PROFILE("프로필 수정", "v3", "/users/profile", HttpMethod.PUT),
    UPDATE_PASSWORD("비밀번호 변경", "v3", "/users/password", HttpMethod.PUT),
    FIND_PASSWORD("비밀번호 찾기", "v3", "/users/publish_password", HttpMethod.POST),
    SEND_CERTIFY_NUMBER("휴대폰 인증 번호 전송", "v3", "/auth/sms_auth_req", HttpMethod.POST),
    CERTIFY("휴대폰 인증 번호 확인", "v3", "/auth/sms_auth_res", HttpMethod.POST),

    /**
     * The ":{id}" segment sits directly after "/users/", so "/users/:{id}/blocks" becomes
     * "/users/42/blocks" only after something replaces the whole placeholder, colon included, with
     * the id 42.
     */
    USERS_BLOCKS("차단 유저 목록 조회", "v3", "/users/:{id}/blocks", HttpMethod.GET),
    USERS_BLOCKS_POST("유저 차단", "v3", "/users/:{id}/block", HttpMethod.POST),

    /**
     * EVENT_LIST and NEWS_LIST both send GET to /articles/news. getVersion returns "v2" here and
     * "v3" for NEWS_LIST, and that is the only field that differs between them.
     */
    EVENT_LIST("News & Syvevio 목록", "v2", "/articles/news", HttpMethod.GET),

    //common
    BANNER_LIST("배너 목록", "v3", "/articles/banner", HttpMethod.GET),
    NEWS_LIST("뉴스 목록", "v3", "/articles/news", HttpMethod.GET),

    NEWS_DETAIL("뉴스 상세", "v3", "/articles/news/:{id}", HttpMethod.GET),
    NEWS_SHOP_LIST("뉴스 샵 목록", "v3", "/articles/news/:{id}/shops", HttpMethod.GET),

    /**
     * Adding and removing a news alarm use the same path and differ only in method (POST versus
     * DELETE). Many add and remove pairs below follow this same pattern.
     */
    NEWS_ALARM("뉴스 알람 추가", "v3", "/articles/news/:{id}/alarms", HttpMethod.POST),
    NEWS_REMOVE_ALARM("뉴스 알람 삭제", "v3", "/articles/news/:{id}/alarms", HttpMethod.DELETE),

    /**
     * This path carries no placeholder, so it names no news item or shop. Whatever identifies the
     * application entry is not part of the path.
     */
    NEWS_SHOP_APPLY_POST("뉴스 응모하기 추가", "v3", "/articles/news/shop/apply", HttpMethod.POST),
    NEWS_SHOP_APPLY_DELETE("뉴스 응모하기 삭제", "v3", "/articles/news/shop/apply", HttpMethod.DELETE),

    NEWS_COMMENT_LIST("새소식 댓글 목록", "v3", "/articles/news/:{id}/comments", HttpMethod.GET),
    NEWS_COMMENT_DETAIL("새소식 댓글 상세", "v3", "/articles/news/:{id}/comments/:{commentid}", HttpMethod.GET),
    NEWS_COMMENT_CREATE("새소식 댓글 작성", "v3", "/articles/news/:{id}/comments", HttpMethod.POST),
    NEWS_COMMENT_DELETE("새소식 댓글 삭제", "v3", "/articles/news/:{id}/comments/:{commentid}", HttpMethod.DELETE),

    NEWS_COMMENT_LIKE_POST("새소식 댓글 작성", "v3", "/articles/news/:{id}/commentLike/:{commentId}", HttpMethod.POST),
    NEWS_COMMENT_LIKE_DELETE("새소식 댓글 삭제", "v3", "/articles/news/:{id}/commentLike/:{commentid}", HttpMethod.DELETE),

    ALARM_LIST("알람 목록", "v3", "/articles/alarm", HttpMethod.GET),
    ALARM_DETAIL("알람 상세 조회", "v3", "/articles/alarm/news", HttpMethod.GET),

    //쏠티클 리스트
    SYVEVIO_LIST("쏠티클 목록", "v3", "/articles/ssolticles", HttpMethod.GET),
    SYVEVIO_DETAIL("쏠티클 상세", "v3", "/articles/ssolticles/:{id}", HttpMethod.GET),
    SYVEVIO_MORE_LIST("쏠티클 상세 관련기사 목록", "v3", "/articles/syvevio/:{id}/editor", HttpMethod.GET),

    /**
     * The like and unlike pair again shares one path and uses POST and DELETE to tell the two
     * actions apart.
     */
    SYVEVIO_LIKE("쏠티클 좋아요", "v3", "/articles/ssolticles/:{id}/likes", HttpMethod.POST),
    SYVEVIO_UNLIKE("쏠티클 좋아요 취소", "v3", "/articles/ssolticles/:{id}/likes", HttpMethod.DELETE),

    SSOLTICLES_COMMENT_LIST("\uc3e5티클 댓글 목록", "v3", "/articles/ssolticles/:{id}/comments", HttpMethod.GET),
    SSOLTICLES_COMMENT_DETAIL_LIST("\uc3e5티클 댓글 상세 댓글 목록", "v3", "/articles/ssolticles/:{id}/comments/:{commentid}", HttpMethod.GET),
    SSOLTICLES_COMMENT_CREATE("\uc3e5티클 댓글 추가", "v3", "/articles/ssolticles/:{id}/comments", HttpMethod.POST),
    SSOLTICLES_COMMENT_DELETE("쏠티클 댓글 삭제", "v3", "/articles/ssolticles/:{id}/comments/:{commentid}", HttpMethod.DELETE),

    SYVEVIO_COMMENT_LIKE_POST("\uc3e5티클 댓글 좋아요 추가", "v3", "/articles/ssolticles/:{id}/commentLike/:{commentid}", HttpMethod.POST),
    SYVEVIO_COMMENT_LIKE_DELETE("쏠티클 댓글 좋아요 삭제", "v3", "/articles/ssolticles/:{id}/commentLike/:{commentid}", HttpMethod.DELETE),

    /**
     * These two constants spell their second placeholder "commentId", while several nearby comment
     * constants spell it "commentid". Each entry keeps its own spelling exactly as written.
     */
    SSOLTICLES_COMMENT_EDITOR_PICK("쏠티클 댓글 에디터 고정 추가", "v3", "/articles/ssolticles/:{id}/editorPick/:{commentId}", HttpMethod.POST),
    SSOLTICLES_COMMENT_EDITOR_PICK_DELETE("쏠티클 댓글 에디터 고정 삭제", "v3", "/articles/ssolticles/:{id}/editorPick/:{commentId}", HttpMethod.DELETE),


    //리미티드 ** 일부 버전 V2
    LIMITED_HISTORY("리미티드 히스토리 조회", "v2", "/limited/brands/history", HttpMethod.GET),
    /**
     * Every constant in this limited-item block uses version "v2", unlike most entries, which use
     * "v3".
     */
    LIMITED_BRAND_LIST("리미티드 브랜드 목록", "v2", "/limited/brands", HttpMethod.GET),
    LIMITED_BRAND_OPEN_ITEM_LIST("리미티드 브랜드 오픈 상품 목록", "v2", "/limited/brands/open/items", HttpMethod.GET),
    LIMITED_BRAND_CLOSE_ITEM_LIST("리미티드 브랜드 종료 전체 상품 목록", "v2", "/limited/brands/close/items", HttpMethod.GET),
    LIMITED_BRAND_ITEM_LIST("리미티드 특정 브랜드 상품 목록", "v2", "/limited/brands/:{brandId}/items", HttpMethod.GET),
    LIMITED_ITEM_DETAIL("리미티드 상품 상세", "v2", "/limited/brands/items/:{itemId}", HttpMethod.GET),
    LIMITED_ALARM("리미티드 알람 추가", "v2", "/limited/brands/items/:{itemId}/alarm", HttpMethod.POST),
    LIMITED_ALARM_REMOVE("리미티드 알람 쉬소", "v2", "/limited/brands/items/:{itemId}/alarm", HttpMethod.DELETE),
    LIMITED_ITEM_INQUIRY("리미티드 상품 문의하기", "v2", "/limited/brands/items/:{itemId}/contact", HttpMethod.POST),
    LIMITED_ITEM_SIZE("리미티드 상품 사이즈 정보 조회", "v2", "/limited/brands/items/:{itemId}/size", HttpMethod.GET),
    /**
     * The placeholder here is named optionId, not itemId like its neighbours, even though it fills
     * the same spot in the "/limited/brands/items/…/valid" path.
     */
    LIMITED_ITEM_VALID("리미티드 주문결제 아이템 유효 조회", "v2", "/limited/brands/items/:{optionId}/valid", HttpMethod.GET),
    LIMITED_ITEM_PAYMENT_FORMS("리미티드 주문결제 폼 조회", "v2", "/limited/brands/items/payments/forms", HttpMethod.GET),
    LIMITED_PAYMENT_REQUEST("리미티드 주문요청 추가", "v2", "/limited/brands/items/payments/request", HttpMethod.POST),
    //brand
    BRAND_LIST("브랜드 목록조회", "v3", "/common/brand", HttpMethod.GET),
    BRAND_DETAIL("브랜드 상세 조회", "v3", "/common/brand/:{id}", HttpMethod.GET),

    FOLLOW_LIST("브랜드 팔로우 목록 조회", "v3", "/common/brand/follow", HttpMethod.GET),
    UNFOLLOW_LIST("브랜드 언팔로우 목록 조회", "v3", "/common/brand/unfollow", HttpMethod.GET),
    /**
     * FOLLOW_LIST, BRAND_FOLLOW and BRAND_UNFOLLOW all use /common/brand/follow. GET, POST and
     * DELETE are what tell the three apart.
     */
    BRAND_FOLLOW("브랜드 팔로우 추가", "v3", "/common/brand/follow", HttpMethod.POST),
    BRAND_UNFOLLOW("브랜드 팔로우 삭제", "v3", "/common/brand/follow", HttpMethod.DELETE),

    POPULAR_BRAND_LIST("인기 브랜드 목록 조회", "v3", "/common/brand/best", HttpMethod.GET),

    BRAND_BOARD_MENU_LIST_V3("브랜드 게시판 메뉴 목록 조회", "v3", "/common/brands/:{id}/boards", HttpMethod.GET),

    BRAND_NOTICE_LIST("브랜드 공지 목록 조회", "v3", "/common/brands/:{id}/notice", HttpMethod.GET),
    BRAND_NOTICE_DETAIL("브랜드 공지 상세 조회", "v3", "/common/brands/notice/:{id}", HttpMethod.GET),

    USER_BRAND_REQUEST("유저 브랜드 신청 추가", "v3", "/common/request/brand", HttpMethod.POST),

    //articles
    BOARD_LIST("게시글 목록", "v2", "/articles/board", HttpMethod.GET),
    /**
     * BOARD_POSTING and BOARD_POST_V3 are both POST /articles/board. getVersion gives "v2" for
     * this one and "v3" for the other, so it is the only field that distinguishes them.
     */
    BOARD_POSTING("게시글 쓰기", "v2", "/articles/board", HttpMethod.POST),

    BOARD_DETAIL("게시글 상세", "v3", "/articles/board/:{id}", HttpMethod.GET),
    BOARD_UPDATE("게시글 수정", "v3", "/articles/board/:{id}", HttpMethod.PUT),
    BOARD_DELETE("게시글 삭제", "v3", "/articles/board/:{id}", HttpMethod.DELETE),
    BOARD_LIKE("게시글 좋아요 추가", "v3", "/articles/board/:{id}/like", HttpMethod.POST),
    BOARD_UNLIKE("게시글 좋아요 삭제", "v3", "/articles/board/:{id}/like", HttpMethod.DELETE),

    /**
     * The list path here is plural, /articles/boards, while BOARD_LIST uses the singular
     * /articles/board. The two constants therefore differ in both version and path.
     */
    BOARD_LIST_V3("게시글 목록", "v3", "/articles/boards", HttpMethod.GET),
    BOARD_POST_V3("게시글 추가", "v3", "/articles/board", HttpMethod.POST),

    BOARD_COMMENT_LIST("게시글 댓글 목록", "v3", "/articles/board/:{id}/comments", HttpMethod.GET),
    BOARD_COMMENT_DETAIL("게시글 댓글 상세 조회", "v3", "/articles/board/:{id}/comments/:{commentid}", HttpMethod.GET),
    BOARD_COMMENT_POST("게시글 댓글 추가", "v3", "/articles/board/:{id}/comments", HttpMethod.POST),
    BOARD_COMMENT_DELETE("게시글 댓글 삭제", "v3", "/articles/board/:{id}/comments/:{commentid}", HttpMethod.DELETE),
    BOARD_COMMENT_LIKE_POST("게시글 댓글 좋아요 추가", "v3", "/articles/board/:{id}/commentLike/:{commentid}", HttpMethod.POST),
    BOARD_COMMENT_LIKE_DELETE("게시글 댓글 좋아요 삭제", "v3", "/articles/board/:{id}/commentLike/:{commentid}", HttpMethod.DELETE),

    /**
     * All three bookmark constants use /common/bookmark with no placeholder. They differ only by
     * method, so the path does not say which bookmark an entry acts on.
     */
    BOOKMARK_LIST("북마크 목록 조회", "v3", "/common/bookmark", HttpMethod.GET),
    BOOKMARK_POST("북마크 추가", "v3", "/common/bookmark", HttpMethod.POST),
    BOOKMARK_DELETE("북마크 삭제", "v3", "/common/bookmark", HttpMethod.DELETE),

    //유저 응모 내역 목록
    APPLY_LIST("응모내역 목록 조회", "v3", "/users/news/applys", HttpMethod.GET),

    //오늘응모 목록 조회
    TODAY_RAFFLE_LIST("오늘 응모 목록 조회(오늘응모 가능 뉴스 조회)", "v3", "/articles/news/enable-applys", HttpMethod.GET),
    //아이템
    NEWS_ITEM("뉴스 탭 아이템 목록 조회", "v2", "/articles/user/items", HttpMethod.GET),
    /**
     * NEWS_ITEM and ITEM_V3 share the same label but differ in version and path.
     */
    ITEM_V3("뉴스 탭 아이템 목록 조회", "v3", "/items", HttpMethod.GET),
    ITEM_DETAIL("아이템 상세 조회", "v3", "/users/items/:{id}", HttpMethod.GET),
    ITEM_POST("아이템 추가", "v3", "/users/item", HttpMethod.POST),
    ITEM_PUT("아이템 수정", "v3", "/users/items/:{id}", HttpMethod.PUT),
    ITEM_DELETE("아이템 삭제", "v3", "/users/items/:{id}", HttpMethod.DELETE),
    ITEM_LIKE_POST("아이템 좋아요 추가", "v3", "/users/items/:{id}/like", HttpMethod.POST),
    ITEM_LIKE_DELETE("아이템 좋아요 삭제", "v3", "/users/items/:{id}/like", HttpMethod.DELETE),
    ITEM_COMMENT("아이템 댓글 목록 조회", "v3", "/users/items/:{id}/comments", HttpMethod.GET),
    ITEM_COMMENT_DETAIL("아이템 댓글 상세 목록 조회", "v3", "/users/items/:{id}/comments/:{commentId}", HttpMethod.GET),
    ITEM_COMMENT_POST("아이템 댓글 추가", "v3", "/users/items/:{id}/comments", HttpMethod.POST),
    ITEM_COMMENT_DELETE("아이템 댓글 삭제", "v3", "/users/items/:{id}/comments/:{commentId}", HttpMethod.DELETE),
    ITEM_COMMENT_LIKE_POST("아이템 댓글 좋아요 추가", "v3", "/users/items/:{id}/comments/:{commentId}/like", HttpMethod.POST),
    ITEM_COMMENT_LIKE_DELETE("아이템 댓글 좋아요 삭제", "v3", "/users/items/:{id}/comments/:{commentId}/like", HttpMethod.DELETE),
    /**
     * This path has no item placeholder, unlike the other "/users/items/..." constants around it.
     */
    ITEM_PRICE_OPEN("아이템 가격 정보 공개 여부", "v3", "/users/items/price/open", HttpMethod.PUT),
    ITEM_SELL_REQUEST_POST("아이템 판매 요청 추가", "v3", "/items/request/sell", HttpMethod.POST),
    ITEMS_SELL("유저 대화방 있는 판매 아이템 목록 조회", "v3", "/items/sell", HttpMethod.GET),
    ITEM_AUCTION_BID_LIST("아이템 경매 입찰 목록 조회", "v3", "/items/auction/:{auctionId}/bids", HttpMethod.GET),
    ITEM_AUCTION_BID_POST("아이템 경매 입찰가 등록", "v3", "/items/auction/bid", HttpMethod.POST),
    ITEM_AUCTION_BID_DIRECT_POST("아이템 경매 즉시 구매 요청", "v3", "/items/auction/bid/direct", HttpMethod.POST),

    ITEM_TALK_ROOM("아이템 대화방 목록 조회", "v3", "/items/:{id}/talk/rooms", HttpMethod.GET),
    ITEM_TALK_ROOM_DETAIL("아이템 대화방 상세 조회", "v3", "/items/talk/rooms/:{roomId}", HttpMethod.GET),
    ITEM_TALK_ROOM_STATUS_EXISTENCE("대화방 상태 및 존재 여부 조회", "v3", "/items/:{itemId}/user/talk", HttpMethod.GET),
    /**
     * ITEM_TALK_ROOM_POST and ITEM_TALK_CHAT_STATUS_PUT share /items/talk/room and are told apart
     * only by POST versus PUT.
     */
    ITEM_TALK_ROOM_POST("아이템 대화방 개설 요청 추가", "v3", "/items/talk/room", HttpMethod.POST),
    ITEM_TALK_CHAT_POST("아이템 대화방 쪽지 추가", "v3", "/items/talk/chat", HttpMethod.POST),
    ITEM_TYPE_STATUS_PUT("아이템 타입 상태 변경", "v3", "/items/type/status", HttpMethod.PUT),
    ITEM_TALK_CHAT_STATUS_PUT("대화방 상태 변경", "v3", "/items/talk/room", HttpMethod.PUT),


    //여기서부터 마이페이지
    USER_ALARM_LIST("사용자 알림 목록", "v3", "/users/alarms", HttpMethod.GET),
    DIRECT_MESSAGE_DETAIL("다이렉트 메세지 상세 조회", "v3", "/users/message/direct/:{id}", HttpMethod.GET),
    SOCIETY_MESSAGE_DETAIL("소사이어티 메세지 상세 조회", "v3", "/users/message/society/:{id}", HttpMethod.GET),

    RESTRICT("신고하기", "v3", "/common/restrict", HttpMethod.POST),

    NOTIFICATION("푸시 알람 목록 조회", "v3", "/common/config/push", HttpMethod.GET),
    /**
     * NOTIFICATION_ON and NOTIFICATION_OFF share a path. The ":{option}" segment holds the push
     * setting being switched, and PUT versus DELETE sets the direction.
     */
    NOTIFICATION_ON("푸시 알람 활성", "v3", "/common/config/push/:{option}", HttpMethod.PUT),
    NOTIFICATION_OFF("푸시 알람 비활성", "v3", "/common/config/push/:{option}", HttpMethod.DELETE),

    USER_ITEM_LIST("유저 아이템 목록 조회", "v3", "/users/items", HttpMethod.GET),

    USER_HISTORY_EVENT("유저 이벤트 활동기록 조회", "v3", "/users/history/event/:{type}", HttpMethod.GET),

    USER_HISTORY_COUNT("유저 아이템/작성글/북마크/응모내역 개수 조회", "v3", "/users/history/record/all", HttpMethod.GET),
    USER_ITEM_HISTORY_COUNT("유저 아이템 타입 상태별 개수 조회", "v3", "/users/:{id}/history/record", HttpMethod.GET),


    OTHER_USER_PROFILE("타유저 프로필", "v3", "/users/:{id}/profile", HttpMethod.GET),
    OTHER_USER_ITEM_LIST("타유저 아이템 목록 조회", "v3", "/users/:{id}/items", HttpMethod.GET),
    USER_FOLLOW_LIST("유저 팔로우 목록 조회", "v3", "/users/:{id}/follows", HttpMethod.GET),
    USER_FOLLOW_BRAND_LIST("유저 팔로우 브랜드 목록 조회", "v3", "/users/:{id}/brand/follows", HttpMethod.GET),
    USER_FOLLOW_POST("유저 팔로우 추가", "v3", "/users/follow", HttpMethod.POST),
    USER_FOLLOW_DELETE("유저 팔로우 삭제", "v3", "/users/follow", HttpMethod.DELETE),
    CONTACT_US("1:1 문의", "v3", "/cs/contactus", HttpMethod.POST),
    NOTICE("공지 목록 조회", "v3", "/cs/notice", HttpMethod.GET),
    NOTICE_DETAIL("공지 상세 조회", "v3", "/cs/notice/:{id}", HttpMethod.GET),

    /**
     * FILE_UPLOAD and FILE_UPLOAD_MULTI are the only constants that use HttpMethod.MULTIPART
     * instead of an ordinary verb. The ":{type}" segment stays in the path as literal text.
     */
    FILE_UPLOAD("파일 업로드", "v3", "/common/fileupload/:{type}", HttpMethod.MULTIPART),
    FILE_UPLOAD_MULTI("파일 업로드 멀티", "v3", "/common/fileupload/multi/:{type}", HttpMethod.MULTIPART),
    /**
     * The semicolon after VERSION closes the constant list, so a new constant must go before it
     * and must not follow this line.
     */
    VERSION("버전확인", "v3", "/common/version/:{os}", HttpMethod.GET);

    /**
     * Each of the four fields is final and is assigned exactly once in the constructor. The enum
     * has no getter for description, so outside this file it is never read.
     */
    private final String description;
    private final String version;
    private final String path;
    private final HttpMethod method;

    /**
     * An enum constructor is implicitly private and runs once for each constant when the class
     * loads. It stores its arguments unchanged, with no null checks or path normalisation.
     */
    ApiEndpoint(String description, String version, String path, HttpMethod method) {
        this.description = description;
        this.version = version;
        this.path = path;
        this.method = method;
    }

    /**
     * Returns the HTTP method from the constant's declaration. For FILE_UPLOAD and
     * FILE_UPLOAD_MULTI that is MULTIPART rather than a plain verb.
     */
    public HttpMethod getMethod() {
        return method;
    }

    /**
     * Returns the raw path, with any ":{name}" placeholders still in place. For example,
     * NEWS_DETAIL yields "/articles/news/:{id}".
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns either "v2" or "v3". This is the only value that separates constants sharing both
     * path and method, such as EVENT_LIST and NEWS_LIST.
     */
    public String getVersion() {
        return version;
    }

}
