package com.dorravan.map.addressbook.mode;

/**
 * The number of the signed-in user's unread messages.
 */
public class Xiaoxibean {
    /**
     * 0 both when nothing is unread and when the answer lacks the field.
     */
    private int count;

    public int getCount() {
        return count;
    }
}
