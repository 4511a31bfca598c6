/*
 * Lets a component be handed the notice it should display.
 */
package app.notice;

import app.model2.NewNotice;

public interface NoticeReceiver {

    void setNotice(NewNotice notice);
}
