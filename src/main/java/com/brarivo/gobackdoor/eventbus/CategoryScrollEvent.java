/*
 * Carries one boolean flag as an event object, settable through the constructor, the public field
 * or the setter.
 */
package com.brarivo.gobackdoor.eventbus;

public class CategoryScrollEvent {

    public CategoryScrollEvent() {
    }

    public CategoryScrollEvent(boolean isFobidden) {
        this.isFobidden = isFobidden;
    }

    public boolean isFobidden;

    public boolean isFobidden() {
        return isFobidden;
    }

    public void setFobidden(boolean fobidden) {
        isFobidden = fobidden;
    }
}
