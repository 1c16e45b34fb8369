package com.denzcoskun.imageslider.constants;

/** Stand-in for the slider library's scale types: FIT stretches the image over the page. */
public enum ScaleTypes {
    /**
     * Only FIT exists here; the library also has CENTER_CROP and CENTER_INSIDE.
     */
    FIT
}
