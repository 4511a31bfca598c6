package app.constants;

/**
 * 연결 상태를 나타내는 열거형.
 */
public enum ConnectionState {
  /** 온라인(연결됨) 상태 */
  ONLINE, 
  
  /** 오프라인(연결 끊김) 상태 */
  OFFLINE
}
