package com.dorravan.map.addressbook.mode;

/**
 * One common question (api/index/commonProblem): the question and its answer.
 */
public class ChangJianBena {
    /**
     * There are no setters, so the values come only from the parsed answer.
     */
    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
