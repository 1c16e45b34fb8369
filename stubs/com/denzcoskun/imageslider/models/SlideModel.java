package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

/** Stand-in for the slider library's slide: the address of its image. */
public class SlideModel {
    private final String imageUrl;

    public SlideModel(String imageUrl, ScaleTypes scaleType) {
        // The scale type is dropped here; the library keeps it per slide.
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
