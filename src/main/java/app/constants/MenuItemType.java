package app.constants;

import com.fw.ssoldot.R;

/** 메뉴 아이템의 종류에 따라 다른 레이아웃을 사용할 수 있도록 정의합니다. */
public enum MenuItemType {
    /**
     * The layout resource chosen for an item comes only from its type; adding a type needs its own
     * layout.
     */
    BASIC(R.layout.comp_menu_item_basic),      // 기본 아이템 (아이콘 + 텍스트)
    SWITCH(R.layout.comp_menu_item_switch),    // 스위치가 추가된 아이템
    SWITCH_EXP(R.layout.comp_menu_item_switch_exp);  // 스위치와 설명이 추가된 아이템
    
    public final int layoutRes;
    
    MenuItemType(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
