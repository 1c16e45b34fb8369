package com.lorrenex.allshoplite.model;

/** One entry of "Notification". */
public class NotificationModel {
    private final String image;
    private final String title;
    private final String message;
    private final String date;
    private final String web;

    /**
     * Every field is a plain string, shown or opened as stored. The date is text, not a parsed
     * time.
     */
    public NotificationModel(String image, String title, String message, String date, String web) {
        this.image = image;
        this.title = title;
        this.message = message;
        this.date = date;
        this.web = web;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getWeb() {
        return web;
    }
}
