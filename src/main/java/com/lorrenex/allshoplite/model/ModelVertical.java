package com.lorrenex.allshoplite.model;

import java.util.List;

/** One row of the home screen: a group title and its items. */
public class ModelVertical {
    private final String title;
    private final List<ModelhoMul> list;

    public ModelVertical(String title, List<ModelhoMul> list) {
        this.title = title;
        // Keeps the given list itself; the row's tile adapter shows it directly.
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public List<ModelhoMul> getList() {
        return list;
    }
}
