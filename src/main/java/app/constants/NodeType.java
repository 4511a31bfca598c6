package app.constants;

/**
 * NodeType은 노드의 유형을 정의하는 열거형입니다.
 * 각 노드 유형은 실제 API에서 사용되는 이름을 가집니다.
 */
public enum NodeType {
    event("EventNode"),      // 이벤트 노드
    article("ArticleNode"),  // 아티클 노드
    /**
     * The API name "Board" has no "Node" suffix, unlike the other two names.
     */
    board("Board");         // 게시판 노드

    private final String name;

    /**
     * NodeType 생성자
     * @param name API에서 사용되는 노드 이름
     */
    NodeType(String name) {
        this.name = name;
    }

    /**
     * 노드 이름에 해당하는 NodeType을 반환합니다.
     * 
     * @param n 찾고자 하는 노드 이름
     * @return 해당 이름에 매칭되는 NodeType, 없으면 기본값 event 반환
     */
    public static NodeType fromName(String n) {
        // An unknown name, a null, or a change in case all give event, so a board name sent with
        // the wrong case is read as an event.
        for (NodeType e: values()) {
            if (e.name.equals(n)) {
                return e;
            }
        }
        return event;
    }
}
