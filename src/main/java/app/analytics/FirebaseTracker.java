package app.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Singleton wrapper around FirebaseAnalytics. The enums below supply every event name, screen name
 * and content type the app sends. Their string values are what reach the analytics backend; the
 * Java constant names are never sent.
 */
public class FirebaseTracker {

    private static FirebaseTracker instance;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Created lazily on the first call. Later calls return the same object, so the analytics
     * handle set by init is shared app-wide.
     */
    public static FirebaseTracker getInstance() {
        if (instance == null) {
            instance = new FirebaseTracker();
        }
        return instance;
    }

    private FirebaseTracker() {
    }

    /**
     * Must run before any log method. Until then firebaseAnalytics is null, and every logging call
     * would throw a NullPointerException on its first use of it. Passing the Application keeps the
     * handle tied to the app context rather than to a single screen.
     */
    public void init(Application app) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(app);
    }

    /**
     * Reports a screen in two ways: it marks the activity's current screen, then logs a separate
     * event whose name is the screen's string. A null screen is ignored. The event carries no
     * parameters.
     */
    public void logScreenView(Activity activity, Screen screen) {
        if (screen == null) return;
        firebaseAnalytics.setCurrentScreen(activity, screen.getScreenName(), null);
        firebaseAnalytics.logEvent(screen.getScreenName(), null);
    }

    /**
     * The event's own name becomes the event name, and its content type goes in CONTENT_TYPE. A
     * null event is ignored, and a null itemId is recorded as "Unknown".
     */
    public void logContentEvent(Event event, String itemId) {
        if (event == null) return;
        if (itemId == null) itemId = "Unknown";

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event.getContentType().getValue());
        // The content type is prefixed in brackets so item ids from different kinds of content
        // stay apart. For example, News_Read with itemId "42" gives "[read]42", while News_Comment
        // with "42" gives "[comment]42".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "[" + event.getContentType().getValue() + "]" + itemId);

        // Several events share one name, such as "news" for read, comment, comment-like and
        // location. Only the CONTENT_TYPE parameter and the ITEM_ID prefix tell them apart in
        // reports.
        firebaseAnalytics.logEvent(event.getEventName(), bundle);
    }


    /**
     * Logs a screen visit together with the item shown on it. Pass EntrySource.NONE when there is
     * no entry source to record; a null screen is ignored. itemId is stored as given, including
     * null.
     */
    public void logScreenItem(Screen screen, String itemId, EntrySource entry) {
        if (screen == null) return;

        Bundle bundle = new Bundle();
        Bundle scBundle = new Bundle();

        // CONTENT_TYPE carries how the user arrived (push, web or list). It is set only when a
        // real source is known, so NONE visits have no CONTENT_TYPE parameter at all.
        if (entry != EntrySource.NONE) {
            Log.i("firebaseAnalytics : ", "[screenLog] type: " + entry.getValue() + ", scId: " + screen.getScreenName() + ", itemId: " + itemId);

            // SCREEN_NAME and ITEM_NAME both hold the screen string, so reports can group by
            // either key.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.getScreenName());
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screen.getScreenName());
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, entry.getValue());

            scBundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
            scBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, entry.getValue());
        } else {
            // The item id is left out of this log line only; it is still put into the bundle
            // below.
            Log.i("firebaseAnalytics : ", "[screenLog] type: " + entry.getValue() + ", scId: " + screen.getScreenName());

            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.getScreenName());
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screen.getScreenName());

            scBundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);

        }
        // Shows both bundles in logcat so the parameters can be checked against what reaches the
        // backend.
        Log.i("firebaseAnalytics : ", "[screenLog] bundle: " + bundle + ", scBundle: " + scBundle);

        // The same bundle is sent twice: once as the standard SCREEN_VIEW event and once under the
        // screen's own name. This gives each screen its own event count as well as the shared
        // screen_view total.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        firebaseAnalytics.logEvent(screen.getScreenName(), bundle);
    }

    /**
     * Value of the CONTENT_TYPE parameter. getValue returns the string that is sent; toString adds
     * a prefix meant only for readable logs, so use getValue wherever the value goes into a
     * bundle.
     */
    public enum ContentType {
        Click("click"),
        Read("read"),
        Comment("comment"),
        CommentLike("comment_like"),
        Location("location"),
        Brand("brand");

        private final String value;

        ContentType(String value){
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "ContentType: " + value;
        }
    }

    /**
     * Where the user came from when opening a screen, sent as CONTENT_TYPE by logScreenItem. NONE
     * means no source, and its value is never sent as a parameter.
     */
    public enum EntrySource {
        PUSH("push"),
        WEB("web"),
        LIST("list"),
        NONE("none");
        private String value;

        EntrySource(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each constant pairs the event name that is sent with its content type. Changing a string
     * here starts a new event series in analytics; renaming only the constant does not.
     */
    public enum Event {
        /**
         * Content events: the name is the content area, and the ContentType says what was done to
         * it.
         */
        Banner_Read("banner", ContentType.Read),
        News_Read("news", ContentType.Read),
        News_Comment("news", ContentType.Comment),
        News_CommentLike("news", ContentType.CommentLike),
        News_Location("news", ContentType.Location),
        Syvevio_Read("syvevio", ContentType.Read),
        Syvevio_Comment("syvevio", ContentType.Comment),
        Syvevio_CommentLike("syvevio", ContentType.CommentLike),
        Syvevio_Location("syvevio", ContentType.Location),
        Board_Brand("board", ContentType.Brand),
        Board_Read("board", ContentType.Read),
        Board_Comment("board", ContentType.Comment),
        Board_CommentLike("board", ContentType.CommentLike),

        /*  클릭 로그
         */
        // 홈
        CLK_HOME_TAB("CLK_HOME_TAB", ContentType.Click), //탑 탭 바 선택
        /**
         * Click events use their constant name as the event name and always carry
         * ContentType.Click, so their item ids are prefixed "[click]".
         */
        CLK_HOME_BANNER("CLK_HOME_BANNER", ContentType.Click), //배너 선택
        //최신 소식
        CLK_HOME_LIST_NEWS("CLK_HOME_LIST_NEWS", ContentType.Click), //전체 기사 리스트 선택 ( 전체 기사 모드)
        CLK_HOME_NEWS_TAB("CLK_HOME_NEWS_TAB", ContentType.Click), //전체 기사 이동 버튼
        CLK_HOME_LIST_NEWS_ALARM("CLK_HOME_LIST_NEWS_ALARM", ContentType.Click), //알람 선택 (구독중, 차단 중)

        // 인기 브랜드
        CLK_HOME_LIST_POPULAR_BRAND("CLK_HOME_LIST_POPULAR_BRAND", ContentType.Click), //브랜드 선택
        CLK_HOME_POPULAR_BRAND_TAB("CLK_HOME_POPULAR_BRAND_TAB", ContentType.Click), //인기 브랜드 전체 버튼
        // 인기 상품
        CLK_HOME_LIST_ITEM("CLK_HOME_LIST_ITEM", ContentType.Click), //상품 선택
        CLK_HOME_ITEM_TAB("CLK_HOME_ITEM_TAB", ContentType.Click), //인기 상품 전체 버튼

        CLK_HOME_LIST_TODAYDRAW("CLK_HOME_LIST_TODAYDRAW", ContentType.Click),
        CLK_HOME_TODAYDRAW_TAB("CLK_HOME_TODAYDRAW_TAB", ContentType.Click),
        CLK_HOME_LIST_TODAYDRAW_ALARM("CLK_HOME_LIST_TODAYDRAW_ALARM", ContentType.Click),

        // 편집
        CLK_HOME_LIST_SYVEVIO("CLK_HOME_LIST_SYVEVIO", ContentType.Click),
        CLK_HOME_SYVEVIO_TAB("CLK_HOME_SYVEVIO_TAB", ContentType.Click),


        //톡
        CLK_HOME_LIST_TALK("CLK_HOME_LIST_TALK", ContentType.Click), //톡 선택
        CLK_HOME_LIST_TALK_BRAND("CLK_HOME_LIST_TALK_BRAND", ContentType.Click), //톡 브랜드 선택
        CLK_HOME_LIST_TALK_LIKE("CLK_HOME_LIST_TALK_LIKE", ContentType.Click), // 톡 좋아요
        CLK_HOME_TALK_TAB("CLK_HOME_TALK_TAB", ContentType.Click),

        /*  클릭 로그
         */
        ///검색 리스트
        CLK_SEARCH_START_RECENT_WORD("CLK_SEARCH_START_RECENT_WORD", ContentType.Click), // 최근 단어 선택
        CLK_SEARCH_START_RECOMMENDED_BRAND("CLK_SEARCH_START_RECOMMENDED_BRAND", ContentType.Click), // 추천 브랜드 선택
        CLK_SEARCH_START_SEARCH_KEY_ALL_DELETE("CLK_SEARCH_START_SEARCH_KEY_ALL_DELETE", ContentType.Click), // 전체 삭제
        CLK_SEARCH_START_ALL_BRAND_TAB("CLK_SEARCH_START_ALL_BRAND_TAB", ContentType.Click),

        CLK_SEARCH_DETAIL_NEWS_TABBAR("CLK_SEARCH_DETAIL_NEWS_TABBAR", ContentType.Click),
        CLK_SEARCH_DETAIL_BRAND_TABBAR("CLK_SEARCH_DETAIL_BRAND_TABBAR", ContentType.Click),
        CLK_SEARCH_DETAIL_SYVEVIO_TABBAR("CLK_SEARCH_DETAIL_SYVEVIO_TABBAR", ContentType.Click),

        CLK_SEARCH_DETAIL_CANCLE("CLK_SEARCH_DETAIL_CANCLE", ContentType.Click),

        CLK_SEARCH_START_CANCLE("CLK_SEARCH_START_CANCLE", ContentType.Click), // 검색 리스트 닫기

        CLK_SEARCH_DETAIL_NEWS("CLK_SEARCH_DETAIL_NEWS", ContentType.Click),
        CLK_SEARCH_DETAIL_NEWS_ALARM("CLK_SEARCH_DETAIL_NEWS_ALARM", ContentType.Click),

        CLK_SEARCH_DETAIL_BRAND("CLK_SEARCH_DETAIL_BRAND", ContentType.Click),
        CLK_SEARCH_DETAIL_SYVEVIO("CLK_SEARCH_DETAIL_SYVEVIO", ContentType.Click),
        CLK_SEARCH_DETAIL_SYVEVIO_LIKE("CLK_SEARCH_DETAIL_SYVEVIO_LIKE", ContentType.Click),

        CLK_TODATDRAW_LIST("CLK_TODATDRAW_LIST", ContentType.Click),
        CLK_TODATDRAW_LIST_ALARM("CLK_TODATDRAW_LIST_ALARM", ContentType.Click),

        CLK_POPULAR_BRAND_LIST("CLK_POPULAR_BRAND_LIST", ContentType.Click), //브랜드 디테일 선택


        //브랜드 로그
        CLK_BRAND_DETAIL_TAB_NEWSLIST("CLK_BRAND_DETAIL_TAB_NEWSLIST", ContentType.Click), // 브랜드 뉴스 리스트 선택
        CLK_BRAND_DETAIL_NEWSLIST_ITEM("CLK_BRAND_DETAIL_NEWSLIST_ITEM", ContentType.Click), // 브랜드 뉴스 리스트 단일 상품 선택

        CLK_BRAND_DETAIL_TAB_SSOLTICLELIST("CLK_BRAND_DETAIL_TAB_SSOLTICLELIST", ContentType.Click), // 브랜드 인터뷰 선택
        CLK_BRAND_DETAIL_SSOLTICLELIST_ITEM("CLK_BRAND_DETAIL_SSOLTICLELIST_ITEM", ContentType.Click), // 브랜드 인터뷰 단일 상품 선택


        CLK_BRAND_DETAIL_TAB_ITEMLIST("CLK_BRAND_DETAIL_TAB_ITEMLIST", ContentType.Click), // 브랜드 상품 선택
        CLK_BRAND_DETAIL_ITEMLIST_ITEM("CLK_BRAND_DETAIL_ITEMLIST_ITEM", ContentType.Click),// 브랜드 상품 단일 상품 선택


        CLK_BRAND_DETAIL_TAB_TALKLIST("CLK_BRAND_DETAIL_TAB_TALKLIST", ContentType.Click),
        CLK_BRAND_DETAIL_TALKLIST_ITEM("CLK_BRAND_DETAIL_TALKLIST_ITEM", ContentType.Click),
        CLK_BRAND_DETAIL_TALKLIST_WRITE("CLK_BRAND_DETAIL_TALKLIST_WRITE", ContentType.Click), // 브랜드 뉴스  글 작성 선택
        CLK_BRAND_DETAIL_TALKLIST_BOARD_WRITE("CLK_BRAND_DETAIL_TALKLIST_BOARD_WRITE", ContentType.Click),// 브랜드 뉴스  글 작성 선택
        CLK_BRAND_DETAIL_TALKLIST_SUBMENU("CLK_BRAND_DETAIL_TALKLIST_SUBMENU", ContentType.Click), // 브랜드 뉴스  소셜 서브 메뉴 선택
        CLK_BRAND_DETAIL_TALKLIST_SUBMENU_NOTI("CLK_BRAND_DETAIL_TALKLIST_SUBMENU_NOTI", ContentType.Click),// 브랜드 뉴스  소셜 서브 메뉴 알림 선택

        // 브랜드 다이얼로그 설정 로그
        CLK_BRAND_DETAIL_TALKLIST_NOTI("CLK_BRAND_DETAIL_TALKLIST_NOTI", ContentType.Click),


        //뉴스 리스트
        CLK_NEWS_TAB("CLK_NEWS_TAB", ContentType.Click), //소식 탭 바 선택
        CLK_NEWS_ALARM("CLK_NEWS_ALARM", ContentType.Click), //소식 탭 바 알람 선택
        CLK_NEWS_BRAND_SEARCH("CLK_NEWS_BRAND_SEARCH", ContentType.Click), //관심 브랜드 설정 선택

        //소식 네비게이션
        CLK_NEWS_NAVIGATIONBAR_RECENT("CLK_NEWS_NAVIGATIONBAR_RECENT", ContentType.Click), // 소식 네비게이션 바 최신 선택
        CLK_NEWS_NAVIGATIONBAR_POPULAR("CLK_NEWS_NAVIGATIONBAR_POPULAR", ContentType.Click), // 소식 네비게이션 바 인기 선택
        CLK_NEWS_NAVIGATIONBAR_RELEASED("CLK_NEWS_NAVIGATIONBAR_RELEASED", ContentType.Click), // 소식 네비게이션 바 발매예정 선택


        CLK_NEWS_CONTENTLIST_ALARM("CLK_NEWS_CONTENTLIST_ALARM", ContentType.Click), // 소식 리스트 알람 선택
        CLK_NEWS_CONTENTLIST_CONTENTS("CLK_NEWS_CONTENTLIST_CONTENTS", ContentType.Click), // 기사 컨텐츠 선택
        CLK_NEWS_CONTENTLIST_SHARE("CLK_NEWS_CONTENTLIST_SHARE", ContentType.Click), // 컨텐츠 공유 선택

        CLK_NEWS_DETAIL_FOLLOW("CLK_NEWS_DETAIL_FOLLOW", ContentType.Click), // 소식 상세 신청 선택
        CLK_NEWS_DETAIL_ALARM("CLK_NEWS_DETAIL_ALARM", ContentType.Click), // 소식 상세 알람 선택
        CLK_NEWS_DETAIL_LOCATION("CLK_NEWS_DETAIL_LOCATION", ContentType.Click), // 소식 상세 위치 선택
        CLK_NEWS_DETAIL_SHARE("CLK_NEWS_DETAIL_SHARE", ContentType.Click), // 소식 상세 공유 선택
        CLK_NEWS_DETAIL_BOOKMARK("CLK_NEWS_DETAIL_BOOKMARK", ContentType.Click), // 소식 상세 북마크 선택
        CLK_NEWS_DETAIL_APPLYINGANDPURCHASING("CLK_NEWS_DETAIL_APPLYINGANDPURCHASING", ContentType.Click), // 소식 상세 최신 화면 온라인 스토어 선택
        CLK_NEWS_APPLYINGANDPURCHASING_APPLY("CLK_NEWS_APPLYINGANDPURCHASING_APPLY", ContentType.Click), // 소식 상세 최신 온라인 스토어 신청하기 버튼 선택

        CLK_NEWS_SHOP_ONLINE("CLK_NEWS_SHOP_ONLINE", ContentType.Click), // 소식 온라인 스토어 기사 선택
        CLK_NEWS_SHOP_OFFLINE("CLK_NEWS_SHOP_OFFLINE", ContentType.Click), // 소식 오프라인 스토어 기사 선택


        //편집
        CLK_SYVEVIO_TAB("CLK_SYVEVIO_TAB", ContentType.Click), // 편집 탭 바 선택
        CLK_SYVEVIO_CONTENTS("CLK_SYVEVIO_CONTENTS", ContentType.Click), // 편집 아이템 탭
        CLK_SYVEVIO_DETAIL_MORE("CLK_SYVEVIO_DETAIL_MORE", ContentType.Click), //편집 상세 메뉴  선택
        CLK_SYVEVIO_DETAIL_BOOKMARK("CLK_SYVEVIO_DETAIL_BOOKMARK", ContentType.Click), //편집 상세 북마크(메뉴) 선택


        //Limited
        CLK_LIMITED_TAB("CLK_LIMITED_TAB", ContentType.Click), // Limited 탭 바 선택
        CLK_LIMITED_HISTORY("CLK_LIMITED_HISTORY", ContentType.Click), // 한정판 히스토리 선택
        CLK_LIMITED_ALLLIST("CLK_LIMITED_ALLLIST", ContentType.Click), // 한정판 홈 전체 선택
        CLK_LIMITED_LIST("CLK_LIMITED_LIST", ContentType.Click), // 한정판 리스트 선택
        CLK_LIMITED_DETAIL_ALARM_BUTTON("CLK_LIMITED_DETAIL_ALARM_BUTTON", ContentType.Click), // 한정판 상세 알림 설정 버튼 선택
        CLK_LIMITED_DETAIL_ORDER_BUTTON("CLK_LIMITED_DETAIL_ORDER_BUTTON", ContentType.Click), // 한정판 상세 구매하기 버튼 선택
        CLK_LIMITED_SIZE_CHOICE_ORDER_BUTTON("CLK_LIMITED_SIZE_CHOICE_ORDER_BUTTON", ContentType.Click), // 한정판 사이즈 선택후 구매버튼 선택
        CLK_LIMITED_PAYMENT_ORDER_BUTTON("CLK_LIMITED_PAYMENT_ORDER_BUTTON", ContentType.Click), // 한정판 결제 신청

        //Board
        CLK_BOARD_TAB("CLK_BOARD_TAB", ContentType.Click), // 게시판 탭 바 선택
        CLK_BOARD_CONTENTS_TITLE("CLK_BOARD_CONTENTS_TITLE", ContentType.Click), // 게시판 컨텐츠 타이틀 선택

        //MyPage
        CLK_MYPAGE_TAB("CLK_MYPAGE_TAB", ContentType.Click), // 마이페이지 탭 바 선택
        CLK_MYPAGE_WHATIWROTE("CLK_MYPAGE_WHATIWROTE", ContentType.Click), // 마이페이지 내가쓴 글 선택
        CLK_MYPAGE_WHATIWROTE_NEWSSSOLTICLE("CLK_MYPAGE_WHATIWROTE_NEWSSSOLTICLE", ContentType.Click), // 마이페이지 뉴스/편집 탭 선택
        CLK_MYPAGE_WHATIWROTE_COMMUNITY("CLK_MYPAGE_WHATIWROTE_COMMUNITY", ContentType.Click), // 마이페이지 커뮤니티 탭 선택
        CLK_MYPAGE_BOOKMARK("CLK_MYPAGE_BOOKMARK", ContentType.Click), // 마이페이지  북마크 선택
        CLK_MYPAGE_BOOKMARK_ALL("CLK_MYPAGE_BOOKMARK_ALL", ContentType.Click), // 마이페이지  북마크 전체 선택
        CLK_MYPAGE_BOOKMARK_NEWS("CLK_MYPAGE_BOOKMARK_NEWS", ContentType.Click), // 마이페이지 북마크 소식 선택
        CLK_MYPAGE_BOOKMARK_SYVEVIO("CLK_MYPAGE_BOOKMARK_SYVEVIO", ContentType.Click), // 마이페이지 북마크 편집 선택
        CLK_MYPAGE_BOOKMARK_NEWS_MOVECONTENTS("CLK_MYPAGE_BOOKMARK_NEWS_MOVECONTENTS", ContentType.Click), // 마이페이지 북마크 소식 바로가기 선택
        CLK_MYPAGE_BOOKMARK_SYVEVIO_MOVECONTENTS("CLK_MYPAGE_BOOKMARK_SYVEVIO_MOVECONTENTS", ContentType.Click), // 마이페이지 북마크 편집 바로가기 선택
        CLK_MYPAGE_MYAPPLICATION_APPLY("CLK_MYPAGE_MYAPPLICATION_APPLY", ContentType.Click), // 마이페이지 내가한 신청 선택
        CLK_MYPAGE_MYAPPLICATION_APPLYSITE("CLK_MYPAGE_MYAPPLICATION_APPLYSITE", ContentType.Click), // 마이페이지 신청 사이트 선택
        CLK_MYPAGE_MYAPPLICATION_NEWSDETAIL("CLK_MYPAGE_MYAPPLICATION_NEWSDETAIL", ContentType.Click), // 마이페이지 내가한 신청 상세 선택

        //MyPage NaviagtionBarN
        CLK_MYPAGE_NAVIGATIONBAR_MYWRITING("CLK_MYPAGE_NAVIGATIONBAR_MYWRITING", ContentType.Click), // 마이페이지 네비게이션 바 내가 쓴 글 선택
        CLK_MYPAGE_NAVIGATIONBAR_BOOKMARK("CLK_MYPAGE_NAVIGATIONBAR_BOOKMARK", ContentType.Click), // 마이페이지 네비게이션 바  북마크  선택
        CLK_MYPAGE_NAVIGATIONBAR_MYAPPLICATION("CLK_MYPAGE_NAVIGATIONBAR_MYAPPLICATION", ContentType.Click), // 마이페이지 네비게이션 바  내가 한 신청 선택
        CLK_MYPAGE_NAVIGATIONBAR_MYITEM("CLK_MYPAGE_NAVIGATIONBAR_MYITEM", ContentType.Click), // 마이페이지 네비게이션 바  판매/구매 선택


        CLK_MYPAGE_EDITPROFILE("CLK_MYPAGE_EDITPROFILE", ContentType.Click),

        // My item
        CLK_MYPAGE_MYITEMLIST_PROPERTYVIEWDETAILS("CLK_MYPAGE_MYITEMLIST_PROPERTYVIEWDETAILS", ContentType.Click), // 마이페이지 판매/구매 리스트 자산보기 버튼 선택
        CLK_MYPAGE_MYITEMLIST_CHANGELIST("CLK_MYPAGE_MYITEMLIST_CHANGELIST", ContentType.Click), // 마이페이지 판매/구마 게시물 리스트 선택
        CLK_MYPAGE_MYITEMLIST_ITEMCONTENTS("CLK_MYPAGE_MYITEMLIST_ITEMCONTENTS", ContentType.Click), // 마이페이지 판매/구마 상품 콘텐츠 선택
        CLK_MYPAGE_MYITEMLIST_UPLOADITEM("CLK_MYPAGE_MYITEMLIST_UPLOADITEM", ContentType.Click), //  마이페이지 판매/구마 게시물 업로드 버튼 선택
        CLK_MYPAGE_MYITEMLIST_UPLOADCOMMUNITYWRITING("CLK_MYPAGE_MYITEMLIST_UPLOADCOMMUNITYWRITING", ContentType.Click), // 마이페이지 판매/구마 게시물 커뮤니티 업로드 버튼 선택

        // MYITEM WRITING
        CLK_MYITEM_WRITING_POST("CLK_MYITEM_WRITING_POST", ContentType.Click), //  마이 아이템 글 작성 업로드 버튼 선택
        CLK_MYITEM_WRITING_EDITE("CLK_MYITEM_WRITING_EDITE", ContentType.Click), //  마이 아이템 글 작성 에디터 버튼 선택
        CLK_IMAGE_EDITER("CLK_IMAGE_EDITER", ContentType.Click), // 마이 아이템 글 작성에 이미지 에디터

        CLK_MYITEM_DETAIL_DELETE("CLK_MYITEM_DETAIL_DELETE", ContentType.Click), // 마이 아이템 상세 삭제 선택


        // 상품 리스트
        CLK_NEWS_NAVIGATIONBAR_NEWS("CLK_NEWS_NAVIGATIONBAR_NEWS", ContentType.Click), // NEWS BAR
        CLK_NEWS_NAVIGATIONBAR_ITEM("CLK_NEWS_NAVIGATIONBAR_ITEM", ContentType.Click), // 상품리스트
        CLK_NEWS_NAVIGATIONBAR_ITEM_ITEMCONTENTS("CLK_NEWS_NAVIGATIONBAR_ITEM_ITEMCONTENTS", ContentType.Click), // 상품 콘텐츠 선택
        CLK_NEWS_NAVIGATIONBAR_ITEM_ITEMCONTENTS_LKIE("CLK_NEWS_NAVIGATIONBAR_ITEM_ITEMCONTENTS_LKIE", ContentType.Click), // 상품 콘텐츠 좋아요 선택
        CLK_NEWS_NAVIGATIONBAR_ITEM_ITEMCONTENTS_COMMENT("CLK_NEWS_NAVIGATIONBAR_ITEM_ITEMCONTENTS_COMMENT", ContentType.Click), // 상품 콘텐츠 댓글 선택
        CLK_NEWS_ITEM_UPLOAD("CLK_NEWS_ITEM_UPLOAD", ContentType.Click), // 상품 업로드 선택
        CLK_NEWS_NAVIGATIONBAR_NEWITEM("CLK_NEWS_NAVIGATIONBAR_NEWITEM", ContentType.Click), // NEW

        // MYITEM POST
        CLK_MYITEM_WRITING_POST_BRAND("CLK_MYITEM_WRITING_POST_BRAND", ContentType.Click), //  마이 아이템 글 작성 브랜드 선택 버튼 선택
        CLK_MYITEM_WRITING_POST_BRAND_BRANDADD("CLK_MYITEM_WRITING_POST_BRAND_BRANDADD", ContentType.Click), //  마이 아이템 글 작성 브랜드 추가
        CLK_MYITEM_WRITING_POST_FULL_DISCLOSURE("CLK_MYITEM_WRITING_POST_FULL_DISCLOSURE", ContentType.Click), // 마이 아이템 글 작성 전체 공개 선택
        CLK_MYITEM_WRITING_POST_FULL_PRIVATE("CLK_MYITEM_WRITING_POST_FULL_PRIVATE", ContentType.Click), //  마이 아이템 글 작성 비공개 선택
        CLK_MYITEM_PRICE_UNDISCLOSED("CLK_MYITEM_PRICE_UNDISCLOSED", ContentType.Click), //  마이 아이템 가격 불공개  선택
        CLK_MYITEM_PRICE_DISCLOSURE("CLK_MYITEM_PRICE_DISCLOSURE", ContentType.Click), //  마이 아이템 가격 공개  선택

        // 프로필
        CLK_NEWS_DETAIL_USERPROFILE("CLK_NEWS_DETAIL_USERPROFILE", ContentType.Click), // 소식 유저 프로필 선택
        CLK_SYVEVIO_DETAIL_USERPROFILE("CLK_SYVEVIO_DETAIL_USERPROFILE", ContentType.Click), // 편집 유저 프로필 선택
        CLK_BOARD_DETAIL_USERPROFILE("CLK_BOARD_DETAIL_USERPROFILE", ContentType.Click), // 게시판 유저 프로필 선택

        CLK_MYPAGE_BOOKMARK_ITEM("CLK_MYPAGE_BOOKMARK_ITEM", ContentType.Click), // BOOKMARK 상품 콘텐츠 선택

        CLK_MYPAGE_BOOKMARK_MOVEITEM("CLK_MYPAGE_BOOKMARK_MOVEITEM", ContentType.Click), // BOOKMARK 상품 링크 콘텐츠 선택
        CLK_OTHERUSER_MYPAGE_FOLLOWING("CLK_OTHERUSER_MYPAGE_FOLLOWING", ContentType.Click), // OtherUser 팔로잉 선택
        CLK_OTHERUSER_MYPAGE_FOLLOW("CLK_OTHERUSER_MYPAGE_FOLLOW", ContentType.Click), // OtherUser 팔로우 선택

        CLK_OTHERUSER_MYPAGE_ITEM("CLK_OTHERUSER_MYPAGE_ITEM", ContentType.Click), // OtherUser ITEM 콘텐츠 선택

        CLK_MYPAGE_FOLLOWER("CLK_MYPAGE_FOLLOWER", ContentType.Click), // MYPAGE 팔로워 선택
        CLK_MYPAGE_FOLLOWING("CLK_MYPAGE_FOLLOWING", ContentType.Click), // MYPAGE 팔로잉 선택
        CLK_MYPAGE_BRANDFOLLOWING("CLK_MYPAGE_BRANDFOLLOWING", ContentType.Click), // MYPAGE 브랜드 팔로잉 선택

        CLK_MYPAGE_FOLLOWER_LIST_NAVIGATIONBAR_FOLLOWER("CLK_MYPAGE_FOLLOWER_LIST_NAVIGATIONBAR_FOLLOWER", ContentType.Click), // 팔로워 리스트 팔로워 탭 선택
        CLK_MYPAGE_FOLLOWER_LIST_NAVIGATIONBAR_FOLLOWING("CLK_MYPAGE_FOLLOWER_LIST_NAVIGATIONBAR_FOLLOWING", ContentType.Click), // 팔로워 리스트 팔로잉 탭 선택
        CLK_MYPAGE_FOLLOWER_LIST_NAVIGATIONBAR_BRANDFOLLOWING("CLK_MYPAGE_FOLLOWER_LIST_NAVIGATIONBAR_BRANDFOLLOWING", ContentType.Click), // 팔로워 리스트 공식 계정 탭 선택

        CLK_ITEM_DETAIL_USERPROFILE("CLK_ITEM_DETAIL_USERPROFILE", ContentType.Click), // 아이템 상세 유저 프로필 선택


        CLK_MYITEM_DETAIL_BOOKMARK("CLK_MYITEM_DETAIL_BOOKMARK", ContentType.Click), // 아이템 상세 북마크 선택

        CLK_NEWS_ITEM_UPLOAD_MYITEM("CLK_NEWS_ITEM_UPLOAD_MYITEM", ContentType.Click), // 상품 업로드 다른 유저가 가진 제품 선택
        CLK_NEWS_ITEM_UPLOAD_SELLITEM("CLK_NEWS_ITEM_UPLOAD_SELLITEM", ContentType.Click), // 상품 업로드 판매중인 제품 선택

        CLK_MYITEM_DETAIL_SELLREQUEST("CLK_MYITEM_DETAIL_SELLREQUEST", ContentType.Click), // 내 아이템 판매중 등록하기 선택

        CLK_MYITEM_DETAIL_SEEMORE_CHANGESELLREQUEST("CLK_MYITEM_DETAIL_SEEMORE_CHANGESELLREQUEST", ContentType.Click), // 내 아이템 현재 판매 등록 2경우 보기
        CLK_MYITEM_DETAIL_CHANGESELLREQUEST_SELLFORM_SELL("CLK_MYITEM_DETAIL_CHANGESELLREQUEST_SELLFORM_SELL", ContentType.Click), // 판매 등록 스플래시 즉시 판매 선택
        CLK_MYITEM_DETAIL_CHANGESELLREQUEST_SELLFORM_AUCTION("CLK_MYITEM_DETAIL_CHANGESELLREQUEST_SELLFORM_AUCTION", ContentType.Click), // 판매 등록 스플래시 경매 판매 선택

        CLK_SELLITEM_DETAIL_TALKTOSELLER("CLK_SELLITEM_DETAIL_TALKTOSELLER", ContentType.Click), // 구매 예약 판매자에게 톡 보내기 선택
        CLK_SELLITEM_DETAIL_ITEMCOMMENT_VIEWALL("CLK_SELLITEM_DETAIL_ITEMCOMMENT_VIEWALL", ContentType.Click), //아이템 댓글 전체보기 선택

        CLK_SELLITEM_DETAIL_STATECHANGE_RESERVED("CLK_SELLITEM_DETAIL_STATECHANGE_RESERVED", ContentType.Click), //아이템 구매 예약 선택
        CLK_SELLITEM_DETAIL_STATECHANGE_TRANSACTION_COMPLETED("CLK_SELLITEM_DETAIL_STATECHANGE_TRANSACTION_COMPLETED", ContentType.Click); // 아이템 구매 완료 선택

        private final String eventName;
        private final ContentType contentType;

        Event(String eventName, ContentType contentType) {
            this.eventName = eventName;
            this.contentType = contentType;
        }

        /**
         * Never null for the declared constants, which logContentEvent relies on when building the
         * bundle.
         */
        public ContentType getContentType() {
            return contentType;
        }

        public String getEventName() {
            return eventName;
        }

        /**
         * For logging only. The event name sent to the backend comes from getEventName.
         */
        @Override
        public String toString() {
            return "Event: " + eventName + " / " + contentType.getValue();
        }
    }

    /**
     * Screen strings are sent both as the current screen and as an event name. Event names must
     * follow Firebase naming limits, so any new value has to fit those limits, not just be unique.
     */
    public enum Screen {
        Splash("splash"),
        SignUp("sign_up"),
        SignUpSuccess("sign_up_success"),
        SignIn("sign_in"),
        ResetPassword("reset_password"),
        ResetPasswordSuccess("reset_password_success"),
        SC_NEWS("SC_NEWS"),
        Filter("filter"),
        FilterBrand("filter_brand"),
        FilterCategory("filter_category"),
        Calendar("calendar"),
        CalendarList("calendar_list"),
        SC_SYVEVIO("SC_SYVEVIO"),
        SC_COMMUNITY("SC_COMMUNITY"),
        SearchFollow("search_follow"),
        EditPost("posting"),
        EditPostBrand("posting_brand"),
        SC_MY("SC_MY"),
        Setting("setting"),
        Profile("profile"),
        Withdraw("withdraw"),
        WithdrawSuccess("withdraw_success"),
        ChangePassword("update_password"),
        UpdatePhone("update_phone"),
        Notification("notification"),
        Notices("notices"),
        EventDetail_event("event_detail"),
        SyvevioDetail("syvevio_detail"),
        /**
         * Shares "syvevio_detail" with SyvevioDetail, so reports show the two as one screen.
         */
        SyvevioDetail_editor("syvevio_detail"),
        SyvevioDetail_ssolpick("ssolpick_detail"),
        BoardDetail("board_detail"),
        BrandDetail("brand_detail"),
        ImageDetail("image_detail"),
        Location("location"),
        SearchBrand("search_brand"),
        SearchEditor("search_editor"),
        CommentReply("comment_reply"),
        Web("web"),
        Terms("document_terms"),
        Privacy("document_privacy"),
        Library("document_library"),

        /**
         * The SC_ constants use their own constant name as the screen string. The older entries
         * above use lowercase strings.
         */
        SC_HOME("SC_HOME"),
        SC_SEARCH_START("SC_SEARCH_START"),
        SC_SEARCH_DETAIL("SC_SEARCH_DETAIL"),

        SC_TODATDRAW_LIST("SC_TODATDRAW_LIST"),
        SC_POPULAR_BRAND_LIST("SC_POPULAR_BRAND_LIST"),

        SC_BRAND_DETAIL("SC_BRAND_DETAIL"),
        SC_BRAND_DETAIL_NEWSLIST("SC_BRAND_DETAIL_NEWSLIST"),
        SC_BRAND_DETAIL_SSOLTICLELIST("SC_BRAND_DETAIL_SSOLTICLELIST"),
        SC_BRAND_DETAIL_ITEMLIST("SC_BRAND_DETAIL_ITEMLIST"),
        SC_BRAND_DETAIL_TALKLIST("SC_BRAND_DETAIL_TALKLIST"),
        SC_NEWS_NAVIGATIONBAR_RECENT("SC_NEWS_NAVIGATIONBAR_RECENT"),
        SC_NEWS_NAVIGATIONBAR_POPULAR("SC_NEWS_NAVIGATIONBAR_POPULAR"),
        SC_NEWS_NAVIGATIONBAR_RELEASED("SC_NEWS_NAVIGATIONBAR_RELEASED"),
        SC_NEWS_DETAIL("SC_NEWS_DETAIL"),

        SC_NEWS_NAVIGATIONBAR_ITEM("SC_NEWS_NAVIGATIONBAR_ITEM"),

        SC_SYVEVIO_DETAIL("SC_SYVEVIO_DETAIL"),

        SC_LIMITED_MAIN("SC_LIMITED_MAIN"),
        SC_LIMITED_DETAIL("SC_LIMITED_DETAIL"),

        SC_ALARM_LIST("SC_ALARM_LIST"),

        SC_SOCIETY_DIRECT_MESSAGE("SC_SOCIETY_DIRECT_MESSAGE"),
        SC_SSOLDOT_USER_DIRECT_MESSAGE("SC_SSOLDOT_USER_DIRECT_MESSAGE"),

        SC_MYPAGE_WHATIWROTE("SC_MYPAGE_WHATIWROTE"),
        SC_MYPAGE_BOOKMARK("SC_MYPAGE_BOOKMARK"),
        SC_MYPAGE_MYAPPLICATION("SC_MYPAGE_MYAPPLICATION"),

        SC_MYPAGE_NAVIGATIONBAR_WHATIWROTE("SC_MYPAGE_NAVIGATIONBAR_WHATIWROTE"),
        SC_MYPAGE_NAVIGATIONBAR_BOOKMARK("SC_MYPAGE_NAVIGATIONBAR_BOOKMARK"),
        SC_MYPAGE_NAVIGATIONBAR_MYAPPLICATION("SC_MYPAGE_NAVIGATIONBAR_MYAPPLICATION"),
        SC_MYPAGE_NAVIGATIONBAR_MYITEM("SC_MYPAGE_NAVIGATIONBAR_MYITEM"),

        SC_MYITEM_WRITING("SC_MYITEM_WRITING"),

        // My item
        SC_MYPAGE_MYITEM_DETAIL("SC_MYPAGE_MYITEM_DETAIL"),
        SC_MYPAGE_FOLLOWER_LIST("SC_MYPAGE_FOLLOWER_LIST"),
        SC_OTHERUSER_PROFILE("SC_OTHERUSER_PROFILE"),

        SC_MYPAGE_MYITEM_DETAIL_SELL("SC_MYPAGE_MYITEM_DETAIL_SELL"),
        SC_MYPAGE_MYITEM_DETAIL_AUCTION("SC_MYPAGE_MYITEM_DETAIL_AUCTION");

        private final String screenName;

        Screen(String name) {
            this.screenName = name;
        }

        /**
         * The exact string sent to Firebase for this screen.
         */
        public String getScreenName() {
            return screenName;
        }

        @Override
        public String toString() {
            return "Screen: " + screenName;
        }
    }
}
