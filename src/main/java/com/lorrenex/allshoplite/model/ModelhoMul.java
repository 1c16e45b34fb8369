package com.lorrenex.allshoplite.model;

/**
 * One site of a group: title is the group's key, subtitle the item's key. link is the text "null"
 * when the item has no Link, and name2 is "" when it has no Name2.
 */
public class ModelhoMul {
    private final String title;
    private final String subtitle;
    private final String imageLink;
    private final String webLink;
    private final String name;
    private final String link;
    private final String name2;

    /**
     * All seven are strings, so swapping imageLink with webLink, or name with link, compiles but
     * shows the wrong tile.
     */
    public ModelhoMul(String title, String subtitle, String imageLink, String webLink, String name, String link, String name2) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageLink = imageLink;
        this.webLink = webLink;
        this.name = name;
        this.link = link;
        this.name2 = name2;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getName2() {
        return name2;
    }
}
