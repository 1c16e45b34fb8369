package com.lorrenex.allshoplite.model;

/** One entry of the flat list of every loaded site that the search reads. */
public class ModelTopApp {
    private final String title;
    private final String name;
    private final String imageLink;
    private final String webLink;
    private final String link;

    /**
     * There is no Name2 or item key, so search tiles are built with those left empty.
     */
    public ModelTopApp(String title, String name, String imageLink, String webLink, String link) {
        this.title = title;
        this.name = name;
        this.imageLink = imageLink;
        this.webLink = webLink;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getWebLink() {
        return webLink;
    }

    public String getLink() {
        return link;
    }
}
