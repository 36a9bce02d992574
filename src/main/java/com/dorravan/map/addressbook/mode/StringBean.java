package com.dorravan.map.addressbook.mode;

/**
 * A tag shown on a screen (a friend's relation or detail tag): its id as text, its name, and
 * whether it is selected.
 */
public class StringBean {
    /**
     * Text, unlike ZhiWeiBean's int id, so it can take a piece of a comma-joined tag string: "3,7"
     * gives "3" and "7".
     */
    private String id;
    private String name;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
