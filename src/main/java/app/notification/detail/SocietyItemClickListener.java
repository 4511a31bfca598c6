package app.notification.detail;

import android.view.View;

import je.w_2;

import app.databinding.ListMyNotificationItemBinding;
import app.model2.MyNotification;

/**
 * Click listener that captures a notification item, its row binding, a callback and the row index
 * when it is built. On each click it hands all of them, plus the clicked view, to
 * NotificationAdapter.SocietyItemClick.handleClick.
 */
public final class SocietyItemClickListener implements View.OnClickListener {
   public final NotificationAdapter holder;
   public final MyNotification item;
   public final ListMyNotificationItemBinding binding;
   public final w_2 callback;
   /**
    * The index is captured once, so if rows shift later a click still reports this original index.
    */
   public final int position;

   public SocietyItemClickListener(NotificationAdapter holder, MyNotification item, ListMyNotificationItemBinding binding, w_2 callback, int position) {
      this.holder = holder;
      this.item = item;
      this.binding = binding;
      this.callback = callback;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      NotificationAdapter.SocietyItemClick.handleClick(this.holder, this.item, this.binding, this.callback, this.position, view);
   }
}
