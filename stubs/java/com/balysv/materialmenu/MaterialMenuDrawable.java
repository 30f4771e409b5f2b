/*
 * Stand-in for com.balysv:material-menu (not served by any reachable registry): the icon states
 * that MaterialMenuView draws. Only the members the app calls.
 */
package com.balysv.materialmenu;

public class MaterialMenuDrawable {

    public enum IconState { BURGER, ARROW, X }

    /** A transformation between two states; its offset runs 0 (first) .. 1 (second) .. 2 (first). */
    public enum AnimationState {
        BURGER_ARROW(IconState.BURGER, IconState.ARROW);

        final IconState first;
        final IconState second;

        AnimationState(IconState first, IconState second) {
            this.first = first;
            this.second = second;
        }
    }
}
